/*
 * Runs the watch face editor screen: it picks one of three decal views for the bound device, then
 * either shows a system face read-only (when the intent carries a paixu other than -1) or lets the
 * user build a custom face over a black or stored background. Taps on the category icons, or on
 * decals in the view, go through updateUi. That method fills a ViewPager2 and a tab layout with
 * picker fragments that are created lazily and kept, and whose callbacks push bitmaps and colours
 * back into the decal view. The static BgDrawable and the selectItemMap, mDecalImageGroupMap and
 * fragmentList fields are state shared by those callbacks, the view and the install step. When the
 * view model's state becomes use, the face is either saved through the decal view or sent to the
 * device by paixu.
 */
package com.prisavan.module_interaction.ui.page.customize;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.github.gzuliyujiang.imagepicker.ImagePicker;
import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.core.WatchfaceRes;
import com.prisavan.module_interaction.databinding.ActivityEditWatchfaceBinding;
import com.prisavan.module_interaction.device.DeviceInterceptor;
import com.prisavan.module_interaction.scaffold.MyBaseActivity;
import com.prisavan.module_interaction.ui.widget.BaseView;
import com.prisavan.module_interaction.ui.widget.WatchfaceHADecalView;
import com.prisavan.module_interaction.util.DeviceWatchfaceUtil;
import com.prisavan.module_interaction.util.NewPermissionUtils;
import com.prisavan.module_service.app.Environment;
import com.prisavan.module_service.app.GlobalTaskManager;
import com.prisavan.module_service.core.SecurityContextHolder;
import com.prisavan.module_service.core.db.DatabaseManager;
import com.prisavan.module_service.dao.remote.WatchFaceSystemOnLine;
import com.prisavan.module_service.device_bean.BindDevice;
import com.prisavan.module_service.device_manager.DeviceBindManager;
import com.prisavan.module_service.device_manager.DeviceConnectManager;
import com.prisavan.module_service.device_manager.DeviceDifferenceManager;
import com.prisavan.module_service.device_manager.DeviceSDKProxy;
import com.prisavan.module_service.device_social.music.MusicCenter;
import com.prisavan.module_service.util.DeviceLogger;
import com.cydetro.android.scaffold.framework.BMAC;
import com.cydetro.android.scaffold.ui.dialog.TipDialog;
import com.cydetro.android.scaffold.ui.util.ThrottledClickListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

import me.goldze.mvvmhabit.utils.ConvertUtils;
import me.goldze.mvvmhabit.utils.ImageUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * description 编辑表盘界面
 */
public class WatchfaceEditActivity extends MyBaseActivity<BMAC<ActivityEditWatchfaceBinding, WatchfaceEditViewModel>> {
    /**
     * Decal canvas for this device, set once in onCreate to the ha02, ha03 or ha01 view of the
     * layout; every edit, nudge, delete and save in this screen goes through it.
     */
    private WatchfaceHADecalView mWatchfaceHADecalView;

    /**
     * Static, so it outlives the activity until onDestroy clears it. Holds the background bitmap
     * handed to saveData on install. It is set by a wallpaper image or colour pick and by the
     * stored background of a reopened face; the initial black background of a new face is not
     * stored here.
     */
    public static Bitmap BgDrawable;

    /*=============================Fragment============================*/

    private WatchfaceEditWallpaperFragment wallpaperF;
    /**
     * Picker pages are created on first use in updateUi and kept for the life of the activity, so
     * a category opened again reuses the same instance and whatever selection it holds.
     */
    private WatchfaceEditWidgetFragment weatherF;
    /**
     * The three clock hand pages, always created and shown together as tabs 0, 1 and 2.
     */
    private WatchfaceEditClockFragment hour, minute, second;
    private WatchfaceEditWidgetFragment batteryFragment;
    private WatchfaceEditWidgetFragment watchfaceDateFragment;
    private WatchfaceEditWidgetFragment watchfaceTimeFragment;
    /**
     * The four exercise pages, created together and shown as tabs 0 to 3 in the order step,
     * calorie, distance, activeTime.
     */
    private WatchfaceEditWidgetFragment step, calorie, distance, activeTime;
    private WatchfaceEditWidgetFragment watchfaceHeartRateFragment;

    /**
     * Pages the pager currently shows; fragmentStateAdapter reads this list live, so its contents
     * are only replaced together with setting the adapter again, as updateUi does.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Tab titles, rebuilt on every updateUi call with one entry per page, in the same order as
     * fragmentList.
     */
    private List<String> mTitles = new ArrayList<>();
    /**
     * Item lists per decal key (weather, battery, date, time, heartRate and the four exercise
     * keys). Each is seeded once by initWatchArr and then replaced by the list a page reports
     * after an icon tap, so choices survive switching between categories.
     */
    private Map<String, List<SelectItem>> selectItemMap = new HashMap<>();
    /**
     * Decal groups currently on the face, keyed by tag; replaced wholesale by the view's map on
     * each selection and read by updateUi to decide whether a page gets update().
     */
    private Map<String, BaseView.ImageGroup> mDecalImageGroupMap = new HashMap<>();

    /**
     * Static copy of the bound device's id, used with the watch face id and user id as a key of
     * the stored face query.
     */
    public static String deviceId;

    /**
     * Built from the intent in onCreate; a paixu of -1 means custom editing mode, and any other
     * value means a read-only system face.
     */
    private WatchFaceSystemOnLine.ProductFaceItem systemWatchface;

    /**
     * Serves the cached fragment instances rather than creating new ones. The item count and
     * positions follow fragmentList, so both change only when updateUi swaps the list and sets
     * this adapter on the pager again.
     */
    private FragmentStateAdapter fragmentStateAdapter = new FragmentStateAdapter(this) {
        @Override
        public int getItemCount() {
            return fragmentList.size();
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            return fragmentList.get(position);
        }

    };


    /**
     * Supplies the layout and a factory that builds WatchfaceEditViewModel from the application;
     * getAc() later returns the binding and view model made from it.
     */
    @Override
    protected BMAC<ActivityEditWatchfaceBinding, WatchfaceEditViewModel> newAC() {
        return new BMAC<>(this,
                R.layout.activity_edit_watchface,
                null,
                this,
                () -> new WatchfaceEditViewModel(this.getApplication()),
                BR.vm);

    }

    /**
     * Sets the screen up in a fixed order: pick the decal view, set the background, start the
     * optional stored face load, then wire the selection, install and button handlers. Without a
     * bound device it returns before any of this, leaving the screen without handlers. Everything
     * after the view choice runs inside one try, so an exception is logged and all later wiring is
     * skipped.
     */
    @SuppressLint({"CheckResult", "UseCompatLoadingForDrawables"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WatchfaceEditViewModel viewModel = getAc().getViewModel();
        ActivityEditWatchfaceBinding binding = getAc().getBinding();
        BindDevice bindDevice = DeviceBindManager.getBindDevice();
        if (bindDevice == null) {
            return;
        }
        deviceId = bindDevice.deviceId;
        ImageView actIvDelete;
        // Chooses the decal canvas and delete icon by device: getHA02 devices use the ha02 view
        // and their own delete icon, is317 devices the ha03 view with the shared delete icon, and
        // every other device the ha01 view.
        if (DeviceWatchfaceUtil.getHA02()) {
            mWatchfaceHADecalView = binding.actWatchfaceEditDecalHa02;
            actIvDelete = binding.actIvHaDelete;
        } else if (DeviceDifferenceManager.is317()) {
            mWatchfaceHADecalView = binding.actWatchfaceEditDecalHa03;
            actIvDelete = binding.actIvDelete;
        } else {
            actIvDelete = binding.actIvDelete;
            mWatchfaceHADecalView = binding.actWatchfaceEditDecalHa01;
        }
        try {
            Intent intent = getIntent();
            // Both values default to -1 when the extra is missing: an intent from newDaoIntent
            // carries only customizeData, and one from newSysIntent carries only the system
            // extras.
            int loadWatchfaceId = getLoadWatchfaceId(intent);
            systemWatchface = getSystemWatchface(intent);
            // A system face: editing is turned off, and its paixu becomes the id sent to the
            // device on install.
            if (systemWatchface.paixu != -1) {
                viewModel.isEditable.set(false);
                viewModel.watchfaceId.set(systemWatchface.paixu);
                // A named system face shows its preview, fetched from the server base file URL
                // joined with previewUrl; Glide delivers the bitmap later on the main thread, and
                // only then is it set as the view's background.
                if (systemWatchface.name != null && !systemWatchface.name.equals("")) {
                    Glide.with(this).asBitmap().load(Environment.server().base_file_url + systemWatchface.previewUrl).into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            mWatchfaceHADecalView.setBackgroundBitmap(resource);
                        }
                    });
                } else {
                    // Without a name, paixu indexes the local system face drawables, so it must
                    // lie within getSystemWatchfaceArr(); an out-of-range value throws, is caught
                    // below, and skips the rest of onCreate.
                    int[] systemWatchfaceArr = DeviceWatchfaceUtil.getSystemWatchfaceArr();
                    mWatchfaceHADecalView.setBackground(getDrawable(systemWatchfaceArr[systemWatchface.paixu]));
                }

            } else {
                // Custom mode starts from a solid black bitmap of the view model's watch size; at
                // four bytes per pixel for ARGB_8888, a 240 by 240 face takes 240*240*4 = 230400
                // bytes.
                Bitmap bm = Bitmap.createBitmap(
                        viewModel.watchWidth,
                        viewModel.watchHeight,
                        Bitmap.Config.ARGB_8888
                );

                Canvas canvas = new Canvas(bm);
                canvas.drawColor(Color.BLACK);
                canvas.save();

                mWatchfaceHADecalView.setBackground(ImageUtils.bitmapToDrawable(bm));
            }


            // Reopens a stored custom face only when an id was passed and the current user has an
            // info id; without these, the editor stays on the black background.
            if (loadWatchfaceId != -1) {
                String userId = SecurityContextHolder.getUser().userInfoId;
                if (userId != null) {
                    // The query runs on the io scheduler and its result comes back on the main
                    // thread, where the view can be touched; a failed query is only logged.
                    DatabaseManager.database().watchfaceLocal().select(loadWatchfaceId, userId, deviceId)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(watchface -> {
                                        if (!isFinishing()) {
                                            // The stored background is fetched separately into
                                            // BgDrawable, so a later install saves it; the
                                            // isFinishing check skips starting the load for an
                                            // activity that is already closing.
                                            Glide.with(this).asBitmap().load(watchface.getBg()).into(new SimpleTarget<Bitmap>() {
                                                @Override
                                                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                                    BgDrawable = resource;
                                                }
                                            });
                                        }
                                        // Posted to the view, so getData runs after the current
                                        // main-thread work, by which time the view has normally
                                        // been laid out and getWidth/getHeight give its real size
                                        // rather than 0.
                                        mWatchfaceHADecalView.post(() -> mWatchfaceHADecalView.getData(watchface, mWatchfaceHADecalView.getWidth(), mWatchfaceHADecalView.getHeight()));

                                    }, e1 -> DeviceLogger.error("【customize】error", e1)
                            );
                }

            }
            // The view reports each selection with its tag, an id and its current decal map. The
            // map is stored even for a system face, but panels only open in custom mode.
            mWatchfaceHADecalView.setOnEventClickListener(new WatchfaceHADecalView.OnEventClickListener() {
                @Override
                public void onSelectItem(String tag, int id, Map<String, BaseView.ImageGroup> map) {
                    mDecalImageGroupMap = map;
                    if (systemWatchface.paixu == -1) {
                        // An empty tag with id -1 means nothing is selected: the arrows and delete
                        // icon are hidden, and the wallpaper panel is shown.
                        if (tag.isEmpty() && id == -1) {
                            viewModel.showDeleteBg.set(false);
                            viewModel.isMove.set(false);
                            updateUi("wallpaper", id);
                        } else {
                            // Wallpaper and clock hand decals get the delete icon and no move
                            // arrows; every other decal gets the arrows instead. Example: tapping
                            // a placed battery decal sets isMove true and showDeleteBg false, then
                            // opens the battery page through updateUi("battery", id).
                            if (tag.equals("wallpaper") || tag.equals("clock") || tag.equals("clockHour") || tag.equals("clockMinute") || tag.equals("clockSecond")) {
                                viewModel.isMove.set(false);
                                viewModel.showDeleteBg.set(true);
                            } else {
                                viewModel.showDeleteBg.set(false);
                                viewModel.isMove.set(true);
                            }
                            updateUi(tag, id);
                        }
                    }

                }

                // The decal view can end the screen itself through this callback.
                @Override
                public void onFinish() {
                    finish();
                }
            });

            // Handles commands from the view model: use installs the face and finish closes the
            // screen; any other value does nothing.
            viewModel.state.observe(this, state -> {
                if (state == null) return;
                switch (state) {
                    case use:
                        // The whole install is handed to interceptIfNotConnect, which receives
                        // this activity and the block to run.
                        DeviceInterceptor.interceptIfNotConnect(this, () -> {
                            if (viewModel.isEditable.get()) {
                                // A custom face first requests storage access. After the request
                                // completes, the same connection gate runs again, because the link
                                // may have dropped while a permission dialog was showing. Errors
                                // from the request are only logged.
                                NewPermissionUtils.requestStorageForWatchface(this)
                                        .subscribe(
                                                () -> DeviceInterceptor.interceptIfNotConnect(this, () -> {
                                                    DeviceLogger.info("【customize】 watchfaceEdit use start");
                                                    // On devices with the telephone feature, a PAUSE
                                                    // event is posted on the EventBus before the save
                                                    // starts.
                                                    if (DeviceDifferenceManager.hasTelephoneFeature()) {
                                                        EventBus.getDefault().post(MusicCenter.MC_MEDIA_AUDIO_UPDATE.PAUSE);
                                                        DeviceLogger.info("【customize】WatchfaceHADecalView install watchfaceEdit music PAUSE");
                                                    }
                                                    // saveData receives the current BgDrawable, which is
                                                    // still null if no background was picked or
                                                    // reopened, along with the tip dialog and this
                                                    // activity.
                                                    mWatchfaceHADecalView.saveData(BgDrawable, defaultTipDialog, this);
                                                }),
                                                e -> DeviceLogger.error("【customize】error", e)
                                        );
                            } else {
                                // A system face is switched on the device by its paixu, with the
                                // wait dialog shown until the call ends either way.
                                defaultWaitDialog.resetMetadata().show();
                                DeviceSDKProxy.setCustomWatchface(viewModel.watchfaceId.get())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(
                                                () -> {
                                                    // On success, UPDATE_WATCH_FACE_DATA is broadcast
                                                    // and a success tip is shown, and dismissing that
                                                    // tip closes the screen.
                                                    EventBus.getDefault().post("UPDATE_WATCH_FACE_DATA");
                                                    defaultWaitDialog.dismiss();
                                                    defaultTipDialog.resetMetadata()
                                                            .setIconResource(TipDialog.Companion.getICON_RESOURCE_SUCCESS())
                                                            .setMessageResource(R.string.base_wait_tip_dialog_success)
                                                            .setOnDismissListener(v -> {
                                                                finish();
                                                                return Unit.INSTANCE;
                                                            })
                                                            .show();
                                                },
                                                e -> {
                                                    // On failure, the message depends on whether a
                                                    // device is still connected: the error's own message
                                                    // from GlobalTaskManager if one is, and a
                                                    // disconnected notice if none is.
                                                    DeviceLogger.error("【customize】error", e);
                                                    defaultWaitDialog.dismiss();
                                                    if (DeviceConnectManager.getConnectDevice() != null) {
                                                        defaultTipDialog.resetMetadata()
                                                                .setIconResource(TipDialog.Companion.getICON_RESOURCE_ERROR())
                                                                .setMessageResource(GlobalTaskManager.getErrorMessage(e))
                                                                .show();
                                                    } else {
                                                        defaultTipDialog.resetMetadata()
                                                                .setIconResource(TipDialog.Companion.getICON_RESOURCE_ERROR())
                                                                .setMessageResource(R.string.device_ui_disconnected_dialog_message)
                                                                .show();
                                                    }
                                                }
                                        );
                            }
                        });
                        // Resets the state right after dispatch, so the same use value is not
                        // delivered again, for instance to an observer that attaches later; the
                        // null is ignored at the top of this observer.
                        viewModel.state.setValue(null);
                        break;
                    case finish:
                        finish();
                        break;
                }
            });
            // Each category icon opens its panel with id -1, which marks a panel opened from the
            // menu rather than from a placed decal; updateUi uses that to refresh lists when no
            // decal of that kind exists.
            binding.actIvWallpaper.setOnClickListener(new ThrottledClickListener(v -> updateUi("wallpaper", -1)));
            binding.actIvWeather.setOnClickListener(new ThrottledClickListener(v -> updateUi("weather", -1)));
            binding.actIvClock.setOnClickListener(new ThrottledClickListener(v -> updateUi("clock", -1)));
            binding.actIvBattery.setOnClickListener(new ThrottledClickListener(v -> updateUi("battery", -1)));
            binding.actIvDate.setOnClickListener(new ThrottledClickListener(v -> updateUi("date", -1)));
            binding.actIvTime.setOnClickListener(new ThrottledClickListener(v -> updateUi("time", -1)));
            binding.actIvExercise.setOnClickListener(new ThrottledClickListener(v -> updateUi("exercise", -1)));
            binding.actIvHeartRate.setOnClickListener(new ThrottledClickListener(v -> updateUi("heartRate", -1)));
            // The arrow buttons pass straight to the decal view's setLeft, setRight, setDown and
            // setUp, which act on whatever decal the view has selected.
            binding.actWatchfaceEditMenuLeft.setOnClickListener(v -> {
                mWatchfaceHADecalView.setLeft();
            });
            binding.actWatchfaceEditMenuRight.setOnClickListener(v -> {
                mWatchfaceHADecalView.setRight();
            });
            binding.actWatchfaceEditMenuDown.setOnClickListener(v -> {
                mWatchfaceHADecalView.setDown();
            });
            binding.actWatchfaceEditMenuUp.setOnClickListener(v -> {
                mWatchfaceHADecalView.setUp();
            });
            // The boolean result of delete() is written into showDeleteBg, so the decal view
            // decides whether the delete icon stays visible.
            actIvDelete.setOnClickListener(v -> viewModel.showDeleteBg.set(mWatchfaceHADecalView.delete()));
        } catch (Exception e) {
            DeviceLogger.error("【customize】error", e);
        }
    }


    /** A word under an icon (android:onClick in the layout): a tap on it is a tap on the icon above it. */
    public void onIconWordClick(View word) {
        ((ViewGroup) word.getParent()).getChildAt(0).performClick();
    }

    /**
     * Rebuilds the editor panel for a tag; id is the selected decal's id, or -1 when the panel is
     * opened from a menu icon. Each case adds its cached pages and titles in order and sets pos,
     * the tab to open. Pages are created once and take their item list from selectItemMap, which
     * is seeded with id only on first creation. A tag that no case matches leaves the page list
     * empty, which clears a non-empty pager.
     */
    private void updateUi(String data, int id) {
        try {
            int pos = 0;
            ActivityEditWatchfaceBinding binding = getAc().getBinding();
            WatchfaceEditViewModel viewModel = getAc().getViewModel();
            // Titles start empty on each call, and fragments is a fresh list that is compared
            // against fragmentList at the end.
            mTitles.clear();
            List<Fragment> fragments = new ArrayList<>();
            switch (data) {
                case "wallpaper" -> {
                    pos = 0;
                    mTitles.add(getString(R.string.device_ui_module_watch_face_wallpaper));

                    // The wallpaper page is built once from WatchfaceRes.wallpaperArr; its
                    // listener is set again on every call.
                    if (wallpaperF == null) {
                        wallpaperF = new WatchfaceEditWallpaperFragment(this, WatchfaceRes.wallpaperArr);
                    }
                    fragments.add(wallpaperF);
                    wallpaperF.setOnEventClickListener(new WatchfaceEditWallpaperFragment.OnEventClickListener() {
                        @Override
                        public void onBgClick(String filePath) {
                            // A picked image is resized with zoomBitmap to watchWidth by
                            // watchHeight and stored in BgDrawable, so the install saves the same
                            // bitmap the face shows.
                            Bitmap bitmap = ImageUtils.getBitmapByPath(filePath);
                            BgDrawable = ImageUtils.zoomBitmap(bitmap, viewModel.watchWidth, viewModel.watchHeight);
                            mWatchfaceHADecalView.setWatchfaceBackground("wallpaper", BgDrawable);
                            viewModel.showDeleteBg.set(true);
                            viewModel.isMove.set(false);
                        }

                        @Override
                        public void onColorClick(int color) {
                            // A colour pick becomes a solid bitmap of the watch size filled with
                            // that colour, and it replaces BgDrawable just as an image does.
                            Bitmap bm = Bitmap.createBitmap(
                                    viewModel.watchWidth,
                                    viewModel.watchHeight,
                                    Bitmap.Config.ARGB_8888
                            );

                            Canvas canvas = new Canvas(bm);
                            canvas.drawColor(color);
                            canvas.save();
                            BgDrawable = bm;
                            mWatchfaceHADecalView.setWatchfaceBackground("wallpaper", bm);
                            viewModel.showDeleteBg.set(true);
                            viewModel.isMove.set(false);
                        }
                    });
                    // Panels with one or three tabs space them evenly; only the four-tab exercise
                    // panel turns this off.
                    binding.actWatchfaceEditTabLayout.setTabSpaceEqual(true);

                }
                case "weather" -> {
                    pos = 0;
                    mTitles.add(getString(R.string.device_ui_module_watch_face_weather));
                    // The list is seeded once, and later calls keep whatever the user last picked,
                    // so an id passed after the first call does not change it.
                    if (selectItemMap.get("weather") == null) {
                        selectItemMap.put("weather", viewModel.initWatchArr(WatchfaceRes.weatherArr, 4, id));
                    }
                    if (weatherF == null) {
                        weatherF = new WatchfaceEditWidgetFragment(selectItemMap.get("weather"));
                    } else if (id == -1 && mDecalImageGroupMap.get("weather") == null) {
                        weatherF.update();
                    }
                    fragments.add(weatherF);
                    viewModel.showDeleteBg.set(false);

                    weatherF.setOnEventClickListener(new WatchfaceEditWidgetFragment.OnEventClickListener() {
                        @Override
                        public void onIconClick(List<SelectItem> selectItems) {
                            // Each checked item is placed as a weather decal with its bitmap and
                            // item id, and the reported list is stored back so the selection is
                            // kept when the panel is reopened.
                            for (SelectItem selectItem : selectItems) {
                                if (selectItem.isChecked.get()) {
                                    Drawable iconUrl = selectItem.iconUrl.get();
                                    mWatchfaceHADecalView.addDecal("weather", ConvertUtils.drawable2Bitmap(iconUrl), selectItem.id.get());
                                    viewModel.isMove.set(true);
                                }
                            }
                            selectItemMap.put("weather", selectItems);
                        }

                        @Override
                        public void onColorClick(int color) {

                        }
                    });
                    binding.actWatchfaceEditTabLayout.setTabSpaceEqual(true);
                }
                // The clock panel always shows hour, minute and second tabs. A hand tag picks its
                // tab and passes id 0 instead of -1 to that hand's initWatchArr, which matters
                // only on first creation. Example: clockMinute sets id2 = 0 and pos = 1, while
                // plain clock keeps all ids at -1 and pos at 0.
                case "clock", "clockHour", "clockMinute", "clockSecond" -> {
                    int id1 = -1, id2 = -1, id3 = -1;
                    if (data.equals("clockHour")) {
                        id1 = 0;
                        pos = 0;
                    } else if (data.equals("clockMinute")) {
                        id2 = 0;
                        pos = 1;
                    } else if (data.equals("clockSecond")) {
                        id3 = 0;
                        pos = 2;
                    }
                    // Clock lists are not cached in selectItemMap; the pages hold them, and they
                    // are refreshed after the pager is set, at the end of this method.
                    if (hour == null) {
                        hour = new WatchfaceEditClockFragment(viewModel.initWatchArr(WatchfaceRes.hourArr, 1, id1));
                    }
                    if (minute == null) {
                        minute = new WatchfaceEditClockFragment(viewModel.initWatchArr(WatchfaceRes.minuteArr, 1, id2));
                    }
                    if (second == null) {
                        second = new WatchfaceEditClockFragment(viewModel.initWatchArr(WatchfaceRes.secondArr, 1, id3));
                    }
                    fragments.add(hour);
                    fragments.add(minute);
                    fragments.add(second);

                    mTitles.add(getString(R.string.device_ui_module_watch_face_hour));
                    mTitles.add(getString(R.string.device_ui_module_watch_face_minute));
                    mTitles.add(getString(R.string.device_ui_module_watch_face_second));

                    // A checked hand image goes to the hand's own add method. Hand decals get the
                    // delete icon and not the arrows, matching the flags set in onSelectItem.
                    hour.setOnEventClickListener(new WatchfaceEditClockFragment.OnEventClickListener() {
                        @Override
                        public void onIconClick(List<SelectItem> selectItems) {
                            for (SelectItem selectItem : selectItems) {
                                if (selectItem.isChecked.get()) {
                                    Drawable iconUri = selectItem.iconUrl.get();
                                    mWatchfaceHADecalView.addDecalHour("clockHour", ConvertUtils.drawable2Bitmap(iconUri));
                                    viewModel.showDeleteBg.set(true);
                                    viewModel.isMove.set(false);
                                }
                            }
                        }

                        @Override
                        public void onColorClick(int color) {
                            mWatchfaceHADecalView.setDecalColor("clockHour", color);
                        }
                    });

                    minute.setOnEventClickListener(new WatchfaceEditClockFragment.OnEventClickListener() {
                        @Override
                        public void onIconClick(List<SelectItem> selectItems) {
                            for (SelectItem selectItem : selectItems) {
                                if (selectItem.isChecked.get()) {
                                    Drawable iconUri = selectItem.iconUrl.get();
                                    mWatchfaceHADecalView.addDecalMinute("clockMinute", ConvertUtils.drawable2Bitmap(iconUri));
                                    viewModel.showDeleteBg.set(true);
                                    viewModel.isMove.set(false);
                                }
                            }
                        }

                        @Override
                        public void onColorClick(int color) {
                            mWatchfaceHADecalView.setDecalColor("clockMinute", color);
                        }
                    });
                    second.setOnEventClickListener(new WatchfaceEditClockFragment.OnEventClickListener() {
                        @Override
                        public void onIconClick(List<SelectItem> selectItems) {
                            for (SelectItem selectItem : selectItems) {
                                if (selectItem.isChecked.get()) {
                                    Drawable iconUri = selectItem.iconUrl.get();
                                    mWatchfaceHADecalView.addDecalSecond("clockSecond", ConvertUtils.drawable2Bitmap(iconUri));
                                    viewModel.showDeleteBg.set(true);
                                    viewModel.isMove.set(false);
                                }
                            }
                        }

                        @Override
                        public void onColorClick(int color) {
                            mWatchfaceHADecalView.setDecalColor("clockSecond", color);
                        }
                    });
                    binding.actWatchfaceEditTabLayout.setTabSpaceEqual(true);
                }
                // Follows the weather pattern, with its own list and key; showDeleteBg is cleared
                // because battery decals take the arrows, not the delete icon.
                case "battery" -> {
                    pos = 0;
                    if (selectItemMap.get("battery") == null) {
                        selectItemMap.put("battery", viewModel.initWatchArr(WatchfaceRes.batteryArr, 4, id));
                    }
                    if (batteryFragment == null) {
                        batteryFragment = new WatchfaceEditWidgetFragment(selectItemMap.get("battery"));
                    } else if (id == -1 && mDecalImageGroupMap.get("battery") == null) {
                        batteryFragment.update();
                    }
                    viewModel.showDeleteBg.set(false);
                    mTitles.add(getString(R.string.device_ui_module_watch_face_battery));
                    fragments.add(batteryFragment);
                    batteryFragment.setOnEventClickListener(new WatchfaceEditWidgetFragment.OnEventClickListener() {
                        @Override
                        public void onIconClick(List<SelectItem> selectItems) {
                            for (SelectItem selectItem : selectItems) {
                                if (selectItem.isChecked.get()) {
                                    Drawable iconUrl = selectItem.iconUrl.get();
                                    mWatchfaceHADecalView.addDecal("battery", ConvertUtils.drawable2Bitmap(iconUrl), selectItem.id.get());
                                    viewModel.isMove.set(true);
                                }
                            }
                            selectItemMap.put("battery", selectItems);
                        }

                        @Override
                        public void onColorClick(int color) {

                        }
                    });
                    binding.actWatchfaceEditTabLayout.setTabSpaceEqual(true);

                }
                // Date and time pages are seeded through initWatchArr with 2 and use the
                // three-argument page constructor, unlike the other widgets; showDeleteBg is left
                // unchanged here.
                case "date" -> {
                    pos = 0;
                    if (selectItemMap.get("date") == null) {
                        selectItemMap.put("date", viewModel.initWatchArr(WatchfaceRes.dateArr, 2, id));
                    }
                    if (watchfaceDateFragment == null) {
                        watchfaceDateFragment = new WatchfaceEditWidgetFragment(selectItemMap.get("date"), 2, true);
                    } else if (id == -1 && mDecalImageGroupMap.get("date") == null) {
                        watchfaceDateFragment.update();
                    }
                    mTitles.add(getString(R.string.device_ui_module_watch_face_date));
                    fragments.add(watchfaceDateFragment);
                    watchfaceDateFragment.setOnEventClickListener(new WatchfaceEditWidgetFragment.OnEventClickListener() {
                        @Override
                        public void onIconClick(List<SelectItem> selectItems) {
                            for (SelectItem selectItem : selectItems) {
                                if (selectItem.isChecked.get()) {
                                    Drawable iconUrl = selectItem.iconUrl.get();
                                    mWatchfaceHADecalView.addDecal("date", ConvertUtils.drawable2Bitmap(iconUrl), selectItem.id.get());
                                    viewModel.isMove.set(true);
                                }
                            }
                            selectItemMap.put("date", selectItems);
                        }

                        @Override
                        public void onColorClick(int color) {
                            mWatchfaceHADecalView.setDecalColor("date", color);
                        }
                    });
                    binding.actWatchfaceEditTabLayout.setTabSpaceEqual(true);
                }
                // Same flow as date, under the time key and with WatchfaceRes.timeArr.
                case "time" -> {
                    pos = 0;
                    if (selectItemMap.get("time") == null) {
                        selectItemMap.put("time", viewModel.initWatchArr(WatchfaceRes.timeArr, 2, id));
                    }
                    if (watchfaceTimeFragment == null) {
                        watchfaceTimeFragment = new WatchfaceEditWidgetFragment(selectItemMap.get("time"), 2, true);
                    } else if (id == -1 && mDecalImageGroupMap.get("time") == null) {
                        watchfaceTimeFragment.update();
                    }
                    mTitles.add(getString(R.string.device_ui_module_watch_face_time));
                    fragments.add(watchfaceTimeFragment);
                    watchfaceTimeFragment.setOnEventClickListener(new WatchfaceEditWidgetFragment.OnEventClickListener() {
                        @Override
                        public void onIconClick(List<SelectItem> selectItems) {
                            for (SelectItem selectItem : selectItems) {
                                if (selectItem.isChecked.get()) {
                                    Drawable iconUrl = selectItem.iconUrl.get();
                                    mWatchfaceHADecalView.addDecal("time", ConvertUtils.drawable2Bitmap(iconUrl), selectItem.id.get());
                                    viewModel.isMove.set(true);
                                }
                            }
                            selectItemMap.put("time", selectItems);
                        }

                        @Override
                        public void onColorClick(int color) {
                            mWatchfaceHADecalView.setDecalColor("time", color);
                        }
                    });
                    binding.actWatchfaceEditTabLayout.setTabSpaceEqual(true);
                }
                // All four exercise lists are seeded together with the same id, whichever exercise
                // tag arrived, because the panel always shows all four pages.
                case "exercise", "exerciseStep", "exerciseCalories", "exerciseDistance", "exerciseTime" -> {
                    if (selectItemMap.get("exerciseStep") == null) {
                        selectItemMap.put("exerciseStep", viewModel.initWatchArr(WatchfaceRes.stepArr, 4, id));
                    }
                    if (selectItemMap.get("exerciseCalories") == null) {
                        selectItemMap.put("exerciseCalories", viewModel.initWatchArr(WatchfaceRes.caloriesArr, 4, id));
                    }
                    if (selectItemMap.get("exerciseDistance") == null) {
                        selectItemMap.put("exerciseDistance", viewModel.initWatchArr(WatchfaceRes.distanceArr, 4, id));
                    }
                    if (selectItemMap.get("exerciseTime") == null) {
                        selectItemMap.put("exerciseTime", viewModel.initWatchArr(WatchfaceRes.activeTimeArr, 4, id));
                    }
                    // Example: exerciseDistance gives pos 2, the distance tab; plain exercise
                    // matches no inner case and keeps pos at 0, the step tab.
                    switch (data) {
                        case "exerciseStep" -> pos = 0;
                        case "exerciseCalories" -> pos = 1;
                        case "exerciseDistance" -> pos = 2;
                        case "exerciseTime" -> pos = 3;
                    }
                    if (step == null) {
                        step = new WatchfaceEditWidgetFragment(selectItemMap.get("exerciseStep"), true);
                    }
                    if (calorie == null) {
                        calorie = new WatchfaceEditWidgetFragment(selectItemMap.get("exerciseCalories"), true);
                    }
                    if (distance == null) {
                        distance = new WatchfaceEditWidgetFragment(selectItemMap.get("exerciseDistance"), true);
                    }
                    if (activeTime == null) {
                        activeTime = new WatchfaceEditWidgetFragment(selectItemMap.get("exerciseTime"), true);
                    }
                    mTitles.add(getString(R.string.device_ui_module_watch_face_step));
                    mTitles.add(getString(R.string.device_ui_module_watch_face_calorie));
                    mTitles.add(getString(R.string.device_ui_module_watch_face_distance));
                    mTitles.add(getString(R.string.device_ui_module_watch_face_active_time));
                    fragments.add(step);
                    fragments.add(calorie);
                    fragments.add(distance);
                    fragments.add(activeTime);
                    // Each exercise page places its checked item under its own key and stores its
                    // reported list back under that same key, so the four selections stay
                    // separate.
                    step.setOnEventClickListener(new WatchfaceEditWidgetFragment.OnEventClickListener() {
                        @Override
                        public void onIconClick(List<SelectItem> selectItems) {
                            for (SelectItem selectItem : selectItems) {
                                if (selectItem.isChecked.get()) {
                                    Drawable iconUrl = selectItem.iconUrl.get();
                                    mWatchfaceHADecalView.addDecal("exerciseStep", ConvertUtils.drawable2Bitmap(iconUrl), selectItem.id.get());
                                    viewModel.isMove.set(true);
                                }
                            }
                            selectItemMap.put("exerciseStep", selectItems);
                        }

                        @Override
                        public void onColorClick(int color) {
                            mWatchfaceHADecalView.setDecalColor("exerciseStep", color);
                        }
                    });
                    calorie.setOnEventClickListener(new WatchfaceEditWidgetFragment.OnEventClickListener() {
                        @Override
                        public void onIconClick(List<SelectItem> selectItems) {
                            for (SelectItem selectItem : selectItems) {
                                if (selectItem.isChecked.get()) {
                                    Drawable iconUrl = selectItem.iconUrl.get();
                                    mWatchfaceHADecalView.addDecal("exerciseCalories", ConvertUtils.drawable2Bitmap(iconUrl), selectItem.id.get());
                                    viewModel.isMove.set(true);
                                }
                            }
                            selectItemMap.put("exerciseCalories", selectItems);
                        }

                        @Override
                        public void onColorClick(int color) {
                            mWatchfaceHADecalView.setDecalColor("exerciseCalories", color);
                        }
                    });
                    distance.setOnEventClickListener(new WatchfaceEditWidgetFragment.OnEventClickListener() {
                        @Override
                        public void onIconClick(List<SelectItem> selectItems) {
                            for (SelectItem selectItem : selectItems) {
                                if (selectItem.isChecked.get()) {
                                    Drawable iconUrl = selectItem.iconUrl.get();
                                    mWatchfaceHADecalView.addDecal("exerciseDistance", ConvertUtils.drawable2Bitmap(iconUrl), selectItem.id.get());
                                    viewModel.isMove.set(true);
                                }
                            }
                            selectItemMap.put("exerciseDistance", selectItems);
                        }

                        @Override
                        public void onColorClick(int color) {
                            mWatchfaceHADecalView.setDecalColor("exerciseDistance", color);
                        }
                    });
                    activeTime.setOnEventClickListener(new WatchfaceEditWidgetFragment.OnEventClickListener() {
                        @Override
                        public void onIconClick(List<SelectItem> selectItems) {
                            for (SelectItem selectItem : selectItems) {
                                if (selectItem.isChecked.get()) {
                                    Drawable iconUrl = selectItem.iconUrl.get();
                                    mWatchfaceHADecalView.addDecal("exerciseTime", ConvertUtils.drawable2Bitmap(iconUrl), selectItem.id.get());
                                    viewModel.isMove.set(true);
                                }
                            }
                            selectItemMap.put("exerciseTime", selectItems);
                        }

                        @Override
                        public void onColorClick(int color) {
                            mWatchfaceHADecalView.setDecalColor("exerciseTime", color);
                        }
                    });
                    // This is the only panel that spaces its tabs unevenly, and it is the one with
                    // four tabs.
                    binding.actWatchfaceEditTabLayout.setTabSpaceEqual(false);

                }
                // Same flow as weather, under the heartRate key, with the two-argument page
                // constructor.
                case "heartRate" -> {
                    pos = 0;
                    if (selectItemMap.get("heartRate") == null) {
                        selectItemMap.put("heartRate", viewModel.initWatchArr(WatchfaceRes.heartRateArr, 4, id));
                    }
                    if (watchfaceHeartRateFragment == null) {
                        watchfaceHeartRateFragment = new WatchfaceEditWidgetFragment(selectItemMap.get("heartRate"), true);
                    } else if (id == -1 && mDecalImageGroupMap.get("heartRate") == null) {
                        watchfaceHeartRateFragment.update();
                    }
                    viewModel.showDeleteBg.set(false);
                    mTitles.add(getString(R.string.device_ui_module_watch_face_heart_rate));
                    fragments.add(watchfaceHeartRateFragment);
                    watchfaceHeartRateFragment.setOnEventClickListener(new WatchfaceEditWidgetFragment.OnEventClickListener() {
                        @Override
                        public void onIconClick(List<SelectItem> selectItems) {
                            for (SelectItem selectItem : selectItems) {
                                if (selectItem.isChecked.get()) {
                                    Drawable iconUrl = selectItem.iconUrl.get();
                                    mWatchfaceHADecalView.addDecal("heartRate", ConvertUtils.drawable2Bitmap(iconUrl), selectItem.id.get());
                                    viewModel.isMove.set(true);
                                }
                            }
                            selectItemMap.put("heartRate", selectItems);
                        }

                        @Override
                        public void onColorClick(int color) {
                            mWatchfaceHADecalView.setDecalColor("heartRate", color);
                        }
                    });
                    binding.actWatchfaceEditTabLayout.setTabSpaceEqual(true);

                }
            }
            // List.equals compares the fragments pair by pair using Fragment's identity equals, so
            // reopening the same category finds the same instances and the pager is left as it is.
            // Only a different category swaps the list, sets the adapter again and rebinds the tab
            // layout with the new titles. Example: clock tapped twice leaves the three tabs
            // untouched and just moves to pos.
            if (!fragments.equals(fragmentList)) {
                fragmentList.clear();
                fragmentList.addAll(fragments);
                // Setting the adapter again makes ViewPager2 drop its current pages and read
                // fragmentList afresh; the tab layout is then bound to the same page list and
                // titles.
                binding.actWatchfaceEditPage.setAdapter(fragmentStateAdapter);
                binding.actWatchfaceEditTabLayout.setViewPager(
                        binding.actWatchfaceEditPage,
                        mTitles.toArray(new String[mTitles.size()]),
                        this,
                        fragments
                );

            }
            // Runs on every call, so a repeated tap on a category or decal still jumps to its tab.
            binding.actWatchfaceEditPage.setCurrentItem(pos);
            // Multi-page panels are refreshed after the pager is set. Unlike the single-page cases
            // there is no id check here, so a hand or exercise page is refreshed whenever its own
            // decal is absent, even when the panel was opened from another decal of the group.
            switch (data) {
                case "clock", "clockHour", "clockMinute", "clockSecond" -> {
                    if (hour != null && mDecalImageGroupMap.get("clockHour") == null) {
                        hour.update();
                    }
                    if (minute != null && mDecalImageGroupMap.get("clockMinute") == null) {
                        minute.update();
                    }
                    if (second != null && mDecalImageGroupMap.get("clockSecond") == null) {
                        second.update();

                    }
                }
                case "exercise", "exerciseStep", "exerciseCalories", "exerciseDistance", "exerciseTime" -> {
                    if (step != null && mDecalImageGroupMap.get("exerciseStep") == null) {
                        step.update();
                    }
                    if (calorie != null && mDecalImageGroupMap.get("exerciseCalories") == null) {
                        calorie.update();
                    }
                    if (distance != null && mDecalImageGroupMap.get("exerciseDistance") == null) {
                        distance.update();
                    }
                    if (activeTime != null && mDecalImageGroupMap.get("exerciseTime") == null) {
                        activeTime.update();
                    }
                }
            }
        } catch (Exception e) {
            DeviceLogger.error("【customize】error", e);
        }
    }

    @Override
    protected void onDestroy() {
        // Clears the static background and the caches only when BgDrawable is set; the static
        // deviceId is kept.
        super.onDestroy();
        if (BgDrawable != null) {
            BgDrawable = null;
            selectItemMap.clear();
            fragmentList.clear();
            mTitles.clear();
        }
    }

    //调取相册获取图片会执行此函数
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // Every result is forwarded to the ImagePicker singleton so its picking flow can
            // finish; an exception from it is logged and not rethrown.
            ImagePicker.getInstance().onActivityResult(this, requestCode, resultCode, data);
        } catch (Exception e) {
            DeviceLogger.error("【customize】error", e);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        try {
            // Permission results go to ImagePicker the same way, after the base class has handled
            // them.
            ImagePicker.getInstance().onRequestPermissionsResult(this, requestCode, permissions, grantResults);
        } catch (Exception e) {
            DeviceLogger.error("【customize】error", e);
        }
    }

    /*===============================导航路由================================*/

    public int getLoadWatchfaceId(Intent intent) {
        // Reads the id written by newDaoIntent; it is -1 when absent, which onCreate treats as no
        // stored face to reopen.
        return intent.getIntExtra("customizeData", -1);
    }

    /**
     * Opens the editor on a stored custom face; no system extras are set, so paixu reads as -1 and
     * the editor is editable.
     */
    public static Intent newDaoIntent(Context context, int id) {
        Intent intent = new Intent(context, WatchfaceEditActivity.class);
        intent.putExtra("customizeData", id);
        return intent;
    }

    /**
     * Opens a system face read-only; each key here must match the one getSystemWatchface reads,
     * and a paixu of -1 would make the face be treated as custom.
     */
    public static Intent newSysIntent(Context context, int paixu, String size, String name, String packageMd5, String packageUrl, String previewUrl) {
        Intent intent = new Intent(context, WatchfaceEditActivity.class);
        intent.putExtra("systemWatchface", paixu);
        intent.putExtra("systemWatchfaceSize", size);
        intent.putExtra("systemWatchfaceName", name);
        intent.putExtra("systemWatchfacePagMd5", packageMd5);
        intent.putExtra("systemWatchfacePagUrl", packageUrl);
        intent.putExtra("systemWatchfacePreviewUrl", previewUrl);
        return intent;
    }

    public WatchFaceSystemOnLine.ProductFaceItem getSystemWatchface(Intent intent) {
        // Rebuilds the system face from the extras, leaving a string field null when its extra is
        // absent and paixu at -1.
        WatchFaceSystemOnLine.ProductFaceItem systemWatchfaceItem = new WatchFaceSystemOnLine.ProductFaceItem();
        systemWatchfaceItem.byteSize = intent.getStringExtra("systemWatchfaceSize");
        systemWatchfaceItem.name = intent.getStringExtra("systemWatchfaceName");
        systemWatchfaceItem.packageMd5 = intent.getStringExtra("systemWatchfacePagMd5");
        systemWatchfaceItem.packageUrl = intent.getStringExtra("systemWatchfacePagUrl");
        systemWatchfaceItem.previewUrl = intent.getStringExtra("systemWatchfacePreviewUrl");
        systemWatchfaceItem.paixu = intent.getIntExtra("systemWatchface", -1);
        return systemWatchfaceItem;
    }

}
