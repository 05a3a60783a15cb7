package com.prisavan.module_service.core.http;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.prisavan.module_interaction.core.AppUpgradeManager;
import com.prisavan.module_interaction.ui.citylist.CityRemote;
import com.prisavan.module_service.app.Environment;
import com.prisavan.module_service.core.AuthenticationManager;
import com.prisavan.module_service.core.SecurityContextHolder;
import com.prisavan.module_service.dao.remote.DeviceRemote;
import com.prisavan.module_service.dao.remote.ShareRemote;
import com.prisavan.module_service.device_manager.DeviceSyncManager;
import com.prisavan.module_service.device_manager.DeviceWeatherManager;
import com.prisavan.module_service.util.UploadFileUtils;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.Sport;
import com.prisavan.ufit.AppRunner;
import com.prisavan.ufit.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

import io.reactivex.Single;
import me.goldze.mvvmhabit.utils.SPUtils;

/**
 * The remote families no screen test reaches, through the app's managers/remotes against the stand-in
 * server, and the request headers. The others are reached from their screens (accounts and tokens: AccountTest;
 * binds: BindTest, WatchSystemTest; push apps: WatchNotificationTest; watchfaces: WatchfaceHubTest,
 * WatchfaceQjsTest; feedback: MeSettingsTest); the health-record families in DataSyncTest.
 */
@RunWith(AppRunner.class)
public class ServerRemotesTest {

    @Test
    public void aThirdPartyAccountIsTheSameOnEachLogin() {
        Host.server();
        Host.await(AuthenticationManager.thirdLogin("Ann", "google", "g-42"));
        long first = SecurityContextHolder.getUser().id;
        assertTrue(SecurityContextHolder.getUser().thirdLogin);
        Host.await(AuthenticationManager.thirdLogin("Ann", "google", "g-42"));
        assertEquals(first, SecurityContextHolder.getUser().id);
        Host.await(AuthenticationManager.thirdLogin("Bob", "facebook", "f-1"));
        assertNotEquals(first, SecurityContextHolder.getUser().id);
    }

    @Test
    public void theShareLogCountsTheDaysWithUploadedSports() {
        Host.bindFreshWatch(null);
        Sport sport = new Sport();
        sport.setTime(System.currentTimeMillis() - 60000);
        sport.setStep(500);
        Host.watch().sports.add(sport);
        Host.await(DeviceSyncManager.syncActivityData());
        Host.until(() -> shareDays() == 1, 20000);
    }

    @Test
    public void anAppUpgradeAboveTheInstalledVersionIsKeptAndAnOlderOneIsNot() {
        Host.server().putAppUpgrade(Environment.server().name_for_upgrade, appUpgrade("99.0.0"));
        // the user dismissed this version's dialog before: an automatic check shows none but keeps the info
        SPUtils.getInstance(AppUpgradeManager.UPGRADE_TAG).put(AppUpgradeManager.VERSION, versionName() + "99.0.0");
        Host.await(AppUpgradeManager.checkUpgradeInfo(null, false));
        assertEquals("99.0.0", AppUpgradeManager.getAppUpgradeInfo().androidVo.version);

        Host.server().putAppUpgrade(Environment.server().name_for_upgrade, appUpgrade("0.0.1"));
        Host.await(AppUpgradeManager.checkUpgradeInfo(null, false));
        assertNull(AppUpgradeManager.getAppUpgradeInfo());
    }

    @Test
    public void anUploadedFileIsServedAtTheUrlTheServerGives() throws Exception {
        Host.signIn();
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "avatar.png");
        Files.write(file.toPath(), "image-bytes".getBytes(StandardCharsets.UTF_8));
        String url = Host.await(Single.fromCallable(() -> UploadFileUtils.uploadSync(file)));
        ByteBuffer served = Host.await(UploadFileUtils.downloadFile(UploadFileUtils.parsePath(url)));
        byte[] bytes = new byte[served.remaining()];
        served.get(bytes);
        assertArrayEquals("image-bytes".getBytes(StandardCharsets.UTF_8), bytes);
    }

    @Test
    public void aManualCityGetsItsWeatherOnTheWatchAndAnUnknownCityKeepsThePreviousOne() {
        Host.bindFreshWatch(null);
        Map<String, Object> weather = new HashMap<>();
        weather.put("city", "Lisbon");
        weather.put("cityId", "LIS1");
        weather.put("currentTemperature", 21);
        weather.put("type", 1);
        weather.put("sunriseHour", 6);
        weather.put("sunriseMinutes", 30);
        weather.put("sunsetHour", 20);
        weather.put("sunsetMinute", 45);
        weather.put("dailyForecasts", Collections.singletonList(Map.of("minTemperature", 15, "maxTemperature", 24, "type", 2)));
        Host.server().putWeather("Lisbon", weather);
        Map<String, Object> city = new HashMap<>();
        city.put("name", "Lisbon");
        city.put("id", "LIS1");
        Host.server().addCity(city);

        CityRemote.CityRequest request = new CityRemote.CityRequest();
        request.name = "lisb";
        request.lang = "en";
        assertEquals(1, Host.await(RetrofitClient.retrofit().create(CityRemote.class).getCity(request).firstOrError()).getRows().size());

        Host.await(DeviceWeatherManager.ManualManager.enable("LIS1", "Lisbon"));
        assertEquals("Lisbon", Host.watch().weatherCity);
        assertEquals(21, Host.watch().weatherToday.getCurrentTemperature());
        assertEquals(1, Host.watch().weatherForecast.size());

        assertNotNull(Host.failure(DeviceWeatherManager.ManualManager.enable("NOWHERE", "Nowhere").toSingleDefault(1)));
        assertEquals("Lisbon", DeviceWeatherManager.ManualManager.getCityName());
        assertTrue(DeviceWeatherManager.ManualManager.isEnabled());
    }

    @Test
    public void everyRequestCarriesTheAppAndPhoneHeaders() {
        Host.signIn();
        Host.await(binds());
        Map<String, String> headers = Host.server().lastHeaders();
        assertEquals("Android", headers.get("Phoneos"));
        assertEquals(RuntimeEnvironment.getApplication().getPackageName(), headers.get("Appid"));
        assertEquals(versionName(), headers.get("Appversion"));
        assertEquals(TimeZone.getDefault().getID(), headers.get("Timezone"));
        assertNotNull(headers.get("Locale"));
        assertEquals(SecurityContextHolder.getToken().accessToken, headers.get("Accesstoken"));
    }

    // ---- helpers ----

    private static Single<RemoteResponse<Map<String, Object>>> binds() {
        return RetrofitClient.retrofit().create(DeviceRemote.class).getBinds(Environment.server().customer_code, "en");
    }

    private static int shareDays() {
        RemoteResponse<Map<String, Object>> response = Host.await(RetrofitClient.retrofit().create(ShareRemote.class)
                .getShareNumber(Host.watch().deviceId, Environment.server().customer_code, "en").firstOrError());
        return ((Number) response.getData().get("uploadDays")).intValue();
    }

    private static Map<String, Object> appUpgrade(String version) {
        Map<String, Object> android = new HashMap<>();
        android.put("version", version);
        android.put("googleUrl", "https://example.com/app");
        Map<String, Object> upgrade = new HashMap<>();
        upgrade.put("name", Environment.server().name_for_upgrade);
        upgrade.put("androidVo", android);
        return upgrade;
    }

    private static String versionName() {
        try {
            android.content.Context context = RuntimeEnvironment.getApplication();
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
