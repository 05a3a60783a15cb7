/*
 * Turns one WatchWidgetType, fixed at construction, into the title and the display choices for a
 * watch setting page. getTitle picks a string resource for each type. isSwitcherModel marks four
 * types as on/off switches. isVisibility says which data value each type matches. All of them read
 * only the final watchWidgetType, so their answers stay the same for the view model's whole life.
 */
package com.prisavan.module_interaction.ui.page.widget_container;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.scaffold.MyBaseViewModel;
import com.prisavan.module_interaction.scaffold.ProcessUiState;

public class WatchWidgetContainerViewModel extends MyBaseViewModel {

    public final MutableLiveData<ProcessUiState<?>> loadState = new MutableLiveData<>();
    public final MutableLiveData<ProcessUiState<?>> saveState = new MutableLiveData<>();

    public final WatchWidgetType watchWidgetType;

    public WatchWidgetContainerViewModel(Application application, WatchWidgetType watchWidgetType) {
        super(application);
        this.watchWidgetType = watchWidgetType;
    }

    /**
     * Returns null only when watchWidgetType is null, because every WatchWidgetType constant has
     * its own branch.
     */
    public String getTitle() {
        if (WatchWidgetType.STRESS == watchWidgetType) {
            return getApplication().getString(R.string.device_ui_module_widget_container_title_stress);
        } else if (WatchWidgetType.SPO2 == watchWidgetType) {
            return getApplication().getString(R.string.app_main_device_spO2);
        } else if (WatchWidgetType.LIFT_WRIST_AWAKEN == watchWidgetType) {
            return getApplication().getString(R.string.device_ui_module_widget_container_title_lift_wrist_awaken);
        } else if (WatchWidgetType.ALWAYS_ON_DISPLAY == watchWidgetType) {
            return getApplication().getString(R.string.device_ui_module_widget_container_title_always_on_display);
        } else if (WatchWidgetType.BRIGHTNESS == watchWidgetType) {
            return getApplication().getString(R.string.app_main_device_brightness);
        } else if (WatchWidgetType.DISPLAY_TIMEOUT == watchWidgetType) {
            return getApplication().getString(R.string.app_main_device_display_timeout);
        } else {
            return null;
        }
    }

    /**
     * Checks dataValue against the value tied to the current type: 0 for the four switch types, 1
     * for BRIGHTNESS and 2 for DISPLAY_TIMEOUT. For example, SPO2 with 0 gives true, while
     * BRIGHTNESS with 0 gives false.
     */
    public boolean isVisibility(int dataValue) {
        if (WatchWidgetType.STRESS == watchWidgetType ||
                WatchWidgetType.SPO2 == watchWidgetType ||
                WatchWidgetType.LIFT_WRIST_AWAKEN == watchWidgetType ||
                WatchWidgetType.ALWAYS_ON_DISPLAY == watchWidgetType) {
            return 0 == dataValue;
        } else if (WatchWidgetType.BRIGHTNESS == watchWidgetType) {
            return 1 == dataValue;
        } else if (WatchWidgetType.DISPLAY_TIMEOUT == watchWidgetType) {
            return 2 == dataValue;
        }

        return false;
    }

    /**
     * Uses the same four types as the first branch of isVisibility, so a switch type is always
     * visible at data value 0.
     */
    public boolean isSwitcherModel() {
        return WatchWidgetType.STRESS == watchWidgetType ||
                WatchWidgetType.SPO2 == watchWidgetType ||
                WatchWidgetType.LIFT_WRIST_AWAKEN == watchWidgetType ||
                WatchWidgetType.ALWAYS_ON_DISPLAY == watchWidgetType;
    }

}
