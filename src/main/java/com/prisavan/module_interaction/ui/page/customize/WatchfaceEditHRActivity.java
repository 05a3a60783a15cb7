/*
 * Drives the screen that edits and installs a heart-rate watch face, either a preset system face
 * or a custom face built from a photo or colour. onCreate rebuilds a ProductFaceItem from the
 * launch Intent and shows its preview. It then registers three LiveData observers on
 * WatchfaceEditHRViewModel: state for user actions, proLiveData for system-face install progress,
 * and editState for sync results. A custom face goes through customizeWatchfaceUse, which shows an
 * install dialog and pushes the bitmap through DeviceSDKProxy. The view model's isSyncSystemTag
 * flag is shared by the back button and the finish state, and decides whether the screen may
 * close.
 */
package com.prisavan.module_interaction.ui.page.customize;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.github.gzuliyujiang.imagepicker.ActivityBuilder;
import com.github.gzuliyujiang.imagepicker.CropImageView;
import com.github.gzuliyujiang.imagepicker.ImagePicker;
import com.github.gzuliyujiang.imagepicker.PickCallback;
import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.databinding.ActivityWatchfaceEditHractivityBinding;
import com.prisavan.module_interaction.device.DeviceInterceptor;
import com.prisavan.module_interaction.scaffold.DialogSupport;
import com.prisavan.module_interaction.scaffold.MyBaseActivity;
import com.prisavan.module_interaction.ui.widget.MyProgressBar;
import com.prisavan.module_interaction.util.DeviceWatchfaceUtil;
import com.prisavan.module_interaction.util.FormatUtils;
import com.prisavan.module_interaction.util.NewPermissionUtils;
import com.prisavan.module_interaction.util.WatchfaceDialogUtil;
import com.prisavan.module_service.app.GlobalTaskManager;
import com.prisavan.module_service.dao.remote.WatchFaceSystemOnLine;
import com.prisavan.module_service.device_manager.DeviceConnectManager;
import com.prisavan.module_service.device_manager.DeviceDifferenceManager;
import com.prisavan.module_service.device_manager.DeviceSDKProxy;
import com.prisavan.module_service.device_manager.SDKInvokeException;
import com.prisavan.module_service.util.DeviceLogger;
import com.prisavan.module_service.util.MediaUtils;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.CustomWatchface;
import com.cydetro.android.scaffold.framework.BMAC;
import com.cydetro.android.scaffold.support.logger.Logger;
import com.cydetro.android.scaffold.ui.dialog.TipDialog;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import me.goldze.mvvmhabit.utils.ImageUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

/**
 * @describe 心率机编辑
 */
public class WatchfaceEditHRActivity extends MyBaseActivity<BMAC<ActivityWatchfaceEditHractivityBinding, WatchfaceEditHRViewModel>> {

    /**
     * Holds the 3-second timer that starts after a SYNC_SUCCESS dialog is dismissed. onDestroy
     * disposes it, so the refresh event and finish() do not run after the activity is gone. It
     * stays null until that path runs.
     */
    private @Nullable
    Disposable disposable;

    /**
     * Binds activity_watchface_edit_hractivity to a WatchfaceEditHRViewModel under the BR.vm
     * variable. The view model is built from the Application, not from the activity.
     */
    @Override
    protected BMAC<ActivityWatchfaceEditHractivityBinding, WatchfaceEditHRViewModel> newAC() {
        return new BMAC<>(
                this,
                R.layout.activity_watchface_edit_hractivity,
                null,
                this,
                () -> new WatchfaceEditHRViewModel(getApplication()),
                BR.vm
        );
    }

    /**
     * All setup sits inside one try block. If any step throws, it is only logged and the remaining
     * steps are skipped. For example, a parse failure in the size text leaves the state,
     * proLiveData and editState observers unregistered, so the screen stops reacting.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            WatchfaceEditHRViewModel viewModel = getAc().getViewModel();
            ActivityWatchfaceEditHractivityBinding binding = getAc().getBinding();

            Intent intent = getIntent();
            // systemWatchfaceId and productFaceItem.paixu both come from the "systemWatchface"
            // extra with default -1, so they always hold the same value. Only newSysIntent sets
            // that extra.
            int systemWatchfaceId = getSystemWatchfaceId(intent);
            WatchFaceSystemOnLine.ProductFaceItem productFaceItem = getSystemWatchface(intent);
            viewModel.productFaceItem = productFaceItem;
            // A paixu other than -1 means the screen was opened through newSysIntent. Only then is
            // the preview row shown and filled in.
            if (productFaceItem.paixu != -1) {
                binding.llWatchface.setVisibility(View.VISIBLE);
                //系统表盘
                viewModel.watchfaceId = systemWatchfaceId;
                // An empty or null name marks a built-in face. Its id indexes
                // DeviceWatchfaceUtil.getSystemWatchfaceArr(), and the entry is used directly as
                // an image resource. For example, id 2 with an array of length 5 picks entry 2.
                // With id 5 or more, systemWatchface keeps the view model's own value, and that
                // value is what setImageResource receives.
                if (productFaceItem.name == null||productFaceItem.name.isEmpty()) {
                    if (DeviceWatchfaceUtil.getSystemWatchfaceArr().length > systemWatchfaceId) {
                        viewModel.systemWatchface = DeviceWatchfaceUtil.getSystemWatchfaceArr()[systemWatchfaceId];
                    }
                    binding.tvSize.setVisibility(View.GONE);
                    binding.ivWatchface.setImageResource(viewModel.systemWatchface);

                } else {
                    // A named face is an online one. Its preview fills the view without padding.
                    // systemWatchface takes the raw id, which is not -1 here, so the later use
                    // action goes to systemWatchfaceUse rather than the custom path.
                    binding.ivWatchface.setPadding(0, 0, 0, 0);
                    viewModel.systemWatchface = systemWatchfaceId;
                    // URLs ending in "gif" are loaded as an animated GIF, with a black drawable on
                    // error and a placeholder meanwhile. Every other URL is decoded as a Bitmap
                    // into a SimpleTarget, which sets the image only on success and leaves the
                    // view unchanged on failure.
                    if (!TextUtils.isEmpty(productFaceItem.previewUrl) && productFaceItem.previewUrl.endsWith("gif")) {
                        Glide.with(binding.ivWatchface.getContext())
                                .asGif()
                                .load(productFaceItem.previewUrl)
                                .error(new ColorDrawable(Color.BLACK))
                                .placeholder(R.drawable.load_img_error)
                                .fallback(R.drawable.load_img_error)
                                .into(binding.ivWatchface);
                    } else {
                        Glide.with(WatchfaceEditHRActivity.this).asBitmap()
                                .load(productFaceItem.previewUrl)
                                .into(new SimpleTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                        binding.ivWatchface.setImageBitmap(resource);
                                    }
                                });
                    }


                    binding.tvSize.setVisibility(View.VISIBLE);
                    long size = 0;
                    // byteSize can be null, empty or the literal text "null", and all three show a
                    // size of 0. Any other text goes to Long.parseLong. For example, "1048576"
                    // becomes 1048576L before formatting. Non-numeric text throws, and the outer
                    // catch then ends setup.
                    if (productFaceItem.byteSize != null && productFaceItem.byteSize.length() > 0 && !productFaceItem.byteSize.equals("null")) {

                        size = Long.parseLong(productFaceItem.byteSize);
                    }
                    binding.tvSize.setText(FormatUtils.formatFileSize(size));
                }
            }
            if (productFaceItem.paixu != -1) {
                // initData gets paixu, which equals systemWatchfaceId. It is skipped for intents
                // without the "systemWatchface" extra.
                viewModel.initData(productFaceItem.paixu);
            }

            // The state observer turns view-model actions into UI work. editSelect branches on
            // selectId (0 camera, 1 gallery, 2 colour). finish closes the screen when allowed. use
            // starts installation.
            viewModel.state.observe(this, state -> {
                switch (state) {
                    case editSelect:
                        switch (viewModel.selectId) {
                            case 0://拍照
                                // The camera opens only after the permission Completable
                                // completes; a refusal is just logged. The crop is an oval with a
                                // fixed 1:1 aspect at a requested 360x360. The cropped image is
                                // copied and compressed to the cache on the io scheduler, then
                                // decoded on the main thread. It is zoomed to watchWidth x
                                // watchHeight and cut to a circle. The result becomes BgBitmap,
                                // which customizeWatchfaceUse later reads, and is shown through
                                // bgResource.
                                NewPermissionUtils.requestCameraForWatchfaceBackground(this).subscribe(() -> {
                                    ImagePicker.getInstance().startCamera(this, true, new PickCallback() {
                                        @Override
                                        public void onPermissionDenied(@NonNull String[] permissions, @NonNull String permission) {
                                            //拒绝权限权申请
                                            ToastUtils.showShort(permission);
                                        }

                                        @Override
                                        public void cropConfig(@NotNull ActivityBuilder activityBuilder) {
                                            activityBuilder
                                                    .setMultiTouchEnabled(true)
                                                    .setMultiTouchEnabled(false)
                                                    .setGuidelines(CropImageView.Guidelines.ON_TOUCH)
                                                    .setCropShape(CropImageView.CropShape.OVAL)
                                                    .setRequestedSize((int) 360, (int) 360)
                                                    .setFixAspectRatio(true)
                                                    .setAutoZoomEnabled(false)
                                                    .setAspectRatio(1, 1);
                                        }

                                        @Override
                                        public void onCropImage(@NonNull Uri uri) {
                                            Single.fromCallable(() -> MediaUtils.copyAndCompressToCacheDir(WatchfaceEditHRActivity.this.getApplication(), uri))
                                                    .subscribeOn(Schedulers.io())
                                                    .observeOn(AndroidSchedulers.mainThread())
                                                    .subscribe(file -> {
                                                        viewModel.BgBitmap = viewModel.getCircleBitmap(ImageUtils.zoomBitmap(ImageUtils.getBitmapByPath(file.getPath()), viewModel.watchWidth, viewModel.watchHeight));
                                                        viewModel.bgResource.set(new BitmapDrawable(viewModel.BgBitmap));
                                                    }, error -> Logger.Companion.error(null, error));
                                        }
                                    });
                                }, error -> Logger.Companion.error(null, error));
                                // The colour picker is hidden as soon as the permission request is
                                // subscribed, not when the photo arrives.
                                viewModel.showColorPicker.set(false);
                                break;
                            case 1://相册选照片
                                // Gallery picking uses the same permission gate, oval 360x360 crop
                                // and resize-to-circle pipeline as the camera branch. The chosen
                                // image replaces BgBitmap in the same way.
                                NewPermissionUtils.requestGalleryForWatchfaceBackground(this).subscribe(() -> {
                                    ImagePicker.getInstance().startGallery(this, true, new PickCallback() {
                                        @Override
                                        public void onPermissionDenied(@NonNull String[] permissions, @NonNull String permission) {
                                            Logger.Companion.info("onPermissionDenied:" + permission);
                                            ToastUtils.showShort(permission);
                                        }

                                        @Override
                                        public void cropConfig(@NotNull ActivityBuilder activityBuilder) {
                                            activityBuilder
                                                    .setMultiTouchEnabled(true)
                                                    .setMultiTouchEnabled(false)
                                                    .setGuidelines(CropImageView.Guidelines.ON_TOUCH)
                                                    .setCropShape(CropImageView.CropShape.OVAL)
                                                    .setRequestedSize((int) 360, (int) 360)
                                                    .setFixAspectRatio(true)
                                                    .setAutoZoomEnabled(false)
                                                    .setAspectRatio(1, 1);
                                        }

                                        @Override
                                        public void onCropImage(@NonNull Uri uri) {
                                            Single.fromCallable(() -> MediaUtils.copyAndCompressToCacheDir(WatchfaceEditHRActivity.this.getApplication(), uri))
                                                    .subscribeOn(Schedulers.io())
                                                    .observeOn(AndroidSchedulers.mainThread())
                                                    .subscribe(file -> {
                                                        viewModel.BgBitmap = viewModel.getCircleBitmap(ImageUtils.zoomBitmap(ImageUtils.getBitmapByPath(file.getPath()), viewModel.watchWidth, viewModel.watchHeight));
                                                        viewModel.bgResource.set(new BitmapDrawable(viewModel.BgBitmap));
                                                    }, error -> Logger.Companion.error(null, error));
                                        }
                                    });
                                }, error -> Logger.Companion.error(null, error));
                                viewModel.showColorPicker.set(false);
                                break;
                            case 2://颜色
                                // Choosing a colour only reveals the picker. BgBitmap is left as
                                // it is.
                                viewModel.showColorPicker.set(true);
                                break;
                        }
                        break;
                    case finish:
                        // finish is obeyed only when isSyncSystemTag is true, the same gate
                        // onBackPressed uses.
                        if (viewModel.isSyncSystemTag) {
                            finish();
                        }
                        break;
                    case use:
                        try {
                            // The install action is wrapped by
                            // DeviceInterceptor.interceptIfNotConnect. A systemWatchface other
                            // than -1, set while reading the intent, selects the system install.
                            // Otherwise storage permission is requested before
                            // customizeWatchfaceUse. An exception thrown while starting shows an
                            // error tip dialog with a message from GlobalTaskManager.
                            DeviceInterceptor.interceptIfNotConnect(this, () -> {
                                if (viewModel.systemWatchface != -1) {
                                    viewModel.systemWatchfaceUse();
                                } else {
                                    NewPermissionUtils.requestStorageForWatchface(this).subscribe(this::customizeWatchfaceUse, e -> Logger.Companion.error(null, e));
                                }
                            });
                        } catch (Exception e) {
                            Logger.Companion.error(null, e);
                            defaultTipDialog.resetMetadata().setIconResource(TipDialog.Companion.getICON_RESOURCE_ERROR())
                                    .setMessageResource(GlobalTaskManager.getErrorMessage(e))
                                    .show();
                        }
                        break;
                    default:
                        break;
                }
            });

            // proLiveData reports system-face install progress as a fraction. For example, 0.37f
            // becomes 37 on the indicator, animated. A running state with null progress resets the
            // bar to 0 without animation and shows the plain tip dialog.
            viewModel.proLiveData.observe(this, state -> {
                if (state == null) {
                    return;
                }
                switch (state.step) {
                    case running:
                        if (state.progress != null) {
                            float progress = state.progress;
                            binding.bodyDoingProgressIndicator.setProgressCompat((int) (progress * 100), true);
                        } else {
                            binding.bodyDoingProgressIndicator.setProgressCompat(0, false);
                            defaultTipDialog.resetMetadata().show();
                        }
                        break;
                    case success:
                        // The value is cleared before the dialog is shown. The null check at the
                        // top of the observer then skips it, so the same success or failure is not
                        // handled again if LiveData redelivers its last value.
                        viewModel.proLiveData.setValue(null);
                        defaultTipDialog.resetMetadata().setIconResource(TipDialog.Companion.getICON_RESOURCE_SUCCESS())
                                .setMessageResource(R.string.base_wait_tip_dialog_success)
                                .show();
                        break;
                    case fail:
                        viewModel.proLiveData.setValue(null);
                        defaultTipDialog.dismiss();
                        // The failure message is chosen by error type: a download error gets the
                        // download message, and an SDKInvokeException with code 37 gets
                        // WatchfaceDialogUtil's dialog. Any other SDKInvokeException or error gets
                        // a tip dialog with GlobalTaskManager's message.
                        if (state.error instanceof CollectsWatchFaceViewModel.DownloaderException) {
                            defaultTipDialog.resetMetadata()
                                    .setMessageResource(R.string.device_ui_customize_download_msg)
                                    .show();
                        } else if (state.error instanceof SDKInvokeException) {
                            if (((SDKInvokeException) state.error).code == 37) {
                                WatchfaceDialogUtil.showErrorDialog(this, GlobalTaskManager.getErrorMessage(state.error));
                            } else {
                                defaultTipDialog.resetMetadata()
                                        .setMessageResource(GlobalTaskManager.getErrorMessage(state.error))
                                        .show();
                            }
                        } else {
                            defaultTipDialog.resetMetadata()
                                    .setMessageResource(GlobalTaskManager.getErrorMessage(state.error))
                                    .show();
                        }
                        // After a failure the install hint is cleared and isSyncSystemTag is set,
                        // which lets back and the finish state close the screen again.
                        viewModel.installHint.set("");
                        viewModel.isSyncSystemTag = true;
                        break;
                    default:
                        break;
                }
            });

            // editState carries the sync result. Running shows the wait dialog. Success and fail
            // dismiss it and clear the value so it is not handled twice. A successful null result
            // does nothing more.
            viewModel.editState.observe(this, state -> {
                if (state == null) return;
                switch (state.step) {
                    case running:
                        defaultWaitDialog.resetMetadata().show();
                        break;
                    case success:
                        defaultWaitDialog.dismiss();
                        viewModel.editState.setValue(null);
                        if (state.result == null) {
                            return;
                        }
                        // A non-null result must be a SyncState, otherwise the cast throws.
                        WatchfaceEditHRViewModel.SyncState syncState = (WatchfaceEditHRViewModel.SyncState) state.result;
                        switch (syncState) {
                            // SYNC_SUCCESS waits for the tip dialog to be dismissed, then a
                            // further 3 seconds, before posting "UPDATE_WATCH_FACE_DATA" on
                            // EventBus and finishing. The timer is kept in disposable so onDestroy
                            // can cancel it.
                            case SYNC_SUCCESS:
                                DialogSupport.tipDialog(this)
                                        .resetMetadata()
                                        .setIconResource(TipDialog.Companion.getICON_RESOURCE_SUCCESS())
                                        .setMessageResource(R.string.base_wait_tip_dialog_success)
                                        .setOnDismissListener(dialog -> {
                                            disposable = Observable.timer(3, TimeUnit.SECONDS)
                                                    .subscribeOn(Schedulers.io())
                                                    .observeOn(AndroidSchedulers.mainThread())
                                                    .subscribe(aLong -> {
                                                        EventBus.getDefault().post("UPDATE_WATCH_FACE_DATA");/*系统表盘刷新*/
                                                        finish();
                                                    });
                                            return Unit.INSTANCE;
                                        })
                                        .show();
                                break;
                            // SUCCESS only shows the success tip and leaves the screen open.
                            case SUCCESS:
                                DialogSupport.tipDialog(this)
                                        .resetMetadata()
                                        .setIconResource(TipDialog.Companion.getICON_RESOURCE_SUCCESS())
                                        .setMessageResource(R.string.base_wait_tip_dialog_success)
                                        .show();
                                break;
                            // CUSTOM_SUCESS posts the same refresh event and finishes as soon as
                            // the tip dialog is dismissed, with no delay.
                            case CUSTOM_SUCESS:
                                DialogSupport.tipDialog(this)
                                        .resetMetadata()
                                        .setIconResource(TipDialog.Companion.getICON_RESOURCE_SUCCESS())
                                        .setMessageResource(R.string.base_wait_tip_dialog_success)
                                        .setOnDismissListener(dialog -> {
                                            EventBus.getDefault().post("UPDATE_WATCH_FACE_DATA");/*自定义表盘刷新*/
                                            finish();
                                            return Unit.INSTANCE;
                                        })
                                        .show();
                                break;
                        }
                        break;
                    case fail:
                        defaultWaitDialog.dismiss();
                        viewModel.editState.setValue(null);
                        // The error text depends on whether a device is still connected. With a
                        // device, GlobalTaskManager maps the error. Without one, a generic
                        // disconnected message is shown.
                        if (DeviceConnectManager.getConnectDevice() != null) {
                            defaultTipDialog.resetMetadata()
                                    .setIconResource(TipDialog.Companion.getICON_RESOURCE_ERROR())
                                    .setMessageResource(GlobalTaskManager.getErrorMessage(state.error)).show();
                        } else {
                            defaultTipDialog.resetMetadata()
                                    .setIconResource(TipDialog.Companion.getICON_RESOURCE_ERROR())
                                    .setMessageResource(R.string.device_ui_disconnected_dialog_message).show();
                        }
                        // Resets the shared progress value to 0 and sets isSyncSystemTag so the
                        // screen can be closed after a failed sync.
                        viewModel.progressLiveData.setValue(0);
                        viewModel.isSyncSystemTag = true;
                        break;
                    default:
                        break;
                }
            });
        } catch (Exception e) {
            Logger.Companion.error(null, e);
        }
    }
    /** A word under an icon (android:onClick in the layout): a tap on it is a tap on the icon above it. */
    public void onIconWordClick(View word) {
        ((ViewGroup) word.getParent()).getChildAt(0).performClick();
    }

    /**
     * Builds the custom face from BgBitmap through decalView and watchFaceData before any dialog
     * appears, so later edits do not change this install. It then shows a non-cancellable install
     * dialog whose only exits are cancel, a failure or a completed install.
     */
    private void customizeWatchfaceUse() {
        WatchfaceEditHRViewModel viewModel = getAc().getViewModel();
        Bitmap photoBitmap = viewModel.decalView(viewModel.BgBitmap);
        CustomWatchface watchFaceData = viewModel.watchFaceData(photoBitmap);

        DialogSupport.customDialog(WatchfaceEditHRActivity.this)
                .setViewLayoutResId(R.layout.layout_watchface_install_dialog)
                .setViewBinder((dialog, view) -> {
                    ImageView imageView;
                    // The dialog layout carries several preview ImageViews and backgrounds. One
                    // branch picks the view to fill and hides the rest, depending on is317() or
                    // isRectangularScreen(). The last branch covers all other devices and uses the
                    // hr icon view.
                    if (DeviceDifferenceManager.is317()) {
                        View hrIcon = view.findViewById(R.id.dialog_watchface_install_iv_hr_icon);
                        hrIcon.setVisibility(View.GONE);
                        View hrIconBg = view.findViewById(R.id.dialog_watchface_install_iv_hr_icon_bg);
                        hrIconBg.setVisibility(View.GONE);
                        View iconBg = view.findViewById(R.id.dialog_watchface_install_iv_icon_bg);
                        iconBg.setVisibility(View.GONE);
                        imageView = view.findViewById(R.id.dialog_watchface_install_iv_kw311_icon);
                    } else if (DeviceDifferenceManager.isRectangularScreen()) {
                        imageView = view.findViewById(R.id.dialog_watchface_install_iv_icon);
                        View hrIcon = view.findViewById(R.id.dialog_watchface_install_iv_hr_icon);
                        hrIcon.setVisibility(View.GONE);
                        View hrIconBg = view.findViewById(R.id.dialog_watchface_install_iv_hr_icon_bg);
                        hrIconBg.setVisibility(View.GONE);
                        View iconBg = view.findViewById(R.id.dialog_watchface_install_iv_kw311_icon_bg);
                        iconBg.setVisibility(View.GONE);
                    } else {
                        imageView = view.findViewById(R.id.dialog_watchface_install_iv_hr_icon);
                        View iconBg = view.findViewById(R.id.dialog_watchface_install_iv_icon_bg);
                        iconBg.setVisibility(View.GONE);
                        View hrIconBg = view.findViewById(R.id.dialog_watchface_install_iv_kw311_icon_bg);
                        hrIconBg.setVisibility(View.GONE);
                    }

                    imageView.setImageBitmap(photoBitmap);
                    MyProgressBar myProgressBar = view.findViewById(R.id.dialog_watchface_install_progress);

                    LinearLayout ll = view.findViewById(R.id.dialog_watchface_install_ll);
                    View collectView = view.findViewById(R.id.device_ui_module_dialog_collect);
                    collectView.setVisibility(View.GONE);
                    // This hides the icon background on every branch, after the branch-specific
                    // hiding above.
                    View ivIconBg1 = view.findViewById(R.id.dialog_watchface_install_iv_icon_bg);
                    ivIconBg1.setVisibility(View.GONE);
                    View cancelView = view.findViewById(R.id.dialog_watchface_install_mv_cancel);
                    cancelView.setOnClickListener(v -> {
                        dialog.dismiss();
                    });

                    // Progress from setCustomWatchface reaches the bar through progressLiveData.
                    // The observer uses the activity as its lifecycle owner, not the dialog, and
                    // ignores null values.
                    viewModel.progressLiveData.observe(this, integer -> {
                        if (integer == null) {
                            return;
                        }
                        myProgressBar.setProgress(integer);
                    });

                    View confirmView = view.findViewById(R.id.dialog_watchface_install_mv_confirm);
                    // Installation starts only if canOtaNow emits true. On false or on error the
                    // attempt is only logged and the wait dialog dismissed, and the install dialog
                    // stays open with its buttons.
                    confirmView.setOnClickListener((v) -> DeviceSDKProxy.canOtaNow()
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(canOta -> {
                                if (canOta) {
                                    ll.setVisibility(View.GONE);
                                    myProgressBar.setVisibility(View.VISIBLE);
                                    // The buttons are hidden and the bar shown while the face is
                                    // sent. Each emitted fraction becomes a percent, so 0.5f shows
                                    // 50.
                                    DeviceSDKProxy.setCustomWatchface(watchFaceData)
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribe((f) -> {
                                                viewModel.progressLiveData.setValue((int) (f * 100));
                                            }, e -> {
                                                defaultWaitDialog.dismiss();
                                                if (dialog != null) {
                                                    ll.setVisibility(View.VISIBLE);
                                                    myProgressBar.setVisibility(View.GONE);
                                                    dialog.dismiss();
                                                    if (DeviceConnectManager.getConnectDevice() != null) {
                                                        defaultTipDialog.resetMetadata()
                                                                .setIconResource(TipDialog.Companion.getICON_RESOURCE_ERROR())
                                                                .setMessageResource(GlobalTaskManager.getErrorMessage(e)).show();
                                                    } else {
                                                        defaultTipDialog.resetMetadata()
                                                                .setIconResource(TipDialog.Companion.getICON_RESOURCE_ERROR())
                                                                .setMessageResource(R.string.device_ui_disconnected_dialog_message).show();
                                                    }
                                                }
                                                Logger.Companion.error("onFail:" + e);
                                            }, () -> {
                                                viewModel.saveDao(photoBitmap);
                                                dialog.dismiss();
                                                defaultWaitDialog.dismiss();
                                                DialogSupport.tipDialog(WatchfaceEditHRActivity.this)
                                                        .resetMetadata()
                                                        .setIconResource(TipDialog.Companion.getICON_RESOURCE_SUCCESS())
                                                        .setMessageResource(R.string.base_wait_tip_dialog_success)
                                                        .setOnDismissListener(v1 -> {
                                                            finish();
                                                            return Unit.INSTANCE;
                                                        })
                                                        .show();
                                            });
                                } else {
                                    DeviceLogger.info("是否处于OTA状态==canOtaNow===false");
                                    defaultWaitDialog.dismiss();
                                }
                            }, e -> {
                                DeviceLogger.info("是否处于OTA状态==canOtaNow===error");
                                defaultWaitDialog.dismiss();
                            }));
                    return Unit.INSTANCE;
                })
                .setCancelable(false)
                .show();

    }

    @Override
    protected void onDestroy() {
        // Cancels the pending post-sync timer so it cannot post the refresh event or call finish()
        // on a destroyed activity.
        if (disposable != null && !disposable.isDisposed()) disposable.dispose();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // ImagePicker needs the activity result to finish camera, gallery and crop flows. The
            // cropped image then arrives through PickCallback.onCropImage. Its exceptions are
            // logged so they cannot crash the activity.
            ImagePicker.getInstance().onActivityResult(this, requestCode, resultCode, data);
        } catch (Exception e) {
            Logger.Companion.error(e);
        }
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        try {
            // Permission results are forwarded to ImagePicker, which reports refusals through
            // PickCallback.onPermissionDenied. Exceptions are only logged.
            ImagePicker.getInstance().onRequestPermissionsResult(this, requestCode, permissions, grantResults);
        } catch (Exception e) {
            Logger.Companion.error(e);
        }
    }

    /**
     * Returns -1 when the intent has no "systemWatchface" extra, which is how onCreate tells a
     * custom edit from a system face.
     */
    public int getSystemWatchfaceId(Intent intent) {
        return intent.getIntExtra("systemWatchface", -1);
    }

    /**
     * Stores the id under "customizeData". Without a "systemWatchface" extra, paixu and the id are
     * both -1. onCreate then skips the preview and initData, and systemWatchface keeps the view
     * model's own value.
     */
    public static Intent newDaoIntent(Context context, int watchfaceId) {
        Intent daoIntent = new Intent(context, WatchfaceEditHRActivity.class);
        daoIntent.putExtra("customizeData", watchfaceId);
        return daoIntent;
    }

    /**
     * Each key written here must match the key getSystemWatchface reads back. The size is passed
     * as text and is parsed only when the face has a name.
     */
    public static Intent newSysIntent(Context context, int systemWatchface, String systemWatchfaceSize, String systemWatchfaceName, String systemWatchfacePagMd5, String systemWatchfacePagUrl, String previewUrl) {

        Intent sysIntent = new Intent(context, WatchfaceEditHRActivity.class);
        sysIntent.putExtra("systemWatchface", systemWatchface);
        sysIntent.putExtra("systemWatchfaceSize", systemWatchfaceSize);
        sysIntent.putExtra("systemWatchfaceName", systemWatchfaceName);
        sysIntent.putExtra("systemWatchfacePagMd5", systemWatchfacePagMd5);
        sysIntent.putExtra("systemWatchfacePagUrl", systemWatchfacePagUrl);
        sysIntent.putExtra("systemWatchfacePreviewUrl", previewUrl);
        return sysIntent;
    }

    /**
     * Rebuilds a fresh item from the extras each time. Missing string extras come back null, and
     * paixu falls back to -1.
     */
    public WatchFaceSystemOnLine.ProductFaceItem getSystemWatchface(Intent intent) {
        final WatchFaceSystemOnLine.ProductFaceItem systemWatchface = new WatchFaceSystemOnLine.ProductFaceItem();
        systemWatchface.byteSize = intent.getStringExtra("systemWatchfaceSize");
        systemWatchface.name = intent.getStringExtra("systemWatchfaceName");
        systemWatchface.packageMd5 = intent.getStringExtra("systemWatchfacePagMd5");
        systemWatchface.packageUrl = intent.getStringExtra("systemWatchfacePagUrl");
        systemWatchface.previewUrl = intent.getStringExtra("systemWatchfacePreviewUrl");
        systemWatchface.paixu = intent.getIntExtra("systemWatchface", -1);
        return systemWatchface;
    }

    /**
     * super is not called, so back does nothing until isSyncSystemTag is true. A failed install or
     * sync sets that flag and makes back close the screen.
     */
    @Override
    public void onBackPressed() {
        if (getAc().getViewModel().isSyncSystemTag) {
            this.finish();
        }
    }
}
