/*
 * Reads the time-zone list from the timezones.json asset, parses it once and caches it in a static
 * field. Lookups index into the array for the current language. Each entry has identify and name
 * strings. Positions are 0-based, ids 1-based.
 */
package com.prisavan.module_service.util;

import com.prisavan.module_service.R;
import com.cydetro.android.scaffold.app.Scaffold;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Objects;

import me.goldze.mvvmhabit.base.BaseApplication;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TimeZoneJsonUtils {
  public final static String KEY_IDENTIFY = "identify";
  public final static String KEY_NAME = "name";

  private static JSONObject timeZoneJson;

  public static JSONObject timeZoneJson() throws IOException, JSONException {
    // The second check under the class lock keeps the file loaded once; if reading or parsing
    // throws, the field stays null and the next call retries.
    if (timeZoneJson == null) {
      synchronized (TimeZoneJsonUtils.class) {
        if (timeZoneJson == null) {
          try (InputStream in = BaseApplication.getInstance().getAssets().open("timezones.json")) {
            timeZoneJson = new JSONObject(StreamUtils.copyToString(in, StandardCharsets.UTF_8));
          }
        }
      }
    }
    return timeZoneJson;
  }

  public static JSONArray localTimeZoneJsonArray() throws IOException, JSONException {
    // The top-level key is a language string resource, so each locale reads its own array.
    return timeZoneJson().getJSONArray(Scaffold.getContext().getString(R.string.base_time_zone_json_language));
  }

  public static JSONObject localTimeZoneJsonObject(int position) throws IOException, JSONException {
    return localTimeZoneJsonArray().getJSONObject(position);
  }

  public static String localTimeZoneName(int position) throws IOException, JSONException {
    return localTimeZoneJsonObject(position).getString(KEY_NAME);
  }

  public static String localTimeZoneIdentify(int position) throws IOException, JSONException {
    return localTimeZoneJsonObject(position).getString(KEY_IDENTIFY);
  }

  /**
   * Both identify and name must match; returns the position, or -1 if no entry matches.
   */
  public static int findIndexByIdentify(String identify, String name) throws IOException, JSONException {
    JSONArray timeZoneJsonArray = localTimeZoneJsonArray();
    for (int j = 0, len = timeZoneJsonArray.length(); j < len; j++) {
      if (Objects.equals(timeZoneJsonArray.getJSONObject(j).getString(KEY_IDENTIFY), identify) && Objects.equals(timeZoneJsonArray.getJSONObject(j).getString(KEY_NAME), name)) {
        return j;
      }
    }
    return -1;
  }

  /**
   * Id 1 maps to position 0.
   */
  public static int idToIndex(int id) {
    return id - 1;
  }

  public static int indexToId(int index) {
    return index + 1;
  }

}
