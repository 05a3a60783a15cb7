/*
 * Holds the state the device tab binds to: device capability flags and one display string per menu
 * entry. bound and firmwareUpgradeable are LiveData mapped from the bind and upgrade managers, so
 * they update without refresh. refresh sets the flags synchronously from DeviceDifferenceManager.
 * It then fills each value either directly from cached data or from RxJava sources observed on the
 * main thread. A value is set to null when its cache key is absent, its source fails, or its read
 * throws, so a stale value from an earlier refresh is not left showing.
 */
package com.prisavan.ufit.ui.page.main.device;

import android.app.Application;
import android.text.TextUtils;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import com.prisavan.module_interaction.scaffold.MyBaseViewModel;
import com.prisavan.module_interaction.ui.page.notification.NotificationUtils;
import com.prisavan.module_service.device_manager.DeviceBindManager;
import com.prisavan.module_service.device_manager.DeviceDifferenceManager;
import com.prisavan.module_service.device_manager.DeviceManager;
import com.prisavan.module_service.device_manager.DeviceSDKProxy;
import com.prisavan.module_service.device_manager.DeviceUpgradeManager;
import com.prisavan.module_service.device_manager.DeviceWeatherManager;
import com.prisavan.module_service.util.DeviceCacheUtils;
import com.prisavan.module_service.util.ResourceUtils;
import com.prisavan.ufit.R;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class MainDeviceViewModel extends MyBaseViewModel {
    // Whether a device is bound and whether a firmware upgrade is available
    public final LiveData<Boolean> bound = Transformations.map(DeviceBindManager.getBindDeviceLiveData(),
            bindDevice -> bindDevice != null);
    /**
     * True whenever the upgrade LiveData holds non-null info. This matches the non-null check the
     * fragment makes before opening the upgrade screen.
     */
    public final LiveData<Boolean> firmwareUpgradeable = Transformations.map(DeviceUpgradeManager.getDeviceUpgradeInfoLiveData(),
            deviceUpgradeInfo -> null != deviceUpgradeInfo);
    // Camera
    public final ObservableField<String> cameraName = new ObservableField<>();
    // Device capability flags
    public final ObservableBoolean hasOffScreenDisplayFeature = new ObservableBoolean();
    /**
     * These flags keep their default false until the first refresh, and after that only refresh
     * changes them.
     */
    public final ObservableBoolean hasTelephoneFeature = new ObservableBoolean();
    public final ObservableBoolean hasContactFeature = new ObservableBoolean();
    public final ObservableBoolean hasSmsReplyFeature = new ObservableBoolean();
    public final ObservableBoolean hasSOSFeature = new ObservableBoolean();
    public final ObservableBoolean hasPasscodeLockFeature = new ObservableBoolean();
    public final ObservableBoolean hasStressFeature = new ObservableBoolean();
    public final ObservableBoolean hasCardFeature = new ObservableBoolean();
    // Display strings for the menu entries
    public final ObservableField<String> notificationValue = new ObservableField<>();
    /**
     * Each value below is null until refresh fills it, and reset to null when its data is
     * unavailable.
     */
    public final ObservableField<String> reminderValue = new ObservableField<>();
    public final ObservableField<String> alarmValue = new ObservableField<>();
    public final ObservableField<String> drinkValue = new ObservableField<>();
    public final ObservableField<String> washValue = new ObservableField<>();
    public final ObservableField<String> inactivityAlertValue = new ObservableField<>();
    public final ObservableField<String> telephoneValue = new ObservableField<>();
    public final ObservableField<String> contactValue = new ObservableField<>();
    public final ObservableField<String> sosTelephoneValue = new ObservableField<>();
    public final ObservableField<String> weatherValue = new ObservableField<>();
    public final ObservableField<String> heartRateValue = new ObservableField<>();
    public final ObservableField<String> stressValue = new ObservableField<>();
    public final ObservableField<String> sp02Value = new ObservableField<>();
    public final ObservableField<String> liftWristAwakenValue = new ObservableField<>();
    public final ObservableField<String> displayTimeoutValue = new ObservableField<>();
    public final ObservableField<String> alwaysDisplayValue = new ObservableField<>();
    public final ObservableField<String> cardValue = new ObservableField<>();

    public MainDeviceViewModel(Application application) {
        super(application);
    }

    /**
     * Called from the fragment on each visible refresh. The synchronous sets finish before it
     * returns, but the subscribed values arrive later, in any order.
     */
    public void refresh() {
        cameraName.set(DeviceDifferenceManager.Camera.getCameraName());
        hasOffScreenDisplayFeature.set(DeviceDifferenceManager.hasOffScreenDisplayFeature());
        hasTelephoneFeature.set(DeviceDifferenceManager.hasTelephoneFeature());
        hasContactFeature.set(DeviceDifferenceManager.hasContactFeature());
        hasSmsReplyFeature.set(DeviceDifferenceManager.hasSmsReplyFeature());
        hasSOSFeature.set(DeviceDifferenceManager.hasSOSFeature());
        hasPasscodeLockFeature.set(DeviceDifferenceManager.hasPasscodeLockFeature());
        hasStressFeature.set(DeviceDifferenceManager.hasStressFeature());
        hasCardFeature.set(DeviceDifferenceManager.hasCardFeature());
        // Reflects whether notification access is granted on the phone, not a setting read from
        // the watch.
        notificationValue.set(getApplication().getString(NotificationUtils.isNotificationAccessGranted(getApplication()) ? R.string.app_main_device_menu_value_on :
                R.string.app_main_device_menu_value_off));
        // Reminders are read only when the cache key exists. Otherwise the value is cleared; the
        // alarm, drink, wash, inactivity and card blocks repeat this pattern.
        if (DeviceCacheUtils.hasCache(DeviceManager.CK_REMINDER)) {
            DeviceManager.getCachedReminders().observeOn(AndroidSchedulers.mainThread())
                    .subscribe(myReminders -> {
                        String[] array = getApplication().getResources().getStringArray(R.array.app_main_device_menu_value_reminder);
                        // The count picks a label and is capped at the last one. With a 3-entry
                        // array, 0 reminders gives entry 0, 1 gives entry 1, and 5 gives min(5, 2)
                        // = 2, the last entry.
                        reminderValue.set(array[Math.min(myReminders.size(), array.length - 1)]);
                    }, throwable -> reminderValue.set(null));
        } else {
            reminderValue.set(null);
        }
        if (DeviceCacheUtils.hasCache(DeviceManager.CK_ALARM)) {
            DeviceManager.getCachedAlarms().observeOn(AndroidSchedulers.mainThread())
                    .subscribe(myAlarms -> {
                        String[] array = getApplication().getResources().getStringArray(R.array.app_main_device_menu_value_alarm);
                        alarmValue.set(array[Math.min(myAlarms.size(), array.length - 1)]);
                    }, throwable -> alarmValue.set(null));
        } else {
            alarmValue.set(null);
        }
        if (DeviceCacheUtils.hasCache(DeviceManager.CK_DRINK)) {
            DeviceManager.getCachedDrink().observeOn(AndroidSchedulers.mainThread())
                    .subscribe(myDrinkWaterReminder -> {
                        if (myDrinkWaterReminder.on) {
                            // The interval is divided by 60 with integer division before the
                            // minute suffix is added: 5400 becomes 90, and 59 becomes 0.
                            drinkValue.set(myDrinkWaterReminder.interval / 60 + ResourceUtils.getString(R.string.device_ui_module_thing_min));
                        } else {
                            drinkValue.set(getApplication().getString(R.string.app_main_device_menu_value_off));
                        }
                    }, throwable -> drinkValue.set(null));
        } else {
            drinkValue.set(null);
        }
        if (DeviceCacheUtils.hasCache(DeviceManager.CK_WASH_HAND)) {
            DeviceManager.getCachedWashHand().observeOn(AndroidSchedulers.mainThread())
                    .subscribe(myWashHandReminder -> {
                        // Same on/off and divide-by-60 rule as the drink value.
                        if (myWashHandReminder.on) {
                            washValue.set(myWashHandReminder.interval / 60 + ResourceUtils.getString(R.string.device_ui_module_thing_min));
                        } else {
                            washValue.set(getApplication().getString(R.string.app_main_device_menu_value_off));
                        }
                    }, throwable -> washValue.set(null));
        } else {
            washValue.set(null);
        }
        if (DeviceCacheUtils.hasCache(DeviceManager.CK_SEDENTARY)) {
            DeviceManager.getCachedSedentary().observeOn(AndroidSchedulers.mainThread())
                    .subscribe(mySedentaryReminder -> {
                        // Same rule again for the inactivity alert.
                        if (mySedentaryReminder.on) {
                            inactivityAlertValue.set(mySedentaryReminder.interval / 60 + ResourceUtils.getString(R.string.device_ui_module_thing_min));
                        } else {
                            inactivityAlertValue.set(getApplication().getString(R.string.app_main_device_menu_value_off));
                        }
                    }, throwable -> inactivityAlertValue.set(null));
        } else {
            inactivityAlertValue.set(null);
        }
        try {
            // The telephone value needs both the bluetooth bond feature and a cached connection
            // state. The try also clears it if either check or the subscribe call throws.
            if (DeviceDifferenceManager.hasBluetoothBondFeature() && DeviceCacheUtils.hasCache(DeviceManager.CK_BT_CONNECT_STATE)) {
                DeviceSDKProxy.getBTConnectState().observeOn(AndroidSchedulers.mainThread()).subscribe(aBoolean -> {
                    if (aBoolean) {
                        telephoneValue.set(getApplication().getString(R.string.app_main_device_menu_value_on));
                    } else {
                        telephoneValue.set(getApplication().getString(R.string.app_main_device_menu_value_off));
                    }
                }, throwable -> {
                    telephoneValue.set(null);
                });
            } else {
                telephoneValue.set(null);
            }
        } catch (Exception e) {
            telephoneValue.set(null);
        }
        try {
            if (DeviceCacheUtils.hasCache(DeviceManager.CK_CONTACTS_APPS)) {
                // The stored array's length minus one is used as the count. For example, 4
                // elements give 3, and an empty array gives -1, which the next line clamps to 0.
                int contactsCount = (Integer) DeviceCacheUtils.getOnJSONArray(DeviceManager.CK_CONTACTS_APPS,
                        jsonArray -> jsonArray.length() - 1);
                contactValue.set(Math.max(contactsCount, 0) + getApplication().getString(R.string.app_main_device_menu_value_unit_ge));
            } else {
                contactValue.set(null);
            }
        } catch (Exception e) {
            contactValue.set(null);
        }
        try {
            if (DeviceCacheUtils.hasCache(DeviceManager.CK_SOS_TELEPHONE)) {
                // Shows "not added" only when both name and phone are empty; either one present
                // counts as added. The callback returns null because its result is not used.
                DeviceCacheUtils.getOnJSONObject(DeviceManager.CK_SOS_TELEPHONE, jsonObject -> {
                    if (TextUtils.isEmpty(jsonObject.getString("name")) && TextUtils.isEmpty(jsonObject.getString("phone"))) {
                        sosTelephoneValue.set(ResourceUtils.getString(R.string.device_ui_module_sos_telephone_not_added));
                    } else {
                        sosTelephoneValue.set(ResourceUtils.getString(R.string.device_ui_module_sos_telephone_added));
                    }
                    return null;
                });
            } else {
                sosTelephoneValue.set(null);
            }
        } catch (Exception e) {
            sosTelephoneValue.set(null);
        }
        // Weather is read synchronously, so it may be null without going through a cache check.
        weatherValue.set(DeviceWeatherManager.getLatestWeather());
        // Heart rate, the stress, SpO2, wrist and always-on properties, and display timeout have
        // no hasCache guard. Each subscribe takes a third callback that clears the field on
        // completion. A first value of 0 or below shows off: 0 gives off, while 72 gives "72" plus
        // the minute suffix.
        DeviceManager.getCachedHeartRate().observeOn(AndroidSchedulers.mainThread()).subscribe(integerLongPair -> {
            if ((Integer) integerLongPair.first <= 0) {
                heartRateValue.set(getApplication().getString(R.string.app_main_device_menu_value_off));
            } else {
                heartRateValue.set(String.valueOf(integerLongPair.first) + ResourceUtils.getString(R.string.device_ui_module_thing_min));
            }
        }, throwable -> heartRateValue.set(null), () -> heartRateValue.set(null));
        // Boolean properties map true and false to the shared on and off strings; SpO2, lift-wrist
        // and always-on below follow the same form.
        DeviceManager.getCachedDeviceBooleanProperty(DeviceManager.DeviceBooleanProperty.STRESS).observeOn(AndroidSchedulers.mainThread()).subscribe(aBoolean -> {
            if (aBoolean) {
                stressValue.set(getApplication().getString(R.string.app_main_device_menu_value_on));
            } else {
                stressValue.set(getApplication().getString(R.string.app_main_device_menu_value_off));
            }
        }, throwable -> stressValue.set(null), () -> stressValue.set(null));
        DeviceManager.getCachedDeviceBooleanProperty(DeviceManager.DeviceBooleanProperty.SPO2).observeOn(AndroidSchedulers.mainThread()).subscribe(aBoolean -> {
            if (aBoolean) {
                sp02Value.set(getApplication().getString(R.string.app_main_device_menu_value_on));
            } else {
                sp02Value.set(getApplication().getString(R.string.app_main_device_menu_value_off));
            }
        }, throwable -> sp02Value.set(null), () -> sp02Value.set(null));
        DeviceManager.getCachedDeviceBooleanProperty(DeviceManager.DeviceBooleanProperty.LIFT_WRIST_AWAKEN).observeOn(AndroidSchedulers.mainThread()).subscribe(aBoolean -> {
            if (aBoolean) {
                liftWristAwakenValue.set(getApplication().getString(R.string.app_main_device_menu_value_on));
            } else {
                liftWristAwakenValue.set(getApplication().getString(R.string.app_main_device_menu_value_off));
            }
        }, throwable -> liftWristAwakenValue.set(null), () -> liftWristAwakenValue.set(null));
        // The integer is shown as-is with the seconds suffix, so 15 becomes "15" followed by that
        // string.
        DeviceManager.getCachedDeviceIntegerProperty(DeviceManager.DeviceIntegerProperty.DISPLAY_TIMEOUT).observeOn(AndroidSchedulers.mainThread()).subscribe(integer -> {
            displayTimeoutValue.set(integer + ResourceUtils.getString(R.string.device_ui_widget_display_timeout_sec));
        }, throwable -> displayTimeoutValue.set(null), () -> displayTimeoutValue.set(null));
        DeviceManager.getCachedDeviceBooleanProperty(DeviceManager.DeviceBooleanProperty.ALWAYS_ON_DISPLAY).observeOn(AndroidSchedulers.mainThread()).subscribe(aBoolean -> {
            if (aBoolean) {
                alwaysDisplayValue.set(getApplication().getString(R.string.app_main_device_menu_value_on));
            } else {
                alwaysDisplayValue.set(getApplication().getString(R.string.app_main_device_menu_value_off));
            }
        }, throwable -> alwaysDisplayValue.set(null), () -> alwaysDisplayValue.set(null));
        if (DeviceCacheUtils.hasCache(DeviceManager.CK_ELECTRONIC_CARD)) {
            DeviceManager.getCachedElectronicCard().observeOn(AndroidSchedulers.mainThread())
                    .subscribe(myElectronicCards -> {
                        // A null list clears the value. An empty list shows "0" followed by the
                        // card suffix.
                        if (myElectronicCards != null) {
                            cardValue.set(myElectronicCards.size() + ResourceUtils.getString(R.string.interaction_main_device_card_sheet));
                        } else {
                            cardValue.set(null);
                        }
                    }, throwable -> cardValue.set(null));
        } else {
            cardValue.set(null);
        }
    }
}
