/*
 * Shows the current weather in this fragment. On start it repeatedly runs a location-based weather
 * query on the IO dispatcher, then switches to the main thread to set an icon and a temperature
 * string. onViewCreated must bind both views before refreshData runs. requestWeather returns true
 * only after data was applied to the views, and false on any failure, so the loop in onStart
 * pauses and tries again. refreshData picks an icon from a numeric type code and shows the
 * temperature in Celsius or Fahrenheit, depending on a cached device config.
 */
package com.prisavan.module_interaction.ui.widget

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.prisavan.module_interaction.R
import com.prisavan.module_service.core.http.RemoteResponseException
import com.prisavan.module_service.core.http.RetrofitClient
import com.prisavan.module_service.dao.remote.WeatherRemote
import com.prisavan.module_service.device_manager.DeviceWeatherManager
import com.prisavan.module_service.util.DeviceCacheUtils
import com.prisavan.module_service.util.LocationUtils
import com.prisavan.module_service.util.NumberUtils
import com.prisavan.module_service.util.ResourceUtils
import com.cydetro.android.scaffold.support.logger.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WeatherFragment : Fragment(R.layout.fragment_weather) {

    private lateinit var iconView: ImageView
    private lateinit var valueView: TextView

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        iconView = view.findViewById(R.id.icon_view)
        valueView = view.findViewById(R.id.value_view)
    }

    override fun onStart() {
        super.onStart()
        // The loop runs for i from 0 to 10 inclusive, so it makes up to eleven attempts with a
        // 3-second pause after each failure. Each onStart launches a new loop in lifecycleScope.
        lifecycleScope.launch {
            for (i in 0..10) {
                if (requestWeather()) {
                    Logger.info("【WeatherFragment】 请求天气成功：$i")
                    break
                }
                delay(3000)
            }
        }
    }

    /**
     * 更新天气状态
     */
    private suspend fun requestWeather(): Boolean {
        return withContext(Dispatchers.IO) {
            try {
                // blockingGet holds the IO thread until a location arrives or an error is thrown,
                // and any error goes to the catch below.
                val location = LocationUtils.fastLocate().blockingGet()
                val language = ResourceUtils.getString(R.string.language)
                val remote = RetrofitClient.retrofit().create(WeatherRemote::class.java)
                val response = remote.queryByCoordinate(
                    WeatherRemote.queryByCoordinateRequestBody(
                        location.longitude,
                        location.latitude,
                        language
                    )
                ).blockingGet()
                // A failed response is turned into an exception, so it is logged in the catch
                // block and also yields false.
                if (!response.isOk) {
                    throw RemoteResponseException(response)
                }
                // Missing data returns false without logging anything, and onStart still retries.
                val data = response.data ?: return@withContext false
                val type = NumberUtils.parseInt(data.get("type"))
                val temperature = NumberUtils.parseInt(data.get("currentTemperature"))
                // refreshData touches views and requireContext, so it must run on the main thread.
                withContext(Dispatchers.Main) {
                    refreshData(type, temperature)
                }
                true
            } catch (e: Exception) {
                Logger.error("【WeatherFragment】 请求天气失败", e)
                false
            }
        }
    }

    /**
     * 更新数据
     */
    fun refreshData(type: Int, temperature: Int) {
        // Any code not listed here, for example 7, 8 or 12, shows the not-available icon.
        when (type) { // 根据天气类型选择图标
            0 -> iconView.setImageResource(R.drawable.weather_icon_tornado)
            1, 2 -> iconView.setImageResource(R.drawable.weather_icon_hurricane)
            3 -> iconView.setImageResource(R.drawable.weather_icon_thunderstorms)
            4 -> iconView.setImageResource(R.drawable.weather_icon_thundershowers)
            5, 14 -> iconView.setImageResource(R.drawable.weather_icon_sleet)
            6 -> iconView.setImageResource(R.drawable.weather_icon_mixed_rain_and_snow)
            9, 10, 39, 40 -> iconView.setImageResource(R.drawable.weather_icon_showers)
            11 -> iconView.setImageResource(R.drawable.weather_icon_drizzle)
            13, 16, 41 -> iconView.setImageResource(R.drawable.weather_icon_snow)
            19, 20, 21 -> iconView.setImageResource(R.drawable.weather_icon_foggy)
            25 -> iconView.setImageResource(R.drawable.weather_icon_blowing_snow)
            26 -> iconView.setImageResource(R.drawable.weather_icon_coulds)
            30 -> iconView.setImageResource(R.drawable.weather_icon_party_could_day)
            31 -> iconView.setImageResource(R.drawable.weather_icon_clean)
            32 -> iconView.setImageResource(R.drawable.weather_icon_suuny)
            34 -> iconView.setImageResource(R.drawable.weather_icon_snow_showers)
            36 -> iconView.setImageResource(R.drawable.weather_icon_hot)
            else -> iconView.setImageResource(R.drawable.weather_icon_not_available)
        }
        // The lambda fills this buffer as a side effect. Its return value is ignored, and the text
        // is read from the buffer once getOnJSONObject returns.
        val resultBuffer = StringBuilder()
        try {
            DeviceCacheUtils.getOnJSONObject(DeviceWeatherManager.CK_WEATHER, {
                val config = it
                if (config != null) {
                    // A missing celsiusUnit key defaults to true, so Celsius is used unless the
                    // config says false.
                    if (config.optBoolean("celsiusUnit", true)) {
                        resultBuffer.append(temperature)
                        resultBuffer.append(requireContext().getString(R.string.measure_unit_temperature_centigrade))
                    } else {
                        // The result is truncated toward zero: 21 gives 69.8, shown as 69, and -18
                        // gives -0.4, shown as 0.
                        resultBuffer.append((temperature * 1.8 + 32).toInt())
                        resultBuffer.append(requireContext().getString(R.string.measure_unit_temperature_fahrenheit))
                    }
                } else {
                    resultBuffer.append(temperature)
                    resultBuffer.append(requireContext().getString(R.string.measure_unit_temperature_centigrade))
                }
                resultBuffer
            })
        } catch (ignore: Exception) {
            // If the cache lookup throws, the raw value is shown in Celsius.
            resultBuffer.append(temperature)
            resultBuffer.append(requireContext().getString(R.string.measure_unit_temperature_centigrade))
        }
        valueView.text = resultBuffer
    }

}
