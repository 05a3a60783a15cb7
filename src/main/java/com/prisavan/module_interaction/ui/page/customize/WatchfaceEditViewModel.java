/*
 * Holds the editor's display flags, the target watch-face size and a state channel that the view
 * observes for "use" and "finish". initWatchArr turns an array of drawable resource ids into
 * SelectItem rows. The row at index select gets a selected background and a true checked flag, and
 * type picks which background pair is used.
 */
package com.prisavan.module_interaction.ui.page.customize;

import android.app.Application;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.MutableLiveData;

import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.scaffold.MyBaseViewModel;
import com.prisavan.module_interaction.util.DeviceWatchfaceUtil;
import com.prisavan.module_service.util.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

public class WatchfaceEditViewModel extends MyBaseViewModel {
    public final ObservableBoolean showDeleteBg = new ObservableBoolean(false);//是否显示选中背景
    public final ObservableBoolean isMove = new ObservableBoolean(false);//是否显示跳动动画
    public final ObservableBoolean isEditable = new ObservableBoolean(true);//是否开始编辑
    public final ObservableInt watchfaceId = new ObservableInt(-1);
    public final MutableLiveData<ViewModelState> state = new MutableLiveData<>();
    public int watchWidth;
    public int watchHeight;



    public WatchfaceEditViewModel(@NonNull Application application) {
        super(application);
        // A true check gives a 454×454 size and any other result gives 368×448. The wallpaper crop
        // settings request the same two output sizes.
        if (DeviceWatchfaceUtil.getHA02()) {
            watchWidth = 454;
            watchHeight = 454;
        } else {
            watchWidth = 368;
            watchHeight = 448;
        }
    }

    public void onUse() {
        state.setValue(ViewModelState.use);
    }

    public void finishActivity() {
        state.setValue(ViewModelState.finish);
    }

    public enum ViewModelState {
        finish,
        use;
    }

    /**
     * Each row's id is its index in arr. For example, arr of three ids with type 1 and select 1
     * gives rows 0, 1 and 2, and only row 1 is checked and gets the selected wallpaper background.
     * A select outside 0..arr.length-1 leaves every row unchecked and unselected.
     */
    public List<SelectItem> initWatchArr(int[] arr, int type, int select) {
        List<SelectItem> iconList = new ArrayList<>();
        for (int i = 0; i < arr.length; i++) {
            // The weather pair is the default, so any type other than 1 or 2 keeps it. Types 2 and
            // 1 replace it with their own pair.
            Drawable iconBg = select == i ? ResourceUtils.getDrawable(R.drawable.watchface_weather_selected) : ResourceUtils.getDrawable(R.drawable.watchface_weather_unselected);
            if (type == 2) {
                iconBg = select == i ? ResourceUtils.getDrawable(R.drawable.watchface_selected) : ResourceUtils.getDrawable(R.drawable.watchface_unselected);
            }
            if (type == 1) {
                iconBg = select == i ? ResourceUtils.getDrawable(R.drawable.watchface_wallpaper_selected) : ResourceUtils.getDrawable(R.drawable.watchface_wallpaper_unselected);
            }
            SelectItem itemViewModel = new SelectItem(i, ResourceUtils.getDrawable(arr[i]), iconBg);
            if (select == i) {
                itemViewModel.isChecked.set(true);
            } else {
                itemViewModel.isChecked.set(false);
            }
            iconList.add(itemViewModel);
        }
        return iconList;
    }
}
