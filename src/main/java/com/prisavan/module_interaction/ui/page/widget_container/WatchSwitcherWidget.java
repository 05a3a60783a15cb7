/*
 * A single on/off row that shows and edits one boolean watch setting. The container view model's
 * type selects the setting: stress, SpO2, lift-wrist wake or always-on display.
 * setWatchWidgetContainerViewModel picks the property and the label, then loads the cached and
 * refreshed values into the switch. User toggles go through the listener set in initView, which
 * saves the new state. Turning always-on display on first asks for confirmation in a dialog, and a
 * failed or declined change puts the switch back.
 */
package com.prisavan.module_interaction.ui.page.widget_container;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.scaffold.DialogSupport;
import com.prisavan.module_interaction.scaffold.MyBaseActivity;
import com.prisavan.module_interaction.scaffold.ProcessUiState;
import com.prisavan.module_interaction.ui.widget.DefaultSwitchView;
import com.prisavan.module_service.device_manager.DeviceManager;
import com.prisavan.module_service.util.CodeWrapper;
import com.prisavan.module_service.util.ProcessSpeedUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import kotlin.Unit;

public class WatchSwitcherWidget extends FrameLayout {

    private DefaultSwitchView defaultSwitchView;

    private WatchWidgetContainerViewModel viewModel;

    /**
     * The last state this widget knows of. It is null until the first load or toggle, and the
     * listener compares each call against it to drop repeats.
     */
    private Boolean value;

    public WatchSwitcherWidget(Context context) {
        super(context);
        initView(context, null);
    }

    public WatchSwitcherWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        defaultSwitchView = new DefaultSwitchView(context);
        // A call whose state equals value is ignored. If the switch fires this listener from
        // setValue, updates made by setDefaultSwitchViewValue return here and are not saved back
        // to the device.
        defaultSwitchView.setOnCheckedChangeListener((view, checked) -> {
            if (value != null && value == checked) return;
            value = checked;
            // Maps the widget type to its property in the same way
            // setWatchWidgetContainerViewModel does.
            DeviceManager.DeviceBooleanProperty property = null;
            if (WatchWidgetType.STRESS == viewModel.watchWidgetType) {
                property = DeviceManager.DeviceBooleanProperty.STRESS;
            } else if (WatchWidgetType.SPO2 == viewModel.watchWidgetType) {
                property = DeviceManager.DeviceBooleanProperty.SPO2;
            } else if (WatchWidgetType.LIFT_WRIST_AWAKEN == viewModel.watchWidgetType) {
                property = DeviceManager.DeviceBooleanProperty.LIFT_WRIST_AWAKEN;
            } else if (WatchWidgetType.ALWAYS_ON_DISPLAY == viewModel.watchWidgetType) {
                property = DeviceManager.DeviceBooleanProperty.ALWAYS_ON_DISPLAY;
            }
            // Only switching always-on display on asks for confirmation. Switching it off, and
            // toggling any other type, saves at once in the else branch.
            if (WatchWidgetType.ALWAYS_ON_DISPLAY == viewModel.watchWidgetType && checked) {
                // A local copy is needed because the lambda below can only capture an effectively
                // final variable.
                DeviceManager.DeviceBooleanProperty finalProperty = property;
                DialogSupport.alertDialog(MyBaseActivity.getTopActivity(), DialogSupport.AlertDialogType.DANGEROUS)
                        .setMessageResource(R.string.device_ui_widget_switcherwidget_always_on_display_dialog_msg)
                        .setNegativeButtonTextResource(R.string.device_ui_module_system_reset_no, dialog -> {
                            dialog.dismiss();
                            setDefaultSwitchViewValue(false);
                            return Unit.INSTANCE;
                        })
                        .setPositiveButtonTextResource(R.string.device_ui_module_system_reset_yes, dialog -> {
                            dialog.dismiss();
                            boolean mayFast = ProcessSpeedUtil.mayFast();
                            viewModel.saveState.setValue(ProcessUiState.running().withMayFast(mayFast));
                            CodeWrapper.speedLimit(mayFast,
                                    DeviceManager.saveDeviceBooleanProperty(finalProperty, true))
                                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(
                                            () -> viewModel.saveState.setValue(ProcessUiState.success()),
                                            e -> {
                                                viewModel.saveState.setValue(ProcessUiState.fail(e));
                                                setDefaultSwitchViewValue(false);
                                            }
                                    );
                            return Unit.INSTANCE;
                        })
                        .setCancelable(false)
                        .show();
            } else {
                boolean mayFast = ProcessSpeedUtil.mayFast();
                viewModel.saveState.setValue(ProcessUiState.running().withMayFast(mayFast));
                // If the save fails, the switch and value are set back to the opposite state. For
                // example, a failed attempt to turn SpO2 off shows it as on again.
                CodeWrapper.speedLimit(mayFast,
                        DeviceManager.saveDeviceBooleanProperty(property, checked))
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                () -> viewModel.saveState.setValue(ProcessUiState.success()),
                                e -> {
                                    viewModel.saveState.setValue(ProcessUiState.fail(e));
                                    setDefaultSwitchViewValue(!checked);
                                }
                        );
            }
        });
        // -1 and -2 are the layout constants MATCH_PARENT for width and WRAP_CONTENT for height.
        addView(defaultSwitchView, -1, -2);
    }

    /**
     * value is set before the switch, so any listener call caused by setValue matches value and is
     * dropped.
     */
    private void setDefaultSwitchViewValue(boolean checked) {
        value = checked;
        defaultSwitchView.setValue(checked);
    }

    /**
     * Types without a boolean property return here, so no label is set and no load starts.
     */
    public void setWatchWidgetContainerViewModel(WatchWidgetContainerViewModel viewModel) {
        this.viewModel = viewModel;

        DeviceManager.DeviceBooleanProperty property;
        if (WatchWidgetType.STRESS == viewModel.watchWidgetType) {
            property = DeviceManager.DeviceBooleanProperty.STRESS;
            defaultSwitchView.setName(getContext().getString(R.string.device_ui_widget_switcherwidget_stress));
        } else if (WatchWidgetType.SPO2 == viewModel.watchWidgetType) {
            property = DeviceManager.DeviceBooleanProperty.SPO2;
            defaultSwitchView.setName(getContext().getString(R.string.device_ui_widget_switcherwidget_spo2));
        } else if (WatchWidgetType.LIFT_WRIST_AWAKEN == viewModel.watchWidgetType) {
            property = DeviceManager.DeviceBooleanProperty.LIFT_WRIST_AWAKEN;
            defaultSwitchView.setName(getContext().getString(R.string.device_ui_widget_switcherwidget_lift_wrist_awaken));
        } else if (WatchWidgetType.ALWAYS_ON_DISPLAY == viewModel.watchWidgetType) {
            property = DeviceManager.DeviceBooleanProperty.ALWAYS_ON_DISPLAY;
            defaultSwitchView.setName(getContext().getString(R.string.device_ui_widget_switcherwidget_always_on_display));
        } else {
            return;
        }

        boolean mayFast = ProcessSpeedUtil.mayFast();
        viewModel.loadState.setValue(ProcessUiState.running().withMayFast(mayFast));
        CodeWrapper.speedLimit(mayFast,
                Observable.<Boolean>create(emitter -> {
                    try {
                        Boolean cacheValue = DeviceManager.getCachedDeviceBooleanProperty(property).blockingGet();
                        if (cacheValue != null) emitter.onNext(cacheValue);
                        DeviceManager.refreshDeviceBooleanProperty(property).blockingAwait();
                        Boolean refreshValue = DeviceManager.getCachedDeviceBooleanProperty(property).blockingGet();
                        if (refreshValue != null) emitter.onNext(refreshValue);
                        emitter.onComplete();
                    } catch (Exception e) {
                        emitter.onError(e);
                    }
                }))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread(), true)
                .subscribe(enabled -> setDefaultSwitchViewValue(enabled),
                        e -> viewModel.loadState.setValue(ProcessUiState.fail(e)),
                        () -> viewModel.loadState.setValue(ProcessUiState.success())
                );
    }
}
