/*
 * Backs the wallpaper tab's list: itemViewModels feeds the rows through itemViewModelItemBinding,
 * which gives each row layout its item and the shared click listener. A click marks the clicked
 * row selected and all the others unselected, stores the id in selectId, then posts select on
 * state for the fragment to act on. onBgClickEvent carries a prepared image path back to the
 * fragment.
 */
package com.prisavan.module_interaction.ui.page.customize;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.MutableLiveData;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.scaffold.MyBaseViewModel;
import com.prisavan.module_service.util.ResourceUtils;

import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class WatchfaceEditWallpaperFViewModel extends MyBaseViewModel {

    public final ObservableArrayList<SelectItem> itemViewModels = new ObservableArrayList<>();
    public MutableLiveData<ViewModelState> state = new MutableLiveData<>();
    public ObservableBoolean showColorPicker = new ObservableBoolean(false);
    /**
     * Id of the last clicked row. The fragment treats 0 as camera, 1 as gallery and 2 as color
     * picker.
     */
    public int selectId;

    public WatchfaceEditWallpaperFViewModel(@NonNull Application application) {
        super(application);
    }


    public enum ViewModelState {
        select,//选择
    }

    public UIChangeObservable uc = new UIChangeObservable();

    public class UIChangeObservable {
        public SingleLiveEvent<String> onBgClickEvent = new SingleLiveEvent<>();
    }

    /**
     * Rows are matched by their id, not their list position, so the backgrounds follow the ids
     * given when the rows were built.
     */
    OnItemClickListener listeners = id -> {
        for (SelectItem item : itemViewModels) {
            if (item.id.get() == id) {
                item.iconBg.set(ResourceUtils.getDrawable(R.drawable.watchface_wallpaper_selected));
            } else {
                item.iconBg.set(ResourceUtils.getDrawable(R.drawable.watchface_wallpaper_unselected));
            }
        }
        // Written before state changes, because LiveData.setValue notifies active observers at
        // once and they read selectId when select arrives.
        selectId = id;
        state.setValue(ViewModelState.select);
    };

    public final ItemBinding<SelectItem> itemViewModelItemBinding = ItemBinding
            .<SelectItem>of(BR.item, R.layout.rv_watchface_edit_item)
            .bindExtra(BR.listener, listeners);


}
