/*
 * Keeps, per logged-in user, which home-screen cards are shown and in what order, stored as a JSON
 * array of name/enabled objects under a preference key suffixed with the user id. getCardTypeList
 * reads that array, drops cards that the user's sex or the device's features rule out, and falls
 * back to a default list when nothing is left. setCardTypeList writes a new list but carries over
 * stored MENSTRUAL, BP and STRESS entries the caller left out, then calls refreshLiveData, which
 * republishes only the enabled types to enabledCardListLiveData.
 */
package com.prisavan.module_interaction.core;

import android.text.TextUtils;
import android.util.Pair;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.prisavan.module_service.bean.User;
import com.prisavan.module_service.core.SecurityContextHolder;
import com.prisavan.module_service.device_manager.DeviceDifferenceManager;
import com.prisavan.module_service.util.JsonArrayIterable;
import com.cydetro.android.scaffold.helper.SPHelper;
import com.cydetro.android.scaffold.support.logger.Logger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ActivityCardManager {
    private static final String SP_KEY = "ActivityCardManager_SP_KEY";

    /**
     * Starts as an empty list, so observers never see null before the first refresh.
     */
    private static final MutableLiveData<List<CardType>> enabledCardListLiveData = new MutableLiveData<>(Collections.<CardType>emptyList());

    /**
     * Re-reads storage on every call, so the returned LiveData reflects the current user and
     * device at the time of the call.
     */
    public static LiveData<List<ActivityCardManager.CardType>> getEnabledCardListLiveData() {
        refreshLiveData();
        return enabledCardListLiveData;
    }

    /**
     * Uses setValue, which LiveData only allows on the main thread, so this method and each of its
     * callers must run there.
     */
    public static void refreshLiveData() {
        try {
            List<Pair<CardType, Boolean>> pairs = getCardTypeList();
            List<CardType> types = new ArrayList<>();
            for (Pair<CardType, Boolean> p : pairs) {
                // Keeps list order and drops disabled cards; e.g. HEART_RATE true, SLEEP false,
                // SPO2 true publishes HEART_RATE, SPO2.
                if (p.second) {
                    types.add(p.first);
                }
            }
            enabledCardListLiveData.setValue(types);
        } catch (Exception e) {
            Logger.Companion.error("【刷新首页卡片】catch error", e);
        }
    }

    /**
     * On any parse or lookup error this logs and returns an empty list, not the default cards.
     */
    public static List<Pair<CardType, Boolean>> getCardTypeList() {
        try {
            User user = SecurityContextHolder.getUser();
            // A missing user counts as not female, so the MENSTRUAL card is hidden when nobody is
            // logged in.
            boolean female = (user != null && User.isFemale(user.info_sex));
            List<Pair<CardType, Boolean>> cardList = new ArrayList<>();
            // TextUtils.isEmpty treats both a missing value (the null default) and an empty string
            // as no saved list.
            String jsonString = SPHelper.Companion.getString(getSpKey(), null);
            if (!TextUtils.isEmpty(jsonString)) {
                JSONArray jsonArray = new JSONArray(jsonString);
                for (JSONObject jsonObject : new JsonArrayIterable(jsonArray)) {
                    Pair<CardType, Boolean> p = fromJsonObject(jsonObject);
                    // MENSTRUAL entries are only skipped in the result; they stay in storage
                    // because this method never writes.
                    if (p.first == CardType.MENSTRUAL && !female) {
                        continue;
                    }
                    // BP and STRESS are kept only when the device reports that feature; every
                    // other type is kept as stored, enabled or not. E.g. stored STRESS true, SLEEP
                    // false on a device without stress yields only SLEEP false.
                    if (DeviceDifferenceManager.hasBloodPressureFeature() && p.first == CardType.BP) {
                        cardList.add(p);
                    } else if (p.first == CardType.BP) {
                        // none
                    } else if (DeviceDifferenceManager.hasStressFeature() && p.first == CardType.STRESS) {
                        cardList.add(p);
                    } else if (p.first == CardType.STRESS) {
                        // none
                    } else {
                        cardList.add(p);
                    }
                }
            }
            // Defaults apply both when nothing is saved and when every saved entry was filtered
            // out; e.g. stored BP true on a device without BP gives HEART_RATE, SLEEP and SPO2
            // enabled, plus STRESS if supported and MENSTRUAL for a female user.
            if (cardList.isEmpty()) {
                cardList.add(new Pair<>(CardType.HEART_RATE, true));
                cardList.add(new Pair<>(CardType.SLEEP, true));
                cardList.add(new Pair<>(CardType.SPO2, true));
                if (DeviceDifferenceManager.hasBloodPressureFeature()) {
                    cardList.add(new Pair<>(CardType.BP, true));
                }
                if (DeviceDifferenceManager.hasStressFeature()) {
                    cardList.add(new Pair<>(CardType.STRESS, true));
                }
                if (female) {
                    cardList.add(new Pair<>(CardType.MENSTRUAL, true));
                }
            }
            return cardList;
        } catch (Exception e) {
            Logger.Companion.error("【读取首页卡片】catch error", e);
        }
        return Collections.emptyList();
    }

    /**
     * Saves cardList in its given order, then appends any MENSTRUAL, BP or STRESS entry the list
     * lacks, so cards hidden by getCardTypeList keep their saved flag across edits.
     */
    public static void setCardTypeList(List<Pair<CardType, Boolean>> cardList) {
        try {
            JSONArray jsonArray = new JSONArray();
            boolean exMenstrual = false;
            boolean hasBp = false;
            boolean hasStress = false;
            for (Pair<CardType, Boolean> p : cardList) {
                if (p.first == CardType.MENSTRUAL) {
                    exMenstrual = true;
                }
                if (p.first == CardType.BP) {
                    hasBp = true;
                }
                if (p.first == CardType.STRESS) {
                    hasStress = true;
                }
                jsonArray.put(toJsonObject(p));
            }
            // For each missing type, the old stored array is re-read and its first matching entry
            // is copied as is; if there is none, the type is added enabled. E.g. saving HEART_RATE
            // true over an old array holding only MENSTRUAL false writes HEART_RATE true,
            // MENSTRUAL false, BP true, STRESS true.
            if (!exMenstrual) {
                boolean contain = false;
                String jsonString = SPHelper.Companion.getString(getSpKey(), null);
                if (!TextUtils.isEmpty(jsonString)) {
                    JSONArray existArray = new JSONArray(jsonString);
                    for (JSONObject jsonObject : new JsonArrayIterable(existArray)) {
                        Pair<CardType, Boolean> p = fromJsonObject(jsonObject);
                        if (p.first == CardType.MENSTRUAL) {
                            contain = true;
                            jsonArray.put(jsonObject);
                            break;
                        }
                    }
                }
                if (!contain) {
                    jsonArray.put(toJsonObject(new Pair<>(CardType.MENSTRUAL, true)));
                }
            }
            if (!hasBp) {
                boolean contain = false;
                String jsonString = SPHelper.Companion.getString(getSpKey(), null);
                if (!TextUtils.isEmpty(jsonString)) {
                    JSONArray existArray = new JSONArray(jsonString);
                    for (JSONObject jsonObject : new JsonArrayIterable(existArray)) {
                        Pair<CardType, Boolean> p = fromJsonObject(jsonObject);
                        if (p.first == CardType.BP) {
                            contain = true;
                            jsonArray.put(jsonObject);
                            break;
                        }
                    }
                }
                if (!contain) {
                    jsonArray.put(toJsonObject(new Pair<>(CardType.BP, true)));
                }
            }
            if (!hasStress) {
                boolean contain = false;
                String jsonString = SPHelper.Companion.getString(getSpKey(), null);
                if (!TextUtils.isEmpty(jsonString)) {
                    JSONArray existArray = new JSONArray(jsonString);
                    for (JSONObject jsonObject : new JsonArrayIterable(existArray)) {
                        Pair<CardType, Boolean> p = fromJsonObject(jsonObject);
                        if (p.first == CardType.STRESS) {
                            contain = true;
                            jsonArray.put(jsonObject);
                            break;
                        }
                    }
                }
                if (!contain) {
                    jsonArray.put(toJsonObject(new Pair<>(CardType.STRESS, true)));
                }
            }
            // Replaces the whole stored array; if building it threw, nothing is written and the
            // old array stays.
            SPHelper.Companion.putString(getSpKey(), jsonArray.toString());
        } catch (Exception e) {
            Logger.Companion.error("【保存首页卡片】catch error", e);
        } finally {
            // Placed in finally so the LiveData is republished even when saving failed; this
            // requires the main thread.
            refreshLiveData();
        }
    }

    /**
     * Suffixes SP_KEY with the user id so each user has separate settings; with no user logged in,
     * the bare SP_KEY is used.
     */
    private static String getSpKey() {
        User user = SecurityContextHolder.getUser();
        return SP_KEY + (user != null ? user.id : "");
    }

    private static JSONObject toJsonObject(Pair<CardType, Boolean> p) throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("name", p.first.name());
        jsonObject.put("enabled", p.second);
        return jsonObject;
    }

    private static Pair<CardType, Boolean> fromJsonObject(JSONObject jsonObject) throws JSONException {
        // valueOf throws for an unknown name, and getString or getBoolean throw for a missing key;
        // either one aborts the whole read in getCardTypeList, which then returns an empty list.
        return new Pair<>(CardType.valueOf(jsonObject.getString("name")), jsonObject.getBoolean("enabled"));
    }

    // 首页卡片类型
    public enum CardType {
        /**
         * Constants are stored by name(), so renaming one makes previously saved arrays fail to
         * parse.
         */
        HEART_RATE,
        SLEEP,
        SPO2,
        BP,
        STRESS,
        MENSTRUAL
    }
}
