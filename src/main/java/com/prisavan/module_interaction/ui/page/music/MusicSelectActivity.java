/*
 * Lists local MP3 and WAV music from the media store and lets the user pick tracks, then packs the
 * picked files into one zip and pushes it to the bound watch while a progress dialog shows. The
 * music permission request runs first. The list then loads on an I/O thread into the list object
 * the adapter shares. Selection changes flow through the adapter's click callback and the select
 * toggle into currentSelectStatus, the status icon and the count text. A sync runs in a fixed
 * order: the dialog shows in its compress phase, compression starts a second later, the dialog
 * switches to its transfer phase, the device is asked whether it can take a push, and the SDK push
 * reports status, progress and a final result. Outcomes end as a success or fail value in
 * proLiveData, whose observer closes the dialogs, shows a tip and clears the value.
 */
package com.prisavan.module_interaction.ui.page.music;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.databinding.ActivityMusicSelectedBinding;
import com.prisavan.module_interaction.databinding.ViewMusicOtaDialogBinding;
import com.prisavan.module_interaction.device.DeviceInterceptor;
import com.prisavan.module_interaction.scaffold.DialogSupport;
import com.prisavan.module_interaction.scaffold.MyBaseActivity;
import com.prisavan.module_interaction.scaffold.ProcessUiState;
import com.prisavan.module_interaction.util.NewPermissionUtils;
import com.prisavan.module_service.app.GlobalTaskManager;
import com.prisavan.module_service.device_manager.DeviceBindManager;
import com.prisavan.module_service.device_manager.DeviceConnectManager;
import com.prisavan.module_service.device_manager.DeviceSDKProxy;
import com.prisavan.module_service.device_manager.SDKInvokeException;
import com.prisavan.module_service.util.DeviceLogger;
import com.prisavan.module_service.util.FileUtils;
import com.prisavan.module_service.util.ResourceUtils;
import com.prisavan.qjs.utils.QJSMusicTask;
import com.prisavan.qjs.utils.SFSDK;
import com.sifli.siflicore.error.SFError;
import com.sifli.siflicore.util.ByteUtil;
import com.sifli.watchfacesdk.manager.SFWatchfaceFilePushManagerCallback;
import com.cydetro.android.scaffold.framework.BMAC;
import com.cydetro.android.scaffold.support.logger.Logger;
import com.cydetro.android.scaffold.ui.dialog.CustomDialog;
import com.cydetro.android.scaffold.ui.dialog.TipDialog;
import com.cydetro.android.scaffold.ui.util.ThrottledClickListener;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The generic argument ties this screen to ActivityMusicSelectedBinding and MusicSelectViewModel.
 * The fields below hold selection, dialog and transfer state that several callbacks share.
 */
public class MusicSelectActivity extends MyBaseActivity<BMAC<ActivityMusicSelectedBinding, MusicSelectViewModel>> {
    private ActivityMusicSelectedBinding mBinding;
    private MusicSelectViewModel viewModel;
    /**
     * Backing list handed to the adapter when it is created. It is refilled in place and never
     * reassigned, so the adapter keeps seeing the current tracks.
     */
    private List<MusicBean> videoList = new ArrayList<>();
    private MusicSelectAdapter mAdapter;
    /**
     * Selection state shown by the status icon: 0 means none, 1 some and 2 all. The adapter
     * callback, clickSelectBtn and freshUI move it, and comparing against it lets them skip
     * resetting an icon that already matches.
     */
    private int currentSelectStatus = 0;
    /**
     * Created on the first showSyncToWatch and reused afterwards. Code that can run before then
     * checks it for null.
     */
    private ViewMusicOtaDialogBinding mDialogBinding;
    /**
     * Carries the final outcome of a sync. The observer resets it to null after handling it, so
     * LiveData does not deliver the same outcome again when the observer becomes active again.
     */
    public final MutableLiveData<ProcessUiState<?>> proLiveData = new MutableLiveData<>();
    /**
     * Last manager status reported by the push callback. Status 1 disables the cancel button,
     * status 2 enables it, and the cancel click acts only on 2.
     */
    public final MutableLiveData<Integer> mCurrentStatus = new MutableLiveData<>();
    private QJSMusicTask musicTask;
    /**
     * Set when the user cancels a running push and cleared before each new push. This lets a
     * failing onComplete be reported as code 14 instead of the SDK's own error.
     */
    private boolean isCancelBySelf = false;
    private CustomDialog syncDialog;
    /**
     * Last whole percent drawn on the progress bar, used to skip repeated updates for the same
     * percent.
     */
    int previousProgress = 0;

    @NonNull
    @Override
    protected BMAC<ActivityMusicSelectedBinding, MusicSelectViewModel> newAC() {
        // Supplies the layout, a factory for the view model and the binding variable BR.vm;
        // onCreate reads the resulting binding and view model back through getAc().
        return new BMAC<>(this, R.layout.activity_music_selected, null, this,
                () -> new MusicSelectViewModel(getApplication()), BR.vm);
    }

    /**
     * When the high bit of the second byte from ByteUtil.intTo2Bytes(i) is set, keeps only the low
     * 15 bits of i; otherwise i is returned unchanged. For example, if the test passes for 0x8025,
     * the result is 0x0025.
     */
    private int translateCode(int i) {
        return 0 < (ByteUtil.intTo2Bytes(i)[1] & 0x80) ? (i & 0x7FFF) : i;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the display on while this window is visible, including through a long transfer.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        viewModel = getAc().getViewModel();
        mBinding = getAc().getBinding();
        mBinding.appBar.setOnBackClickListener(v -> finish());
        mAdapter = new MusicSelectAdapter(videoList);
        // The adapter calls back with getSelectStatus values 1, 2 and 3, which map to
        // currentSelectStatus 0, 1 and 2. The icon changes only when the state changes, while the
        // count text is rewritten on every call.
        mAdapter.setClick(() -> {
            int selectStatus = mAdapter.getSelectStatus();
            if (selectStatus == 1) {
                //未选中
                if (currentSelectStatus != 0) {
                    mBinding.ivSelectStatus.setImageResource(R.drawable.music_select_status_none);
                    currentSelectStatus = 0;
                }
                mBinding.tvMusicNum.setText(ResourceUtils.getString(R.string.device_ui_module_music_empty_ps2, 0));
            } else if (selectStatus == 2) {
                //部分选中
                if (currentSelectStatus != 1) {
                    mBinding.ivSelectStatus.setImageResource(R.drawable.music_select_status_half);
                    currentSelectStatus = 1;
                }
                mBinding.tvMusicNum.setText(ResourceUtils.getString(R.string.device_ui_module_music_empty_ps2, getSelectMusic().size()));
            } else if (selectStatus == 3) {
                //全选状态
                if (currentSelectStatus != 2) {
                    mBinding.ivSelectStatus.setImageResource(R.drawable.music_select_status_all);
                    currentSelectStatus = 2;
                }
               mBinding.tvMusicNum.setText(ResourceUtils.getString(R.string.device_ui_module_music_empty_ps2, mAdapter.getData().size()));
            }
        });
        mBinding.rvLocalMusic.setAdapter(mAdapter);

        // This view starts the sync to the watch; it does not select anything.
        mBinding.selectAll.setOnClickListener(new ThrottledClickListener(v -> {
            syncToWatch();
        }));
        // The wait dialog shows only after the permission request completes. If the request fails,
        // the media query never runs and the error handler only logs and dismisses.
        NewPermissionUtils.requestMusicPermissions(this)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete(() -> defaultWaitDialog.resetMetadata().show())
                .andThen(Single.fromCallable(() -> getVideoList(MusicSelectActivity.this))
                        .subscribeOn(Schedulers.io()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(videoList -> {
                    // This parameter hides the field, so the field is named through the outer
                    // class. It is cleared and refilled in place because the adapter holds that
                    // same list object.
                    MusicSelectActivity.this.videoList.clear();
                    MusicSelectActivity.this.videoList.addAll(videoList);
                    mAdapter.notifyDataSetChanged();
                    // The select controls appear only when at least one track was found; an empty
                    // result shows the no-data view instead.
                    if (videoList.size() > 0) {
                        mBinding.selectAll.setVisibility(View.VISIBLE);
                        mBinding.ivSelectStatus.setVisibility(View.VISIBLE);
                    } else {
                        mBinding.llNoData.setVisibility(View.VISIBLE);
                    }
                    defaultWaitDialog.dismiss();
                }, e -> {
                    Logger.Companion.error(null, e);
                    defaultWaitDialog.dismiss();
                });

        // Toggles between all and none; see clickSelectBtn.
        mBinding.viewSelect.setOnClickListener(new ThrottledClickListener(v -> {
            clickSelectBtn();
        }));
        // Only the fail and success steps are handled; any other step passes through the switch
        // with no effect.
        proLiveData.observe(this, uiState -> {
            if (uiState == null) {
                return;
            }

            switch (uiState.step) {
                case fail:
                    dismissSyncDialog();

                    defaultWaitDialog.dismiss();
                    // Clearing the value stops a re-activated observer from showing this failure
                    // again; the null check at the top skips the cleared value.
                    proLiveData.setValue(null);
                    // SDK codes map to messages through getResourcesInt; any other error takes its
                    // message from GlobalTaskManager.
                    if (uiState.error instanceof SDKInvokeException) {
                        int code = ((SDKInvokeException) uiState.error).code;

                        defaultTipDialog.resetMetadata().setMessageResource(getResourcesInt(code)).show();
                    } else {
                        defaultTipDialog.resetMetadata().setMessageResource(GlobalTaskManager.getErrorMessage(uiState.error)).show();
                    }
                    break;
                case success:
                    // Unchecks every track and resets the icon. The count text is set to zero
                    // after the tip so that it matches.
                    freshUI();
                    dismissSyncDialog();

                    defaultWaitDialog.dismiss();
                    proLiveData.setValue(null);

                    defaultTipDialog.resetMetadata().setIconResource(TipDialog.Companion.getICON_RESOURCE_SUCCESS()).setMessageResource(R.string.base_wait_tip_dialog_success).show();
                    mBinding.tvMusicNum.setText(ResourceUtils.getString(R.string.device_ui_module_music_empty_ps2, 0));
                    break;

            }
        });

        // Only statuses 1 and 2 change the cancel button, and any other value leaves it as it was.
        // Nothing changes before the dialog binding exists.
        mCurrentStatus.observe(this, integer -> {
            DeviceLogger.info("MUSIC==mCurrentStatus====mCurrentStatus===" + mCurrentStatus);
            if (mDialogBinding != null) {
                if (integer == 1) {
                    mDialogBinding.btnCancel.setEnabled(false);
                    mDialogBinding.btnCancel.setBackgroundResource(R.drawable._shape_gray_12dp);
                } else if (integer == 2) {
                    mDialogBinding.btnCancel.setEnabled(true);
                    mDialogBinding.btnCancel.setBackgroundResource(R.drawable._shape_red_12dp);
                }
            }


        });
    }

    /**
     * From none, every row is selected. From partial or all, every row is cleared, so a partial
     * selection is cleared rather than completed. The state, icon and count are updated here
     * directly instead of through the adapter callback.
     */
    private void clickSelectBtn() {
        if (currentSelectStatus == 0) {
            if (mAdapter != null) {
                mAdapter.selectAll();
                currentSelectStatus = 2;
                mBinding.ivSelectStatus.setImageResource(R.drawable.music_select_status_all);
                mBinding.tvMusicNum.setText(ResourceUtils.getString(R.string.device_ui_module_music_empty_ps2, mAdapter.getData().size()));

            }
        } else if (currentSelectStatus == 1) {
            if (mAdapter != null) {
                mAdapter.clearAll();
                currentSelectStatus = 0;
                mBinding.ivSelectStatus.setImageResource(R.drawable.music_select_status_none);
                mBinding.tvMusicNum.setText(ResourceUtils.getString(R.string.device_ui_module_music_empty_ps2, 0));

            }
        } else if (currentSelectStatus == 2) {
            if (mAdapter != null) {
                mAdapter.clearAll();
                currentSelectStatus = 0;
                mBinding.ivSelectStatus.setImageResource(R.drawable.music_select_status_none);
                mBinding.tvMusicNum.setText(ResourceUtils.getString(R.string.device_ui_module_music_empty_ps2, 0));

            }
        }
    }


    /**
     * Hides the sync dialog if it was created; the dialog is kept for reuse.
     */
    public void dismissSyncDialog() {
        if (syncDialog != null) {

            syncDialog.dismiss();
        }
    }


    /**
     * Does nothing when no track is checked. The selection is captured at this point, so later
     * checkbox changes do not alter this sync. The callback passed to DeviceInterceptor shows the
     * dialog and then starts compression.
     */
    private void syncToWatch() {
        ArrayList<MusicBean> selectMusic = getSelectMusic();
        if (selectMusic.size() == 0) return;
        DeviceInterceptor.interceptIfNotConnect(MusicSelectActivity.this,
                () -> {
                    // Posts the dialog to the main thread, so it is shown there whichever thread
                    // runs this callback.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showSyncToWatch();
                        }
                    });
                    // Compression starts one second after the dialog is posted. The timer result
                    // is observed on the main thread because doAfterShowSyncWatch touches views.
                    Observable.timer(1000, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> doAfterShowSyncWatch(selectMusic));


                }
        );
    }

    /**
     * Zips the selected files on an I/O thread, failing if compression takes more than 60 seconds,
     * then continues on the main thread. If the dialog was closed in the meantime, the zip is not
     * sent and a plain failure is posted. Otherwise the dialog switches to its transfer phase and
     * the device is asked whether it can accept a push now.
     */
    private void doAfterShowSyncWatch(ArrayList<MusicBean> selectMusic) {

        Observable.fromCallable(() -> FileUtils.compressFilesToZip(this, getFileList(selectMusic)))
                .timeout(60, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(zipPath -> {
                    DeviceLogger.info("MUSIC==ipPath====zipPath===" + zipPath);

                    if (syncDialog != null && !syncDialog.isShowing()) {
                        DeviceLogger.info("MUSIC==syncDialog has dissmiss return===");

                        proLiveData.setValue(ProcessUiState.fail(new Exception()));
                        return;
                    }
                    if (mDialogBinding != null) {

                        // In the transfer phase the cancel button is visible but disabled until
                        // the manager reports status 2.
                        mDialogBinding.btnCancel.setVisibility(View.VISIBLE);
                        mDialogBinding.btnCancel.setEnabled(false);
                        mDialogBinding.btnCancel.setBackgroundResource(R.drawable._shape_gray_12dp);
                        mDialogBinding.dialogProgress.setVisibility(View.VISIBLE);
                        // 显示GIF
                        mDialogBinding.ivGif.setImageResource(R.drawable.save_music_to_watch);
                        // 同步到手表
                        mDialogBinding.tvCurrentDoing.setText(R.string.device_ui_module_music_add_now);
                    }

                    // A false answer and an error from canOtaNow both post SDK code 999.
                    DeviceSDKProxy.canOtaNow().observeOn(AndroidSchedulers.mainThread()).subscribe(canOtaNow -> {
                        if (canOtaNow) {
                            // Reset before each push so that a cancel flag left from an earlier
                            // sync does not mislabel this push's failure.
                            isCancelBySelf = false;
                            // Pushes the zip to the bound device's address with type 4. The
                            // callbacks report manager status, byte progress and a final result.
                            SFSDK.getInstance().pushWatchface(DeviceBindManager.getBindDevice().deviceMac, 4, zipPath, true, new SFWatchfaceFilePushManagerCallback() {
                                @Override
                                public void onManagerStatusChanged(int status) {
                                    mCurrentStatus.setValue(status);
                                    DeviceLogger.info("manager====status===" + status);

                                }

                                @Override
                                public void onProgress(long transferred, long total) {
                                    // 确保 total 不为 0 以避免除零错误
                                    int progress;
                                    if (total > 0) {
                                        // The percent is truncated: 512 of 2048 bytes gives 25,
                                        // and 2047 of 2048 gives 99, so 100 appears only when
                                        // transferred equals total. A total of zero or less
                                        // reports 0.
                                        progress = (int) (((double) transferred / total) * 100);
                                    } else {
                                        progress = 0;
                                    }

                                    // 检查进度是否有变化
                                    if (progress != previousProgress) {
                                        previousProgress = progress;
                                        // 更新进度条UI
                                        if (mDialogBinding != null) {
                                            DeviceLogger.info("==显示进度=progress===" + mDialogBinding.dialogProgress.hashCode() + "=====" + (float) progress / 100f);

                                            // The bar receives the whole percent, from 0 to 100,
                                            // as a float.
                                            mDialogBinding.dialogProgress.setProgress(((float) progress));
                                        }

                                    }
                                }

                                @Override
                                public void onComplete(boolean success, SFError error) {
                                    DeviceLogger.info("MUSIC==manager====success===" + success + "==error==" + error);
                                    // A self-cancel becomes code 14, so getResourcesInt shows the
                                    // cancelled message. Otherwise, when the SFError code is 16,
                                    // the device error code is reported in its place; any other
                                    // code is reported itself. In both cases the code passes
                                    // through translateCode first.
                                    if (success) {
                                        proLiveData.setValue(ProcessUiState.success());
                                    } else {
                                        if (error != null) {
                                            if (isCancelBySelf) {
                                                DeviceLogger.info("MUSIC==manager====isCancelBySelf===");
                                                proLiveData.setValue(ProcessUiState.fail(new SDKInvokeException(14)));
                                            } else {
                                                int deviceErrorCode = error.getDeviceErrorCode();
                                                int code = error.getCode();
                                                if (code == 16) {
                                                    int translatedCode = translateCode(deviceErrorCode);
                                                    DeviceLogger.info("MUSIC==manager====deviceErrorCode===" + translatedCode);

                                                    proLiveData.setValue(ProcessUiState.fail(new SDKInvokeException(translatedCode)));
                                                } else {
                                                    int translatedCode = translateCode(code);
                                                    DeviceLogger.info("MUSIC==manager====code===" + translatedCode);

                                                    proLiveData.setValue(ProcessUiState.fail(new SDKInvokeException(translatedCode)));
                                                }
                                            }
                                        }
                                    }
                                    // The SDK is cleaned up after each completion, whether it
                                    // succeeded or failed.
                                    SFSDK.getInstance().cleanUp();

                                }
                            });


                        } else {
                            DeviceLogger.info("MUSIC==是否处于OTA状态==canOtaNow===false");

                            proLiveData.setValue(ProcessUiState.fail(new SDKInvokeException(999)));
                        }
                    }, throwable -> {
                        DeviceLogger.info("MUSIC==是否处于OTA状态==canOtaNow===error");

                        proLiveData.setValue(ProcessUiState.fail(new SDKInvokeException(999)));
                    });


                }, (throwable) -> {
                    // Compression errors, including the 60-second timeout, post a plain exception,
                    // so the tip message comes from GlobalTaskManager.
                    DeviceLogger.info("MUSIC==是否处于OTA状态==compressFilesToZip===throwable");

                    proLiveData.setValue(ProcessUiState.fail(new Exception()));

                });


    }

    /**
     * Maps code 37 and code 14 to fixed string resources; every other code takes its message from
     * GlobalTaskManager, wrapped as an SDKInvokeException. Code 14 is the code a user cancel
     * produces in onComplete.
     */
    private Integer getResourcesInt(int code) {
        if (code == 37) {
            return R.string.device_ui_module_music_add_no_space;
        } else if (code == 14) {
            return R.string.device_ui_module_music_add_has_cancel;

        }
        return GlobalTaskManager.getErrorMessage(new SDKInvokeException(code));
    }

    /**
     * Unchecks every row and resets the state and icon to none. The count text is left for the
     * caller to set.
     */
    private void freshUI() {
        List<MusicBean> data = mAdapter.getData();
        int size = data.size();
        for (int i = 0; i < size; i++) {
            MusicBean musicBean = data.get(i);
            musicBean.setChecked(false);
        }
        mAdapter.notifyDataSetChanged();
        currentSelectStatus = 0;
        mBinding.ivSelectStatus.setImageResource(R.drawable.music_select_status_none);
    }

    /**
     * Does nothing while the dialog is already showing. The first call builds the dialog around a
     * FrameLayout that holds the inflated view, loads the compress animation and wires the cancel
     * button. Later calls reuse the dialog and reset what an earlier transfer left behind: the
     * compress text, a hidden cancel button and the progress bar at 0.
     */
    private void showSyncToWatch() {
        if (syncDialog == null || !syncDialog.isShowing()) {
            if (syncDialog == null) {
                FrameLayout frameLayout = new FrameLayout(this);
                mDialogBinding = ViewMusicOtaDialogBinding.inflate(LayoutInflater.from(this), frameLayout, true);
                syncDialog = DialogSupport.customDialog(MusicSelectActivity.this).setView(frameLayout).setCancelable(false);
                RequestBuilder<GifDrawable>
                        load = Glide.with(mDialogBinding.ivGif).asGif().load(R.drawable.save_music_to_watch_zip).error(R.drawable.save_music_to_watch);
                load.transition(DrawableTransitionOptions.withCrossFade()).into(mDialogBinding.ivGif);
                mDialogBinding.btnCancel.setOnClickListener(new ThrottledClickListener(v -> {
                    // The cancel tap is ignored until the manager has reported a status, and it
                    // acts only on status 2. It closes the dialog and shows the wait dialog. If
                    // onComplete then reports a failure, isCancelBySelf turns it into code 14.
                    // With no connected device, a failure is posted directly.
                    if (mCurrentStatus.getValue() == null) {
                        return;
                    }
                    if (mCurrentStatus.getValue() == 2) {
                        syncDialog.dismiss();
                        defaultWaitDialog.show();

                        if (DeviceConnectManager.getConnectDevice() != null) {
                            isCancelBySelf = true;
                            SFSDK.getInstance().stop();

                        } else {

                            proLiveData.setValue(ProcessUiState.fail(new Exception()));

                        }
                    }
                }));
                syncDialog.setCancelable(false);
            } else {
                if (mDialogBinding != null) {
                    // 显示GIF
                    RequestBuilder<GifDrawable> load = Glide.with(mDialogBinding.ivGif).asGif().load(R.drawable.save_music_to_watch_zip).error(R.drawable.save_music_to_watch);
                    load.transition(DrawableTransitionOptions.withCrossFade()).into(mDialogBinding.ivGif);
                    // 压缩文件中
                    mDialogBinding.tvCurrentDoing.setText(R.string.device_ui_module_music_zip_now);
                    mDialogBinding.btnCancel.setVisibility(View.GONE);
                    mDialogBinding.dialogProgress.setVisibility(View.GONE);
                    mDialogBinding.dialogProgress.setProgress(0);
                }

            }

            syncDialog.show();
        }


    }

    /**
     * Collects the paths in selection order; these are the files that go into the zip.
     */
    private List<String> getFileList(List<MusicBean> selectMusic) {
        List<String> arrayList = new ArrayList<>();
        int size = selectMusic.size();
        for (int i = 0; i < size; i++) {
            arrayList.add(selectMusic.get(i).getFilePath());
        }
        return arrayList;
    }

    /**
     * Returns the checked rows in adapter order. The list is empty, not null, when the adapter or
     * its data is missing.
     */
    private ArrayList<MusicBean> getSelectMusic() {
        ArrayList<MusicBean> selectmusic = new ArrayList<>();
        if (mAdapter != null && mAdapter.getData() != null) {
            List<MusicBean> data = mAdapter.getData();
            int size = data.size();
            for (int i = 0; i < size; i++) {
                MusicBean musicBean = data.get(i);
                if (musicBean.isChecked()) {
                    selectmusic.add(musicBean);
                }
            }
        }
        return selectmusic;
    }

    /**
     * Maps each display name that getVideoList has already accepted to its folder path. It is
     * cleared at the start of each scan.
     */
    private HashMap<String, String> fileNameMap = new HashMap<>();

    /**
     * Queries the external audio store for rows marked as music whose path ends in .mp3 or .wav,
     * sorted by title. It runs on an I/O thread, started from onCreate. A null cursor gives an
     * empty list.
     */
    private ArrayList<MusicBean> getVideoList(@NonNull Context context) {
        fileNameMap.clear();
        ArrayList<MusicBean> musicList = new ArrayList<>();
        Uri audioUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        String[] audioProjection = {MediaStore.Audio.Media._ID, MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.DURATION, MediaStore.Audio.Media.ARTIST, MediaStore.Audio.Media.ALBUM, MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.DISPLAY_NAME};
        String selection = MediaStore.Audio.Media.IS_MUSIC + "!= 0" + " AND "
                + "(" + MediaStore.Audio.Media.DATA + " LIKE '%.mp3'" + " OR " + MediaStore.Audio.Media.DATA + " LIKE '%.wav'" + ")";
        String sortOrder = MediaStore.Audio.Media.TITLE + " ASC";
        String displayName;
        Cursor cursor = context.getContentResolver().query(audioUri, audioProjection, selection, null, sortOrder);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                int pathColum = cursor.getColumnIndex(MediaStore.Audio.Media.DATA);
                int durationColumn = cursor.getColumnIndex(MediaStore.Audio.Media.DURATION);
                int artistColumn = cursor.getColumnIndex(MediaStore.Audio.Media.ARTIST);
                int albumColumn = cursor.getColumnIndex(MediaStore.Audio.Media.ALBUM);
                int titleColumn = cursor.getColumnIndex(MediaStore.Audio.Media.TITLE);
                int displayNameColumn = cursor.getColumnIndex(MediaStore.Audio.Media.DISPLAY_NAME);
                String filePath = cursor.getString(pathColum);
                int duration = cursor.getInt(durationColumn);
                String artist = cursor.getString(artistColumn);
                String album = cursor.getString(albumColumn);
                String title = cursor.getString(titleColumn);
                displayName = cursor.getString(displayNameColumn);
                String folderPath = FileUtils.getFolderPath(filePath);
                String fileName = displayName;
                DeviceLogger.info("MUSIC==fileName====" + fileName + "====filePath====" + filePath + "==duration====" + duration + "===album====" + album + "===folderPath====" + folderPath + "===artist====" + artist + "===title====" + title);

                // A row is kept only if no earlier kept row had the same display name, the file
                // exists on disk and the duration is positive. A name is recorded only when its
                // row is kept, so a zero-duration file does not block a later file with the same
                // name.
                if (TextUtils.isEmpty(fileNameMap.get(fileName)) && com.prisavan.module_interaction.util.FileUtils.isFileExists(filePath)) {

                    MusicBean musicBean = new MusicBean();
                    musicBean.setAlbum(album);
                    musicBean.setArtist(artist);
                    musicBean.setFilePath(filePath);
                    musicBean.setFolderPath(folderPath);
                    musicBean.setTitle(title);
                    musicBean.setFileName(fileName);
                    musicBean.setShowChecked(true);
                    if (duration > 0) {
                        musicList.add(musicBean);
                        fileNameMap.put(fileName, folderPath);

                    }

                } else {
                    // Both duplicate names and files missing from disk reach this log.
                    DeviceLogger.info("重复文件===fileName====" + fileName);

                }
            }
            cursor.close();
        }

        return musicList;
    }

}
