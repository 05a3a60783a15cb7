/*
 * Keeps the user's chosen GPS workout types in one process-wide instance, held three ways: an
 * in-memory list, a LiveData for observers, and a JSON string in shared preferences whose key
 * includes the user id. The constructor loads the stored list, or six defaults when nothing is
 * stored. setWorkoutType replaces the in-memory copy, posts the new list and then blocks until the
 * preference write, run on the io scheduler, completes.
 */
package com.prisavan.module_interaction.ui.page.workouts;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.prisavan.module_service.bean.User;
import com.prisavan.module_service.core.SecurityContextHolder;
import com.prisavan.module_service.util.DeviceLogger;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WorkoutType;
import com.cydetro.android.scaffold.helper.SPHelper;
import com.cydetro.android.scaffold.support.logger.Logger;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class WorkoutsGpsTypeCache {
    /**
     * Created eagerly when the class is first used, so the constructor's preference read runs on
     * whichever thread first touches the class.
     */
    public static final WorkoutsGpsTypeCache gpsWorkoutsTypeCache = new WorkoutsGpsTypeCache();

    /**
     * Only a prefix: the user id is appended, and with no signed-in user the key ends in "null",
     * because a null Long concatenates as that text.
     */
    public final String CK_WORKOUTS_TYPE = "CK_WORKOUTS_TYPE";

    private Gson gson = new Gson();
    /**
     * getWorkoutType hands out this same list object, so any change a caller makes to it shows up
     * here.
     */
    private List<WorkoutsGpsTypeBean> workoutType = new ArrayList();
    private final MutableLiveData<List<WorkoutsGpsTypeBean>> workoutTypeLiveData = new MutableLiveData<>();

    private SPHelper sp = new SPHelper("workouts_gps_setting_cache_preferences");

    private WorkoutsGpsTypeCache() {
        initCachedWorkoutType();
    }

    public List<WorkoutsGpsTypeBean> getWorkoutType() {
        return workoutType;
    }

    public LiveData<List<WorkoutsGpsTypeBean>> getWorkoutTypeLiveData() {
        return workoutTypeLiveData;
    }

    public void setWorkoutType(List<WorkoutsGpsTypeBean> workoutType1) {
        try {
            workoutType.clear();
            workoutType.addAll(workoutType1);
            // Posts the caller's list object, not the internal copy; postValue is asynchronous, so
            // observers see it on a later main-thread pass.
            workoutTypeLiveData.postValue(workoutType1);
            // blockingAwait holds the calling thread until the io-thread write finishes; a write
            // error is rethrown here and only logged, while memory and LiveData are already
            // updated.
            setCachedWorkoutType(workoutType1).blockingAwait();
        } catch (Exception e) {
            Logger.Companion.error(e);
        }
    }

    public void initCachedWorkoutType() {
        try {
            String value = sp.getString(CK_WORKOUTS_TYPE + getUserId(), "");
            List<WorkoutsGpsTypeBean> workoutType1 = new ArrayList();
            // Nothing stored for this user: seed six defaults, where the first number is group
            // index 0 or 1, which are the outdoor and indoor groups in the ViewModel's group
            // order.
            if (TextUtils.isEmpty(value)) {
                workoutType1.add(new WorkoutsGpsTypeBean(0, WorkoutType.OutdoorRuning, true));
                workoutType1.add(new WorkoutsGpsTypeBean(0, WorkoutType.OutdoorWalking, true));
                workoutType1.add(new WorkoutsGpsTypeBean(0, WorkoutType.CrossCountry, true));
                workoutType1.add(new WorkoutsGpsTypeBean(1, WorkoutType.StrengthTraining, true));
                workoutType1.add(new WorkoutsGpsTypeBean(0, WorkoutType.OutdoorCycling, true));
                workoutType1.add(new WorkoutsGpsTypeBean(1, WorkoutType.Yoga, true));
            } else {
                // Malformed JSON throws into the catch below, which leaves the in-memory list and
                // LiveData as they were.
                workoutType1 = new ArrayList<>((Collection<WorkoutsGpsTypeBean>) gson.fromJson(value, new TypeToken<ArrayList<WorkoutsGpsTypeBean>>() {
                }.getType()));
            }
            workoutType.clear();
            workoutType.addAll(workoutType1);
            workoutTypeLiveData.postValue(workoutType1);
        } catch (Exception e) {
            DeviceLogger.error(null, e);
        }
    }

    public Completable setCachedWorkoutType(List<WorkoutsGpsTypeBean> workoutType) {
        return Completable.create(emitter -> {
            try {
                // A null or empty list is not written, so the previously stored selection remains,
                // but the Completable still completes normally.
                if (workoutType != null && !workoutType.isEmpty()) {
                    String list = gson.toJson(workoutType);
                    sp.putString(CK_WORKOUTS_TYPE + getUserId(), list);
                }
                emitter.onComplete();
            } catch (Exception e) {
                DeviceLogger.error("[WorkoutsGpsTypeCache] setCachedWorkoutType error ", e);
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    private Long getUserId() {
        User user1 = SecurityContextHolder.getUser();
        if (user1 != null) {
            return user1.id;
        }
        return null;
    }
}
