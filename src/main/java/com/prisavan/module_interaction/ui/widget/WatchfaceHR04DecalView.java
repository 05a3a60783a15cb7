/*
 * Provides an editable preview of a custom watch face: widget decals, analog hands and an optional
 * wallpaper are kept in an ordered map keyed by slot number, drawn over the view background, and
 * hit-tested on touch so a listener can open the editor for the tapped slot. Layouts come either
 * from update, which places a style's default widgets, or from getData, which restores a stored
 * Watchface record; setAddDecal, setDecalColor and setDecalBackground then change single slots. A
 * SaveWatchfaceEvent for the matching page index starts saveData, which renders preview and
 * background bitmaps, builds either a QjsWatchface or a CustomWatchface depending on the device,
 * and shows an install dialog. Install progress, success and failure flow through proLiveData; on
 * success the record built by saveDao is inserted into the local database and the activity is
 * finished.
 */
package com.prisavan.module_interaction.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.util.Size;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.core.WatchfaceRes;
import com.prisavan.module_interaction.scaffold.DialogSupport;
import com.prisavan.module_interaction.scaffold.ProcessUiState;
import com.prisavan.module_interaction.ui.binding.ImageViewAdapter;
import com.prisavan.module_interaction.ui.page.customize.HR04DecalItem;
import com.prisavan.module_interaction.ui.page.customize.HR04WatchfaceItem;
import com.prisavan.module_interaction.ui.page.customize.SaveWatchfaceEvent;
import com.prisavan.module_interaction.ui.page.customize.WatchfaceEditHR04Activity;
import com.prisavan.module_interaction.ui.page.menstrual.calendarview.CalendarUtil;
import com.prisavan.module_interaction.util.WatchfaceDialogUtil;
import com.prisavan.module_service.app.GlobalTaskManager;
import com.prisavan.module_service.bean.Watchface;
import com.prisavan.module_service.bean.WatchfaceCollects;
import com.prisavan.module_service.core.SecurityContextHolder;
import com.prisavan.module_service.core.db.DatabaseManager;
import com.prisavan.module_service.device_bean.BindDevice;
import com.prisavan.module_service.device_manager.DeviceBindManager;
import com.prisavan.module_service.device_manager.DeviceConnectManager;
import com.prisavan.module_service.device_manager.DeviceDifferenceManager;
import com.prisavan.module_service.device_manager.DeviceSDKProxy;
import com.prisavan.module_service.device_manager.SDKInvokeException;
import com.prisavan.module_service.device_social.music.MusicCenter;
import com.prisavan.module_service.util.DeviceLogger;
import com.prisavan.module_service.util.ResourceUtils;
import com.prisavan.module_service.util.SM;
import com.prisavan.qjs.QjsWatchface;
import com.prisavan.qjs.QjsWidget;
import com.prisavan.qjs.callback.QjsWatchfaceCallback;
import com.prisavan.qjs.widgets.QjsBattery;
import com.prisavan.qjs.widgets.QjsCalorie;
import com.prisavan.qjs.widgets.QjsDistance;
import com.prisavan.qjs.widgets.QjsDuration;
import com.prisavan.qjs.widgets.QjsEmpty;
import com.prisavan.qjs.widgets.QjsHeartrate;
import com.prisavan.qjs.widgets.QjsHourHand;
import com.prisavan.qjs.widgets.QjsMinuteHand;
import com.prisavan.qjs.widgets.QjsSecondHand;
import com.prisavan.qjs.widgets.QjsStep;
import com.prisavan.qjs.widgets.QjsTime;
import com.prisavan.qjs.widgets.QjsWeather;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.CustomWatchface;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.Widget;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WidgetType;
import com.cydetro.android.scaffold.support.logger.Logger;
import com.cydetro.android.scaffold.ui.dialog.TipDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Map.Entry;

import kotlin.Unit;

import me.goldze.mvvmhabit.utils.ImageUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Subscribes to EventBus from construction until the string UNREGISTER_WATCH_FACE_EVENTBUS is
 * posted, so several instances, one per page index, can receive the same events; each filters save
 * events by vpIndex.
 */
public class WatchfaceHR04DecalView extends BaseView {

    /**
     * Dashed outline paints: the first marks the decal whose slot equals moveTag, the second every
     * other outlined decal.
     */
    private Paint mPaintForLineAndCircle, mPaintForLineAndCircleDefault;
    private OnEventClickListener onClickListener;
    /**
     * Key of the selected slot in mDecalImageGroupMap; -2 means none and -1 the wallpaper. Set on
     * touch-down by decalCheck and by addDecal when an item is not an initial selection.
     */
    private int moveTag = -2;
    /**
     * Insertion-ordered map from slot number (position.x) to decal, with key -1 used for the
     * wallpaper placeholder. Iteration order decides draw order, hit-test priority and the order
     * of records written by saveDao; a decal removed by the user stays in the map with id -1 so
     * its slot, colour and matrix survive.
     */
    private Map<Integer, ImageGroup> mDecalImageGroupMap = new LinkedHashMap<>();
    /**
     * watchWidth and watchHeight are the pixel size of the image sent to the watch, thumbnailWidth
     * and thumbnailHeight the size of the install preview, and vpIndex both the page this view
     * belongs to and the layout style shown.
     */
    public int watchWidth, watchHeight, thumbnailWidth, thumbnailHeight, vpIndex;
    /**
     * Path of a GIF chosen as background; an empty string means none. saveData and the builders
     * call equals on it, so it must be non-null when a save runs, which the save handler arranges
     * by copying it from the event first.
     */
    private String mGif;
    /**
     * Pixel sizes of the standard box for small widgets and for the large dateTime widget;
     * getBitmapPoint(Entry) uses them as the outline whatever the size of the loaded image.
     */
    public int widgetSmallWidth;
    public int widgetSmallHeight;
    public int widgetBigWidth;
    public int widgetBigHeight;
    /**
     * Cached view size read by the getTrans methods and the hand pivot dots; it is zero until the
     * first measure, so offsets computed before then are based on an empty size.
     */
    private float decal_width = 0f, decal_height = 0f;

    /**
     * Local database id of the face being edited: -1 marks a new face (see setStyle), and after a
     * successful install it holds the row id returned by the insert. saveName is non-empty only
     * for a face loaded by getData.
     */
    private long saveId;
    private String saveName;
    /**
     * bg is the static background used when saving, null meaning the default drawable; pointCenter
     * is the 6dp black dot drawn over the hand pivot.
     */
    private Bitmap bg, pointCenter, pointCenterDonut;
    /**
     * Record produced by saveDao during saveData; it is inserted into the database only after the
     * watch reports success.
     */
    private Watchface mWatchfaceBean;
    /**
     * Paths copied from a stored record by getData: mDecalPath is the preview image path with the
     * ON_MY_WATCH_FACE suffix stripped, mDecalBgPath the stored background path.
     */
    private String mDecalPath, mDecalBgPath;


    /**
     * Called on touch-up with the selected decal's name, id and slot/style point, or with
     * wallpaper, -1 and null when no entry exists for the selection.
     */
    public interface OnEventClickListener {
        void onSelectItem(String type, int id, Point position);
    }

    /**
     * Decal state: bitmap is the possibly tinted image, id the style index into the resource
     * arrays or -1 when the decal is removed, color the tint, position.x the slot and position.y
     * the layout style, and matrix the placement, a translation set by addDecal or nine values
     * restored by getData.
     */
    public class ImageGroup {
        public Bitmap bitmap;
        public int id, color;
        public Point position;
        public Matrix matrix;
        public String name;

        public ImageGroup() {
            matrix = new Matrix();
            position = new Point();
        }
    }

    /**
     * Sizes depend on the connected device family: rectangular QJS devices use a 410 by 502 watch
     * image and a 244 by 300 thumbnail, devices for which isHR04_HS02_480_480 holds a 480 square,
     * and others a 466 square with a 264 square thumbnail. Widget boxes are given in dp and
     * converted to pixels here, so they scale with screen density.
     */
    public WatchfaceHR04DecalView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        watchWidth = DeviceDifferenceManager.hasQJSFeatureRectangular() ? 410 : (DeviceDifferenceManager.isHR04_HS02_480_480() ? 480 : 466);
        watchHeight = DeviceDifferenceManager.hasQJSFeatureRectangular() ? 502 : (DeviceDifferenceManager.isHR04_HS02_480_480() ? 480 : 466);
        thumbnailWidth = DeviceDifferenceManager.hasQJSFeatureRectangular() ? 244 : 264;
        thumbnailHeight = DeviceDifferenceManager.hasQJSFeatureRectangular() ? 300 : 264;
        vpIndex = 0;
        widgetSmallWidth = CalendarUtil.dipToPx(getContext(), 66);
        widgetSmallHeight = CalendarUtil.dipToPx(getContext(), 30);
        widgetBigWidth = CalendarUtil.dipToPx(getContext(), 120);
        widgetBigHeight = CalendarUtil.dipToPx(getContext(), 69);
        // saveId starts at 0, which is neither -1 nor a positive id, so setStyle builds no layout
        // until setSaveId has been called.
        saveId = 0;
        saveName = "";

        pointCenter = getPointCenterBitmap(6);
        pointCenterDonut = getPointCenterBitmap(8);

        // Registers for SaveWatchfaceEvent and the two String events handled below.
        EventBus.getDefault().register(this);
        init();
    }

    /**
     * Both paints draw 2px lines dashed 6 on and 6 off; setAlpha replaces the alpha byte of the
     * colour, so the selected outline is drawn at 170 of 255 opacity and the default one at 200.
     * The view starts on the default round or rectangular background drawable.
     */
    private void init() {
        mPaintForLineAndCircle = new Paint();
        mPaintForLineAndCircle.setAntiAlias(true);
        mPaintForLineAndCircle.setStrokeWidth(2);
        mPaintForLineAndCircle.setColor(0xfffc4026);
        mPaintForLineAndCircle.setAlpha(170);
        mPaintForLineAndCircle.setPathEffect(new DashPathEffect(
                new float[]{6, 6}, 0));

        mPaintForLineAndCircleDefault = new Paint();
        mPaintForLineAndCircleDefault.setAntiAlias(true);
        mPaintForLineAndCircleDefault.setStrokeWidth(2);
        mPaintForLineAndCircleDefault.setColor(Color.WHITE);
        mPaintForLineAndCircleDefault.setAlpha(200);
        mPaintForLineAndCircleDefault.setPathEffect(new DashPathEffect(
                new float[]{6, 6}, 0));

        setBackground(ResourceUtils.getDrawable(DeviceDifferenceManager.isRectangularScreen() ? R.drawable.device_ui_module_customize_hr04_rectangular_default_bg : R.drawable.device_ui_module_customize_hr04_default_bg));
        invalidate();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void save(SaveWatchfaceEvent event) {
        // Each registered view gets every SaveWatchfaceEvent; only the one whose vpIndex equals
        // the event's saves. The GIF path is copied from the event before saveData, which reads
        // mGif. On devices with telephone features a PAUSE is posted to the music centre once
        // saveData returns.
        if (!(event == null || event.vpIndex != vpIndex)) {
            saveId = event.saveId;
            mGif = event.gifString;
            saveData(event.defaultTipDialog, event.activity);
            if (DeviceDifferenceManager.hasTelephoneFeature()) {
                EventBus.getDefault().post(MusicCenter.MC_MEDIA_AUDIO_UPDATE.PAUSE);
                DeviceLogger.info("【customize】WatchfaceHR04DecalView install music PAUSE");
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void unRegisterEventBus(String events) {
        // Subscribers receive every posted String, so both String handlers compare the value and
        // ignore anything else.
        if ("UNREGISTER_WATCH_FACE_EVENTBUS".equals(events))
            EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEventBus(String refresh) {
        // Restores the default background, drops any custom background bitmap, rebuilds the
        // default layout of the current style (which also drops the wallpaper entry because update
        // clears the map) and clears the selection.
        if (!"REFRESH_WATCH_FACE_EVENTBUS".equals(refresh))
            return;
        setBackground(ResourceUtils.getDrawable(DeviceDifferenceManager.isRectangularScreen() ? R.drawable.device_ui_module_customize_hr04_rectangular_default_bg : R.drawable.device_ui_module_customize_hr04_default_bg));
        bg = null;
        update(vpIndex);
        // Reset after update: the decals added there are initial selections and leave moveTag
        // unchanged.
        moveTag = -2;
    }

    public void setOnEventClickListener(OnEventClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * decal_width and decal_height, which getTransX/getTransY read, are taken in onMeasure and
     * refreshed here.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        decal_width = getWidth();
        decal_height = getHeight();
        // Map order is draw order, so later entries paint over earlier ones; in style 4 the hands
        // are added second, minute, hour, leaving the hour hand on top.
        for (Entry<Integer, ImageGroup> groupEntry : mDecalImageGroupMap
                .entrySet()) {
            if (!(groupEntry.getValue() == null || groupEntry.getValue().bitmap == null)) {

                // Corners come in the order top-left, top-right, bottom-left, bottom-right of the
                // fixed widget box, so the outline below runs 0, 1, 3, 2 and back to 0 around the
                // edge.
                float[] points = getBitmapPoint(groupEntry);
                float x0 = points[0];
                float y0 = points[1];
                float x1 = points[2];
                float y1 = points[3];
                float x2 = points[4];
                float y2 = points[5];
                float x3 = points[6];
                float y3 = points[7];
                // Hands and the wallpaper get no outline; the selected slot is outlined with the
                // highlight paint, all others with the default paint.
                if (!(groupEntry.getValue().name.contains("clock") || groupEntry.getValue().name.contains("wallpaper"))) {
                    if (groupEntry.getKey() == moveTag) {
                        canvas.drawLine(x0, y0, x1, y1, mPaintForLineAndCircle);
                        canvas.drawLine(x1, y1, x3, y3, mPaintForLineAndCircle);
                        canvas.drawLine(x3, y3, x2, y2, mPaintForLineAndCircle);
                        canvas.drawLine(x2, y2, x0, y0, mPaintForLineAndCircle);
                    } else {
                        canvas.drawLine(x0, y0, x1, y1, mPaintForLineAndCircleDefault);
                        canvas.drawLine(x1, y1, x3, y3, mPaintForLineAndCircleDefault);
                        canvas.drawLine(x3, y3, x2, y2, mPaintForLineAndCircleDefault);
                        canvas.drawLine(x2, y2, x0, y0, mPaintForLineAndCircleDefault);
                    }
                }

                // Removed decals (id -1) keep their outline as an empty slot but draw no image.
                if (groupEntry.getValue().id != -1)
                    onDrawWeightBitmap(groupEntry.getValue(), x0, x3, y1, y2, canvas);
            }
            // Pivot dots: each active hour or minute hand adds a dot in its own colour (10dp for
            // the hour, 9dp for the minute), and any active hand adds the 6dp black dot over it.
            // With the offsets used each dot's centre lands near the view centre shifted right and
            // down: the hour dot's left edge sits 4dp left of centre and its radius is 5dp, so its
            // centre is 1dp right; its top is 3.8dp up, so its centre is 1.2dp down.
            if (groupEntry.getValue().name.equals("clockHour"))
                if (groupEntry.getValue().id != -1)
                    canvas.drawBitmap(getPointCenterBitmap(10, groupEntry.getValue().color), decal_width / 2 - CalendarUtil.dipToPx(getContext(), 4), decal_height / 2 - CalendarUtil.dipToPx(getContext(), 3.8f), mPaintForBitmap);
            if (groupEntry.getValue().name.equals("clockMinute"))
                if (groupEntry.getValue().id != -1)
                    canvas.drawBitmap(getPointCenterBitmap(9, groupEntry.getValue().color), decal_width / 2 - CalendarUtil.dipToPx(getContext(), 3.5f), decal_height / 2 - CalendarUtil.dipToPx(getContext(), 3.3f), mPaintForBitmap);

            if ((groupEntry.getValue().name.equals("clockHour") && groupEntry.getValue().id != -1) ||
                    (groupEntry.getValue().name.equals("clockMinute") && groupEntry.getValue().id != -1) ||
                    (groupEntry.getValue().name.equals("clockSecond") && groupEntry.getValue().id != -1))
                canvas.drawBitmap(pointCenter, decal_width / 2 - CalendarUtil.dipToPx(getContext(), 2), decal_height / 2 - CalendarUtil.dipToPx(getContext(), 1.5f), mPaintForBitmap);
        }
    }

    /**
     * Maps the fixed widget box, the large one for any name containing dateTime and the small one
     * otherwise, through the decal's matrix, so outlines keep one size whichever style image is
     * loaded. Example: a pure translation of (100, 40) and a 198 by 90 px small box give (100,40),
     * (298,40), (100,130), (298,130).
     */
    private float[] getBitmapPoint(Entry<Integer, ImageGroup> groupEntry) {
        float[] points = new float[8];
        float[] fas1;
        if (groupEntry.getValue().name.contains("dateTime")) {
            fas1 = new float[]{0, 0, widgetBigWidth, 0, 0, widgetBigHeight, widgetBigWidth, widgetBigHeight};
        } else {
            fas1 = new float[]{0, 0, widgetSmallWidth, 0, 0, widgetSmallHeight, widgetSmallWidth, widgetSmallHeight};
        }
        groupEntry.getValue().matrix.mapPoints(points, fas1);
        return points;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Runs before the first draw, so getTransX and getTransY see real sizes for layouts built
        // after measurement.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        decal_width = getMeasuredWidth();
        decal_height = getMeasuredHeight();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only down and up are handled; moves are ignored, so a tap selects and nothing is
        // dragged. The listener is called without a null check, so setOnEventClickListener must be
        // called before the user touches the view.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                anchorX = event.getX();
                anchorY = event.getY();
                // Hit-testing happens on down; the slot found there is what the up event reports,
                // even if the finger has moved.
                moveTag = decalCheck(anchorX, anchorY);
                break;
            case MotionEvent.ACTION_UP:
                // A missing entry for moveTag covers -2 and also -1 when no wallpaper entry
                // exists; both are reported as a wallpaper tap with id -1. A wallpaper entry
                // itself reports its default id 0 and point (0, 0).
                if (mDecalImageGroupMap.get(moveTag) == null)
                    onClickListener.onSelectItem("wallpaper", -1, null);
                else
                    onClickListener.onSelectItem(mDecalImageGroupMap.get(moveTag).name, mDecalImageGroupMap.get(moveTag).id, mDecalImageGroupMap.get(moveTag).position);
                invalidate();
                break;

            default:
                break;
        }
        // Consumes every event so the rest of the gesture, including the up event, is delivered to
        // this view.
        return true;
    }


    /**
     * Loose containment test: a point is accepted when the sum of its distances to the four
     * corners is at most (2 + √2) times the diagonal. For an unrotated box x0 − x1 is minus the
     * width and y0 − y3 minus the height, so bitmapWidth is the diagonal. Example: a 198 by 90 box
     * has diagonal about 217.5 and limit about 742.6; its centre scores 4 × 108.75 = 435, and a
     * corner scores 198 + 90 + 217.5 = 505.5, so points somewhat outside the box also pass.
     */
    private boolean pointCheck(WatchfaceHR04DecalView.ImageGroup group, float x, float y) {
        float[] point;
        // dateTime decals are tested against a thin band from getBitmapPointsDateAndTime; all
        // others use the real bitmap corners from the ImageGroup overload of getBitmapPoint.
        if (group.name.equals("dateTime") || group.name.equals("dateTimeBig"))
            point = this.getBitmapPointsDateAndTime(group);
        else
            point = getBitmapPoint(group);
        float x0 = point[0];
        float y0 = point[1];
        float x1 = point[2];
        float y1 = point[3];
        float x2 = point[4];
        float y2 = point[5];
        float x3 = point[6];
        float y3 = point[7];
        float bitmapWidth = (float) Math.sqrt(Math.pow(x0 - x1, 2) + Math.pow(y0 - y3, 2));
        double sum = (2 + Math.sqrt(2)) * bitmapWidth;
        double distance = Math.sqrt(Math.pow(x - x0, 2) + Math.pow(y - y0, 2)) + Math.sqrt(Math.pow(x - x1, 2) + Math.pow(y - y1, 2)) + Math.sqrt(Math.pow(x - x2, 2) + Math.pow(y - y2, 2)) + Math.sqrt(Math.pow(x - x3, 2) + Math.pow(y - y3, 2));
        return sum >= distance;
    }

    /**
     * First pass returns the first widget, in map order, that passes pointCheck; hands and the
     * wallpaper are skipped here. Failing that, the first active hand is returned, so in a layout
     * with hands a tap on empty space selects a hand. If hands exist but all are removed, the last
     * one seen is returned; with no hands, -1 is returned when a wallpaper entry exists, else -2.
     */
    private int decalCheck(float x, float y) {
        for (Entry<Integer, ImageGroup> groupEntry : mDecalImageGroupMap
                .entrySet()) {

            if ((groupEntry.getValue().name.equals("clockSecond") || groupEntry.getValue().name.equals("clockMinute")
                    || groupEntry.getValue().name.equals("clockHour") || groupEntry.getValue().name.equals("wallpaper")))
                continue;
            if (pointCheck(groupEntry.getValue(), x, y))
                return groupEntry.getKey();
        }
        int retInt = -2;
        for (Entry<Integer, ImageGroup> groupEntry : mDecalImageGroupMap
                .entrySet()) {
            if ((groupEntry.getValue().name.equals("clockSecond") || groupEntry.getValue().name.equals("clockMinute")
                    || groupEntry.getValue().name.equals("clockHour"))) {
                retInt = groupEntry.getKey();
                if (groupEntry.getValue().id != -1)
                    return groupEntry.getKey();
            }
        }
        if (retInt == -2) {
            if (mDecalImageGroupMap.get(-1) != null)
                return -1;
        }
        return retInt;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Stops every ancestor from intercepting a gesture that starts here, so a scrolling parent
        // cannot take the touch before the up event arrives.
        getParent().requestDisallowInterceptTouchEvent(true);

        return super.dispatchTouchEvent(ev);
    }

    /**
     * -1 marks a new face and loads nothing. Any other id is looked up for the current user and
     * bound device on an IO thread and applied with getData on the main thread; without a bound
     * device nothing is loaded, and errors are only logged. Because the load is asynchronous, the
     * layout appears after this method returns.
     */
    public void setSaveId(int saveId) {
        this.saveId = saveId;
        if (saveId == -1)
            return;
        try {
            BindDevice bindDevice = DeviceBindManager.getBindDevice();
            if (bindDevice == null)
                return;
            DatabaseManager.database()
                    .watchfaceLocal().select(saveId, SecurityContextHolder.getUser().userInfoId, bindDevice.deviceId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(watchface -> getData(watchface), e -> Logger.Companion.error(null, e));
        } catch (Exception e) {
            Logger.Companion.error(null, e);
        }


    }

    /**
     * For a stored face the layout comes from getData, so the default style layout is built only
     * when saveId is -1; call setSaveId(-1) first, because the initial saveId of 0 also skips the
     * build. vpIndex is updated in every case and is what save matches events against.
     */
    public void setStyle(int style) {
        vpIndex = style;
        if (saveId != -1)
            return;
        update(style);
    }

    /**
     * Clears every decal, the wallpaper entry included, and adds the defaults for the style; each
     * default has colour -9 so setAddDecal adds it, and initSelect true so none becomes selected.
     * The point is (slot, style), and the slot becomes the map key. A style outside 0 to 4 leaves
     * the map empty.
     */
    public void update(int style) {
        mDecalImageGroupMap.clear();
        switch (style) {
            case 0:
                setAddDecal(new HR04DecalItem(HR04WatchfaceItem.dateTimeBig, -9, new Point(1, style), true));
                setAddDecal(new HR04DecalItem(HR04WatchfaceItem.caloriesLeft, -9, new Point(2, style), true));
                setAddDecal(new HR04DecalItem(HR04WatchfaceItem.hearRateLeft, -9, new Point(3, style), true));
                setAddDecal(new HR04DecalItem(HR04WatchfaceItem.stepsLeft, -9, new Point(4, style), true));
                break;
            case 1:
                // Rectangular QJS devices get three widgets in styles 1 and 2, in slots 1 to 3;
                // round devices get four.
                if (!DeviceDifferenceManager.hasQJSFeatureRectangular()) {
                    setAddDecal(new HR04DecalItem(HR04WatchfaceItem.hearRateLeft, -9, new Point(1, style), true));
                    setAddDecal(new HR04DecalItem(HR04WatchfaceItem.stepsLeft, -9, new Point(2, style), true));
                    setAddDecal(new HR04DecalItem(HR04WatchfaceItem.dateTimeSmall, -9, new Point(3, style), true));
                    setAddDecal(new HR04DecalItem(HR04WatchfaceItem.caloriesLeft, -9, new Point(4, style), true));
                } else {
                    setAddDecal(new HR04DecalItem(HR04WatchfaceItem.hearRateLeft, -9, new Point(1, style), true));
                    setAddDecal(new HR04DecalItem(HR04WatchfaceItem.dateTimeSmall, -9, new Point(2, style), true));
                    setAddDecal(new HR04DecalItem(HR04WatchfaceItem.caloriesLeft, -9, new Point(3, style), true));
                }
                break;
            case 2:
                if (!DeviceDifferenceManager.hasQJSFeatureRectangular()) {
                    setAddDecal(new HR04DecalItem(HR04WatchfaceItem.hearRateLeft, -9, new Point(1, style), true));
                    setAddDecal(new HR04DecalItem(HR04WatchfaceItem.dateTimeSmall, -9, new Point(2, style), true));
                    setAddDecal(new HR04DecalItem(HR04WatchfaceItem.stepsLeft, -9, new Point(3, style), true));
                    setAddDecal(new HR04DecalItem(HR04WatchfaceItem.caloriesLeft, -9, new Point(4, style), true));
                } else {
                    setAddDecal(new HR04DecalItem(HR04WatchfaceItem.hearRateLeft, -9, new Point(1, style), true));
                    setAddDecal(new HR04DecalItem(HR04WatchfaceItem.dateTimeSmall, -9, new Point(2, style), true));
                    setAddDecal(new HR04DecalItem(HR04WatchfaceItem.caloriesLeft, -9, new Point(3, style), true));
                }
                break;
            case 3:
                setAddDecal(new HR04DecalItem(HR04WatchfaceItem.weatherLeft, -9, new Point(1, style), true));
                setAddDecal(new HR04DecalItem(HR04WatchfaceItem.batteryLeft, -9, new Point(2, style), true));
                setAddDecal(new HR04DecalItem(HR04WatchfaceItem.stepsLeft, -9, new Point(3, style), true));
                setAddDecal(new HR04DecalItem(HR04WatchfaceItem.dateTimeBig, -9, new Point(4, style), true));
                break;
            case 4:
                setAddDecal(new HR04DecalItem(HR04WatchfaceItem.batteryLeft, -9, new Point(1, style), true));
                setAddDecal(new HR04DecalItem(HR04WatchfaceItem.hearRateLeft, -9, new Point(2, style), true));
                setAddDecal(new HR04DecalItem(HR04WatchfaceItem.stepsLeft, -9, new Point(3, style), true));
                setAddDecal(new HR04DecalItem(HR04WatchfaceItem.date1, -9, new Point(4, style), true));
                // Style 4 adds three hands in slots 5 to 7, which is what makes the face builders
                // reserve seven widget entries instead of four.
                setAddDecal(new HR04DecalItem(HR04WatchfaceItem.clockSecond, -9, new Point(5, style), true));
                setAddDecal(new HR04DecalItem(HR04WatchfaceItem.clockMinute, -9, new Point(6, style), true));
                setAddDecal(new HR04DecalItem(HR04WatchfaceItem.clockHour, -9, new Point(7, style), true));
                break;
        }
        invalidate();
    }

    /**
     * Entry point for an item chosen in the editor. getName runs first because it also carries out
     * removal items (the Default kinds and deleteBg) and then returns null, which ends the call.
     * For the rest, colour -9 means add or replace the decal in slot position.x; any other colour
     * only recolours the decal there, or for hands the hand of the same name.
     */
    public void setAddDecal(HR04DecalItem hr04DecalItem) {
        if (hr04DecalItem == null) {
            return;
        }
        if (hr04DecalItem.watchfaceItem == null) {
            return;
        }
        String name = getName(hr04DecalItem);
        if (name == null) {
            return;
        }
        Bitmap bitmap = getPointCenterBitmap(hr04DecalItem.watchfaceItem);
        if (bitmap == null) {
            return;
        }
        int decalId = getDecalId(hr04DecalItem.watchfaceItem);
        if (hr04DecalItem.color == -9) {
            addDecal(name, bitmap, decalId, hr04DecalItem);
        } else {
            setDecalColor(hr04DecalItem.position.x, hr04DecalItem.color, name);
        }
    }


    /**
     * The direction in the item name selects a style index: Right gives 3, Left 2, Bottom and
     * dateTimeBig 1, and every other item (Top variants, dateTimeSmall, date1 and the hands) 0.
     * The index picks the image in the resource arrays, is stored as the decal id, selects the
     * drawing rule in onDrawWeightBitmap and is sent to the watch as the widget style.
     */
    private int getDecalId(HR04WatchfaceItem watchfaceItem) {
        switch (watchfaceItem) {
            case distanceRight:
            case hearRateRight:
            case activeTimeRight:
            case caloriesRight:
            case stepsRight:
            case weatherRight:
            case batteryRight:
                return 3;
            case distanceLeft:
            case hearRateLeft:
            case activeTimeLeft:
            case caloriesLeft:
            case stepsLeft:
            case weatherLeft:
            case batteryLeft:
                return 2;
            case distanceBottom:
            case hearRateBottom:
            case activeTimeBottom:
            case caloriesBottom:
            case stepsBottom:
            case weatherBottom:
            case batteryBottom:
            case dateTimeBig:
                return 1;
        }
        return 0;
    }

    /**
     * Loads the image for an item from the resource array of its kind at getDecalId's index.
     * dateTime images are stretched to the large box and date1 to the small box; the others keep
     * their drawable size. Items without a case, such as the Default and wallpaper kinds, give
     * null, which makes setAddDecal stop.
     */
    private Bitmap getPointCenterBitmap(HR04WatchfaceItem watchfaceItem) {
        switch (watchfaceItem) {
            case batteryTop:
            case batteryBottom:
            case batteryDefault:
            case batteryLeft:
            case batteryRight:
                return ImageUtils.drawableToBitmap(ResourceUtils.getDrawable(WatchfaceRes.batteryHR04Arr[getDecalId(watchfaceItem)]));
            case weatherTop:
            case weatherBottom:
            case weatherLeft:
            case weatherRight:
                return ImageUtils.drawableToBitmap(ResourceUtils.getDrawable(WatchfaceRes.weatherHR04Arr[getDecalId(watchfaceItem)]));
            case stepsTop:
            case stepsBottom:
            case stepsLeft:
            case stepsRight:
                return ImageUtils.drawableToBitmap(ResourceUtils.getDrawable(WatchfaceRes.stepHR04Arr[getDecalId(watchfaceItem)]));
            case caloriesTop:
            case caloriesBottom:
            case caloriesLeft:
            case caloriesRight:
                return ImageUtils.drawableToBitmap(ResourceUtils.getDrawable(WatchfaceRes.caloriesHR04Arr[getDecalId(watchfaceItem)]));
            case hearRateTop:
            case hearRateBottom:
            case hearRateLeft:
            case hearRateRight:
                return ImageUtils.drawableToBitmap(ResourceUtils.getDrawable(WatchfaceRes.heartRateHR04Arr[getDecalId(watchfaceItem)]));
            case activeTimeTop:
            case activeTimeBottom:
            case activeTimeLeft:
            case activeTimeRight:
                return ImageUtils.drawableToBitmap(ResourceUtils.getDrawable(WatchfaceRes.activeTimeHR04Arr[getDecalId(watchfaceItem)]));
            case dateTimeBig:
            case dateTimeSmall:
                return getNewBitmap(ImageUtils.drawableToBitmap(ResourceUtils.getDrawable(WatchfaceRes.dateTimeHR04Arr[getDecalId(watchfaceItem)])), widgetBigWidth, widgetBigHeight);
            case distanceTop:
            case distanceBottom:
            case distanceLeft:
            case distanceRight:
                return ImageUtils.drawableToBitmap(ResourceUtils.getDrawable(WatchfaceRes.distanceHR04Arr[getDecalId(watchfaceItem)]));
            case date1:
                return getNewBitmap(ImageUtils.drawableToBitmap(ResourceUtils.getDrawable(WatchfaceRes.dateHR04Arr[getDecalId(watchfaceItem)])), widgetSmallWidth, widgetSmallHeight);
            case clockSecond:
                return ImageUtils.drawableToBitmap(ResourceUtils.getDrawable(WatchfaceRes.secondHr04[getDecalId(watchfaceItem)]));
            case clockMinute:
                return ImageUtils.drawableToBitmap(ResourceUtils.getDrawable(WatchfaceRes.minuteArr[getDecalId(watchfaceItem)]));
            case clockHour:
                return ImageUtils.drawableToBitmap(ResourceUtils.getDrawable(WatchfaceRes.hourArr[getDecalId(watchfaceItem)]));
            default:
                return null;

        }
    }

    /**
     * The returned strings are the keys stored in Watchface records and matched by getData,
     * getWidgetType, getQjsWidgetType and the name checks in drawing and hit-testing, so a change
     * here has to be made in all of them. Removal items are carried out here and then fall through
     * to return null.
     */
    private String getName(HR04DecalItem hr04DecalItem) {
        switch (hr04DecalItem.watchfaceItem) {
            case batteryTop:
            case batteryBottom:
            case batteryLeft:
            case batteryRight:
                return "battery";
            case weatherTop:
            case weatherBottom:
            case weatherLeft:
            case weatherRight:
                return "weather";
            case stepsTop:
            case stepsBottom:
            case stepsLeft:
            case stepsRight:
                return "exerciseStep";
            case caloriesTop:
            case caloriesBottom:
            case caloriesLeft:
            case caloriesRight:
                return "exerciseCalories";
            case hearRateTop:
            case hearRateBottom:
            case hearRateLeft:
            case hearRateRight:
                return "heartRate";
            case activeTimeTop:
            case activeTimeBottom:
            case activeTimeLeft:
            case activeTimeRight:
                return "exerciseTime";
            case distanceTop:
            case distanceBottom:
            case distanceLeft:
            case distanceRight:
                return "exerciseDistance";
            case dateTimeBig:
                return "dateTimeBig";
            case dateTimeSmall:
                return "dateTime";
            case date1:
                return "date";
            case clockHour:
                return "clockHour";
            case clockMinute:
                return "clockMinute";
            case clockSecond:
                return "clockSecond";
            // Wallpaper items get a name, but getPointCenterBitmap has no image for them, so
            // setAddDecal goes no further.
            case wallpaperPhoto:
            case wallpaperVideo:
            case wallpaperColor:
            case wallpaperCamera:
                return "wallpaper";
            // Default variants remove the decal of that kind; remove marks it id -1 instead of
            // deleting the entry.
            case batteryDefault:
                remove("battery", hr04DecalItem);
                break;
            case weatherDefault:
                remove("weather", hr04DecalItem);
                break;
            case stepsDefault:
                remove("exerciseStep", hr04DecalItem);
                break;
            case caloriesDefault:
                remove("exerciseCalories", hr04DecalItem);
                break;
            case hearRateDefault:
                remove("heartRate", hr04DecalItem);
                break;
            case activeTimeDefault:
                remove("exerciseTime", hr04DecalItem);
                break;
            case distanceDefault:
                remove("exerciseDistance", hr04DecalItem);
                break;
            // dateTimeDefault passes dateTime, which remove matches against both dateTime and
            // dateTimeBig.
            case dateTimeDefault:
                remove("dateTime", hr04DecalItem);
                break;
            case dateDefault:
                remove("date", hr04DecalItem);
                break;
            case clockHourDefault:
                remove("clockHour", hr04DecalItem);
                break;
            case clockMinuteDefault:
                remove("clockMinute", hr04DecalItem);
                break;
            case clockSecondDefault:
                remove("clockSecond", hr04DecalItem);
                break;
            // Deletes the wallpaper entry and returns to the default background; unlike the other
            // removal items this takes the entry out of the map.
            case deleteBg:
                mDecalImageGroupMap.remove(-1);
                setBackground(ResourceUtils.getDrawable(DeviceDifferenceManager.isRectangularScreen() ? R.drawable.device_ui_module_customize_hr04_rectangular_default_bg : R.drawable.device_ui_module_customize_hr04_default_bg));
                bg = null;
                invalidate();
                break;
        }
        return null;
    }

    /**
     * Marks only the first matching active decal as removed. A match is the same name in the same
     * slot; for hands, the same name in any slot; and for a dateTime request, any active decal
     * whose name contains dateTime. Other names in a different slot match nothing, and the call
     * only redraws.
     */
    public void remove(String s, HR04DecalItem hr04DecalItem) {
        for (Entry<Integer, ImageGroup> groupEntry : mDecalImageGroupMap
                .entrySet()) {
            if (groupEntry.getValue().id != -1 && s.equals(groupEntry.getValue().name)
                    && groupEntry.getValue().position.x == hr04DecalItem.position.x) {
                groupEntry.getValue().id = -1;
                break;
            } else if (groupEntry.getValue().id != -1 && s.equals(groupEntry.getValue().name) && groupEntry.getValue().name.contains("clock")) {
                groupEntry.getValue().id = -1;
                break;
            } else if (groupEntry.getValue().id != -1 && s.equals("dateTime") && groupEntry.getValue().name.contains("dateTime")) {
                groupEntry.getValue().id = -1;
                break;
            }
        }
        invalidate();
    }

    /**
     * Three paths: a slot not yet in the map gets a new decal placed by the layout tables; an
     * existing widget slot keeps its matrix and swaps image, id and name; a hand replaces the hand
     * of the same name wherever it sits. In the last two paths, re-adding over a removed decal (id
     * -1) resets its colour to the default.
     */
    public void addDecal(String s, Bitmap bitmap, int id, HR04DecalItem hr04DecalItem) {
        // A user choice (initSelect false) becomes the selection, so its outline is highlighted.
        if (!hr04DecalItem.initSelect)
            moveTag = hr04DecalItem.position.x;
        if (hr04DecalItem.position == null) {
            return;
        }
        ImageGroup imageGroup = null;
        // Entries are copied to a list so one can be removed from the map while walking backwards
        // over the copy. Only dateTime items take over an entry: one whose position.x equals the
        // slot although its key differs is removed and reused, keeping its colour, which is
        // applied to the new image if that entry was active.
        if (!mDecalImageGroupMap.containsKey(hr04DecalItem.position.x)) {
            List<Entry<Integer, ImageGroup>> entryList =
                    new ArrayList<>(mDecalImageGroupMap.entrySet());
            ListIterator<Entry<Integer, ImageGroup>> it =
                    entryList.listIterator(mDecalImageGroupMap.size());
            while (it.hasPrevious()) {
                Entry<Integer, ImageGroup> entry = it.previous();
                if (entry.getValue().position.x == hr04DecalItem.position.x && s.contains("dateTime")) {
                    imageGroup = entry.getValue();
                    mDecalImageGroupMap.remove(entry.getKey());
                }
            }
            if (imageGroup == null) {
                // A new decal starts white, except the second hand, which gets its own fixed
                // colour; the image itself is not tinted here.
                imageGroup = new ImageGroup();
                if (s.equals("clockSecond"))
                    imageGroup.color = 0xFFD20F31;
                else
                    imageGroup.color = Color.WHITE;
            } else {
                // A reused entry gets a fresh matrix and point, so the translation below does not
                // add to its old one.
                imageGroup.matrix = null;
                imageGroup.position = null;
                imageGroup.matrix = new Matrix();
                imageGroup.position = new Point();
                if (imageGroup.id != -1)
                    bitmap = makeTintBitmap(bitmap, imageGroup.color);
            }
            // Rectangular QJS devices use their own layout tables. getTransYRectangle is passed
            // the bitmap width and getTransY the height; the value only matters for slots 5 to 7,
            // which centre on it.
            int x = DeviceDifferenceManager.hasQJSFeatureRectangular() ? getTransXRectangle(bitmap.getWidth(), hr04DecalItem.position) : getTransX(bitmap.getWidth(), hr04DecalItem.position);
            int y = DeviceDifferenceManager.hasQJSFeatureRectangular() ? getTransYRectangle(bitmap.getWidth(), hr04DecalItem.position) : getTransY(bitmap.getHeight(), hr04DecalItem.position);
            // Hands are centred on getWidth and getHeight rather than on the cached decal size;
            // the second hand is shifted 1dp right, and the vertical offset uses the bitmap width.
            if (s.contains("clock")) {
                x = s.equals("clockSecond") ? (getWidth() - bitmap.getWidth()) / 2 + CalendarUtil.dipToPx(getContext(), 1) : (getWidth() - bitmap.getWidth()) / 2;
                y = (getHeight() - bitmap.getWidth()) / 2;
            }
            // postTranslate on a new identity matrix leaves a pure translation, the form saveDao
            // stores and getData restores.
            imageGroup.matrix.postTranslate(x,
                    y);
            imageGroup.position.set(hr04DecalItem.position.x, hr04DecalItem.position.y);
            imageGroup.bitmap = bitmap;
            imageGroup.id = id;
            imageGroup.name = s;
            // put on a new key appends it, so this decal draws above those added earlier.
            mDecalImageGroupMap.put(hr04DecalItem.position.x,
                    imageGroup);
        } else {
            // Existing widget slot: matrix and point stay, so the new image appears where the old
            // one was. An active decal's colour is reapplied by tinting, but weather images and
            // previously removed decals are stored untinted and their colour reset to white.
            if (!s.contains("clock")) {
                imageGroup = mDecalImageGroupMap.get(hr04DecalItem.position.x);
                if (imageGroup != null) {
                    if (imageGroup.id != -1 && !s.equals("weather"))
                        imageGroup.bitmap = makeTintBitmap(bitmap, imageGroup.color);
                    else {
                        imageGroup.bitmap = bitmap;
                        imageGroup.color = Color.WHITE;
                    }
                    imageGroup.id = id;
                    imageGroup.name = s;
                }
            } else {
                // Hands are found by name; with several of the same name the last in map order
                // wins.
                for (Entry<Integer, ImageGroup> group : mDecalImageGroupMap
                        .entrySet()) {
                    if (group.getValue().name.equals(s))
                        imageGroup = group.getValue();
                }
                if (imageGroup == null) {
                    imageGroup = new ImageGroup();
                    if (s.equals("clockSecond"))
                        imageGroup.color = 0xFFD20F31;
                    else
                        imageGroup.color = Color.WHITE;
                    // A hand added for the first time is centred on the view and keeps a reference
                    // to the item's own Point as its position; it is stored under that point's x.
                    int x = (getWidth() - bitmap.getWidth()) / 2;
                    int y = (getHeight() - bitmap.getWidth()) / 2;
                    imageGroup.matrix.postTranslate(x, y);
                    imageGroup.position = hr04DecalItem.position;
                } else {
                    if (imageGroup.id == -1) {
                        if (s.equals("clockSecond"))
                            imageGroup.color = 0xFFD20F31;
                        else
                            imageGroup.color = Color.WHITE;
                    }
                    // A removed hand first gets its default colour back, then the new image is
                    // tinted with the decal's colour.
                    bitmap = makeTintBitmap(bitmap, imageGroup.color);
                }
                imageGroup.bitmap = bitmap;
                imageGroup.id = id;
                imageGroup.name = s;
                mDecalImageGroupMap.put(imageGroup.position.x,
                        imageGroup);
            }
        }
        invalidate();
    }

    /**
     * Returns the top offset in pixels of a widget, chosen by style (point.y) and then slot
     * (point.x); combinations without a case return 0. Example: style 0, slot 4 on a 700 px tall
     * view at density 3, where 35dp is 105 px, gives 700 − 105 = 595.
     */
    private int getTransY(int drawable, Point point) {
        switch (point.y) {
            case 0:
                switch (point.x) {
                    case 1:
                        return CalendarUtil.dipToPx(getContext(), 20);
                    case 2:
                    case 3:
                        return (int) (decal_height - CalendarUtil.dipToPx(getContext(), 70));
                    case 4:
                        return (int) (decal_height - CalendarUtil.dipToPx(getContext(), 35));
                }
                break;
            case 1:
                switch (point.x) {
                    case 1:
                        return CalendarUtil.dipToPx(getContext(), 15);
                    case 2:
                        return (int) ((decal_height - widgetSmallHeight) / 2);
                    case 3:
                        return (int) ((decal_height - widgetBigHeight) / 2);
                    case 4:
                        return (int) (decal_height - CalendarUtil.dipToPx(getContext(), 40));
                }
                break;
            case 2:
                switch (point.x) {
                    case 1:
                        return CalendarUtil.dipToPx(getContext(), 5);
                    case 2:
                        return (int) ((decal_height - widgetBigHeight) / 2);
                    case 3:
                        return (int) ((decal_height - widgetSmallHeight) / 2);
                    case 4:
                        return (int) (decal_height - CalendarUtil.dipToPx(getContext(), 35));
                }
                break;
            case 3:
                switch (point.x) {
                    case 1:
                        return CalendarUtil.dipToPx(getContext(), 10);
                    case 2:
                    case 3:
                        return (int) ((decal_height - widgetSmallHeight) / 2 - widgetSmallHeight * 0.5);
                    case 4:
                        return (int) (decal_height - widgetBigHeight * 1.2);
                }
                break;
            case 4:
                switch (point.x) {
                    case 1:
                        return CalendarUtil.dipToPx(getContext(), 5);
                    case 2:
                    case 3:
                        return (int) ((decal_height - widgetSmallHeight) / 2 + widgetSmallHeight);
                    case 4:
                        return (int) (decal_height - CalendarUtil.dipToPx(getContext(), 35));
                    case 5:
                    case 6:
                    case 7:
                        // Slots 5 to 7 are the hands, centred vertically using the size passed in.
                        return (int) ((decal_height - drawable) / 2);
                }
                break;
        }
        return 0;
    }

    /**
     * Left offset in pixels, keyed like getTransY; slots absent for a style, such as slot 2 in
     * style 1, return 0 and sit at the left edge. Example: style 0, slot 1 on a 700 px wide view
     * with a 360 px large box gives (700 − 360) / 2 = 170.
     */
    private int getTransX(int drawable, Point point) {
        switch (point.y) {
            case 0:
                switch (point.x) {
                    case 1:
                        return (int) ((decal_width - widgetBigWidth) / 2);
                    case 2:
                        return (int) (widgetSmallWidth * 0.3f);
                    case 3:
                        return (int) (decal_width - widgetSmallWidth * 1.3);
                    case 4:
                        return (int) ((decal_width - widgetSmallWidth) / 2);
                }
                break;
            case 1:
                switch (point.x) {
                    case 1:
                    case 4:
                        return (int) (widgetSmallWidth * 0.6);
                    case 3:
                        return (int) (decal_width - widgetBigWidth);
                }
                break;
            case 2:
                switch (point.x) {
                    case 1:
                    case 4:
                        return (int) ((decal_width - widgetSmallWidth) / 2);
                    case 3:
                        return (int) (decal_width - widgetSmallWidth);
                }
                break;
            case 3:
                switch (point.x) {
                    case 1:
                        return (int) ((decal_width - widgetSmallWidth) / 2);
                    case 2:
                        return (int) (widgetSmallWidth * 0.2);
                    case 3:
                        return (int) (decal_width - widgetSmallWidth * 1.2);
                    case 4:
                        return (int) ((decal_width - widgetBigWidth) / 2);
                }
                break;
            case 4:
                switch (point.x) {
                    case 1:
                    case 4:
                        return (int) ((decal_width - widgetSmallWidth) / 2);
                    case 2:
                        return CalendarUtil.dipToPx(getContext(), 5);
                    case 3:
                        return (int) (decal_width - widgetSmallWidth * 1.1);
                    case 5:
                    case 6:
                    case 7:
                        return (int) ((decal_width - drawable) / 2);
                }
                break;
        }
        return 0;
    }

    /**
     * Counterpart of getTransY for rectangular QJS devices, whose styles 1 and 2 have only slots 1
     * to 3; several top margins are smaller than on round screens.
     */
    private int getTransYRectangle(int drawable, Point point) {
        switch (point.y) {
            case 0:
                switch (point.x) {
                    case 1:
                        return CalendarUtil.dipToPx(getContext(), 20);
                    case 2:
                    case 3:
                        return (int) (decal_height - CalendarUtil.dipToPx(getContext(), 70));
                    case 4:
                        return (int) (decal_height - CalendarUtil.dipToPx(getContext(), 30));
                }
                break;
            case 1:
                switch (point.x) {
                    case 1:
                        return CalendarUtil.dipToPx(getContext(), 5);
                    case 2:
                        return (int) ((decal_height - widgetBigHeight) / 2);
                    case 3:
                        return (int) (decal_height - CalendarUtil.dipToPx(getContext(), 35));
                }
                break;
            case 2:
                switch (point.x) {
                    case 1:
                        return CalendarUtil.dipToPx(getContext(), 5);
                    case 2:
                        return (int) ((decal_height - widgetBigHeight) / 2);
                    case 3:
                        return (int) (decal_height - CalendarUtil.dipToPx(getContext(), 35));
                }
                break;
            case 3:
                switch (point.x) {
                    case 1:
                        return CalendarUtil.dipToPx(getContext(), 5);
                    case 2:
                    case 3:
                        return (int) ((decal_height - widgetSmallHeight) / 2 - widgetSmallHeight * 0.5);
                    case 4:
                        return (int) (decal_height - widgetBigHeight * 1.1);
                }
                break;
            case 4:
                switch (point.x) {
                    case 1:
                        return CalendarUtil.dipToPx(getContext(), 5);
                    case 2:
                    case 3:
                        return (int) ((decal_height - widgetSmallHeight) / 2 + widgetSmallHeight);
                    case 4:
                        return (int) (decal_height - CalendarUtil.dipToPx(getContext(), 35));
                    case 5:
                    case 6:
                    case 7:
                        return (int) ((decal_height - drawable) / 2);
                }
                break;
        }
        return 0;
    }

    /**
     * Counterpart of getTransX for rectangular QJS devices. In style 2, slots 1 and 3 share a
     * right-aligned offset and slot 2 returns 0; for example a 600 px view and a 198 px small box
     * give 600 − 217.8, cast to 382.
     */
    private int getTransXRectangle(int drawable, Point point) {
        switch (point.y) {
            case 0:
                switch (point.x) {
                    case 1:
                        return (int) ((decal_width - widgetBigWidth) / 2);
                    case 3:
                        return (int) (decal_width - widgetSmallWidth);
                    case 4:
                        return (int) ((decal_width - widgetSmallWidth) / 2);
                }
                break;
            case 1:
                switch (point.x) {
                    case 1:
                    case 3:
                        return (int) (widgetSmallWidth * 0.6);
                    case 2:
                        return (int) ((decal_width - widgetBigWidth) / 2);
                }
                break;
            case 2:
                switch (point.x) {
                    case 1:
                    case 3:
                        return (int) (decal_width - widgetSmallWidth * 1.1);
                }
                break;
            case 3:
                switch (point.x) {
                    case 1:
                        return (int) ((decal_width - widgetSmallWidth) / 2);
                    case 3:
                        return (int) (decal_width - widgetSmallWidth);
                    case 4:
                        return (int) ((decal_width - widgetBigWidth) / 2);
                }
                break;
            case 4:
                switch (point.x) {
                    case 1:
                    case 4:
                        return (int) ((decal_width - widgetSmallWidth) / 2);
                    case 3:
                        return (int) (decal_width - widgetSmallWidth);
                    case 5:
                    case 6:
                    case 7:
                        return (int) ((decal_width - drawable) / 2);
                }
                break;
        }
        return 0;
    }

    /**
     * The result has the size of the first bitmap, which is drawn first at the origin; the second
     * is centred over it. Subtraction binds tighter than >>, so the offset is half the size
     * difference: a 262 px image over a 264 px frame lands at 1. Both inputs are recycled, so
     * callers must not use them afterwards.
     */
    private Bitmap composeBitmap(Bitmap topBitmap, Bitmap bottomBitmap) {
        int backgroundWidth = topBitmap.getWidth();
        int backgroundHeight = topBitmap.getHeight();
        Bitmap finalBitmap = Bitmap.createBitmap(backgroundWidth, backgroundHeight,
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(finalBitmap);
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0,
                Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        canvas.drawBitmap(topBitmap, 0, 0, null);
        int x = backgroundWidth - bottomBitmap.getWidth() >> 1;
        int y = backgroundHeight - bottomBitmap.getHeight() >> 1;
        canvas.drawBitmap(bottomBitmap, x, y, null);
        canvas.save();
        canvas.restore();
        topBitmap.recycle();
        bottomBitmap.recycle();
        return finalBitmap;
    }


    /**
     * Stretches to exactly newW by newH, scaling each axis on its own, so the aspect ratio is not
     * kept: a 200 by 100 source into 360 by 207 uses factors 1.8 and 2.07. The source is drawn
     * from, not changed.
     */
    public Bitmap getNewBitmap(Bitmap bitmap, int newW, int newH) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();

        Matrix matrix = new Matrix();
        float scaleX = (newW * 1.0f) / w;
        float scaleY = ((newH * 1.0f) / h);
        matrix.postScale(scaleX, scaleY, 0, 0);

        Bitmap newBitmap = Bitmap.createBitmap(newW, newH, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(newBitmap);
        Paint paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0,
                Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        canvas.drawBitmap(bitmap, matrix, paint);

        return newBitmap;
    }


    /**
     * Sets the view background and the bg used by saveData, and puts a bitmap-less wallpaper entry
     * at key -1, replacing any earlier one. That entry draws nothing, but it lets decalCheck
     * report the wallpaper when no hands exist and makes saveDao store the background file.
     */
    public void setDecalBackground(Bitmap bitmap) {
        if (bitmap == null)
            return;
        bg = bitmap;
        setBackground(ImageUtils.bitmapToDrawable(bitmap));

        ImageGroup map = new ImageGroup();
        map.name = "wallpaper";
        mDecalImageGroupMap.put(-1, map);
        invalidate();
    }

    /**
     * Only stores the path, which saveData later uses; a null argument keeps the previous value.
     */
    public void setDecalGif(String gif) {
        if (gif == null)
            return;
        Log.e("jdoe", "6666");
        mGif = gif;

    }

    /**
     * Recolours by tinting the current image; tinting keeps only the source alpha, so repeated
     * recolouring does not accumulate colours. Hands are found by name, the last match winning,
     * other decals by slot que; if nothing matches, only a redraw happens.
     */
    public void setDecalColor(int que, int color, String name) {
        if (name.contains("clock")) {
            WatchfaceHR04DecalView.ImageGroup imageGroup = null;
            for (Entry<Integer, WatchfaceHR04DecalView.ImageGroup> group : mDecalImageGroupMap
                    .entrySet()) {
                if (group.getValue().name.equals(name))
                    imageGroup = group.getValue();
            }
            if (imageGroup != null) {
                Bitmap bitmap = makeTintBitmap(imageGroup.bitmap, color);
                imageGroup.bitmap = bitmap;
                imageGroup.color = color;
            }
        } else {
            if (mDecalImageGroupMap.get(que) != null) {
                Bitmap bitmap = makeTintBitmap(mDecalImageGroupMap.get(que)
                        .bitmap, color);
                mDecalImageGroupMap.get(que).bitmap = bitmap;
                mDecalImageGroupMap.get(que).color = color;
            }
        }

        invalidate();
    }

    /**
     * @param bitmap 原图
     * @param color  着色颜色
     * @return 新的位图
     */
    public Bitmap makeTintBitmap(Bitmap bitmap, int color) {
        if (bitmap == null) {
            return null;
        }
        Bitmap resultBitmap = Bitmap.createBitmap(bitmap.getWidth(),
                bitmap.getHeight(), bitmap.getConfig());
        Canvas canvas = new Canvas(resultBitmap);
        Paint paint = new Paint();
        ColorFilter filter = new PorterDuffColorFilter(color,
                PorterDuff.Mode.SRC_IN);
        paint.setColorFilter(filter);
        canvas.drawBitmap(bitmap, 0, 0, paint);
        return resultBitmap;
    }

    /**
     * Fills the given Watchface from the current state and returns it; nothing is written to the
     * database here. The background file is written only when a bitmap is given and a wallpaper
     * entry exists; if writing fails the error is printed and the record has no background. An id
     * is set only when editing a loaded face (saveId above 0 and a name), so the record then
     * carries that row's id.
     */
    private Watchface saveDao(Watchface watchface, Bitmap bitmap, String name) {
        try {
            if (bitmap != null && mDecalImageGroupMap
                    .containsKey(-1)) {
                watchface.setBg(ImageUtils.convertToFile(bitmap, getContext().getFilesDir().getAbsolutePath(), "decalBg").getAbsolutePath());
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (saveId > 0 && !saveName.equals(""))
            watchface.setId((int) saveId);
        // This local shadows the field of the same name; the new preview path reaches the record
        // only through setDecal.
        String mDecalPath;
        // With a GIF the preview is saved as PNG and the GIF path recorded; otherwise a JPEG
        // preview is written.
        if (!mGif.equals("")) {
            watchface.setGif(mGif);
            File file = ImageUtils.createFile(getContext().getFilesDir(), "decal",
                    ".png");
            mDecalPath = saveDecalViewPng(file.getAbsolutePath(), bitmap);
        } else {
            File file = ImageUtils.createFile(getContext().getFilesDir(), "decal",
                    ".jpg");

            mDecalPath = saveDecalView(file.getAbsolutePath(), bitmap);

        }
        watchface.setName(name);
        // The preview path is followed by the ON_MY_WATCH_FACE marker and the current time in
        // milliseconds; getData and the install success handler split on the marker to get the
        // path back.
        watchface.setDecal(mDecalPath + WatchfaceRes.ON_MY_WATCH_FACE + System.currentTimeMillis());
        // Needs a bound device and a signed-in user; both are dereferenced without checks.
        watchface.setDeviceType(DeviceBindManager.getBindDevice().deviceId);
        watchface.setUserId(SecurityContextHolder.getUser().userInfoId);

        // One record per map entry, in map order, including the wallpaper entry and removed decals
        // (id -1): colour, id, name, the nine matrix values, the slot as x and the style as y.
        List<Watchface.ImageGroup> tempList = new ArrayList<>();

        for (Entry<Integer, ImageGroup> map : mDecalImageGroupMap
                .entrySet()) {
            Watchface.ImageGroup data = new Watchface.ImageGroup();
            data.setColor(map.getValue().color);
            data.setId(map.getValue().id);
            data.setName(map.getValue().name);
            map.getValue().matrix.getValues(data.getFloats());
            data.setX(map.getValue().position.x);
            data.setY(map.getValue().position.y);
            tempList.add(data);
        }
        watchface.setWeight(tempList);
        return watchface;
    }

    /**
     * Builds everything an install needs and shows the install dialog; nothing is sent until the
     * user confirms. Order matters: the GIF branch replaces bg before the layout check, and
     * composeBitmap recycles its inputs, so each composite is built from bitmaps made just for it.
     */
    public void saveData(TipDialog defaultTipDialog, WatchfaceEditHR04Activity activity) {
        // Without a custom background the default drawable is used for both the watch image and
        // the preview.
        if (bg == null) {
            bg = ImageUtils.drawableToBitmap(ResourceUtils.getDrawable(DeviceDifferenceManager.isRectangularScreen() ? R.drawable.device_ui_module_customize_hr04_rectangular_default_bg : R.drawable.device_ui_module_customize_hr04_default_bg));
        }
        // drawableBg becomes the QJS thumbnail for GIF faces; without a GIF it stays the plain
        // default background and the QJS builder does not use it.
        Bitmap drawableBg = ImageUtils.drawableToBitmap(ResourceUtils.getDrawable(DeviceDifferenceManager.isRectangularScreen() ? R.drawable.device_ui_module_customize_hr04_rectangular_default_bg : R.drawable.device_ui_module_customize_hr04_default_bg));
        // With a GIF, a bitmap read from its path is composed with the decals into a framed
        // thumbnail kept in drawableBg; bg is then replaced by the R.drawable.icon_kong image, so
        // the static background built below comes from that drawable rather than the GIF.
        if (!mGif.equals("")) {
            bg = ImageUtils.getBitmapByPath(mGif);
            Bitmap viewBitmap = DeviceDifferenceManager.hasQJSFeatureRectangular() ? saveCircleDecalViewRectangle(bg) :
                    saveCircleDecalView(bg);
            Bitmap itemView = ImageUtils.zoomBitmap(viewBitmap, thumbnailWidth - 2, thumbnailHeight - 2);
            Bitmap viewBg = ImageUtils.zoomBitmap(ImageUtils.drawableToBitmap(ResourceUtils.getDrawable(R.drawable.device_ui_watchface_ha_thumbnail_bg)), thumbnailWidth, thumbnailHeight);
            drawableBg = composeBitmap(viewBg, itemView);
            bg = ImageUtils.drawableToBitmap(ResourceUtils.getDrawable(R.drawable.icon_kong));
        }
        // An empty layout shows an error tip and stops before any dialog; this check comes after
        // the GIF work above.
        if (mDecalImageGroupMap.size() < 1) {
            defaultTipDialog
                    .resetMetadata()
                    .setIconResource(TipDialog.Companion.getICON_RESOURCE_ERROR())
                    .setMessageResource(R.string.device_ui_module_watch_face_dialog_edit_msg)
                    .show();
            DeviceLogger.info("【customize】 watchfaceEdit mDecalImageGroupMap.size() < 1 -" + mDecalImageGroupMap.size());
            return;
        }
        // bgBitmap is the background stretched to the watch resolution; viewBitmap is the
        // on-screen preview with decals over a background clipped to the screen shape, at view
        // size; itemView is that preview shrunk to 2 px less than the thumbnail, so it sits inside
        // the frame image item with a 1 px margin.
        Bitmap bgBitmap = getNewBitmap(bg, watchWidth, watchHeight);
        Bitmap viewBitmap = DeviceDifferenceManager.hasQJSFeatureRectangular() ? saveCircleDecalViewRectangle(bg) : saveCircleDecalView(bg);
        Bitmap itemView = ImageUtils.zoomBitmap(viewBitmap, thumbnailWidth - 2, thumbnailHeight - 2);
        Bitmap item = ImageUtils.zoomBitmap(ImageUtils.drawableToBitmap(ResourceUtils.getDrawable(R.drawable.device_ui_watchface_ha_thumbnail_bg)), thumbnailWidth, thumbnailHeight);
        Bitmap viewBg;
        // Rectangular QJS devices: the preview is laid on an opaque white card, both rounded with
        // radius 64, before going onto the frame; the GIF thumbnail is rounded with 64 and the
        // watch background with 108. setBitmapBorder returns copies, so composeBitmap recycles
        // those and not itemView.
        if (DeviceDifferenceManager.hasQJSFeatureRectangular()) {
            Bitmap bitmapByColor = getBitmapByColor(thumbnailWidth, thumbnailHeight);
            viewBg = composeBitmap(item, composeBitmap(setBitmapBorder(bitmapByColor, 64), setBitmapBorder(itemView, 64)));
            drawableBg = setBitmapBorder(drawableBg, 64);
            bgBitmap = setBitmapBorder(bgBitmap, 108);
        } else
            viewBg = composeBitmap(item, itemView);
        // QJS devices get a QjsWatchface installed through its syncToWatch; others get a
        // CustomWatchface sent through DeviceSDKProxy. The QJS background is clipped to the screen
        // shape first unless the device is rectangular QJS, then brought to the watch size.
        if (DeviceDifferenceManager.hasQJSFeature()) {
            QjsWatchface qjsWatchface = QjsWatchfaceData(
                    ImageUtils.zoomBitmap((DeviceDifferenceManager.hasQJSFeatureRectangular() ? bgBitmap : circleBitmapBg(bgBitmap)), watchWidth, watchHeight),
                    viewBg, drawableBg);

            // Built with setCancelable(false); its own cancel button and the progress handler
            // dismiss it.
            DialogSupport.customDialog(activity).setViewLayoutResId(R.layout.layout_watchface_install_dialog)
                    .setViewBinder((innerDialog, viewMain) -> {
                        ImageView imageView;
                        // Picks which image view shows the preview by device type and hides the
                        // others in the shared layout.
                        if (DeviceDifferenceManager.is317() || DeviceDifferenceManager.hasQJSFeatureRectangular()) {
                            imageView = viewMain.findViewById(R.id.dialog_watchface_install_iv_kw311_icon);
                            viewMain.findViewById(R.id.dialog_watchface_install_iv_hr_icon).setVisibility(View.GONE);
                            viewMain.findViewById(R.id.dialog_watchface_install_iv_hr_icon_bg).setVisibility(View.GONE);
                            viewMain.findViewById(R.id.dialog_watchface_install_iv_icon_bg).setVisibility(View.GONE);
                        } else if (DeviceDifferenceManager.isRectangularScreen()) {
                            imageView = viewMain.findViewById(R.id.dialog_watchface_install_iv_icon);
                            viewMain.findViewById(R.id.dialog_watchface_install_iv_hr_icon).setVisibility(View.GONE);
                            viewMain.findViewById(R.id.dialog_watchface_install_iv_hr_icon_bg).setVisibility(View.GONE);
                            viewMain.findViewById(R.id.dialog_watchface_install_iv_kw311_icon_bg).setVisibility(View.GONE);
                        } else {
                            imageView = viewMain.findViewById(R.id.dialog_watchface_install_iv_hr_icon);
                            viewMain.findViewById(R.id.dialog_watchface_install_iv_icon_bg).setVisibility(View.GONE);
                            viewMain.findViewById(R.id.dialog_watchface_install_iv_kw311_icon_bg).setVisibility(View.GONE);
                        }
                        imageView.setImageBitmap(viewBitmap);
                        // With a GIF, an animated view is shown over the still preview,
                        // rectangular or rounded depending on the device; otherwise both GIF views
                        // are hidden.
                        if (!mGif.equals("")) {
                            if (DeviceDifferenceManager.hasQJSFeatureRectangular()) {
                                ImageView gifRectang = viewMain.findViewById(R.id.dialog_watchface_install_iv_hr_icon_gif_rectangle);
                                gifRectang.setVisibility(View.VISIBLE);
                                ImageViewAdapter.setImageUri(gifRectang, mGif);
                                imageView.setImageBitmap(viewBitmap);
                            } else {
                                ImageView iv_gif = viewMain.findViewById(R.id.dialog_watchface_install_iv_hr_icon_gif);
                                iv_gif.setVisibility(View.VISIBLE);
                                ImageViewAdapter.setGifUriRound(iv_gif, mGif, true);
                                imageView.setImageBitmap(viewBitmap);
                            }

                        } else {
                            viewMain.findViewById(R.id.dialog_watchface_install_iv_hr_icon_gif).setVisibility(View.GONE);
                            viewMain.findViewById(R.id.dialog_watchface_install_iv_hr_icon_gif_rectangle).setVisibility(View.GONE);
                            imageView.setImageBitmap(viewBitmap);
                        }
                        final MyProgressBar progress = viewMain.findViewById(R.id.dialog_watchface_install_progress);
                        final LinearLayout view = viewMain.findViewById(R.id.dialog_watchface_install_ll);
                        viewMain.findViewById(R.id.device_ui_module_dialog_collect).setVisibility(View.GONE);
                        viewMain.findViewById(R.id.dialog_watchface_install_mv_cancel).setOnClickListener(v -> innerDialog.dismiss());
                        // Observes the shared proLiveData for the activity's lifetime. Each
                        // saveData call adds an observer here, and removeObservers runs only on
                        // success.
                        proLiveData.observe(activity, step -> {
                            if (step == null)
                                return;
                            switch (step.step) {
                                // Success: close both dialogs, stop observing, drop the pending
                                // record, delete the file at mDecalPath when set (getData sets it
                                // to the stored preview of the face being edited), then finish the
                                // activity.
                                case success:
                                    defaultTipDialog.dismiss();
                                    innerDialog.dismiss();
                                    proLiveData.removeObservers(activity);
                                    mWatchfaceBean = null;
                                    mDecalBgPath = null;
                                    if (mDecalPath != null)
                                        new File(mDecalPath).delete();
                                    if (mDecalBgPath != null)
                                        new File(mDecalBgPath).delete();
                                    activity.finish();
                                    break;
                                // Failure: SDKInvokeException code 37 from a connected device goes
                                // to WatchfaceDialogUtil.showErrorDialog, other errors show a
                                // message in the tip dialog, and a lost connection shows the
                                // disconnected message. The value is then set to null, which the
                                // observer ignores, so an observer added by a later save is not
                                // handed this stale failure.
                                case fail:
                                    defaultTipDialog.dismiss();
                                    if (DeviceConnectManager.getConnectDevice() != null) {
                                        if (step.error instanceof SDKInvokeException && ((SDKInvokeException) step.error).code == 37) {
                                            WatchfaceDialogUtil.showErrorDialog(activity, GlobalTaskManager.getErrorMessage(step.error));
                                        } else {
                                            defaultTipDialog
                                                    .resetMetadata()
                                                    .setMessageResource(GlobalTaskManager.getErrorMessage(step.error, R.string.scaffold_feedback_failed))
                                                    .show();
                                        }
                                    } else {
                                        defaultTipDialog
                                                .resetMetadata()
                                                .setIconResource(TipDialog.Companion.getICON_RESOURCE_ERROR())
                                                .setMessageResource(R.string.device_ui_disconnected_dialog_message)
                                                .show();
                                    }
                                    innerDialog.dismiss();
                                    proLiveData.setValue(null);
                                    break;
                                // Running with a progress value moves the bar; running without one
                                // only shows the tip dialog.
                                case running:
                                    if (step.progress != null) {
                                        progress.setProgress(step.progress);
                                    } else
                                        defaultTipDialog.resetMetadata().show();
                            }
                        });
                        // Confirm first asks DeviceSDKProxy.canOtaNow; if it answers false or
                        // errors, the dialog closes and a failure with code 999 is posted.
                        // Otherwise the buttons are hidden and the progress bar shown before the
                        // transfer starts.
                        viewMain.findViewById(R.id.dialog_watchface_install_mv_confirm).setOnClickListener(v ->
                                DeviceSDKProxy.canOtaNow().observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(aBoolean -> {
                                            if (aBoolean) {
                                                view.setVisibility(View.GONE);
                                                progress.setVisibility(View.VISIBLE);
                                                String mac = DeviceBindManager.getBindDevice().deviceMac;
                                                DeviceLogger.info("【customize】watchfaceEdit install start" + qjsWatchface);
                                                // The callback drives proLiveData: progress values
                                                // become running states, onFail posts a failure, and
                                                // onSuccess stores the record before posting
                                                // success.
                                                qjsWatchface.syncToWatch(mac, new QjsWatchfaceCallback() {
                                                    @Override
                                                    public void onReady() {
                                                        DeviceLogger.info("【customize】watchfaceEdit install onReady");
                                                    }

                                                    @Override
                                                    public void onProccess(int i) {
                                                        proLiveData.setValue(ProcessUiState.running((float) i));
                                                    }

                                                    @Override
                                                    public void onSuccess() {
                                                        DeviceLogger.info("【customize】watchfaceEdit install success");
                                                        // Success is posted only after the record is
                                                        // inserted; the new row id is kept in saveId and
                                                        // UPDATE_WATCH_FACE_DATA is posted for other
                                                        // subscribers. An insert error is reported as a
                                                        // failure even though the watch reported success.
                                                        DatabaseManager.database()
                                                                .watchfaceLocal().insert(mWatchfaceBean)
                                                                .subscribeOn(Schedulers.io())
                                                                .observeOn(AndroidSchedulers.mainThread())
                                                                .subscribe(aLong -> {
                                                                    saveId = aLong;
                                                                    proLiveData.setValue(ProcessUiState.success());
                                                                    EventBus.getDefault().post("UPDATE_WATCH_FACE_DATA");
                                                                    DeviceLogger.info("【customize】watchfaceEdit install success dao update success");
                                                                    innerDialog.dismiss();
                                                                }, e -> {
                                                                    proLiveData.setValue(ProcessUiState.fail(e));
                                                                    DeviceLogger.error("【customize】watchfaceEdit install success dao update error", e);
                                                                    innerDialog.dismiss();
                                                                });

                                                        // Independently of the record insert, a collection
                                                        // entry with the fixed ON_MY_WATCH_FACE_LOG id is
                                                        // stored, its thumbnail being the preview path
                                                        // before the marker; its outcome is only logged.
                                                        WatchfaceCollects watchfaceCollects = new WatchfaceCollects();
                                                        watchfaceCollects.setId(WatchfaceRes.ON_MY_WATCH_FACE_LOG);
                                                        watchfaceCollects.setThumbnail(mWatchfaceBean.getDecal().split(WatchfaceRes.ON_MY_WATCH_FACE)[0]);
                                                        watchfaceCollects.setUserId(SecurityContextHolder.getUser().userInfoId);
                                                        watchfaceCollects.setDeviceType(DeviceBindManager.getBindDevice().deviceId);
                                                        DatabaseManager.database().watchfaceLocal().insertCollects(watchfaceCollects)
                                                                .subscribeOn(Schedulers.io())
                                                                .observeOn(AndroidSchedulers.mainThread())
                                                                .subscribe(() -> DeviceLogger.info("【customize】 watchfaceEdit dao log success"), e -> DeviceLogger.error("【customize】 watchfaceEdit dao log ", e));

                                                    }

                                                    @Override
                                                    public void onFail(int i) {
                                                        DeviceLogger.error("【customize】watchfaceEdit install error", new SDKInvokeException(i));
                                                        // running(0) resets the bar before the failure is
                                                        // posted.
                                                        proLiveData.setValue(ProcessUiState.running(0f));
                                                        proLiveData.setValue(ProcessUiState.fail(new SDKInvokeException(i)));

                                                        innerDialog.dismiss();
                                                    }
                                                });

                                            } else {
                                                DeviceLogger.info("是否处于OTA状态==canOtaNow===false");
                                                innerDialog.dismiss();
                                                proLiveData.setValue(ProcessUiState.fail(new SDKInvokeException(999)));

                                            }

                                        }, throwable -> {
                                            DeviceLogger.info("是否处于OTA状态==canOtaNow===error");
                                            innerDialog.dismiss();
                                            proLiveData.setValue(ProcessUiState.fail(new SDKInvokeException(999)));
                                        }));
                        return Unit.INSTANCE;
                    }).setCancelable(false).show();

        } else {
            // Non-QJS path: same dialog and progress handling, but the transfer is
            // DeviceSDKProxy.setNewCustomWatchface, and its completion stores the record.
            CustomWatchface customWatchface = watchFaceData(bgBitmap, viewBg);
            DialogSupport.customDialog(activity).setViewLayoutResId(R.layout.layout_watchface_install_dialog)
                    .setViewBinder((innerDialog, viewMain) -> {

                        ImageView imageView;
                        if (DeviceDifferenceManager.is317()) {
                            imageView = viewMain.findViewById(R.id.dialog_watchface_install_iv_kw311_icon);
                            viewMain.findViewById(R.id.dialog_watchface_install_iv_hr_icon).setVisibility(View.GONE);
                            viewMain.findViewById(R.id.dialog_watchface_install_iv_icon_bg).setVisibility(View.GONE);
                        } else if (DeviceDifferenceManager.isRectangularScreen()) {
                            imageView = viewMain.findViewById(R.id.dialog_watchface_install_iv_icon);
                            viewMain.findViewById(R.id.dialog_watchface_install_iv_hr_icon).setVisibility(View.GONE);
                            viewMain.findViewById(R.id.dialog_watchface_install_iv_kw311_icon_bg).setVisibility(View.GONE);
                        } else {
                            imageView = viewMain.findViewById(R.id.dialog_watchface_install_iv_hr_icon);
                            viewMain.findViewById(R.id.dialog_watchface_install_iv_icon_bg).setVisibility(View.GONE);
                            viewMain.findViewById(R.id.dialog_watchface_install_iv_kw311_icon_bg).setVisibility(View.GONE);
                        }
                        imageView.setImageBitmap(viewBitmap);
                        final MyProgressBar progress = viewMain.findViewById(R.id.dialog_watchface_install_progress);
                        final LinearLayout view = viewMain.findViewById(R.id.dialog_watchface_install_ll);
                        viewMain.findViewById(R.id.device_ui_module_dialog_collect).setVisibility(View.GONE);
                        viewMain.findViewById(R.id.dialog_watchface_install_mv_cancel).setOnClickListener(v -> innerDialog.dismiss());

                        proLiveData.observe(activity, step -> {

                            if (step == null)
                                return;
                            switch (step.step) {
                                case success:
                                    defaultTipDialog.dismiss();
                                    innerDialog.dismiss();
                                    proLiveData.removeObservers(activity);
                                    mWatchfaceBean = null;
                                    mDecalBgPath = null;
                                    if (mDecalPath != null)
                                        new File(mDecalPath).delete();
                                    if (mDecalBgPath != null)
                                        new File(mDecalBgPath).delete();
                                    activity.finish();
                                    break;
                                case fail:
                                    defaultTipDialog.dismiss();
                                    // Unlike the QJS path, every error from a connected device is
                                    // shown in the tip dialog.
                                    if (DeviceConnectManager.getConnectDevice() != null) {
                                        defaultTipDialog
                                                .resetMetadata()
                                                .setMessageResource(GlobalTaskManager.getErrorMessage(step.error, R.string.scaffold_feedback_failed))
                                                .show();
                                    } else {
                                        defaultTipDialog
                                                .resetMetadata()
                                                .setIconResource(TipDialog.Companion.getICON_RESOURCE_ERROR())
                                                .setMessageResource(R.string.device_ui_disconnected_dialog_message)
                                                .show();
                                    }
                                    innerDialog.dismiss();
                                    proLiveData.setValue(null);
                                    break;
                                case running:
                                    if (step.progress != null) {
                                        progress.setProgress(step.progress);
                                    } else
                                        defaultTipDialog.resetMetadata().show();
                            }
                        });

                        viewMain.findViewById(R.id.dialog_watchface_install_mv_confirm).setOnClickListener(v ->
                                DeviceSDKProxy.canOtaNow().observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(aBoolean -> {
                                            if (aBoolean) {
                                                view.setVisibility(View.GONE);
                                                progress.setVisibility(View.VISIBLE);
                                                DeviceLogger.info("【customize】 watchfaceEdit install start");
                                                // Emitted progress values are multiplied by 100.0f
                                                // before becoming running states; for example 0.25
                                                // shows as 25.
                                                DeviceSDKProxy.setNewCustomWatchface(customWatchface)
                                                        .observeOn(AndroidSchedulers.mainThread())
                                                        .subscribe(progressData -> proLiveData.setValue(ProcessUiState.running(100.0f * progressData)),
                                                                e -> {
                                                                    DeviceLogger.error("【customize】watchfaceEdit install error", e);
                                                                    proLiveData.setValue(ProcessUiState.running(0f));
                                                                    proLiveData.setValue(ProcessUiState.fail(e));
                                                                    innerDialog.dismiss();

                                                                }, () -> {
                                                                    DeviceLogger.info("【customize】watchfaceEdit install success");
                                                                    DatabaseManager.database()
                                                                            .watchfaceLocal().insert(mWatchfaceBean)
                                                                            .subscribeOn(Schedulers.io())
                                                                            .observeOn(AndroidSchedulers.mainThread())
                                                                            .subscribe(aLong -> {
                                                                                saveId = aLong;
                                                                                proLiveData.setValue(ProcessUiState.success());
                                                                                EventBus.getDefault().post("UPDATE_WATCH_FACE_DATA");
                                                                                DeviceLogger.info("【customize】watchfaceEdit install success dao update success");
                                                                                innerDialog.dismiss();
                                                                            }, e -> {
                                                                                proLiveData.setValue(ProcessUiState.fail(e));
                                                                                DeviceLogger.error("【customize】watchfaceEdit install success dao update error", e);
                                                                                innerDialog.dismiss();
                                                                            });

                                                                    WatchfaceCollects watchfaceCollects = new WatchfaceCollects();
                                                                    watchfaceCollects.setId(WatchfaceRes.ON_MY_WATCH_FACE_LOG);
                                                                    watchfaceCollects.setThumbnail(mWatchfaceBean.getDecal().split(WatchfaceRes.ON_MY_WATCH_FACE)[0]);
                                                                    watchfaceCollects.setUserId(SecurityContextHolder.getUser().userInfoId);
                                                                    watchfaceCollects.setDeviceType(DeviceBindManager.getBindDevice().deviceId);
                                                                    DatabaseManager.database().watchfaceLocal().insertCollects(watchfaceCollects)
                                                                            .subscribeOn(Schedulers.io())
                                                                            .observeOn(AndroidSchedulers.mainThread())
                                                                            .subscribe(() -> DeviceLogger.info("【customize】 watchfaceEdit dao log success"), e -> DeviceLogger.error("【customize】 watchfaceEdit dao log ", e));
                                                                });

                                            } else {
                                                DeviceLogger.info("是否处于OTA状态==canOtaNow===false");
                                                innerDialog.dismiss();
                                                proLiveData.setValue(ProcessUiState.fail(new SDKInvokeException(999)));
                                            }
                                        }, throwable -> {
                                            DeviceLogger.info("是否处于OTA状态==canOtaNow===error");
                                            innerDialog.dismiss();
                                            proLiveData.setValue(ProcessUiState.fail(new SDKInvokeException(999)));

                                        }));
                        return Unit.INSTANCE;
                    }).setCancelable(false).show();
        }
    }

    /**
     * Single LiveData shared by every save of this view; LiveData hands its latest value to each
     * new observer, which is why a failure is followed by null.
     */
    private final MutableLiveData<ProcessUiState<?>> proLiveData = new MutableLiveData<>();

    /**
     * Builds the QJS face and, through saveDao, the matching database record. The face number
     * comes from the stored name when editing, or from a persisted counter when creating, and a
     * new face is named JW_diy plus that number. Widgets are placed by slot: slot n goes to index
     * n − 1 of a list pre-filled with empty widgets.
     */
    private QjsWatchface QjsWatchfaceData(Bitmap bgBitmap, Bitmap qjsThumbnail, Bitmap drawableBg) {
        int nameCount;
        // Editing: the number is what remains after removing JW_diy from the saved name, so
        // JW_diy7 gives 7; a name that does not parse gives 0.
        if (!saveName.equals("")) {
            DeviceLogger.info("名字存在update");
            try {
                nameCount = Integer.parseInt(saveName.replace("JW_diy", "").toString());
            } catch (Exception e) {
                nameCount = 0;
                DeviceLogger.info("【customize】 name解析错误");
            }
        } else {
            // Creating: the value under the key MY_QJS is read through SM.spLoadInt, increased by
            // one and passed back to SM.spSaveInt, and the increased value is used.
            DeviceLogger.info("名字不存在---create");
            nameCount = SM.spLoadInt(getContext(), "MY_QJS");
            nameCount += 1;
            SM.spSaveInt(getContext(), "MY_QJS", nameCount);
        }
        QjsWatchface qjsWatchface = new QjsWatchface(getContext(), watchWidth, watchHeight, nameCount);
        List<QjsWidget> qjsWidgets = new ArrayList<>();
        Watchface watchface = new Watchface();
        qjsWatchface.setBackground(bgBitmap);
        qjsWatchface.setThumbnail(qjsThumbnail);
        // GIF faces replace background and thumbnail: the GIF path is decoded, clipped to the
        // screen shape unless the device is rectangular QJS, scaled to the watch size, and the
        // framed thumbnail from saveData becomes the thumbnail.
        if (!mGif.equals("")) {

            Bitmap decodeFile1 = BitmapFactory.decodeFile(mGif);
            Bitmap decodeFile = DeviceDifferenceManager.hasQJSFeatureRectangular() ? decodeFile1 : circleBitmapBg(decodeFile1);
            qjsWatchface.setBackground(ImageUtils.zoomBitmap(decodeFile, watchWidth, watchHeight));
            qjsWatchface.setThumbnail(drawableBg);
            qjsWatchface.setGifFile(mGif);
        }
        // saveDao receives bgBitmap, the static background, so the stored background file is that
        // image even for GIF faces.
        mWatchfaceBean = saveDao(watchface, bgBitmap, (saveName.equals("") ? "JW_diy" + nameCount : saveName));
        // The style is the y of the first non-wallpaper record.
        int style = 0;
        for (Watchface.ImageGroup group : mWatchfaceBean.getWeight()) {
            if (!group.getName().contains("wallpaper")) {
                style = group.getY();
                break;
            }
        }
        // Seven entries are reserved when the first non-wallpaper decal with an image belongs to
        // style 4 (four widgets plus three hands), four otherwise; only that one decal is
        // inspected.
        int widgetCount = 4;
        for (Entry<Integer, ImageGroup> map : mDecalImageGroupMap.entrySet()) {
            if (map.getValue().name.equals("wallpaper"))
                continue;
            if (map.getValue().bitmap == null)
                continue;
            if (map.getValue().position.y == 4)
                widgetCount = 7;
            break;

        }
        for (int i = 0; i < widgetCount; i++) {
            QjsEmpty qjsEmpty = new QjsEmpty("empty" + i);
            qjsWidgets.add(qjsEmpty);
        }
        qjsWatchface.setStyle(style);
        // Active, non-wallpaper records overwrite the placeholder at slot − 1, so slots must lie
        // between 1 and the reserved count or set throws IndexOutOfBoundsException.
        for (int i = 0; i < mWatchfaceBean.getWeight().size(); i++) {
            Watchface.ImageGroup group = mWatchfaceBean.getWeight().get(i);
            if (group.getId() == -1 || group.getName().equals("wallpaper"))
                continue;
            QjsWidget widget = getQjsWidgetType(group.getName(), group.getColor(), group.getId());
            qjsWidgets.set(group.getX() - 1, widget);
        }
        // Then each removed dateTime decal deletes its entry entirely. getX() − 1 is an int, so
        // List.remove(int) removes by index and later entries shift down: with four slots and
        // dateTime removed from slot 3, the list becomes slot 1, slot 2, slot 4. Removed decals of
        // other kinds keep their empty placeholder.
        for (int i = 0; i < mWatchfaceBean.getWeight().size(); i++) {
            Watchface.ImageGroup group = mWatchfaceBean.getWeight().get(i);
            if (group.getId() != -1)
                continue;
            if (group.getName().contains("dateTime")) {
                qjsWidgets.remove(group.getX() - 1);
            }
        }
        qjsWatchface.setWidgetList(qjsWidgets);
        return qjsWatchface;
    }

    /**
     * Builds the CustomWatchface for non-QJS devices and, via saveDao, a record named
     * CustomWatchface. It uses the fixed id 100, the full background and thumbnail with their
     * sizes, the same four-or-seven rule for the widget count, and white Unknown widgets as
     * placeholders.
     */
    private CustomWatchface watchFaceData(Bitmap bgBitmap, Bitmap qjsThumbnail) {
        CustomWatchface customWatchface = new CustomWatchface();
        List<Widget> widgets = new ArrayList<>();
        mWatchfaceBean = saveDao(new Watchface(), bgBitmap, "CustomWatchface");
        int style = 0;
        for (Watchface.ImageGroup group : mWatchfaceBean.getWeight()) {
            if (!group.getName().contains("wallpaper")) {
                style = group.getY();
                break;
            }
        }
        customWatchface.setStyle(style);
        customWatchface.setId(100L);
        customWatchface.setImage(bgBitmap);
        customWatchface.setThumbnail(qjsThumbnail);
        customWatchface.setSize(new Size(bgBitmap.getWidth(), bgBitmap.getHeight()));
        customWatchface.setThumbnailSize(new Size(qjsThumbnail.getWidth(), qjsThumbnail.getHeight()));

        int widgetCount = 4;
        for (Entry<Integer, ImageGroup> map : mDecalImageGroupMap.entrySet()) {
            if (map.getValue().name.equals("wallpaper"))
                continue;
            if (map.getValue().bitmap == null)
                continue;
            if (map.getValue().position.y == 4)
                widgetCount = 7;
            break;
        }
        for (int i = 0; i < widgetCount; i++) {
            Widget qjsEmpty = new Widget();
            qjsEmpty.setType(WidgetType.Unknown);
            qjsEmpty.setColor(Color.WHITE);
            widgets.add(qjsEmpty);
        }
        for (int i = 0; i < mWatchfaceBean.getWeight().size(); i++) {
            Watchface.ImageGroup group = mWatchfaceBean.getWeight().get(i);
            if (group.getId() == -1 || group.getName().equals("wallpaper"))
                continue;
            // Each active decal becomes a Widget of the mapped type with its id as style, placed
            // at slot − 1.
            Widget widget = new Widget();
            widget.setType(getWidgetType(group.getName()));
            int color = group.getColor();
            // ARGB 转为 RGBA
            color = color << 8 | color >>> 24;
            // The rotation above moves the alpha byte from the top to the bottom: 0xFFD20F31
            // becomes 0xD20F31FF, and opaque white stays 0xFFFFFFFF.
            widget.setColor(color);
            widget.setStyle(group.getId());
            widgets.set(group.getX() - 1, widget);
        }
        customWatchface.setWidgetList(widgets);
        return customWatchface;
    }

    /**
     * Translates stored decal names into SDK widget types; dateTime and dateTimeBig both map to
     * Time, and unknown names to Unknown.
     */
    public WidgetType getWidgetType(String name) {
        switch (name) {
            case "time":
            case "dateTime":
            case "dateTimeBig":
                return WidgetType.Time;
            case "date":
                return WidgetType.Date;
            case "clockHour":
                return WidgetType.HourHand;
            case "clockMinute":
                return WidgetType.MinuteHand;
            case "clockSecond":
                return WidgetType.SecondHand;
            case "heartRate":
                return WidgetType.Heartrate;
            case "weather":
                return WidgetType.Weather;
            case "battery":
                return WidgetType.Battery;
            case "exerciseStep":
                return WidgetType.Step;
            case "exerciseTime":
                return WidgetType.Duration;
            case "exerciseDistance":
                return WidgetType.Distance;
            case "exerciseCalories":
                return WidgetType.Calorie;
            case "wallpaper":
                return WidgetType.Dial;
        }
        return WidgetType.Unknown;
    }

    /**
     * Translates stored decal names into QJS widgets carrying the colour and, except for the
     * hands, the decal id as style. dateTime, dateTimeBig and date all become a QjsTime sized to
     * the watch; unknown names give a coloured QjsEmpty.
     */
    public QjsWidget getQjsWidgetType(String name, int color, int style) {
        switch (name) {
            case "time":
            case "dateTime":
            case "dateTimeBig":
            case "date":
                QjsTime qjsTime = new QjsTime("time", color, watchWidth, watchHeight);
                qjsTime.setStyle(style);
                return qjsTime;
            case "clockHour":
                return new QjsHourHand("hh", color);
            case "clockMinute":
                return new QjsMinuteHand("mh", color);
            case "clockSecond":
                return new QjsSecondHand("sh", color);
            case "heartRate":
                QjsHeartrate qjsHeartrate = new QjsHeartrate("hr", color);
                qjsHeartrate.setStyle(style);
                return qjsHeartrate;
            case "weather":
                QjsWeather qjsWeather = new QjsWeather("weather", color);
                qjsWeather.setStyle(style);
                return qjsWeather;
            case "battery":
                QjsBattery qjsBattery = new QjsBattery(" bat", color);
                qjsBattery.setStyle(style);
                return qjsBattery;
            case "exerciseStep":
                QjsStep qjsStep = new QjsStep("step", color);
                qjsStep.setStyle(style);
                return qjsStep;
            case "exerciseTime":
                QjsDuration qjsDuration = new QjsDuration("dur", color);
                qjsDuration.setStyle(style);
                return qjsDuration;
            case "exerciseDistance":
                QjsDistance qjsDistance = new QjsDistance("dis", color);
                qjsDistance.setStyle(style);
                return qjsDistance;
            case "exerciseCalories":
                QjsCalorie qjsCalorie = new QjsCalorie(" cal", color);
                qjsCalorie.setStyle(style);
                return qjsCalorie;
        }
        return new QjsEmpty("empty", color);
    }

    /**
     * Restores a stored face: identity and paths first, then one decal per record under key x with
     * its saved matrix, so positions come back as saved without the layout tables. The background
     * loads asynchronously through Glide and is applied when ready, which can be after the decals
     * are in place, so the wallpaper entry is then appended after them.
     */
    public void getData(Watchface watchface) {
        try {
            saveId = watchface.getId();
            saveName = watchface.getName();
            mDecalBgPath = watchface.getBg();
            // Keeps only the part before the ON_MY_WATCH_FACE marker, undoing the suffix saveDao
            // adds.
            mDecalPath = watchface.getDecal().split(WatchfaceRes.ON_MY_WATCH_FACE)[0];
            if (getContext() != null) {
                Glide.with(getContext()).asBitmap().load(watchface.getBg())
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(
                                    Bitmap resource, Transition<? super Bitmap> transition) {
                                // setDecalBackground already adds a wallpaper entry; the put below
                                // replaces it with a fresh one under the same key.
                                setDecalBackground(resource);
                                WatchfaceHR04DecalView.ImageGroup background = new WatchfaceHR04DecalView.ImageGroup();
                                background.name = "wallpaper";
                                mDecalImageGroupMap.put(-1,
                                        background);
                            }
                        });

            }
            Bitmap bitmap = null;
            for (Watchface.ImageGroup group : watchface.getWeight()) {
                // A removed decal (id -1) still loads the image at index 0, so it has a bitmap for
                // outlines and hit-testing.
                int id = group.getId() != -1 ? group.getId() : 0;

                switch (group.getName()) {
                    case "dateTime":
                    case "dateTimeBig":
                        bitmap = getNewBitmap(ImageUtils.drawableToBitmap(ResourceUtils.getDrawable(WatchfaceRes.dateTimeHR04Arr[id])), widgetBigWidth, widgetBigHeight);
                        break;
                    case "date":
                        bitmap = getNewBitmap(ImageUtils.drawableToBitmap(ResourceUtils.getDrawable(WatchfaceRes.dateHR04Arr[id])), widgetSmallWidth, widgetSmallHeight);
                        break;
                    case "clockHour":
                        bitmap = ImageUtils.drawableToBitmap(ResourceUtils.getDrawable(WatchfaceRes.hourArr[id]));
                        break;
                    case "clockMinute":
                        bitmap = ImageUtils.drawableToBitmap(ResourceUtils.getDrawable(WatchfaceRes.minuteArr[id]));
                        break;
                    case "clockSecond":
                        bitmap = ImageUtils.drawableToBitmap(ResourceUtils.getDrawable(WatchfaceRes.secondHr04[id]));
                        break;
                    case "heartRate":
                        bitmap = ImageUtils.drawableToBitmap(ResourceUtils.getDrawable(WatchfaceRes.heartRateHR04Arr[id]));
                        break;
                    case "weather":
                        bitmap = ImageUtils.drawableToBitmap(ResourceUtils.getDrawable(WatchfaceRes.weatherHR04Arr[id]));
                        break;
                    case "battery":
                        bitmap = ImageUtils.drawableToBitmap(ResourceUtils.getDrawable(WatchfaceRes.batteryHR04Arr[id]));
                        break;
                    case "exerciseStep":
                        bitmap = ImageUtils.drawableToBitmap(ResourceUtils.getDrawable(WatchfaceRes.stepHR04Arr[id]));
                        break;
                    case "exerciseTime":
                        bitmap = ImageUtils.drawableToBitmap(ResourceUtils.getDrawable(WatchfaceRes.activeTimeHR04Arr[id]));
                        break;
                    case "exerciseDistance":
                        bitmap = ImageUtils.drawableToBitmap(ResourceUtils.getDrawable(WatchfaceRes.distanceHR04Arr[id]));
                        break;
                    case "exerciseCalories":
                        bitmap = ImageUtils.drawableToBitmap(ResourceUtils.getDrawable(WatchfaceRes.caloriesHR04Arr[id]));
                        break;
                    case "wallpaper":

                        break;
                    default:
                        // An unknown name throws, and the catch below logs it; records after it
                        // are not loaded, while those before stay in the map.
                        throw new IllegalStateException("Unexpected value: ");

                }
                WatchfaceHR04DecalView.ImageGroup imageGroup = new WatchfaceHR04DecalView.ImageGroup();
                imageGroup.id = group.getId();
                imageGroup.bitmap = bitmap;
                imageGroup.matrix.setValues(group.getFloats());
                imageGroup.color = group.getColor();
                imageGroup.position = new Point(group.getX(), group.getY());
                imageGroup.id = group.getId();
                imageGroup.name = group.getName();
                // put on an existing key keeps that key's original place in the map order.
                mDecalImageGroupMap.put(group.getX(), imageGroup);
                // Color.WHITE is -1 as an int (0xFFFFFFFF), so white decals keep their untinted
                // image and any other colour is reapplied by tinting.
                if (group.getColor() != -1)
                    setDecalColor(group.getX(), group.getColor(), group.getName());
            }
        } catch (Exception e) {
            DeviceLogger.error("【customize】 watchfaceEdit getData", e);
        }
        invalidate();
    }

    /**
     * Renders the unclipped preview saved to disk: the background stretched to the view size, the
     * crop image when it has both bitmap and matrix, then the decals and pivot dots as in onDraw
     * but without outlines. The result is a copy of the whole canvas bitmap.
     */
    private Bitmap saveDecalView(Bitmap bg) {
        Bitmap frontViewBitmap = Bitmap.createBitmap(getWidth(), getHeight(),
                Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(frontViewBitmap);
        canvas.drawBitmap(getNewBitmap(bg, getWidth(), getHeight()), 0, 0, null);
        if (!(mCropImageGroup.bitmap == null || mCropImageGroup.matrix == null))
            canvas.drawBitmap(mCropImageGroup.bitmap, mCropImageGroup.matrix, mPaintForBitmap);
        for (Entry<Integer, ImageGroup> groupEntry : mDecalImageGroupMap
                .entrySet()) {
            if (!(groupEntry.getValue().bitmap == null)) {
                float[] points = getBitmapPoint(groupEntry);
                float x0 = points[0];
                float y1 = points[3];
                float y2 = points[5];
                float x3 = points[6];
                if (groupEntry.getValue().id != -1)
                    onDrawWeightBitmap(groupEntry.getValue(), x0, x3, y1, y2, canvas);
            }
            if (groupEntry.getValue().name.equals("clockHour"))
                if (groupEntry.getValue().id != -1)
                    canvas.drawBitmap(getPointCenterBitmap(10, groupEntry.getValue().color), decal_width / 2 - CalendarUtil.dipToPx(getContext(), 4), decal_height / 2 - CalendarUtil.dipToPx(getContext(), 3.8f), mPaintForBitmap);
            if (groupEntry.getValue().name.equals("clockMinute"))
                if (groupEntry.getValue().id != -1)
                    canvas.drawBitmap(getPointCenterBitmap(9, groupEntry.getValue().color), decal_width / 2 - CalendarUtil.dipToPx(getContext(), 3.5f), decal_height / 2 - CalendarUtil.dipToPx(getContext(), 3.3f), mPaintForBitmap);

            if ((groupEntry.getValue().name.equals("clockHour") && groupEntry.getValue().id != -1) ||
                    (groupEntry.getValue().name.equals("clockMinute") && groupEntry.getValue().id != -1) ||
                    (groupEntry.getValue().name.equals("clockSecond") && groupEntry.getValue().id != -1))
                canvas.drawBitmap(pointCenter, decal_width / 2 - CalendarUtil.dipToPx(getContext(), 2), decal_height / 2 - CalendarUtil.dipToPx(getContext(), 1.5f), mPaintForBitmap);
        }
        canvas.save();
        canvas.restore();
        return Bitmap.createBitmap(frontViewBitmap, 0, 0, getWidth(),
                getHeight(), null, false);
    }

    /**
     * Clips a background to the screen shape at view size: a white round rect with corner radii
     * equal to the full width and height is the mask, and SRC_IN draws the background only where
     * the mask is. Radii larger than half the rectangle are scaled down when drawn, so a square
     * view yields a circle and a non-square one an ellipse.
     */
    private Bitmap circleBitmapBg(Bitmap bg) {
        Bitmap frontViewBitmap = Bitmap.createBitmap(getWidth(), getHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(frontViewBitmap);
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0,
                Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        Paint paint = new Paint();
        Rect rect = new Rect(0, 0, getWidth(), getHeight());
        RectF rectF = new RectF(new Rect(0, 0, getWidth(), getHeight()));

        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        //讲Canvas变为透明
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(Color.WHITE);
        int frontViewWidth = getWidth();
        int frontViewHeight = getHeight();
        canvas.drawRoundRect(rectF,
                frontViewWidth, frontViewHeight, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // The background is stretched from its full bounds into the view rectangle.
        Rect bitmapRect = new Rect(0, 0, bg.getWidth(), bg.getHeight());
        canvas.drawBitmap(Bitmap.createScaledBitmap(bg, bg.getWidth(), bg.getHeight(), true), bitmapRect, rect, paint);
        canvas.save();
        canvas.restore();

        return frontViewBitmap;
    }

    /**
     * Same mask and background as circleBitmapBg, then the decals and pivot dots. Decals are drawn
     * with mPaintForBitmap, not the masked paint, so only the background is clipped.
     */
    private Bitmap saveCircleDecalView(Bitmap bg) {
        Bitmap frontViewBitmap = Bitmap.createBitmap(getWidth(), getHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(frontViewBitmap);
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0,
                Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        Paint paint = new Paint();
        Rect rect = new Rect(0, 0, getWidth(), getHeight());
        RectF rectF = new RectF(new Rect(0, 0, getWidth(), getHeight()));

        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        //讲Canvas变为透明
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(Color.WHITE);
        int frontViewWidth = getWidth();
        int frontViewHeight = getHeight();
        canvas.drawRoundRect(rectF,
                frontViewWidth, frontViewHeight, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        Rect bitmapRect = new Rect(0, 0, bg.getWidth(), bg.getHeight());
        canvas.drawBitmap(Bitmap.createScaledBitmap(bg, bg.getWidth(), bg.getHeight(), true), bitmapRect, rect, paint);
        for (Entry<Integer, ImageGroup> groupEntry : mDecalImageGroupMap
                .entrySet()) {
            if (!(groupEntry.getValue().bitmap == null)) {
                float[] points = getBitmapPoint(groupEntry);
                float x0 = points[0];
                float y1 = points[3];
                float y2 = points[5];
                float x3 = points[6];
                if (groupEntry.getValue().id != -1)
                    onDrawWeightBitmap(groupEntry.getValue(), x0, x3, y1, y2, canvas);
            }
            if (groupEntry.getValue().name.equals("clockHour"))
                if (groupEntry.getValue().id != -1)
                    canvas.drawBitmap(getPointCenterBitmap(10, groupEntry.getValue().color), decal_width / 2 - CalendarUtil.dipToPx(getContext(), 4), decal_height / 2 - CalendarUtil.dipToPx(getContext(), 3.8f), mPaintForBitmap);
            if (groupEntry.getValue().name.equals("clockMinute"))
                if (groupEntry.getValue().id != -1)
                    canvas.drawBitmap(getPointCenterBitmap(9, groupEntry.getValue().color), decal_width / 2 - CalendarUtil.dipToPx(getContext(), 3.5f), decal_height / 2 - CalendarUtil.dipToPx(getContext(), 3.3f), mPaintForBitmap);

            if ((groupEntry.getValue().name.equals("clockHour") && groupEntry.getValue().id != -1) ||
                    (groupEntry.getValue().name.equals("clockMinute") && groupEntry.getValue().id != -1) ||
                    (groupEntry.getValue().name.equals("clockSecond") && groupEntry.getValue().id != -1))
                canvas.drawBitmap(pointCenter, decal_width / 2 - CalendarUtil.dipToPx(getContext(), 2), decal_height / 2 - CalendarUtil.dipToPx(getContext(), 1.5f), mPaintForBitmap);
        }
        canvas.save();
        canvas.restore();
        return frontViewBitmap;
    }

    /**
     * Rectangular variant: the mask is the whole view, so the background fills it; decals follow
     * as in saveCircleDecalView.
     */
    private Bitmap saveCircleDecalViewRectangle(Bitmap bg) {
        Bitmap frontViewBitmap = Bitmap.createBitmap(getWidth(), getHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(frontViewBitmap);
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0,
                Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        Paint paint = new Paint();
        Rect rect = new Rect(0, 0, getWidth(), getHeight());
        RectF rectF = new RectF(new Rect(0, 0, getWidth(), getHeight()));

        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        //讲Canvas变为透明
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(Color.WHITE);
        canvas.drawRect(rectF, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        Rect bitmapRect = new Rect(0, 0, bg.getWidth(), bg.getHeight());
        canvas.drawBitmap(Bitmap.createScaledBitmap(bg, bg.getWidth(), bg.getHeight(), true), bitmapRect, rect, paint);
        for (Entry<Integer, ImageGroup> groupEntry : mDecalImageGroupMap
                .entrySet()) {
            if (!(groupEntry.getValue().bitmap == null)) {
                float[] points = getBitmapPoint(groupEntry);
                float x0 = points[0];
                float y1 = points[3];
                float y2 = points[5];
                float x3 = points[6];
                if (groupEntry.getValue().id != -1)
                    onDrawWeightBitmap(groupEntry.getValue(), x0, x3, y1, y2, canvas);
            }
            if (groupEntry.getValue().name.equals("clockHour"))
                if (groupEntry.getValue().id != -1)
                    canvas.drawBitmap(getPointCenterBitmap(10, groupEntry.getValue().color), decal_width / 2 - CalendarUtil.dipToPx(getContext(), 4), decal_height / 2 - CalendarUtil.dipToPx(getContext(), 3.8f), mPaintForBitmap);
            if (groupEntry.getValue().name.equals("clockMinute"))
                if (groupEntry.getValue().id != -1)
                    canvas.drawBitmap(getPointCenterBitmap(9, groupEntry.getValue().color), decal_width / 2 - CalendarUtil.dipToPx(getContext(), 3.5f), decal_height / 2 - CalendarUtil.dipToPx(getContext(), 3.3f), mPaintForBitmap);

            if ((groupEntry.getValue().name.equals("clockHour") && groupEntry.getValue().id != -1) ||
                    (groupEntry.getValue().name.equals("clockMinute") && groupEntry.getValue().id != -1) ||
                    (groupEntry.getValue().name.equals("clockSecond") && groupEntry.getValue().id != -1))
                canvas.drawBitmap(pointCenter, decal_width / 2 - CalendarUtil.dipToPx(getContext(), 2), decal_height / 2 - CalendarUtil.dipToPx(getContext(), 1.5f), mPaintForBitmap);
        }
        canvas.save();
        canvas.restore();
        return frontViewBitmap;
    }

    /**
     * Writes the unclipped preview as JPEG at quality 100 and returns the path; if the file cannot
     * be opened the error is printed and the path is still returned.
     */
    private String saveDecalView(final String mSavePath, final Bitmap bitmap) {
        try {
            saveDecalView(bitmap).compress(
                    Bitmap.CompressFormat.JPEG, 100, new FileOutputStream(
                            mSavePath));

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        return mSavePath;
    }

    /**
     * PNG variant, which keeps transparency; saveDao chooses it when a GIF is set.
     */
    private String saveDecalViewPng(final String mSavePath, final Bitmap bitmap) {
        try {
            saveDecalView(bitmap).compress(
                    Bitmap.CompressFormat.PNG, 100, new FileOutputStream(
                            mSavePath));

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        return mSavePath;
    }

    /**
     * Override for the base ImageGroup type: the corners of the bitmap's own size mapped through
     * its matrix.
     */
    @Override
    protected float[] getBitmapPoint(BaseView.ImageGroup group) {
        float[] points = new float[8];
        float[] fas1 = new float[]{0, 0, group.bitmap.getWidth(), 0, 0,
                group.bitmap.getHeight(), group.bitmap.getWidth(),
                group.bitmap.getHeight()};
        group.matrix.mapPoints(points, fas1);
        return points;
    }

    /**
     * Overload for this class's ImageGroup, used by pointCheck: unlike getBitmapPoint(Entry) it
     * uses the real bitmap size, so hit areas follow the image while outlines follow the fixed
     * box.
     */
    protected float[] getBitmapPoint(WatchfaceHR04DecalView.ImageGroup group) {
        float[] points = new float[8];
        float[] fas1 = new float[]{0, 0, group.bitmap.getWidth(), 0, 0,
                group.bitmap.getHeight(), group.bitmap.getWidth(),
                group.bitmap.getHeight()};
        group.matrix.mapPoints(points, fas1);
        return points;
    }

    /**
     * Hit band for dateTime decals: the strip from 10 % to 90 % of the width and 60 % to 70 % of
     * the height, corners in the same order as getBitmapPoint. For a 360 by 207 image that is x 36
     * to 324 and y about 124 to 145 before the matrix.
     */
    protected float[] getBitmapPointsDateAndTime(WatchfaceHR04DecalView.ImageGroup group) {
        float[] points = new float[8];
        float[] src = new float[]{group.bitmap.getWidth() * 0.1f, group.bitmap.getHeight() * 0.6f, group.bitmap.getWidth() * 0.9f, group.bitmap.getHeight() * 0.6f, group.bitmap.getWidth() * 0.1f,
                group.bitmap.getHeight() * 0.7f, group.bitmap.getWidth() * 0.9f,
                group.bitmap.getHeight() * 0.7f};
        group.matrix.mapPoints(points, src);
        return points;
    }

    /**
     * Draws one decal inside its box, given the box's left (x0), right (x3), top (y1) and bottom
     * (y2). dateTime, date and hand decals use their matrix directly; other widgets are drawn
     * unrotated at an offset within the box chosen by id. Ids outside 0 to 3 draw nothing.
     */
    public void onDrawWeightBitmap(WatchfaceHR04DecalView.ImageGroup data, float x0, float x3, float y1, float y2, Canvas canvas) {
        if (data.name.equals("wallpaper"))
            return;
        // Any name containing date also covers dateTime and dateTimeBig.
        if (data.name.contains("dateTime") || data.name.contains("date") || data.name.contains("clock")) {
            canvas.drawBitmap(data.bitmap, data.matrix, mPaintForBitmap);
            return;
        }
        // Weather in styles 0 and 1 starts a third of the box width in, other widgets in those
        // styles a quarter; both sit 1/18 of the height down. In a 198 by 90 box at x0 = 100 the
        // quarter rule gives x = 149.5 and a top 5 px below y1.
        if (data.name.contains("weather") && (data.id == 0 || data.id == 1)) {
            canvas.drawBitmap(data.bitmap, x0 + (x3 - x0) / 3, y1 + (y2 - y1) / 18, mPaintForBitmap);
            return;
        }
        if (data.id == 0 || data.id == 1) {
            canvas.drawBitmap(data.bitmap, x0 + (x3 - x0) / 4, y1 + (y2 - y1) / 18, mPaintForBitmap);
        } else if (data.id == 2 || data.id == 3) {
            // Styles 2 and 3 are zoomed to the full box width and 80 % of its height and placed
            // 1/8 of the height down; the zoomed copy is made on each draw.
            Bitmap bitmap = ImageUtils.zoomBitmap(data.bitmap, widgetSmallWidth, (int) (widgetSmallHeight * 0.8));
            canvas.drawBitmap(bitmap, x0, y1 + (y2 - y1) / 8, mPaintForBitmap);
        }
    }

    /**
     * Solid black disc d dp across on a transparent square, used for the hand pivot.
     */
    private Bitmap getPointCenterBitmap(int d) {
        int width = CalendarUtil.dipToPx(getContext(), d);
        Bitmap dBitmap = Bitmap.createBitmap(width, width, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(dBitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        canvas.drawARGB(0, 0, 0, 0);
        canvas.drawCircle(width / 2, width / 2, width / 2, paint);
        paint.reset();
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        return dBitmap;
    }


    /**
     * Same disc in the given colour; onDraw and the save renderers create one for each active hour
     * or minute hand every time they draw.
     */
    private Bitmap getPointCenterBitmap(int d, int color) {
        int width = CalendarUtil.dipToPx(getContext(), d);
        Bitmap dBitmap = Bitmap.createBitmap(width, width, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(dBitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        canvas.drawARGB(0, 0, 0, 0);
        canvas.drawCircle(width / 2, width / 2, width / 2, paint);
        paint.reset();
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        return dBitmap;
    }

    /**
     * Returns a copy with corners rounded to borderRadius pixels: the rounded rectangle is the
     * mask and SRC_IN keeps the bitmap only inside it, leaving the corners transparent. The input
     * is neither changed nor recycled.
     */
    private Bitmap setBitmapBorder(Bitmap bitmap, float borderRadius) {
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

        final Paint paint = new Paint();
        paint.setAntiAlias(true);
        final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        final RectF rectF = new RectF(rect);
        final float roundPx = borderRadius;

        canvas.drawRoundRect(rectF, roundPx, roundPx, paint);

        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, null, rect, paint);
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0,
                Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        canvas.save();
        canvas.restore();
        return output;
    }


    /**
     * Opaque white bitmap of the given size, used as the card behind rectangular previews.
     */
    private Bitmap getBitmapByColor(int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        final int w = width;
        int[] pixels = new int[w * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < w; x++) {
                pixels[y * w + x] = 0xFFFFFFFF;
            }
        }
        // 更新位图数据
        bitmap.setPixels(pixels, 0, w, 0, 0, w, height);
        return bitmap;
    }

}
