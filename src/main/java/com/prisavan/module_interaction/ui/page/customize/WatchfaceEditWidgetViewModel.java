/*
 * Holds the selectable widget items of a grid and the flags behind a colour picker. Each item's
 * layout gets the shared listener through bindExtra, so a tap runs listeners. The listener
 * rewrites every item's checked state and background, then publishes the list through
 * uc.onSelectClickEvent. grid picks the background set: 4 uses the weather drawables, 2 the plain
 * ones, and any other value leaves backgrounds as they are.
 */
package com.prisavan.module_interaction.ui.page.customize;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.scaffold.MyBaseViewModel;
import com.prisavan.module_service.util.ResourceUtils;

import java.util.List;

import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * Backs the widget grid. It keeps exactly one item checked after a tap and posts the list to the
 * fragment.
 */
public class WatchfaceEditWidgetViewModel extends MyBaseViewModel {

    public final ObservableArrayList<SelectItem> itemViewModels = new ObservableArrayList<>();
    /**
     * Whether this page allows the colour picker at all. showColorPicker controls whether it is
     * actually shown.
     */
    public ObservableBoolean showColorPickerTemp = new ObservableBoolean(false);
    public ObservableBoolean showColorPicker = new ObservableBoolean(false);
    /**
     * Defaults to 4 and must hold the layout's column count before a tap, or the wrong drawables
     * are applied.
     */
    public ObservableInt grid = new ObservableInt(4);

    public WatchfaceEditWidgetViewModel(@NonNull Application application) {
        super(application);
    }

    public UIChangeObservable uc = new UIChangeObservable();

    public class UIChangeObservable {
        /**
         * SingleLiveEvent delivers each posted list once, so a new observer does not get an old
         * tap replayed.
         */
        public SingleLiveEvent<List<SelectItem>> onSelectClickEvent = new SingleLiveEvent<>();
    }

    /**
     * Single selection: the tapped id is checked and every other item is unchecked. The picker is
     * only ever switched on here, never off. The live list itself is posted, not a copy, so the
     * receiver also sees later changes.
     */
    OnItemClickListener listeners = id -> {
        for (SelectItem item : itemViewModels) {
            // Every item with a matching id is checked, so duplicate ids would leave more than one
            // item checked.
            if (item.id.get() == id) {
                if (grid.get() ==4){
                    item.iconBg.set(ResourceUtils.getDrawable(R.drawable.watchface_weather_selected));
                }
                if (grid.get() ==2){
                    item.iconBg.set(ResourceUtils.getDrawable(R.drawable.watchface_selected));
                }

                // The picker opens only when this page allows it.
                if (showColorPickerTemp.get()) {
                    showColorPicker.set(true);
                }
                item.isChecked.set(true);
            } else {
                if (grid.get() ==4){
                    item.iconBg.set(ResourceUtils.getDrawable(R.drawable.watchface_weather_unselected));
                }
                if (grid.get() ==2){
                    item.iconBg.set(ResourceUtils.getDrawable(R.drawable.watchface_unselected));
                }

                item.isChecked.set(false);
            }
        }

        uc.onSelectClickEvent.setValue(itemViewModels);
    };

    /**
     * listeners must be declared above this field: Java runs field initialisers in order, and
     * moving this line up would bind a null listener.
     */
    public final ItemBinding<SelectItem> itemViewModelItemBinding = ItemBinding
            .<SelectItem>of(BR.item, R.layout.rv_watchface_edit_item)
            .bindExtra(BR.listener, listeners);

}
