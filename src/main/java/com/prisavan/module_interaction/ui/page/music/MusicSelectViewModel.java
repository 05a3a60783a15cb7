/*
 * Holds the display flags and state LiveData for the music selection page, and saves a chosen list
 * of MusicBean under the CK_MUSIC_APPS cache key as a Gson JSON string.
 */
package com.prisavan.module_interaction.ui.page.music;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.prisavan.module_interaction.scaffold.MyBaseViewModel;
import com.prisavan.module_interaction.scaffold.ProcessUiState;
import com.prisavan.module_service.device_manager.DeviceManager;
import com.prisavan.module_service.util.DeviceCacheUtils;

import java.util.ArrayList;

public class MusicSelectViewModel extends MyBaseViewModel {

    public final ObservableBoolean showComplete = new ObservableBoolean(false);
    public final ObservableBoolean showEdit = new ObservableBoolean(false);
    public final ObservableBoolean showDelete = new ObservableBoolean(false);

    public final MutableLiveData<ProcessUiState<?>> installState = new MutableLiveData<>();
    public final MutableLiveData<ProcessUiState<?>> state = new MutableLiveData<>();
    public Gson gson = new Gson();
    public MusicSelectViewModel(@NonNull Application application) {
        super(application);
    }

    public void saveMusicLocal(ArrayList<MusicBean> selectList){
        try {
            // The callback ignores the array it is given and returns selectList serialized whole;
            // an exception from the cache call is caught and dropped without touching state or any
            // flag.
            DeviceCacheUtils.setOnJSONArray(DeviceManager.CK_MUSIC_APPS,array -> {
                return gson.toJson(selectList);
            });
        } catch (Exception e){

        }
    }

}
