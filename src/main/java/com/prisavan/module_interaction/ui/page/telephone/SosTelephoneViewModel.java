/*
 * Holds the SOS contact state and pushes it to the watch. name and phone are the committed values
 * bound to the screen, nameTemp and phoneTemp are scratch copies for the dialogs, and installState
 * reports running, success or fail back to the activity. saveData validates the values, sends an
 * EmergencyContact through DeviceSDKProxy and, only on success, writes the saved values to the
 * local cache.
 */
package com.prisavan.module_interaction.ui.page.telephone;

import android.app.Application;
import android.text.TextUtils;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.prisavan.module_interaction.scaffold.MyBaseViewModel;
import com.prisavan.module_interaction.scaffold.ProcessUiState;
import com.prisavan.module_interaction.ui.page.contacts.ContactsBean;
import com.prisavan.module_service.device_manager.DeviceManager;
import com.prisavan.module_service.device_manager.DeviceSDKProxy;
import com.prisavan.module_service.util.CodeWrapper;
import com.prisavan.module_service.util.DeviceCacheUtils;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.EmergencyContact;
import com.cydetro.android.scaffold.support.logger.Logger;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SosTelephoneViewModel extends MyBaseViewModel {
    public final ObservableField<String> name = new ObservableField<>("");
    public final ObservableField<String> phone = new ObservableField<>("");

    public final ObservableField<String> nameTemp = new ObservableField<>("");
    public final ObservableField<String> phoneTemp = new ObservableField<>("");

    /**
     * The activity sets this back to null after handling each result.
     */
    public final MutableLiveData<ProcessUiState<?>> installState = new MutableLiveData<>();
    public Gson gson = new Gson();

    public SosTelephoneViewModel(Application application) {
        super(application);
    }

    public void saveData() {
        try {
            Logger.Companion.info("[SosTelephoneViewModel saveData]  data:设置前的值=" + this.name.get() + "=="+ this.phone.get());

            // Null and empty both become "", then both values are trimmed; for example, name " Ann
            // " and phone "  " give n="Ann" and p="".
            String n = TextUtils.isEmpty(name.get())?"":name.get();
            String p = TextUtils.isEmpty(phone.get())?"":phone.get();
            n = n.trim();
            p = p.trim();

            // A name without a phone fails at once with no throwable and nothing is sent, while
            // two empty values pass this check and are sent as an empty contact.
            if (p.length() < 1 && n.length() > 0) {
                installState.setValue(ProcessUiState.fail());
                return;
            }

            installState.setValue(ProcessUiState.running());

            // The constructor takes the phone first, then the name.
            EmergencyContact data = new EmergencyContact(p, n);
            Logger.Companion.info("[SosTelephoneViewModel saveData]  data:" + data);

            // These copies exist because n and p are reassigned, so the lambda cannot capture them
            // directly.
            String savedName = n;
            String savedPhone = p;
            // The SDK call runs on the io scheduler through CodeWrapper.speedLimit, and results
            // come back on the main thread, which MutableLiveData.setValue requires.
            CodeWrapper.speedLimit(false, DeviceSDKProxy.setEmergencyContact(data)
                            .subscribeOn(Schedulers.io()))
                    .subscribeOn(Schedulers.io()).observeOn((AndroidSchedulers.mainThread())).subscribe(() -> {
                        // The cache is updated only after the watch has accepted the contact, and
                        // it stores the trimmed values.
                        DeviceCacheUtils.setOnJSONObject(DeviceManager.CK_SOS_TELEPHONE,jsonObject -> {
                            ContactsBean bean = new ContactsBean();
                            bean.setName(savedName);
                            bean.setPhone(savedPhone);

                            return this.gson.toJson(bean);

                        });
                        this.installState.setValue(ProcessUiState.success());
                        Logger.Companion.info("[SosTelephoneViewModel saveData] success " + data);
                    }
            , throwable -> {
                        this.installState.setValue(ProcessUiState.fail(throwable));
                        Logger.Companion.error(null, throwable);
                    });

        } catch (Exception e) { e.printStackTrace(); }
    }

}
