/*
 * Shows the clock-icon choices and two colour pickers for the watch-face editor, and passes icon
 * selections and picked colours to a listener set by the host. Icons given to the constructor are
 * copied into iconList and added to the view model in onCreateView. Clicks reach onIconClick
 * through the view model's event. setOnEventClickListener must be called before any click or
 * colour change, because both callbacks call the listener directly.
 */
package com.prisavan.module_interaction.ui.page.customize;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.databinding.FragmentWatchfaceEditClockBinding;
import com.prisavan.module_interaction.scaffold.MyBaseFragment;
import com.prisavan.module_interaction.ui.widget.ColorPickerView;
import com.prisavan.module_service.util.ResourceUtils;
import com.cydetro.android.scaffold.framework.BMFC;

import java.util.ArrayList;
import java.util.List;

public class WatchfaceEditClockFragment extends MyBaseFragment<BMFC<FragmentWatchfaceEditClockBinding, WatchfaceEditClockFViewModel>> {

    private OnEventClickListener onClickListener;

    /**
     * A fragment built with the no-argument constructor, as the framework does when it re-creates
     * one, shows no icons.
     */
    ArrayList<SelectItem> iconList = new ArrayList<>();

    public WatchfaceEditClockFragment() {
    }

    public WatchfaceEditClockFragment(List<SelectItem> iconList) {
        this.iconList.addAll(iconList);
    }

    public interface OnEventClickListener {
        void onIconClick(List<SelectItem> iconList);

        void onColorClick(int color);
    }

    /**
     * 清除所有图标的选中状态
     */
    public void update() {
        // Resets every icon to the unselected background and clears isChecked; an empty list does
        // nothing, and the colour-picker flag is left as it is.
        WatchfaceEditClockFViewModel viewModel = this.getFc().getViewModel();
        if (viewModel.itemViewModels != null && viewModel.itemViewModels.size() > 0) {
            for (SelectItem selectItem : viewModel.itemViewModels) {
                selectItem.iconBg.set(ResourceUtils.getDrawable(R.drawable.watchface_wallpaper_unselected));
                selectItem.isChecked.set(false);
            }
        }
    }

    public void setOnEventClickListener(OnEventClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    protected BMFC<FragmentWatchfaceEditClockBinding, WatchfaceEditClockFViewModel> newFC() {
        return new BMFC<>(this, R.layout.fragment_watchface_edit_clock, null, this,
                () -> new WatchfaceEditClockFViewModel(getActivity().getApplication()), BR.vm);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        final WatchfaceEditClockFViewModel viewModel = this.getFc().getViewModel();
        final FragmentWatchfaceEditClockBinding binding = this.getFc().getBinding();
        //表盘底下图标位置
        viewModel.itemViewModels.addAll(iconList);

        // The event is observed with the fragment as owner, not the view lifecycle owner.
        viewModel.uc.onSelectClickEvent.observe(this, list -> {
            onClickListener.onIconClick(list);
        });

        //渐变色
        binding.fWatchfaceCpvGraduatedColor.setColors(Color.BLACK, getResources().getColor(R.color.primary_color));
        // Both pickers share one listener, and the gradient starts at black to the primary colour.
        // A change on the plain picker redraws the gradient as black, chosen colour, white. A
        // change on the gradient picker leaves its own colours untouched. Both report the colour
        // to the host.
        ColorPickerView.OnColorPickerChangeListener o = new ColorPickerView.OnColorPickerChangeListener() {
            @Override
            public void onColorChanged(ColorPickerView picker, int color) {
                if (picker != binding.fWatchfaceCpvGraduatedColor) {
                    binding.fWatchfaceCpvGraduatedColor.setColors(Color.BLACK, color, Color.WHITE);
                }
                onClickListener.onColorClick(color);
            }

            @Override
            public void onStartTrackingTouch(ColorPickerView picker) {
            }

            @Override
            public void onStopTrackingTouch(ColorPickerView picker) {
            }
        };
        binding.fWatchfaceCpvColor.setOnColorPickerChangeListener(o);
        binding.fWatchfaceCpvGraduatedColor.setOnColorPickerChangeListener(o);

        return view;
    }

}
