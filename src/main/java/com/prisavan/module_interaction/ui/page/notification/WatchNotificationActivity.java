/*
 * Shows a screen where the user switches watch notifications on or off per app and for other apps.
 * onCreate wires up the clicks and observes the view model's LiveData. Load and save states drive
 * the wait and tip dialogs, app lists become cards of switch rows, and an access change triggers a
 * quiet reload. After each successful load, autoEnable requests notification access and posts
 * success to showDialogState. That observer calls autoEnables, which requests notification
 * permission and reloads. Toggles run blocking permission and device calls on an io thread and
 * revert on failure, and EventBus PushAppChanged events also reload, so registration in onCreate
 * pairs with unregistering in onDestroy.
 */
package com.prisavan.module_interaction.ui.page.notification;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spanned;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.graphics.Color;
import android.graphics.Typeface;
import android.transition.Slide;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.databinding.ActivityWatchNotificationBinding;
import com.prisavan.module_interaction.scaffold.MyBaseActivity;
import com.prisavan.module_interaction.scaffold.ProcessUiState;
import com.prisavan.module_interaction.ui.page.permission.PermissionSettingHelpActivity;
import com.prisavan.module_interaction.ui.widget.DefaultCardView;
import com.prisavan.module_interaction.util.NewPermissionUtils;
import com.prisavan.module_service.app.GlobalTaskManager;
import com.prisavan.module_service.device_manager.DeviceBindManager;
import com.prisavan.module_service.util.ResourceUtils;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.SocialType;
import com.cydetro.android.scaffold.framework.BMAC;
import com.cydetro.android.scaffold.helper.SettingsHelper;
import com.cydetro.android.scaffold.support.logger.Logger;
import com.cydetro.android.scaffold.ui.dialog.TipDialog;
import com.cydetro.android.scaffold.ui.util.ThrottledClickListener;
import com.cydetro.android.scaffold.ui.util.ThrottledClickableSpan;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WatchNotificationActivity extends MyBaseActivity<BMAC<ActivityWatchNotificationBinding, WatchNotificationViewModel>> {

    private static final String KEY_ONCE_REQUEST_PERMISSION = "ONCE_REQUEST_PERMISSION";

    @Override
    protected BMAC<ActivityWatchNotificationBinding, WatchNotificationViewModel> newAC() {
        // The view model comes from the given factory built with the application, and BR.vm names
        // the layout variable it is bound to.
        return new BMAC<>(this, R.layout.activity_watch_notification, null, this, () -> new WatchNotificationViewModel(WatchNotificationActivity.this.getApplication()), BR.vm);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PushAppChanged changed) {
        // Delivered on the main thread, and reloads with the same arguments as the first load in
        // onCreate.
        this.getAc().getViewModel().loadData(true, true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // requestFeature throws once content has been added, so it and the slide-up enter
        // transition are set before super.onCreate.
        getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
        Slide slide = new Slide(Gravity.BOTTOM);
        this.getWindow().setEnterTransition(slide);

        super.onCreate(savedInstanceState);

        // 使用eventbus
        EventBus.getDefault().register(this);

        // 设置控件的监听等操作
        ActivityWatchNotificationBinding binding = getAc().getBinding();
        WatchNotificationViewModel viewModel = getAc().getViewModel();

        // 设置通知权限描述
        inflateNotificationAccessDesc(binding);

        binding.appBar.setOnBackClickListener(view -> onBackPressed());

        binding.appBar.setOnAction1ClickListener(v -> {
            this.startActivity(new Intent(this, WatchNotificationHelpActivity.class));
        });

        binding.notificationAccess.setOnClickListener(new ThrottledClickListener(v -> {
            // Opens the system notification-listener settings pointed at the app's listener
            // component.
            SettingsHelper.INSTANCE.startSettingsActivity(SettingsHelper.INSTANCE.newIntentForNotificationListenerSettings(GlobalTaskManager.getNotificationListenerComponent()));
        }));

        binding.moreApp.setOnClickListener(new ThrottledClickListener(v -> {
            this.startActivity(new Intent(this, WatchNotificationAppEditActivity.class));
        }));

        //设置其他消息的监听
        binding.otherSwitchFlameLayout.setOnClickListener(new ThrottledClickListener(v -> {
            otherSwitch();
        }));

        // Success and fail reset loadState to null after handling. A replayed value is then not
        // handled again, and null is what the reload checks elsewhere read as no load pending.
        viewModel.loadState.observe(this, userAction -> {
            if (userAction == null) {
                return;
            }
            switch (userAction.step) {
                case running: {
                    // Running is left in place, so the reload checks that need a null loadState
                    // skip while a load is under way.
                    defaultWaitDialog
                            .resetMetadata()
                            .show();
                    break;
                }
                case success: {
                    defaultWaitDialog.dismiss();
                    viewModel.loadState.setValue(null);
                    // Each successful load goes on to request notification access.
                    autoEnable();
                    break;
                }
                case fail: {
                    defaultWaitDialog.dismiss();
                    defaultTipDialog
                            .resetMetadata()
                            .setIconResource(TipDialog.Companion.getICON_RESOURCE_ERROR())
                            .setMessageResource(GlobalTaskManager.getErrorMessage(userAction.error))
                            .show();
                    viewModel.loadState.setValue(null);
                    break;
                }
            }
        });

        viewModel.saveState.observe(this, userAction -> {
            if (userAction == null) {
                return;
            }
            switch (userAction.step) {
                case running: {
                    // A save flagged as possibly fast shows no wait dialog; success or fail still
                    // dismisses any dialog that is open.
                    if (!userAction.isMayFast()) {
                        defaultWaitDialog
                                .resetMetadata()
                                .show();
                    }
                    break;
                }
                case success: {
                    defaultWaitDialog.dismiss();
                    viewModel.saveState.setValue(null);
                    break;
                }
                case fail: {
                    defaultWaitDialog.dismiss();
                    defaultTipDialog
                            .resetMetadata()
                            .setIconResource(TipDialog.Companion.getICON_RESOURCE_ERROR())
                            .setMessageResource(GlobalTaskManager.getErrorMessage(userAction.error))
                            .show();
                    viewModel.saveState.setValue(null);
                    break;
                }
            }
        });

        viewModel.showDialogState.observe(this, userAction -> {
            if (userAction == null) {
                return;
            }
            switch (userAction.step) {
                case success: {
                    // A success here comes from autoEnable after access was requested, and leads
                    // on to the notification permission request and reload.
                    autoEnables();
                    viewModel.saveState.setValue(null);

                    break;
                }
                case fail: {
                    defaultTipDialog
                            .resetMetadata()
                            .setIconResource(TipDialog.Companion.getICON_RESOURCE_ERROR())
                            .setMessageResource(GlobalTaskManager.getErrorMessage(userAction.error))
                            .show();
                    viewModel.saveState.setValue(null);
                    break;
                }

            }
        });

        viewModel.systemNotificationAppWrappers.observe(this, list -> {
            // The system list is rebuilt from scratch as a single card on each change.
            binding.systemNotificationContainer.removeAllViews();
            inflateNotificationAppWrappers(
                    binding.systemNotificationContainer,
                    list
            );
        });

        viewModel.appNotificationAppWrappers.observe(this, notificationAppWrappers -> {
            binding.appNotificationContainer.removeAllViews();
            // Splits the app list into cards of at most five rows. For example, twelve wrappers
            // flush at the fifth and tenth add, and the last two form a final card after the loop.
            List<WatchNotificationViewModel.NotificationAppWrapper> tmp = new ArrayList<>(5);
            for (WatchNotificationViewModel.NotificationAppWrapper w : notificationAppWrappers) {
                tmp.add(w);
                if (tmp.size() < 5) {
                    continue;
                }
                inflateNotificationAppWrappers(
                        binding.appNotificationContainer,
                        tmp
                );
                tmp.clear();
            }
            if (!tmp.isEmpty()) {
                inflateNotificationAppWrappers(
                        binding.appNotificationContainer,
                        tmp
                );
                tmp.clear();
            }
        });

        viewModel.notificationAccessGranted.observe(this, b -> {
            if (b == null) {
                return;
            }
            // Reloads quietly only when no load is pending, so an access change during a running
            // load does not start a second one.
            if (viewModel.loadState.getValue() == null) {
                viewModel.loadData(false, false);
            }
        });

        viewModel.loadData(true, true);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    //为每个通知应用生成开关，并放入一张卡片
    @SuppressLint("CheckResult")
    private void inflateNotificationAppWrappers(
            ViewGroup viewGroup,
            List<WatchNotificationViewModel.NotificationAppWrapper> list
    ) {
        // A null or empty list adds no card.
        if (list == null || list.isEmpty()) {
            return;
        }
        try {
            LinearLayout containerLayout = new LinearLayout(this);
            containerLayout.setOrientation(LinearLayout.VERTICAL);
            for (WatchNotificationViewModel.NotificationAppWrapper w : list) {
                View container = LayoutInflater.from(this).inflate(R.layout.view_notification_switch, containerLayout, false);
                ImageView icon = container.findViewById(R.id.icon);
                TextView name = container.findViewById(R.id.name);
                SwitchMaterial switchMaterial = container.findViewById(R.id.switcher);
                // A local icon resource wins over a URL, and Glide is not started for an activity
                // that is finishing.
                if (w.notificationApp.iconResId != null) {
                    icon.setImageResource(w.notificationApp.iconResId);
                } else if (w.notificationApp.iconUrl != null) {
                    if (!isFinishing()) {
                        Glide.with(WatchNotificationActivity.this)
                                .load(w.notificationApp.iconUrl)
                                .into(icon);
                    }
                }
                // A name resource wins over a plain name string; with neither, the row keeps the
                // layout's text.
                if (w.notificationApp.nameResId != null) {
                    name.setText(w.notificationApp.nameResId);
                } else if (w.notificationApp.nameStr != null) {
                    name.setText(w.notificationApp.nameStr);
                }
                switchMaterial.setOnCheckedChangeListener((buttonView, isChecked) -> {
                    // The guard makes the setChecked(w.enabled) call below, made after this
                    // listener is attached, start no request. It also stops a revert back to the
                    // value in w.enabled from starting another one.
                    if (w.enabled == isChecked) {
                        return;
                    }
                    switchNotification(w, isChecked)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(() -> {
                                // to nothing
                            }, throwable -> {
                                Logger.Companion.error(null, throwable);
                                // On failure the switch is put back to its prior state on the main
                                // thread.
                                switchMaterial.setChecked(!isChecked);
                            });
                });
                switchMaterial.setChecked(w.enabled);
                containerLayout.addView(container);
            }
            DefaultCardView cardView = new DefaultCardView(this);
            cardView.setShadowHiddenTop(true);
            cardView.addView(containerLayout);
            viewGroup.addView(cardView);
        } catch (Exception e) {
            Logger.Companion.error(e);
        }
    }

    //为权限申请显示一段提示信息，其中可点击部分打开权限设置帮助页。
    private void inflateNotificationAccessDesc(ActivityWatchNotificationBinding binding) {
        // Joins three string resources, with the app name filled into the first. The middle part
        // is styled 12sp, bold, in the primary color, and a tap on it opens the permission help
        // page.
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        SpannableString ss1 = new SpannableString(ResourceUtils.getString(R.string.device_ui_module_notification_access_desc1, getString(R.string.app_name)));
        SpannableString ss2 = new SpannableString(ResourceUtils.getString(R.string.device_ui_module_notification_access_desc2));
        ss2.setSpan(new ForegroundColorSpan(ResourceUtils.getColor(R.color.primary_color)), 0, ss2.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        ss2.setSpan(new AbsoluteSizeSpan(12, true), 0, ss2.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        ss2.setSpan(new StyleSpan(Typeface.BOLD), 0, ss2.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        ss2.setSpan(new ThrottledClickableSpan(v -> {
            startActivity(new Intent(this, PermissionSettingHelpActivity.class));
            return Unit.INSTANCE;
        }) {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Keeps the link look from adding an underline; the color comes from the span set
                // above.
                ds.setUnderlineText(false);
            }
        }, 0, ss2.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        SpannableString ss3 = new SpannableString(ResourceUtils.getString(R.string.device_ui_module_notification_access_desc3));
        ssb.append(ss1).append(ss2).append(ss3);
        binding.actNotificationAccessDesc.setText(ssb);
        // ClickableSpan receives taps only with LinkMovementMethod, and the transparent highlight
        // hides the press background.
        binding.actNotificationAccessDesc.setMovementMethod(LinkMovementMethod.getInstance());
        binding.actNotificationAccessDesc.setHighlightColor(Color.TRANSPARENT);
    }

    //其他消息的开关
    private void otherSwitch() {
        WatchNotificationViewModel viewModel = getAc().getViewModel();
        // The switch flips at once and flips back in the error handler if the request fails.
        viewModel.otherSwitch.set(!viewModel.otherSwitch.get());
        switchOther(viewModel.otherSwitch.get())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                    // to nothing
                }, throwable -> {
                    Logger.Companion.error(null, throwable);
                    viewModel.otherSwitch.set(!viewModel.otherSwitch.get());
                });
    }

    //打开时先申请通知访问权限；已授权时才把开关状态同步到设备。
    @SuppressLint("CheckResult")
    private Completable switchOther(boolean checked) {
        // Runs on an io thread so the blocking calls stay off the main thread. The access flag is
        // read before the permission request, so access granted during this request does not sync
        // in this call. Without access the call completes with only the local switch changed, and
        // a null flag fails the unboxing and goes to onError.
        return Completable.create(emitter -> {
            try {
                WatchNotificationViewModel viewModel = getAc().getViewModel();
                boolean notificationAccessGranted = viewModel.notificationAccessGranted.getValue();
                if (checked) {
                    NotificationUtils.requestNotificationAccessPermission(WatchNotificationActivity.this).blockingAwait();
                }
                if (notificationAccessGranted) {
                    viewModel.switchOtherApps(checked).blockingAwait();
                }
                emitter.onComplete();
            } catch (Exception e) {
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    //打开时先申请通知访问权限及该通知类型所需的权限；已授权时才把开关状态同步到设备。
    @SuppressLint("CheckResult")
    private Completable switchNotification(WatchNotificationViewModel.NotificationAppWrapper w, boolean checked) {
        // Turning a switch on first requests notification access and then the extra permission for
        // incoming call, SMS, missed call or calendar; other types need access only. Syncing with
        // the view model follows the same rule as switchOther, using the access flag read before
        // any request.
        return Completable.create(emitter -> {
            try {
                WatchNotificationViewModel viewModel = getAc().getViewModel();
                boolean notificationAccessGranted = viewModel.notificationAccessGranted.getValue();
                if (checked) {
                    NotificationUtils.requestNotificationAccessPermission(WatchNotificationActivity.this).blockingAwait();
                    if (w.notificationApp.type == SocialType.IncomingCall.getValue()) {
                        NewPermissionUtils.requestForNotificationCall(WatchNotificationActivity.this).blockingAwait();
                    } else if (w.notificationApp.type == SocialType.SMS.getValue()) {
                        NewPermissionUtils.requestForNotificationSms(WatchNotificationActivity.this).blockingAwait();
                    } else if (w.notificationApp.type == SocialType.MissedCall.getValue()) {
                        NewPermissionUtils.requestForNotificationMissCall(WatchNotificationActivity.this).blockingAwait();
                    } else if (w.notificationApp.type == SocialType.Calendar.getValue()) {
                        NewPermissionUtils.requestForNotificationCalendar(WatchNotificationActivity.this).blockingAwait();
                    }
                }
                if (notificationAccessGranted) {
                    viewModel.switchNotification(w, checked).blockingAwait();
                }
                emitter.onComplete();
            } catch (Exception e) {
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    private void autoEnable() {
        // On success, posts success to showDialogState, which triggers autoEnables; a failure is
        // only logged.
        NotificationUtils.requestNotificationAccessPermission(this)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                    getAc().getViewModel().showDialogState.setValue(ProcessUiState.success());
                }, throwable -> {
                    Logger.Companion.error(null, throwable);
                });
    }

    private void autoEnables() {
        // Does nothing when no device is bound.
        if (DeviceBindManager.getBindDevice() == null) {
            return;
        }
        NotificationUtils.requestNotificationPermission(this)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                    // 自动打开后，通知APP去重新获取APP列表
                    if (getAc().getViewModel().loadState.getValue() == null) {
                        getAc().getViewModel().loadData(false, false);
                    }
                }, throwable -> {
                    Logger.Companion.error(null, throwable);
                    // 通知APP去重新获取APP列表
                    if (getAc().getViewModel().loadState.getValue() == null) {
                        getAc().getViewModel().loadData(false, false);
                    }
                });
    }

    @Override
    protected boolean isNoUseBlueActivity() {
        return true;
    }

}
