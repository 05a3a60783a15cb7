/*
 * Lets the user edit a saved or new custom watch face, paging through styles in a ViewPager2 and
 * setting the current page's wallpaper from the camera, the gallery or a video cut into a GIF.
 * Camera and gallery picks go through ImagePicker, whose crop callback posts a
 * WatchFaceImagePickEvent back to this same activity over EventBus. That event updates the page
 * model found through viewModel.vpIndex. Video picks come back through onActivityResult, first as
 * a video to trim and then as a GIF path. The save button posts a SaveWatchfaceEvent built from
 * the page index, the face id and mGif, the GIF path shared by these handlers.
 */
package com.prisavan.module_interaction.ui.page.customize;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager2.widget.ViewPager2;

import com.github.gzuliyujiang.imagepicker.ActivityBuilder;
import com.github.gzuliyujiang.imagepicker.CropImageView;
import com.github.gzuliyujiang.imagepicker.ImagePicker;
import com.github.gzuliyujiang.imagepicker.PickCallback;
import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.databinding.ActivityWatchfaceEditHr04Binding;
import com.prisavan.module_interaction.device.DeviceInterceptor;
import com.prisavan.module_interaction.scaffold.MyBaseActivity;
import com.prisavan.module_interaction.ui.widget.trim.VideoSelectActivity;
import com.prisavan.module_interaction.ui.widget.trim.VideoTrimmerActivity;
import com.prisavan.module_interaction.util.FileUtils;
import com.prisavan.module_interaction.util.NewPermissionUtils;
import com.prisavan.module_service.bean.Watchface;
import com.prisavan.module_service.core.SecurityContextHolder;
import com.prisavan.module_service.core.db.DatabaseManager;
import com.prisavan.module_service.device_bean.BindDevice;
import com.prisavan.module_service.device_manager.DeviceBindManager;
import com.prisavan.module_service.device_manager.DeviceDifferenceManager;
import com.prisavan.module_service.util.DeviceLogger;
import com.prisavan.module_service.util.MediaUtils;
import com.cydetro.android.scaffold.framework.BMAC;
import com.cydetro.android.scaffold.ui.util.ThrottledClickListener;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.concurrent.TimeUnit;

import me.goldze.mvvmhabit.utils.ImageUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WatchfaceEditHR04Activity extends MyBaseActivity<BMAC<ActivityWatchfaceEditHr04Binding, WatchfaceEditHR04ViewModel>> {

    /**
     * Singleton taken in onCreate and nulled in onDestroy; it launches camera and gallery picks
     * and also receives every activity result that is not a video or GIF request.
     */
    private ImagePicker imagePicker;
    /**
     * One callback serves both camera and gallery, so its type is set just before each launch and
     * read back in onCropImage to tag the event (1 camera, 2 gallery).
     */
    private HRPickCallBack pickCallback;
    /**
     * Cached from getAc() in onCreate before EventBus registration, so the event handler below can
     * use it.
     */
    private WatchfaceEditHR04ViewModel viewModel;

    @Override
    protected BMAC<ActivityWatchfaceEditHr04Binding, WatchfaceEditHR04ViewModel> newAC() {
        return new BMAC<>(this, R.layout.activity_watchface_edit_hr04, null, this, () -> new WatchfaceEditHR04ViewModel(getApplication()), BR.vm);
    }

    /**
     * Receives the event posted by HRPickCallBack.onCropImage, on the main thread. Both branches
     * put the new bitmap on the current page, raise hasBackground and clear decalGif, so a picked
     * image replaces any earlier GIF.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void afterImagePickSelected(WatchFaceImagePickEvent event) {
        if (event == null) {
            return;
        }
        int type = event.type;
        Uri imageUri = event.imageUri;
        // Camera crops are decoded straight from the cropped URI's path.
        if (type == 1) {
            //从图片缓存中取出图片转为Bitmap并设置给ImageView
            viewModel.ViewPageItemViewFontModels.get(viewModel.vpIndex.get()).decalBackground.set(ImageUtils.getBitmapByPath(imageUri.getPath()));
            viewModel.ViewPageItemViewFontModels.get(viewModel.vpIndex.get()).hasBackground.set(true);
            viewModel.ViewPageItemViewFontModels.get(getAc().getViewModel().vpIndex.get()).decalGif.set("");
        } else if (type == 2) {
            // Gallery images are first copied and compressed into the cache directory on an io
            // thread; the page model is then updated back on the main thread.
            Single.fromCallable(() -> MediaUtils.copyAndCompressToCacheDir(getApplication(), imageUri))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            cacheFile -> {
                                mGif = "";
                                //从图片缓存中取出图片转为Bitmap并设置给ImageView
                                viewModel.ViewPageItemViewFontModels.get(viewModel.vpIndex.get()).decalBackground.set(ImageUtils.getBitmapByPath(cacheFile.getPath()));
                                viewModel.ViewPageItemViewFontModels.get(viewModel.vpIndex.get()).hasBackground.set(true);
                                viewModel.ViewPageItemViewFontModels.get(getAc().getViewModel().vpIndex.get()).decalGif.set("");
                            },
                            thr -> DeviceLogger.error("\u3010customize\u3011error", thr)
                    );
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without a "customizeData" extra the id is -1, meaning a new face rather than a saved
        // one.
        int customizeId = getLoadWatchfaceId(getIntent());
        //默认vp Index
        initIndex(customizeId);
        ActivityWatchfaceEditHr04Binding binding = getAc().getBinding();
        viewModel = getAc().getViewModel();
        pickCallback = new HRPickCallBack();
        imagePicker = ImagePicker.getInstance();
        // Registered only after viewModel and pickCallback are set; onDestroy unregisters it.
        EventBus.getDefault().register(this);

        //设置AppBar返回键点击事件
        binding.appBar.setOnBackClickListener(v -> finish());

        //设置AppBar保存键点击事件
        binding.appBar.setOnAction0ClickListener(new ThrottledClickListener(v -> DeviceInterceptor.interceptIfNotConnect(this, () -> {
            //保存自定义表盘
            try {
                // The GIF to save is read from the current page's decalGif, with null or empty
                // treated as no GIF (""). Any exception here is ignored and mGif keeps its
                // previous value.
                if (getAc().getViewModel().ViewPageItemViewFontModels.get(getAc().getViewModel().vpIndex.get()).decalGif.get() != null &&
                        !getAc().getViewModel().ViewPageItemViewFontModels.get(getAc().getViewModel().vpIndex.get()).decalGif.get().equals("")) {
                    mGif = getAc().getViewModel().ViewPageItemViewFontModels.get(getAc().getViewModel().vpIndex.get()).decalGif.get();
                } else {
                    mGif = "";
                }
            } catch (Exception ignored) {
            }
            // Carries the activity, its tip dialog, the current page index, the face id (-1 for
            // new) and the GIF path.
            EventBus.getDefault().post(new SaveWatchfaceEvent(this, defaultTipDialog, viewModel.vpIndex.get(), customizeId, mGif));
        })));

        // On each page change the index is copied into the view model and into that page's model,
        // the selection goes back to wallpaper and setData reloads the page.
        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                viewModel.vpIndex.set(position);
                viewModel.ViewPageItemViewFontModels.get(position).vpIndex.set(position);
                viewModel.selectType.set(HR04WatchfaceType.wallpaper);
                viewModel.setData();
            }
        });
        binding.prevClick.setOnClickListener(new ThrottledClickListener(v -> {
            // Keeps vpIndex within 0..size-1; the pager's onPageSelected passes the new index on.
            if (viewModel.vpIndex.get() > 0) {
                binding.viewPager.setCurrentItem(viewModel.vpIndex.get() - 1);
            }
        }));
        binding.nextClick.setOnClickListener(new ThrottledClickListener(v -> {
            // Upper bound is size - 1: with 3 pages, a tap at index 2 does nothing.
            if (viewModel.vpIndex.get() < viewModel.ViewPageItemViewFontModels.size() - 1) {
                binding.viewPager.setCurrentItem(viewModel.vpIndex.get() + 1);
            }
        }));

        // Maps a requested wallpaper source to a permission request, then to the matching picker;
        // each non-null state clears mGif first.
        viewModel.state.observe(this, state -> {
            //状态值为空，直接返回
            if (state == null) {
                return;
            }
            mGif = "";
            switch (state) {
                case wallpaperCamera: {
                    // Resetting to null means a re-delivered LiveData value is caught by the null
                    // check above instead of reopening the picker.
                    viewModel.state.setValue(null);
                    NewPermissionUtils.requestCameraForWatchfaceBackground(WatchfaceEditHR04Activity.this)
                            .subscribe(() -> doJobForWallpaperCamera(), error -> DeviceLogger.error("\u3010customize\u3011error", error));

                    break;
                }
                case wallpaperPhoto: {
                    viewModel.state.setValue(null);
                    NewPermissionUtils.requestGalleryForWatchfaceBackground(WatchfaceEditHR04Activity.this)
                            .subscribe(() -> doJobForWallpaperPhoto(), error -> DeviceLogger.error("\u3010customize\u3011error", error));

                    break;
                }
                case wallpaperVideo: {
                    NewPermissionUtils.requestVideoForWatchfaceBackground(WatchfaceEditHR04Activity.this)
                            .subscribe(() -> doJobForWallpaperVideo(), error -> DeviceLogger.error("\u3010customize\u3011error", error));

                    break;
                }
                default:
                    // Any state other than the three wallpaper sources throws.
                    throw new IllegalStateException("Unexpected value: " + state);
            }
        });

        // Defers the first load by 50 ms for a saved face or 150 ms for a new one. A saved face is
        // loaded by id; a new face only copies the current index into its page model.
        Observable.timer(customizeId == -1 ? 150 : 50, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    if (customizeId != -1) {
                        viewModel.initData(customizeId);
                    } else {
                        viewModel.ViewPageItemViewFontModels.get(viewModel.vpIndex.get()).vpIndex.set(viewModel.vpIndex.get());
                    }
                });
    }

    /**
     * GIF path for the current edit; an empty string means no GIF.
     */
    public String mGif = "";

    /** A word under an icon (android:onClick in the layout): a tap on it is a tap on the icon above it. */
    public void onIconWordClick(View word) {
        ((ViewGroup) word.getParent()).getChildAt(0).performClick();
    }

    /**
     * Type 1 makes onCropImage post camera events.
     */
    private void doJobForWallpaperCamera() {
        pickCallback.setType(1);
        imagePicker.startCamera(this, true, pickCallback);
    }

    /**
     * Type 2 makes onCropImage post gallery events, which go through the cache-copy branch.
     */
    private void doJobForWallpaperPhoto() {
        pickCallback.setType(2);
        imagePicker.startGallery(this, true, pickCallback);
    }

    /**
     * Asks the system to pick a video. If no app can handle that intent, VideoSelectActivity is
     * opened with the GIF request code, so its result goes straight to the GIF branch of
     * onActivityResult.
     */
    private void doJobForWallpaperVideo() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
        intent.setType("video/*");
        if (intent.resolveActivity(getPackageManager()) == null) { VideoSelectActivity.call(this, viewModel.GIF_REQUEST_CODE); return; }
        startActivityForResult(intent, viewModel.VIDEC_REQUEST_CODE);
        // The wait dialog is shown only on the system-picker path; onActivityResult dismisses it.
        defaultWaitDialog.resetMetadata().show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // The wait dialog is dismissed 500 ms after any activity result, whatever the request
            // code.
            Observable.timer(500, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(aLong -> defaultWaitDialog.resetMetadata().dismiss());

            // A picked video is turned into a file path and handed to VideoTrimmerActivity, whose
            // result returns under the GIF request code.
            if (requestCode == getAc().getViewModel().VIDEC_REQUEST_CODE) {
                Uri uriData = data.getData();
                String path = "";
                // For these URIs the first 10 characters of the URI path are dropped and the rest
                // is resolved under external storage. If that file does not exist, path stays
                // empty.
                if (uriData.getPath().contains("QQBrowser")) {
                    String uriPath = uriData.getPath();
                    File sdDir = Environment.getExternalStorageDirectory();
                    File file = new File(sdDir, uriPath.substring(10, uriPath.length()));
                    if (file.exists()) {
                        path = file.toString();
                    }
                } else if (uriData.toString().contains("com.tencent.mtt.fileprovider")) {
                    String uriPath = uriData.getPath();
                    File sdDir = Environment.getExternalStorageDirectory();
                    File file = new File(sdDir, uriPath.substring(14, uriPath.length()));
                    if (file.exists()) {
                        path = file.toString();
                    }
                } else {
                    // Every other URI is resolved by FileUtils.getRealPathFromUri.
                    path = FileUtils.getRealPathFromUri(this, data.getData());
                }
                // The trimmer is opened even when path is still empty.
                VideoTrimmerActivity.call(this, path, getAc().getViewModel().GIF_REQUEST_CODE);
            } else if (requestCode == getAc().getViewModel().GIF_REQUEST_CODE) {
                // The trimmer or selector returns the GIF file path in the "path" extra.
                mGif = data.getExtras().getString("path");
                // A GIF replaces the wallpaper image, so the background is set to the icon_kong
                // placeholder and hasBackground is raised.
                getAc().getViewModel().ViewPageItemViewFontModels.get(getAc().getViewModel().vpIndex.get()).decalGif.set(mGif);
                getAc().getViewModel().ViewPageItemViewFontModels.get(getAc().getViewModel().vpIndex.get()).decalBackground.set(BitmapFactory.decodeResource(getResources(), R.drawable.icon_kong));
                getAc().getViewModel().ViewPageItemViewFontModels.get(getAc().getViewModel().vpIndex.get()).hasBackground.set(true);
            } else {
                // Camera and gallery results go back to ImagePicker, which runs the crop and then
                // calls HRPickCallBack.onCropImage.
                imagePicker.onActivityResult(this, requestCode, resultCode, data);
            }
        } catch (Exception e) {
            // Any exception in handling a result is logged and the result is dropped.
            DeviceLogger.error("\u3010customize\u3011error", e);
        }
    }

    public int getLoadWatchfaceId(Intent intent) {
        // Returns -1 when the extra is absent.
        return intent.getIntExtra("customizeData", -1);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the picker and callback when the activity ends.
        this.imagePicker = null;
        this.pickCallback = null;
        // The string event is posted while this activity is still registered; then it unregisters.
        EventBus.getDefault().post("UNREGISTER_WATCH_FACE_EVENTBUS");
        EventBus.getDefault().unregister(this);
    }

    /**
     * Opens the pager on a saved face's page: the y value of the first image group whose name
     * lacks "wallpaper", or 0 when every name has it. With no bound device it returns and the
     * pager keeps its default page.
     */
    public void initIndex(int mWatchfaceId) {
        try {
            BindDevice device = DeviceBindManager.getBindDevice();
            if (device == null) {
                return;
            }
            // The lookup is keyed by face id, current user and bound device, and runs on an io
            // thread.
            DatabaseManager.database().watchfaceLocal().select(mWatchfaceId, SecurityContextHolder.getUser().userInfoId, device.deviceId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            watchface -> {
                                int index = 0;
                                for (Watchface.ImageGroup imageGroup : watchface.getWeight()) {
                                    if (!imageGroup.getName().contains("wallpaper")) {
                                        index = imageGroup.getY();
                                        break;
                                    }
                                }
                                // The result arrives on the main thread after onCreate has
                                // registered the page callback, so this jump also runs
                                // onPageSelected when it changes the page.
                                getAc().getBinding().viewPager.setCurrentItem(index, false);
                            },
                            thr -> DeviceLogger.error("\u3010customize\u3011error", thr)
                    );
        } catch (Exception e) {
            DeviceLogger.error("\u3010customize\u3011error", e);
        }
    }

    /**
     * Stores which source (1 camera, 2 gallery) started the pick, and configures the crop for the
     * device's screen shape.
     */
    private static class HRPickCallBack extends PickCallback {
        private int type;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        @Override
        public void onPermissionDenied(String[] permissions, String permissionDeniedMsg) {
            // On denied permissions it only shows the message as a short toast.
            ToastUtils.showShort(permissionDeniedMsg);
        }

        @Override
        public void cropConfig(ActivityBuilder builder) {
            // A rectangular screen gets a 244x300 rectangle locked at 5:6; any other gets a
            // 360x360 oval locked at 1:1.
            if (DeviceDifferenceManager.hasQJSFeatureRectangular()) {
                builder
                        .setMultiTouchEnabled(true)
                        .setMultiTouchEnabled(false)
                        .setGuidelines(CropImageView.Guidelines.ON_TOUCH)
                        .setCropShape(CropImageView.CropShape.RECTANGLE)
                        .setRequestedSize(244, 300)//裁剪分辨率
                        .setFixAspectRatio(true)
                        .setAutoZoomEnabled(false)
                        .setAspectRatio(5, 6);//裁剪比例
            } else {
                builder
                        .setMultiTouchEnabled(true)
                        .setMultiTouchEnabled(false)
                        .setGuidelines(CropImageView.Guidelines.ON_TOUCH)
                        .setCropShape(CropImageView.CropShape.OVAL)
                        .setRequestedSize(360, 360)//裁剪分辨率
                        .setFixAspectRatio(true)
                        .setAutoZoomEnabled(false)
                        .setAspectRatio(1, 1);//裁剪比例
            }
        }

        @Override
        public void onCropImage(Uri imageUri) {
            // Any type other than 1 or 2 posts nothing, so the cropped image is not applied.
            if (type == 1) {
                EventBus.getDefault().post(new WatchFaceImagePickEvent(1, imageUri));
            } else if (type == 2) {
                EventBus.getDefault().post(new WatchFaceImagePickEvent(2, imageUri));
            }
        }
    }
}
