/*
 * Follows weather from end to end: a city seeded on the in-process server is found through the
 * city picker's search, its weather is fetched and pushed to the simulated watch, and the unit
 * switch reaches the watch too. The picker's result is handed back to WatchWeatherActivity through
 * Robolectric shadows, and reopening the page checks that the city choice and the unit were kept.
 */
package com.prisavan.module_interaction.ui.page.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import androidx.appcompat.widget.SearchView;

import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.ui.citylist.CityPickerActivity;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WeatherUnit;
import com.prisavan.ufit.AppRunner;
import com.prisavan.ufit.Host;
import com.prisavan.ufit.ui.page.main.MainActivity;
import com.prisavan.ufit.ui.page.main.device.DeviceTab;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/** Weather push: a city picked from the server's list, its weather from the server pushed to the watch, and the unit. */
@RunWith(AppRunner.class)
public class WatchWeatherTest {

    @Test
    public void cityWeatherFromTheServerIsPushedToTheWatch() {
        // The city id "2950159" ties this city to the weather record below, whose cityId is the
        // same; the weather itself is stored under the name "Berlin".
        Map<String, Object> city = new HashMap<>();
        city.put("id", "2950159");
        city.put("name", "Berlin");
        Host.server().addCity(city);
        // The only forecast day; its maxTemperature of 23 is what the watch's first forecast must
        // hold.
        Map<String, Object> tomorrow = new HashMap<>();
        tomorrow.put("minTemperature", 11);
        tomorrow.put("maxTemperature", 23);
        tomorrow.put("type", 2);
        Map<String, Object> weather = new HashMap<>();
        weather.put("cityId", "2950159");
        weather.put("city", "Berlin");
        weather.put("currentTemperature", 21);
        weather.put("minimumTemperature", 12);
        weather.put("maximumTemperature", 24);
        weather.put("type", 1);
        weather.put("sunriseHour", 6);
        weather.put("sunriseMinutes", 40);
        weather.put("sunsetHour", 19);
        weather.put("sunsetMinute", 55);
        weather.put("dailyForecasts", Arrays.asList(tomorrow));
        Host.server().putWeather("Berlin", weather);

        MainActivity main = DeviceTab.open();
        WatchWeatherActivity page = DeviceTab.tap(main, rows -> rows.weatherMenuView);
        Host.run(700);
        page.getAc().getBinding().manualCityView.performClick();
        Host.run(200);
        CityPickerActivity picker = (CityPickerActivity) Host.next(page);
        ((SearchView) picker.findViewById(R.id.act_city_picker_searchview)).setQuery("berl", true);
        // The picker is laid out again on each poll, because the search result row exists as a
        // view only after layout.
        Host.until(() -> {
            DeviceTab.layout(picker);
            return DeviceTab.find(picker.getWindow().getDecorView(), "Berlin") != null;
        }, 5000);
        DeviceTab.click(picker, "Berlin");
        assertTrue(picker.isFinishing());
        ShadowActivity shadow = shadowOf(picker);
        // Robolectric does not pass a result from one activity to another, so the picker's result
        // code and intent are delivered to the page here.
        shadowOf(page).receiveResult(picker.getIntent(), shadow.getResultCode(), shadow.getResultIntent());
        Host.until(() -> "Berlin".equals(Host.watch().weatherCity), 10000);
        // The 21 comes from the record's currentTemperature and the 23 from the forecast day's
        // maxTemperature.
        assertEquals(21, Host.watch().weatherToday.getCurrentTemperature());
        assertEquals(23, Host.watch().weatherForecast.get(0).getMaximumTemperature());

        // Tapping celsiusView from its starting state switches the watch to Fahrenheit.
        page.getAc().getBinding().celsiusView.performClick();
        Host.until(() -> Host.watch().weatherUnit == WeatherUnit.Fahrenheit, 5000);

        page = DeviceTab.reopen(main, page, rows -> rows.weatherMenuView);
        Host.run(700);
        // After the reopen, the presenter is read, not set: manual city on, "Berlin", and celsius
        // off.
        assertTrue(page.getAc().getPresenter().manual.get());
        assertEquals("Berlin", page.getAc().getPresenter().manualValue.get());
        assertFalse(page.getAc().getPresenter().celsius.get());
    }
}
