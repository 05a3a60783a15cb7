/*
 * View model for a watch face editor with five pages of decal state, a row of color swatches and
 * two color pickers. A tap on a page's decal view records the tapped position, type and item.
 * Choosing an item or a color then publishes a new HR04DecalItem or a solid background bitmap to
 * the page at vpIndex. initData reads a saved face from the local database off the main thread,
 * picks the page to show and restores its background and GIF flags. selectPosition, selectType,
 * selectItem and vpIndex are shared by all these paths, so each path reads whatever the previous
 * action left there.
 */
package com.prisavan.module_interaction.ui.page.customize;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.core.WatchfaceRes;
import com.prisavan.module_interaction.scaffold.MyBaseViewModel;
import com.prisavan.module_interaction.ui.widget.ColorPickerView;
import com.prisavan.module_interaction.ui.widget.WatchfaceHR04DecalView;
import com.prisavan.module_service.bean.Watchface;
import com.prisavan.module_service.core.SecurityContextHolder;
import com.prisavan.module_service.core.db.DatabaseManager;
import com.prisavan.module_service.device_bean.BindDevice;
import com.prisavan.module_service.device_manager.DeviceBindManager;
import com.prisavan.module_service.device_manager.DeviceDifferenceManager;
import com.prisavan.module_service.util.ResourceUtils;
import com.cydetro.android.scaffold.support.logger.Logger;
import com.cydetro.android.scaffold.ui.util.ThrottledClickListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

import org.greenrobot.eventbus.EventBus;

public class WatchfaceEditHR04ViewModel extends MyBaseViewModel {

    public int         VIDEC_REQUEST_CODE = 1104; //视频GIF选择
    public int         GIF_REQUEST_CODE = 1105;
    /**
     * Shared by the decal tap callback, switchWatchfaceType and all color paths. Null means no
     * slot is chosen; switchWatchfaceItem then stops before publishing any item other than
     * wallpaperColor.
     */
    public Point                              selectPosition         = null;
    /**
     * Per-page state bound to one pager page. Every field is observable, so the page view updates
     * as soon as a field is set.
     */
    public class ViewpagerItem {

        /**
         * Stays -1 until initData loads a saved face into this page; saveId works the same way.
         */
        public final ObservableField<Integer>      vpIndex     = new ObservableField<>(-1);
        public final ObservableField<HR04DecalItem> decalItem   = new ObservableField<>();
        public final ObservableField<Bitmap>       decalBackground = new ObservableField<>();
        public final ObservableField<String>       decalGif     = new ObservableField<>();
        public final ObservableField<Integer>      saveId          = new ObservableField<>(-1);
        public final ObservableBoolean             hasBackground   = new ObservableBoolean(false);
        /**
         * Runs when a slot on the decal view is tapped. WatchfaceRes turns the slot's type name
         * and index into the shared selectType and selectItem. Weather hides the color switch and
         * every other type shows it. Swatch highlights are then cleared so no earlier color looks
         * chosen for the new slot.
         */
        public WatchfaceHR04DecalView.OnEventClickListener decalViewEventClick = (typeName, itemIndex, point) -> {
            //点击表盘回调
            selectPosition = point;
            //选择表盘哪个位置后保存量会选择什么
            selectType.set(WatchfaceRes.getType(typeName));
            //选择表盘大类别之后在显示对应类别的表盘item
            selectItem.set(WatchfaceRes.getItem(typeName, itemIndex));
            //选择表盘大类别之后再选择表盘item会显示对应表盘的具体item
            if (typeName.equals(HR04WatchfaceType.weather.name())) {
                //天气格盘不支持改变颜色
                showColorSwitch.set(false);
            } else {
                //其他类可以
                showColorSwitch.set(true);
            }
            clearColorSelect();
        };

        public ViewpagerItem() {
        }
    }

    /**
     * Handles a tap on a swatch whose id is its index in the palette. The highlight is updated per
     * swatch and the chosen color is applied inside the same loop, so the result is published once
     * for each swatch, the same each time. Example: id 3 with type steps highlights swatch 3 and
     * publishes HR04DecalItem(selectItem, fontColorArr[3], selectPosition) to the current page.
     */
    OnItemClickListener listeners = new OnItemClickListener() {

        @Override
        public void onItemClick(int id) {
            for (SelectItem fontModel : itemViewFontModels) {
                if (fontModel.id.get()==id) {
                    fontModel.iconBg.set(ResourceUtils.getDrawable(R.drawable.watchface_font_color_selected));
                } else {
                    fontModel.iconBg.set(ResourceUtils.getDrawable(R.drawable.watchface_font_color_unselected));
                }
                // Checked after the highlight, so swatch 11 is still marked. It opens the picker
                // and the switch and applies no palette color.
                if(id ==11){
                    showColorPicker.set(true);
                    showColorSwitch.set(true);
                    continue;
                }

                if (selectType.get() == HR04WatchfaceType.wallpaper) {
                    // The bitmap has the watch's size and is filled wholly with one color, so it
                    // covers the whole screen as a wallpaper.
                    Bitmap bitmap = Bitmap.createBitmap(watchWidth, watchHeight, Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(bitmap);
                    canvas.drawColor(WatchfaceRes.fontColorArr[id]);
                    canvas.save();
                    canvas.restore();
                    // A solid color replaces the page background and clears its GIF. hasBackground
                    // true marks that a background now exists.
                    ViewPageItemViewFontModels.get(vpIndex.get()).decalBackground.set(bitmap);
                    ViewPageItemViewFontModels.get(vpIndex.get()).hasBackground.set(true);
                    ViewPageItemViewFontModels.get(vpIndex.get()).decalGif.set("");
                } else {
                    // Uses the current selectItem and selectPosition as they are, including null
                    // values.
                    ViewPageItemViewFontModels.get(vpIndex.get()).decalItem.set(new HR04DecalItem(selectItem.get(), WatchfaceRes.fontColorArr[id], selectPosition));

                }
            }
        }
    };
    public int     watchWidth;
    public int     watchHeight;

    {
        // Instance initializer, run before the constructor body: 480 square on devices
        // DeviceDifferenceManager flags, otherwise 466 square.
        watchWidth = DeviceDifferenceManager.isHR04_HS02_480_480() ? 480 : 466;
        watchHeight = DeviceDifferenceManager.isHR04_HS02_480_480() ? 480 : 466;
    }


    //ViewPager的数据源
    public final ObservableArrayList<ViewpagerItem> ViewPageItemViewFontModels = new ObservableArrayList<>();
    //ViewPager的绑定ID
    public final ItemBinding<ViewpagerItem> viewPagerItemViewModelItemBinding = ItemBinding.<ViewpagerItem>of(BR.item, R.layout.view_activity_pager_watchface_edit_hr04_container).bindExtra(BR.vm, this);
    /**
     * Index of the current page. Every page write goes through get(vpIndex.get()), so the value
     * must stay between 0 and 4.
     */
    public final ObservableField<Integer> vpIndex = new ObservableField<>(0);

    //表盘Item的数据源
    public final ObservableArrayList<SelectItem> itemViewFontModels = new ObservableArrayList<>();
    //表盘Item的绑定ID
    public final ItemBinding<SelectItem> itemViewFontModelItemBinding = ItemBinding.<SelectItem>of(BR.item, R.layout.rv_watchface_edit_item).bindExtra(BR.listener, listeners);

    /*
     * 监听器
     */
    public final ColorPickerView.OnColorPickerChangeListener colorPickerViewListener = new ColorPickerView.OnColorPickerChangeListener() {
        @Override
        public void onColorChanged(ColorPickerView picker, int color) {
            pickerColor.set(new int[]{Color.BLACK, color, Color.WHITE});
            if (selectType.get() == HR04WatchfaceType.wallpaper) {
                Bitmap bitmap = Bitmap.createBitmap(watchWidth, watchHeight, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                canvas.drawColor(color);
                canvas.save();
                canvas.restore();
                ViewPageItemViewFontModels.get(vpIndex.get()).decalBackground.set(bitmap);
                ViewPageItemViewFontModels.get(vpIndex.get()).hasBackground.set(true);
                ViewPageItemViewFontModels.get(vpIndex.get()).decalGif.set("");
            } else {
                ViewPageItemViewFontModels.get(vpIndex.get()).decalItem.set(new HR04DecalItem(selectItem.get(), color, selectPosition));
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
     * The initial second entry is a color resource id, not a resolved color value.
     */
    public final ObservableField<int[]> pickerColor = new ObservableField<>(new int[]{Color.TRANSPARENT, R.color.primary_color});

    /**
     * 颜色选择监听
     */
    public final ColorPickerView.OnColorPickerChangeListener colorPickerView2Listener = new ColorPickerView.OnColorPickerChangeListener() {
        @Override
        public void onColorChanged(ColorPickerView picker, int color) {
            if (selectType.get() == HR04WatchfaceType.wallpaper) {
                Bitmap bitmap = Bitmap.createBitmap(watchWidth, watchHeight, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                canvas.drawColor(color);
                canvas.save();
                canvas.restore();
                ViewPageItemViewFontModels.get(vpIndex.get()).decalBackground.set(bitmap);
                ViewPageItemViewFontModels.get(vpIndex.get()).hasBackground.set(true);
                ViewPageItemViewFontModels.get(vpIndex.get()).decalGif.set("");
            } else {
                ViewPageItemViewFontModels.get(vpIndex.get()).decalItem.set(new HR04DecalItem(selectItem.get(), color, selectPosition));
            }
        }

        @Override
        public void onStartTrackingTouch(ColorPickerView picker) {

        }

        @Override
        public void onStopTrackingTouch(ColorPickerView picker) {

        }
    };

    public final ObservableField<HR04WatchfaceType> selectType = new ObservableField<>(HR04WatchfaceType.none);
    public final ObservableField<HR04WatchfaceItem> selectItem = new ObservableField<>();
    /**
     * Remember the last item chosen for each hand position, so switchWatchfaceType can replay it
     * when that type is chosen again.
     */
    public final ObservableField<HR04WatchfaceItem> selectTypeSecond = new ObservableField<>(HR04WatchfaceItem.clockSecond);
    public final ObservableField<HR04WatchfaceItem> selectTypeMinute = new ObservableField<>(HR04WatchfaceItem.clockMinute);
    public final ObservableField<HR04WatchfaceItem> selectTypeHour = new ObservableField<>(HR04WatchfaceItem.clockHour);

    //颜色栏的显示/隐藏
    public final ObservableBoolean showColorPicker = new ObservableBoolean(true);
    //是否显示切换按钮
    public final ObservableBoolean showColorSwitch = new ObservableBoolean(false);
    //切换是字体颜色还是壁纸背景颜色
    public final View.OnClickListener colorSwitch = new ThrottledClickListener((v) -> {
        // Only hides the picker. It is shown again when swatch 11 is tapped.
        showColorPicker.set(false);
    });

    /**
     * Posted to state so the view can start the matching camera, photo or video flow.
     */
    public enum ViewModelState {
        wallpaperCamera,
        wallpaperPhoto,
        wallpaperVideo,
    }

    /**
     * Written with setValue, so writers must run on the main thread.
     */
    public final MutableLiveData<ViewModelState> state = new MutableLiveData<>();

    /**
     * Both lists are filled in a plain ArrayList and added with one addAll, so observers get one
     * range insert. Swatch ids equal their index in fontColorDArr, and the listener looks up
     * fontColorArr by that id.
     */
    public WatchfaceEditHR04ViewModel(Application application) {
        super(application);
        //装入ViewPager数据源
        List<ViewpagerItem> _ViewPageItemViewFontModels = new ArrayList<ViewpagerItem>();
        for (int i = 0; i < 5; i++) {
            ViewpagerItem _Item = new ViewpagerItem();
            _ViewPageItemViewFontModels.add(_Item);
        }
        ViewPageItemViewFontModels.addAll(_ViewPageItemViewFontModels);
        //装入Item数据源
        List<SelectItem> _itemViewFontModels = new ArrayList<SelectItem>();
        for (int i = 0; i < WatchfaceRes.fontColorDArr.length; i++) {
            _itemViewFontModels.add(new SelectItem(i, ResourceUtils.getDrawable(WatchfaceRes.fontColorDArr[i]), ResourceUtils.getDrawable(R.drawable.watchface_font_color_unselected)));
        }
        itemViewFontModels.addAll(_itemViewFontModels);
    }
    //发布表盘类别
    public void switchWatchfaceType(HR04WatchfaceType type) {
        //设置类型
        showColorSwitch.set(false);
        if (type == HR04WatchfaceType.clockSecond) {
            selectPosition = new Point(5, 4);
            switchWatchfaceItem(selectTypeSecond.get());
        }
        if (type == HR04WatchfaceType.clockMinute) {
            selectPosition = new Point(6, 4);
            switchWatchfaceItem(selectTypeMinute.get());
        }
        if (type == HR04WatchfaceType.clockHour) {
            selectPosition = new Point(7, 4);
            switchWatchfaceItem(selectTypeHour.get());
        }
        selectType.set(type);
        //清空颜色选择
        clearColorSelect();
    }

    //单点点击图片表盘item
    public void switchWatchfaceItem(HR04WatchfaceItem item) {
        if (item == null) return;
        //如果选择的位置在日期时间块，则返回
        if (isDateTime()) return;
        if (item == HR04WatchfaceItem.wallpaperCamera) {
            state.setValue(ViewModelState.wallpaperCamera);
            selectItem.set(item);
        } else if (item == HR04WatchfaceItem.wallpaperPhoto) {
            state.setValue(ViewModelState.wallpaperPhoto);
            selectItem.set(item);
        } else if (item == HR04WatchfaceItem.wallpaperVideo) {
            state.setValue(ViewModelState.wallpaperVideo);
            selectItem.set(item);
        }
        //由于颜色的选择问题
        switch (item) {
            case clockHourDefault:
            case clockMinuteDefault:
            case clockSecondDefault:
            case wallpaperPhoto:
            case wallpaperVideo:
            case weatherDefault:
            case weatherTop:
            case weatherBottom:
            case weatherLeft:
            case weatherRight:
            case wallpaperCamera:
            case stepsDefault:
            case batteryDefault:
            case hearRateDefault:
            case caloriesDefault:
            case dateDefault:
            case distanceDefault:
            case activeTimeDefault:
                showColorSwitch.set(false);
                break;
            default:
                showColorSwitch.set(true);
                break;
        }
        //未选择位置时只允许壁纸颜色
        if (!item.name().equals(HR04WatchfaceItem.wallpaperColor.name()) && selectPosition == null) {
            return;
        }
        selectItem.set(item);
        //发布Item
        HR04DecalItem decalItem = new HR04DecalItem(item, 0xFFFFFFF7, selectPosition);
        ViewPageItemViewFontModels.get(vpIndex.get()).decalItem.set(decalItem);

        // Point equality compares x and y, so the item is remembered for whichever hand position
        // is current.
        if (Objects.equals(selectPosition, new Point(5, 4))) {
            selectTypeSecond.set(item);
        }
        if (Objects.equals(selectPosition, new Point(6, 4))) {
            selectTypeMinute.set(item);
        }
        if (Objects.equals(selectPosition, new Point(7, 4))) {
            selectTypeHour.set(item);
        }
    }

    /**
     * Types not listed, and none, fall through to an empty title.
     */
    public String showTitle(HR04WatchfaceType selectType) {
        if (selectType == null) return "";
        switch (selectType) {
            case wallpaper:
                return ResourceUtils.getString(R.string.device_ui_module_watch_face_wallpaper);
            case dateTime:
                return ResourceUtils.getString(R.string.device_ui_module_watch_face_time);
            case battery:
                return ResourceUtils.getString(R.string.device_ui_module_watch_face_battery);
            case steps:
                return ResourceUtils.getString(R.string.device_ui_module_watch_face_step);
            case weather:
                return ResourceUtils.getString(R.string.device_ui_module_watch_face_weather);
            case calories:
                return ResourceUtils.getString(R.string.device_ui_module_watch_face_calorie);
            case hearRate:
                return ResourceUtils.getString(R.string.device_ui_module_watch_face_heart_rate);
            case activeTime:
                return ResourceUtils.getString(R.string.device_ui_module_watch_face_active_time);
            case distance:
                return ResourceUtils.getString(R.string.device_ui_module_watch_face_distance);
            case date:
                return ResourceUtils.getString(R.string.device_ui_module_watch_face_date);
        }
        return "";
    }

    /**
     * hasBackground false means the page has no background. A deleteBg decal is published at the
     * current position and the GIF is cleared.
     */
    public void removeBg() {
        ViewPageItemViewFontModels.get(vpIndex.get()).hasBackground.set(false);
        ViewPageItemViewFontModels.get(vpIndex.get()).decalItem.set(new HR04DecalItem(HR04WatchfaceItem.deleteBg, 0xFFFFFFF7, selectPosition));
        ViewPageItemViewFontModels.get(vpIndex.get()).decalGif.set("");
    }

    /**
     * The left arrow is enabled on every page but the first.
     */
    public Drawable prevClickerIcon(int vpIndex) {
        if (vpIndex > 0) {
            return ResourceUtils.getDrawable(R.drawable.device_ui_module_customize_hr04_left);
        } else {
            return ResourceUtils.getDrawable(R.drawable.device_ui_module_customize_hr04_left_no);
        }
    }

    /**
     * The right arrow is enabled on every page but the last. With five pages, index 4 gets the
     * disabled icon.
     */
    public Drawable nextClickerIcon(int vpIndex) {
        if (vpIndex < ViewPageItemViewFontModels.size() - 1) {
            return ResourceUtils.getDrawable(R.drawable.device_ui_module_customize_hr04_right);
        } else {
            return ResourceUtils.getDrawable(R.drawable.device_ui_module_customize_hr04_right_no);
        }
    }


    /**
     * Hides both the picker and the color switch.
     */
    public void setData() {
        showColorPicker.set(false);
        showColorSwitch.set(false);
    }

    /**
     * Returns silently when no device is bound. The query runs on the io scheduler and its result
     * is handled on the main thread.
     */
    public void initData(int saveId) {
        try {
            BindDevice bindDevice = DeviceBindManager.getBindDevice();
            if (bindDevice == null) {
                return;
            }
            DatabaseManager.database().watchfaceLocal()
                    .select(saveId, SecurityContextHolder.getUser().userInfoId, bindDevice.deviceId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(item -> {
                        //从item中的保存权重中加载位置
                        //以第一个非壁纸权重的位置，作为选择ViewPage的位置
                        int yIndex = 4;
                        for (Watchface.ImageGroup watchfaceLayer : item.getWeight()) {
                            if (watchfaceLayer.getName().contains("wallpaper")) {
                                continue;
                            }
                            yIndex = watchfaceLayer.getY();
                            break;
                        }
                        vpIndex.set(yIndex);
                        // The y of the first non-wallpaper layer indexes the five-page list, so it
                        // must be between 0 and 4.
                        ViewpagerItem viewpagerItem = ViewPageItemViewFontModels.get(yIndex);
                        viewpagerItem.saveId.set(saveId);
                        viewpagerItem.vpIndex.set(yIndex);
                        // Only ever sets the flag to true. A saved face with no background leaves
                        // the page's current flag as it is.
                        if (!item.getBg().isEmpty()) {
                            //判断表盘是否有壁纸了
                            ViewPageItemViewFontModels.get(vpIndex.get()).hasBackground.set(true);
                        }
                        if (!item.getGif().isEmpty()) {
                            ViewPageItemViewFontModels.get(vpIndex.get()).decalGif.set(item.getGif());
                        }
                    }, e -> Logger.Companion.error(null, e));
        } catch (Exception ex) {
            // Catches exceptions thrown while the query is built, such as from getBindDevice or
            // getUser. Errors from the query itself go to the error lambda.
            Logger.Companion.error(null, ex);
        }
    }

    /**
     * Resets the current page's background flag, GIF and the shared selection and position. It
     * also posts the string event on the default EventBus, which reaches subscribers that take a
     * String.
     */
    public void refreshLayout() {
        ViewPageItemViewFontModels.get(vpIndex.get()).hasBackground.set(false);
        selectItem.set(null);
        //把刷新的指令发过去，让硬件重新排版一遍
        EventBus.getDefault().post("REFRESH_WATCH_FACE_EVENTBUS");
        selectPosition = null;
        ViewPageItemViewFontModels.get(vpIndex.get()).decalGif.set("");

    }
    //判断是否选择了时间块
    private boolean isDateTime() {

        if (selectPosition == null) return false;
        if (selectType.get() == HR04WatchfaceType.wallpaper) return false;
        switch (selectPosition.y) {

            case 0:
                return selectPosition.x != 1 ? (selectType.get() == HR04WatchfaceType.dateTime) : (selectType.get() != HR04WatchfaceType.dateTime);
            case 1:
                return selectPosition.x != 3 ? (selectType.get() == HR04WatchfaceType.dateTime) : (selectType.get() != HR04WatchfaceType.dateTime);
            case 2:
                return selectPosition.x != 2 ? (selectType.get() == HR04WatchfaceType.dateTime) : (selectType.get() != HR04WatchfaceType.dateTime);
            case 3:
                return selectPosition.x != 4 ? (selectType.get() == HR04WatchfaceType.dateTime) : (selectType.get() != HR04WatchfaceType.dateTime);
        }
        return false;
    }

    /**
     * Decided by the enum's declaration order: ordinals 0 to 2 and 10 to 14 hide the small widget,
     * and all others show it.
     */
    public boolean showSmallWidget(HR04WatchfaceType selectType) {
        if (selectType == null) return false;
        //按类别序号决定是否显示小组件
        switch (selectType.ordinal()) {
            case 0:
            case 1:
            case 2:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
                return false;
            default:
                return true;
        }
    }

    /**
     * 清空以前所选的颜色
     */
    public void clearColorSelect() {
        for (SelectItem model : itemViewFontModels) {
            model.iconBg.set(ResourceUtils.getDrawable(R.drawable.watchface_font_color_unselected));
        }
    }
}
