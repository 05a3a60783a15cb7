/*
 * Backs a watch face editor screen where the user picks a wallpaper or a font colour from preset
 * lists or a colour picker, previews the result, saves it locally and installs faces on the bound
 * device. The current wallpaper bitmap (BgBitmap) and fontColor are the shared state: decalView
 * draws the preview from them, watchFaceData turns them into a CustomWatchface, and saveDao stores
 * them. systemWatchfaceUse handles preset faces: it switches to one already on the watch, or
 * downloads and checks a package before pushing it. Results reach the view only through the
 * LiveData fields state, editState, proLiveData and progressLiveData, and every subscriber
 * observes on the main thread so those fields can be set with setValue.
 */
package com.prisavan.module_interaction.ui.page.customize;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Size;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.core.WatchfaceRes;
import com.prisavan.module_interaction.scaffold.MyBaseViewModel;
import com.prisavan.module_interaction.scaffold.ProcessUiState;
import com.prisavan.module_interaction.ui.widget.ColorPickerView;
import com.prisavan.module_service.app.Environment;
import com.prisavan.module_service.bean.Watchface;
import com.prisavan.module_service.core.SecurityContextHolder;
import com.prisavan.module_service.core.db.DatabaseManager;
import com.prisavan.module_service.dao.remote.WatchFaceSystemOnLine;
import com.prisavan.module_service.device_bean.BindDevice;
import com.prisavan.module_service.device_manager.DeviceBindManager;
import com.prisavan.module_service.device_manager.DeviceSDKProxy;
import com.prisavan.module_service.device_manager.SDKInvokeException;
import com.prisavan.module_service.util.DeviceLogger;
import com.prisavan.module_service.util.ResourceUtils;
import com.prisavan.module_service.util.UploadFileUtils;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.CustomWatchface;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.Widget;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WidgetType;
import com.cydetro.android.scaffold.app.Scaffold;
import com.cydetro.android.scaffold.helper.DigestHelper;
import com.cydetro.android.scaffold.support.logger.Logger;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.http.NetworkUtil;
import me.goldze.mvvmhabit.utils.ConvertUtils;
import me.goldze.mvvmhabit.utils.ImageUtils;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

import org.greenrobot.eventbus.EventBus;

public class WatchfaceEditHRViewModel extends MyBaseViewModel {
    /**
     * Target size in pixels of the full watch face image; watchFaceData, decalView and the colour
     * pickers all draw at this size.
     */
    public int watchWidth = 360;
    public int watchHeight = 360;
    /**
     * Size of the thumbnail canvas; watchFaceData centres the user bitmap inside it with a 38 px
     * margin on each side.
     */
    public int thumbnailWidth =360;
    public int thumbnailHeight = 360;
    /**
     * Preset face chosen on the previous screen; systemWatchfaceUse reads its name, packageUrl and
     * packageMd5 and must not be called while it is null.
     */
    public WatchFaceSystemOnLine.ProductFaceItem productFaceItem;
    public int systemWatchface = -1;
    /**
     * File path of the decal saved earlier, taken from the database row in initData; saveDao
     * deletes it after writing the new files.
     */
    private String mDecalPath;
    private String mDecalBgPath;

    public final ObservableBoolean showColorPicker = new ObservableBoolean(false);
    public final ObservableBoolean wallpaperSelect = new ObservableBoolean(true);/**true：壁纸  false：字体色*/
    public final ObservableArrayList<SelectItem> itemViewModels = new ObservableArrayList<>();
    public final ObservableArrayList<SelectItem> itemViewFontModels = new ObservableArrayList<>();
    /**
     * ARGB colour used to tint the preview icons and written into widgets and saved rows; -1 is
     * 0xFFFFFFFF, opaque white.
     */
    public final ObservableField<Integer> fontColor = new ObservableField<>(-1);
    public final ObservableField<String> installHint = new ObservableField<>();//同步进度的提示

    public final ObservableField<Drawable> bgResource = new ObservableField<>(ResourceUtils.getDrawable(R.drawable.watchface_wallpaper_default_bg));
    /**
     * Colour stops for the picker track; onColorChanged replaces it with black, the picked colour
     * and white.
     */
    public final ObservableField<int[]> pickerColor= new ObservableField<>(new int[]{0, R.color.primary_color});
    /**
     * Declared after watchWidth and watchHeight so both are already 360 when this initializer
     * runs; placed above them, it would read them as 0.
     */
    public Bitmap BgBitmap = ImageUtils.zoomBitmap(ConvertUtils.drawable2Bitmap(ResourceUtils.getDrawable(R.drawable.watchface_wallpaper_default_bg)),watchWidth,watchHeight);
    public final MutableLiveData<ViewModelState> state = new MutableLiveData<>();
    /**
     * Outcome of applying or switching a face; a success carries the SyncState that tells the view
     * which path finished.
     */
    public final MutableLiveData<ProcessUiState<SyncState>> editState = new MutableLiveData<>();
    /**
     * Download and transfer progress for the preset install; failures carry SocketException when
     * offline, DownloaderException for download or checksum problems, or the SDK error.
     */
    public final MutableLiveData<ProcessUiState<?>> proLiveData=new MutableLiveData<>();/***同步*/
    public final MutableLiveData<Integer> progressLiveData = new MutableLiveData<>();

    public int selectId;
    public int watchfaceId;
    public String userId;
    public String type;
    /** Guards against starting the system watch face sync more than once */
    public boolean isSyncSystemTag = true;
    public enum ViewModelState {
        finish,/**关闭页面**/
        use,/**使用通知*/
        editSelect,/**选中*/
        syncWatchface;/**同步表盘*/
    }
    public enum SyncState{
        SYNC_SUCCESS,SUCCESS,CUSTOM_SUCESS
    }
    public long saveId = 0;//保存后返回的id
    /**
     * Builds one SelectItem per preset wallpaper and font colour, with ids equal to the array
     * index, and records the bound device id as type.
     */
    public WatchfaceEditHRViewModel(@NonNull Application application) {
        super(application);
        // The user id and device type together scope the rows that initData reads and saveDao
        // writes.
        userId = SecurityContextHolder.getUser().userInfoId;
        for (int i = 0; i < WatchfaceRes.wallpaperArr.length; i++) {
            itemViewModels.add(new SelectItem(i, ResourceUtils.getDrawable(WatchfaceRes.wallpaperArr[i]), ResourceUtils.getDrawable(R.drawable.watchface_wallpaper_unselected)));
        }
        for (int i = 0; i < WatchfaceRes.fontColorDArr.length; i++) {
            itemViewFontModels.add(new SelectItem(i, ResourceUtils.getDrawable(WatchfaceRes.fontColorDArr[i]), ResourceUtils.getDrawable(R.drawable.watchface_font_color_unselected)));
        }
        // With no bound device, type stays null and database queries run with a null device type.
        BindDevice bindDevice = DeviceBindManager.getBindDevice();
        if(bindDevice != null) {
            type = bindDevice.deviceId;
        }
    }

    /**
     * Shared by both item bindings; onItemClick decides which list a click belongs to by reading
     * wallpaperSelect.
     */
    OnItemClickListener listeners = this::onItemClick;

    /**
     * Highlights the clicked item in whichever list is active and clears the rest. In wallpaper
     * mode it only emits editSelect so the view can apply the wallpaper; in font mode it also sets
     * fontColor from the preset table.
     */
    private void onItemClick(int selectId) {
        this.selectId = selectId;
        if (wallpaperSelect.get()) {
            for (SelectItem model : itemViewModels) {
                if (model.id.get() == selectId) {
                    model.iconBg.set(ResourceUtils.getDrawable(R.drawable.watchface_wallpaper_selected));
                } else {
                    model.iconBg.set(ResourceUtils.getDrawable(R.drawable.watchface_wallpaper_unselected));
                }
            }
            state.setValue(ViewModelState.editSelect);
        } else {
            for (SelectItem model : itemViewFontModels) {
                if (model.id.get() == selectId) {
                    model.iconBg.set(ResourceUtils.getDrawable(R.drawable.watchface_font_color_selected));
                } else {
                    model.iconBg.set(ResourceUtils.getDrawable(R.drawable.watchface_font_color_unselected));
                }
                // This check runs once for each item, so with id 3 it sets fontColor to
                // fontColorArr[3] and hides the picker every time, while id 11 opens the picker
                // and leaves fontColor unchanged.
                if (selectId != 11) {
                    fontColor.set(WatchfaceRes.fontColorArr[selectId]);
                    showColorPicker.set(false);
                } else {
                    showColorPicker.set(true);
                }
            }
        }
    }

    /**
     * Loads the saved face with this id for the current user and device and restores its wallpaper
     * and font colour. saveId is set first, so a later saveDao updates this row instead of
     * inserting a new one.
     */
    public void initData(int id){
        try {
            saveId = id;
            DatabaseManager.database().watchfaceLocal()
                    .select(id, userId, type)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(faceModel -> {
                        // saveDao stores the decal as path + ON_MY_WATCH_FACE + timestamp, so
                        // taking the part before the marker gives the file path back, e.g.
                        // "/files/decal.png<marker>1700" gives "/files/decal.png".
                        mDecalPath = faceModel.getDecal().split(WatchfaceRes.ON_MY_WATCH_FACE)[0];
                        mDecalBgPath = faceModel.getBg();
                        if(getApplication()!= null) {
                            // Glide decodes asynchronously, so bgResource and BgBitmap change
                            // after this subscriber returns; a save made before then still uses
                            // the previous bitmap.
                            Glide.with(getApplication()).asBitmap().load(faceModel.getBg()).into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                    bgResource.set(new BitmapDrawable(resource));
                                    BgBitmap = resource;
                                }
                            });
                        }
                        // Only the first weight entry is read, matching saveDao, which writes a
                        // single ImageGroup.
                        fontColor.set(faceModel.getWeight().get(0).getColor());

                    }, e -> Logger.Companion.error(null, e));
        }catch (Exception e) {
            // Only exceptions thrown while building the query get here; query errors are only
            // logged by the subscriber.
            editState.setValue(ProcessUiState.fail(e));
            Logger.Companion.error(null, e);
        }
    }

    /**
     * Applies a preset face. With no name it selects the face watchfaceId through
     * setCustomWatchface. With a name it asks the watch for its installed face names, switches to
     * a match, or else downloads, verifies and pushes the package.
     */
    public void systemWatchfaceUse(){
        try {
                // An empty or null name means the face is not a named package, so it is selected
                // by numeric id.
                if (productFaceItem.name == null || productFaceItem.name.equals("")) {
                    editState.setValue(ProcessUiState.running());
                    DeviceSDKProxy.setCustomWatchface(watchfaceId).observeOn(AndroidSchedulers.mainThread()).subscribe(() -> {
                        editState.setValue(ProcessUiState.success(SyncState.CUSTOM_SUCESS));
                    }, e -> {
                        Logger.Companion.error(null, e);
                        editState.setValue(ProcessUiState.fail(e));
                    });
                } else {
                    // Clears the flag before the async chain starts, so repeated taps cannot start
                    // two syncs; this method never sets it back to true.
                    if (isSyncSystemTag) {
                        isSyncSystemTag = false;
                        DeviceSDKProxy.getSifliWatchfaceNames()
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread()).subscribe(data -> {
                                    DeviceLogger.info("【WatchfaceEditHRActivity】 getSifliWatchfaceNames size:" + data);
                                    // A match is trimmed on both sides, so "Sport " on the watch
                                    // matches "Sport" in the product item.
                                    boolean isSyncTag = true;
                                    for (String name : data) {
                                        if (name.trim().equals(productFaceItem.name.trim())) {
                                            isSyncTag = false;
                                            break;
                                        }
                                    }
                                    if (isSyncTag) {
                                        // When offline, proLiveData gets a SocketException and
                                        // nothing is downloaded.
                                        if (!NetworkUtil.isNetworkAvailable(getApplication())) {
                                            proLiveData.setValue(ProcessUiState.fail(new SocketException()));
                                        }else {
                                            String url = Environment.server().base_file_url +productFaceItem.packageUrl;
                                            DeviceLogger.info("【WatchfaceEditHRActivity】 install url:" + url);
                                            long downloadStart = System.currentTimeMillis();
                                            installHint.set(ResourceUtils.getString(com.prisavan.module_interaction.R.string.device_ui_module_watch_face_downloading));
                                            // The package goes to the app cache as name +
                                            // "temp.zip" and is deleted only after a successful
                                            // transfer.
                                            File zipPath = new File(Scaffold.getContext().getCacheDir(),productFaceItem.name + "temp.zip");
                                            // The 60 second timeout ends the download with an
                                            // error, which is reported as DownloaderException.
                                            UploadFileUtils.downloadFile(url, zipPath.getPath()).timeout(60, TimeUnit.SECONDS)
                                                    .observeOn(AndroidSchedulers.mainThread()).subscribe(pecent -> {
                                                        proLiveData.setValue(ProcessUiState.running(pecent));
                                                    }, e -> {
                                                        proLiveData.setValue(ProcessUiState.fail(new DownloaderException()));
                                                        DeviceLogger.error("【WatchfaceEditHRActivity】 install download error",e);
                                                    }, () -> {
                                                        DeviceLogger.info("【WatchfaceEditHRActivity】 install download time:" + ((System.currentTimeMillis() - downloadStart)));
                                                        // A finished download that produced an empty or
                                                        // missing file counts as a failure, since length()
                                                        // is 0 in both cases.
                                                        if (zipPath.length() < 1) {
                                                            DeviceLogger.info("【WatchfaceEditHRActivity】 install download error zipPath is null");
                                                            proLiveData.setValue(ProcessUiState.fail(new DownloaderException()));
                                                            return;
                                                        }
                                                        byte[] bytes = UploadFileUtils.readFile(zipPath);
                                                        DeviceLogger.info("【WatchfaceEditHRActivity】install download bytes " + bytes.length);

                                                        // The hex MD5 of the downloaded bytes must equal
                                                        // packageMd5 exactly, including letter case, before
                                                        // anything is sent to the watch.
                                                        String localMd5 = DigestHelper.INSTANCE.md5().digestAsHexString(bytes);
                                                        if (localMd5.equals(productFaceItem.packageMd5)) {
                                                            // One-shot flag: the first progress event resets the
                                                            // bar to 0 and changes the hint from downloading to
                                                            // syncing, so the transfer does not continue from
                                                            // the download percentage.
                                                            AtomicBoolean ab = new AtomicBoolean(true);
                                                            DeviceLogger.info("【WatchfaceEditHRActivity】 install download setOnlineWatchface " + productFaceItem.name +".zip");
                                                            DeviceSDKProxy.setOnlineWatchface(bytes,productFaceItem.name +".zip")
                                                                    .observeOn(AndroidSchedulers.mainThread())
                                                                    .subscribe(progress -> {
                                                                        if (ab.get()) {
                                                                            proLiveData.setValue(ProcessUiState.running(0f));
                                                                            installHint.set(ResourceUtils.getString(R.string.device_ui_module_watch_face_sync));
                                                                            ab.set(false);
                                                                        }
                                                                        proLiveData.setValue(ProcessUiState.running(progress));
                                                                    }, e -> {
                                                                        DeviceLogger.error("【WatchfaceEditHRActivity】 install download sync",e);
                                                                        editState.setValue(ProcessUiState.fail(e));
                                                                        // Resetting the bar to 0 before the failure keeps
                                                                        // the download percentage from staying on screen.
                                                                        proLiveData.setValue(ProcessUiState.running(0f));
                                                                        proLiveData.setValue(ProcessUiState.fail(e));
                                                                    }, () -> {
                                                                        DeviceLogger.info("【WatchfaceEditHRActivity】 install download sync success");
                                                                        proLiveData.setValue(ProcessUiState.success());
                                                                        editState.setValue(ProcessUiState.success(SyncState.SYNC_SUCCESS));
                                                                        // Deleting the temp zip is best effort; a failure is
                                                                        // logged and does not change the reported success.
                                                                        try {
                                                                            if (zipPath.exists()) {
                                                                                zipPath.delete();
                                                                            }
                                                                        } catch (Exception e) {
                                                                            Logger.Companion.error("zipPath.delete() error",e);
                                                                        }
                                                                    });
                                                        } else {
                                                            DeviceLogger.info("【WatchfaceEditHRActivity】 install download md5 error localMd5" + localMd5);
                                                            DeviceLogger.info("【WatchfaceEditHRActivity】 install download md5 error netMd5" + productFaceItem.packageMd5);

                                                            proLiveData.setValue(ProcessUiState.fail(new DownloaderException()));
                                                        }
                                                    });
                                        }
                                        } else {
                                            // The face is already on the watch, so it is only
                                            // activated by name and nothing is downloaded.
                                            DeviceLogger.info("【WatchfaceEditHRActivity】 install download switchSilfiWatchfaceBy:" + productFaceItem.name);
                                            editState.setValue(ProcessUiState.running());
                                            DeviceSDKProxy.switchSilfiWatchfaceBy(productFaceItem.name)
                                                    .observeOn(AndroidSchedulers.mainThread())
                                                    .subscribe(() -> {
                                                        editState.setValue(ProcessUiState.success(SyncState.CUSTOM_SUCESS));
                                                    }, e -> {
                                                        editState.setValue(ProcessUiState.fail(e));
                                                        Logger.Companion.error("【WatchfaceEditHRActivity】  switchSilfiWatchfaceBy error:",e);
                                                    });
                                        }
                                    },
                                        e -> {
                                    // A failure to read the names is sent to both LiveData fields,
                                    // because the view may be showing either the apply state or
                                    // the progress state.
                                    editState.setValue(ProcessUiState.fail(e));
                                    proLiveData.setValue(ProcessUiState.fail(e));
                                    DeviceLogger.error("【WatchfaceEditHRActivity】 getSifliWatchfaceNames error:",e);
                                });
                    }
                }
        } catch (Exception e) {
            // Also catches a null productFaceItem or other synchronous errors while building the
            // chains.
            editState.setValue(ProcessUiState.fail(e));
            Logger.Companion.error(e);
        }
    }

    /**
     * Marks download, empty file and checksum failures apart from the offline SocketException
     * case.
     */
    public class DownloaderException extends Exception{}

    /**
     * Builds the face sent to the device: three widgets tinted with the font colour, a thumbnail
     * framed by a bundled background, and a full-size image of BgBitmap on black. The bitmap
     * passed in is recycled by composeBitmap and must not be used after this call.
     */
    public CustomWatchface watchFaceData(Bitmap bitmap) {
        CustomWatchface faceModel = new CustomWatchface();
        // Widget colours need RGBA order: for 0xFF112233 the shift below gives 0xFF | 0x11223300 =
        // 0x112233FF.
        int color = fontColor.get();
        // ARGB -> RGBA
        int hex = (color >>> 24) | (color << 8);

        List<Widget> list = new ArrayList<>();
        // All three widgets have position (0,0), size 0x0 and style 0 and differ only in type:
        // Date, then Time, then Step.
        Widget timeWeight = new Widget();
        timeWeight.setPosition(new Point());
        timeWeight.setStyle(0);
        timeWeight.setColor(hex);
        timeWeight.setSize(new Size(0,0));
        timeWeight.setType(WidgetType.Date);
        list.add(timeWeight);

        Widget dataWeight = new Widget();
        dataWeight.setPosition(new Point());
        dataWeight.setStyle(0);
        dataWeight.setColor(hex);
        dataWeight.setSize(new Size(0,0));
        dataWeight.setType(WidgetType.Time);
        list.add(dataWeight);

        Widget stepWeight = new Widget();
        stepWeight.setPosition(new Point());
        stepWeight.setStyle(0);
        stepWeight.setColor(hex);
        stepWeight.setSize(new Size(0,0));
        stepWeight.setType(WidgetType.Step);
        list.add(stepWeight);
        // Every custom face built here uses the fixed id 100.
        faceModel.setId(100L);

        // With the 360 default this scales the user bitmap to 284x284, which composeBitmap then
        // centres in the 360x360 thumbnail at offset 38.
        bitmap = ImageUtils.zoomBitmap(bitmap, thumbnailWidth -76, thumbnailHeight -76);
        Bitmap thumbnail = ImageUtils.zoomBitmap(ImageUtils.drawableToBitmap(ResourceUtils.getDrawable(R.drawable.device_ui_watchface_hr_thumbnail_bg)), thumbnailWidth, thumbnailHeight);
        thumbnail = composeBitmap(thumbnail, bitmap);
        // The 357x357 wallpaper is centred at offset (360-357)>>1 = 1, leaving a 1 px black edge
        // at the top and left and 2 px at the right and bottom.
        Bitmap zoom = ImageUtils.zoomBitmap(BgBitmap, watchWidth -3, watchHeight -3);
        Bitmap myBitmap = Bitmap.createBitmap(watchWidth, watchHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(myBitmap);

        canvas.drawColor(Color.BLACK);
        canvas.save();
        canvas.restore();

        myBitmap = composeBitmap(myBitmap, zoom);

        faceModel.setImage(myBitmap);
        faceModel.setThumbnail(thumbnail);
        // Both sides are set from the width; with the square 360x360 defaults they are equal.
        faceModel.setSize(new Size(myBitmap.getWidth(), myBitmap.getWidth()));
        faceModel.setThumbnailSize(new Size(thumbnail.getWidth(), thumbnail.getWidth()));
        faceModel.setWidgetList(list);
        return faceModel;
    }

    /**
     * Draws fg centred on a new bitmap the size of bg and recycles both inputs, so callers must
     * pass bitmaps they no longer need.
     */
    private Bitmap composeBitmap(Bitmap bg, Bitmap fg) {
        int w = bg.getWidth();
        int h = bg.getHeight();
        Bitmap myBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(myBitmap);
        canvas.drawBitmap(bg, 0, 0, null);
        // Subtraction binds tighter than the shift, so this is (w - fgWidth) / 2 rounded down,
        // e.g. (360 - 284) >> 1 = 38.
        canvas.drawBitmap(fg, w - fg.getWidth() >> 1, h - fg.getHeight() >> 1, null);
        canvas.save();
        canvas.restore();
        bg.recycle();
        fg.recycle();

        return myBitmap;
    }

    /**
     * Writes BgBitmap and the given decal to the app files directory and inserts or updates a
     * database row for this user and device. The new id is kept in saveId and an event is posted
     * so lists can reload.
     */
    public void saveDao(Bitmap bitmap) {
        try {
            Watchface faceModel = new Watchface();
            String bgPath = ImageUtils.convertToFile(BgBitmap, getApplication().getFilesDir().getAbsolutePath(), "decalBg").getAbsolutePath();
            faceModel.setBg(bgPath);
            // A saveId of 0 means nothing has been saved yet, so the id is left unset and the
            // database assigns one.
            if (saveId != 0) {
                faceModel.setId((int) saveId);
            }
            File file = ImageUtils.convertToFile(bitmap, getApplication().getFilesDir().getAbsolutePath(), "decal");
            String localPath = file.getAbsolutePath();
            // The timestamp after the marker makes each saved decal string unique; initData splits
            // on the marker to recover the path.
            faceModel.setDecal(localPath + WatchfaceRes.ON_MY_WATCH_FACE + System.currentTimeMillis());
            faceModel.setUserId(userId);
            faceModel.setDeviceType(type);
            ArrayList<Watchface.ImageGroup> imageGroups = new ArrayList<>();
            Watchface.ImageGroup imageGroup = new Watchface.ImageGroup();
            imageGroup.setColor(fontColor.get());
            imageGroup.setName("time");
            imageGroups.add(imageGroup);
            faceModel.setWeight(imageGroups);
            // The insert runs on the io scheduler, so the old file deletion below runs before the
            // insert has finished.
            DatabaseManager.database().watchfaceLocal().insert(faceModel).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(res -> {
                saveId = res;
                EventBus.getDefault().post("UPDATE_WATCH_FACE_DATA");
            }, e -> Logger.Companion.error(null, e));
            // Both paths stay null unless initData loaded a saved face first, so a first save
            // deletes nothing.
            if (mDecalPath != null) {
                new File(mDecalPath).delete();
            }
            if (mDecalBgPath != null) {
                new File(mDecalBgPath).delete();
            }
        } catch (Exception e) {
            Logger.Companion.error(null, e);
        }
    }

    /**
     * Builds the preview: the bitmap is cropped to a circle and scaled into a 360x360 area, then
     * the heart-rate, time and step icons are drawn on top, tinted with fontColor. The output
     * keeps bm's size while the drawing uses fixed 360 coordinates and watchWidth/watchHeight, so
     * a bitmap of another size is cut off or padded with transparency.
     */
    public Bitmap decalView(Bitmap bm) {
        if (bm == null)
            return null;
        try {
            Bitmap output = Bitmap.createBitmap(bm.getWidth(), bm.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(output);
            Paint paint = new Paint();
            // Fixed to 360x360, unlike getCircleBitmap, which uses the bitmap's own size.
            Rect rect = new Rect(0, 0, 360, 360);
            RectF rectF = new RectF(new Rect(0, 0, 360, 360));
            /** rx ry 是矩形四角圆角半径 */
            float rx = (bm.getWidth() > bm.getHeight() ? bm.getHeight() : bm.getWidth()) / 2.0f;
            paint.setAntiAlias(true);
            canvas.drawARGB(0, 0, 0, 0);
            paint.setColor(Color.WHITE);
            canvas.drawRoundRect(rectF, rx, rx, paint);
            // SRC_IN keeps bitmap pixels only where the white circle was drawn, so the corners
            // stay transparent.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            canvas.drawBitmap(bm, new Rect(0, 0, bm.getWidth(), bm.getHeight()), rect, paint);

            Bitmap hrpin = ImageUtils.zoomBitmap(ConvertUtils.drawable2Bitmap(ResourceUtils.getDrawable(R.drawable.device_ui_module_customize_hr_mon)), 78f, 70f);
            Bitmap life = ImageUtils.zoomBitmap(ConvertUtils.drawable2Bitmap(ResourceUtils.getDrawable(R.drawable.device_ui_module_customize_hr_time)), 200f, 60f);
            Bitmap step1 = ImageUtils.zoomBitmap(ConvertUtils.drawable2Bitmap(ResourceUtils.getDrawable(R.drawable.device_ui_module_customize_steps4)), 82f, 34f);
            Paint iconPaint = new Paint();

            // SRC_IN with a colour filter replaces each icon's colour with fontColor and keeps its
            // alpha.
            iconPaint.setColorFilter(new PorterDuffColorFilter(fontColor.get(), PorterDuff.Mode.SRC_IN));
            // Centred across the width, 30 px from the top: for the 78 px wide icon x = (360 - 78)
            // / 2 = 141.
            canvas.drawBitmap(hrpin, (watchWidth - hrpin.getWidth()) / 2f, 30, iconPaint);
            iconPaint.setColorFilter(new PorterDuffColorFilter(fontColor.get(), PorterDuff.Mode.SRC_IN));
            // The 200x60 time graphic sits in the exact centre, at (80, 150) on a 360x360 face.
            canvas.drawBitmap(life, (watchWidth - life.getWidth()) / 2f, (watchHeight - life.getHeight()) / 2f, iconPaint);
            iconPaint.setColorFilter(new PorterDuffColorFilter(fontColor.get(), PorterDuff.Mode.SRC_IN));
            // Placed 40 px above the bottom edge: y = 360 - 34 - 40 = 286.
            canvas.drawBitmap(step1, (watchWidth - step1.getWidth()) / 2f, watchHeight - step1.getHeight() - 40, iconPaint);

            canvas.save();
            canvas.restore();

            return output;
        } catch (Exception e) {
            Logger.Companion.error(null, e);
            // On any drawing error the plain wallpaper is returned, so the view shows no icons.
            return BgBitmap;
        }
    }

    /**
     * Returns a copy of bm with everything outside the inscribed circle transparent, or an oval
     * for non-square input; the input is not recycled here.
     */
    public Bitmap getCircleBitmap(Bitmap bm) {
        if (bm == null)
            return null;
        try {
            Bitmap output = Bitmap.createBitmap(bm.getWidth(), bm.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(output);
            Paint paint = new Paint();
            Rect rect = new Rect(0, 0, bm.getWidth(), bm.getHeight());
            RectF rectF = new RectF(new Rect(0, 0, bm.getWidth(), bm.getHeight()));
            /** rx ry 是矩形四角圆角半径 */
            float rx = (bm.getWidth() > bm.getHeight() ? bm.getHeight() : bm.getWidth()) / 2.0f;
            paint.setAntiAlias(true);
            canvas.drawARGB(0, 0, 0, 0);
            paint.setColor(Color.WHITE);
            canvas.drawRoundRect(rectF, rx, rx, paint);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            canvas.drawBitmap(bm, new Rect(0, 0, bm.getWidth(), bm.getHeight()), rect, paint);
            canvas.save();
            canvas.restore();
            return output;
        } catch (Exception e) {
            // On failure the original bitmap itself is returned, not a copy.
            return bm;
        }
    }

    /**
     * Starts an apply only when canOtaNow reports the device is free; otherwise, or on error, it
     * reports an SDKInvokeException with code 999 through proLiveData.
     */
    public View.OnClickListener onUserClickListener = v -> {
        DeviceSDKProxy.canOtaNow().observeOn(AndroidSchedulers.mainThread()).subscribe(bool ->{
            if (bool) {
                state.setValue(ViewModelState.use);
            } else {
                proLiveData.setValue(ProcessUiState.fail(new SDKInvokeException(999)));
            }
        },e -> {
            proLiveData.setValue(ProcessUiState.fail(new SDKInvokeException(999)));
        });
    };


    /**
     * 壁纸选择模块点击事件
     */
    public final BindingCommand wallpaperSelectClickCommand = new BindingCommand(() -> {
        wallpaperSelect.set(!wallpaperSelect.get());
        showColorPicker.set(false);
    });

    /**
     * 字体颜色选择模块点击事件
     */
    public final BindingCommand fontColorSelectClickCommand = new BindingCommand(() -> {
        // Performs the same toggle as the wallpaper command, so tapping either tab switches mode;
        // both also hide the colour picker.
        wallpaperSelect.set(!wallpaperSelect.get());
        showColorPicker.set(false);
    });

    /**
     * Picker for the main track. In wallpaper mode each change paints a solid circular wallpaper
     * of that colour; in font mode it sets fontColor.
     */
    public final ColorPickerView.OnColorPickerChangeListener colorPickerViewListener = new ColorPickerView.OnColorPickerChangeListener() {
        @Override
        public void onColorChanged(ColorPickerView picker, int rgb) {
            // Updates the track gradient so the middle stop shows the current colour.
            pickerColor.set(new int[]{Color.BLACK, rgb, Color.WHITE});
            if (wallpaperSelect.get()) {
                Bitmap bitmap = Bitmap.createBitmap(watchWidth, watchHeight, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                canvas.drawColor(rgb);
                canvas.save();
                canvas.restore();
                // getCircleBitmap draws into a new bitmap, so the square source can be recycled on
                // the next lines.
                BgBitmap = getCircleBitmap(bitmap);
                bgResource.set(new BitmapDrawable(BgBitmap));
                bitmap.recycle();
            } else {
                fontColor.set(rgb);
            }
        }

        @Override
        public void onStartTrackingTouch(ColorPickerView picker) {

        }

        @Override
        public void onStopTrackingTouch(ColorPickerView picker) {

        }
    };

    /**
     * Same as the main listener but leaves pickerColor unchanged, so the track gradient does not
     * follow this picker.
     */
    public final ColorPickerView.OnColorPickerChangeListener colorPickerView2Listener = new ColorPickerView.OnColorPickerChangeListener() {
        @Override
        public void onColorChanged(ColorPickerView picker, int rgb) {
            if (wallpaperSelect.get()) {
                Bitmap bitmap = Bitmap.createBitmap(watchWidth, watchHeight, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                canvas.drawColor(rgb);
                canvas.save();
                canvas.restore();
                BgBitmap = getCircleBitmap(bitmap);
                bgResource.set(new BitmapDrawable(BgBitmap));
                bitmap.recycle();
            } else {
                fontColor.set(rgb);
            }
        }

        @Override
        public void onStartTrackingTouch(ColorPickerView picker) {
        }

        @Override
        public void onStopTrackingTouch(ColorPickerView picker) {

        }
    };

    /**
     * Emits finish; closing the page is up to the view that observes state.
     */
    public void finishActivity() {
        state.setValue(ViewModelState.finish);
    }

    /**
     * Both lists use the same layout and listener; they differ only in which SelectItem list the
     * view binds them to.
     */
    public final  ItemBinding<SelectItem> itemViewModelItemBinding = ItemBinding.<SelectItem>of(com.prisavan.module_interaction.BR.item, R.layout.rv_watchface_edit_item).bindExtra(BR.listener, listeners);
    public final ItemBinding<SelectItem> itemViewFontModelItemBinding = ItemBinding.<SelectItem>of(com.prisavan.module_interaction.BR.item, R.layout.rv_watchface_edit_item).bindExtra(BR.listener, listeners);

}
