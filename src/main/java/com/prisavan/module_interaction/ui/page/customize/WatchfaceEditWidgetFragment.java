/*
 * Hosts one tab of widget choices. The SelectItem list passed in is copied into the view model,
 * whose click events go to OnEventClickListener.onIconClick, and two color pickers report to
 * onColorClick. grid (default 4) and showColorPicker are fixed by the constructor and pushed into
 * the view model in onCreateView. update resets every row to unselected, with the background
 * chosen by grid.
 */
package com.prisavan.module_interaction.ui.page.customize;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.databinding.FragmentWatchfaceEditWidgetBinding;
import com.prisavan.module_interaction.scaffold.MyBaseFragment;
import com.prisavan.module_interaction.ui.widget.ColorPickerView;
import com.prisavan.module_service.util.ResourceUtils;
import com.cydetro.android.scaffold.framework.BMFC;

import java.util.ArrayList;
import java.util.List;

public class WatchfaceEditWidgetFragment extends MyBaseFragment<BMFC<FragmentWatchfaceEditWidgetBinding, WatchfaceEditWidgetViewModel>> {

    private OnEventClickListener onClickListener;

    public WatchfaceEditWidgetFragment() {

    }

    private ArrayList<SelectItem> iconList = new ArrayList<>();

    /**
     * Whether this tab may offer the color picker at all. The view model shows it at start only if
     * a passed row is also already checked.
     */
    private boolean showColorPicker = false;

    /**
     * 4 uses the weather background pair and 2 the plain pair. These are the same pairs
     * initWatchArr gives for its default type and for type 2.
     */
    private int grid = 4;

    /**
     * Keeps grid 4 and no color picker.
     */
    public WatchfaceEditWidgetFragment(List<SelectItem> list) {
        iconList.addAll(list);
    }

    public WatchfaceEditWidgetFragment(List<SelectItem> arr, int grid, boolean showColorPicker) {
        iconList.addAll(arr);
        this.grid = grid;
        this.showColorPicker = showColorPicker;
    }

    public WatchfaceEditWidgetFragment(List<SelectItem> arr, boolean showColorPicker) {
        iconList.addAll(arr);
        this.showColorPicker = showColorPicker;
    }

    public void setOnEventClickListener(OnEventClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnEventClickListener {
        void onIconClick(List<SelectItem> arr);

        void onColorClick(int color);
    }

    /**
     * Needs the view model, so call it only after the view is created. It returns early on an
     * empty list. With grid 2 each row gets watchface_unselected. With a grid such as 3 the
     * backgrounds stay as they are and only isChecked is cleared.
     */
    public void update() {
        WatchfaceEditWidgetViewModel viewModel = getFc().getViewModel();
        if (viewModel.itemViewModels == null || viewModel.itemViewModels.size() <= 0) {
            return;
        }
        for (SelectItem item : viewModel.itemViewModels) {
            if (grid == 4) {
                item.iconBg.set(ResourceUtils.getDrawable(R.drawable.watchface_weather_unselected));
            }
            if (grid == 2) {
                item.iconBg.set(ResourceUtils.getDrawable(R.drawable.watchface_unselected));
            }
            item.isChecked.set(false);
        }
    }

    @Override
    protected BMFC<FragmentWatchfaceEditWidgetBinding, WatchfaceEditWidgetViewModel> newFC() {
        return new BMFC<>(this, R.layout.fragment_watchface_edit_widget, null, this,
                () -> new WatchfaceEditWidgetViewModel(getActivity().getApplication()), BR.vm);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle bundleToParent) {
        View v = super.onCreateView(inflater, container, bundleToParent);
        WatchfaceEditWidgetViewModel viewModel = getFc().getViewModel();
        FragmentWatchfaceEditWidgetBinding binding = getFc().getBinding();
        viewModel.itemViewModels.addAll(iconList);
        // Turns the picker on when the flag is set and any passed row is checked. It never turns
        // the picker off here.
        for (SelectItem selectItem : iconList) {
            if (showColorPicker) {
                if (selectItem.isChecked.get()) {
                    viewModel.showColorPicker.set(true);
                }
            }
        }
        viewModel.uc.onSelectClickEvent.observe(this, (event) -> {
            onClickListener.onIconClick(event);
        });

        // The per-instance flag and grid are copied into the view model after the rows, so it sees
        // the settings fixed by the constructor.
        viewModel.showColorPickerTemp.set(showColorPicker);
        viewModel.grid.set(grid);
        binding.fWatchfaceCpvGraduatedColor.setColors(Color.BLACK, getResources().getColor(R.color.primary_color));
        ColorPickerView.OnColorPickerChangeListener onColorPickerChangeListener = new ColorPickerView.OnColorPickerChangeListener() {
            @Override
            public void onColorChanged(@NonNull ColorPickerView picker, @ColorInt int color) {
                // A plain-picker change rebuilds the graduated gradient as black→color→white. A
                // graduated-picker change does not, so its own range stays put while dragging.
                if (picker != binding.fWatchfaceCpvGraduatedColor) {
                    binding.fWatchfaceCpvGraduatedColor.setColors(Color.BLACK, color, Color.WHITE);
                }
                onClickListener.onColorClick(color);
            }

            @Override
            public void onStartTrackingTouch(@NonNull ColorPickerView picker) {

            }

            @Override
            public void onStopTrackingTouch(@NonNull ColorPickerView picker) {

            }
        };
        binding.fWatchfaceCpvColor.setOnColorPickerChangeListener(onColorPickerChangeListener);
        binding.fWatchfaceCpvGraduatedColor.setOnColorPickerChangeListener(onColorPickerChangeListener);
        return v;
    }


}
