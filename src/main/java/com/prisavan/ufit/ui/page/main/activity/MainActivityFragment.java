/*
 * Builds the home activity dashboard, keeps it refreshed and starts manual device syncs. Each time
 * the enabled card list is emitted, both card columns are cleared and rebuilt, and an edit tile is
 * added to whichever column is shorter. Automatic refreshes run on start, on device connect or
 * bind, and on body index changes. Unforced ones are skipped within 5000 ms of the last accepted
 * one. Pull-to-refresh and app-bar action 2 share one sync path: the device check, the
 * English-locale agreement check, a one-time weather permission request, then `vm.syncData()`.
 */
package com.prisavan.ufit.ui.page.main.activity;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.prisavan.module_interaction.core.ActivityCardManager;
import com.prisavan.module_interaction.core.PermissionWarnManager;
import com.prisavan.module_interaction.device.DeviceInterceptor;
import com.prisavan.module_interaction.scaffold.DialogSupport;
import com.prisavan.module_interaction.scaffold.MyBaseFragment;
import com.prisavan.module_interaction.ui.page.activity.ActivityDetailActivity;
import com.prisavan.module_interaction.ui.page.activity.ActivityDetailMode;
import com.prisavan.module_interaction.ui.page.bind.BindDeviceActivity;
import com.prisavan.module_interaction.ui.page.menstrual.HomeMenstrualPresenter;
import com.prisavan.module_interaction.ui.page.permission.PermissionSettingHelpActivity;
import com.prisavan.module_interaction.ui.page.politiche.PoliticheActivity;
import com.prisavan.module_interaction.ui.page.share.ShareWorkoutsActivity;
import com.prisavan.module_interaction.ui.page.upgrade.WatchUpgradeActivity;
import com.prisavan.module_interaction.util.NewPermissionUtils;
import com.prisavan.module_service.bean.User;
import com.prisavan.module_service.core.PoliticheManager;
import com.prisavan.module_service.core.SecurityContextHolder;
import com.prisavan.module_service.device_manager.DeviceBindManager;
import com.prisavan.module_service.device_manager.DeviceConnectManager;
import com.prisavan.module_service.device_manager.DeviceSyncManager;
import com.prisavan.ufit.R;
import com.prisavan.ufit.databinding.FragmentMainActivityBinding;
import com.prisavan.ufit.databinding.ViewHomeBpBinding;
import com.prisavan.ufit.databinding.ViewHomeMenstrualBinding;
import com.prisavan.ufit.databinding.ViewMainActivityEditBinding;
import com.prisavan.ufit.databinding.ViewMainActivityHeartRateBinding;
import com.prisavan.ufit.databinding.ViewMainActivitySleepBinding;
import com.prisavan.ufit.databinding.ViewMainActivitySpo2Binding;
import com.prisavan.ufit.databinding.ViewMainActivityStressBinding;
import com.prisavan.ufit.ui.page.main.MainActivity;
import com.cydetro.android.scaffold.framework.BMFC;
import com.cydetro.android.scaffold.support.logger.Logger;
import com.cydetro.android.scaffold.ui.util.ThrottledClickListener;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.Locale;
import java.util.Objects;

import kotlin.Unit;

public class MainActivityFragment extends MyBaseFragment<BMFC<FragmentMainActivityBinding, MainActivityViewModel>> {

    /**
     * `SystemClock.elapsedRealtime()` value in milliseconds of the last `autoRefresh` call that
     * got past the throttle. Because it starts at 0, the first unforced call passes once more than
     * 5000 ms have elapsed since boot.
     */
    private long lastRefreshTime = 0;
    private long lastSyncTime = 0;

    /**
     * Created in `onCreateView` and driven only by the syncing live data, which starts it while a
     * sync runs and ends it otherwise.
     */
    private ObjectAnimator appBarAction2Animator;

    @Override
    protected BMFC<FragmentMainActivityBinding, MainActivityViewModel> newFC() {
        // The view model comes from the lambda, built on the hosting activity's `Application`. The
        // remaining arguments are passed as they stand.
        return new BMFC<>(this, R.layout.fragment_main_activity, null, this
                , () -> new MainActivityViewModel(requireActivity().getApplication())
                , 32);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        FragmentMainActivityBinding binding = getFc().getBinding();
        MainActivityViewModel vm = getFc().getViewModel();

        HomeMenstrualPresenter presenter = new HomeMenstrualPresenter(getActivity());
        // Registered on the fragment lifecycle so the presenter follows it. This one instance is
        // shared by every menstrual card inflated below, including cards from later rebuilds.
        getLifecycle().addObserver(presenter);

        SecurityContextHolder.getUserLiveData().observe(getViewLifecycleOwner(), new Observer<User>() {
            @Override
            public void onChanged(User user) {
                // A null user is ignored. A non-null user reloads the card list, which re-runs the
                // enabled-card observer below.
                if (user == null) return;
                ActivityCardManager.refreshLiveData();
            }
        });

        ActivityCardManager.getEnabledCardListLiveData().observe(getViewLifecycleOwner(), enabledCard -> {
            if (enabledCard == null) return;
            // Clearing both columns first makes every emission a full rebuild. Without it, cards
            // would pile up on each refresh.
            binding.activityComponentContainer1.removeAllViews();
            binding.activityComponentContainer2.removeAllViews();
            for (ActivityCardManager.CardType cardType : enabledCard) {
                LinearLayout activityComponentContainer = binding.activityComponentContainer1;
                // A card goes to column 2 only when it holds fewer children than column 1, so ties
                // go to column 1. For cards A, B, C: A goes to 1 at (0,0), B goes to 2 at (1,0), C
                // goes to 1 at (1,1), leaving counts 2 and 1.
                if (binding.activityComponentContainer2.getChildCount() < binding.activityComponentContainer1.getChildCount()) {
                    activityComponentContainer = binding.activityComponentContainer2;
                }
                // Each card binds the shared view model and opens its matching detail mode through
                // the bind check. The menstrual card instead gets the presenter and no click
                // listener here.
                switch (cardType) {
                    case HEART_RATE:
                        ViewMainActivityHeartRateBinding heartRateBinding = ViewMainActivityHeartRateBinding.inflate(inflater, activityComponentContainer, true);
                        heartRateBinding.setVm(vm);
                        heartRateBinding.getRoot().setOnClickListener(new ThrottledClickListener(v -> startActivityDetailActivity(ActivityDetailMode.HEART_RATE)));
                        break;
                    case SLEEP:
                        ViewMainActivitySleepBinding sleepBinding = ViewMainActivitySleepBinding.inflate(inflater, activityComponentContainer, true);
                        sleepBinding.setVm(vm);
                        sleepBinding.getRoot().setOnClickListener(new ThrottledClickListener(v -> startActivityDetailActivity(ActivityDetailMode.SLEEP)));
                        break;
                    case SPO2:
                        ViewMainActivitySpo2Binding spo2Binding = ViewMainActivitySpo2Binding.inflate(inflater, activityComponentContainer, true);
                        spo2Binding.setVm(vm);
                        spo2Binding.getRoot().setOnClickListener(new ThrottledClickListener(v -> startActivityDetailActivity(ActivityDetailMode.SPO2)));
                        break;
                    case STRESS:
                        ViewMainActivityStressBinding stressBinding = ViewMainActivityStressBinding.inflate(inflater, activityComponentContainer, true);
                        stressBinding.setVm(vm);
                        stressBinding.getRoot().setOnClickListener(new ThrottledClickListener(v -> startActivityDetailActivity(ActivityDetailMode.STRESS)));
                        break;
                    case MENSTRUAL:
                        ViewHomeMenstrualBinding homeMenstrualBinding = ViewHomeMenstrualBinding.inflate(inflater, activityComponentContainer, true);
                        homeMenstrualBinding.setPresenter(presenter);
                        break;
                    case BP:
                        ViewHomeBpBinding homeBpBinding = ViewHomeBpBinding.inflate(inflater, activityComponentContainer, true);
                        homeBpBinding.setVm(vm);
                        homeBpBinding.getRoot().setOnClickListener(new ThrottledClickListener(v -> startActivityDetailActivity(ActivityDetailMode.BP)));
                        break;
                }
            }
            // The edit tile fills the shorter column. In the A, B, C example the counts are 2 and
            // 1, so it lands in column 2. With an empty list the counts are 0 and 0, so it lands
            // in column 1.
            if (binding.activityComponentContainer2.getChildCount() < binding.activityComponentContainer1.getChildCount()) {
                ViewMainActivityEditBinding.inflate(inflater, binding.activityComponentContainer2, true).getRoot().setOnClickListener(new ThrottledClickListener(v -> startActivity(new Intent(getContext(), EditCardActivity.class))));
            } else {
                ViewMainActivityEditBinding.inflate(inflater, binding.activityComponentContainer1, true).getRoot().setOnClickListener(new ThrottledClickListener(v -> startActivity(new Intent(getContext(), EditCardActivity.class))));
            }
        });

        addEventListener(binding, vm);

        // Rotates to 360 degrees over 500 ms per turn. A null interpolator makes the animator
        // linear, so repeated turns join without easing. The infinite repeat means only `end()`
        // stops it.
        appBarAction2Animator = ObjectAnimator.ofFloat(binding.appBar.binding.action2, "rotation", 360);
        appBarAction2Animator.setDuration(500);
        appBarAction2Animator.setInterpolator(null);
        appBarAction2Animator.setRepeatCount(ObjectAnimator.INFINITE);
        DeviceSyncManager.getActivityDataSyncingLiveData().observe(getViewLifecycleOwner(), aBoolean -> {
            try {
                // `Objects.equals` treats a null emission like false, so the icon stops rather
                // than throwing on unboxing.
                if (Objects.equals(true, aBoolean)) {
                    appBarAction2Animator.start();
                } else {
                    appBarAction2Animator.end();
                }
            } catch (Exception e) {
                Logger.Companion.error(null, e);
            }
        });

        DeviceConnectManager.getConnectDeviceLiveData().observe(getViewLifecycleOwner(), connectDevice -> {
            // The emitted value is ignored. The current connected device is read instead, and
            // nothing happens while it is null.
            if (DeviceConnectManager.getConnectDevice() == null) return;
            this.autoRefresh(true);
        });

        DeviceBindManager.getBindDeviceLiveData().observe(getViewLifecycleOwner(), b -> {
            // A bind change forces a refresh past the throttle and also reloads the card list, so
            // the columns are rebuilt for the new state.
            this.autoRefresh(true);
            ActivityCardManager.refreshLiveData();
        });
        ((MainActivity) getActivity()).observeBodyIndex(this, i -> autoRefresh(false));

        // 格式修复
        binding.stepsResidue.setTextDirection(View.TEXT_DIRECTION_LTR);
        binding.stepsResidue.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_START);
        // Forcing left-to-right direction with view-start alignment keeps both step texts laid out
        // left-to-right even under right-to-left locales.
        binding.yesterdayCompare.setTextDirection(View.TEXT_DIRECTION_LTR);
        binding.yesterdayCompare.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_START);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Not forced, so returning to the fragment within 5000 ms of an earlier accepted refresh
        // does nothing.
        this.autoRefresh(false);
    }

    /**
     * Returns early unless body 0 of `MainActivity` is visible. Unforced calls within 5000 ms are
     * dropped: after an accepted call at 10000, a call at 14000 gives 4000 <= 5000 and returns,
     * while 15001 passes. Forced calls skip that check but still reset the timestamp. Any
     * exception, including a failed cast when no `MainActivity` is attached, is only logged.
     */
    private void autoRefresh(boolean force) {
        try {
            if (!((MainActivity) getActivity()).isBodyVisible(0)) return;
            long refreshTime = SystemClock.elapsedRealtime();
            if (!force && (refreshTime - lastRefreshTime) <= 5000) return;
            // The timestamp is taken before the asynchronous permission request finishes, so calls
            // arriving while it is pending are already throttled.
            lastRefreshTime = refreshTime;
            // `onErrorComplete` turns a failed permission request into completion, so the refresh
            // runs whether permission was granted or not. The callback runs on the main thread.
            NewPermissionUtils.requestForWeatherOnlyOnce(getActivity())
                    .observeOn(AndroidSchedulers.mainThread())
                    .onErrorComplete()
                    .subscribe(() -> {
                        // Fetched inside the callback, so the view model current at completion is
                        // used.
                        MainActivityViewModel vm = getFc().getViewModel();
                        vm.refresh(true);
                    });
        } catch (Exception e) {
            Logger.Companion.error(null, e);
        }
    }

    private void addEventListener(FragmentMainActivityBinding binding, MainActivityViewModel vm) {
        binding.swiperefresh.setColorSchemeResources(R.color.primary_color);
        binding.swiperefresh.setOnRefreshListener(() -> {
            // Sync runs only through the block handed to the device interceptor. No
            // pull-to-refresh sync starts any other way.
            DeviceInterceptor.interceptIfNotConnect(getActivity(), () -> {
                // Only the language code is compared, case-insensitively, so en_US and en_GB both
                // match. In that case an unaccepted agreement opens its screen instead of syncing,
                // and the user must start the sync again afterwards.
                if (Locale.ENGLISH.getLanguage().equalsIgnoreCase(Locale.getDefault().getLanguage())
                        && PoliticheManager.isNotAgreed(PoliticheManager.PoliticheType.T3)) {
                    startActivity(PoliticheActivity.newIntent(getContext(), PoliticheManager.PoliticheType.T3));
                } else {
                    NewPermissionUtils.requestForWeatherOnlyOnce(getActivity())
                            .observeOn(AndroidSchedulers.mainThread())
                            .onErrorComplete()
                            .subscribe(() -> {
                                vm.syncData();
                            });
                }
            });
            // The spinner is cleared straight away rather than on completion. Sync progress is
            // shown by the rotating app-bar icon instead.
            binding.swiperefresh.setRefreshing(false);
        });

        // The icon is cleared here, yet a click listener is still attached below.
        binding.appBar.setAction1Icon(null);
        binding.appBar.setOnAction1ClickListener(new ThrottledClickListener(view -> {
            startActivity(new Intent(getContext(), ShareWorkoutsActivity.class));
        }));
        // Repeats the pull-to-refresh sync path step for step. Unlike the other listeners it is
        // not wrapped in `ThrottledClickListener`.
        binding.appBar.setOnAction2ClickListener(v -> {
            DeviceInterceptor.interceptIfNotConnect(getActivity(), () -> {
                if (Locale.ENGLISH.getLanguage().equalsIgnoreCase(Locale.getDefault().getLanguage())
                        && PoliticheManager.isNotAgreed(PoliticheManager.PoliticheType.T3)) {
                    startActivity(PoliticheActivity.newIntent(getContext(), PoliticheManager.PoliticheType.T3));
                } else {
                    NewPermissionUtils.requestForWeatherOnlyOnce(getActivity())
                            .observeOn(AndroidSchedulers.mainThread())
                            .onErrorComplete()
                            .subscribe(() -> {
                                vm.syncData();
                            });
                }
            });
        });
        binding.appBar.setOnAction3ClickListener(v -> {
            startActivity(new Intent(getContext(), PermissionSettingHelpActivity.class));
        });

        binding.permissionWarnClose.setOnClickListener(new ThrottledClickListener(view -> {
            // Closing the permission warning asks for confirmation first. Only the OK button
            // disables the warning through `PermissionWarnManager`, and cancel just dismisses the
            // dialog.
            DialogSupport.customDialog(requireActivity())
                    .setViewLayoutResId(R.layout.layout_permission_setting_help_dialog)
                    .setViewBinder((dialog, viewDialog) -> {
                        viewDialog.findViewById(R.id.permission_setting_help_set_dialog_cancel)
                                .setOnClickListener(v1 -> dialog.dismiss());
                        viewDialog.findViewById(R.id.permission_setting_help_set_dialog_ok)
                                .setOnClickListener(v1 -> {
                                    dialog.dismiss();
                                    PermissionWarnManager.instance().setDisabledValue(true);
                                });
                        // The view binder is a Kotlin function type, so the Java lambda must
                        // return `Unit.INSTANCE`.
                        return Unit.INSTANCE;
                    }).show();
        }));
        binding.permissionWarnSetup.setOnClickListener(new ThrottledClickListener(view -> {
            startActivity(new Intent(getContext(), PermissionSettingHelpActivity.class));
        }));

        binding.goBindButton.setOnClickListener(new ThrottledClickListener(view -> BindDeviceActivity.startActivity(getActivity(), true)));

        binding.goFirmwareUpgradeButton.setOnClickListener(new ThrottledClickListener(view -> startActivity(new Intent(getContext(), WatchUpgradeActivity.class))));
        // Hiding the firmware upgrade hint is left to the view model.
        binding.firmwareUpgradeHintCloseButton.setOnClickListener(new ThrottledClickListener(v -> vm.closeFirmwareUpgradeHint()));

        // The four summary containers open the step, calorie, distance and active-time detail
        // modes, each through the same bind check as the cards.
        binding.stepContainer.setOnClickListener(new ThrottledClickListener(view -> startActivityDetailActivity(ActivityDetailMode.STEP)));
        binding.calorieContainer.setOnClickListener(new ThrottledClickListener(view -> startActivityDetailActivity(ActivityDetailMode.CALORIE)));
        binding.distanceContainer.setOnClickListener(new ThrottledClickListener(view -> startActivityDetailActivity(ActivityDetailMode.DISTANCE)));
        binding.durationContainer.setOnClickListener(new ThrottledClickListener(view -> startActivityDetailActivity(ActivityDetailMode.ACTIVE_TIME)));
    }

    /**
     * Every detail screen opened from this fragment goes through `interceptIfNotBind`. The two
     * trailing null arguments are passed as they stand.
     */
    private void startActivityDetailActivity(ActivityDetailMode mode) {
        DeviceInterceptor.interceptIfNotBind(getActivity(), () -> {
            startActivity(ActivityDetailActivity.newIntent(getActivity(), mode, null, null));
        });
    }

}
