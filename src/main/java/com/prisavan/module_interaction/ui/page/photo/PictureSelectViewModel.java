/*
 * Holds the state for a picture selection page and persists picked pictures as JSON in the device
 * cache under DeviceManager.CK_PICTURE_URI. saveMusicLocal writes a list through
 * DeviceCacheUtils.setOnJSONArray, while getData and getDataObservable read it back through
 * getOnJSONArray and Gson. The observable path also drops entries whose file no longer exists and
 * clears their checked flag, so the page starts with nothing selected. pictureBeans and
 * itemBinding feed a data-bound list whose rows reach this model through the vm variable.
 */
package com.prisavan.module_interaction.ui.page.photo;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.scaffold.MyBaseViewModel;
import com.prisavan.module_interaction.scaffold.ProcessUiState;
import com.prisavan.module_interaction.util.FileUtils;
import com.prisavan.module_service.core.MyObservableArrayList;
import com.prisavan.module_service.device_manager.DeviceManager;
import com.prisavan.module_service.util.CheckDoubleClick;
import com.prisavan.module_service.util.DeviceCacheUtils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class PictureSelectViewModel extends MyBaseViewModel {


    public PictureSelectViewModel(@NonNull Application application) {
        super(application);
    }
    public final ObservableBoolean showComplete = new ObservableBoolean(false);
    public final ObservableBoolean showEdit = new ObservableBoolean(false);
    public final ObservableBoolean showDelete = new ObservableBoolean(false);

    public final MutableLiveData<ProcessUiState<?>> installState = new MutableLiveData<>();
    public final MutableLiveData<ProcessUiState<?>> state = new MutableLiveData<>();
    public Gson gson = new Gson();

    /**
     * Each row binds its PictureBean to the item variable and this view model to vm, which is how
     * the layout can call editClick.
     */
    public final ItemBinding<PictureBean> itemBinding = ItemBinding.<PictureBean>of(BR.item, R.layout.view_picture_select_item)
            .bindExtra(BR.vm, this);

    public void saveMusicLocal(ArrayList<PictureBean> selectMusicList){
        try {
            // The lambda ignores its jsonArray argument and returns the whole list serialized by
            // Gson.
            DeviceCacheUtils.setOnJSONArray(DeviceManager.CK_PICTURE_URI,jsonArray -> gson.toJson(selectMusicList));
        }
        catch (Exception e){

        }
    }
    public MyObservableArrayList<PictureBean> pictureBeans = new MyObservableArrayList<>();



    public void editClick(PictureBean photoFileBean) {
        // Taps that CheckDoubleClick reports as a fast repeat are ignored, so a double tap does
        // not toggle twice and end unchanged.
        if (!CheckDoubleClick.isFastDoubleClick()) {
            photoFileBean.setChecked(!photoFileBean.isChecked());
        }
    }

    public ArrayList<PictureBean> getData(){
        ArrayList<PictureBean> arrayList = new ArrayList<>();
        ArrayList<PictureBean> pictureBeans;
        try {
            Gson gson = new Gson();
            pictureBeans = DeviceCacheUtils.getOnJSONArray(DeviceManager.CK_PICTURE_URI, jsonArray -> gson.fromJson(jsonArray.toString(), new TypeToken<List<PictureBean>>() {
            }.getType()));
        } catch (Exception e) {
            // Any read or parse failure propagates to the caller as an unchecked exception instead
            // of an empty list.
            throw new RuntimeException(e);
        }
        // Copies into a fresh ArrayList so the caller owns the returned list.
        arrayList.addAll(pictureBeans);
        return arrayList;
    }

    public Observable<ArrayList<PictureBean>> getDataObservable(){
        return  Observable.create(emitters->{
            try {
                Gson gson = new Gson();
                ArrayList<PictureBean> pictureBeans = DeviceCacheUtils.getOnJSONArray(DeviceManager.CK_PICTURE_URI, jsonArray -> gson.fromJson(jsonArray.toString(), new TypeToken<ArrayList<PictureBean>>() {
                }.getType()));
                ArrayList<PictureBean> arrayList = new ArrayList<>();
                if (pictureBeans != null) {
                    for(PictureBean pictureBean:pictureBeans){
                        // Keeps only entries whose file still exists; e.g. three stored pictures
                        // with one file deleted emit a list of two, all unchecked.
                        if (FileUtils.isFileExists(pictureBean.getFilePath())) {
                            pictureBean.setChecked(false);
                            arrayList.add(pictureBean);
                        }
                    }
                    emitters.onNext(arrayList);
                    emitters.onComplete();
                }
                else {
                    emitters.onNext(new ArrayList<>());
                    emitters.onComplete();
                }
            } catch (Exception e) {
                // On an exception the subscriber still receives an empty list.
                emitters.onNext(new ArrayList<>());
            }
        });

    }

}
