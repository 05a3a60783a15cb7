/*
 * Holds the state a permission settings page binds to: one observable flag per permission, a
 * one-time guide flag kept in shared preferences, and a LiveData of page requests. Clicks and
 * finish calls post a ViewModelState for an observer to act on. loadData reads the guide flag and
 * removeOnceGuide clears it in storage and on screen.
 */
package com.prisavan.module_interaction.ui.page.permission;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationManagerCompat;
import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.MutableLiveData;

import com.prisavan.module_interaction.scaffold.MyBaseViewModel;
import com.prisavan.sdk.bluetoothsdk.BluetoothSDK;
import com.cydetro.android.scaffold.helper.SPHelper;

import java.util.Set;

import me.goldze.mvvmhabit.binding.command.BindingCommand;

public class PermissionSettingViewModel extends MyBaseViewModel {
    /**
     * Uses setValue, so requests must be posted from the main thread.
     */
    public final MutableLiveData<ViewModelState> state = new MutableLiveData<>();

    /**
     * All permission flags start false and nothing in this class sets them.
     */
    public ObservableBoolean notifyState = new ObservableBoolean(false);
    public ObservableBoolean accessibility = new ObservableBoolean(false);
    public ObservableBoolean statusAndNotification = new ObservableBoolean(false);  //通知公告
    public ObservableBoolean location = new ObservableBoolean(false);
    public ObservableBoolean phone = new ObservableBoolean(false);
    public ObservableBoolean call = new ObservableBoolean(false);
    public ObservableBoolean sms = new ObservableBoolean(false);
    public ObservableBoolean addressBoos = new ObservableBoolean(false);
    public ObservableBoolean callLog = new ObservableBoolean(false);
    public ObservableBoolean camera = new ObservableBoolean(false);
    public ObservableBoolean storage = new ObservableBoolean(false);


    //是否显示一次性引导页
    public ObservableBoolean showOnceGuide =new  ObservableBoolean();
    private static final String KEY_ONCE_GUIDE_PERMISSION = "ONCE_GUIDE_PERMISSION";

    /**
     * Each run posts toSelfSetting.
     */
    public final BindingCommand permissionClickCommand = new BindingCommand<>(() ->state.setValue(ViewModelState.toSelfSetting));


    //定义ViewModel的状态枚举
    public enum ViewModelState {
        finish, toSelfSetting
    }


    public PermissionSettingViewModel(@NonNull Application application) {
        super(application);
    }



    public void finishActivity() {
        state.setValue(ViewModelState.finish);
    }

    public boolean isNotification() {
        // Packages granted notification access; the result is true only when this app's own
        // package is among them.
        Set<String> set = NotificationManagerCompat.getEnabledListenerPackages(BluetoothSDK.getContext());
        if (set.contains(BluetoothSDK.getContext().getPackageName())) {
            return true;
        } else {
            return false;
        }
    }

    public void loadData(){
       // Defaults to true, so the guide shows until removeOnceGuide stores false under this key.
       showOnceGuide.set(SPHelper.Companion.getBoolean(KEY_ONCE_GUIDE_PERMISSION,true));

    }
    public void removeOnceGuide(){
        // Persists first so later loadData calls keep the guide hidden, then updates the bound
        // flag for the current screen.
        SPHelper.Companion.putBoolean(KEY_ONCE_GUIDE_PERMISSION,false);
        showOnceGuide.set(false);
    }

}
