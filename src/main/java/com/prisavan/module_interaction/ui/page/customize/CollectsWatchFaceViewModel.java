/*
 * Backs the screen of collected watch faces. It loads the user's collected faces into a bound
 * list, and it runs an install dialog that downloads a face, checks its MD5 and sends the bytes to
 * the watch. A click on an item goes through installWatch, which stores the chosen face in
 * watchfaceCollects and emits install on collectState; install(activity) then reads that field, so
 * the click must happen first. Inside the dialog, a collect icon adds the face to the collection
 * or removes it, then refreshes the list through initData. Observers get install progress and
 * failures on proLiveData, collect errors on collectWatchfaceState and load or setup errors on
 * state.
 */
package com.prisavan.module_interaction.ui.page.customize;

import android.app.Application;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.databinding.ObservableBoolean;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;

import com.bumptech.glide.Glide;
import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.core.WatchfaceRes;
import com.prisavan.module_interaction.device.DeviceInterceptor;
import com.prisavan.module_interaction.scaffold.DialogSupport;
import com.prisavan.module_interaction.scaffold.MyBaseViewModel;
import com.prisavan.module_interaction.scaffold.ProcessUiState;
import com.prisavan.module_interaction.ui.widget.MyProgressBar;
import com.prisavan.module_service.app.Environment;
import com.prisavan.module_service.bean.WatchfaceCollects;
import com.prisavan.module_service.core.MyObservableArrayList;
import com.prisavan.module_service.core.SecurityContextHolder;
import com.prisavan.module_service.core.db.DatabaseManager;
import com.prisavan.module_service.device_bean.BindDevice;
import com.prisavan.module_service.device_manager.DeviceDifferenceManager;
import com.prisavan.module_service.device_manager.DeviceSDKProxy;
import com.prisavan.module_service.device_manager.DeviceWatchFaceManager;
import com.prisavan.module_service.device_manager.SDKInvokeException;
import com.prisavan.module_service.device_social.music.MusicCenter;
import com.prisavan.module_service.util.CheckDoubleClick;
import com.prisavan.module_service.util.DeviceLogger;
import com.prisavan.module_service.util.ExceptionUtils;
import com.prisavan.module_service.util.ResourceUtils;
import com.prisavan.module_service.util.UploadFileUtils;
import com.cydetro.android.scaffold.app.Scaffold;
import com.cydetro.android.scaffold.helper.DigestHelper;
import com.cydetro.android.scaffold.support.logger.Logger;
import com.cydetro.android.scaffold.ui.dialog.CustomDialog;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.http.NetworkUtil;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

import org.greenrobot.eventbus.EventBus;

public class CollectsWatchFaceViewModel extends MyBaseViewModel {
    /**
     * Receives the failure of the collected-faces query in initData and any exception thrown while
     * install prepares the dialog.
     */
    public MutableLiveData<ProcessUiState> state = new MutableLiveData<>();
    /**
     * Install progress channel: running with a percentage during download and transfer, then
     * success or fail; it also receives the OTA refusal and the MD5 mismatch.
     */
    public final MutableLiveData<ProcessUiState<?>> proLiveData = new MutableLiveData<>();
    /**
     * Reports failures of adding a face to, or removing it from, the collection inside the install
     * dialog.
     */
    public final MutableLiveData<ProcessUiState<?>> collectWatchfaceState = new MutableLiveData<>();
    /**
     * Collected faces shown in the list; initData replaces its whole content on each load.
     */
    public final MyObservableArrayList<WatchfaceCollects> collectItemHAViewModels = new MyObservableArrayList<>();

    /**
     * Signals to the view: install after an item click, networkError when no connection is found
     * during a load or an install.
     */
    public MutableLiveData<ViewModelState> collectState = new MutableLiveData<>();
    /**
     * Read from DeviceDifferenceManager once, when the view model is built; nothing in this class
     * updates these flags afterwards.
     */
    public ObservableBoolean isRectangularScreen = new ObservableBoolean(DeviceDifferenceManager.isRectangularScreen());
    public ObservableBoolean is317 = new ObservableBoolean(DeviceDifferenceManager.is317());

    //binding adapter
    public final ItemBinding<WatchfaceCollects> collectItemViewModelItemBinding = ItemBinding.<WatchfaceCollects>of(BR.item, R.layout.rv_collects_watchface_item)
            .bindExtra(BR.vm, this);
    /**
     * Device id used by the local collection lookup in the install dialog; it must be set before
     * install runs.
     */
    public String deviceId;
    public BindDevice bindDevice;
    public WatchfaceCollects watchfaceCollects;
    /**
     * Set by the dialog's view binder so that later callbacks in the install chain can dismiss the
     * current dialog.
     */
    public CustomDialog dialog;
    public MyProgressBar progressBar;
    /**
     * Ignores rapid repeat taps, then remembers the tapped face and asks the view to start the
     * install flow.
     */
    public final BindingCommand<WatchfaceCollects> installWatch = new BindingCommand<>(data -> {
        if (CheckDoubleClick.isFastDoubleClick()) {
            return;
        }
        // install reads this field for the URL, thumbnail, id and expected MD5, so it must be set
        // before the install signal goes out.
        watchfaceCollects = data;
        collectState.setValue(ViewModelState.install);
    });


    public CollectsWatchFaceViewModel(Application application) {
        super(application);
    }


    /**
     * 查询收藏的表盘列表
     */

    public void initData(Runnable action) {
        // The query runs on the io scheduler and its result is handled on the main thread, because
        // the bound list and the LiveData are changed there.
        DeviceWatchFaceManager.getCollectsWatchFace()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    try {
                        // Replaces the content instead of appending to it, so a refresh after a
                        // collect toggle never duplicates entries.
                        collectItemHAViewModels.clearAndAddAll(data);
                        // The list is still filled from the returned data; without a network only
                        // a networkError signal is added on top.
                        if (!NetworkUtil.isNetworkAvailable(getApplication())) {
                            collectState.setValue(ViewModelState.networkError);
                        }
                    } catch (Exception e) {
                        DeviceLogger.error("【customize】collects getCollectsWatchFace", e);
                    }
                    // The optional action runs after both success and failure, wrapped by safeRun;
                    // the collect toggles pass null to skip it.
                    if (action != null) {
                        ExceptionUtils.safeRun(action);
                    }
                }, throwable -> {
                    if (action != null) {
                        ExceptionUtils.safeRun(action);
                    }
                    DeviceLogger.error("【customize】collects getCollectsWatchFace", throwable);
                    state.setValue(ProcessUiState.fail(throwable));
                });
    }


    /**
     * 安装
     */
    public void install(FragmentActivity activity) {
        try {
            String uid = SecurityContextHolder.getUser().userInfoId;
            // Without a logged-in user id the method returns and sends no signal.
            if (uid == null) {
                return;
            }

            DeviceInterceptor.interceptIfNotConnect(activity, () -> {
                // Full download URL of the face binary; its last path segment is reused for the
                // temp file name and for the name sent to the watch.
                String up = Environment.server().base_file_url + watchfaceCollects.getBin();
                DeviceLogger.info("【customize】collects onLine install data " + up);
                DialogSupport.customDialog(activity)
                        .setViewLayoutResId(R.layout.layout_watchface_install_dialog)
                        .setViewBinder((dialog, view) -> {
                            this.dialog = dialog;
                            ImageView iconIv;
                            // Chooses the image view for the thumbnail by device variant: the 317
                            // kind uses the kw311 icon, rectangular screens the plain icon, other
                            // screens the hr icon; backgrounds that are not used are hidden.
                            if (DeviceDifferenceManager.is317()) {
                                view.findViewById(R.id.dialog_watchface_install_iv_hr_icon).setVisibility(View.GONE);
                                view.findViewById(R.id.dialog_watchface_install_iv_hr_icon_bg).setVisibility(View.GONE);
                                view.findViewById(R.id.dialog_watchface_install_iv_icon_bg).setVisibility(View.GONE);
                                iconIv = view.findViewById(R.id.dialog_watchface_install_iv_kw311_icon);
                            } else if (DeviceDifferenceManager.isRectangularScreen()) {
                                iconIv = view.findViewById(R.id.dialog_watchface_install_iv_icon);
                                view.findViewById(R.id.dialog_watchface_install_iv_hr_icon).setVisibility(View.GONE);
                                view.findViewById(R.id.dialog_watchface_install_iv_hr_icon_bg).setVisibility(View.GONE);
                                view.findViewById(R.id.dialog_watchface_install_iv_kw311_icon_bg).setVisibility(View.GONE);
                            } else {
                                iconIv = view.findViewById(R.id.dialog_watchface_install_iv_hr_icon);
                                view.findViewById(R.id.dialog_watchface_install_iv_icon_bg).setVisibility(View.GONE);
                                view.findViewById(R.id.dialog_watchface_install_iv_kw311_icon_bg).setVisibility(View.GONE);
                            }
                            // Small popup for the collect confirmation; it is not focusable, so it
                            // does not take focus from the dialog.
                            PopupWindow popupWindow = new PopupWindow();
                            popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                            popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
                            popupWindow.setFocusable(false);
                            if (activity != null) {
                                Glide.with(activity)
                                        .load(Environment.server().base_file_url + watchfaceCollects.getThumbnail())
                                        .centerCrop()
                                        .into(iconIv);
                            }
                            progressBar = view.findViewById(R.id.dialog_watchface_install_progress);
                            final TextView syncTv = view.findViewById(R.id.dialog_watchface_install_tv_sync);
                            final LinearLayout ll = view.findViewById(R.id.dialog_watchface_install_ll);
                            ImageView ivCollects = view.findViewById(R.id.device_ui_module_dialog_collect);
                            // Holds whether the face counts as collected for the toggle below; an
                            // AtomicBoolean so the lambdas can change it. It starts as true.
                            AtomicBoolean gedIsCollects = new AtomicBoolean();//记录是否收藏
                            gedIsCollects.set(true);
                            // Looks the face up in the local database for this user and device; a
                            // found row keeps the flag true and shows the checked icon, and errors
                            // are ignored, leaving the defaults.
                            DatabaseManager.database().watchfaceLocal()
                                    .selectCollects(watchfaceCollects.getId(), uid, deviceId)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(
                                            bean -> {
                                                if (bean != null) {
                                                    gedIsCollects.set(true);
                                                    ivCollects.setImageDrawable(ResourceUtils.getDrawable(R.drawable.device_ui_module_customize_checket_collects));
                                                }
                                            },
                                            throwable -> {
                                            }
                                    );
                            // Removes the face when the flag is set and adds it otherwise; the
                            // flag is flipped right after subscribing, before the server call
                            // finishes.
                            ivCollects.setOnClickListener(v -> {
                                //点击收藏按钮
                                if (gedIsCollects.get()) {
                                    //取消收藏
                                    if (!popupWindow.isShowing()) {
                                        popupWindow.dismiss();
                                        // On success the list reloads and the icon switches to the
                                        // unchecked drawable; a failure goes to
                                        // collectWatchfaceState.
                                        DeviceWatchFaceManager.deleteCollectsWatchFace(watchfaceCollects)
                                                .observeOn(AndroidSchedulers.mainThread())
                                                .subscribe(
                                                        () -> {
                                                            initData(null);
                                                            ivCollects.setImageDrawable(ResourceUtils.getDrawable(R.drawable.device_ui_module_customize_unchecket_collects));
                                                        },
                                                        throwable -> {
                                                            collectWatchfaceState.setValue(ProcessUiState.fail(throwable));
                                                            DeviceLogger.error("【customize】collects deleteCollectsWatchFace", throwable);
                                                        }
                                                );
                                        gedIsCollects.set(false);
                                    }
                                } else {
                                    //+收藏
                                    DeviceWatchFaceManager.putCollectsWatchFace(watchfaceCollects)
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribe(
                                                    () -> {
                                                        // Reloads the list so the collected screen shows the
                                                        // new entry.
                                                        initData(null);
                                                        ivCollects.setImageDrawable(ResourceUtils.getDrawable(R.drawable.device_ui_module_customize_checket_collects));
                                                        //弹出收藏成功提示
                                                        View custom_view = LayoutInflater.from(view.getContext()).inflate(R.layout.dialog_collects_success, null);
                                                        popupWindow.setContentView(custom_view);
                                                        popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
                                                        // Closes the confirmation popup after 1500 ms, back
                                                        // on the main thread.
                                                        Single.just(true)
                                                                .delay(1500, TimeUnit.MILLISECONDS)
                                                                .subscribeOn(Schedulers.io())
                                                                .observeOn(AndroidSchedulers.mainThread())
                                                                .subscribe(
                                                                        z -> {
                                                                            popupWindow.dismiss();
                                                                        }
                                                                );
                                                    },
                                                    throwable -> {
                                                        collectWatchfaceState.setValue(ProcessUiState.fail(throwable));
                                                        DeviceLogger.error("【customize】 collects putCollectsWatchFace", throwable);
                                                    }
                                            );
                                    gedIsCollects.set(true);
                                }
                            });
                            view.findViewById(R.id.dialog_watchface_install_mv_cancel).setOnClickListener(v -> dialog.dismiss());
                            // Confirm starts the install chain: OTA check, music pause, network
                            // check, download, MD5 check, then transfer to the watch.
                            view.findViewById(R.id.dialog_watchface_install_mv_confirm).setOnClickListener(v -> DeviceSDKProxy.canOtaNow()
                                    .observeOn(AndroidSchedulers.mainThread()).subscribe(ota -> {
                                        // If the device cannot take a transfer now, the dialog
                                        // closes and proLiveData gets an SDKInvokeException with
                                        // code 999; an error in the check itself leads to the same
                                        // result.
                                        if (!ota) {
                                            DeviceLogger.info("是否处于OTA状态==canOtaNow===false");
                                            dialog.dismiss();
                                            proLiveData.setValue(ProcessUiState.fail(new SDKInvokeException(999)));
                                            return;
                                        }

                                        // Only devices with the telephone feature get a pause
                                        // event posted to the music handling before the transfer.
                                        if (DeviceDifferenceManager.hasTelephoneFeature() ) {
                                            EventBus.getDefault().post(MusicCenter.MC_MEDIA_AUDIO_UPDATE.PAUSE);
                                            DeviceLogger.info("【customize】collects install collects music PAUSE");
                                        }

                                        // Swaps the button row for the progress bar and status
                                        // text before any network work starts.
                                        ll.setVisibility(View.GONE);
                                        progressBar.setVisibility(View.VISIBLE);
                                        syncTv.setVisibility(View.VISIBLE);

                                        // Checked after the UI switch, so with no network the
                                        // dialog closes with a networkError signal and nothing is
                                        // downloaded.
                                        if (!NetworkUtil.isNetworkAvailable(activity)) {
                                            collectState.setValue(ViewModelState.networkError);
                                            dialog.dismiss();
                                            return;
                                        }
                                        // 开始下载
                                        long downloadTime = System.currentTimeMillis();
                                        String[] watchFaceName = up.split("/");
                                        // Temp file in the app cache named after the URL's last
                                        // segment: for example, a URL ending in /face01.bin gives
                                        // face01.bintemp.zip.
                                        final File zipPath = new File(Scaffold.getContext().getCacheDir(), watchFaceName[watchFaceName.length - 1] + "temp.zip");
                                        syncTv.setText(ResourceUtils.getString(R.string.device_ui_module_watch_face_downloading));
                                        // Download progress p is multiplied by 100, so 0.25 is
                                        // reported as running(25); timeout fails the stream if 60
                                        // seconds pass without a new emission, and the error
                                        // handler then reports a DownloaderException.
                                        UploadFileUtils.downloadFile(up, zipPath.getPath())
                                                .timeout(60, TimeUnit.SECONDS)
                                                .observeOn(AndroidSchedulers.mainThread())
                                                .subscribe(
                                                        p -> proLiveData.setValue(ProcessUiState.running(p * 100)),
                                                        throwable -> {
                                                            proLiveData.setValue(ProcessUiState.fail(new DownloaderException()));
                                                            DeviceLogger.error("【WatchfaceEditHRActivity】 install download error", throwable);
                                                        },
                                                        () -> {
                                                            DeviceLogger.info("【customize】collects install download time:" + (System.currentTimeMillis() - downloadTime));
                                                            // 开始传输
                                                            byte[] watchfaceByteArray = UploadFileUtils.readFile(zipPath);
                                                            if (watchfaceByteArray != null) {
                                                                DeviceLogger.info("【customize】collects setOnlineWatchface bytes" + watchfaceByteArray.length);
                                                            }
                                                            //签名
                                                            String md5 = DigestHelper.INSTANCE.md5().digestAsHexString(watchfaceByteArray);
                                                            String name = watchfaceCollects.getName();
                                                            // The expected MD5 is the last piece of the face
                                                            // name after splitting it on
                                                            // WatchfaceRes.UPDATE_WATCH_FACE_COLLECTS; for a
                                                            // name made of a title, that separator and a hex
                                                            // digest, the result is the digest.
                                                            String[] names = name.split(WatchfaceRes.UPDATE_WATCH_FACE_COLLECTS);
                                                            String netMd5 = names[names.length - 1];
                                                            // A mismatch is reported as a DownloaderException,
                                                            // the same as a failed download, and the dialog
                                                            // closes.
                                                            if (!md5.equals(netMd5)) {
                                                                DeviceLogger.info("【customize】collects setOnlineWatchface md5 error localMd5" + md5);
                                                                DeviceLogger.info("【customize】collects setOnlineWatchface md5 error netMd5" + watchfaceCollects.getName());
                                                                proLiveData.setValue(ProcessUiState.fail(new DownloaderException()));
                                                                dialog.dismiss();
                                                            } else {
                                                                // Progress restarts at zero for the transfer phase,
                                                                // and the status text switches to the sync message.
                                                                proLiveData.setValue(ProcessUiState.running(0f));
                                                                syncTv.setText(ResourceUtils.getString(R.string.device_ui_module_watch_face_sync));
                                                                final String[] watchFaceNameSplit = up.split("/");
                                                                // The watch receives the raw bytes, with the URL's
                                                                // last path segment as the face file name.
                                                                DeviceSDKProxy.setOnlineWatchface(watchfaceByteArray, watchFaceNameSplit[watchFaceNameSplit.length - 1])
                                                                        .observeOn(AndroidSchedulers.mainThread())
                                                                        .subscribe(
                                                                                p -> proLiveData.setValue(ProcessUiState.running(p * 100)),
                                                                                throwable -> {
                                                                                    DeviceLogger.error("【customize】collects setOnlineWatchface", throwable);
                                                                                    // Observers see a progress of zero first and then
                                                                                    // the failure.
                                                                                    proLiveData.setValue(ProcessUiState.running(0f));
                                                                                    proLiveData.setValue(ProcessUiState.fail(throwable));
                                                                                    dialog.dismiss();
                                                                                },
                                                                                () -> {
                                                                                    DeviceLogger.info("【customize】collects setOnlineWatchface success");
                                                                                    proLiveData.setValue(ProcessUiState.success());
                                                                                    dialog.dismiss();
                                                                                    // The temp zip is removed only on this success path;
                                                                                    // a delete error is logged, not rethrown.
                                                                                    if (zipPath != null) {
                                                                                        try {
                                                                                            if (zipPath.exists()) {
                                                                                                zipPath.delete();
                                                                                            }
                                                                                        } catch (Exception e) {
                                                                                            Logger.Companion.error("zipPath.delete() error", e);
                                                                                        }
                                                                                    }
                                                                                }
                                                                        );
                                                            }
                                                        }
                                                );
                                    }, throwable -> {
                                        DeviceLogger.info("是否处于OTA状态==canOtaNow===error");
                                        dialog.dismiss();
                                        proLiveData.setValue(ProcessUiState.fail(new SDKInvokeException(999)));
                                    })
                            );
                            // The view binder is a Kotlin function type, so it has to return Unit.
                            return Unit.INSTANCE;
                        })
                        .setCancelable(false)
                        .show();
            });
        } catch (Exception e) {
            // Setup errors, such as a missing user, surface as a failed state instead of escaping
            // to the caller.
            state.setValue(ProcessUiState.fail(e));
            DeviceLogger.error("【customize】collects install", e);
        }
    }


    /**
     * Values posted on collectState: install after an item click, networkError when a load or an
     * install finds no network.
     */
    public enum ViewModelState {
        install, networkError
    }

    //下载传输失败
    public class DownloaderException extends Exception {
    }
}
