/*
 * Shows the details of one workout. newIntent passes the workout's id and a GPS flag. onCreate
 * gives the id to WorkoutsDetailViewModel and then reacts to its state LiveData: loadMap puts a
 * MapFragment into map_container, and heartRateDesc opens the heart-rate description page. When
 * the map is ready, onMapReady stores the MapController on the view model and draws the workout's
 * points if they are already loaded. onDestroy clears the map and drops the loaded workout.
 */
package com.prisavan.module_interaction.ui.page.workouts;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.databinding.ActivityWorkoutsDetailBinding;
import com.prisavan.module_interaction.scaffold.MyBaseActivity;
import com.prisavan.module_interaction.ui.page.menstrual.calendarview.CalendarUtil;
import com.prisavan.module_interaction.ui.page.share.ShareWorkoutsGpsActivity;
import com.prisavan.module_interaction.ui.widget.main_activity.HeartRateDescActivity;
import com.prisavan.module_interaction.util.PermissionUtils;
import com.prisavan.module_service.device_manager.DeviceDifferenceManager;
import com.prisavan.module_service.map.MapController;
import com.prisavan.module_service.map.MapFragment;
import com.prisavan.module_service.map.OnMapReadyCallback;
import com.prisavan.module_service.util.ResourceUtils;
import com.cydetro.android.scaffold.framework.BMAC;
import com.cydetro.android.scaffold.support.logger.Logger;
import com.cydetro.android.scaffold.ui.util.ThrottledClickListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class WorkoutsDetailActivity extends MyBaseActivity<BMAC<ActivityWorkoutsDetailBinding, WorkoutsDetailViewModel>>
        implements OnMapReadyCallback {

    private static String ID = "workoutsDetailID";
    private static String ID_GPS = "workoutsDetailID_GPS";

    /**
     * The extras are read back in onCreate under the same two keys. The GPS flag defaults to false
     * when it is missing.
     */
    public static Intent newIntent(Context context, String workoutsID, boolean isGPS) {
        Intent intent = new Intent(context, WorkoutsDetailActivity.class);
        intent.putExtra(ID, workoutsID);
        intent.putExtra(ID_GPS, isGPS);

        return intent;
    }

    @Override
    protected BMAC<ActivityWorkoutsDetailBinding, WorkoutsDetailViewModel> newAC() {
        return new BMAC<>(this, R.layout.activity_workouts_detail, null, this, () ->
                new WorkoutsDetailViewModel(getApplication()), BR.vm);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final WorkoutsDetailViewModel vm = getAc().getViewModel();

        vm.workoutId = getIntent().getStringExtra(ID);
        vm.initData(vm.workoutId);
        vm.isGPS.set(getIntent().getBooleanExtra(ID_GPS, false));
        vm.state.observe(this, state -> {
            if (state == null) {
                // do nothing
            } else {
                switch (state) {
                    case loadMap:
                        // The MapFragment is put in place whether the permission request succeeds
                        // or fails, so the page always gets a map. The request only decides which
                        // callback does the replace.
                        PermissionUtils.requestForWorkoutsWithDistance(this, permissionRequester)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(() -> {
                                    // 有权限
                                    getSupportFragmentManager().beginTransaction()
                                            .replace(R.id.map_container, MapFragment.class, null)
                                            .commit();
                                }, throwable -> {
                                    // 无权限也要加载地图页面
                                    getSupportFragmentManager().beginTransaction()
                                            .replace(R.id.map_container, MapFragment.class, null)
                                            .commit();
                                });
                        break;
                    case heartRateDesc:
                        // Resetting to null before launching means a redelivered value, for
                        // example after the activity is recreated, hits the null branch and does
                        // not open the description page again.
                        vm.state.setValue(null);
                        startActivity(new Intent(this, HeartRateDescActivity.class));
                        break;
                }
            }
        });

        final ActivityWorkoutsDetailBinding binding = getAc().getBinding();

        binding.appBar.setOnBackClickListener(v -> finish());

        Drawable drawable = ResourceUtils.getDrawable(R.drawable.device_ui_module_workouts_detail_heart_rate_vis);
        // setCompoundDrawablesRelative draws the drawable at its own bounds, so a 16dp square is
        // set first to give the icon a size.
        drawable.setBounds(0, 0, CalendarUtil.dipToPx(this, 16.0F), CalendarUtil.dipToPx(this, 16.0F));
        binding.actForgetTvVis.setCompoundDrawablesRelative(null, null, drawable, null);

        binding.mapContainerRl.setScrollView(binding.nsv);

        if (!DeviceDifferenceManager.hasMapFeature()) {
            // Only the icon is removed when there is no map feature. The click listener below is
            // still attached.
            binding.appBar.setAction1Icon(null);
        }

        binding.appBar.setOnAction1ClickListener(new ThrottledClickListener(v -> startActivity(
                ShareWorkoutsGpsActivity.newIntent(this, vm.workoutId))));
    }

    @Override
    public void onMapReady(MapController mapController) {
        final WorkoutsDetailViewModel vm = getAc().getViewModel();
        vm.mapController = mapController;
        // Points are drawn only if the workout is already loaded and has at least one location.
        // Otherwise nothing is drawn here.
        if (vm.workoutWithPoint.get() != null && vm.workoutWithPoint.get().workoutLocations != null && vm.workoutWithPoint.get().workoutLocations.size() > 0) {
            vm.pointLocation(vm.workoutWithPoint.get(), mapController);
        }

        Logger.Companion.info("[WorkoutsDetailActivity] onMapReady");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        final WorkoutsDetailViewModel vm = getAc().getViewModel();
        // mapController stays null if the map never became ready, so this check stops clear from
        // being called on null.
        if (vm.mapController != null) {
            vm.mapController.clear();
        }
        vm.workoutWithPoint = null;
    }
}
