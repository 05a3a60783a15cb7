package com.prisavan.module_service.core.http;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.prisavan.module_interaction.core.AppUpgradeManager;
import com.prisavan.module_interaction.ui.citylist.CityRemote;
import com.prisavan.module_service.app.Environment;
import com.prisavan.module_service.bean.User;
import com.prisavan.module_service.bean.WatchfaceCollects;
import com.prisavan.module_service.core.AuthenticationManager;
import com.prisavan.module_service.core.SecurityContextHolder;
import com.prisavan.module_service.core.db.DatabaseManager;
import com.prisavan.module_service.dao.remote.DeviceRemote;
import com.prisavan.module_service.dao.remote.FeedbackRemote;
import com.prisavan.module_service.dao.remote.ShareRemote;
import com.prisavan.module_service.device_bean.BindDevice;
import com.prisavan.module_service.device_bean.NotificationApp;
import com.prisavan.module_service.device_manager.DeviceBindManager;
import com.prisavan.module_service.device_manager.DeviceComplexWorkflow;
import com.prisavan.module_service.device_manager.DeviceConnectManager;
import com.prisavan.module_service.device_manager.DeviceNotificationManager;
import com.prisavan.module_service.device_manager.DeviceSyncManager;
import com.prisavan.module_service.device_manager.DeviceWatchFaceManager;
import com.prisavan.module_service.device_manager.DeviceWeatherManager;
import com.prisavan.module_service.util.UploadFileUtils;
import com.prisavan.sdk.bluetoothsdk.BluetoothSDK;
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
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import io.reactivex.Single;
import me.goldze.mvvmhabit.utils.SPUtils;

/**
 * Issue 8: each remote family through the app's managers/remotes against the stand-in server, and the
 * interceptors' rules (re-login on an expired token, logout on an unknown one, the request headers).
 * The health-record families (sports, sleeps, heart rates, fatigues, blood pressures, workouts) are
 * uploaded and downloaded in DataSyncJobsTest.
 */
@RunWith(AppRunner.class)
public class ServerRemotesTest {

    @Test
    public void usersLogInWithTheRightPasswordOnlyAndCanDeleteTheirAccount() {
        User user = Host.signIn();
        String firstToken = SecurityContextHolder.getToken().accessToken;

        assertTrue(failure(AuthenticationManager.login(user.email, "wrong-password").toSingleDefault(1)) instanceof RemoteResponseException);
        assertEquals(firstToken, SecurityContextHolder.getToken().accessToken);

        Host.await(AuthenticationManager.login(user.email, "secret123"));
        String token = SecurityContextHolder.getToken().accessToken;
        assertNotEquals(firstToken, token);
        assertEquals(token, Host.await(DatabaseManager.database().tokenLocal().selectFirst()).accessToken);

        Host.await(AuthenticationManager.deleteAccount());
        assertNull(SecurityContextHolder.getToken());
        assertTrue(failure(AuthenticationManager.login(user.email, "secret123").toSingleDefault(1)) instanceof RemoteResponseException);
    }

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
    public void aBindIsUploadedLoadedOnANewPhoneAndDeletedOnUnbind() {
        long userId = start();
        Host.until(() -> Host.server().bindOf(userId) != null, 20000);
        assertEquals(Host.watch().deviceId, Host.server().bindOf(userId).get("deviceId"));

        // a new phone: no bind cached, the server's is loaded
        Host.await(DeviceBindManager.deleteLocalBindData());
        DeviceBindManager.setBindDevice(null);
        BindDevice loaded = Host.await(DeviceBindManager.loadBind().toSingle());
        assertEquals(Host.watch().deviceId, loaded.deviceId);
        assertEquals(Host.watch().mac, loaded.deviceMac);

        Host.await(DeviceComplexWorkflow.unbind());
        Host.until(() -> Host.server().bindOf(userId) == null, 20000);
    }

    @Test
    public void theShareLogCountsTheDaysWithUploadedSports() {
        start();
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
    public void pushAppsOfTheWatchModelAreOfferedForInstall() {
        Map<String, Object> pushApp = new HashMap<>();
        pushApp.put("id", "p1");
        pushApp.put("name", "Chat");
        pushApp.put("type", 9);
        pushApp.put("binUrl", "files/chat.bin");
        pushApp.put("binMd5", "abc");
        Host.server().addPushApp(Host.watch().deviceType, pushApp);
        start();
        Host.await(DeviceNotificationManager.refreshCachedNotificationApps());
        List<NotificationApp> apps = Host.await(DeviceNotificationManager.getCachedNotificationApps());
        NotificationApp offered = null;
        for (NotificationApp app : apps) {
            if (app.type == 9) offered = app;
        }
        assertNotNull(String.valueOf(apps), offered);
        assertEquals("files/chat.bin", offered.binUrl);
        assertFalse(offered.installed);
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
    public void onlineFacesAreCachedAndLikesGoToTheServerAndBack() {
        long userId = start();
        Map<String, Object> face = new HashMap<>();
        face.put("id", "501");
        face.put("name", "Blue");
        face.put("thumbnail", "files/blue.png");
        face.put("bin", "files/blue.bin");
        face.put("binMd5", "md5blue");
        Host.server().addWatchface(Host.watch().deviceType, face);
        String user = SecurityContextHolder.getUser().userInfoId;

        List<WatchfaceCollects> online = Host.await(DeviceWatchFaceManager.getOnLineWatchFace("online").firstOrError());
        assertEquals("online501", online.get(0).getId());
        Host.until(() -> collects(user, "online" + Host.watch().deviceId) == 1, 10000);

        WatchfaceCollects like = new WatchfaceCollects();
        like.setId("501");
        like.setUserId(user);
        like.setDeviceType(Host.watch().deviceId);
        Host.await(DeviceWatchFaceManager.putCollectsWatchFace(like));
        assertTrue(Host.server().likes(userId).contains("501"));
        List<WatchfaceCollects> liked = Host.await(DeviceWatchFaceManager.getCollectsWatchFace().firstOrError());
        assertEquals("md5blue", liked.get(0).getName());

        Host.await(DeviceWatchFaceManager.deleteCollectsWatchFace(like));
        assertFalse(Host.server().likes(userId).contains("501"));
        Host.until(() -> collects(user, Host.watch().deviceId) == 0, 10000);
    }

    @Test
    public void theProductConfigGivesTheSystemFacesOfTheModel() {
        start();
        Map<String, Object> item = new HashMap<>();
        item.put("id", "7");
        item.put("name", "Classic");
        item.put("packageUrl", "files/classic.zip");
        item.put("packageMd5", "md5c");
        item.put("byteSize", "1024");
        item.put("previewUrl", "files/classic.png");
        Map<String, Object> config = new HashMap<>();
        config.put("productCode", Host.watch().deviceType);
        config.put("width", 240);
        config.put("height", 280);
        config.put("productFaceList", Collections.singletonList(item));
        Host.server().putProductConfig(Host.watch().deviceType, config);

        List<?> faces = Host.await(DeviceWatchFaceManager.getQJSWatchfaceList("qjs").firstOrError());
        assertEquals(1, faces.size());
    }

    @Test
    public void aManualCityGetsItsWeatherOnTheWatchAndAnUnknownCityKeepsThePreviousOne() {
        start();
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

        assertNotNull(failure(DeviceWeatherManager.ManualManager.enable("NOWHERE", "Nowhere").toSingleDefault(1)));
        assertEquals("Lisbon", DeviceWeatherManager.ManualManager.getCityName());
        assertTrue(DeviceWeatherManager.ManualManager.isEnabled());
    }

    @Test
    public void feedbackReachesTheServerWithTheUser() {
        long userId = Host.signIn().id;
        FeedbackRemote.PostRequestBody body = new FeedbackRemote.PostRequestBody();
        body.setContent("The strap is loose");
        body.setFiles(Collections.singletonList("files/photo.png"));
        RemoteResponse<Void> response = Host.await(RetrofitClient.retrofit().create(FeedbackRemote.class).post(body).firstOrError());
        assertTrue(response.isOk());
        Map<String, Object> stored = Host.server().feedbacks().get(Host.server().feedbacks().size() - 1);
        assertEquals("The strap is loose", stored.get("content"));
        assertEquals(userId, ((Number) stored.get("userId")).longValue());
    }

    @Test
    public void anExpiredTokenIsRenewedSilentlyAndTheCallRetriedOnce() {
        Host.signIn();
        String old = SecurityContextHolder.getToken().accessToken;
        Host.server().expireTokens();
        RemoteResponse<Map<String, Object>> response = Host.await(binds());
        assertTrue("the retried call succeeds: " + response, response.isOk());
        String renewed = SecurityContextHolder.getToken().accessToken;
        assertNotEquals(old, renewed);
        assertEquals(renewed, Host.await(DatabaseManager.database().tokenLocal().selectFirst()).accessToken);
        assertNotNull(SecurityContextHolder.getUser());
    }

    @Test
    public void aTokenTheServerDoesNotKnowLogsTheUserOut() {
        start();
        Host.server().forgetTokens();
        RemoteResponse<Map<String, Object>> response = Host.await(binds());
        assertEquals(40002, response.getCode());
        Host.until(() -> SecurityContextHolder.getToken() == null, 10000);
        Host.until(() -> DeviceBindManager.getBindDevice() == null, 10000);
        assertTrue(Host.await(DatabaseManager.database().tokenLocal().selectAll()).isEmpty());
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

    /** A fresh watch, a new account signed in and the watch bound; returns the user id. */
    private static long start() {
        BluetoothSDK.resetWatch();
        DeviceBindManager.setBindDevice(null);
        DeviceConnectManager.setConnectDevice(null);
        long userId = Host.signIn().id;
        Host.bindWatch();
        return userId;
    }

    private static Single<RemoteResponse<Map<String, Object>>> binds() {
        return RetrofitClient.retrofit().create(DeviceRemote.class).getBinds(Environment.server().customer_code, "en");
    }

    private static int collects(String user, String deviceType) {
        return Host.await(DatabaseManager.database().watchfaceLocal().selectAllCollects(user, deviceType)).size();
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

    private static Throwable failure(Single<?> single) {
        try {
            Host.await(single);
        } catch (AssertionError e) {
            return e.getCause();
        }
        return null;
    }
}
