/*
 * Owns the contacts list, its persistence and its upload. initData fills the list from the device
 * cache as JSON through Gson, and updateContacts and checkedContacts write the whole list back.
 * uploadContacts turns the list into SDK Contact objects on an io thread, sends them through
 * DeviceSDKProxy under a speed limit, saves on success, and reports each step through
 * installState; state receives load and save failures. The three ObservableBoolean flags drive the
 * screen's edit, delete and complete controls.
 */
package com.prisavan.module_interaction.ui.page.contacts;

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
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class ContactsViewModel extends MyBaseViewModel {
    public static final String BUNDLE_KEY_CONTACT = "BUNDLE_KEY_CONTACT";
    public Gson gson = new Gson();
    public final ObservableBoolean showComplete = new ObservableBoolean(false);
    public final ObservableBoolean showEdit = new ObservableBoolean(false);
    public final ObservableBoolean showDelete = new ObservableBoolean(false);
    public ArrayList<ContactsBean> contactsList = new ArrayList<>();
    public final MutableLiveData<ProcessUiState<?>> installState = new MutableLiveData<>();
    public final MutableLiveData<ProcessUiState<?>> state = new MutableLiveData<>();

    public ContactsViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Saves only after a change has been marked through showComplete; the callback ignores the
     * cached array and serialises the whole current list.
     */
    public void updateContacts() {
        if (showComplete.get()) {
            try {
                DeviceCacheUtils.setOnJSONArray(DeviceManager.CK_CONTACTS_APPS, array -> gson.toJson(contactsList));
            } catch (Exception e) {
                state.setValue(ProcessUiState.fail(e));
            }
        }
    }

    public void initData() {
        try {
            // Cleared first so a repeated call does not append the cached entries twice.
            contactsList.clear();
            List<ContactsBean> array = DeviceCacheUtils.getOnJSONArray(DeviceManager.CK_CONTACTS_APPS, json -> gson.fromJson(json.toString(), new TypeToken<List<ContactsBean>>() {

            }.getType()));
            contactsList.addAll(array);
            // Editing is offered only with two or more entries, matching the activity's
            // delete-mode check.
            showEdit.set(contactsList.size() > 1);
        } catch (Exception e) {
            state.setValue(ProcessUiState.fail(e));
        }
    }

    public void checkedContacts() {
        // An empty list gets one name-less bean, which the adapter shows as the add button, and is
        // saved right away so the cache holds it too.
        if (contactsList.size() < 1) {
            ContactsBean e = new ContactsBean();
            try {
                contactsList.add(e);
                DeviceCacheUtils.setOnJSONArray(DeviceManager.CK_CONTACTS_APPS, array -> gson.toJson(contactsList));
            } catch (Exception ec) {
                ec.printStackTrace();
            }
        }
    }

    /**
     * Builds the SDK list on subscription, on an io thread, and emits it once.
     */
    public Observable<List<Contact>> getContactList(List<ContactsBean> mock) {
        return Observable.create((ObservableOnSubscribe<List<Contact>>) emitter -> {
            List<Contact> list = new ArrayList<>();
            for (int i = 0; i < mock.size(); i++) {
                // Entries without a phone, such as the placeholder, are skipped, but ids come from
                // the position in the whole list: for [A, placeholder, B] the ids are 0 and 2.
                if (mock.get(i).getPhone() != null) {
                    list.add(new Contact(String.valueOf(i), mock.get(i).getName(), mock.get(i).getPhone()));
                }
            }
            // Leaves delete mode on every entry of contactsList, not of the passed list, before
            // the upload.
            for (ContactsBean data : contactsList) {
                data.setShowDelete(false);
            }

            emitter.onNext(list);
        }).subscribeOn(Schedulers.io());
    }

    public void uploadContacts() {
        try {
            // Read once so the UI state and the speed limit on the upload use the same value.
            boolean mayFast = ProcessSpeedUtil.mayFast();
            installState.setValue(ProcessUiState.running().withMayFast(mayFast));
            getContactList(contactsList).observeOn(AndroidSchedulers.mainThread()).subscribe(data -> {
                Logger.Companion.info("[ContactsViewModel uploadContacts]  data" + data);
                // Nested subscription: the upload runs on io and its result returns to the main
                // thread, where LiveData.setValue is allowed.
                CodeWrapper.speedLimit(mayFast, DeviceSDKProxy.uploadContacts(data)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(() -> {
                    updateContacts();
                    // An empty upload turns off editing and delete mode.
                    if (data.size() < 1) {
                        showEdit.set(false);
                        showDelete.set(false);
                    }
                    Logger.Companion.info("[ContactsViewModel uploadContacts] success" + data.size());
                    installState.setValue(ProcessUiState.success());
                }, e -> {
                    installState.setValue(ProcessUiState.fail(e));
                    Logger.Companion.error("[ContactsViewModel uploadContacts] error data" + data);
                    Logger.Companion.error(null, e);
                });
            }, e -> {
                installState.setValue(ProcessUiState.fail(e));
                Logger.Companion.error(null, e);
            });
        } catch (Exception e) {
            // Reached only when setting up the chains throws; errors inside them arrive through
            // the error callbacks above.
            Logger.Companion.error("[ContactsViewModel uploadContacts] error data" + e);
            installState.setValue(ProcessUiState.fail(e));
            Logger.Companion.error(null, e);
        }


    }
}
