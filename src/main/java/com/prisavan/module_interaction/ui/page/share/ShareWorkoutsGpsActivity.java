/*
 * Shows a shareable card for one recorded workout, with a chosen background image or, for workouts
 * with more than one GPS location, a map of the route, and lets the user save it or send it to
 * Facebook, Twitter, WeChat or QQ. Buttons first run gpsPermission, which adds the map fragment
 * once location permissions are granted; onMapReady then stores the controller the view model
 * draws with. videoPlay and drawTrack replay the route point by point while scaling the workout
 * totals, and a screen recording can capture that replay as an MP4 file. Share results reach the
 * UI through shareTag, onStop and the shareSuccess LiveData.
 */
package com.prisavan.module_interaction.ui.page.share;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.IBinder;
import android.view.Display;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.share.model.SharePhoto;
import com.facebook.share.model.SharePhotoContent;
import com.facebook.share.widget.ShareDialog;
import com.github.gzuliyujiang.imagepicker.ActivityBuilder;
import com.github.gzuliyujiang.imagepicker.CropImageView;
import com.github.gzuliyujiang.imagepicker.ImagePicker;
import com.github.gzuliyujiang.imagepicker.PickCallback;
import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.core.MainNotificationComponent;
import com.prisavan.module_interaction.core.ScreenService;
import com.prisavan.module_interaction.databinding.ActivityShareGpsWorkoutsBinding;
import com.prisavan.module_interaction.device.WorkoutRoute;
import com.prisavan.module_interaction.scaffold.MyBaseActivity;
import com.prisavan.module_interaction.scaffold.ProcessUiState;
import com.prisavan.module_interaction.ui.page.menstrual.calendarview.CalendarUtil;
import com.prisavan.module_interaction.ui.page.share.screen_recorder.ScreenRecorder;
import com.prisavan.module_interaction.util.DeviceWorkoutUtil;
import com.prisavan.module_interaction.util.ImageSaveUtil;
import com.prisavan.module_interaction.util.NewPermissionUtils;
import com.prisavan.module_interaction.util.PermissionUtils;
import com.prisavan.module_service.app.GlobalTaskManager;
import com.prisavan.module_service.bean.DeviceWorkout;
import com.prisavan.module_service.bean.DeviceWorkoutLocation;
import com.prisavan.module_service.bean.DeviceWorkoutPoint;
import com.prisavan.module_service.bean.DeviceWorkoutSuspendedSection;
import com.prisavan.module_service.device_manager.DeviceDifferenceManager;
import com.prisavan.module_service.map.GeoPoint;
import com.prisavan.module_service.map.GeoPointBounds;
import com.prisavan.module_service.map.GeoPointUtil;
import com.prisavan.module_service.map.MapController;
import com.prisavan.module_service.map.MapFragment;
import com.prisavan.module_service.map.Marker;
import com.prisavan.module_service.map.MarkerMapOverlay;
import com.prisavan.module_service.map.MilestoneIconBuilder;
import com.prisavan.module_service.map.OnMapReadyCallback;
import com.prisavan.module_service.map.Polygon;
import com.prisavan.module_service.map.Polyline;
import com.prisavan.module_service.util.DimensionUtils;
import com.prisavan.module_service.util.DurationUtils;
import com.prisavan.module_service.util.NumberUtils;
import com.prisavan.module_service.util.ResourceUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.twitter.sdk.android.core.Twitter;
import com.twitter.sdk.android.tweetcomposer.TweetComposer;
import com.cydetro.android.scaffold.framework.BMAC;
import com.cydetro.android.scaffold.support.logger.Logger;
import com.cydetro.android.scaffold.ui.dialog.TipDialog;
import com.cydetro.android.scaffold.ui.util.SystemBarUtil;
import com.cydetro.android.scaffold.ui.util.ThrottledClickListener;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import kotlin.Pair;

import me.goldze.mvvmhabit.utils.ImageUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

public class ShareWorkoutsGpsActivity extends MyBaseActivity<BMAC<ActivityShareGpsWorkoutsBinding, ShareWorkoutsGpsViewModel>> implements OnMapReadyCallback {
    /**
     * Intent extra key for the workout id; newIntent writes it and onCreate reads it back to pass
     * to initData.
     */
    private static String ID="ShareWorkoutsID";
    /**
     * One helper per share target. Each is initialized in onCreate and released in onDestroy, and
     * the button handlers call their share methods with a bitmap of the share card.
     */
    private FacebookSignInHandler facebookSignInHandler = new FacebookSignInHandler();
    private TwitterSignInHandler twitterSignInHandler = new TwitterSignInHandler();
    private WeChatSignInHandler weChatSignInHandler = new WeChatSignInHandler();
    private TencentSignInHandler tencentSignInHandler = new TencentSignInHandler();
    //运动里程碑
    private Map<Integer,GeoPoint> distanceKmGeoPoints =new HashMap<>();
    /**
     * Points drawn so far, one list per route segment in route order; drawTrack passes the whole
     * list to calculateMilestones and takes the end marker from the last list.
     */
    private List<List<GeoPoint>> distanceKmGeoPointsTemp =new ArrayList<>();
    /**
     * Set to true once an external share app or a WeChat request is launched; onStop turns it into
     * a shareSuccess event, and the observer sets it back to false.
     */
    private boolean shareTag = false;
    //录屏
    private MediaProjectionManager mMediaProjectionManager;
    /**
     * Recorder for the current replay; drawTrack quits and joins it when the replay ends, and
     * onPause quits it when the screen leaves the foreground.
     */
    private ScreenRecorder mRecorder;
    /**
     * Request code for the screen capture consent screen, matched in onActivityResult.
     */
    private final static int REQUEST_CODE_SCREEN_RECORDER = 231;
    /**
     * Set in onServiceConnected, where the bound service is also moved to the foreground.
     */
    private ScreenService recordService;
    /**
     * Number of points drawn in the current replay across all route segments; as a double it gives
     * a fractional share when divided by pointTotal in drawTrack.
     */
    private double pointCurrent;

    /**
     * Builds the launch intent; the workout id travels as a string extra under ID, and a missing
     * id reaches initData as null.
     */
    public static Intent newIntent(Context context,String workoutsId) {
        Intent intent = new Intent(context, ShareWorkoutsGpsActivity.class);
        intent.putExtra(ID, workoutsId);
        return intent;
    }


    @Override
    protected BMAC<ActivityShareGpsWorkoutsBinding, ShareWorkoutsGpsViewModel> newAC() {
        // Binds the share layout to a ShareWorkoutsGpsViewModel created from the application,
        // exposed to the layout as the vm variable.
        return new BMAC<>(this, R.layout.activity_share_gps_workouts, null, this, () -> new ShareWorkoutsGpsViewModel(getApplication()), BR.vm);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityShareGpsWorkoutsBinding binding = getAc().getBinding();
        ShareWorkoutsGpsViewModel viewModel = getAc().getViewModel();
        // Starts loading the workout; progress comes back through viewModel.state, which is
        // observed near the end of this method.
        viewModel.initData(getIntent().getStringExtra(ID));
        facebookSignInHandler.initialize();
        twitterSignInHandler.initialize();
        weChatSignInHandler.initialize();
        tencentSignInHandler.initialize();
        // BIND_AUTO_CREATE creates ScreenService if needed; mServiceConnection puts it in the
        // foreground so a recording can start later, and onDestroy unbinds it.
        Intent service = new Intent(this, ScreenService.class);
        bindService(service, mServiceConnection, Context.BIND_AUTO_CREATE);
        binding.appBar.setOnBackClickListener(v -> finish());
        // Camera background: after gpsPermission and then the camera permission, the picker takes
        // a photo and crops it to a fixed 343:467 ratio, which becomes the card background.
        binding.shareCameraBg.setOnClickListener(new ThrottledClickListener(v -> gpsPermission()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(()->{
                    // The camera permission request only runs after gpsPermission completes; a
                    // refusal or error in either step is logged.
                    NewPermissionUtils.requestCameraForShare(this).subscribe(() -> ImagePicker.getInstance().startCamera(this, true, new PickCallback() {
                                @Override
                                public void onPermissionDenied(String[] requestPermission, String msgResId) {
                                    ToastUtils.showShort(msgResId);
                                }
                                @Override
                                public void cropConfig(ActivityBuilder builder) {
                                    builder.setMultiTouchEnabled(false)
                                            .setGuidelines(CropImageView.Guidelines.ON_TOUCH)
                                            .setCropShape(CropImageView.CropShape.RECTANGLE)
                                            .setFixAspectRatio(true)
                                            .setAspectRatio(343, 467);
                                }
                                @Override
                                public void onCropImage(Uri imageUri) {
                                    binding.ivBg.setImageURI(imageUri);
                                }
                            }), e -> Logger.Companion.error(null, e));
                }, e -> Logger.Companion.error(e))));

        //相册选择背景
        binding.shareAlbumBg.setOnClickListener(new ThrottledClickListener(v -> NewPermissionUtils.requestGalleryForShare(this).subscribe(() -> ImagePicker.getInstance().startGallery(this, true, new PickCallback() {
                        @Override
                        public void onPermissionDenied(String[] requestPermission, String msgResId) {
                            Logger.Companion.info("[ShareWorkoutsGpsActivity] onPermissionDenied:" + msgResId);
                            ToastUtils.showShort(msgResId);
                        }
                        @Override
                        public void cropConfig(ActivityBuilder builder) {
                            // Same crop settings as the camera path, with auto zoom turned off for
                            // gallery images.
                            builder.setMultiTouchEnabled(false)
                                    .setGuidelines(CropImageView.Guidelines.ON_TOUCH)
                                    .setCropShape(CropImageView.CropShape.RECTANGLE)
                                    .setFixAspectRatio(true)
                                    .setAutoZoomEnabled(false)
                                    .setAspectRatio(343, 467);
                        }
                        @Override
                        public void onCropImage(Uri imageUri) {
                            binding.ivBg.setImageURI(imageUri);
                        }
                    }), e -> Logger.Companion.error(null, e))));

        //下一个背景
        binding.sharePageNext.setOnClickListener(v -> {
            // Cycles through bgArr; with three backgrounds the index goes 0, 1, 2 and then wraps
            // back to 0.
            viewModel.bgIndex++;
            if (viewModel.bgIndex >= viewModel.bgArr.length) {
                viewModel.bgIndex = 0;
            }
            setImage(binding.ivBg, viewModel.bgArr[viewModel.bgIndex]);
        });

        // Facebook share. With a route of more than one location the map is snapshotted into
        // shareIvBg first so the card bitmap contains it, and shareIvBg is cleared afterwards; if
        // mapController is still null the tap does nothing. Without a route the card is captured
        // directly.
        binding.shareFacebook.setOnClickListener(new ThrottledClickListener(v -> gpsPermission()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(()->{
                    LinearLayout shareThumbnail = binding.shareThumbnail;
                    if (viewModel.workoutWithPoint.get().workoutLocations != null && viewModel.workoutWithPoint.get().workoutLocations.size()>1){
                        if (viewModel.mapController!=null){
                            viewModel.mapController.snapshot(mapBitmap -> {
                                binding.shareIvBg.setImageBitmap(mapBitmap);
                                // getBitmap renders the shareThumbnail layout, which at this
                                // moment includes the map snapshot.
                                facebookSignInHandler.share(viewModel.getBitmap(shareThumbnail));
                                binding.shareIvBg.setImageBitmap(null);
                            });
                        }
                    }else{
                        facebookSignInHandler.share(viewModel.getBitmap(shareThumbnail));
                    }
                }, e -> Logger.Companion.error(e))));
        // Twitter share, following the same snapshot-then-capture order as the Facebook button.
        binding.shareTwitter.setOnClickListener(new ThrottledClickListener(v -> gpsPermission()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(()->{
                    LinearLayout shareThumbnail = binding.shareThumbnail;
                    if (viewModel.workoutWithPoint.get().workoutLocations != null && viewModel.workoutWithPoint.get().workoutLocations.size()>1){
                        if (viewModel.mapController!=null){
                            viewModel.mapController.snapshot(mapBitmap -> {
                                binding.shareIvBg.setImageBitmap(mapBitmap);
                                twitterSignInHandler.share(viewModel.getBitmap(shareThumbnail));
                                binding.shareIvBg.setImageBitmap(null);
                            });
                        }
                    }else{
                        twitterSignInHandler.share(viewModel.getBitmap(shareThumbnail));
                    }
                }, e -> Logger.Companion.error(e))));
        // WeChat chat share with the same capture order; WeChatSignInHandler recycles the bitmap
        // after wrapping it.
        binding.shareWechat.setOnClickListener(new ThrottledClickListener(v -> gpsPermission()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(()->{
                    LinearLayout shareThumbnail = binding.shareThumbnail;
                    if (viewModel.workoutWithPoint.get().workoutLocations != null && viewModel.workoutWithPoint.get().workoutLocations.size()>1){
                        if (viewModel.mapController!=null){
                            viewModel.mapController.snapshot(mapBitmap -> {
                                binding.shareIvBg.setImageBitmap(mapBitmap);
                                weChatSignInHandler.share(viewModel.getBitmap(shareThumbnail));
                                binding.shareIvBg.setImageBitmap(null);
                            });
                        }
                    }else{
                        weChatSignInHandler.share(viewModel.getBitmap(shareThumbnail));
                    }
                }, e -> Logger.Companion.error(e))));
        // WeChat Moments share; only the target scene differs from the chat button.
        binding.shareWechatMoments.setOnClickListener(new ThrottledClickListener(v -> gpsPermission()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(()->{
                    LinearLayout shareThumbnail = binding.shareThumbnail;
                    if (viewModel.workoutWithPoint.get().workoutLocations != null && viewModel.workoutWithPoint.get().workoutLocations.size()>1){
                        if (viewModel.mapController!=null){
                            viewModel.mapController.snapshot(mapBitmap -> {
                                binding.shareIvBg.setImageBitmap(mapBitmap);
                                weChatSignInHandler.shareMoments(viewModel.getBitmap(shareThumbnail));
                                binding.shareIvBg.setImageBitmap(null);
                            });
                        }
                    }else{
                        weChatSignInHandler.shareMoments(viewModel.getBitmap(shareThumbnail));
                    }
                }, e -> Logger.Companion.error(e))));
        // Toggles the map type between 1 and 2; any other mapType value is left unchanged. When
        // isLocus is false, the toggle also calls pointLocation and sets isLocus to true.
        binding.shareMapSwitch.setOnClickListener(v -> {
            gpsPermission()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(()->{
                                // The map fragment may not have reported ready yet, so nothing is
                                // switched until onMapReady has stored the controller.
                                if (viewModel.mapController == null)
                                    return;
                                switch (viewModel.mapType) {
                                    case 1:
                                        viewModel.mapController.setMapType(2);
                                        viewModel.mapType = 2;
                                        break;
                                    case 2:
                                        viewModel.mapController.setMapType(1);
                                        viewModel.mapType = 1;
                                        break;
                                    default:
                                        break;
                                }
                                if (!viewModel.isLocus){
                                    viewModel.pointLocation(viewModel.workoutWithPoint.get(),viewModel.mapController);
                                    viewModel.isLocus=!viewModel.isLocus;
                                }
                            }, e -> Logger.Companion.error(e));
        });
        // Switches between the two route views: isLocus true calls pointLocusLocation and false
        // calls pointLocation, and the flag is flipped after each call so the next tap takes the
        // other branch.
        binding.shareMapLocus.setOnClickListener(v -> {
            gpsPermission()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(()->{
                                Logger.Companion.info(viewModel.isLocus);
                                if (viewModel.mapController==null)
                                    return;
                                if (viewModel.isLocus){
                                    viewModel.pointLocusLocation(viewModel.workoutWithPoint.get(),viewModel.mapController);
                                }else{
                                    viewModel.pointLocation(viewModel.workoutWithPoint.get(),viewModel.mapController);
                                }
                                viewModel.isLocus=!viewModel.isLocus;
                            }, e -> Logger.Companion.error(e));
        });
        // Replay without recording: the play button is hidden and videoPlay(null) redraws the
        // route, so drawTrack saves no file when it ends. The file object built here is only
        // logged; nothing is written to it.
        binding.appBar.setOnAction2ClickListener(new ThrottledClickListener(v -> gpsPermission()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(()->{
                            binding.ivPlay.setVisibility(View.GONE);
                            videoPlay(null);
                            File videoFiles = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "shareWorkoutsVideo"+System.currentTimeMillis()+".mp4");
                            Logger.Companion.info(videoFiles);
                        },e -> Logger.Companion.error(e))));
        // Play button: the same replay without recording.
        binding.ivPlay.setOnClickListener(new ThrottledClickListener(v -> {
                    binding.ivPlay.setVisibility(View.GONE);
                    videoPlay(null);
                }));
        //保存
        binding.appBar.setOnAction1ClickListener(new ThrottledClickListener(v -> {
            // Save handler; the outer catch logs errors thrown while the permission chain is being
            // set up.
            try {
                gpsPermission()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(()->{
                            // Saving also needs gallery access, requested after the location
                            // permissions.
                            NewPermissionUtils.requestGalleryForRouteShare(this).subscribe(() -> {
                                        // video is set to true by videoPlay, so this branch
                                        // applies once a replay has run.
                                        if (viewModel.video.get()) {
                                            //录屏
                                            if (viewModel.workoutWithPoint.get().workoutLocations != null && viewModel.workoutWithPoint.get().workoutLocations.size()>1){
                                                //录屏播放时不点击
                                                if (viewModel.playSate){
                                                    // No recording kept yet, so screen capture consent
                                                    // is requested; the result arrives in
                                                    // onActivityResult under
                                                    // REQUEST_CODE_SCREEN_RECORDER and starts a recorded
                                                    // replay.
                                                    if (viewModel.videoPlayFile == null) {
                                                        mMediaProjectionManager = (MediaProjectionManager) getSystemService(MEDIA_PROJECTION_SERVICE);
                                                        Intent captureIntent = mMediaProjectionManager.createScreenCaptureIntent();
                                                        startActivityForResult(captureIntent, REQUEST_CODE_SCREEN_RECORDER);
                                                    } else {
                                                        // A recording from an earlier replay exists, so it
                                                        // is copied to a new timestamped DCIM file and that
                                                        // copy is registered, instead of recording again.
                                                        File videoFiles = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath(), "shareWorkoutsVideo"+System.currentTimeMillis()+".mp4");
                                                        if (viewModel.copyFile(viewModel.videoPlayFile.getAbsolutePath(),videoFiles.getAbsolutePath())){
                                                            ImageSaveUtil.saveVideo(this, videoFiles);
                                                            defaultTipDialog
                                                                    .resetMetadata()
                                                                    .setIconResource(TipDialog.Companion.getICON_RESOURCE_SUCCESS())
                                                                    .setMessageResource(R.string.app_main_workouts_gps_save_data_success)
                                                                    .show();
                                                        }else{
                                                            // Copy failed: the kept file is dropped, the failure
                                                            // is shown, and capture consent is requested again
                                                            // so a fresh recording is made.
                                                            viewModel.videoPlayFile=null;
                                                            defaultTipDialog
                                                                    .resetMetadata()
                                                                    .setIconResource(TipDialog.Companion.getICON_RESOURCE_ERROR())
                                                                    .setMessageResource(R.string.app_main_workouts_gps_save_data_failed)
                                                                    .show();
                                                            mMediaProjectionManager = (MediaProjectionManager) getSystemService(MEDIA_PROJECTION_SERVICE);
                                                            Intent captureIntent = mMediaProjectionManager.createScreenCaptureIntent();
                                                            startActivityForResult(captureIntent, REQUEST_CODE_SCREEN_RECORDER);
                                                        }
                                                    }
                                                }
                                            }else{
                                                // Video mode without a route saves the card as a
                                                // JPEG at quality 100.
                                                if (ImageSaveUtil.saveAlbum(this, viewModel.getBitmap(binding.shareThumbnail), Bitmap.CompressFormat.JPEG, 100, true) != null) {
                                                    defaultTipDialog
                                                            .resetMetadata()
                                                            .setIconResource(TipDialog.Companion.getICON_RESOURCE_SUCCESS())
                                                            .setMessageResource(R.string.app_main_workouts_gps_save_data_success)
                                                            .show();
                                                }else{
                                                    defaultTipDialog
                                                            .resetMetadata()
                                                            .setIconResource(TipDialog.Companion.getICON_RESOURCE_ERROR())
                                                            .setMessageResource(R.string.app_main_workouts_gps_save_data_failed)
                                                            .show();
                                                }
                                            }

                                        } else {
                                            // Image mode: with a route, the map is snapshotted
                                            // into the card, the card is saved and shareIvBg
                                            // cleared; without a route the card is saved directly.
                                            LinearLayout shareThumbnail = binding.shareThumbnail;
                                            if (viewModel.workoutWithPoint.get().workoutLocations != null && viewModel.workoutWithPoint.get().workoutLocations.size()>1){
                                                if (viewModel.mapController!=null){
                                                    viewModel.mapController.snapshot(mapBitmap -> {
                                                        binding.shareIvBg.setImageBitmap(mapBitmap);
                                                        if (ImageSaveUtil.saveAlbum(this, viewModel.getBitmap(shareThumbnail), Bitmap.CompressFormat.JPEG, 100, true) != null) {
                                                            defaultTipDialog
                                                                    .resetMetadata()
                                                                    .setIconResource(TipDialog.Companion.getICON_RESOURCE_SUCCESS())
                                                                    .setMessageResource(R.string.app_main_workouts_gps_save_data_success)
                                                                    .show();
                                                        }else{
                                                            defaultTipDialog
                                                                    .resetMetadata()
                                                                    .setIconResource(TipDialog.Companion.getICON_RESOURCE_ERROR())
                                                                    .setMessageResource(R.string.app_main_workouts_gps_save_data_failed)
                                                                    .show();
                                                        }
                                                        binding.shareIvBg.setImageBitmap(null);
                                                    });
                                                }
                                            }else{
                                                if (ImageSaveUtil.saveAlbum(this, viewModel.getBitmap(shareThumbnail), Bitmap.CompressFormat.JPEG, 100, true) != null) {
                                                    defaultTipDialog
                                                            .resetMetadata()
                                                            .setIconResource(TipDialog.Companion.getICON_RESOURCE_SUCCESS())
                                                            .setMessageResource(R.string.app_main_workouts_gps_save_data_success)
                                                            .show();
                                                }else{
                                                    defaultTipDialog
                                                            .resetMetadata()
                                                            .setIconResource(TipDialog.Companion.getICON_RESOURCE_ERROR())
                                                            .setMessageResource(R.string.app_main_workouts_gps_save_data_failed)
                                                            .show();
                                                }
                                            }
                                        }
                                    }, e -> Logger.Companion.error(null, e)
                            );
                        },e -> Logger.Companion.error(e));
            }catch (Exception e){
                Logger.Companion.error(null, e);
            }
        }));

        // Display size in pixels, kept on the view model for the recording size computed in
        // onActivityResult.
        Display display = getWindow().getWindowManager().getDefaultDisplay();
        viewModel.width = display.getWidth();
        viewModel.height = display.getHeight();
        // Starts with no kept recording, so the first video save always asks for capture consent.
        viewModel.videoPlayFile = null;
        // A share counts as finished when the activity starts again after onStop posted success.
        // Setting the value back to null stops the dialog from showing again on a later
        // observation, and the null check skips that cleared value.
        viewModel.shareSuccess.observe(this, processUiState -> {
            if (processUiState == null)
                return;
            switch (processUiState.step){
                case success:
                    shareTag=false;
                    viewModel.shareSuccess.setValue(null);
                    defaultTipDialog
                            .resetMetadata()
                            .setIconResource(TipDialog.Companion.getICON_RESOURCE_SUCCESS())
                            .setMessageResource(R.string.scaffold_feedback_successful)
                            .show();
                    break;
            }
        });
        // Loading state from initData. Each step sets the value back to null after handling, so
        // each value is acted on once.
        viewModel.state.observe(this, processUiState -> {
            if (processUiState == null)
                return;
            switch (processUiState.step) {
                case running:
                    viewModel.state.setValue(null);
                    defaultWaitDialog.resetMetadata().show();
                    break;
                case success:
                    viewModel.state.setValue(null);
                    defaultWaitDialog.dismiss();
                    // The background image is loaded only when the workout has no locations or its
                    // type has no distance.
                    if (!(((viewModel.workoutWithPoint.get().workoutLocations != null && viewModel.workoutWithPoint.get().workoutLocations.size() >= 1) && DeviceWorkoutUtil.isWorkoutTypeWithDistance(viewModel.workoutType.get())))) {
                        setImage(binding.ivBg,viewModel.bgArr[viewModel.bgIndex]);
                    }
                    break;
                case fail:
                    viewModel.state.setValue(null);
                    defaultWaitDialog.dismiss();
                    break;


            }
        });
    }




    /**
     * Completes at once for workouts with at most one location. Otherwise it requests the workout
     * distance permissions and, once granted, adds MapFragment to map_container if no controller
     * exists yet; the controller itself arrives later through onMapReady. A refused request ends
     * the Completable with that error. The trailing subscribeOn(mainThread) sits closest to the
     * source, so the body runs on the main thread even though callers add subscribeOn(io).
     */
    private Completable gpsPermission() {
        return Completable.create(emitter -> {
            if (getAc().getViewModel().workoutWithPoint.get().workoutLocations!=null&&getAc().getViewModel().workoutWithPoint.get().workoutLocations.size()>1){
                PermissionUtils.requestForWorkoutsWithDistance(this, permissionRequester)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(() -> {
                            if (getAc().getViewModel().mapController == null)
                                getSupportFragmentManager().beginTransaction()
                                        .replace(R.id.map_container, MapFragment.class, null)
                                        .commit();
                            emitter.onComplete();
                        }, emitter::onError);
            }else{
                emitter.onComplete();
            }
        }).subscribeOn(AndroidSchedulers.mainThread());
    }

    //背景
    private void setImage(ImageView imageView,int resource) {
        // Loads the drawable resource with memory and disk caching turned off. Placeholder, error
        // and fallback all use the background at the view model's current bgIndex, which is the
        // same resource both callers pass.
        Glide.with(imageView.getContext())
                .load(resource)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .error(ResourceUtils.getDrawable(getAc().getViewModel().bgArr[getAc().getViewModel().bgIndex]))
                .placeholder(ResourceUtils.getDrawable(getAc().getViewModel().bgArr[getAc().getViewModel().bgIndex]))
                .fallback(ResourceUtils.getDrawable(getAc().getViewModel().bgArr[getAc().getViewModel().bgIndex]))
                .into(imageView);

    }

    //录屏
    public ServiceConnection mServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            try {
                ScreenService.RecordBinder binder = (ScreenService.RecordBinder) service;
                recordService = binder.getRecordService();
                // The service is started in the foreground with a notification right after
                // connecting, before any screen capture is requested; a failed cast or start is
                // only logged.
                recordService.startForeground(28256, MainNotificationComponent.createNotification(ShareWorkoutsGpsActivity.this));
            } catch (Exception e) {
                Logger.Companion.error(null, e);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };

    @Override
    protected void onStop() {
        super.onStop();
        // shareTag is set when an external share app or WeChat is launched, which stops this
        // activity; the posted success is delivered by the LiveData observer once the activity is
        // started again.
        if (shareTag){
            getAc().getViewModel().shareSuccess.setValue(ProcessUiState.success());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        facebookSignInHandler.destroy();
        twitterSignInHandler.destroy();
        weChatSignInHandler.destroy();
        tencentSignInHandler.destroy();
        // Pairs with the bindService call in onCreate.
        unbindService(mServiceConnection);
    }

    //分享Facebook
    class FacebookSignInHandler {
        CallbackManager callbackManager;
        ShareDialog shareDialog;
        FacebookCallback facebookCallback = new FacebookCallback() {
            @Override
            public void onSuccess(Object result) {
                Logger.Companion.info("[ShareWorkoutsGpsActivity] facebookShare  Callback onSuccess");
                defaultTipDialog
                        .resetMetadata()
                        .setIconResource(TipDialog.Companion.getICON_RESOURCE_SUCCESS())
                        .setMessageResource(R.string.scaffold_feedback_successful)
                        .show();
            }

            @Override
            public void onCancel() {
                Logger.Companion.info("[ShareWorkoutsGpsActivity] facebookShare Callback  onCancel");
                defaultTipDialog
                        .resetMetadata()
                        .setIconResource(TipDialog.Companion.getICON_RESOURCE_SUCCESS())
                        .setMessageResource(R.string.scaffold_feedback_successful)
                        .show();
            }

            @Override
            public void onError(FacebookException error) {
                Logger.Companion.error("[ShareWorkoutsGpsActivity] facebookShare Callback onError",error);
                defaultTipDialog
                        .resetMetadata()
                        .setIconResource(TipDialog.Companion.getICON_RESOURCE_SUCCESS())
                        .setMessageResource(R.string.scaffold_feedback_successful)
                        .show();
            }
        };

        /**
         * Creates the callback manager and registers it on the share dialog; onActivityResult
         * forwards results to callbackManager, which dispatches them to facebookCallback.
         */
        void initialize() {
            callbackManager = CallbackManager.Factory.create();
            shareDialog = new ShareDialog(ShareWorkoutsGpsActivity.this);
            shareDialog.registerCallback(callbackManager, facebookCallback);
        }

        void onActivityResult(int requestCode, int resultCode, Intent data) {
            try {
                callbackManager.onActivityResult(requestCode, resultCode, data);
            } catch (Exception e) {
                Logger.Companion.error(null, e);
            }
        }

        /**
         * Prefers handing a saved JPEG to the Facebook app through ACTION_SEND and falls back to
         * the SDK ShareDialog. Each call writes the bitmap into the album through saveAlbum to get
         * a content Uri. If photo content cannot be shown, the dialog is used when the token holds
         * publish_actions; otherwise a login with that permission starts. Any exception shows an
         * error dialog with the Facebook-disabled text as the fallback message.
         */
        public void share(Bitmap bitmap) {
            // The wait dialog is shown and dismissed straight away; the work below runs
            // synchronously on the calling thread.
            defaultWaitDialog.resetMetadata().show();
            try {
                defaultWaitDialog.dismiss();
                if (ShareDialog.canShow(SharePhotoContent.class)) {
                    try {
                        Intent facebookIntent = new Intent();
                        facebookIntent.setAction(Intent.ACTION_SEND);
                        facebookIntent.setPackage("com.facebook.katana");
                        facebookIntent.putExtra(Intent.EXTRA_STREAM, ImageSaveUtil.saveAlbum(ShareWorkoutsGpsActivity.this, bitmap, Bitmap.CompressFormat.JPEG, 100, true));
                        facebookIntent.setType("image/*");
                        Intent chooser = Intent.createChooser(facebookIntent, "Share Image");
                        // The app is launched only if the intent with the explicit package
                        // resolves; startActivityForResult with request code 0 returns its result
                        // through onActivityResult, which passes it to callbackManager.
                        if (getPackageManager().resolveActivity(facebookIntent, 0) != null) {
                            ShareWorkoutsGpsActivity.this.startActivityForResult(facebookIntent, 0);
                            // Marks the share as pending so onStop reports success when this
                            // screen is covered by the external app.
                            shareTag=true;
                            Logger.Companion.info("[ShareWorkoutsGpsActivity] facebookShare  intent show canShow=true intent share");
                        } else {
                            SharePhoto photo = new SharePhoto.Builder().setBitmap(bitmap).build();
                            SharePhotoContent content = new SharePhotoContent.Builder().addPhoto(photo).build();
                            shareDialog.show(content);
                            shareDialog.registerCallback(callbackManager, facebookCallback);
                            Logger.Companion.info("[ShareWorkoutsGpsActivity] facebookShare  intent show canShow=true sdk share");
                        }
                    } catch (Exception e) {
                        // Any failure while building or starting the intent falls back to the SDK
                        // dialog, which takes the bitmap itself.
                        Logger.Companion.error(null, e);
                        SharePhoto photo = new SharePhoto.Builder().setBitmap(bitmap).build();
                        SharePhotoContent content = new SharePhotoContent.Builder().addPhoto(photo).build();
                        shareDialog.show(content);
                        shareDialog.registerCallback(callbackManager, facebookCallback);
                        Logger.Companion.info("[ShareWorkoutsGpsActivity] facebookShare  intent show canShow=true try catch intent show");
                        Logger.Companion.error("[ShareWorkoutsGpsActivity] facebookShare", e);
                    }
                } else if (hasPublishPermission()) {
                    SharePhoto photo = new SharePhoto.Builder().setBitmap(bitmap).build();
                    SharePhotoContent content = new SharePhotoContent.Builder().addPhoto(photo).build();
                    shareDialog.show(content);
                    shareDialog.registerCallback(callbackManager, facebookCallback);
                    Logger.Companion.info("[ShareWorkoutsGpsActivity] facebookShare  dialog show hasPublishPermission");
                } else {
                    LoginManager.getInstance().logInWithPublishPermissions(ShareWorkoutsGpsActivity.this, Arrays.asList("publish_actions"));
                    Logger.Companion.info("[ShareWorkoutsGpsActivity] facebookShare Facebook share with publish permission");
                }
            } catch (Exception e) {
                Logger.Companion.info("[ShareWorkoutsGpsActivity] facebookShare Facebook share error",e);
                Logger.Companion.error(null, e);
                defaultTipDialog
                        .resetMetadata()
                        .setIconResource(TipDialog.Companion.getICON_RESOURCE_ERROR())
                        .setMessageResource(GlobalTaskManager.getErrorMessage(e, R.string.device_ui_share_facebook_disabled))
                        .show();
            }
        }

        private boolean hasPublishPermission() {
            // True only for an active access token whose granted permissions include
            // publish_actions.
            return AccessToken.isCurrentAccessTokenActive() && AccessToken.getCurrentAccessToken().getPermissions().contains("publish_actions");
        }

        /**
         * Checks whether the Facebook package is installed; a missing package throws
         * NameNotFoundException, which becomes false.
         */
        public boolean isInstallFaceBook() {
            try {
                getPackageManager().getApplicationInfo("com.facebook.katana", 0);
                return true;
            } catch (PackageManager.NameNotFoundException e) {
                Logger.Companion.info("[ShareWorkoutsGpsActivity]share facebook no install");
                return false;
            }
        }

        void destroy() {
        }
    }

    //分享Twitter
    class TwitterSignInHandler {
        /**
         * Twitter SDK setup errors are logged and the screen still opens.
         */
        void initialize() {
            try {
                Twitter.initialize(ShareWorkoutsGpsActivity.this);
            } catch (Exception e) {
                Logger.Companion.error(null, e);
            }
        }

        void destroy() {
        }

        /**
         * If the Twitter app is installed, the card is saved to the album and its Uri sent with
         * ACTION_SEND; if not, an error dialog appears. If building or starting that intent
         * throws, TweetComposer opens with the saved image instead. Errors from that fallback
         * reach the outer catch, which shows an error dialog.
         */
        void share(Bitmap bitmap) {
            defaultWaitDialog.resetMetadata().show();
            try {
                defaultWaitDialog.dismiss();
                try {
                    if (isInstall()) {
                        Intent tweetIntent = new Intent();
                        tweetIntent.setAction(Intent.ACTION_SEND);
                        tweetIntent.setPackage("com.twitter.android");
                        tweetIntent.putExtra(Intent.EXTRA_STREAM, ImageSaveUtil.saveAlbum(ShareWorkoutsGpsActivity.this, bitmap, Bitmap.CompressFormat.JPEG, 100, true));
                        tweetIntent.setType("image/*");
                        Intent chooser = Intent.createChooser(tweetIntent, "Share Image");
                        // Started without a result; shareTag is what signals completion through
                        // onStop.
                        startActivity(tweetIntent);
                        shareTag = true;
                    } else {
                        defaultTipDialog
                                .resetMetadata()
                                .setIconResource(TipDialog.Companion.getICON_RESOURCE_ERROR())
                                .setMessageResource(R.string.device_ui_share_twitter_disabled)
                                .show();
                    }
                } catch (Exception e) {
                    Uri uri = ImageSaveUtil.saveAlbum(ShareWorkoutsGpsActivity.this, bitmap, Bitmap.CompressFormat.JPEG, 100, true);
                    new TweetComposer.Builder(ShareWorkoutsGpsActivity.this)
                            .image(uri)
                            .show();
                    Logger.Companion.error(null, e);
                }
            } catch (Exception e) {
                Logger.Companion.error(null, e);
                defaultTipDialog
                        .resetMetadata()
                        .setIconResource(TipDialog.Companion.getICON_RESOURCE_ERROR())
                        .setMessageResource(GlobalTaskManager.getErrorMessage(e, R.string.device_ui_share_twitter_disabled))
                        .show();
            }
        }

        /**
         * Installed check by package name, as in the Facebook handler.
         */
        boolean isInstall() {
            try {
                getPackageManager().getApplicationInfo("com.twitter.android", 0);
                return true;
            } catch (PackageManager.NameNotFoundException unused) {
                return false;
            }
        }

    }

    //分享weChat
    class WeChatSignInHandler {
        IWXAPI wechatAPI;

        void initialize() {
            try {
                // Creates the API with the WeChat app id and registers that id. If creation fails,
                // wechatAPI stays null and a later share ends in its catch block with the error
                // dialog.
                wechatAPI = WXAPIFactory.createWXAPI(ShareWorkoutsGpsActivity.this, com.prisavan.module_service.app.Environment.wechat().app_id);
                wechatAPI.registerApp(com.prisavan.module_service.app.Environment.wechat().app_id);
            } catch (Exception e) {
                Logger.Companion.error(null, e);
            }
        }

        void destroy() {
            try {
                wechatAPI.unregisterApp();
            } catch (Exception e) {
                Logger.Companion.error(null, e);
            }
        }

        /**
         * Sends the bitmap as an image message to a WeChat chat. The bitmap is recycled as soon as
         * the image object is built, so it must not be drawn afterwards. When WeChat is not
         * installed, IllegalStateException routes to the catch, which shows the WeChat-disabled
         * message.
         */
        public void share(Bitmap bitmap) {
            defaultWaitDialog.resetMetadata().show();
            try {
                defaultWaitDialog.resetMetadata().dismiss();
                if (wechatAPI.isWXAppInstalled()) {
                    WXImageObject imgObj = new WXImageObject(bitmap);
                    WXMediaMessage msg = new WXMediaMessage();
                    msg.mediaObject = imgObj;
                    // No thumbnail is attached; only the full image goes into the message.
                    msg.thumbData = null;
                    bitmap.recycle();
                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    // Every image request uses this fixed transaction tag.
                    req.transaction = "img";
                    req.message = msg;
                    req.scene = SendMessageToWX.Req.WXSceneSession;
                    wechatAPI.sendReq(req);
                    shareTag=true;
                } else {
                    throw new IllegalStateException();
                }
            } catch (Exception e) {
                defaultWaitDialog.dismiss();
                Logger.Companion.error(null, e);
                defaultTipDialog
                        .resetMetadata()
                        .setIconResource(TipDialog.Companion.getICON_RESOURCE_ERROR())
                        .setMessageResource(GlobalTaskManager.getErrorMessage(e, R.string.device_ui_share_wechat_disabled))
                        .show();
            }
        }

        /**
         * Builds the same message as share but sends it to the Moments timeline scene instead of a
         * chat.
         */
        public void shareMoments(Bitmap bitmap) {
            defaultWaitDialog.resetMetadata().show();
            try {
                defaultWaitDialog.resetMetadata().dismiss();
                if (wechatAPI.isWXAppInstalled()) {
                    WXImageObject imgObj = new WXImageObject(bitmap);
                    WXMediaMessage msg = new WXMediaMessage();
                    msg.mediaObject = imgObj;
                    msg.thumbData = null;
                    bitmap.recycle();
                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    req.transaction = "img";
                    req.message = msg;
                    req.scene = SendMessageToWX.Req.WXSceneTimeline;
                    wechatAPI.sendReq(req);
                    shareTag=true;
                } else {
                    throw new IllegalStateException();
                }
            } catch (Exception e) {
                Logger.Companion.error(null, e);
                defaultWaitDialog.dismiss();
                defaultTipDialog
                        .resetMetadata()
                        .setIconResource(TipDialog.Companion.getICON_RESOURCE_ERROR())
                        .setMessageResource(GlobalTaskManager.getErrorMessage(e, R.string.device_ui_share_wechat_disabled))
                        .show();
            }
        }
    }

    //分享QQ
    class TencentSignInHandler {
        Tencent tencentApi;
        String sharePhoto;
        /**
         * Deletes the temporary image file once QQ reports completion or cancel; on an error it is
         * only logged and the file stays.
         */
        IUiListener MyIUiListener = new IUiListener() {
            @Override
            public void onComplete(Object o) {
                if (!sharePhoto.isEmpty())
                    new File(sharePhoto).delete();
            }

            @Override
            public void onError(UiError uiError) {
                Logger.Companion.info("[ShareWorkoutsGpsActivity]UiError:" + uiError.toString());
            }

            @Override
            public void onCancel() {
                if (!sharePhoto.isEmpty())
                    new File(sharePhoto).delete();
            }

            @Override
            public void onWarning(int i) {
                Logger.Companion.info("[ShareWorkoutsGpsActivity]onWarning:" + i);
                // For warning code -19 a toast asks the user to grant read access to the shared
                // file.
                if (i == -19)
                    ToastUtils.showShort(" 请授权手Q访问分享的文件的读取权限!");
            }
        };

        void initialize() {
            try {
                // Creates the Tencent API with the QQ app id from the environment configuration
                // and the app's file provider authority; failures are only logged.
                tencentApi = Tencent.createInstance(com.prisavan.module_service.app.Environment.qq().app_id, ShareWorkoutsGpsActivity.this, "com.prisavan.hawofit.fileprovider");
            } catch (Exception e) {
                Logger.Companion.error(null, e);
            }
        }

        /**
         * Writes the bitmap to a file named shareToQQ in internal storage, keeps its path in
         * sharePhoto so MyIUiListener can delete it, and shares it through the Tencent API with
         * the listed parameters. A missing QQ client throws IllegalStateException into the catch,
         * which shows the QQ-disabled message.
         */
        private void shareToQQ(Bitmap bm) {
            defaultWaitDialog.resetMetadata().show();
            ShareWorkoutsGpsViewModel viewModel = getAc().getViewModel();
            try {
                defaultWaitDialog.dismiss();
                if (!ShareWorkoutsGpsViewModel.isQQClientAvailable(ShareWorkoutsGpsActivity.this)) {
                    throw new IllegalStateException();
                }
                sharePhoto = ImageUtils.convertToFile(bm, getFilesDir().getAbsolutePath(), "shareToQQ").getAbsolutePath();
                Bundle params = new Bundle();
                params.putString("imageLocalUrl", sharePhoto);//本地图片路径
                params.putInt("req_type", 5);
                params.putInt("cflag", 2);
                tencentApi.shareToQQ(ShareWorkoutsGpsActivity.this, params, MyIUiListener);
            } catch (Exception e) {
                defaultWaitDialog.dismiss();
                Logger.Companion.error(null, e);
                defaultTipDialog
                        .resetMetadata()
                        .setIconResource(TipDialog.Companion.getICON_RESOURCE_ERROR())
                        .setMessageResource(GlobalTaskManager.getErrorMessage(e, R.string.device_ui_share_qq_disabled))
                        .show();
            }
        }

        /**
         * Works like shareToQQ, with its own file name and a different cflag value.
         */
        private void shareToQQZone(Bitmap bm) {
            defaultWaitDialog.resetMetadata().show();
            ShareWorkoutsGpsViewModel viewModel = getAc().getViewModel();
            try {
                defaultWaitDialog.dismiss();
                if (!ShareWorkoutsGpsViewModel.isQQClientAvailable(ShareWorkoutsGpsActivity.this)) {
                    throw new IllegalStateException();
                }
                Bundle params = new Bundle();
                sharePhoto = ImageUtils.convertToFile(bm, getFilesDir().getAbsolutePath(), "shareToQzone").getAbsolutePath();
                params.putString("imageLocalUrl", sharePhoto);//本地图片路径
                params.putInt("req_type", 5);
                params.putInt("cflag", 1);
                tencentApi.shareToQQ(ShareWorkoutsGpsActivity.this, params, MyIUiListener);
            } catch (Exception e) {
                defaultWaitDialog.dismiss();
                Logger.Companion.error(null, e);
                defaultTipDialog
                        .resetMetadata()
                        .setIconResource(TipDialog.Companion.getICON_RESOURCE_ERROR())
                        .setMessageResource(GlobalTaskManager.getErrorMessage(e, R.string.device_ui_share_qq_disabled))
                        .show();
            }
        }

        /**
         * Drops the API reference; no SDK cleanup call is made.
         */
        void destroy() {
            try {
                tencentApi = null;
            } catch (Exception e) {
                Logger.Companion.error(null, e);
            }
        }

        /**
         * Passes QQ results to the SDK, which reports them to MyIUiListener.
         */
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            Tencent.onActivityResultData(requestCode, resultCode, data, tencentSignInHandler.MyIUiListener);
        }

    }

    @Override
    protected boolean isNoUseBlueActivity() {
        return true;
    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.Companion.info("[ShareWorkoutsGpsActivity] requestCode=" + requestCode + ";resultCode=" + resultCode);
        ActivityShareGpsWorkoutsBinding binding = getAc().getBinding();
        // QQ share / Qzone share / QQ favorites request codes
        if (requestCode == 10103 || requestCode == 10104 || requestCode == 11103) {
            tencentSignInHandler.onActivityResult(requestCode, resultCode, data);
        } else {
            // Every other request code, including 0 from the Facebook intent, goes to the Facebook
            // callback manager.
            facebookSignInHandler.onActivityResult(requestCode, resultCode, data);
        }
        try {
            // The image picker is offered every result as well; errors there are logged.
            ImagePicker.getInstance().onActivityResult(this, requestCode, resultCode, data);
        } catch (Exception e) {
            Logger.Companion.error(e);
        }
        // Once consent is granted, the screen switches to a full-screen black layout with 2dp side
        // padding before recording starts. A refused consent leaves the screen unchanged.
        if (requestCode == REQUEST_CODE_SCREEN_RECORDER) {
            if (resultCode == RESULT_OK) {
                //设置界面沉浸式态
                binding.appBar.setVisibility(View.INVISIBLE);
                SystemBarUtil.INSTANCE.hideStatusBars(getWindow(), getWindow().getDecorView());
                SystemBarUtil.INSTANCE.hideNavigationBars(getWindow(), getWindow().getDecorView());
                binding.bg.setBackgroundColor(0xFF000000);
                binding.ivPlay.setVisibility(View.GONE);
                getAc().getBinding().pad.setPadding(CalendarUtil.dipToPx(this, 2), 0, CalendarUtil.dipToPx(this, 2), 0);
                // Waits 300 ms on a background timer so the hidden bars and new layout take
                // effect, then creates the projection and recorder on the main thread.
                Completable.complete()
                        .delay(300, TimeUnit.MILLISECONDS)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(()->{
                            try {
                                // mMediaProjectionManager was set when the save button launched
                                // the consent intent; a null projection ends here without
                                // recording.
                                MediaProjection mediaProjection = mMediaProjectionManager.getMediaProjection(resultCode, data);
                                if (mediaProjection == null) {
                                    Logger.Companion.info("[ShareWorkoutsGpsActivity] media projection is null");
                                    return;
                                }
                                //视频大小和路径
                                int videoWidth = (int) (getAc().getViewModel().width * 0.8);
                                // The recording is 80% of the display in each dimension, e.g. 1080
                                // x 2340 gives 864 x 1872, and that pixel size is part of the DCIM
                                // file name.
                                int videoHeight = (int) (getAc().getViewModel().height * 0.8);
                                File file = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
                                File videoFiles = new File(file.getAbsolutePath(), "workoutType" + videoWidth + "x" + videoHeight + "-" + System.currentTimeMillis() + ".mp4");
                                Logger.Companion.info("[ShareWorkoutsGpsActivity] screenRecorder path " + videoFiles.getAbsolutePath());
                                // Bitrate of 3,000,000 bits per second.
                                final int bitrate = 3000000;
                                float density = getResources().getDisplayMetrics().density;
                                Logger.Companion.info("[ShareWorkoutsGpsActivity] screenRecorder density " + density);
                                // Density is rounded to an integer for the recorder, e.g. 2.75
                                // becomes 3.
                                mRecorder = new ScreenRecorder(videoWidth, videoHeight, bitrate,
                                        Math.round(density), mediaProjection, videoFiles.getAbsolutePath());
                                mRecorder.start();
                                Logger.Companion.info("[ShareWorkoutsGpsActivity] screenRecorder mRecorder.start();");
                                //播放视频
                                Completable.complete()
                                        .delay(300, TimeUnit.MILLISECONDS)
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(()->{
                                            // Passing the file makes drawTrack stop the recorder
                                            // and save this file when the replay ends; the extra
                                            // 300 ms lets recording begin before the animation
                                            // does.
                                            videoPlay(videoFiles);
                                        });
                            } catch (Exception e) {
                                // Any failure restores the normal layout: app bar, status bars,
                                // white background, play button and 15dp padding.
                                defaultTipDialog
                                        .resetMetadata()
                                        .setIconResource(TipDialog.Companion.getICON_RESOURCE_ERROR())
                                        .setMessageResource(R.string.app_main_workouts_gps_save_data_failed)
                                        .show();
                                Logger.Companion.error(null, e);
                                binding.appBar.setVisibility(View.VISIBLE);
                                SystemBarUtil.INSTANCE.showStatusBars(getWindow(), getWindow().getDecorView());
                                SystemBarUtil.INSTANCE.hideNavigationBars(getWindow(), getWindow().getDecorView());
                                binding.bg.setBackgroundColor(0xFFFFFFFF);
                                binding.ivPlay.setVisibility(View.VISIBLE);
                                getAc().getBinding().pad.setPadding(CalendarUtil.dipToPx(this, 15), CalendarUtil.dipToPx(this, 15), CalendarUtil.dipToPx(this, 15), CalendarUtil.dipToPx(this, 15));
                            }
                        });
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        try {
            // Forwards permission results to the image picker; errors there are logged.
            ImagePicker.getInstance().onRequestPermissionsResult(this, requestCode, permissions, grantResults);
        } catch (Exception e) {
            Logger.Companion.error(e);
        }
    }

    @Override
    public void onMapReady(MapController map) {
        ShareWorkoutsGpsViewModel viewModel = getAc().getViewModel();
        // Stores the controller that the buttons, replay and snapshots use, and draws the workout
        // if it has already loaded; otherwise the controller is only kept.
        viewModel.mapController = map;
        if (getAc().getViewModel().workoutWithPoint.get() != null)
            viewModel.pointLocation(viewModel.workoutWithPoint.get(), map);
    }

    //播放
    public void videoPlay(File playFile) {
        // Resets the map and the shown totals, then animates the route from its first point.
        // playSate stays false until drawTrack finishes, which keeps the save button from acting
        // during playback. A null playFile only replays; a file means a recording is running and
        // will be saved at the end. Exceptions are logged.
        try {
            ShareWorkoutsGpsViewModel viewModel = getAc().getViewModel();
            viewModel.playSate = false;
            List<DeviceWorkoutPoint> workoutPoints = viewModel.workoutWithPoint.get().workoutPoints;
            List<DeviceWorkoutLocation> workoutLocations = viewModel.workoutWithPoint.get().workoutLocations;
            List<DeviceWorkoutSuspendedSection> suspendedSection = viewModel.workoutWithPoint.get().suspendedSections;
            // Missing lists are treated as empty so the loops below run zero times.
            if (workoutPoints == null) {
                workoutPoints = Collections.emptyList();
            }
            if (workoutLocations == null) {
                workoutLocations = Collections.emptyList();
            }
            // Splits the locations into separate routes using the suspended sections; drawTrack
            // animates each route in turn.
            List<List<DeviceWorkoutLocation>> workoutRoutes = WorkoutRoute.INSTANCE.splitWorkoutLocationList(workoutLocations, suspendedSection);
            viewModel.mapController.clear();
            List<GeoPoint> geoPoints = new ArrayList<>();
            for (DeviceWorkoutLocation workoutLocation : workoutLocations) {
                geoPoints.add(new GeoPoint(workoutLocation.latitude, workoutLocation.longitude));
            }
            // pathOptimize reduces the point list before drawing; the start marker and the bounds
            // both use the reduced list.
            geoPoints = GeoPointUtil.INSTANCE.pathOptimize(geoPoints);
            viewModel.distance.set("0");
            viewModel.duration.set("0");
            viewModel.calorie.set(0);
            viewModel.heartRate.set(0);
            DeviceWorkout workout =viewModel.workoutWithPoint.get().workout;
            //超过1300m
            Observable<Long> interval = Observable.interval(30,TimeUnit.MILLISECONDS);
            // Longer workouts get a shorter tick between points; a 1500 m workout moves every 15
            // ms instead of 30 ms.
            if (workout.distance>1300){
                 interval = Observable.interval(15,TimeUnit.MILLISECONDS);
            }else if(workout.distance>=2000){
                 interval = Observable.interval(10,TimeUnit.MILLISECONDS);
            }else if(workout.distance>3000){
                 interval = Observable.interval(5,TimeUnit.MILLISECONDS);
            }
            //开始标志
            Marker markerStart = new Marker(geoPoints.get(0));
            markerStart.setIconResourceId(R.drawable.app_main_workouts_gps_type_start_icon);
            markerStart.setAnchor(new Pair<>(0.5F, 0.5F));
            viewModel.mapController.addOverlay(markerStart);
            //地图区域
            if (!viewModel.isLocus) {
                // When isLocus is false, the route's bounds are widened by 5 degrees of latitude
                // and longitude on each side and covered with a filled polygon, with map type 0
                // and gestures off, so the track is drawn over that plain area and the map cannot
                // be moved during playback.
                GeoPointBounds bounds = GeoPointUtil.INSTANCE.buildGeoPointBounds(geoPoints);
                GeoPointBounds geoPointBounds = new GeoPointBounds(new GeoPoint(bounds.getNortheast().getLatitude() + 5d, bounds.getNortheast().getLongitude() + 5d), new GeoPoint(bounds.getSouthwest().getLatitude() - 5d, bounds.getSouthwest().getLongitude() - 5d));
                Polygon polygon = new Polygon(GeoPointUtil.INSTANCE.boundToCornerPoint(geoPointBounds));
                polygon.setFillColor(-13554372);
                polygon.setStrokeColor(-1);
                polygon.setStrokeWidth(0.0F);
                viewModel.mapController.setMapType(0);
                viewModel.mapController.setAllGesturesEnabled(false);
                viewModel.mapController.addOverlay(polygon);
            }
            //移动中标志
            Marker markerPoint = new Marker(geoPoints.get(0));
            markerPoint.setIconResourceId(R.drawable.app_main_workouts_gps_type_point_icon);
            markerPoint.setAnchor(new Pair<>(0.5F, 0.5F));
            // addMarker returns a handle that drawTrack moves to each new point and removes when
            // the last route ends.
            MarkerMapOverlay markerPointMapOverlay = viewModel.mapController.addMarker(markerPoint);
            //开始
            viewModel.video.set(true);
            // Milestone state from an earlier replay is cleared so milestones are counted again
            // from the first one.
            distanceKmGeoPoints.clear();
            distanceKmGeoPointsTemp.clear();
            viewModel.distance.set("0");
            viewModel.duration.set(DurationUtils.format(0L));
            viewModel.calorie.set(0);
            // pointTotal is the reduced point count summed over all routes, reduced the same way
            // drawTrack reduces each route, so pointCurrent / pointTotal reaches 1 on the last
            // point of the last route. For routes of 40 and 60 points it is 100, and after 25
            // points the shown totals are 25% of the workout's.
            pointCurrent=0;
            int pointTotal=0;
            for(List<DeviceWorkoutLocation> route : workoutRoutes) {
                List<GeoPoint> routePoints = new ArrayList<>();
                for (DeviceWorkoutLocation workoutLocation : route) {
                    routePoints.add(new GeoPoint(workoutLocation.latitude, workoutLocation.longitude));
                }
                pointTotal += GeoPointUtil.INSTANCE.pathOptimize(routePoints).size();
            }
            // Starts with route 0; drawTrack chains itself to the following routes.
            drawTrack(0,playFile,workoutRoutes,workout,interval,markerPointMapOverlay,pointTotal);
        }catch (Exception e){
            Logger.Companion.error(e);
        }
    }




    /**
     * Animates one route and, when it completes, the next, by recursion from doOnComplete. Points
     * are emitted one per interval tick on the main thread; each tick extends the track, moves the
     * moving marker, scales calories, duration and distance by the share of points drawn, and
     * updates milestones. After the last route it places the end marker, shows the exact totals,
     * allows saving, and stops and saves any recording. The returned index is the one passed in.
     */
    private int drawTrack(int trackIndexCurrent,File saveVideoFile,List<List<DeviceWorkoutLocation>> workoutRoutes, DeviceWorkout workout, Observable<Long> interval, MarkerMapOverlay markerMapOverlay,int pointTotal) {
        List<GeoPoint> pointList = new ArrayList<>();
        ShareWorkoutsGpsViewModel viewModel = getAc().getViewModel();
        List<GeoPoint> geoPoints = new ArrayList<>();
        // Uses the route's raw locations; the next route's first raw location also anchors the
        // dotted connector.
        for (DeviceWorkoutLocation workoutLocation : workoutRoutes.get(trackIndexCurrent)){
            geoPoints.add(new GeoPoint(workoutLocation.latitude, workoutLocation.longitude));
        }
        List<GeoPoint> geoPointsTemp =GeoPointUtil.INSTANCE.pathOptimize(geoPoints);
        // Routes are drawn in order, so trackIndexCurrent equals the list's size here and the new
        // list is appended.
        distanceKmGeoPointsTemp.add(trackIndexCurrent,new ArrayList<>());
        // zip pairs each point with one tick and completes once the finite point list runs out, so
        // the delay between points is the interval passed from videoPlay.
        Observable.zip(Observable.fromIterable(geoPointsTemp),interval, (geoPoint, aLong) -> geoPoint)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .doOnComplete(()->{
            //绘制——完成
            if (trackIndexCurrent < workoutRoutes.size() - 1) {
                //补充轨迹
                List<GeoPoint> pathPreview = new ArrayList<>();
                // When this is not the last route, a dotted connector from this route's last point
                // to the next route's first location marks the paused stretch, and the next route
                // starts.
                pathPreview.add(new GeoPoint(geoPointsTemp.get(geoPointsTemp.size() - 1).getLatitude(), geoPointsTemp.get(geoPointsTemp.size() - 1).getLongitude()));
                pathPreview.add(new GeoPoint(workoutRoutes.get(trackIndexCurrent + 1).get(0).latitude, workoutRoutes.get(trackIndexCurrent + 1).get(0).longitude));
                Polyline trackPreview = new Polyline(pathPreview);
                trackPreview.setColor(-3618616);
                trackPreview.setWidth(DimensionUtils.applyDimension(3.0F, DimensionUtils.Unit.DIP));
                trackPreview.setDottedLine(true);
                viewModel.mapController.addOverlay(trackPreview);
                //下一条轨迹绘制
                drawTrack(trackIndexCurrent + 1, saveVideoFile, workoutRoutes, workout,interval,markerMapOverlay,pointTotal);
            } else {
                // Last route done: the moving marker is removed and an end marker placed at the
                // last point drawn.
                markerMapOverlay.remove();
                //结束标志
                Marker markerEnd = new Marker(distanceKmGeoPointsTemp.get(trackIndexCurrent).get(distanceKmGeoPointsTemp.get(trackIndexCurrent).size()-1));
                markerEnd.setIconResourceId(R.drawable.app_main_workouts_gps_type_end_icon);
                markerEnd.setAnchor(new Pair<>(0.5F, 0.5F));
                viewModel.mapController.addOverlay(markerEnd);
                //Workout数据
                final String distance = DeviceDifferenceManager.isTwoDigitDecimal() ? NumberUtils.formatDivWithDecimalStr((double) (workout.distance), 1000d, 2) : workout.distance < 100
                        ? NumberUtils.formatWithTwoDecimal((double) (workout.distance) / 1000) : NumberUtils.formatWithOneDecimal((double) (workout.distance) / 1000);
                // The distance just formatted is workout.distance in metres divided by 1000, with
                // two decimals in the two-digit device mode, two decimals below 100 m, and one
                // decimal otherwise.
                viewModel.distance.set(distance);
                viewModel.duration.set(DurationUtils.format(workout.duration));
                // workout.calories is divided by 1000 and truncated; 254600 shows 254.
                viewModel.calorie.set((int) (workout.calories / 1000d));
                viewModel.heartRate.set(workout.bpm);
                //播放开关
                viewModel.playSate=true;
                //里程碑绘制
                for (Map.Entry<Integer, GeoPoint> entry : distanceKmGeoPoints.entrySet()) {
                    if (entry.getValue().getAltitude()>=100){
                        Marker marker = new Marker(entry.getValue());
                        marker.setIconBitmap(MilestoneIconBuilder.INSTANCE.build(""+(entry.getKey()+1)));
                        marker.setAnchor(new Pair<>(0.5F, 0.5F));
                        viewModel.mapController.addMarker(marker);
                    }
                }
                //保存视频
                Observable.timer(saveVideoFile != null ? 1000 : 0, TimeUnit.MILLISECONDS)
                        .subscribeOn(Schedulers.io())
                        .doOnNext(s -> {
                            // quit only sets a flag; the file is complete once the recorder
                            // thread has stopped the muxer, so wait for it off the main thread.
                            if (mRecorder != null) {
                                mRecorder.quit();
                                mRecorder.join();
                            }
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(s -> {
                            // The timer waits 1000 ms when recording so the final state is
                            // captured before the recorder stops, and 0 ms otherwise. With a file,
                            // saveVideo registers it and the result is shown, the full-screen
                            // layout is undone, and the file is kept in videoPlayFile so the next
                            // save copies it instead of recording again.
                            if (saveVideoFile != null) {
                                if (ImageSaveUtil.saveVideo(ShareWorkoutsGpsActivity.this, saveVideoFile) != null) {
                                    defaultTipDialog
                                            .resetMetadata()
                                            .setIconResource(TipDialog.Companion.getICON_RESOURCE_SUCCESS())
                                            .setMessageResource(R.string.app_main_workouts_gps_save_data_success)
                                            .show();
                                }else{
                                    defaultTipDialog
                                            .resetMetadata()
                                            .setIconResource(TipDialog.Companion.getICON_RESOURCE_ERROR())
                                            .setMessageResource(R.string.app_main_workouts_gps_save_data_failed)
                                            .show();
                                }
                                //设置界面沉浸式取消
                                ActivityShareGpsWorkoutsBinding binding = getAc().getBinding();
                                binding.appBar.setVisibility(View.VISIBLE);
                                SystemBarUtil.INSTANCE.showStatusBars(getWindow(), getWindow().getDecorView());
                                SystemBarUtil.INSTANCE.hideNavigationBars(getWindow(), getWindow().getDecorView());
                                binding.bg.setBackgroundColor(0xFFFFFFFF);
                                viewModel.videoPlayFile = saveVideoFile;
                            }
                            // The play button and normal 15dp padding return after every replay,
                            // recorded or not.
                            getAc().getBinding().ivPlay.setVisibility(View.VISIBLE);
                            getAc().getBinding().pad.setPadding(CalendarUtil.dipToPx(this, 15), CalendarUtil.dipToPx(this, 15), CalendarUtil.dipToPx(this, 15), CalendarUtil.dipToPx(this, 15));
                        });
            }
        })
        .subscribe(geoPoint -> {
            // pointCurrent counts across all routes. pointList holds only the newest few points,
            // so each tick adds a short segment overlay and the full track is the sum of those
            // overlays.
            pointCurrent+=1;
            GeoPoint geoPointTemp =new GeoPoint(geoPoint.getLatitude(), geoPoint.getLongitude(), geoPoint.getAltitude());
            pointList.add(geoPointTemp);
            distanceKmGeoPointsTemp.get(trackIndexCurrent).add(geoPointTemp);
            //绘制轨迹
            Polyline track = new Polyline(pointList);
            track.setColor(-32972);
            track.setWidth(DimensionUtils.applyDimension(3.0F, DimensionUtils.Unit.DIP));
            viewModel.mapController.addOverlay(track);
            //移动中标志点
            markerMapOverlay.setPosition(pointList.get(pointList.size() - 1));
            //Workout数据
            double pointPercentage = pointCurrent / pointTotal;
            // Totals are scaled by the drawn fraction; with 25 of 100 points drawn and 200000
            // calories, the card shows 50.
            viewModel.calorie.set((int) (workout.calories*pointPercentage / 1000d));
            // Duration is scaled the same way: 3600000 at 25% gives 900000 before formatting.
            long time = (long) (workout.duration * pointPercentage);
            viewModel.duration.set(DurationUtils.format(time));
            // Distance so far in km: 8000 m at 25% gives 2.0, shown with two decimals in the
            // two-digit mode or below 1 km, and one decimal otherwise.
            double distanceTemp = workout.distance * pointPercentage / 1000;
            final String distance = DeviceDifferenceManager.isTwoDigitDecimal() ? NumberUtils.formatDivWithDecimalStr((double) (distanceTemp), 1d, 2) : distanceTemp < 1
                    ? NumberUtils.formatWithTwoDecimal(distanceTemp) : NumberUtils.formatWithOneDecimal(distanceTemp);
            viewModel.distance.set(distance);
            //计算里程碑显示
            if (distanceKmGeoPointsTemp.get(trackIndexCurrent).size() % 9 == 0 || workout.distance < 30 * 1000 || distanceKmGeoPointsTemp.get(trackIndexCurrent).size()==geoPointsTemp.size()) {
                // Milestones are recomputed on every ninth point of a route, on every point for
                // workouts under 30 km, and on a route's last point, so long workouts recompute
                // less often.
                List<GeoPoint> geoList = GeoPointUtil.INSTANCE.calculateMilestones(distanceKmGeoPointsTemp, 1000);
                for (int j = 0; j < geoList.size(); j++) {
                    //里程碑
                    if (distanceKmGeoPoints.get(j) == null) {
                        // A new milestone index is stored. Then every stored milestone still below
                        // altitude 100 gets a numbered marker (index plus one, so index 0 shows 1)
                        // and is rewritten with altitude 100 so later passes skip it.
                        distanceKmGeoPoints.put(j, geoList.get(j));
                        for (Map.Entry<Integer, GeoPoint> entry : distanceKmGeoPoints.entrySet()) {
                            if (entry.getValue().getAltitude()<100){
                                Marker marker = new Marker(entry.getValue());
                                marker.setIconBitmap(MilestoneIconBuilder.INSTANCE.build(""+(entry.getKey()+1)));
                                marker.setAnchor(new Pair<>(0.5F, 0.5F));
                                viewModel.mapController.addMarker(marker);
                                GeoPoint geoPointTemp2 =new GeoPoint(entry.getValue().getLatitude(), entry.getValue().getLongitude(), 100);
                                distanceKmGeoPoints.put(entry.getKey(),geoPointTemp2);
                            }
                        }
                    }
                }
            }
            // Trims the buffer to its newest two points, so the next tick's polyline runs through
            // the previous two points and the new one.
            if (pointList.size() > 2) {
                pointList.remove(0);
            }
        });
        return trackIndexCurrent;

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the screen stops any recorder and undoes the full-screen layout. mRecorder is
        // not cleared, so these steps also run on every later pause.
        if (mRecorder == null)
            return;
        mRecorder.quit();
        ActivityShareGpsWorkoutsBinding binding = getAc().getBinding();
        binding.appBar.setVisibility(View.VISIBLE);
        SystemBarUtil.INSTANCE.showStatusBars(getWindow(), getWindow().getDecorView());
        SystemBarUtil.INSTANCE.hideNavigationBars(getWindow(), getWindow().getDecorView());
        binding.bg.setBackgroundColor(0xFFFFFFFF);
    }
}
