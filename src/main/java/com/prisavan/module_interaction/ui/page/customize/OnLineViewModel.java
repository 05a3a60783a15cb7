/*
 * Backs a screen that lists online watch faces and installs one on the connected watch. getData
 * fills the bound list from the network, and tapping an item runs installWatch, which stores the
 * chosen face and posts the install state. install then opens a dialog that previews the face and
 * toggles it as a favourite. On confirm it checks that the device can take an update, downloads
 * the file to the cache, checks its MD5 against the face name and pushes the bytes to the watch,
 * reporting through proLiveData. installWatch must have set watchfaceCollects, and deviceId should
 * be set, before install runs, because every step reads those fields.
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

public class OnLineViewModel extends MyBaseViewModel {
    /**
     * Passed to getOnLineWatchFace and stripped from face ids before database and favourite calls,
     * so an id like "onLine_12" is stored as "12". replace removes every occurrence, not just a
     * leading one.
     */
    public String onLine = "onLine_";
    /**
     * Carries install when an item is tapped, and networkError when getData or the confirm step
     * finds no network.
     */
    public final MutableLiveData<ViewModelState> onLineState = new MutableLiveData<>();
    /**
     * Receives failures from loading the list and from the set-up part of install.
     */
    public MutableLiveData<ProcessUiState> state = new MutableLiveData<>();
    /**
     * Progress for the download phase and then the sync phase, on a 0 to 100 scale, followed by
     * one fail or success.
     */
    public final MutableLiveData<ProcessUiState<?>> proLiveData = new MutableLiveData<>();
    /**
     * Reports failures of adding or removing a favourite, kept apart from the install progress.
     */
    public final MutableLiveData<ProcessUiState<?>> collectsState = new MutableLiveData<>();
    /**
     * Backing list of the RecyclerView; getData replaces its whole contents on each successful
     * load.
     */
    public final MyObservableArrayList<WatchfaceCollects> onLineItemViewModels = new MyObservableArrayList<>();
    /**
     * Read once when the ViewModel is built, for layout bindings; install checks the device again
     * at the time it runs.
     */
    public ObservableBoolean isRectangularScreen = new ObservableBoolean(DeviceDifferenceManager.isRectangularScreen());
    public ObservableBoolean is317 = new ObservableBoolean(DeviceDifferenceManager.is317());
    /**
     * Stored as the device type of favourite records and used as a key in the favourite lookup, so
     * it should be assigned before install.
     */
    public String deviceId;
    /**
     * Binds each face as BR.item to the rv_online_watchface_item layout and passes this ViewModel
     * as BR.vm, so the item layout can reach installWatch.
     */
    public final ItemBinding<WatchfaceCollects> onLineItemViewModelItemHABinding = ItemBinding.<WatchfaceCollects>of(BR.item, R.layout.rv_online_watchface_item).bindExtra(BR.vm, this);
    /**
     * The install dialog last bound; the confirm flow callbacks dismiss it through this field.
     */
    public CustomDialog dialog;
    /**
     * The face picked by installWatch. Callbacks inside install read this field when they run, not
     * when the dialog opened.
     */
    public WatchfaceCollects watchfaceCollects;
    /**
     * Replaced each time the dialog view is bound; it is shown once the confirm step starts.
     */
    public MyProgressBar progressBar;
    /**
     * Taps inside the double-click window are dropped, so two quick taps post install only once;
     * setValue assumes the click arrives on the main thread.
     */
    final public BindingCommand<WatchfaceCollects> installWatch = new BindingCommand<>(onLineWatchFace -> {
        if (CheckDoubleClick.isFastDoubleClick()) {
            return;
        }
        this.watchfaceCollects = onLineWatchFace;
        onLineState.setValue(ViewModelState.install);
    });

    public OnLineViewModel(Application application) {
        super(application);
    }

    /**
     * 获取数据
     */
    public void getData(Runnable runnable) {
        // The fetch runs on the io scheduler and results come back on the main thread, so the list
        // and LiveData are updated from the UI thread.
        DeviceWatchFaceManager.getOnLineWatchFace(onLine)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(netData -> {
                    //getWatchface 数据改变
                    try {
                        // The try block keeps a failed list update from skipping the runnable
                        // below.
                        DeviceLogger.info("【customize】  onLine getWatchface 1 netData size:" + netData.size() + ",local size:" + onLineItemViewModels.size());
                        // A non-empty result can still arrive with no network (for example cached
                        // data), so the list is filled first and the error flag is raised after.
                        onLineItemViewModels.clearAndAddAll(netData);
                        DeviceLogger.info("【customize】 onLine getWatchface 2 update");
                        //如果当前网络不可用,就将网络异常状态刷新到ui上
                        if (!NetworkUtil.isNetworkAvailable(getApplication())) {
                            onLineState.setValue(ViewModelState.networkError);
                            DeviceLogger.info("【customize】 onLine getWatchface 3 show network Error");
                        }
                    } catch (Exception e) {
                        DeviceLogger.error("【customize】onLine getOnLineWatchFace", e);
                    }
                    // The runnable runs after the list is replaced, so a caller such as a refresh
                    // indicator sees the new data. safeRun keeps its exceptions out of the stream.
                    if (runnable != null) ExceptionUtils.safeRun(runnable);
                }, throwable -> {
                    // On failure the runnable still runs, before the error is posted, so a waiting
                    // caller is released in both paths.
                    if (runnable != null) ExceptionUtils.safeRun(runnable);
                    state.setValue(ProcessUiState.fail(throwable));
                });

    }

    /**
     * Opens the install dialog for watchfaceCollects. Download, check and sync all run from the
     * dialog's confirm button, and every result goes out through proLiveData or collectsState, not
     * a return value.
     */
    public void install(FragmentActivity activity) {
        try {
            // A null user id returns without any dialog or message. An exception here or in the
            // interceptor call is caught below and posted to state.
            String userId = SecurityContextHolder.getUser().userInfoId;
            if (userId == null) {
                return ;
            }
            DeviceInterceptor.interceptIfNotConnect(activity, () -> {
                // Full download URL built from the server base and the face's bin path. Its last
                // path segment later names both the cache file and the file sent to the device.
                String data = Environment.server().base_file_url + watchfaceCollects.getBin();
                DeviceLogger.info("【customize】onLine install data " + data);
                DeviceLogger.info("【customize】onLine install img url:" + watchfaceCollects.getThumbnail());
                DialogSupport.customDialog(activity)
                        .setViewLayoutResId(R.layout.layout_watchface_install_dialog)
                        .setViewBinder((dialog, view) -> {
                            // Kept so the async callbacks below can close the dialog after they
                            // finish.
                            this.dialog = dialog;
                            // Small non-focusable popup that briefly confirms a new favourite over
                            // the dialog.
                            PopupWindow bubbleWindow = new PopupWindow();
                            bubbleWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                            bubbleWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
                            bubbleWindow.setFocusable(false);
                            LayoutInflater inflaterB = LayoutInflater.from(view.getContext());
                            View bubbleView = inflaterB.inflate(R.layout.dialog_collects_success, null);
                            ImageView icon;
                            // Picks the preview ImageView by screen type and hides the other icon
                            // layers. 317 devices use the kw311 icon, rectangular screens use
                            // iv_icon, and every other device uses the round hr icon.
                            if (DeviceDifferenceManager.is317()) {
                                view.findViewById(R.id.dialog_watchface_install_iv_hr_icon).setVisibility(View.GONE);
                                view.findViewById(R.id.dialog_watchface_install_iv_hr_icon_bg).setVisibility(View.GONE);
                                view.findViewById(R.id.dialog_watchface_install_iv_icon_bg).setVisibility(View.GONE);
                                icon = view.findViewById(R.id.dialog_watchface_install_iv_kw311_icon);
                            } else if (DeviceDifferenceManager.isRectangularScreen()) {
                                icon = view.findViewById(R.id.dialog_watchface_install_iv_icon);
                                view.findViewById(R.id.dialog_watchface_install_iv_hr_icon).setVisibility(View.GONE);
                                view.findViewById(R.id.dialog_watchface_install_iv_hr_icon_bg).setVisibility(View.GONE);
                                view.findViewById(R.id.dialog_watchface_install_iv_kw311_icon_bg).setVisibility(View.GONE);
                            } else {
                                icon = view.findViewById(R.id.dialog_watchface_install_iv_hr_icon);
                                view.findViewById(R.id.dialog_watchface_install_iv_icon_bg).setVisibility(View.GONE);
                                view.findViewById(R.id.dialog_watchface_install_iv_kw311_icon_bg).setVisibility(View.GONE);
                            }
                            // Glide loads the thumbnail into the chosen icon scaled with
                            // centerCrop; the URL joins the base file URL and the thumbnail path,
                            // as the bin URL does.
                            if (activity != null)
                                Glide.with(activity)
                                    .load(Environment.server().base_file_url + watchfaceCollects.getThumbnail())
                                    .centerCrop()
                                    .into(icon);
                            progressBar = view.findViewById(R.id.dialog_watchface_install_progress);
                            TextView synInfo = view.findViewById(R.id.dialog_watchface_install_tv_sync);
                            LinearLayout lin = view.findViewById(R.id.dialog_watchface_install_ll);
                            ImageView collects = view.findViewById(R.id.device_ui_module_dialog_collect);
                            // Mutable from the click lambdas; starts false and becomes true only
                            // if the database lookup finds a saved favourite.
                            final AtomicBoolean is_collects = new AtomicBoolean(Boolean.FALSE);
                            // The lookup uses the stripped id with userId and deviceId. A non-null
                            // row marks the face as a favourite; a lookup error is ignored and
                            // leaves it unmarked. A tap before the lookup returns is treated as an
                            // add.
                            DatabaseManager.database().watchfaceLocal().selectCollects(watchfaceCollects.getId().replace(onLine, ""), userId, deviceId)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(watchfaceInfo -> {
                                        if (watchfaceInfo != null) {
                                            is_collects.set(true);
                                            collects.setImageDrawable(ResourceUtils.getDrawable(R.drawable.device_ui_module_customize_checket_collects));
                                        }
                                    }, error -> {
                                    });
                            // Toggles the favourite. The flag flips as soon as the request is
                            // sent, not in its callback, so the next tap always takes the opposite
                            // branch.
                            collects.setOnClickListener(v -> {
                                if (is_collects.get()) {
                                    // While the confirm bubble is on screen (up to 1.5 seconds
                                    // after an add), taps on a favourited face do nothing.
                                    if (!bubbleWindow.isShowing()) {
                                        // The record carries the stripped id, deviceId as its
                                        // device type and the current user, matching the key used
                                        // by the lookup above.
                                        WatchfaceCollects person = new WatchfaceCollects();
                                        person.setBin(watchfaceCollects.getBin());
                                        person.setId(watchfaceCollects.getId().replace(onLine, ""));
                                        person.setName(watchfaceCollects.getName());
                                        person.setThumbnail(watchfaceCollects.getThumbnail());
                                        person.setDeviceType(deviceId);
                                        person.setUserId(userId);
                                        DeviceWatchFaceManager.deleteCollectsWatchFace(person)
                                                .observeOn(AndroidSchedulers.mainThread())
                                                .subscribe(() -> {
                                                    // The event lets other screens reload their
                                                    // favourite lists; the icon switches to unchecked
                                                    // only after the delete succeeds.
                                                    EventBus.getDefault().post(WatchfaceRes.UPDATE_WATCH_FACE_COLLECTS);
                                                    collects.setImageDrawable(ResourceUtils.getDrawable(R.drawable.device_ui_module_customize_unchecket_collects));
                                                }, error -> {
                                                    // Only the icon and the event are skipped on
                                                    // failure; the error goes to collectsState.
                                                    collectsState.setValue(ProcessUiState.fail(error));
                                                    DeviceLogger.error("【customize】onLine install deleteCollectsWatchFace  erro", error);
                                                });
                                        is_collects.set(false);
                                    }
                                } else {
                                    // Built the same way as the delete record, so that adding and
                                    // then removing a face uses the same id, user and device type.
                                    WatchfaceCollects person = new WatchfaceCollects();
                                    person.setBin(watchfaceCollects.getBin());
                                    person.setId(watchfaceCollects.getId().replace(onLine, ""));
                                    person.setName(watchfaceCollects.getName());
                                    person.setThumbnail(watchfaceCollects.getThumbnail());
                                    person.setDeviceType(deviceId);
                                    person.setUserId(userId);
                                    DeviceWatchFaceManager.putCollectsWatchFace(person)
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribe(() -> {
                                                EventBus.getDefault().post(WatchfaceRes.UPDATE_WATCH_FACE_COLLECTS);
                                                collects.setImageDrawable(ResourceUtils.getDrawable(R.drawable.device_ui_module_customize_checket_collects));
                                                // The bubble is centred over the dialog view and
                                                // closed by a one-shot timer 1500 ms later,
                                                // delivered on the main thread.
                                                bubbleWindow.setContentView(bubbleView);
                                                bubbleWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
                                                Single.just(true)
                                                        .delay(1500, TimeUnit.MILLISECONDS)
                                                        .subscribeOn(Schedulers.io())
                                                        .observeOn(AndroidSchedulers.mainThread())
                                                        .subscribe(aBoolean -> {
                                                            bubbleWindow.dismiss();
                                                        });
                                            }, error -> {
                                                collectsState.setValue(ProcessUiState.fail(error));
                                                DeviceLogger.error("【customize】onLine install putCollectsWatchFace  erro", error);
                                            });
                                    is_collects.set(true);
                                }
                            });
                            // The dialog is not cancelable, so this button and the flow callbacks
                            // are the only ways it closes.
                            view.findViewById(R.id.dialog_watchface_install_mv_cancel).setOnClickListener(v -> {
                                dialog.dismiss();
                            });
                            view.findViewById(R.id.dialog_watchface_install_mv_confirm)
                                    .setOnClickListener(v -> {
                                        // Asks the device whether it can accept an update now. A
                                        // false answer or an error both close the dialog and post
                                        // SDKInvokeException(999).
                                        DeviceSDKProxy.canOtaNow()
                                                .observeOn(AndroidSchedulers.mainThread())
                                                .subscribe(aBoolean -> {
                                                    if (aBoolean) {
                                                        // On devices with telephone support, playing music
                                                        // is paused before the transfer begins.
                                                        if (DeviceDifferenceManager.hasTelephoneFeature()) {
                                                            EventBus.getDefault().post(MusicCenter.MC_MEDIA_AUDIO_UPDATE.PAUSE);
                                                            DeviceLogger.info("【customize】onLine install music PAUSE");
                                                        }
                                                        // The button row is swapped for the progress bar and
                                                        // status text before the network check, so the check
                                                        // failing closes the dialog at once.
                                                        lin.setVisibility(View.GONE);
                                                        progressBar.setVisibility(View.VISIBLE);
                                                        synInfo.setVisibility(View.VISIBLE);
                                                        if (!NetworkUtil.isNetworkAvailable(activity)) {
                                                            onLineState.setValue(ViewModelState.networkError);
                                                            dialog.dismiss();
                                                            return;
                                                        }
                                                        long millisOne = System.currentTimeMillis();
                                                        DeviceLogger.info("【customize】onLine install DownLoadManager  onStart");
                                                        // The cache file is named from the last URL segment
                                                        // plus "temp.zip"; for example ".../faces/a1.bin"
                                                        // gives "a1.bintemp.zip".
                                                        String[] fileName = data.split("/");
                                                        File firmwareFile = new File(Scaffold.getContext().getCacheDir(), fileName[fileName.length - 1] + "temp.zip");
                                                        synInfo.setText(ResourceUtils.getString(R.string.device_ui_module_watch_face_downloading));
                                                        // Download progress arrives as a fraction and is
                                                        // scaled by 100, so 0.42 shows as 42. The timeout
                                                        // errors if 60 seconds pass without a new emission,
                                                        // and any download error is posted as
                                                        // DownloaderException.
                                                        UploadFileUtils.downloadFile(data, firmwareFile.getPath())
                                                                .timeout(60, TimeUnit.SECONDS)
                                                                .observeOn(AndroidSchedulers.mainThread())
                                                                .subscribe(aFloat -> {
                                                                    proLiveData.setValue(ProcessUiState.running(aFloat * 100));
                                                                }, error -> {
                                                                    proLiveData.setValue(ProcessUiState.fail(new DownloaderException()));
                                                                    DeviceLogger.error("【WatchfaceEditHRActivity】 install download error", error);
                                                                }, () -> {
                                                                    // If the screen was destroyed during the download,
                                                                    // the check and sync are skipped and the cache file
                                                                    // is left in place.
                                                                    if (activity.isDestroyed()) {
                                                                        DeviceLogger.warn("【OnLineViewModel】 downloadFile activity destroyed");
                                                                        return ;
                                                                    }
                                                                    DeviceLogger.info("【customize】onLine install download time:" + (System.currentTimeMillis() - millisOne));
                                                                    byte[] buf = UploadFileUtils.readFile(firmwareFile);
                                                                    if (buf != null) {
                                                                        DeviceLogger.info("【customize】onLine setOnlineWatchface bytes" + buf.length);
                                                                    }
                                                                    // The MD5 of the downloaded bytes is compared with
                                                                    // the hash in the face name before anything is sent
                                                                    // to the watch.
                                                                    String localMD5 = DigestHelper.INSTANCE.md5().digestAsHexString(buf);
                                                                    // The name is expected to start with the hex MD5
                                                                    // followed by the UPDATE_WATCH_FACE_COLLECTS
                                                                    // separator. For "abc123<sep>Sunset" the part taken
                                                                    // is "abc123". With no separator the whole name is
                                                                    // used. equals is case-sensitive, so the case must
                                                                    // match the digest output.
                                                                    String netMD5 = watchfaceCollects.getName().split(WatchfaceRes.UPDATE_WATCH_FACE_COLLECTS)[0];

                                                                    if (!localMD5.equals(netMD5)) {
                                                                        DeviceLogger.info("【customize】collects setOnlineWatchface md5 error localMd5" + localMD5);
                                                                        DeviceLogger.info("【customize】collects setOnlineWatchface md5 error netMd5" + watchfaceCollects.getName());
                                                                        proLiveData.setValue(ProcessUiState.fail(new DownloaderException()));
                                                                        dialog.dismiss();
                                                                        return;
                                                                    }
                                                                    // Progress is reset to 0 so the bar restarts for the
                                                                    // sync phase instead of staying at the download's
                                                                    // 100.
                                                                    proLiveData.setValue(ProcessUiState.running(0f));
                                                                    synInfo.setText(ResourceUtils.getString(R.string.device_ui_module_watch_face_sync));
                                                                    String[] nameFile = data.split("/");
                                                                    // The verified bytes go to the watch under the URL's
                                                                    // last segment, without the temp.zip suffix. Sync
                                                                    // progress is scaled by 100 the same way as the
                                                                    // download.
                                                                    DeviceSDKProxy.setOnlineWatchface(buf, nameFile[nameFile.length - 1])
                                                                            .observeOn(AndroidSchedulers.mainThread())
                                                                            .subscribe(
                                                                                    aFloat -> {
                                                                                        proLiveData.setValue(ProcessUiState.running(aFloat * 100));
                                                                                    },
                                                                                    error -> {
                                                                                        DeviceLogger.error("【customize】onLine setOnlineWatchface", error);
                                                                                        // Posting 0 before the failure resets the bar before
                                                                                        // observers react to the error.
                                                                                        proLiveData.setValue(ProcessUiState.running(0f));
                                                                                        proLiveData.setValue(ProcessUiState.fail(error));
                                                                                        dialog.dismiss();
                                                                                    },
                                                                                    () -> {
                                                                                        // On success the dialog closes and the cached
                                                                                        // download is deleted; a delete failure is only
                                                                                        // logged.
                                                                                        proLiveData.setValue(ProcessUiState.success());
                                                                                        DeviceLogger.info("【customize】onLine setOnlineWatchface success");
                                                                                        dialog.dismiss();
                                                                                        if (firmwareFile != null) {
                                                                                            try {
                                                                                                if (firmwareFile.exists()) firmwareFile.delete();
                                                                                            } catch (Exception e) {
                                                                                                Logger.Companion.error("zipPath.delete() error", e);
                                                                                            }
                                                                                        }
                                                                                    }
                                                                            );
                                                                });
                                                    } else {
                                                        DeviceLogger.info("是否处于OTA状态==canOtaNow===false");
                                                        dialog.dismiss();
                                                        proLiveData.setValue(ProcessUiState.fail(new SDKInvokeException(999)));
                                                    }
                                                }, throwable -> {
                                                    DeviceLogger.info("是否处于OTA状态==canOtaNow===error");
                                                    dialog.dismiss();
                                                    proLiveData.setValue(ProcessUiState.fail(new SDKInvokeException(999)));
                                                });
                                    });
                            return Unit.INSTANCE;
                        })
                        .setCancelable(false)
                        .show();
            });

        } catch (Exception e) {
            state.setValue(ProcessUiState.fail(e));
            DeviceLogger.error("【customize】onLine install   onError", e);
        }
    }

    /**
     * States posted on onLineState: install asks the screen to start install, networkError asks it
     * to show the offline state.
     */
    public enum ViewModelState {
        install, networkError
    }

    /**
     * Posted through proLiveData with no message when the download fails or the MD5 check does not
     * match; it is an inner class, so each instance holds a reference to this ViewModel.
     */
    public class DownloaderException extends Exception {
    }

}
