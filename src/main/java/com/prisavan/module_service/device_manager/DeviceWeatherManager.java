/*
 * Keeps weather on a connected device up to date and answers display queries from a cached copy.
 * All state lives in one JSON object stored under CK_WEATHER: the mode flags, the automatic
 * coordinates and city, the manual city id and name, the temperature unit, and the latest
 * temperature and weather type. A sync picks automatic or manual mode from those flags and fetches
 * a forecast from the remote service. It turns the response into a list of Weather entries, pushes
 * the unit and then the list to the device through DeviceSDKProxy, and only then writes the
 * results back to the cache. The read methods make no network calls and only format what the last
 * successful sync cached. Every Completable runs its body on the io scheduler and chains inner
 * steps with blockingAwait, so a failing inner step ends the outer Completable with an error.
 */
package com.prisavan.module_service.device_manager;

import android.util.Pair;
import android.view.View;

import androidx.core.text.TextUtilsCompat;

import com.prisavan.module_service.R;
import com.prisavan.module_service.app.Environment;
import com.prisavan.module_service.core.StringResProviderException;
import com.prisavan.module_service.core.http.RemoteResponse;
import com.prisavan.module_service.core.http.RemoteResponseException;
import com.prisavan.module_service.core.http.RetrofitClient;
import com.prisavan.module_service.dao.remote.WeatherRemote;
import com.prisavan.module_service.map.GeoPoint;
import com.prisavan.module_service.util.DeviceCacheUtils;
import com.prisavan.module_service.util.DeviceLogger;
import com.prisavan.module_service.util.LocationUtils;
import com.prisavan.module_service.util.NumberUtils;
import com.prisavan.module_service.util.ResourceUtils;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.TimePoint;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.Weather;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WeatherUnit;
import com.cydetro.android.scaffold.app.Scaffold;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Static-only holder. The three nested managers and the outer methods share one cache entry, so a
 * write by any of them is seen by the others on their next read.
 */
public class DeviceWeatherManager {

    /**
     * Keys into the cached JSON object. The latest temperature is stored as an integer and treated
     * as Celsius; it is converted only when formatted for display.
     */
    private static final String JSON_KEY_LATEST_TEMPERATURE = "latestTemperature";
    private static final String JSON_KEY_LATEST_WEATHER_TYPE = "latestWeatherType";

    /**
     * Public, unlike the other keys. It holds the unit flag read by UnitManager, and every reader
     * defaults it to Celsius when it is absent.
     */
    public static final String JSON_KEY_CELSIUS_UNIT = "celsiusUnit";
    /**
     * Each enable method writes the auto and manual flags together as a pair, so after either runs
     * only one is true. If both are ever true, sync and getLatestWeather give automatic mode
     * priority.
     */
    private static final String JSON_KEY_AUTO_ENABLED = "autoEnabled";
    private static final String JSON_KEY_AUTO_CITY_NAME = "autoCityName";
    private static final String JSON_KEY_AUTO_CITY_LONGITUDE = "autoCityLongitude";
    private static final String JSON_KEY_AUTO_CITY_LATITUDE = "autoCityLatitude";
    private static final String JSON_KEY_MANUAL_ENABLED = "manualEnabled";
    private static final String JSON_KEY_MANUAL_CITY_ID = "manualCityId";
    private static final String JSON_KEY_MANUAL_CITY_NAME = "manualCityName";

    /**
     * Single cache entry holding the whole weather JSON object; every read and write in this class
     * goes through it.
     */
    public static final DeviceCacheUtils.CacheKey CK_WEATHER = new DeviceCacheUtils.DefaultCacheKey("WEATHER");

    ///////////////////////////////////////////////////////////////////////////
    // 同步 & 查询
    ///////////////////////////////////////////////////////////////////////////
    public static Completable cleanCache() {
        // Removes the entire weather entry, so mode flags, unit, coordinates, cities and latest
        // readings are cleared together. The next sync then finds no mode set and turns on
        // automatic mode.
        return Completable.create(emitter -> {
            try {
                DeviceCacheUtils.remove(CK_WEATHER);
                emitter.onComplete();
            } catch (Exception e) {
                DeviceLogger.info("【清除缓存】catch error", e);
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Chooses the path from the cached flags: automatic first, manual second. With neither set, it
     * enables automatic mode, which syncs and only then saves the flag. Any error from the chosen
     * path reaches the emitter, and the finally block logs the end in both cases.
     */
    public static Completable sync() {
        return Completable.create(emitter -> {
            try {
                DeviceLogger.info("【天气 - 同步】开始...");
                if (AutoManager.isEnabled()) {
                    DeviceLogger.info("【天气 - 同步】使用自动选择城市模式进行同步...");
                    AutoManager.sync().blockingAwait();
                    DeviceLogger.info("【天气 - 同步】成功");
                } else if (ManualManager.isEnabled()) {
                    DeviceLogger.info("【天气 - 同步】使用手动选择城市模式进行同步...");
                    ManualManager.sync().blockingAwait();
                    DeviceLogger.info("【天气 - 同步】成功");
                } else {
                    DeviceLogger.info("【天气 - 同步】尚未配置城市选择模式，尝试打开自动选择并同步...");
                    AutoManager.enable().blockingAwait();
                    DeviceLogger.info("【天气 - 同步】成功");
                }
                emitter.onComplete();
            } catch (Exception e) {
                DeviceLogger.info("【天气 - 同步】失败", e);
                emitter.onError(e);
            } finally {
                DeviceLogger.info("【天气 - 同步】结束");
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * 获取最新缓存天气数据
     *
     * @return 天气提示信息，null为查无数据
     */
    public static String getLatestWeather() {
        try {
            // The lambda receives the cached JSON object, which may be null when nothing is
            // cached. Text is produced only after a sync has stored a latest temperature and one
            // of the modes is enabled.
            return DeviceCacheUtils.getOnJSONObject(CK_WEATHER, json -> {
                if (json != null && json.has(JSON_KEY_LATEST_TEMPERATURE)) {
                    boolean autoEnabled = json.optBoolean(JSON_KEY_AUTO_ENABLED, Boolean.FALSE);
                    boolean manualEnabled = json.optBoolean(JSON_KEY_MANUAL_ENABLED, Boolean.FALSE);

                    // Computed once from the default locale. The outer branch below tests the same
                    // condition, so inside it the unit always comes before the number, and outside
                    // it the number comes before the unit.
                    boolean isRtl = TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL;

                    if (autoEnabled || manualEnabled) {
                        StringBuilder builder = new StringBuilder();
                        // 阿拉伯语需要做翻转处理，其他语种正常处理
                        if (TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL) {
                            // optBoolean defaults to true here, so Celsius is assumed when no unit
                            // was ever saved.
                            if (json.optBoolean(JSON_KEY_CELSIUS_UNIT, true)) {
                                if (isRtl) {
                                    builder.append(Scaffold.getContext().getString(R.string.measure_unit_temperature_centigrade));
                                    builder.append(json.optInt(JSON_KEY_LATEST_TEMPERATURE, 0));
                                } else {
                                    builder.append(json.optInt(JSON_KEY_LATEST_TEMPERATURE, 0));
                                    builder.append(Scaffold.getContext().getString(R.string.measure_unit_temperature_centigrade));
                                }
                            } else {
                                if (isRtl) {
                                    builder.append(Scaffold.getContext().getString(R.string.measure_unit_temperature_fahrenheit));
                                    // Fahrenheit is derived from the cached Celsius value and
                                    // truncated toward zero by the int cast. For example, 25 gives
                                    // 77.0, shown as 77, and -3 gives 26.6, shown as 26.
                                    builder.append((int) (json.optInt(JSON_KEY_LATEST_TEMPERATURE, 0) * 1.8 + 32));
                                } else {
                                    builder.append((int) (json.optInt(JSON_KEY_LATEST_TEMPERATURE, 0) * 1.8 + 32));
                                    builder.append(Scaffold.getContext().getString(R.string.measure_unit_temperature_fahrenheit));
                                }
                            }

                            builder.append(" ");
                            // Auto mode wins when both flags are set. An auto city that was never
                            // saved shows as an empty string, while manual mode without a saved
                            // name falls back to the localized default city name.
                            if (autoEnabled) {
                                builder.append(json.optString(JSON_KEY_AUTO_CITY_NAME, ""));
                            } else if (manualEnabled) {
                                if (json.has(JSON_KEY_MANUAL_CITY_NAME)) {
                                    builder.append(json.optString(JSON_KEY_MANUAL_CITY_NAME, ""));
                                } else {
                                    builder.append(ResourceUtils.getString(R.string.city_name_beijing));
                                }
                            }
                            ;
                        } else {
                            // Same city selection as the right-to-left branch, but here the city
                            // is written before the temperature.
                            if (autoEnabled) {
                                builder.append(json.optString(JSON_KEY_AUTO_CITY_NAME, ""));
                            } else if (manualEnabled) {
                                if (json.has(JSON_KEY_MANUAL_CITY_NAME)) {
                                    builder.append(json.optString(JSON_KEY_MANUAL_CITY_NAME, ""));
                                } else {
                                    builder.append(ResourceUtils.getString(R.string.city_name_beijing));
                                }
                            }
                            builder.append(" ");

                            if (json.optBoolean(JSON_KEY_CELSIUS_UNIT, true)) {
                                if (isRtl) {
                                    builder.append(Scaffold.getContext().getString(R.string.measure_unit_temperature_centigrade));
                                    builder.append(json.optInt(JSON_KEY_LATEST_TEMPERATURE, 0));
                                } else {
                                    builder.append(json.optInt(JSON_KEY_LATEST_TEMPERATURE, 0));
                                    builder.append(Scaffold.getContext().getString(R.string.measure_unit_temperature_centigrade));
                                }
                            } else {
                                if (isRtl) {
                                    builder.append(Scaffold.getContext().getString(R.string.measure_unit_temperature_fahrenheit));
                                    builder.append((int) (json.optInt(JSON_KEY_LATEST_TEMPERATURE, 0) * 1.8 + 32));
                                } else {
                                    builder.append((int) (json.optInt(JSON_KEY_LATEST_TEMPERATURE, 0) * 1.8 + 32));
                                    builder.append(Scaffold.getContext().getString(R.string.measure_unit_temperature_fahrenheit));
                                }
                            }
                        }

                        return builder.toString();
                    }
                }
                // Null covers four cases: no cache, no cached temperature yet, a null JSON object,
                // or neither mode enabled.
                return null;
            });
        } catch (Exception e) {
            // Any failure while reading or parsing the cache is logged and reported the same way
            // as missing data.
            DeviceLogger.info("【天气】最新缓存天气数据查询异常", e);
            return null;
        }
    }

    /**
     * 获取最缓存天气数据（运动模式）
     *
     * @return 天气数据：first 天气类型，second 天气温度
     */
    public static Pair<Integer, String> getLatestWeatherForWorkouts() {
        try {
            // Type and temperature are filled independently, so either half of the pair can be
            // null. Unlike getLatestWeather, this ignores the mode flags and layout direction,
            // leaves out the city, and always puts the unit after the number.
            return DeviceCacheUtils.getOnJSONObject(CK_WEATHER, json -> {
                Integer type = null;
                String temperature = null;
                if (json != null && json.has(JSON_KEY_LATEST_WEATHER_TYPE)) type = json.optInt(JSON_KEY_LATEST_WEATHER_TYPE, 0);
                if (json != null && json.has(JSON_KEY_LATEST_TEMPERATURE)) {
                    StringBuilder builder = new StringBuilder();
                    if (json.optBoolean(JSON_KEY_CELSIUS_UNIT, true)) {
                        builder.append(json.optInt(JSON_KEY_LATEST_TEMPERATURE, 0));
                        builder.append(Scaffold.getContext().getString(R.string.measure_unit_temperature_centigrade));
                    } else {
                        // Same truncating conversion as the display text; for example, 30 Celsius
                        // becomes 86.
                        builder.append((int) (json.optInt(JSON_KEY_LATEST_TEMPERATURE, 0) * 1.8 + 32));
                        builder.append(Scaffold.getContext().getString(R.string.measure_unit_temperature_fahrenheit));
                    }
                    temperature = builder.toString();
                }
                return new Pair<>(type, temperature);
            });
        } catch (Exception e) {
            DeviceLogger.info("【天气】最新缓存天气数据查询异常", e);
            // On error both halves are null, the same result as an empty cache.
            return new Pair<>(null, null);
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // 辅助函数
    ///////////////////////////////////////////////////////////////////////////
    private static List<Weather> fixWeatherData(List<Weather> weathers) {
        // Overwrites today's minimum and maximum with the next entry's values. For example, with
        // today at 18..27 and tomorrow at 15..24, the first entry becomes 15..24 while its current
        // temperature stays unchanged. With zero or one entry the list is untouched. The list is
        // modified in place and the same list is returned, which is why callers can ignore the
        // return value.
        if (weathers.size() > 1) {
            Weather current = weathers.get(0);
            Weather tomorrow = weathers.get(1);

            int temp = tomorrow.getMinimumTemperature();
            current.setMaximumTemperature(tomorrow.getMaximumTemperature());
            current.setMinimumTemperature(temp);
        }
        return weathers;
    }

    /**
     * Casts the cityId field to String, so a non-string value throws and the calling sync reports
     * an error. A null body or a missing field gives null.
     */
    private static String parseCityIdFromResponseBody(Map<String, Object> body) {
        String cityId = null;
        if (body != null) {
            cityId = ((String) body.get("cityId"));
        }
        return cityId;
    }

    /**
     * Same rule for the city field: null when the body or field is missing, and a non-string value
     * throws.
     */
    private static String parseCityNameFromResponseBody(Map<String, Object> body) {
        String cityName = null;
        if (body != null) {
            cityName = ((String) body.get("city"));
        }
        return cityName;
    }

    /**
     * Builds the list sent to the device. Index 0 holds today's full conditions from the top-level
     * fields, and each dailyForecasts item appends an entry with only minimum, maximum and type. A
     * null body gives an empty list, and a missing forecast array gives a list of one.
     */
    private static List<Weather> parseResponseBody(Map<String, Object> body) {
        List<Weather> weathers = new ArrayList<>();
        if (body != null) {
            Weather todayWeather = new Weather();
            todayWeather.setCurrentTemperature(NumberUtils.parseInt(body.get("currentTemperature")));
            todayWeather.setMinimumTemperature(NumberUtils.parseInt(body.get("minimumTemperature")));
            todayWeather.setMaximumTemperature(NumberUtils.parseInt(body.get("maximumTemperature")));
            todayWeather.setHumidity(NumberUtils.parseInt(body.get("humidity")));
            todayWeather.setPressure(NumberUtils.parseInt(body.get("pressure")));
            todayWeather.setWindDirection(NumberUtils.parseInt(body.get("windDirection")));
            todayWeather.setWindSpeed(NumberUtils.parseInt(body.get("windSpeed")));
            // Wind scale is parsed as a float and applied only when present, so an absent value
            // leaves whatever the new Weather holds untouched.
            Float scale = NumberUtils.parseFloat(body.get("windScale"));
            if (scale != null) todayWeather.setWindScale(scale);
            todayWeather.setSendibleTemperature(NumberUtils.parseInt(body.get("sendibleTemperature")));
            todayWeather.setUltravioletIndex(NumberUtils.parseInt(body.get("ultravioletIndex")));
            // Sunrise minutes are read from sunriseMinutes and sunset minutes from sunsetMinute.
            // Each key must match the field name the service returns, or that value is not picked
            // up.
            todayWeather.setSunriseTime(new TimePoint(
                    NumberUtils.parseInt(body.get("sunriseHour")),
                    NumberUtils.parseInteger(body.get("sunriseMinutes"))
            ));
            todayWeather.setSunsetTime(new TimePoint(
                    NumberUtils.parseInt(body.get("sunsetHour")),
                    NumberUtils.parseInteger(body.get("sunsetMinute"))
            ));
            todayWeather.setRainfallProbability(NumberUtils.parseInt(body.get("rainfallProbability")));
            todayWeather.setVisibility(NumberUtils.parseInt(body.get("visibility")));
            todayWeather.setAirQuality(NumberUtils.parseInt(body.get("airQuality")));
            todayWeather.setType(NumberUtils.parseInt(body.get("type")));

            weathers.add(todayWeather);

            // The forecast array is cast unchecked to a list of maps, so a payload of another
            // shape throws once the loop reads its items.
            List<Map<String, Object>> dailyForecasts = (List<Map<String, Object>>) body.get("dailyForecasts");
            if (dailyForecasts != null) {
                for (Map<String, Object> item : dailyForecasts) {
                    Weather weather = new Weather();
                    weather.setMinimumTemperature(NumberUtils.parseInt(item.get("minTemperature")));
                    weather.setMaximumTemperature(NumberUtils.parseInt(item.get("maxTemperature")));
                    weather.setType(NumberUtils.parseInt(item.get("type")));
                    weathers.add(weather);
                }
            }
        }
        return weathers;
    }

    /**
     * Both helpers read index 0, today's entry, and give null for a null or empty list. Because
     * they read the same entry, the cached temperature and type always describe the same day.
     */
    private static Integer parseLatestTemperature(List<Weather> weathers) {
        return (weathers != null && weathers.size() > 0) ? weathers.get(0).getCurrentTemperature() : null;
    }

    private static Integer parseLatestWeatherType(List<Weather> weathers) {
        return (weathers != null && weathers.size() > 0) ? weathers.get(0).getType() : null;
    }

    ///////////////////////////////////////////////////////////////////////////
    // 自动选择城市
    ///////////////////////////////////////////////////////////////////////////
    public static class AutoManager {

        /**
         * False when nothing is cached, when the flag is absent, or when reading the cache fails.
         */
        public static boolean isEnabled() {
            try {
                return DeviceCacheUtils.getOnJSONObject(CK_WEATHER, json ->
                        (json != null) && json.optBoolean(JSON_KEY_AUTO_ENABLED, Boolean.FALSE));
            } catch (Exception e) {
                DeviceLogger.info("【天气】自动模式状态检查异常", e);
                return false;
            }
        }

        /**
         * Returns the cached auto city or null. Unlike the manual version, there is no default
         * name.
         */
        public static String getCityName() {
            try {
                return DeviceCacheUtils.getOnJSONObject(CK_WEATHER, json ->
                        (json != null) ? json.optString(JSON_KEY_AUTO_CITY_NAME, null) : null
                );
            } catch (Exception e) {
                DeviceLogger.info("【天气】自动模式城市查询异常", e);
                return null;
            }
        }

        /**
         * Syncs before saving the flags. If no coordinates are available or the fetch fails, the
         * previous mode stays in effect and the error reaches the caller.
         */
        public static Completable enable() {
            return Completable.create(emitter -> {
                try {
                    //noinspection ResultOfMethodCallIgnored
                    sync().blockingAwait();
                    // Clears the manual flag in the same write, so only automatic mode is on
                    // afterwards.
                    DeviceCacheUtils.setOnJSONObject(CK_WEATHER, json -> {
                        json.put(JSON_KEY_MANUAL_ENABLED, Boolean.FALSE);
                        json.put(JSON_KEY_AUTO_ENABLED, Boolean.TRUE);
                        return json.toString();
                    });
                    emitter.onComplete();
                } catch (Exception e) {
                    DeviceLogger.info("【天气】自动模式开启异常", e);
                    emitter.onError(e);
                }
            }).subscribeOn(Schedulers.io());
        }

        /**
         * First tries to get a fresh location, but a failure there is only logged. The sync then
         * uses whatever coordinates are cached, so an earlier location fix still works when
         * locating fails now.
         */
        public static Completable sync() {
            return Completable.create(emitter -> {
                try {
                    DeviceLogger.info("【天气 - 同步】开始定位...");
                    try {
                        GeoPoint geoPoint = LocationUtils.requestCurrentLocation().blockingGet();
                        DeviceLogger.info("【天气 - 同步】定位成功：" + geoPoint);

                        // 定位成功后保存至缓存
                        DeviceCacheUtils.setOnJSONObject(CK_WEATHER, json -> {
                            json.put(JSON_KEY_AUTO_CITY_LONGITUDE, geoPoint.getLongitude());
                            json.put(JSON_KEY_AUTO_CITY_LATITUDE, geoPoint.getLatitude());
                            return json.toString();
                        });
                        DeviceLogger.info("【天气 - 同步】定位结果已保存");
                    } catch (Exception e) {
                        DeviceLogger.info("【天气 - 同步】定位失败", e);
                    }

                    // 同步前获取温度单位
                    boolean isCelsius = UnitManager.isCelsiusUnit();
                    DeviceLogger.info("【天气 - 同步】获取保存的温度单位：" + isCelsius);
                    // Coordinates count only when both keys are present. The -1 defaults are never
                    // returned, because a missing key makes the lambda return null instead.
                    Pair<Double, Double> location = DeviceCacheUtils.getOnJSONObject(CK_WEATHER, json -> {
                        if (json != null) {
                            double longitude = json.optDouble(JSON_KEY_AUTO_CITY_LONGITUDE, -1);
                            double latitude = json.optDouble(JSON_KEY_AUTO_CITY_LATITUDE, -1);
                            if (json.has(JSON_KEY_AUTO_CITY_LONGITUDE) && json.has(JSON_KEY_AUTO_CITY_LATITUDE)) {
                                return new Pair<>(longitude, latitude);
                            } else {
                                return null;
                            }
                        } else {
                            return null;
                        }
                    });
                    DeviceLogger.info("【天气 - 同步】获取保存的位置信息：" + location);

                    // 如果有保存的定位信息，那么对数据进行同步
                    if (location != null) {
                        //noinspection ResultOfMethodCallIgnored
                        _sync(isCelsius, location.first, location.second).blockingAwait();
                        emitter.onComplete();
                    } else {
                        // With no coordinates at all, the sync fails with an exception carrying
                        // the locate-failure string resource.
                        throw new StringResProviderException("Location not found", R.string.device_ui_module_weather_locate_failure);
                    }
                } catch (Exception e) {
                    DeviceLogger.info("【天气 - 同步】失败", e);
                    emitter.onError(e);
                }
            }).subscribeOn(Schedulers.io());
        }

        /**
         * After fetching by coordinate, the steps run in this order: store the unit on the device
         * and in the cache, adjust today's range, send city and forecast to the device, then cache
         * the results. Caching comes last, so a failed send leaves the previous latest readings
         * and city in place.
         */
        private static Completable _sync(boolean isCelsius, double longitude, double latitude) {
            return Completable.create(emitter -> {
                try {
                    DeviceLogger.info("【天气 - 同步】开始获取天气信息...");
                    Map<String, Object> requestBody = WeatherRemote.queryByCoordinateRequestBody(longitude, latitude, ResourceUtils.getString(R.string.language));
                    DeviceLogger.info("【天气 - 同步】服务器接口请求参数：" + requestBody);
                    WeatherRemote weatherRemote = RetrofitClient.retrofit().create(WeatherRemote.class);
                    // retry(2) resubscribes at most twice after an error, so up to three requests
                    // are made before the error reaches the emitter.
                    RemoteResponse remoteResponse = weatherRemote.queryByCoordinate(requestBody)
                            .retry(2)
                            .blockingGet();
                    DeviceLogger.info("【天气 - 同步】服务器接口响应：" + remoteResponse);

                    // A response that is not ok becomes a RemoteResponseException carrying that
                    // response.
                    if (remoteResponse.isOk()) {
                        // The data object is cast to a map for each parser. A null payload is
                        // tolerated and yields nulls and an empty list, but a non-map payload
                        // throws here.
                        String cityId = parseCityIdFromResponseBody((Map<String, Object>) remoteResponse.getData());
                        String cityName = parseCityNameFromResponseBody((Map<String, Object>) remoteResponse.getData());
                        List<Weather> weathers = parseResponseBody((Map<String, Object>) remoteResponse.getData());

                        // 设置温度单位，并保存至本地缓存
                        DeviceLogger.info("【天气 - 同步】设置温度单位：" + isCelsius);
                        //noinspection ResultOfMethodCallIgnored
                        UnitManager.setCelsiusUnit(isCelsius).blockingAwait();

                        // The log string is built before fixWeatherData runs, so the log shows the
                        // range as received, while the device gets the adjusted one.
                        DeviceLogger.info("【天气 - 同步】发送天气信息到设备：city = " + cityName + ", weathers = " + weathers);
                        //noinspection ResultOfMethodCallIgnored
                        fixWeatherData(weathers);
                        DeviceSDKProxy.setWeather(cityName, weathers).blockingAwait();

                        // 将所有相关数据保存至本地缓存中
                        DeviceLogger.info("【天气 - 同步】保存天气数据到缓存");
                        // The coordinates are written again, so the cache holds the ones this
                        // forecast was actually fetched for.
                        DeviceCacheUtils.setOnJSONObject(CK_WEATHER, json -> {
                            json.put(JSON_KEY_AUTO_CITY_NAME, cityName);
                            json.put(JSON_KEY_AUTO_CITY_LONGITUDE, longitude);
                            json.put(JSON_KEY_AUTO_CITY_LATITUDE, latitude);
                            json.put(JSON_KEY_LATEST_TEMPERATURE, parseLatestTemperature(weathers));
                            json.put(JSON_KEY_LATEST_WEATHER_TYPE, parseLatestWeatherType(weathers));
                            // The automatic result also seeds the manual city, but only when the
                            // service returned both id and name and the JSON reports both manual
                            // entries as null. An existing manual choice therefore keeps its
                            // value, and a later manual sync uses this city instead of the
                            // default.
                            if (cityId != null && cityName != null) {
                                if (json.isNull(JSON_KEY_MANUAL_CITY_ID) && json.isNull(JSON_KEY_MANUAL_CITY_NAME)) {
                                    json.put(JSON_KEY_MANUAL_CITY_ID, cityId);
                                    json.put(JSON_KEY_MANUAL_CITY_NAME, cityName);
                                }
                            }
                            return json.toString();
                        });
                        DeviceLogger.info("【天气 - 同步】天气数据已保存");
                    } else {
                        throw new RemoteResponseException(remoteResponse);
                    }
                    emitter.onComplete();
                } catch (Exception e) {
                    // Errors pass on without logging here; the only caller, sync, logs them.
                    emitter.onError(e);
                }
            }).subscribeOn(Schedulers.io());
        }

    }

    ///////////////////////////////////////////////////////////////////////////
    // 手动选择城市
    ///////////////////////////////////////////////////////////////////////////
    public static class ManualManager {

        /**
         * City id that sync uses, with the localized default city name, when no manual city is
         * cached.
         */
        private static final String CITY_ID_BEIJING = "101010100";

        /**
         * False when nothing is cached, when the flag is absent, or when reading the cache fails.
         */
        public static boolean isEnabled() {
            try {
                return DeviceCacheUtils.getOnJSONObject(CK_WEATHER, json ->
                        (json != null) && json.optBoolean(JSON_KEY_MANUAL_ENABLED, Boolean.FALSE));
            } catch (Exception e) {
                DeviceLogger.info("【天气】手动模式状态检查异常", e);
                return false;
            }
        }

        /**
         * Falls back to the localized default city name when no manual name is cached, but returns
         * null if reading the cache fails.
         */
        public static String getCityName() {
            try {
                String name = DeviceCacheUtils.getOnJSONObject(CK_WEATHER, json ->
                        (json != null) ? json.optString(JSON_KEY_MANUAL_CITY_NAME, null) : null
                );
                return (name != null) ? name : ResourceUtils.getString(R.string.city_name_beijing);
            } catch (Exception e) {
                DeviceLogger.info("【天气】手动模式城市查询异常", e);
                return null;
            }
        }

        /**
         * With both id and name given, fetches that city first and stores it only after the fetch
         * succeeds. With either one missing, it re-syncs the cached or default city instead. The
         * mode flags are switched last, so any failure leaves the previous mode in effect.
         */
        public static Completable enable(String cityId, String cityName) {
            return Completable.create(emitter -> {
                try {
                    if (cityId != null && cityName != null) {
                        //noinspection ResultOfMethodCallIgnored
                        _sync(UnitManager.isCelsiusUnit(), cityId, cityName).blockingAwait();
                        DeviceCacheUtils.setOnJSONObject(CK_WEATHER, json -> {
                            json.put(JSON_KEY_MANUAL_CITY_ID, cityId);
                            json.put(JSON_KEY_MANUAL_CITY_NAME, cityName);
                            return json.toString();
                        });
                    } else {
                        //noinspection ResultOfMethodCallIgnored
                        sync().blockingAwait();
                    }
                    // Clears the auto flag in the same write, mirroring AutoManager.enable.
                    DeviceCacheUtils.setOnJSONObject(CK_WEATHER, json -> {
                        json.put(JSON_KEY_AUTO_ENABLED, Boolean.FALSE);
                        json.put(JSON_KEY_MANUAL_ENABLED, Boolean.TRUE);
                        return json.toString();
                    });
                    emitter.onComplete();
                } catch (Exception e) {
                    DeviceLogger.info("【天气】手动模式开启异常", e);
                    emitter.onError(e);
                }
            }).subscribeOn(Schedulers.io());
        }

        /**
         * Uses the cached city only when both id and name are present; otherwise it falls back to
         * the default id and the localized default name. The default city is not written to the
         * cache, so later syncs keep falling back until enable stores a city.
         */
        public static Completable sync() {
            return Completable.create(emitter -> {
                try {
                    // 同步前获取温度单位，然后进行数据同步
                    boolean isCelsius = UnitManager.isCelsiusUnit();
                    DeviceLogger.info("【天气 - 同步】获取保存的温度单位：" + isCelsius);
                    Pair<String, String> cityInfo = DeviceCacheUtils.getOnJSONObject(CK_WEATHER, json -> {
                        if (json != null) {
                            String cityId = json.optString(JSON_KEY_MANUAL_CITY_ID, null);
                            String cityName = json.optString(JSON_KEY_MANUAL_CITY_NAME, null);
                            if (cityId != null && cityName != null) {
                                return new Pair<>(cityId, cityName);
                            }
                        }
                        return null;
                    });
                    DeviceLogger.info("【天气 - 同步】获取保存的位置信息：" + cityInfo);
                    if (cityInfo != null) {
                        //noinspection ResultOfMethodCallIgnored
                        _sync(isCelsius, cityInfo.first, cityInfo.second).blockingAwait();
                    } else {
                        DeviceLogger.info("【天气 - 同步】使用默认城市同步天气");
                        //noinspection ResultOfMethodCallIgnored
                        _sync(isCelsius, CITY_ID_BEIJING, ResourceUtils.getString(R.string.city_name_beijing)).blockingAwait();
                    }
                    emitter.onComplete();
                } catch (Exception e) {
                    DeviceLogger.info("【天气 - 同步】失败", e);
                    emitter.onError(e);
                }
            }).subscribeOn(Schedulers.io());
        }

        /**
         * Same order of steps as the automatic version, but the request is made by city id,
         * language and the server environment's customer code. Only the latest temperature and
         * type are cached here; storing the city id and name is left to the caller.
         */
        private static Completable _sync(boolean isCelsius, String _cityId, String _cityName) {
            return Completable.create(emitter -> {
                try {
                    DeviceLogger.info("【天气 - 同步】开始获取天气信息...");
                    String cityId = _cityId;
                    String language = ResourceUtils.getString(R.string.language);
                    DeviceLogger.info("【天气 - 同步】服务器接口请求参数：" + "cityId = " + cityId + ", language = " + language);
                    WeatherRemote weatherRemote = RetrofitClient.retrofit().create(WeatherRemote.class);
                    // The localized language string is passed for two of the four parameters.
                    RemoteResponse remoteResponse = weatherRemote.queryByCity(
                            cityId,
                            language,
                            Environment.server().customer_code,
                            ResourceUtils.getString(R.string.language)
                    ).retry(2)
                            .blockingGet();
                    DeviceLogger.info("【天气 - 同步】服务器接口响应：" + remoteResponse);

                    if (remoteResponse.isOk()) {
                        List<Weather> weathers = parseResponseBody((Map<String, Object>) remoteResponse.getData());

                        // 设置温度单位，并保存至本地缓存
                        DeviceLogger.info("【天气 - 同步】设置温度单位：" + isCelsius);
                        //noinspection ResultOfMethodCallIgnored
                        UnitManager.setCelsiusUnit(isCelsius).blockingAwait();
                        // Logged before fixWeatherData runs, so the log shows the unadjusted
                        // range.
                        DeviceLogger.info("【天气 - 同步】发送天气信息到设备：cityName = " + _cityName + ", weathers = " + weathers);
                        //noinspection ResultOfMethodCallIgnored
                        fixWeatherData(weathers);
                        // The device receives the city name supplied by the caller, not a name
                        // taken from the response.
                        DeviceSDKProxy.setWeather(_cityName, weathers).blockingAwait();

                        // 将所有相关数据保存至本地缓存中
                        DeviceLogger.info("【天气 - 同步】保存天气数据到缓存");
                        DeviceCacheUtils.setOnJSONObject(CK_WEATHER, json -> {
                            json.put(JSON_KEY_LATEST_TEMPERATURE, parseLatestTemperature(weathers));
                            json.put(JSON_KEY_LATEST_WEATHER_TYPE, parseLatestWeatherType(weathers));
                            return json.toString();
                        });
                        DeviceLogger.info("【天气 - 同步】同步结果已保存");
                    } else {
                        throw new RemoteResponseException(remoteResponse);
                    }
                    emitter.onComplete();
                } catch (Exception e) {
                    emitter.onError(e);
                }
            }).subscribeOn(Schedulers.io());
        }

    }

    ///////////////////////////////////////////////////////////////////////////
    // 温度单位设置
    ///////////////////////////////////////////////////////////////////////////
    public static class UnitManager {

        /**
         * Defaults to Celsius when nothing is cached, the key is absent, or reading fails,
         * matching the true default used by the display methods.
         */
        public static boolean isCelsiusUnit() {
            try {
                return DeviceCacheUtils.getOnJSONObject(CK_WEATHER, json ->
                        (json != null) ? json.optBoolean(JSON_KEY_CELSIUS_UNIT, true) : true);
            } catch (Exception e) {
                DeviceLogger.info("【天气】温度单位查询异常", e);
                return true;
            }
        }

        /**
         * Sets the unit on the device first and caches it only after that succeeds, so the cached
         * flag never records a unit the device failed to accept.
         */
        public static Completable setCelsiusUnit(boolean celsius) {
            return Completable.create(emitter -> {
                try {
                    DeviceSDKProxy.setWeatherUnit(celsius ? WeatherUnit.Centigrade : WeatherUnit.Fahrenheit).blockingAwait();
                    DeviceCacheUtils.setOnJSONObject(CK_WEATHER, json -> {
                        json.put(JSON_KEY_CELSIUS_UNIT, celsius);
                        return json.toString();
                    });
                    emitter.onComplete();
                } catch (Exception e) {
                    DeviceLogger.info("【天气】温度单位设置异常[" + celsius + "]", e);
                    emitter.onError(e);
                }
            }).subscribeOn(Schedulers.io());
        }

    }
}
