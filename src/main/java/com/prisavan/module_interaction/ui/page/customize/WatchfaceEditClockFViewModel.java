/*
 * Keeps the clock-icon list for the edit-clock page, a flag that shows the colour picker, and a
 * single-shot event that carries the list after each click. The ItemBinding binds each SelectItem
 * to a row layout and passes the click listener as an extra, so a row's click comes back here as
 * one int.
 */
package com.prisavan.module_interaction.ui.page.customize;

import android.app.Application;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.scaffold.MyBaseViewModel;
import com.prisavan.module_service.util.ResourceUtils;

import java.util.List;

import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class WatchfaceEditClockFViewModel extends MyBaseViewModel {

    public final ObservableArrayList<SelectItem> itemViewModels = new ObservableArrayList<>();

    /**
     * Starts false and is set true by the first icon click; nothing here sets it back.
     */
    public ObservableBoolean showColorPicker = new ObservableBoolean(false);

    public UIChangeObservable uc = new UIChangeObservable();

    public class UIChangeObservable {
        public SingleLiveEvent<List<SelectItem>> onSelectClickEvent = new SingleLiveEvent<>();
    }

    /**
     * A click marks the item whose id matches as the only selected one and turns on the color
     * picker, then sends the whole list.
     */
    OnItemClickListener listeners = ( position) -> {
        showColorPicker.set(true);
        for (SelectItem item : itemViewModels) {
            item.iconBg.set(ResourceUtils.getDrawable(item.id.get() == position ? R.drawable.watchface_wallpaper_selected : R.drawable.watchface_wallpaper_unselected));
            item.isChecked.set(item.id.get() == position);
        }
        // The event carries the live ObservableArrayList itself, so the receiver sees later
        // changes to it.
        uc.onSelectClickEvent.setValue(itemViewModels);
    };

    public final ItemBinding<SelectItem> itemViewModelItemBinding = ItemBinding.<SelectItem>of(BR.item, R.layout.rv_watchface_edit_clock_item)
            .bindExtra(BR.listener, listeners);

    public WatchfaceEditClockFViewModel(Application application) {
        super(application);
    }
}
