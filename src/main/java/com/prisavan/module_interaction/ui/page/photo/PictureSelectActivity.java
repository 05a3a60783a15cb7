/*
 * Lets the user add photos from the gallery to a locally saved list, pick some of them and push
 * the picked ones to the bound watch. The list is loaded from the view model on start, and gallery
 * results are appended to it with duplicate paths dropped. A three-state select icon tracks the
 * adapter's checked items. A sync converts the picked photos into one bin file off the main
 * thread, checks that the device can take a transfer, then pushes it through SFSDK. The push
 * callbacks feed mCurrentStatus and proLiveData, whose observers set up in onCreate drive the
 * cancel button and the final result dialog.
 */
package com.prisavan.module_interaction.ui.page.photo;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.lifecycle.MutableLiveData;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.databinding.ActivityPhotoSelectedBinding;
import com.prisavan.module_interaction.databinding.ViewPhotoOtaDialogBinding;
import com.prisavan.module_interaction.device.DeviceInterceptor;
import com.prisavan.module_interaction.scaffold.DialogSupport;
import com.prisavan.module_interaction.scaffold.MyBaseActivity;
import com.prisavan.module_interaction.scaffold.ProcessUiState;
import com.prisavan.module_interaction.util.FileUtils;
import com.prisavan.module_interaction.util.GlideEngine;
import com.prisavan.module_interaction.util.NewPermissionUtils;
import com.prisavan.module_service.app.GlobalTaskManager;
import com.prisavan.module_service.device_manager.DeviceBindManager;
import com.prisavan.module_service.device_manager.DeviceConnectManager;
import com.prisavan.module_service.device_manager.DeviceDifferenceManager;
import com.prisavan.module_service.device_manager.DeviceSDKProxy;
import com.prisavan.module_service.device_manager.SDKInvokeException;
import com.prisavan.module_service.util.DeviceLogger;
import com.prisavan.module_service.util.ResourceUtils;
import com.prisavan.qjs.utils.QjsUtils;
import com.prisavan.qjs.utils.SFSDK;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.sifli.siflicore.error.SFError;
import com.sifli.siflicore.util.ByteUtil;
import com.sifli.watchfacesdk.manager.SFWatchfaceFilePushManagerCallback;
import com.cydetro.android.scaffold.framework.BMAC;
import com.cydetro.android.scaffold.support.logger.Logger;
import com.cydetro.android.scaffold.ui.dialog.CustomDialog;
import com.cydetro.android.scaffold.ui.dialog.TipDialog;
import com.cydetro.android.scaffold.ui.util.ThrottledClickListener;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class PictureSelectActivity extends MyBaseActivity<BMAC<ActivityPhotoSelectedBinding, PictureSelectViewModel>> {

    /**
     * Backing list handed to the adapter at creation; loadData and onActivityResult change it and
     * then call notifyDataSetChanged so the list view follows.
     */
    private ArrayList<PictureBean> pictureList = new ArrayList<>();
    private PictureSelectAdapter mAdapter;

    private ActivityPhotoSelectedBinding mBinding;
    private PictureSelectViewModel viewModel;

    /**
     * Icon state of the select control: 0 none, 1 some, 2 all. It is kept apart from the adapter's
     * own 1/2/3 scale, and refreshSelectState maps adapter values 1, 2, 3 to 0, 1, 2.
     */
    private int currentSelectStatus = 0;

    /**
     * Set true by the dialog's cancel button just before SFSDK.stop(), and reset to false before
     * each push, so onComplete can tell a user stop from a device failure.
     */
    private boolean isCancelBySelf = false;

    /**
     * Binding of the sync dialog's content; created once in showSyncToWatch and reused for every
     * later sync.
     */
    private ViewPhotoOtaDialogBinding mDialogBinding;//同步
    private CustomDialog syncDialog;
    /**
     * Last whole percent drawn on the progress bar; onProgress skips updates that would draw the
     * same value again.
     */
    int previousProgress = 0;

    /**
     * Final result of a sync; the observer in onCreate shows the outcome and then sets it back to
     * null, which the observer ignores.
     */
    public final MutableLiveData<ProcessUiState<?>> proLiveData = new MutableLiveData<>();
    /**
     * Manager status from the push callback; the observer enables the cancel button only on 2 and
     * disables it on 1.
     */
    public final MutableLiveData<Integer> mCurrentStatus = new MutableLiveData<>();

    /**
     * Masks the code with 0x7FFF when the top bit of the second byte from ByteUtil.intTo2Bytes is
     * set. When that test passes, 0x18025 becomes 0x0025, which is 37, and getResourcesInt maps 37
     * to the no-space message. Otherwise the code is returned unchanged.
     */
    private int translateCode(int code){
        byte[] bytes = ByteUtil.intTo2Bytes(code);
        if ((bytes[1] & 0x80) > 0) {
            code = code & 0x7FFF ;
        }
        return code;
    }

    @Override
    protected BMAC<ActivityPhotoSelectedBinding, PictureSelectViewModel> newAC() {
        return new BMAC<ActivityPhotoSelectedBinding, PictureSelectViewModel>(this, R.layout.activity_photo_selected, null, this,
                () -> new PictureSelectViewModel(getApplication()), BR.vm);
    }

    /**
     * Used as a set of file paths (key and value are the same path) so a photo already in the list
     * is not added twice from the gallery.
     */
    private HashMap<String, String> pathMap = new HashMap();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the screen on while this page is open, so a long push is not cut short by the
        // display sleeping.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        viewModel = getAc().getViewModel();
        mBinding = getAc().getBinding();
        mBinding.appBar.setOnBackClickListener(new ThrottledClickListener(view -> {
            finish();
        }));
        // The first app-bar action opens the gallery picker; its result comes back in
        // onActivityResult with request code 188.
        mBinding.appBar.setOnAction1ClickListeners(new ThrottledClickListener(view -> {
            jumpToSelectPictures();
        }));

        mAdapter = new PictureSelectAdapter(pictureList);
        mAdapter.setClick(() -> {
            refreshSelectState();
        });
        mBinding.rvLocalMusic.setAdapter(mAdapter);
        // The view bound as selectAll starts the sync of the checked photos, while viewSelect
        // below toggles the selection.
        mBinding.selectAll.setOnClickListener(new ThrottledClickListener(view -> {
            syncToWatch();
        }));

        // Loading must follow the adapter setup, because the subscriber writes into pictureList
        // and notifies mAdapter.
        loadData();
        mBinding.viewSelect.setOnClickListener(new ThrottledClickListener(view -> {
            clickSelectBtn();
        }));

        //同步状态更新
        mCurrentStatus.observe(this, integer -> {
            // Logs the LiveData object itself, not the status value received.
            DeviceLogger.info("Picture"+"===mCurrentStatus==="+mCurrentStatus);
            if(mDialogBinding!=null){
                if(integer==1){
                    mDialogBinding.btnCancel.setEnabled(false);
                    mDialogBinding.btnCancel.setBackgroundResource(R.drawable._shape_gray_12dp);
                }else if(integer==2){
                    mDialogBinding.btnCancel.setEnabled(true);
                    mDialogBinding.btnCancel.setBackgroundResource(R.drawable._shape_red_12dp);
                }
            }
        });

        // Only success and fail are acted on; each clears proLiveData to null after handling so
        // the same result is not shown again when observers re-attach.
        proLiveData.observe(this, processUiState -> {
            if(processUiState==null) return;
            switch (processUiState.step) {
                case success:
                    // Unchecks every photo first, and the counter text is set to zero a few lines
                    // below, so the page returns to the no-selection state after a finished push.
                    freshUI();
                    dismissSyncDialog();
                    defaultWaitDialog.dismiss();
                    proLiveData.setValue(null);
                    defaultTipDialog.resetMetadata()
                            .setIconResource(TipDialog.Companion.getICON_RESOURCE_SUCCESS())
                            .setMessageResource(R.string.base_wait_tip_dialog_success)
                            .show();
                    mBinding.tvMusicNum.setText(ResourceUtils.getString(R.string.device_ui_module_photo_empty_ps2, 0));
                    break;
                case fail:
                    dismissSyncDialog();
                    defaultWaitDialog.dismiss();
                    proLiveData.setValue(null);
                    // Device and SDK failures carry a code that getResourcesInt turns into a
                    // message; any other error falls back to GlobalTaskManager's mapping.
                    if(processUiState.error instanceof SDKInvokeException){
                        int code = ((SDKInvokeException) processUiState.error).code;
                        defaultTipDialog.resetMetadata().setMessageResource(getResourcesInt(code)).show();
                    }else{
                        int msg = GlobalTaskManager.getErrorMessage(processUiState.error);
                        defaultTipDialog.resetMetadata().setMessageResource(msg).show();
                    }
                    break;
                default:
                    break;
            }
        });

    }

    /**
     * Reads the adapter's 1/2/3 status and updates the icon only when the mapped state changes.
     * The counter is always rewritten: 0 for none, the checked count from getSelectMusic for some,
     * and the full list size for all.
     */
    private void refreshSelectState() {
        if(mAdapter==null){
            return;
        }
        int selectStatus = mAdapter.getSelectStatus(); // 1、未选 2、半选 3、全选
        if(mBinding==null){
            return;
        }
        if(selectStatus==1){
            if(currentSelectStatus!=0){
                mBinding.ivSelectStatus.setImageResource(R.drawable.photo_select_status_none);
                currentSelectStatus = 0;
            }

            mBinding.tvMusicNum.setText(ResourceUtils.getString(R.string.device_ui_module_photo_empty_ps2, 0));

        }else if(selectStatus==2){
            //未全选
            if(currentSelectStatus!=1){
                mBinding.ivSelectStatus.setImageResource(R.drawable.photo_select_status_half);
                currentSelectStatus = 1;
            }

            // getSelectMusic also drops entries whose files are gone, so the count shown here
            // covers only existing files.
            mBinding.tvMusicNum.setText(ResourceUtils.getString(R.string.device_ui_module_photo_empty_ps2, getSelectMusic().size()));
        }else if(selectStatus==3){
            //全选
            if(currentSelectStatus!=2){
                mBinding.ivSelectStatus.setImageResource(R.drawable.photo_select_status_all);
                currentSelectStatus = 2;
            }

            mBinding.tvMusicNum.setText(ResourceUtils.getString(R.string.device_ui_module_photo_empty_ps2, mAdapter.getData().size()));
        }
    }

    private void jumpToSelectPictures(){
        // The permission request runs on the io scheduler and the gallery is opened on the main
        // thread. A failure only logs and closes the wait dialog.
        NewPermissionUtils.requestForPhotoPush(this).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(() -> {
                    // Up to 1000 images, no preview, Glide loading; 188 must match the check in
                    // onActivityResult.
                    PictureSelector.create(this)
                            .openGallery(SelectMimeType.ofImage())
                            .setMaxSelectNum(1000)
                            .isPreviewImage( false)
                            .setImageEngine(GlideEngine.createGlideEngine())
                            .forResult(188);
                }, throwable -> {
                    Logger.Companion.error(null, throwable);
                    defaultWaitDialog.dismiss();
                });


    }

    /**
     * Fetches the saved list on the io scheduler and applies it on the main thread. The list
     * contents are replaced, but pathMap keeps every path it has seen. With an empty result the
     * list view is hidden and the no-data view shown; the select controls are left as they were.
     */
    private void loadData() {
        viewModel.getDataObservable().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe((bean)->{
            pictureList.clear();
            pictureList.addAll(bean);
            int size = bean.size();
            for(int i=0;i<size;i++){
                PictureBean picBean = bean.get(i);
                String filePath = picBean.getFilePath();
                pathMap.put(filePath, filePath);
            }
            if(pictureList.size()>0){
                mBinding.selectAll.setVisibility(View.VISIBLE);
                mBinding.ivSelectStatus.setVisibility(View.VISIBLE);

            }else{
                mBinding.rvLocalMusic.setVisibility(View.GONE);
                mBinding.llNoData.setVisibility(View.VISIBLE);
            }
            mAdapter.notifyDataSetChanged();
            // Recomputes the icon and counter from the checked state of the loaded items.
            refreshSelectState();
        }, (throwable)->{

        });
    }

    /**
     * Acts as a toggle: from none it checks everything, and from some or all it clears everything.
     * Each branch sets currentSelectStatus directly instead of asking the adapter.
     */
    private void clickSelectBtn() {
        if(currentSelectStatus==0){
            //全选
            if(mAdapter!=null){
                mAdapter.selectAll();

                currentSelectStatus = 2;
                mBinding.ivSelectStatus.setImageResource(R.drawable.photo_select_status_all);
                mBinding.tvMusicNum.setText(ResourceUtils.getString(R.string.device_ui_module_photo_empty_ps2, mAdapter.getData().size()));
            }
        }else if(currentSelectStatus==1){
            //半选
            if(mAdapter!=null){
                mAdapter.clearAll();

                currentSelectStatus = 0;
                mBinding.ivSelectStatus.setImageResource(R.drawable.photo_select_status_none);
                mBinding.tvMusicNum.setText(ResourceUtils.getString(R.string.device_ui_module_photo_empty_ps2, getSelectMusic().size()));
            }
        }else if(currentSelectStatus==2){
            //全选
            if(mAdapter!=null){
                mAdapter.clearAll();

                currentSelectStatus = 0;
                mBinding.ivSelectStatus.setImageResource(R.drawable.photo_select_status_none);
                mBinding.tvMusicNum.setText(ResourceUtils.getString(R.string.device_ui_module_photo_empty_ps2, 0));
            }
        }
    }

    public void dismissSyncDialog(){
        if(syncDialog!=null){
            syncDialog.dismiss();
        }
    }

    /**
     * Returns without feedback when nothing is checked and warns when more than 50 are checked.
     * Otherwise it hands the sync to DeviceInterceptor.interceptIfNotConnect. The checked list is
     * captured here, so later selection changes do not affect a running sync.
     */
    private void syncToWatch() {
        ArrayList<PictureBean> list = getSelectMusic();
        if(list.size()==0){
            return;
        }
        if(list.size()>50){
            defaultTipDialog.resetMetadata().setMessage(ResourceUtils.getString(R.string.device_ui_module_photo_slect_max_tips, 50)).show();
            return;
        }
        DeviceInterceptor.interceptIfNotConnect(PictureSelectActivity.this, () -> {
            showSyncToWatch();
            // Conversion starts 1000 ms after the dialog is shown; the timer emits on the io
            // scheduler and the work is handed back to the main thread.
            Observable.timer(1000, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> {
                doAfterShowSyncWatch(list);
            });
        });
    }

    /**
     * Converts the paths into one bin file, then pushes it. Each early exit reports fail through
     * proLiveData so the dialog and wait dialog get closed: an empty bin path, a sync dialog that
     * is no longer showing, no connected device, canOtaNow false or erroring, or a conversion
     * exception.
     */
    private void doAfterShowSyncWatch(ArrayList<PictureBean> list) {
        List<String> paths = new ArrayList<>();
        int baseSize = list.size();
        for(int i=0;i<baseSize;i++) {
            String filePath = list.get(i).getFilePath();
            paths.add(filePath);
        }
        Observable.fromCallable(() -> {
            // Target image size passed to QjsUtils.allChangeToBin: 480 when
            // DeviceDifferenceManager.isHR04_HS02_480_480() is true, else 460.
            int size = DeviceDifferenceManager.isHR04_HS02_480_480() ? 480 : 460;
            return QjsUtils.allChangeToBin(this, paths, size);
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe((binPath)->{
            // An empty path means a photo could not be converted, so nothing is pushed.
            if(binPath.isEmpty()){
                proLiveData.setValue(ProcessUiState.fail(new Exception()));
                return;
            }
            // If the dialog was dismissed during conversion, the sync is abandoned rather than
            // pushed with no dialog to show progress.
            if(syncDialog!=null){
                if(!syncDialog.isShowing()){
                    DeviceLogger.info("Picture"+"== syncDialog has dissmiss return===");
                    proLiveData.setValue(ProcessUiState.fail(new Exception()));
                    return;
                }
            }

            // Switches the dialog from the converting view to the sending view. The cancel button
            // is shown but stays gray until the manager reports status 2.
            if(mDialogBinding!=null){
                mDialogBinding.btnCancel.setVisibility(View.VISIBLE);
                mDialogBinding.btnCancel.setBackgroundResource(R.drawable._shape_gray_12dp);
                mDialogBinding.dialogProgress.setVisibility(View.VISIBLE);
                mDialogBinding.ivGif.setImageResource(R.drawable.save_music_to_photo);
                mDialogBinding.tvCurrentDoing.setText(R.string.device_ui_module_photo_add_now);
            }
            if (DeviceConnectManager.getConnectDevice() != null) {
                // canOtaNow gates the push; both a false result and an error are reported with
                // code 999, which goes through the fallback mapping in getResourcesInt.
                DeviceSDKProxy.canOtaNow().observeOn(AndroidSchedulers.mainThread()).subscribe(canOta -> {
                    if(canOta){
                        isCancelBySelf = false;
                        byte file_type = 0x03;
                        SFSDK.getInstance().pushWatchface(DeviceBindManager.getBindDevice().deviceMac, file_type, binPath, true, new SFWatchfaceFilePushManagerCallback() {
                            @Override
                            public void onManagerStatusChanged(int status) {
                                // Feeds the cancel-button observer; only a value of 2 lets the
                                // cancel click act.
                                mCurrentStatus.setValue(status);
                                DeviceLogger.info("Picture" + "==manager====status===" + status);
                            }

                            @Override
                            public void onProgress(long totalWritten, long totalToWrite) {
                                int progress;
                                // Integer percent of bytes written, truncated. For example, 512 of
                                // 2048 gives 25.0, so 25; a zero total gives 0, which avoids
                                // dividing by zero.
                                if (totalToWrite > 0) {
                                    double percent = (double) totalWritten / totalToWrite * 100.0;
                                    progress = (int) percent;
                                } else {
                                    progress = 0;
                                }
                                if(progress!=previousProgress){
                                    previousProgress = progress;
                                    if(mDialogBinding!=null){
                                        int i = mDialogBinding.dialogProgress.hashCode();
                                        float aFloat = Float.valueOf(progress);
                                        DeviceLogger.info("Picture" + "====显示进度=progress===" + i + "====="+(aFloat/100));
                                        mDialogBinding.dialogProgress.setProgress(aFloat);
                                    }
                                }
                            }

                            @Override
                            public void onComplete(boolean isSuccess, SFError error) {
                                DeviceLogger.info("Picture" + "==manager====success===" + isSuccess + "==error==" + error);
                                // On failure, a user stop is reported as code 14, which maps to
                                // the cancel message. Otherwise the device error code is used when
                                // the SDK code is 16, and the SDK code itself in all other cases.
                                // Either code passes through translateCode first.
                                if (isSuccess) {
                                    proLiveData.setValue(ProcessUiState.success());
                                } else {
                                    if (error != null) {
                                        if (isCancelBySelf) {
                                            //自己手动取消的
                                            DeviceLogger.info("Picture" + "==manager====isCancelBySelf===");
                                            proLiveData.setValue(ProcessUiState.fail(new SDKInvokeException(14)));
                                        } else {
                                            int deviceErrorCode = error.getDeviceErrorCode();
                                            int code = error.getCode();
                                            if (code == 16) {
                                                int i = translateCode(deviceErrorCode);
                                                DeviceLogger.info("Picture" + "==manager====deviceErrorCode===" + i);
                                                proLiveData.setValue(ProcessUiState.fail(new SDKInvokeException(i)));
                                            } else {
                                                int i = translateCode(code);
                                                DeviceLogger.info("Picture" + "==manager====code===" + i);
                                                proLiveData.setValue(ProcessUiState.fail(new SDKInvokeException(i)));
                                            }
                                        }
                                    }
                                }
                                // Called after every completion, success or failure, once the
                                // result has been posted.
                                SFSDK.getInstance().cleanUp();
                            }
                        });

                    }else {
                        DeviceLogger.info("Picture" + "==是否处于OTA状态==canOtaNow===false");
                        proLiveData.setValue(ProcessUiState.fail(new SDKInvokeException(999)));
                    }
                }, throwable -> {
                    DeviceLogger.info("Picture" + "==是否处于OTA状态==canOtaNow===error");
                    proLiveData.setValue(ProcessUiState.fail(new SDKInvokeException(999)));
                });
            }else {
                proLiveData.setValue(ProcessUiState.fail(new Exception()));
            }
        }, (throwable)->{
            DeviceLogger.info("Picture"+"==是否处于OTA状态==compressFilesToZip===throwable");
            proLiveData.setValue(ProcessUiState.fail(new Exception()));
        });
    }

    /**
     * 37 maps to the no-space message, and 100 and 14 to the cancel message. Any other code is
     * wrapped in an SDKInvokeException and mapped by GlobalTaskManager.
     */
    private Integer getResourcesInt(int errorCode){
        if(errorCode==37){
            //表盘空间不足
            return R.string.device_ui_module_photo_add_no_space;
        }else if(errorCode==100){
            //用户取消了上传
            return R.string.device_ui_module_music_add_has_cancel;
        }else if(errorCode==14){
            //用户取消了上传
            return R.string.device_ui_module_music_add_has_cancel;
        }else{
            //同步失败
            SDKInvokeException sdkInvokeException = new SDKInvokeException(errorCode);
            return GlobalTaskManager.getErrorMessage(sdkInvokeException);
        }
    }

    /**
     * Unchecks every item in place and redraws the list, then sets the icon to none. The counter
     * text is set by the caller.
     */
    private void freshUI(){
        List<PictureBean> data = mAdapter.getData();
        List<PictureBean> tempList = new ArrayList<>();
        int size = data.size();
        for(int i=0;i<size;i++) {
            PictureBean bean = data.get(i);
            bean.setChecked(false);
            tempList.add(bean);
        }
        if(data.size()==tempList.size()){
            mAdapter.notifyDataSetChanged();
        }else {
            mAdapter.setData(tempList);
        }
        currentSelectStatus = 0;
        mBinding.ivSelectStatus.setImageResource(R.drawable.photo_select_status_none);
    }

    /**
     * Returns at once if the dialog is already showing. The first call builds a non-cancelable
     * dialog in the converting state. Later calls put the existing dialog back into that state:
     * converting text, cancel hidden, and progress hidden and set to 0.
     */
    private void showSyncToWatch() {
        if(syncDialog!=null&&syncDialog.isShowing()){
            //已经展示
            return;
        }
        if(syncDialog==null){
            FrameLayout root = new FrameLayout(this);
            mDialogBinding = ViewPhotoOtaDialogBinding.inflate(LayoutInflater.from(this), root, true);
            syncDialog = DialogSupport.customDialog(this).setView(root).setCancelable(false);
            Glide.with(mDialogBinding.ivGif).asGif()
                    .load(R.drawable.save_photo_to_watch_zip)
                    .error(R.drawable.save_music_to_photo)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(mDialogBinding.ivGif);
            mDialogBinding.btnCancel.setVisibility(View.GONE);
            //取消同步按钮点击事件
            mDialogBinding.btnCancel.setOnClickListener(new ThrottledClickListener(view -> {
                // Cancel acts only while the manager status is 2. It swaps the sync dialog for the
                // wait dialog and stops the SDK, and the wait dialog is closed later by the fail
                // result that onComplete posts.
                if(mCurrentStatus.getValue()!=null&&mCurrentStatus.getValue()==2){
                    syncDialog.dismiss();
                    defaultWaitDialog.show();
                    if(DeviceConnectManager.getConnectDevice()!=null){
                        // Must be set before stop() so the resulting onComplete is reported as a
                        // user cancel, code 14.
                        isCancelBySelf = true;
                        SFSDK.getInstance().stop();
                    }else{
                        proLiveData.setValue(ProcessUiState.fail(new Exception()));
                    }
                }
            }));
            syncDialog.setCancelable(false);
        }else {
            if (mDialogBinding!=null){
                Glide.with(mDialogBinding.ivGif).asGif()
                        .load(R.drawable.save_photo_to_watch_zip)
                        .error(R.drawable.save_music_to_photo)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(mDialogBinding.ivGif);
                mDialogBinding.tvCurrentDoing.setText(R.string.device_ui_module_music_zip_now);
                mDialogBinding.btnCancel.setVisibility(View.GONE);
                mDialogBinding.dialogProgress.setVisibility(View.GONE);
                mDialogBinding.dialogProgress.setProgress(0f);
            }
        }
        syncDialog.show();
    }

    /**
     * Returns the checked items whose files still exist. As a side effect, if any file is missing,
     * it replaces the adapter data with only the existing entries and recomputes the select state.
     */
    private ArrayList<PictureBean> getSelectMusic() {
        ArrayList<PictureBean> selectList = new ArrayList<>();
        List<PictureBean> dataList = new ArrayList<>();
        if(mAdapter!=null&&mAdapter.getData()!=null){
            List<PictureBean> data = mAdapter.getData();
            int size = data.size();
            for(int i=0;i<size;i++) {
                PictureBean bean = data.get(i);
                boolean exists = FileUtils.isFileExists(bean.getFilePath());
                if(bean.isChecked()&&exists){
                    selectList.add(bean);
                }
                if(exists){
                    dataList.add(bean);
                }
            }
            if(dataList.size()!=data.size()){
                mAdapter.setData(dataList);
                refreshSelectState();
            }
        }
        return selectList;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 188 is the request code passed to forResult in jumpToSelectPictures; other codes are
        // left to the base class.
        if(requestCode==188){
            ArrayList<LocalMedia> localMedias = PictureSelector.obtainSelectorList(data);
            int size = localMedias.size();
            for(int i=0;i<size;i++){
                String realPath = localMedias.get(i).getRealPath();
                // Paths already in pathMap are skipped; new ones are added checked and recorded,
                // so picking the same photo twice gives one entry.
                String result = pathMap.get(realPath);
                if(result==null){
                    PictureBean pictureBean = new PictureBean();
                    pictureBean.setChecked(true);
                    pictureBean.setFilePath(realPath);
                    pictureList.add(pictureBean);
                    pathMap.put(realPath, realPath);
                }
            }
            mAdapter.notifyDataSetChanged();
            if(pictureList.size()>0){
                mBinding.selectAll.setVisibility(View.VISIBLE);
                mBinding.ivSelectStatus.setVisibility(View.VISIBLE);
                mBinding.rvLocalMusic.setVisibility(View.VISIBLE);
                mBinding.llNoData.setVisibility(View.GONE);
                // The whole list, old and new entries, is persisted through the view model
                // whenever it is non-empty.
                viewModel.saveMusicLocal(pictureList);
            }else{
                mBinding.rvLocalMusic.setVisibility(View.GONE);
                mBinding.llNoData.setVisibility(View.VISIBLE);
            }
            // The new items arrive checked, so this usually moves the icon to some or all and
            // updates the counter.
            refreshSelectState();
        }
    }
}
