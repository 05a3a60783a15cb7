/*
 * Weather settings screen for the watch, whose layout is bound to a WatchWeatherPresenter as
 * BR.presenter. Taps on the manual-city and unit views first pass through
 * DeviceInterceptor.interceptIfNotConnect, then open CityPickerActivity or ask the presenter to
 * switch the unit. A city picked there returns through onActivityResult and is handed to the
 * presenter's enableManual.
 */
package com.prisavan.module_interaction.ui.page.weather;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.databinding.ActivityWatchWeatherBinding;
import com.prisavan.module_interaction.device.DeviceInterceptor;
import com.prisavan.module_interaction.scaffold.MyBaseActivity;
import com.prisavan.module_interaction.ui.citylist.City;
import com.prisavan.module_interaction.ui.citylist.CityPickerActivity;
import com.cydetro.android.scaffold.framework.BPAC;
import com.cydetro.android.scaffold.support.logger.Logger;
import com.cydetro.android.scaffold.ui.util.ThrottledClickListener;

public class WatchWeatherActivity extends MyBaseActivity<BPAC<ActivityWatchWeatherBinding, WatchWeatherPresenter>> {

    /**
     * Request code matched in onActivityResult to recognise the city picker's result.
     */
    private static final int REQUEST_CODE_CITY = 1;

    @Override
    protected BPAC<ActivityWatchWeatherBinding, WatchWeatherPresenter> newAC() {
        return new BPAC<>(this
                , R.layout.activity_watch_weather
                , null
                , this
                , () -> new WatchWeatherPresenter(this)
                , this
                , BR.presenter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivityWatchWeatherBinding binding = getAc().getBinding();
        // The presenter is fetched once here and captured by the unit listener.
        WatchWeatherPresenter presenter = getAc().getPresenter();

        binding.appBar.setOnBackClickListener(v -> {
            finish();
        });

        binding.manualCityView.setOnClickListener(new ThrottledClickListener(v -> {
            DeviceInterceptor.interceptIfNotConnect(this, () -> {
                pickCity();
            });
        }));

        binding.celsiusView.setOnClickListener(new ThrottledClickListener(v -> {
            DeviceInterceptor.interceptIfNotConnect(this, () -> {
                presenter.switchWeatherUnit();
            });
        }));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK for REQUEST_CODE_CITY is handled; a cancelled pick or null data leaves
        // the weather mode as it was.
        if (REQUEST_CODE_CITY == requestCode && Activity.RESULT_OK == resultCode) {
            if (data != null) {
                // A missing or unreadable city in the result is logged instead of propagating.
                try {
                    City city = CityPickerActivity.getCity(data);
                    getAc().getPresenter().enableManual(city.getIdentify(), city.getName());
                } catch (Exception e) {
                    Logger.Companion.error(null, e);
                }
            }
        }
    }

    /**
     * 手动选择城市
     */
    private void pickCity() {
        // 234 is passed straight to CityPickerActivity.newIntent; the pick returns under
        // REQUEST_CODE_CITY.
        startActivityForResult(CityPickerActivity.newIntent(this, 234), REQUEST_CODE_CITY);
    }
}
