/*
 * Builds the device tab, which routes each watch-settings entry to its activity and keeps the
 * shown values current. onCreateView attaches the click listeners. Most entries launch through
 * startMenuActivity, which hands the launch to DeviceInterceptor.interceptIfNotConnect as a
 * callback. The header, add-device, system and watchface entries call startActivity directly.
 * refresh runs on onStart, on every bound-device change and on every body-index change from
 * MainActivity. It returns early unless body 2 is visible. Otherwise it tells MainDeviceViewModel
 * to reload and shows or hides the music and picture entries.
 */
package com.prisavan.ufit.ui.page.main.device;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prisavan.module_interaction.device.DeviceInterceptor;
import com.prisavan.module_interaction.scaffold.MyBaseFragment;
import com.prisavan.module_interaction.ui.page.bind.BindDeviceActivity;
import com.prisavan.module_interaction.ui.page.camera.WatchCameraActivity;
import com.prisavan.module_interaction.ui.page.card.CardListActivity;
import com.prisavan.module_interaction.ui.page.contacts.ContactsActivity;
import com.prisavan.module_interaction.ui.page.customize.WatchfaceActivity;
import com.prisavan.module_interaction.ui.page.customize.WatchfaceCenterActivity;
import com.prisavan.module_interaction.ui.page.find_watch.WatchFindWatchActivity;
import com.prisavan.module_interaction.ui.page.heartrate.WatchHeartrateActivity;
import com.prisavan.module_interaction.ui.page.list_container.WatchListContainerActivity;
import com.prisavan.module_interaction.ui.page.list_container.WatchListType;
import com.prisavan.module_interaction.ui.page.music.MusicActivity;
import com.prisavan.module_interaction.ui.page.notification.SMSQuickReplyActivity;
import com.prisavan.module_interaction.ui.page.notification.WatchNotificationActivity;
import com.prisavan.module_interaction.ui.page.password.WatchPasswordActivity;
import com.prisavan.module_interaction.ui.page.photo.PictureSelectActivity;
import com.prisavan.module_interaction.ui.page.system.WatchSystemActivity;
import com.prisavan.module_interaction.ui.page.telephone.DeviceTelephoneActivity;
import com.prisavan.module_interaction.ui.page.telephone.SosTelephoneActivity;
import com.prisavan.module_interaction.ui.page.thing.ThingType;
import com.prisavan.module_interaction.ui.page.thing.WatchThingActivity;
import com.prisavan.module_interaction.ui.page.upgrade.WatchUpgradeActivity;
import com.prisavan.module_interaction.ui.page.weather.WatchWeatherActivity;
import com.prisavan.module_interaction.ui.page.widget_container.WatchWidgetContainerActivity;
import com.prisavan.module_interaction.ui.page.widget_container.WatchWidgetType;
import com.prisavan.module_interaction.ui.widget.DeviceMenuWidget;
import com.prisavan.module_service.bean.DeviceUpgradeInfo;
import com.prisavan.module_service.device_manager.CameraManager;
import com.prisavan.module_service.device_manager.DeviceBindManager;
import com.prisavan.module_service.device_manager.DeviceDifferenceManager;
import com.prisavan.module_service.device_manager.DeviceUpgradeManager;
import com.prisavan.ufit.R;
import com.prisavan.ufit.databinding.FragmentMainDeviceBinding;
import com.prisavan.ufit.ui.page.main.MainActivity;
import com.cydetro.android.scaffold.framework.BMFC;
import com.cydetro.android.scaffold.support.logger.Logger;
import com.cydetro.android.scaffold.ui.util.ThrottledClickListener;

/**
 * The layout binds to MainDeviceViewModel, so the menu value texts and feature flags refreshed
 * there reach the views through data binding rather than through this class.
 */
public class MainDeviceFragment extends MyBaseFragment<BMFC<FragmentMainDeviceBinding, MainDeviceViewModel>> {

    /**
     * Held in fields because refresh toggles their visibility after the view exists. They stay
     * null until onCreateView assigns them; refresh only runs from onStart or later observer
     * callbacks, which come after that.
     */
    private DeviceMenuWidget musicMenuView;
    private DeviceMenuWidget pictureMenuView;

    @Override
    protected BMFC<FragmentMainDeviceBinding, MainDeviceViewModel> newFC() {
        // The supplier builds the view model from the hosting activity's Application, so
        // getActivity() must be non-null whenever the supplier is invoked.
        return new BMFC<>(this, R.layout.fragment_main_device, null, this, () -> new MainDeviceViewModel(getActivity().getApplication()), 32);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        FragmentMainDeviceBinding binding = getFc().getBinding();

        // Tapping the watchface in the first header opens the upgrade screen only when a device is
        // bound and upgrade info is present. In any other case the tap does nothing.
        binding.deviceHeaderView1.deviceWatchfaceView.setOnClickListener(new ThrottledClickListener(v -> {
            if (DeviceBindManager.getBindDevice() != null) {
                DeviceUpgradeInfo deviceUpgradeInfo = DeviceUpgradeManager.getDeviceUpgradeInfo();
                if (deviceUpgradeInfo != null) {
                    startActivity(new Intent(getContext(), WatchUpgradeActivity.class));
                }
            }
        }));

        // The second header has the same behaviour as the first, so a change to one should
        // normally be made to both.
        binding.deviceHeaderView2.deviceWatchfaceView.setOnClickListener(new ThrottledClickListener(v -> {
            if (DeviceBindManager.getBindDevice() != null) {
                DeviceUpgradeInfo deviceUpgradeInfo = DeviceUpgradeManager.getDeviceUpgradeInfo();
                if (deviceUpgradeInfo != null) {
                    startActivity(new Intent(getContext(), WatchUpgradeActivity.class));
                }
            }
        }));


        // Starts binding without going through startMenuActivity, so it works when no device is
        // connected.
        binding.addDeviceButton.setOnClickListener(new ThrottledClickListener(v -> BindDeviceActivity.startActivity(getActivity(), true)));

        // The system and watchface entries skip the connection interceptor. The watchface entry
        // checks hasQJSFeature at tap time, so its target follows the currently bound device.
        binding.deviceMenuView.setOnClickListener(new ThrottledClickListener(v -> startActivity(new Intent(getContext(), WatchSystemActivity.class))));
        binding.deviceFaceMenuView.setOnClickListener(new ThrottledClickListener(v -> startActivity(new Intent(getContext(), DeviceDifferenceManager.hasQJSFeature() ? WatchfaceCenterActivity.class : WatchfaceActivity.class))));

        // Every entry launched through startMenuActivity is subject to DeviceInterceptor before
        // its activity starts.
        binding.notificationMenuView.setOnClickListener(new ThrottledClickListener(v -> startMenuActivity(new Intent(getContext(), WatchNotificationActivity.class))));
        // Reminders, alarms and world clock share WatchListContainerActivity; only the
        // WatchListType argument tells them apart.
        binding.reminderMenuView.setOnClickListener(new ThrottledClickListener(v -> startMenuActivity(WatchListContainerActivity.newIntent(getContext(), WatchListType.REMINDER))));
        binding.alarmMenuView.setOnClickListener(new ThrottledClickListener(v -> startMenuActivity(WatchListContainerActivity.newIntent(getContext(), WatchListType.ALARM))));
        binding.telephoneMenuView.setOnClickListener(new ThrottledClickListener(v -> startMenuActivity(new Intent(getContext(), DeviceTelephoneActivity.class))));
        binding.sosTelephoneMenuView.setOnClickListener(new ThrottledClickListener(v -> startMenuActivity(new Intent(getContext(), SosTelephoneActivity.class))));
        binding.contactsMenuView.setOnClickListener(new ThrottledClickListener(v -> startMenuActivity(new Intent(getContext(), ContactsActivity.class))));

        // Drink, wash and inactivity alerts share WatchThingActivity, selected by ThingType.
        binding.drinkMenuView.setOnClickListener(new ThrottledClickListener(v -> startMenuActivity(WatchThingActivity.newIntent(getContext(), ThingType.DRINK))));
        binding.washMenuView.setOnClickListener(new ThrottledClickListener(v -> startMenuActivity(WatchThingActivity.newIntent(getContext(), ThingType.WASH))));
        binding.inactivityAlertMenuView.setOnClickListener(new ThrottledClickListener(v -> startMenuActivity(WatchThingActivity.newIntent(getContext(), ThingType.INACTIVITY_ALERT))));

        binding.weatherMenuView.setOnClickListener(new ThrottledClickListener(v -> startMenuActivity(new Intent(getContext(), WatchWeatherActivity.class))));
        // The camera screen opens only while CameraManager.isCameraActivated is false, so a second
        // tap while the camera is active is ignored.
        binding.cameraMenuView.setOnClickListener(new ThrottledClickListener(v -> {
            if (!CameraManager.isCameraActivated.get()) {
                startMenuActivity(WatchCameraActivity.newIntent(getContext()));
            }
        }));
        binding.finkWatchMenuView.setOnClickListener(new ThrottledClickListener(v -> startMenuActivity(new Intent(getContext(), WatchFindWatchActivity.class))));

        binding.worldClockMenuView.setOnClickListener(new ThrottledClickListener(v -> startMenuActivity(WatchListContainerActivity.newIntent(getContext(), WatchListType.WORLD_CLOCK))));
        binding.passcodeLockMenuView.setOnClickListener(new ThrottledClickListener(v -> startMenuActivity(new Intent(getContext(), WatchPasswordActivity.class))));
        binding.smsReplyMenuView.setOnClickListener(new ThrottledClickListener(v -> startMenuActivity(new Intent(getContext(), SMSQuickReplyActivity.class))));

        binding.heartRateMenuView.setOnClickListener(new ThrottledClickListener(v -> startMenuActivity(new Intent(getContext(), WatchHeartrateActivity.class))));
        // Stress, SpO2 and the display settings below all open WatchWidgetContainerActivity, with
        // WatchWidgetType choosing the page.
        binding.stressMenuView.setOnClickListener(new ThrottledClickListener(v -> startMenuActivity(WatchWidgetContainerActivity.newIntent(getContext(), WatchWidgetType.STRESS))));
        binding.sp02MenuView.setOnClickListener(new ThrottledClickListener(v -> startMenuActivity(WatchWidgetContainerActivity.newIntent(getContext(), WatchWidgetType.SPO2))));

        binding.liftWristAwakenMenuView.setOnClickListener(new ThrottledClickListener(v -> startMenuActivity(WatchWidgetContainerActivity.newIntent(getContext(), WatchWidgetType.LIFT_WRIST_AWAKEN))));
        binding.displayTimeoutMenuView.setOnClickListener(new ThrottledClickListener(v -> startMenuActivity(WatchWidgetContainerActivity.newIntent(getContext(), WatchWidgetType.DISPLAY_TIMEOUT))));
        binding.brightnessMenuView.setOnClickListener(new ThrottledClickListener(v -> startMenuActivity(WatchWidgetContainerActivity.newIntent(getContext(), WatchWidgetType.BRIGHTNESS))));
        binding.alwaysDisplayMenuView.setOnClickListener(new ThrottledClickListener(v -> startMenuActivity(WatchWidgetContainerActivity.newIntent(getContext(), WatchWidgetType.ALWAYS_ON_DISPLAY))));


        binding.cardMenuView.setOnClickListener(new ThrottledClickListener(v -> startMenuActivity(new Intent(getContext(), CardListActivity.class))));
        // Music and picture are looked up by id rather than through the binding, and they get
        // their labels in code. They are kept in fields so that refresh can hide them for devices
        // without the feature.
        musicMenuView = view.findViewById(R.id.music_menu_view);
        musicMenuView.setNameResource(R.string.app_main_device_menu_music);
        musicMenuView.setOnClickListener(new ThrottledClickListener(v -> startMenuActivity(new Intent(getContext(), MusicActivity.class))));
        pictureMenuView = view.findViewById(R.id.picture_menu_view);
        pictureMenuView.setNameResource(R.string.app_main_device_menu_photo);
        pictureMenuView.setOnClickListener(new ThrottledClickListener(v -> startMenuActivity(new Intent(getContext(), PictureSelectActivity.class))));

        // The bind-device observer is tied to the view lifecycle, so it is dropped when the view
        // is destroyed. The body-index observer on the next line uses the fragment itself as
        // owner. Both simply call refresh, which filters by body visibility.
        DeviceBindManager.getBindDeviceLiveData().observe(getViewLifecycleOwner(), bindDevice -> refresh());
        ((MainActivity) getActivity()).observeBodyIndex(this, bodyIndex -> refresh());

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Re-reads on every start, so values changed in a child activity appear when the user
        // returns here.
        refresh();
    }

    private void refresh() {
        // Any exception, for example a null or non-MainActivity host, is logged and swallowed. The
        // refresh is then skipped rather than crashing the tab.
        try {
            // Only refresh while the device page is the visible body
            if (!((MainActivity) getActivity()).isBodyVisible(2)) {
                return;
            }

            getFc().getViewModel().refresh();
            // Visibility is recomputed on each refresh, so switching to a device with different
            // features updates these entries.
            musicMenuView.setVisibility(DeviceDifferenceManager.hasMusicFeature() ? View.VISIBLE : View.GONE);
            pictureMenuView.setVisibility(DeviceDifferenceManager.hasPictureFeature() ? View.VISIBLE : View.GONE);
        } catch (Exception e) {
            Logger.Companion.error(null, e);
        }
    }

    private void startMenuActivity(Intent intent) {
        // The intent is built at tap time but started only if the interceptor runs the callback.
        DeviceInterceptor.interceptIfNotConnect(getActivity(), () -> startActivity(intent));
    }
}
