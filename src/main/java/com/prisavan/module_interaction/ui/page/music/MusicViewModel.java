/*
 * Loads the cached MusicBean list into contactsList, exposes edit, complete and delete flags for
 * data binding, and runs an upload through DeviceSDKProxy whose progress is published on
 * installState. refreshData fills contactsList from the CK_MUSIC_APPS JSON cache and sets
 * showComplete, which updateContacts requires before it writes contactsList back under the same
 * key. uploadContacts builds a Contact list on the io scheduler, sends it with a speed limit
 * chosen by ProcessSpeedUtil, and calls updateContacts before reporting success, so the cache is
 * rewritten only after the upload completes.
 */
package com.prisavan.module_interaction.ui.page.music;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.prisavan.module_interaction.scaffold.MyBaseViewModel;
import com.prisavan.module_interaction.scaffold.ProcessUiState;
import com.prisavan.module_service.device_manager.DeviceManager;
import com.prisavan.module_service.device_manager.DeviceSDKProxy;
import com.prisavan.module_service.util.CodeWrapper;
import com.prisavan.module_service.util.DeviceCacheUtils;
import com.prisavan.module_service.util.ProcessSpeedUtil;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.Contact;
import com.cydetro.android.scaffold.support.logger.Logger;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class MusicViewModel extends MyBaseViewModel {

    public Gson gson = new Gson();
    public final ObservableBoolean showComplete = new ObservableBoolean(false);
    public final ObservableBoolean showEdit = new ObservableBoolean(false);
    public final ObservableBoolean showDelete = new ObservableBoolean(false);

    /**
     * Shared working list: refreshData replaces its contents, checkedContacts may append to it,
     * and updateContacts serializes it.
     */
    public ArrayList<MusicBean> contactsList = new ArrayList<>();
    public static final String BUNDLE_KEY_CONTACT = "BUNDLE_KEY_CONTACT";

    public final MutableLiveData<ProcessUiState<?>> installState = new MutableLiveData<>();
    public final MutableLiveData<ProcessUiState<?>> state = new MutableLiveData<>();

    public MusicViewModel(@NonNull Application application) {
        super(application);
    }

    public void updateContacts(){
        // Nothing is written until refreshData has set showComplete; a failed write is posted to
        // state as a failure.
        if (showComplete.get()) {
            try {
                DeviceCacheUtils.setOnJSONArray(DeviceManager.CK_MUSIC_APPS,array -> {
                    return gson.toJson(contactsList);
                });
            } catch (Exception e) {
                state.setValue(ProcessUiState.fail(e));
                return;
            }
        }
    }

    /**
     * refreshData wraps any load error in a RuntimeException, which is caught here and posted to
     * state. showEdit is set twice: refreshData turns it on for one or more items, then this line
     * overrides it to need two or more, so a single cached song hides the edit button.
     */
    public void initData() {
        try {
            refreshData();
            //如果联系人名单中大于一个 就显示编辑按钮
            boolean showEditButton = contactsList.size() > 1;
            showEdit.set(showEditButton);
        } catch (Exception e) {
            state.setValue(ProcessUiState.fail(e));
            return;
        }
    }

    public void checkedContacts(){
        // Only when the list is empty, one default-constructed MusicBean is added and the one-item
        // list is saved; errors are only printed.
        if (contactsList.size() < 1) {
            try {
                MusicBean musicBean = new MusicBean();
                contactsList.add(musicBean);
                DeviceCacheUtils.setOnJSONArray(DeviceManager.CK_MUSIC_APPS,array -> {
                    return gson.toJson(contactsList);
                });
            } catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    public Observable<List<Contact>> getContactList(List<MusicBean> contactList){
        // The work runs on the io scheduler; before emitting, it clears showDelete on every bean
        // in the contactsList field, not the list passed in.
        return Observable.<List<Contact>>create(emitter -> {
            List<Contact> contacts = new ArrayList<>();
            for (int i = 0; i < contactList.size(); i++) {

            }
            for (MusicBean mBean : contactsList){
                mBean.setShowDelete(false);
            }
            emitter.onNext(contacts);
        } ).subscribeOn(Schedulers.io());
    }

    public void uploadContacts() {
        try {
            // mayFast is read once and used both in the running state and in the speed limit, so
            // the UI and the transfer use the same setting.
            boolean maxFast = ProcessSpeedUtil.mayFast();
            installState.setValue(ProcessUiState.running().withMayFast(maxFast));
            getContactList(contactsList)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe((data) -> {
                        Logger.Companion.info("[ContactsViewModel uploadContacts]  data" + data);
                        CodeWrapper.speedLimit(maxFast,DeviceSDKProxy.uploadContacts(data))
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(() -> {
                                    updateContacts();
                                    // After a successful upload of an empty list, the edit and
                                    // delete controls are hidden.
                                    if(data.size() < 1){
                                        showEdit.set(false);
                                        showDelete.set(false);
                                    }
                                    Logger.Companion.info("[ContactsViewModel uploadContacts] success" + data.size());
                                    installState.setValue(ProcessUiState.success());
                                }, error -> {
                                    installState.setValue(ProcessUiState.fail(error));
                                    Logger.Companion.error("[ContactsViewModel uploadContacts] error data" + data);
                                    Logger.Companion.error((String) null, error);
                                });
                    });
        } catch (Exception error){
            Logger.Companion.error("[ContactsViewModel uploadContacts] error data" + error);
            installState.setValue(ProcessUiState.fail(error));
            Logger.Companion.error((String) null, error);
        }

    }

    public void refreshData() {
        try {
            // The list is cleared before the read, so if the cache read throws, contactsList stays
            // empty and the exception propagates wrapped in a RuntimeException.
            contactsList.clear();
            List<MusicBean> locallyList = new ArrayList<>();
            // The cached array is turned back into text and parsed with a TypeToken so Gson knows
            // the elements are MusicBean rather than generic maps.
            locallyList = DeviceCacheUtils.getOnJSONArray(DeviceManager.CK_MUSIC_APPS,array -> {
                return new Gson().fromJson(array.toString(),new TypeToken<List<MusicBean>>(){}.getType());
            });
            contactsList.addAll(locallyList);
            //如果联系人名单大于0,就显示编辑按钮
            boolean showEditButton = locallyList.size()>0;
            showEdit.set(showEditButton);
            // Setting showComplete after a successful load is what allows updateContacts to write
            // the list back.
            showComplete.set(true);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
