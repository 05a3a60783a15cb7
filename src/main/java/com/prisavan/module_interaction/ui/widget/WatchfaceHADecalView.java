/*
 * Interactive editor for a custom watch face: widget images sit in an insertion-ordered map keyed
 * by tag, are drawn over the view background, and are selected, dragged, nudged, recoloured and
 * deleted through touch and the set* methods. The current selection lives in moveTag and is
 * reported to OnEventClickListener after each release. Widget sizes are given in watch pixels and
 * scaled to view pixels with decalWidth/decalHeight, which onDraw or getData must set before
 * addDecal runs; watchFaceData maps positions back to watch pixels. When getHA02() is true, moves
 * stay inside the circle inscribed in the view. saveData renders previews, stores a Watchface
 * record via saveDao and drives the device install dialog through proLiveData.
 */
package com.prisavan.module_interaction.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Size;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.core.WatchfaceRes;
import com.prisavan.module_interaction.scaffold.DialogSupport;
import com.prisavan.module_interaction.scaffold.ProcessUiState;
import com.prisavan.module_interaction.ui.page.customize.WatchfaceEditActivity;
import com.prisavan.module_interaction.util.DeviceWatchfaceUtil;
import com.prisavan.module_service.app.GlobalTaskManager;
import com.prisavan.module_service.bean.Watchface;
import com.prisavan.module_service.bean.WatchfaceCollects;
import com.prisavan.module_service.core.SecurityContextHolder;
import com.prisavan.module_service.core.db.DatabaseManager;
import com.prisavan.module_service.device_manager.DeviceBindManager;
import com.prisavan.module_service.device_manager.DeviceConnectManager;
import com.prisavan.module_service.device_manager.DeviceDifferenceManager;
import com.prisavan.module_service.device_manager.DeviceSDKProxy;
import com.prisavan.module_service.device_manager.SDKInvokeException;
import com.prisavan.module_service.util.DeviceLogger;
import com.prisavan.module_service.util.ResourceUtils;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.CustomWatchface;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.Widget;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WidgetType;
import com.cydetro.android.scaffold.ui.dialog.TipDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

import kotlin.Unit;

import me.goldze.mvvmhabit.utils.ImageUtils;

import org.greenrobot.eventbus.EventBus;

public class WatchfaceHADecalView extends BaseView {
    /**
     * Receives onSelectItem after every touch release and after delete(), and onFinish once an
     * install and its database insert have succeeded; several call sites invoke it without a null
     * check.
     */
    private OnEventClickListener onClickListener;
    /**
     * Record built by saveDao inside watchFaceData during saveData; after a successful install it
     * is inserted into the local database, its decal string feeds the collect log entry, and it is
     * cleared on the success state.
     */
    private Watchface mWatchfaceBean;
    //保存的表盘图片路径
    private String mDecalBgPath;
    /**
     * Path of the decal image of the record being edited, taken in getData as the part of the
     * stored decal string before the WatchfaceRes.ON_MY_WATCH_FACE marker; the file is deleted
     * once an install succeeds.
     */
    private String mDecalPath;
    /**
     * 被触控的遮罩
     **/
    private String moveTag = "";//被拖拽的模块
    /**
     * Only written when a touch release counts as a tap; holds the tag deleteCheck found, or an
     * empty string.
     */
    private String deleteTag = "";//被删除的模块

    /**
     * Selection as it was before the current touch began, copied at ACTION_DOWN before decalCheck
     * overwrites moveTag, so deleteCheck can act only on the widget whose delete icon was already
     * on screen.
     */
    private String moveTag2 = "";//被拖拽的模块
    /**
     * 遮罩
     **/
    private Map<String, ImageGroup> mDecalImageGroupMap = new LinkedHashMap<>();//新的贴纸
    /**
     * 表盘与缩略图尺寸
     **/
    public int watchWidth = 368;
    /**
     * Watch-pixel size of the device screen: getWidgetSize, watchFaceData and the offset helpers
     * work in this space. The defaults equal the constructor's last branch and stay in place when
     * no device is bound.
     */
    public int watchHeight = 448;
    /**
     * Thumbnail size used by saveData; the non-round path leaves a 1 px white border
     * (thumbnailWidth - 2 icon on a full-size white base).
     */
    public int thumbnailWidth = 180;
    public int thumbnailHeight = 219;
    /**
     * View size in pixels, zero until onDraw records it or getData receives it; addDecal divides
     * it by watchWidth/watchHeight, so with zero here new widgets would be scaled to nothing.
     */
    private float decalWidth = 0;
    private float decalHeight = 0;
    /**
     * Database id of the face being edited; zero means a new face, so saveDao leaves the id unset.
     * getData loads it and the insert callback replaces it with the id the database returns.
     */
    private long saveId = 0;
    /**
     * Install progress pipe: SDK callbacks post running, fail and success states, and the observer
     * in the install dialog turns them into progress and tip dialogs.
     */
    private final MutableLiveData<ProcessUiState<?>> proLiveData = new MutableLiveData<>();
    /**
     * 移动
     **/
    private int moveX = 0;
    /**
     * moveX/moveY hold the selected widget's stored centre at ACTION_DOWN; each ACTION_MOVE adds
     * the finger's total offset from the anchor to this start value.
     */
    private int moveY = 0;
    /**
     * 边界检查
     **/
    private int widgetWidth = 0;//1/2
    /**
     * Half the selected bitmap's size, set at ACTION_DOWN and reset to zero at ACTION_UP; the drag
     * bounds test uses it so the whole bitmap, not just its centre, stays on screen.
     */
    private int widgetHeight = 0;//1/2
    /**
     * 删除按钮
     **/
    private Bitmap deleteIcon = ImageUtils.zoomBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.device_ui_module_customize_delete), 30, 30);

    /**
     * Frame and corner-dot paint; the constructor sets it anti-aliased with alpha 170 of 255 so
     * the outline does not fully hide what is beneath.
     */
    private final Paint mPaintForLineAndCircle = new Paint();
    /** The word Delete above the delete icon, inside its 40 px tap radius (see circleCheck). */
    private final String deleteWord = getResources().getString(R.string.device_ui_module_list_container_dialog_delete_yes);
    /**
     * Label paint: centred alignment makes the x passed to drawText the middle of the word, and
     * the black shadow keeps the white text readable over light wallpapers.
     */
    private final Paint mPaintForDeleteWord = new Paint(Paint.ANTI_ALIAS_FLAG);

    public void setOnEventClickListener(OnEventClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * Configures both paints first so they are ready even when no device is bound, then picks
     * watch and thumbnail sizes by device family; the early return keeps the 368x448 and 180x219
     * defaults.
     */
    public WatchfaceHADecalView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // 设置绘制选框和圆圈的画笔
        mPaintForLineAndCircle.setAntiAlias(true);
        mPaintForLineAndCircle.setColor(Color.parseColor("#26D3FC"));
        mPaintForLineAndCircle.setAlpha(170);
        mPaintForDeleteWord.setColor(Color.WHITE);
        mPaintForDeleteWord.setTextSize(12);
        mPaintForDeleteWord.setTextAlign(Paint.Align.CENTER);
        mPaintForDeleteWord.setShadowLayer(2, 0, 0, Color.BLACK);

        if (DeviceBindManager.getBindDevice() == null) {
            return;
        }
        // Branch order matters: a device for which getHA02() is true gets the square 454x454
        // layout even if is317() would also hold.
        if (DeviceWatchfaceUtil.getHA02()) {
            watchWidth = 454;
            watchHeight = 454;
            thumbnailWidth = 320;
            thumbnailHeight = 320;
        } else if (DeviceDifferenceManager.is317()) {
            watchWidth = 410;
            watchHeight = 502;
            thumbnailWidth = 200;
            thumbnailHeight = 244;
        } else {
            watchWidth = 368;
            watchHeight = 448;
            thumbnailWidth = 180;
            thumbnailHeight = 219;
        }
    }

    /**
     * Draws each entry that has a bitmap through its own matrix, in map order. The selected entry,
     * unless it is a hand, also gets a frame joining corners p0, p1, p3, p2, a dot and the delete
     * icon centred on corner p1 with its label above. The view size is recorded afterwards, so
     * decalWidth/decalHeight are only valid after the first draw.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 绘制图片
        for (Map.Entry<String, ImageGroup> entry : mDecalImageGroupMap.entrySet()) {
            if (entry.getValue() != null && entry.getValue().bitmap != null) {
                // Eight floats, four x/y corner pairs of the transformed bitmap; p1 is where the
                // delete icon goes and where circleCheck later measures taps.
                float[] points = getBitmapPoint(entry.getValue());
                float p0x = points[0];
                float p0y = points[1];
                float p1x = points[2];
                float p1y = points[3];
                float p2x = points[4];
                float p2y = points[5];
                float p3x = points[6];
                float p3y = points[7];
                canvas.drawBitmap(entry.getValue().bitmap, entry.getValue().matrix, mPaintForBitmap);
                // 绘制选框
                if (!moveTag.equals("clockSecond") && !moveTag.equals("clockMinute") && !moveTag.equals("clockHour")) {
                    if (entry.getKey().equals(moveTag)) {
                        canvas.drawLine(p0x, p0y, p1x, p1y, mPaintForLineAndCircle);
                        canvas.drawLine(p1x, p1y, p3x, p3y, mPaintForLineAndCircle);
                        canvas.drawLine(p3x, p3y, p2x, p2y, mPaintForLineAndCircle);
                        canvas.drawLine(p2x, p2y, p0x, p0y, mPaintForLineAndCircle);
                        canvas.drawCircle(p1x, p1y, 1, mPaintForLineAndCircle);
                        canvas.drawBitmap(deleteIcon, p1x - deleteIcon.getWidth() / 2F, p1y - deleteIcon.getHeight() / 2F, mPaintForBitmap);
                        // Baseline sits 3 px above the icon's top edge; with a 30 px icon and 12
                        // px text the word stays inside circleCheck's 40 px radius around p1.
                        canvas.drawText(deleteWord, p1x, p1y - deleteIcon.getHeight() / 2F - 3, mPaintForDeleteWord);
                    }
                }
            }
        }
        // Captured at the end of every draw, so a resize is picked up on the next frame; scaling
        // and bounds checks in other methods read these values.
        decalWidth = getWidth();
        decalHeight = getHeight();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Always returns true, so this view keeps every gesture once ACTION_DOWN arrives;
        // dispatchTouchEvent also stops the parent from intercepting.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                anchorX = event.getX();
                anchorY = event.getY();
                // The old selection is saved first because decalCheck may pick a different entry
                // when the finger lands on a delete icon that lies outside its own widget.
                moveTag2 = moveTag;
                moveTag = decalCheck(anchorX, anchorY);//1.选中的模块
                if (!moveTag.isEmpty()) {
                    ImageGroup imageGroup = mDecalImageGroupMap.get(moveTag);
                    if (imageGroup != null && imageGroup.bitmap != null) {
                        // Start values for the drag: position and matrix are snapshotted so each
                        // move is computed from them plus the total finger offset instead of
                        // accumulating small per-event deltas.
                        moveX = imageGroup.position.x;
                        moveY = imageGroup.position.y;
                        widgetWidth = imageGroup.bitmap.getWidth() / 2;
                        widgetHeight = imageGroup.bitmap.getHeight() / 2;
                        downMatrix.set(mDecalImageGroupMap.get(moveTag).matrix);
                    }
                }
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                //移动图片
                ImageGroup imageGroup = mDecalImageGroupMap.get(moveTag);
                if (imageGroup != null) {//图片为空不执行
                    float moveFinalX = moveX + (event.getX() - anchorX);
                    float moveFinalY = moveY + (event.getY() - anchorY);

                    // The proposed centre must stay strictly more than half the widget's size from
                    // every edge. Example: view 300 px wide and a 60 px wide bitmap give
                    // widgetWidth 30, so x must lie between 30 and 270.
                    if (moveFinalX > widgetWidth && moveFinalX < getWidth() - widgetWidth && moveFinalY > widgetHeight && moveFinalY < getHeight() - widgetHeight) {
                        // Round screens also need the widget's far corner inside the circle of
                        // radius decalWidth / 2 around the view centre; the target is shifted
                        // towards the widget by its half-size so its distance to the centre equals
                        // the far corner's distance.
                        if (DeviceWatchfaceUtil.getHA02()) {
                            float targetX = decalWidth / 2; // 目标点X坐标
                            float targetY = decalHeight / 2; // 目标点Y坐标
                            float decalHalfWidth = decalWidth / 2; // 圆圈内最大半径

                            // 取控件离圆心最远的一侧作为检测点
                            if (moveFinalX > decalHalfWidth) {
                                targetX -= widgetWidth;
                            }else if (moveFinalX < decalHalfWidth){
                                targetX += widgetWidth;
                            }
                            if (moveFinalY > decalHalfWidth) {
                                targetY -= widgetHeight;
                            }else if (moveFinalY < decalHalfWidth){
                                targetY += widgetHeight;
                            }

                            // 计算点到圆心的距离
                            float distanceX = targetX - moveFinalX;
                            float distanceY = targetY - moveFinalY;
                            // Example: 400x400 view, half-size 30x20, centre (330,330): target
                            // (170,180), distances 160 and 150, distance about 219, not below 200,
                            // so the move is rejected.
                            distanceX = Math.abs(distanceX);
                            distanceY = Math.abs(distanceY);

                            double distance = Math.sqrt(Math.pow(distanceX, 2) + Math.pow(distanceY, 2));
                            // Truncating to int lets distances just under the next integer count
                            // as that integer before the comparison.
                            if ((int) distance < decalHalfWidth) { // 如果点到圆心的距离小于圆圈内最大半径，则该点在圆圈内
                                moveMatrix.set(downMatrix);
                                // The matrix is rebuilt from downMatrix plus the whole offset,
                                // matching the moveFinal values computed from moveX/moveY, so
                                // matrix and stored position stay in step.
                                moveMatrix.postTranslate(event.getX() - anchorX, event.getY() - anchorY);
                                imageGroup.matrix.set(moveMatrix); // 3.移动选中位置
                                // position is the widget centre in view pixels; saveDao stores it
                                // and watchFaceData converts it to watch pixels.
                                imageGroup.position.set((int) moveFinalX, (int) moveFinalY);
                                invalidate();
                            }
                        } else {
                            moveMatrix.set(downMatrix);
                            moveMatrix.postTranslate(event.getX() - anchorX, event.getY() - anchorY);
                            imageGroup.matrix.set(moveMatrix); // 3.移动选中位置
                            imageGroup.position.set((int) moveFinalX, (int) moveFinalY);
                            invalidate();
                        }
                    }
                }
                break;
            }
            case MotionEvent.ACTION_UP: {
                float dx = event.getX() - anchorX;
                float dy = event.getY() - anchorY;
                //点击
                if (dx > -10 && dx < 10 && dy > -10 && dy < 10) {
                    deleteTag = deleteCheck(anchorX, anchorY);//1.选中的模块
                    if (!deleteTag.isEmpty()) {
                        // remove returns the ImageGroup just found in the map, and release() is
                        // called on it once it is out of the map.
                        mDecalImageGroupMap.remove(deleteTag).release();
                    }
                }
                //选中项已不存在时改为选中最后一项
                if (mDecalImageGroupMap.get(moveTag) == null) {
                    List<Map.Entry<String, ImageGroup>> list = new ArrayList<>(mDecalImageGroupMap.entrySet());
                    for (ListIterator<Map.Entry<String, ImageGroup>> iterator = list.listIterator(mDecalImageGroupMap.size()); iterator.hasPrevious(); ) {
                        Map.Entry<String, ImageGroup> element = iterator.previous();
                        moveTag = element.getKey();
                        break;
                    }
                }
                if (onClickListener != null) {
                    if (mDecalImageGroupMap.size() > 0) {
                        // The id passed is the selected entry's style id, or -1 when the tag is
                        // not in the map.
                        onClickListener.onSelectItem(moveTag, mDecalImageGroupMap.get(moveTag) != null ? mDecalImageGroupMap.get(moveTag).id : -1, mDecalImageGroupMap);
                    } else {
                        onClickListener.onSelectItem("", -1, mDecalImageGroupMap);
                    }
                }
                invalidate();//刷新
                // Half-sizes go back to zero so a later move without a fresh ACTION_DOWN has no
                // stale margins.
                widgetWidth = 0;
                widgetHeight = 0;
                // Records this release's selection as the one the next tap may delete.
                moveTag2 = moveTag;
                break;
            }
            default:
                break;
        }
        return true;
    }

    /**
     * Hit test for one widget: picks the corner set by tag and style, then accepts the touch when
     * the sum of its distances to the four corners is at most (√2 + 2) times x. Because && binds
     * tighter than ||, every time widget uses getBitmapPointsDateAndTime, while date uses it only
     * for styles 1 and 3.
     */
    private boolean pointCheck(@NonNull String tag, @Nullable ImageGroup imageGroup, float positionX, float positionY) {
        float[] points;
        if (tag.equals("time") || tag.equals("date") && (imageGroup.id == 1 || imageGroup.id == 3)) {
            points = getBitmapPointsDateAndTime(imageGroup);
        } else if (tag.equals("date") && (imageGroup.id == 0 || imageGroup.id == 2)) {
            points = getBitmapPointsDate(imageGroup);
        } else if (tag.equals("battery")) {
            points = getBitmapPointsBattery(imageGroup);
        } else {
            points = getBitmapPoints(imageGroup);
        }
        float p0x = points[0];
        float p0y = points[1];
        float p1x = points[2];
        float p1y = points[3];
        float p2x = points[4];
        float p2y = points[5];
        float p3x = points[6];
        float p3y = points[7];
        // x combines p0x - p1x and p0y - p3y. For an axis-aligned 100x40 box with p0 (0,0), p1
        // (100,0), p3 (100,40) it is the diagonal, about 107.7, giving a bound near 367.7.
        float x = (float) Math.sqrt(Math.pow(p0x - p1x, 2) + Math.pow(p0y - p3y, 2));
        // With those corners the centre (50,20) sums to about 215 and hits; (-60,20) sums to about
        // 449 and misses. The accepted region is a rounded area somewhat larger than the box
        // itself.
        if ((Math.sqrt(2) + 2) * x >= Math.sqrt(Math.pow(positionX - p0x, 2) + Math.pow(positionY - p0y, 2)) + Math.sqrt(Math.pow(positionX - p1x, 2) + Math.pow(positionY - p1y, 2)) + Math.sqrt(Math.pow(positionX - p2x, 2) + Math.pow(positionY - p2y, 2)) + Math.sqrt(Math.pow(positionX - p3x, 2) + Math.pow(positionY - p3y, 2))) {
            return true;
        }
        return false;
    }

    /**
     * True when the touch lies less than 40 px, after truncation, from corner p1 (indices 2 and
     * 3), the point onDraw centres the delete icon on.
     */
    private boolean circleCheck(@NonNull ImageGroup imageGroup, float positionX, float positionY) {
        float[] point = getBitmapPoint(imageGroup);
        return (int) Math.sqrt(Math.pow(positionX - point[2], 2) + Math.pow(positionY - point[3], 2)) < 40;
    }

    private String deleteCheck(float positionX, float positionY) {
        String tag = "";
        // Only the widget that was selected before this touch, whose delete icon was shown, can be
        // removed, when its p1 corner is within reach. Hands and the wallpaper can never be
        // removed this way.
        for (Map.Entry<String, ImageGroup> entry : mDecalImageGroupMap.entrySet()) {
            if (entry.getKey().equals(moveTag2) && !entry.getKey().equals("wallpaper") && !entry.getKey().equals("clockSecond") && !entry.getKey().equals("clockMinute") && !entry.getKey().equals("clockHour")) {
                if (circleCheck(entry.getValue(), positionX, positionY)) {
                    tag = entry.getKey();
                    break;
                }
            }
        }
        return tag;
    }

    /**
     * Three passes in priority order: the topmost widget whose area contains the point, skipping
     * hands and wallpaper; otherwise the newest hand regardless of position; otherwise the
     * wallpaper entry if present. An empty string means the map has none of these.
     */
    private String decalCheck(float positionX, float positionY) {
        String tag = "";
        // A copy of the entries is walked from the end so later, topmost entries are tested first.
        List<Map.Entry<String, ImageGroup>> list = new ArrayList<>(mDecalImageGroupMap.entrySet());
        for (ListIterator<Map.Entry<String, ImageGroup>> iterator = list.listIterator(mDecalImageGroupMap.size()); iterator.hasPrevious(); ) {
            Map.Entry<String, ImageGroup> element = iterator.previous();
            if (!element.getKey().equals("clockSecond") && !element.getKey().equals("clockMinute") && !element.getKey().equals("clockHour") && !element.getKey().equals("wallpaper")) {
                if (pointCheck(element.getKey(), element.getValue(), positionX, positionY)) {
                    tag = element.getKey();
                    break;
                }
            }
        }
        // Hands fill the whole face, so they are chosen without any hit test once no widget
        // matched.
        if (tag.isEmpty()) {
            List<Map.Entry<String, ImageGroup>> entries = new ArrayList<>(mDecalImageGroupMap.entrySet());
            for (ListIterator<Map.Entry<String, ImageGroup>> iterator = entries.listIterator(mDecalImageGroupMap.size()); iterator.hasPrevious(); ) {
                Map.Entry<String, ImageGroup> element = iterator.previous();
                if (element.getKey().equals("clockSecond") || element.getKey().equals("clockMinute") || element.getKey().equals("clockHour")) {
                    tag = element.getKey();
                    break;
                }
            }
        }
        if (tag.isEmpty() && mDecalImageGroupMap.get("wallpaper") != null) {
            tag = "wallpaper";
        }
        return tag;
    }

    /**
     * @param tag    标签
     * @param bitmap 图片
     * @param type   控件样式
     */
    public void addDecal(String tag, Bitmap bitmap, int type) {
        // Adds a widget or restyles an existing one. The watch-pixel size for this tag and style
        // is scaled by view/watch ratios, e.g. a 300x366 view for a 368x448 watch turns time style
        // 0 (148x35) into 120x28. date and time use getNewBitmap for exact integer sizes; other
        // tags use ImageUtils.zoomBitmap with float sizes.
        moveTag = tag;
        Size size = getWidgetSize(tag, type);
        Bitmap newBitmap2 = null;
        float scaleWidth = decalWidth / watchWidth;
        float scaleHeight = decalHeight / watchHeight;
        if (tag.equals("date") || tag.equals("time")) {
            newBitmap2 = getNewBitmap(bitmap, (int) (scaleWidth * size.getWidth()), (int) (scaleHeight * size.getHeight()));
        } else {
            newBitmap2 = ImageUtils.zoomBitmap(bitmap, scaleWidth * size.getWidth(), scaleHeight * size.getHeight());
        }
        // A new widget is centred: translate by half the free space, then a unit postScale about
        // the view centre, which leaves the matrix as it is; its stored position is the view
        // centre.
        if (!mDecalImageGroupMap.containsKey(tag)) {
            //没有图片-新
            ImageGroup imageGroup = new ImageGroup();
            imageGroup.bitmap = newBitmap2;

            //让图片居中
            int left = (getWidth() - imageGroup.bitmap.getWidth()) / 2;
            int top = (getHeight() - imageGroup.bitmap.getHeight()) / 2;
            imageGroup.matrix.postTranslate(left, top);
            imageGroup.matrix.postScale(1f, 1f, getWidth() / 2f, getHeight() / 2f);
            imageGroup.id = type;
            if (tag.equals("weather") && tag.equals("battery")) {
                imageGroup.color = Color.WHITE;
            } else {
                // The stored colour starts as white; getData only re-tints colours other than
                // Color.WHITE, and this value is what setDecalColor later replaces.
                imageGroup.color = Color.parseColor("#FFFFFF");
            }
            imageGroup.position.set(getWidth() / 2, getHeight() / 2);
            mDecalImageGroupMap.put(tag, imageGroup);
        } else {
            // An existing widget keeps its place: the new bitmap is shifted to share the old one's
            // centre, then pushed back when it would cross an edge (or the circle on round
            // screens), and position is updated to match.
            ImageGroup imageGroup = mDecalImageGroupMap.get(tag);
            float[] points = getBitmapPoint(imageGroup);
            int p0x = (int) points[0];
            int p1x = (int) points[2];
            int p0y = (int) points[1];
            int p3y = (int) points[5];

            imageGroup.id = type;

            //居中处理
            int transY = (imageGroup.bitmap.getHeight() - newBitmap2.getHeight()) / 2;
            int transX = (imageGroup.bitmap.getWidth() - newBitmap2.getWidth()) / 2;

            // Round screens take a check point on the far side of the new bitmap from the centre;
            // if it falls outside the circle, the shift and position are recomputed from which
            // side of the centre p0 lies on.
            if (DeviceWatchfaceUtil.getHA02()) {
                float decalHalfWidth = decalWidth / 2; // 圆圈内最大半径
                float centerX = decalWidth / 2;
                float centerY = decalHeight / 2;
                float newWidgetCenterX = newBitmap2.getWidth() / 2F;
                float newWidgetCenterY = newBitmap2.getHeight() / 2F;
                // 取新控件离圆心最远的一侧作为检测点
                int checkX;
                if (p0x + newWidgetCenterX > decalHalfWidth) {
                    checkX = p0x + newBitmap2.getWidth();
                } else if (p0x + newWidgetCenterX < decalHalfWidth) {
                    checkX = p0x + transX;
                } else {
                    checkX = transX;
                }
                int checkY;
                if (p0y + newWidgetCenterY > decalHalfWidth) {
                    checkY = p0y + newBitmap2.getHeight();
                } else if (p0y + newWidgetCenterY < decalHalfWidth) {
                    checkY = p0y + transY;
                } else {
                    checkY = transY;
                }

                // 计算点到圆心的距离
                double distance = Math.sqrt(Math.pow(Math.abs(centerX - checkX), 2) + Math.pow(Math.abs(centerY - checkY), 2));

                // Inside the circle, the centring shifts from above are used unchanged.
                if (!(distance < decalHalfWidth)) {
                    // 超出圆圈时按控件所在位置调整
                    int newTransY;
                    if (decalHalfWidth < p0y) {
                        newTransY = (int) -newWidgetCenterY;
                        imageGroup.position.y = p0y;
                        if (newBitmap2.getWidth() < decalWidth - p1x) {
                            imageGroup.position.x = (int) (p0x + newWidgetCenterX);
                        }
                    } else if (decalHalfWidth > p0y) {
                        imageGroup.position.y = p0y + (int) newWidgetCenterY + transY;
                        if (newBitmap2.getWidth() < decalWidth - p1x) {
                            imageGroup.position.x = (int) (p0x + newWidgetCenterX);
                        }
                        newTransY = transY;
                    } else {
                        newTransY = 0;
                    }
                    if (decalHalfWidth < p0x) {
                        transX = transX * 2;
                        imageGroup.position.x = (int) (p0x + transX + newWidgetCenterX);
                        transY = newTransY;
                    } else if (p0x + newWidgetCenterX > decalHalfWidth) {
                        if (p0y < decalHalfWidth) {
                            imageGroup.position.y = (int) (p0y + newWidgetCenterY + transY) + newBitmap2.getHeight();
                            transY = newBitmap2.getHeight();
                        } else {
                            imageGroup.position.y = (int) (p0y - newWidgetCenterY - transY);
                            transY = -newBitmap2.getHeight() - transY;
                        }
                    } else {
                        transY = newTransY;
                        transX = 0;
                    }
                }
            } else {
                // Rectangular screens clamp each axis on its own: a left or top edge closer than
                // half the new size keeps the edge in place with no shift; an edge past the right
                // or bottom side pulls the bitmap back by half its size; otherwise the centring
                // shift applies.
                int widgetCenterX = newBitmap2.getWidth() / 2;
                int widgetCenterY = newBitmap2.getHeight() / 2;
                if (widgetCenterX > p0x) {
                    imageGroup.position.x = p0x + widgetCenterX;
                    transX = 0;
                } else if (p1x - transX > decalWidth) {//右侧出框
                    imageGroup.position.x = p0x + transX;
                    transX = -(widgetCenterX-transX);
                } else {
                    imageGroup.position.x = p0x + transX + widgetCenterX;
                }
                if (widgetCenterY > p0y) {
                    imageGroup.position.y = p0y + widgetCenterY;
                    transY = 0;
                } else if (p3y - transY > decalHeight) { //底部出框
                    imageGroup.position.y = p0y;
                    transY = -widgetCenterY;
                } else {
                    imageGroup.position.y = p0y + transY + widgetCenterY;
                }
            }

            // One post-translate applies the final shift, so earlier moves already in the matrix
            // are kept.
            imageGroup.matrix.postTranslate(transX, transY);

            // Weather and battery images keep their own colours; all other widgets get the stored
            // colour re-applied because the freshly scaled resource image is untinted.
            if(tag.equals("weather") || tag.equals("battery")){
                imageGroup.bitmap = newBitmap2;
            }else {
                imageGroup.bitmap = makeTintBitmap(newBitmap2, imageGroup.color);
            }
        }
        moveTag = tag;
        invalidate();
    }

    public void addDecalHour(String tag, Bitmap bitmap){
        // Adds a hand once per tag, shrunk by 30 px in each dimension and centred in the view with
        // style 0; later calls only select it and redraw. addDecalMinute and addDecalSecond work
        // the same way.
        moveTag = tag;
        if (mDecalImageGroupMap.get(tag) == null) {
            ImageGroup imageGroup = new ImageGroup();
            imageGroup.id = 0;
            imageGroup.bitmap = ImageUtils.zoomBitmap(bitmap, bitmap.getWidth() - 30, bitmap.getHeight() - 30);
            if (imageGroup.matrix == null) imageGroup.matrix = new Matrix();
            float left = (getWidth() - imageGroup.bitmap.getWidth()) / 2f;
            float top = (getHeight() - imageGroup.bitmap.getHeight()) / 2f;
            imageGroup.matrix.postTranslate(left, top);
            imageGroup.matrix.postScale(1f, 1f, getWidth() / 2f, getHeight() / 2f);
            imageGroup.color = Color.WHITE;
            mDecalImageGroupMap.put(tag, imageGroup);
        }
        invalidate();
    }

    public void addDecalMinute(String tag, Bitmap bitmap){
        moveTag = tag;
        if (mDecalImageGroupMap.get(tag) == null) {
            ImageGroup imageGroup = new ImageGroup();
            imageGroup.id = 0;
            imageGroup.bitmap = ImageUtils.zoomBitmap(bitmap, bitmap.getWidth() - 30, bitmap.getHeight() - 30);
            if (imageGroup.matrix == null) imageGroup.matrix = new Matrix();
            float left = (getWidth() - imageGroup.bitmap.getWidth()) / 2f;
            float top = (getHeight() - imageGroup.bitmap.getHeight()) / 2f;
            imageGroup.matrix.postTranslate(left, top);
            imageGroup.matrix.postScale(1f, 1f, getWidth() / 2f, getHeight() / 2f);
            imageGroup.color = Color.WHITE;
            mDecalImageGroupMap.put(tag, imageGroup);
        }
        invalidate();
    }

    public void addDecalSecond(String tag, Bitmap bitmap){
        moveTag = tag;
        if (mDecalImageGroupMap.get(tag) == null) {
            ImageGroup imageGroup = new ImageGroup();
            imageGroup.id = 0;
            imageGroup.bitmap = ImageUtils.zoomBitmap(bitmap, bitmap.getWidth() - 30, bitmap.getHeight() - 30);
            if (imageGroup.matrix == null) imageGroup.matrix = new Matrix();
            float left = (getWidth() - imageGroup.bitmap.getWidth()) / 2f;
            float top = (getHeight() - imageGroup.bitmap.getHeight()) / 2f;
            imageGroup.matrix.postTranslate(left, top);
            imageGroup.matrix.postScale(1f, 1f, getWidth() / 2f, getHeight() / 2f);
            imageGroup.color = Color.WHITE;
            mDecalImageGroupMap.put(tag, imageGroup);
        }
        invalidate();
    }

    /**
     * 按比例缩放图片
     *
     * @param bm        原图
     * @param newWidth  新的宽
     * @param newHeight 新的高
     * @return 新的bitmap
     */
    public Bitmap getNewBitmap(Bitmap bm, int newWidth, int newHeight) {
        // 获得图片的宽高
        int width = bm.getWidth();
        // Scales to an exact pixel size with a filtered matrix via Bitmap.createBitmap. Example: a
        // 200x50 source with target 120x28 gets factors 0.6 and 0.56.
        int height = bm.getHeight();
        // 计算缩放比例
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;
        // 取得想要缩放的matrix参数
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        // 得到新的图片
        Bitmap newBitmap = Bitmap.createBitmap(bm, 0, 0, width, height, matrix, true);
        return newBitmap;
    }

    public boolean delete() {
        try {
            // Removes the newest hand or wallpaper entry, scanning from the end and stopping at
            // the first match. If it is the wallpaper, the background becomes a black watch-sized
            // bitmap also shared as WatchfaceEditActivity.BgDrawable. Then it reports the newest
            // remaining hand or wallpaper with id -1 and returns true, otherwise reports an empty
            // tag and returns false; any exception is logged and gives false.
            String key = "";
            List<Map.Entry<String, ImageGroup>> list = new ArrayList<>(mDecalImageGroupMap.entrySet());
            for (ListIterator<Map.Entry<String, ImageGroup>> iterator = list.listIterator(mDecalImageGroupMap.size()); iterator.hasPrevious(); ) {
                Map.Entry<String, ImageGroup> element = iterator.previous();
                if (element.getKey().equals("clockSecond") || element.getKey().equals("clockMinute") || element.getKey().equals("clockHour") || element.getKey().equals("wallpaper")) {
                    key = element.getKey();
                    if (element.getKey().equals("wallpaper")) {
                        key = element.getKey();
                        //获取一个Bitmap
                        Bitmap bitmap = Bitmap.createBitmap(watchWidth, watchHeight, Bitmap.Config.ARGB_8888);
                        //构造一个画布
                        Canvas canvas = new Canvas(bitmap);
                        //绘制颜色黑色
                        canvas.drawColor(Color.BLACK);
                        //保存
                        canvas.save();
                        setBackground(ImageUtils.bitmapToDrawable(bitmap));
                        WatchfaceEditActivity.BgDrawable = bitmap;
                    }
                    break;
                }
            }
            // When no entry matched, key is still empty and this removal changes nothing.
            mDecalImageGroupMap.remove(key);
            invalidate();
            List<Map.Entry<String, ImageGroup>> entries = new ArrayList<>(mDecalImageGroupMap.entrySet());
            for (ListIterator<Map.Entry<String, ImageGroup>> iterator = entries.listIterator(mDecalImageGroupMap.size()); iterator.hasPrevious(); ) {
                Map.Entry<String, ImageGroup> element = iterator.previous();
                if (element.getKey().equals("clockSecond") || element.getKey().equals("clockMinute") || element.getKey().equals("clockHour") || element.getKey().equals("wallpaper")) {
                    onClickListener.onSelectItem(element.getKey(), -1, mDecalImageGroupMap);//-1-删除
                    return true;
                }
            }
            onClickListener.onSelectItem("", -1, mDecalImageGroupMap);//-1-删除
            return false;
        } catch (Exception e) {
            DeviceLogger.error("\u3010customize\u3011 watchfaceEdit delete", e);
        }
        return false;
    }

    public void setWatchfaceBackground(String tag, Bitmap bitmap) {//背景
        // Sets the view background and registers a fresh ImageGroup under the tag so decalCheck
        // can fall back to selecting it; the background itself is drawn by the view, not through
        // this entry.
        Drawable drawable = ImageUtils.bitmapToDrawable(bitmap);
        setBackground(drawable);
        ImageGroup imageGroup = new ImageGroup();
        mDecalImageGroupMap.put(tag, imageGroup);
        invalidate();
    }

    public void setDown() {
        try {
            // Nudges the selection 1 px down per call, moving matrix and stored position together.
            // An unknown tag returns at once, and entries without a bitmap such as the wallpaper
            // are ignored.
            if (mDecalImageGroupMap.get(moveTag) == null) {
                return;
            }
            if (!moveTag.isEmpty()) {
                if (mDecalImageGroupMap.get(moveTag).bitmap != null) {
                    ImageGroup imageGroup = mDecalImageGroupMap.get(moveTag);
                    float[] points = getBitmapPoint(imageGroup);
                    int p0x = (int) points[0];
                    int p1x = (int) points[2];
                    int p3y = (int) points[5];
                    // Round screens test a point 10 px beyond the widget on the side away from the
                    // centre (p1x + 10 or p0x - 10) at the index-5 y coordinate; the step is taken
                    // only when that point is inside the circle and y is still above decalHeight.
                    if (DeviceWatchfaceUtil.getHA02()) {
                        float centerCircleRadius = decalWidth / 2;
                        float centerCircleX = decalWidth / 2;
                        float centerCircleY = decalHeight / 2;
                        float newWidgetCenterX = imageGroup.bitmap.getWidth() / 2F;
                        if(p0x + newWidgetCenterX > centerCircleRadius){
                            p0x = p1x+10;
                        }else if(p0x + newWidgetCenterX < centerCircleRadius){
                            p0x = p0x-10;
                        }

                        // 检测点仍在圆形表盘内时才移动
                        double distance = Math.sqrt(Math.pow(Math.abs(centerCircleX - p0x), 2) + Math.pow(Math.abs(centerCircleY - p3y), 2));
                        if(distance < centerCircleRadius){
                            if(p3y < decalHeight) {
                                imageGroup.matrix.postTranslate(0, 1);
                                imageGroup.position.y = imageGroup.position.y + 1;
                                invalidate();
                            }
                        }
                    } else {
                        // Rectangular screens stop once the index-5 y coordinate reaches the view
                        // height.
                        if (p3y < decalHeight) {
                            imageGroup.matrix.postTranslate(0, 1);
                            imageGroup.position.y = imageGroup.position.y + 1;
                            invalidate();
                        }
                    }
                }
            }
        } catch (Exception e) {
            DeviceLogger.error("\u3010customize\u3011 watchfaceEdit setDown", e);
        }
    }

    public void setUp() {
        // Nudges the selection 1 px up; the same rules as setDown apply, with the top y (index 1)
        // used and the step allowed only while it is above 0.
        try {
            if (mDecalImageGroupMap.get(moveTag) == null) {
                return;
            }
            if (!moveTag.isEmpty()) {
                if (mDecalImageGroupMap.get(moveTag).bitmap != null) {
                    ImageGroup imageGroup = mDecalImageGroupMap.get(moveTag);
                    float[] points = getBitmapPoint(imageGroup);
                    int p0x = (int) points[0];
                    int p1x = (int) points[2];
                    int p0y = (int) points[1];
                    if (DeviceWatchfaceUtil.getHA02()) {
                        float centerCircleRadius = decalWidth / 2;
                        float centerCircleX = decalWidth / 2;
                        float centerCircleY = decalHeight / 2;
                        float newWidgetCenterX = imageGroup.bitmap.getWidth() / 2F;
                        if(p0x + newWidgetCenterX > centerCircleRadius){
                            p0x = p1x+10;
                        }else if(p0x + newWidgetCenterX < centerCircleRadius){
                            p0x = p0x-10;
                        }
                        // 检测点仍在圆形表盘内时才移动
                        double distance = Math.sqrt(Math.pow(Math.abs(centerCircleX - p0x), 2) + Math.pow(Math.abs(centerCircleY - p0y), 2));
                        if(distance < centerCircleRadius){
                            if(p0y > 0) {
                                imageGroup.matrix.postTranslate(0, -1);
                                imageGroup.position.y = imageGroup.position.y - 1;
                                invalidate();
                            }
                        }
                    } else {
                        if (p0y > 0) {
                            imageGroup.matrix.postTranslate(0, -1);
                            imageGroup.position.y = imageGroup.position.y - 1;
                            invalidate();
                        }
                    }
                }
            }
        } catch (Exception e) {
            DeviceLogger.error("\u3010customize\u3011 watchfaceEdit setUp", e);
        }
    }

    public void setLeft() {
        // Nudges the selection 1 px left; on round screens the check point is moved 10 px beyond
        // the top or bottom edge, whichever is farther from the centre, at the left x, and the
        // step is allowed only while that x is above 0.
        try {
            if (mDecalImageGroupMap.get(moveTag) == null) {
                return;
            }
            if (!moveTag.isEmpty()) {
                if (mDecalImageGroupMap.get(moveTag).bitmap != null) {
                    ImageGroup imageGroup = mDecalImageGroupMap.get(moveTag);
                    float[] points = getBitmapPoint(imageGroup);
                    int p0x = (int) points[0];
                    int p0y = (int) points[1];
                    int p3y = (int) points[5];
                    if (DeviceWatchfaceUtil.getHA02()) {
                        float centerCircleRadius = decalWidth / 2;
                        float centerCircleX = decalWidth / 2;
                        float centerCircleY = decalHeight / 2;
                        float newWidgetCenterY = imageGroup.bitmap.getHeight() / 2F;
                        if(p0y + newWidgetCenterY > centerCircleRadius){
                            p0y = p3y+10;
                        }else if(p0y + newWidgetCenterY < centerCircleRadius){
                            p0y = p0y-10;
                        }
                        // 检测点仍在圆形表盘内时才移动
                        double distance = Math.sqrt(Math.pow(Math.abs(centerCircleX - p0x), 2) + Math.pow(Math.abs(centerCircleY - p0y), 2));
                        if(distance < centerCircleRadius){
                            if(p0x > 0) {
                                imageGroup.matrix.postTranslate(-1, 0);
                                imageGroup.position.x = imageGroup.position.x - 1;
                                invalidate();
                            }
                        }
                    } else {
                        if (p0x > 0) {
                            imageGroup.matrix.postTranslate(-1, 0);
                            imageGroup.position.x = imageGroup.position.x - 1;
                            invalidate();
                        }
                    }
                }
            }
        } catch (Exception e) {
            DeviceLogger.error("\u3010customize\u3011 watchfaceEdit setLeft", e);
        }
    }

    public void setRight() {
        // Nudges the selection 1 px right, with the same check as setLeft but using the right x
        // (index 2) and requiring it to stay below decalWidth.
        try {
            if (mDecalImageGroupMap.get(moveTag) == null) {
                return;
            }
            if (!moveTag.isEmpty()) {
                if (mDecalImageGroupMap.get(moveTag).bitmap != null) {
                    ImageGroup imageGroup = mDecalImageGroupMap.get(moveTag);
                    float[] points = getBitmapPoint(imageGroup);
                    int p1x = (int) points[2];
                    int p0y = (int) points[1];
                    int p3y = (int) points[5];
                    if (DeviceWatchfaceUtil.getHA02()) {
                        float centerCircleRadius = decalWidth / 2;
                        float centerCircleX = decalWidth / 2;
                        float centerCircleY = decalHeight / 2;
                        float newWidgetCenterY = imageGroup.bitmap.getHeight() / 2F;
                        if(p0y + newWidgetCenterY > centerCircleRadius){
                            p0y = p3y+10;
                        }else if(p0y + newWidgetCenterY < centerCircleRadius){
                            p0y = p0y-10;
                        }
                        // 检测点仍在圆形表盘内时才移动
                        double distance = Math.sqrt(Math.pow(Math.abs(centerCircleX - p1x), 2) + Math.pow(Math.abs(centerCircleY - p0y), 2));
                        if(distance < centerCircleRadius){
                            if (p1x < decalWidth) {
                                imageGroup.matrix.postTranslate(1, 0);
                                imageGroup.position.x = imageGroup.position.x + 1;
                                invalidate();
                            }
                        }
                    } else {
                        if (p1x < decalWidth) {
                            imageGroup.matrix.postTranslate(1, 0);
                            imageGroup.position.x = imageGroup.position.x + 1;
                            invalidate();
                        }
                    }
                }
            }
        } catch (Exception e) {
            DeviceLogger.error("\u3010customize\u3011 watchfaceEdit setRight", e);
        }
    }

    public void setDecalColor(String tag, int color) {
        // Re-tints the entry's current bitmap and stores the colour that saveDao persists; an
        // unknown tag does nothing. SRC_IN replaces colour entirely, so tinting an already-tinted
        // bitmap gives the same result as tinting the original.
        if (mDecalImageGroupMap.get(tag) != null) {
            Bitmap bitmap = makeTintBitmap(mDecalImageGroupMap.get(tag).bitmap, color);
            mDecalImageGroupMap.get(tag).bitmap = bitmap;
            mDecalImageGroupMap.get(tag).color = color;
            invalidate();
        }
    }

    public Bitmap makeTintBitmap(Bitmap sourceBitmap, int color) {
        // Null gives null. Otherwise draws the source through a SRC_IN colour filter into a new
        // bitmap of the same size and config: every pixel takes the given colour, scaled by that
        // pixel's alpha, so the shape survives and the colour does not.
        if (sourceBitmap == null) {
            return null;
        }
        Bitmap resultBitmap = Bitmap.createBitmap(sourceBitmap.getWidth(), sourceBitmap.getHeight(), sourceBitmap.getConfig());
        Canvas canvas = new Canvas(resultBitmap);
        Paint paint = new Paint();
        ColorFilter filter = new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN);
        paint.setColorFilter(filter);
        canvas.drawBitmap(sourceBitmap, 0, 0, paint);

        return resultBitmap;
    }

    public void saveData(Bitmap bgWallPaper, TipDialog dialog, WatchfaceEditActivity activity) {
        // Without a wallpaper a black bitmap of view size is used. An empty map shows an error tip
        // and stops before anything is rendered or stored.
        if (bgWallPaper == null) {
            bgWallPaper = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bgWallPaper);
            canvas.drawColor(Color.BLACK);
            canvas.save();
        }
        if (mDecalImageGroupMap.size() < 1) {
            dialog.resetMetadata().setIconResource(TipDialog.Companion.getICON_RESOURCE_ERROR())
                    .setMessageResource(R.string.device_ui_module_watch_face_dialog_edit_msg).show();
            DeviceLogger.info("\u3010customize\u3011 watchfaceEdit mDecalImageGroupMap.size() < 1 -" + mDecalImageGroupMap.size());
            return;
        }
        // The image sent to the device is the wallpaper alone at watch size; widgets travel
        // separately as the Widget list built by watchFaceData.
        Bitmap image = ImageUtils.zoomBitmap(bgWallPaper, watchWidth, watchHeight);
        Bitmap bitmapSave;
        Bitmap icon;
        Bitmap thumbnail;
        // Round screens: circle-masked preview, shrunk to thumbnail - 2 and then thumbnail - 58,
        // centred on the background resource; at 320 px this leaves a 262 px icon with 29 px
        // margins.
        if (DeviceWatchfaceUtil.getHA02()) {
            bitmapSave = saveCircleDecalView(bgWallPaper);//原样圆形预览图
            icon = ImageUtils.zoomBitmap(bitmapSave, thumbnailWidth - 2, thumbnailHeight - 2);//缩放圆形预览图
            // composeBitmap recycles both inputs, so only the resized copies and the decoded
            // resource go in; bitmapSave is still shown in the dialog.
            icon = ImageUtils.zoomBitmap(icon, thumbnailWidth - 58, thumbnailHeight - 58);//缩放圆形预览图

            // HA02设备使用绘制图作为缩略图
            Bitmap resource = ImageUtils.zoomBitmap(ImageUtils.drawableToBitmap(ResourceUtils.getDrawable(R.drawable.device_ui_watchface_ha_thumbnail_bg)), thumbnailWidth, thumbnailHeight);
            Bitmap newThumbnail = composeBitmap(resource, icon);
            thumbnail = newThumbnail;
        } else {
            // Rectangular screens get a rounded preview (corner radius 30, or 48 when is317()
            // holds) laid on a white rounded base of full thumbnail size, leaving a 1 px white
            // rim, then centred on the background resource.
            int radius = 30;
            if (DeviceDifferenceManager.is317()) {
                radius = 48;
            }
            bitmapSave = saveDecalView(bgWallPaper);
            icon = ImageUtils.zoomBitmap(bitmapSave, thumbnailWidth - 2, thumbnailHeight - 2);

            Bitmap newBitmap = getBitmapByColor(thumbnailWidth, thumbnailHeight);
            newBitmap = setBitmapBorder(newBitmap, radius);
            icon = setBitmapBorder(icon, radius);

            // 其他设备使用绘制图作为缩略图
            Bitmap resource = ImageUtils.zoomBitmap(ImageUtils.drawableToBitmap(ResourceUtils.getDrawable(R.drawable.device_ui_watchface_ha_thumbnail_bg)), thumbnailWidth, thumbnailHeight);
            Bitmap newThumbnail = composeBitmap(resource, composeBitmap(newBitmap, icon));
            thumbnail = newThumbnail;
        }

        // Also builds mWatchfaceBean through saveDao, which writes the decal and wallpaper files;
        // this happens before the user confirms the install.
        CustomWatchface customWatchface = watchFaceData(image, thumbnail);

        DialogSupport.customDialog(activity)
                .setViewLayoutResId(R.layout.layout_watchface_install_dialog)
                .setViewBinder((customDialog, view) -> {
                    // Picks which icon view shows the preview by screen family and hides the
                    // others; the collect control is always hidden.
                    ImageView iv_icon;
                    if (DeviceDifferenceManager.is317()) {
                        view.findViewById(R.id.dialog_watchface_install_iv_hr_icon).setVisibility(View.GONE);
                        view.findViewById(R.id.dialog_watchface_install_iv_hr_icon_bg).setVisibility(View.GONE);
                        view.findViewById(R.id.dialog_watchface_install_iv_icon_bg).setVisibility(View.GONE);
                        iv_icon = view.findViewById(R.id.dialog_watchface_install_iv_kw311_icon);
                    } else if (DeviceDifferenceManager.isRectangularScreen()) {
                        iv_icon = view.findViewById(R.id.dialog_watchface_install_iv_icon);
                        view.findViewById(R.id.dialog_watchface_install_iv_hr_icon).setVisibility(View.GONE);
                        view.findViewById(R.id.dialog_watchface_install_iv_hr_icon_bg).setVisibility(View.GONE);
                        view.findViewById(R.id.dialog_watchface_install_iv_kw311_icon_bg).setVisibility(View.GONE);
                    } else {
                        iv_icon = view.findViewById(R.id.dialog_watchface_install_iv_hr_icon);
                        view.findViewById(R.id.dialog_watchface_install_iv_icon_bg).setVisibility(View.GONE);
                        view.findViewById(R.id.dialog_watchface_install_iv_kw311_icon_bg).setVisibility(View.GONE);
                    }
                    iv_icon.setImageBitmap(bitmapSave);
                    MyProgressBar progressBar = view.findViewById(R.id.dialog_watchface_install_progress);
                    LinearLayout linearLayout = view.findViewById(R.id.dialog_watchface_install_ll);
                    view.findViewById(R.id.device_ui_module_dialog_collect).setVisibility(View.GONE);
                    view.findViewById(R.id.dialog_watchface_install_mv_cancel).setOnClickListener(v -> customDialog.dismiss());

                    // Observes install states for the lifetime of the activity: running with a
                    // value moves the progress bar, running without one shows the tip dialog, fail
                    // shows a connection-dependent message, and success closes everything.
                    proLiveData.observe(activity, state -> {
                        if (state == null) {
                            return;
                        }
                        switch (state.step) {
                            case running:
                                if (state.progress != null) {
                                    progressBar.setProgress(state.progress);
                                } else {
                                    dialog.resetMetadata().show();
                                }
                                break;
                            case fail:
                                dialog.dismiss();
                                if (DeviceConnectManager.getConnectDevice() != null) {
                                    dialog.resetMetadata().setMessageResource(GlobalTaskManager.getErrorMessage(state.error, R.string.scaffold_feedback_failed)).show();
                                } else {
                                    dialog.resetMetadata().setIconResource(TipDialog.Companion.getICON_RESOURCE_ERROR()).setMessageResource(R.string.device_ui_disconnected_dialog_message).show();
                                }
                                customDialog.dismiss();
                                // Resetting to null means an observer added later does not receive
                                // this stale failure again, since LiveData hands its last value to
                                // new observers.
                                proLiveData.setValue(null);
                                break;
                            case success:
                                dialog.dismiss();
                                customDialog.dismiss();
                                // The success state is posted only after the database insert, so
                                // onFinish sees the record saved.
                                onClickListener.onFinish();
                                proLiveData.removeObservers(activity);
                                mWatchfaceBean = null;
                                mDecalBgPath = null;
                                if (mDecalPath != null) {
                                    // Removes the previous decal image file of a face loaded
                                    // through getData; the new one was written by saveDao.
                                    new File(mDecalPath).delete();
                                }
                                if (mDecalBgPath != null) {
                                    new File(mDecalBgPath).delete();
                                }
                                break;
                        }
                    });

                    view.findViewById(R.id.dialog_watchface_install_mv_confirm).setOnClickListener(v -> {
                        // Installs only when the SDK reports an update can run now; both a false
                        // answer and an error become a fail state carrying
                        // SDKInvokeException(999).
                        DeviceSDKProxy.canOtaNow().observeOn(AndroidSchedulers.mainThread()).subscribe(it -> {
                            if (it) {
                                linearLayout.setVisibility(View.GONE);
                                progressBar.setVisibility(View.VISIBLE);
                                DeviceLogger.info("\u3010customize\u3011 watchfaceEdit install start");
                                // Progress values are multiplied by 100 before reaching the
                                // progress bar.
                                DeviceSDKProxy.setCustomWatchface(customWatchface).observeOn(AndroidSchedulers.mainThread()).subscribe(t -> proLiveData.setValue(ProcessUiState.running(t * 100)),
                                        e -> {
                                            DeviceLogger.error("\u3010customize\u3011watchfaceEdit install error", e);
                                            // Resets the bar to 0 before the fail state is handled
                                            // by the observer.
                                            proLiveData.setValue(ProcessUiState.running(0F));
                                            proLiveData.setValue(ProcessUiState.fail(e));
                                            customDialog.dismiss();
                                        }, () -> {
                                            DeviceLogger.info("\u3010customize\u3011watchfaceEdit install success");
                                            // After the SDK completes, the record is inserted on
                                            // the io scheduler; its returned id becomes saveId and
                                            // the success state is posted on the main thread.
                                            DatabaseManager.database().watchfaceLocal().insert(mWatchfaceBean).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                                                    .subscribe(newId -> {
                                                        saveId = newId;
                                                        proLiveData.setValue(ProcessUiState.success());
                                                        EventBus.getDefault().post("UPDATE_WATCH_FACE_DATA");
                                                        DeviceLogger.info("\u3010customize\u3011watchfaceEdit install success dao update success");
                                                        customDialog.dismiss();
                                                    }, throwable -> {
                                                        proLiveData.setValue(ProcessUiState.fail(throwable));
                                                        DeviceLogger.error("\u3010customize\u3011watchfaceEdit install success dao update error", throwable);
                                                        customDialog.dismiss();
                                                    });

                                            // In parallel, a collect entry keyed by
                                            // WatchfaceRes.ON_MY_WATCH_FACE_LOG stores the decal
                                            // path (the part before the marker), the user and the
                                            // bound device; its failure is only logged.
                                            WatchfaceCollects watchfaceCollects = new WatchfaceCollects();
                                            watchfaceCollects.setId(WatchfaceRes.ON_MY_WATCH_FACE_LOG);
                                            watchfaceCollects.setThumbnail(mWatchfaceBean.getDecal().split(WatchfaceRes.ON_MY_WATCH_FACE)[0]);
                                            watchfaceCollects.setUserId(SecurityContextHolder.getUser().userInfoId);
                                            watchfaceCollects.setDeviceType(DeviceBindManager.getBindDevice().deviceId);
                                            DatabaseManager.database().watchfaceLocal().insertCollects(watchfaceCollects).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                                                    .subscribe(() -> {
                                                        DeviceLogger.info("\u3010customize\u3011 watchfaceEdit dao log success");
                                                    }, throwable -> DeviceLogger.error("\u3010customize\u3011 watchfaceEdit dao log ", throwable));
                                        });
                            } else {
                                DeviceLogger.info("\u662f\u5426\u5904\u4e8eOTA\u72b6\u6001==canOtaNow===false");
                                customDialog.dismiss();
                                proLiveData.setValue(ProcessUiState.fail(new SDKInvokeException(999)));
                            }
                        }, throwable -> {
                            DeviceLogger.info("\u662f\u5426\u5904\u4e8eOTA\u72b6\u6001==canOtaNow===error");
                            customDialog.dismiss();
                            proLiveData.setValue(ProcessUiState.fail(new SDKInvokeException(999)));
                        });
                    });
                    // Returns Unit because the binder is a Kotlin function type called from Java.
                    return Unit.INSTANCE;
                })
                .setCancelable(false)
                .show();
    }

    /**
     * Builds an opaque white bitmap of the given size by filling an ARGB array and copying it in
     * with setPixels.
     */
    @NonNull
    private Bitmap getBitmapByColor(int thumbnailWidth, int thumbnailHeight) {
        Bitmap newBitmap = Bitmap.createBitmap(thumbnailWidth, thumbnailHeight,
                Bitmap.Config.ARGB_8888);
        int[] argb = new int[thumbnailWidth * thumbnailHeight];
        for (int i = 0; i < thumbnailHeight; i++) {
            for (int j = 0; j < thumbnailWidth; j++) {
                argb[i * thumbnailWidth + j] = 0xFFFFFFFF;
            }
        }
        newBitmap.setPixels(argb, 0, thumbnailWidth, 0, 0, thumbnailWidth, thumbnailHeight);
        return newBitmap;
    }

    /**
     * Rounds the corners: a filled round rect is drawn first, then the source is drawn with SRC_IN
     * scaled into the same rect, so only pixels inside the rounded shape remain. The source is not
     * modified.
     */
    private Bitmap setBitmapBorder(Bitmap source, float radius) {
        int width = source.getWidth();
        int height = source.getHeight();

        Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

        Paint paint = new Paint();
        paint.setAntiAlias(true);
        Rect rect = new Rect(0, 0, width, height);
        RectF rectF = new RectF(rect);

        canvas.drawRoundRect(rectF, radius, radius, paint);

        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(source, null, rect, paint);

        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        canvas.save();
        canvas.restore();

        return output;
    }

    /**
     * Draws the small bitmap centred on a copy of the background; >> 1 halves the size difference.
     * Both inputs are recycled, so callers must not use them afterwards.
     */
    private Bitmap composeBitmap(Bitmap bgBitmap, Bitmap smallBitmap) {
        int bgWidth = bgBitmap.getWidth();
        int bgHeight = bgBitmap.getHeight();

        Bitmap image = Bitmap.createBitmap(bgWidth, bgHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(image);
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));

        canvas.drawBitmap(bgBitmap, 0, 0, null);
        canvas.drawBitmap(smallBitmap, (bgWidth - smallBitmap.getWidth()) >> 1, (bgHeight - smallBitmap.getHeight()) >> 1, null);

        canvas.save();
        canvas.restore();
        bgBitmap.recycle();
        smallBitmap.recycle();
        return image;
    }

    /**
     * Packs the device payload: id 100, wallpaper image and thumbnail with their sizes, and one
     * Widget per stored entry. Non-hand widgets come first, hands last. Positions go from view to
     * watch pixels, are clamped at 0, shifted by offsetX/offsetY and clamped again.
     */
    @NonNull
    private CustomWatchface watchFaceData(Bitmap image, Bitmap icon) {
        CustomWatchface customWatchface = new CustomWatchface();
        List<Widget> list = new ArrayList<>();
        mWatchfaceBean = saveDao(new Watchface(), image);

        customWatchface.setId(100L);
        customWatchface.setImage(image);
        customWatchface.setThumbnail(icon);
        customWatchface.setSize(new Size(image.getWidth(), image.getHeight()));
        customWatchface.setThumbnailSize(new Size(icon.getWidth(), icon.getHeight()));

        for (int i = 0; i < mWatchfaceBean.getWeight().size(); i++) {
            Widget widget = new Widget();
            Watchface.ImageGroup imageGroup = mWatchfaceBean.getWeight().get(i);
            if (imageGroup.getName().equals("clockHour") || imageGroup.getName().equals("clockMinute") || imageGroup.getName().equals("clockSecond")) {
            } else {
                widget.setType(getWidgetType(imageGroup.getName()));
                float scaleWidth = ((float) watchWidth) / ((float) decalWidth);
                float scaleHeith = ((float) watchHeight) / ((float) decalHeight);
                Point point = new Point();

                Size size = getWidgetSize(imageGroup.getName(), imageGroup.getId());
                widget.setSize(size);
                int x = (int) (scaleWidth * imageGroup.getX());
                // Example: view 300x366, watch 368x448, stored centre (100,100) gives (122,122);
                // time style 0 then shifts by -68 and -17, giving (54,105).
                int y = (int) (scaleHeith * imageGroup.getY());
                if (x < 1) {
                    x = 0;
                }
                if (y < 1) {
                    y = 0;
                }

                int offsetX = offsetX(x, imageGroup.getName(), imageGroup.getId());
                int offsetY = offsetY(y, imageGroup.getName(), imageGroup.getId());

                x += offsetX;
                y += offsetY;
                if (x < 1) {
                    x = 0;
                }
                if (y < 1) {
                    y = 0;
                }

                point.x = x;
                point.y = y;
                widget.setPosition(point);

                int temp = imageGroup.getColor();
                // Rotates the ARGB int into RGBA by moving alpha to the low byte; e.g. 0xFF336699
                // becomes 0x336699FF.
                widget.setColor((temp << 8) | (temp >>> 24));

                widget.setStyle(imageGroup.getId());
                list.add(widget);
            }
        }

        // Hands are sent at the watch centre with full watch size, whatever their stored position.
        for (int i = 0; i < mWatchfaceBean.getWeight().size(); i++) {
            Watchface.ImageGroup imageGroup = mWatchfaceBean.getWeight().get(i);
            if (imageGroup.getName().equals("clockHour") || imageGroup.getName().equals("clockMinute") || imageGroup.getName().equals("clockSecond")) {
                Widget widget = new Widget();
                widget.setType(getWidgetType(imageGroup.getName()));
                Size size = getWidgetSize(imageGroup.getName(), imageGroup.getId());
                widget.setSize(size);
                Point point = new Point();
                point.x = watchWidth / 2;
                point.y = watchHeight / 2;
                widget.setPosition(point);

                int temp = imageGroup.getColor();
                widget.setColor((temp << 8) | (temp >>> 24));

                widget.setStyle(imageGroup.getId());
                list.add(widget);
            }
        }

        customWatchface.setWidgetList(list);
        return customWatchface;
    }

    /**
     * Maps stored tags to SDK widget types; any other tag becomes WidgetType.Unknown.
     */
    public WidgetType getWidgetType(String name) {
        WidgetType type;
        switch (name) {
            case "date":
                type = WidgetType.Date;
                break;
            case "time":
                type = WidgetType.Time;
                break;
            case "weather":
                type = WidgetType.Weather;
                break;
            case "battery":
                type = WidgetType.Battery;
                break;
            case "heartRate":
                type = WidgetType.Heartrate;
                break;

            case "exerciseCalories":
                type = WidgetType.Calorie;
                break;
            case "exerciseStep":
                type = WidgetType.Step;
                break;
            case "exerciseDistance":
                type = WidgetType.Distance;
                break;
            case "exerciseTime":
                type = WidgetType.Duration;
                break;

            case "clockHour":
                type = WidgetType.HourHand;
                break;
            case "clockMinute":
                type = WidgetType.MinuteHand;
                break;
            case "clockSecond":
                type = WidgetType.SecondHand;
                break;
            case "wallpaper":
                type = WidgetType.Dial;
                break;
            default:
                type = WidgetType.Unknown;
                break;
        }
        return type;
    }

    /**
     * Widget sizes in watch pixels by tag and style id. Unknown tags or styles give 0x0 (date
     * resets height too), which would scale a new widget to nothing in addDecal. Hands and
     * wallpaper take the full watch size.
     */
    public Size getWidgetSize(String name, int id) {
        int width = 0;
        int height = 0;
        switch (name) {
            case "weather":
                if (id == 0 || id == 1) {
                    width = 89;
                    height = 91;
                } else if (id == 2 || id == 3) {
                    width = 145;
                    height = 56;
                }
                break;
            case "battery":
                if (id == 0) {
                    width = 12;
                    height = 29;
                } else if (id == 1) {
                    width = 29;
                    height = 14;
                } else if (id == 2) {
                    width = 59;
                    height = 33;
                } else if (id == 3) {
                    width = 33;
                    height = 59;
                }
                break;
            case "exerciseStep":
            case "exerciseCalories":
            case "exerciseDistance":
            case "exerciseTime":
            case "heartRate":
                if (id == 0 || id == 1) {
                    width = 50;
                    height = 66;
                } else if (id == 2 || id == 3) {
                    width = 86;
                    height = 36;
                }
                break;
            case "date":
                height = 32;
                if (id == 0) {
                    width = 168;
                } else if (id == 1) {
                    width = 100;
                } else if (id == 2) {
                    width = 236;
                } else if (id == 3) {
                    width = 151;
                } else {
                    height = 0;
                }
                break;
            case "time":
                if (id == 0) {
                    width = 148;
                    height = 35;
                } else if (id == 1) {
                    width = 173;
                    height = 43;
                } else if (id == 2) {
                    width = 203;
                    height = 45;
                } else if (id == 3) {
                    width = 248;
                    height = 75;
                }
                break;
            case "clockHour":
            case "clockMinute":
            case "clockSecond":
                width = watchWidth;
                height = watchHeight;
                break;
            case "wallpaper":
                width = watchWidth;
                height = watchHeight;
                break;
        }
        return new Size(width, height);
    }


    /**
     * 控件X轴偏移
     *
     * @param x
     * @param name 控件名称
     * @param id
     * @return
     */
    private int offsetX(int x, String name, int id) {
        // Turns a widget's watch-pixel centre x into the x the device expects: usually a fixed
        // shift left by about half the width, with edge cases that keep it on screen. Example:
        // exerciseStep style 0 at x=20 gives +16; at 350 on a 368 screen gives 368 - 427 = -59; at
        // 200 gives -18. Tags not listed return 0.
        switch (name) {
            case "exerciseCalories":
            case "exerciseStep":
                if (id == 0 || id == 1) {
                    if (x <= 36) {
                        return 36 - x;
                    } else if (x + 36 >= watchWidth) {
                        return watchWidth - (x + 36 + 5 + 36);
                    } else {
                        return -18;
                    }
                } else if (id == 2) {
                    if (x <= 90) {
                        return 90 - x;
                    } else if (x + 41 >= watchWidth) {
                        return watchWidth - (x + 36 + 5 + 36);
                    } else {
                        return 0;
                    }
                } else if (id == 3) {
                    if (x <= 41) {
                        return 5 - x;
                    } else if (x + 90 >= watchWidth) {
                        return watchWidth - (x + 36 + 5 + 90);
                    } else {
                        return -36;
                    }
                }
                break;
            case "exerciseDistance":
            case "exerciseTime":
            case "heartRate":
                if (id == 0 || id == 1) {
                    if (x <= 36) {
                        return 36 - x;
                    } else if (x + 36 >= watchWidth) {
                        return watchWidth - (x + 36 + 5 + 36);
                    } else {
                        return -18;
                    }
                } else if (id == 2) {
                    if (x <= 72) {
                        return 72 - x;
                    } else if (x + 41 >= watchWidth) {
                        return watchWidth - (x + 36 + 5 + 36);
                    } else {
                        return 0;
                    }
                } else if (id == 3) {
                    if (x <= 41) {
                        return 5 - x;
                    } else if (x + 72 >= watchWidth) {
                        return watchWidth - (x + 36 + 5 + 72);
                    } else {
                        return -36;
                    }
                }
                break;
            case "battery":
                if (id == 0) {
                    return offsetX(x, 7, 3);
                } else if (id == 1) {
                    return offsetX(x, 15, 5);
                } else if (id == 2) {
                    return offsetX(x, 30, 5);
                } else if (id == 3) {
                    return offsetX(x, 16, 5);
                }
                break;
            case "date":
                if (id == 0) {
                    return offsetX(x, 84, 2);
                } else if (id == 1) {
                    return offsetX(x, 50, 2);
                } else if (id == 2) {
                    return offsetX(x, 118, 2);
                } else if (id == 3) {
                    return offsetX(x, 81, 16);
                }
                break;
            case "time":
                if (id == 0) {
                    return offsetX(x, 68, 2);
                } else if (id == 1) {
                    return offsetX(x, 78, 2);
                } else if (id == 2) {
                    return offsetX(x, 96, 2);
                } else if (id == 3) {
                    // On round screens the large time style uses a different shift on each side of
                    // the centre: 124 right of it, 100 left, 110 at the exact centre.
                    if (DeviceWatchfaceUtil.getHA02()){
                        if (x > watchWidth / 2) {
                            return offsetX(x, 124, 2);
                        } else if (x < watchWidth / 2) {
                            return offsetX(x, 100, 2);
                        }else{
                            return offsetX(x, 110, 2);
                        }
                    }else{
                        return offsetX(x, 110, 2);
                    }
                }
                break;
            case "weather":
                if (id == 0 || id == 1) {
                    return offsetX(x, 28, 5);
                } else if (id == 2) {
                    // Example: weather style 2 at x=40 gives 58 - 40 = 18, moving it to 58;
                    // mid-screen positions stay unchanged.
                    if (x <= 56) {
                        return 58 - x;
                    } else if (x + 56 >= watchWidth) {
                        return watchWidth - (x + 58);
                    } else {
                        return 0;
                    }
                } else if (id == 3) {
                    return offsetX(x, 56, 9);
                }
                break;
        }
        return 0;
    }

    /**
     * 控件Y轴偏移
     *
     * @param y
     * @param name 控件名称
     * @param id
     * @return
     */
    private int offsetY(int y, String name, int id) {
        // Same idea for y. Example for date: y=200 gives -16; y=440 on a 448 screen hits the edge
        // case and gives 448 - (440 + 4 + 16) = -12. time falls back to date's values for unknown
        // styles; unlisted tags return 0.
        switch (name) {
            case "exerciseCalories":
            case "exerciseDistance":
            case "exerciseStep":
            case "exerciseTime":
            case "heartRate":
                if (id == 0) {
                    if (y <= 36) {
                        return 41 - y;
                    } else if (y + 36 >= watchHeight) {
                        return watchHeight - (y + 41);
                    } else {
                        return 0;
                    }
                } else if (id == 1) {
                    return offsetY(y, 33, 5);
                } else if (id == 2 || id == 3) {
                    return offsetY(y, 18, 5);
                }
                break;
            case "battery":
                if (id == 0) {
                    return offsetY(y, 15, 5);
                } else if (id == 1) {
                    return offsetY(y, 7, 3);
                } else if (id == 2) {
                    return offsetY(y, 16, 5);
                } else if (id == 3) {
                    return offsetY(y, 29, 5);
                }
                break;
            case "date":
                return offsetY(y, 16, 4);
            case "time":
                if (id == 0) {
                    return offsetY(y, 17, 3);
                } else if (id == 1) {
                    return offsetY(y, 21, 3);
                } else if (id == 2) {
                    return offsetY(y, 22, 3);
                } else if (id == 3) {
                    return offsetY(y, 37, 3);
                } else {
                    return offsetY(y, 16, 4);
                }
            case "weather":
                if (id == 0) {
                    if (y <= 56) {
                        return 60 - y;
                    } else if (y + 56 >= watchHeight) {
                        return watchHeight - (y + 60);
                    } else {
                        return 0;
                    }
                } else if (id == 1) {
                    return offsetY(y, 44, 5);
                } else if (id == 2 || id == 3) {
                    return offsetY(y, 28, 5);
                }
                break;
        }
        return 0;
    }

    /**
     * Returns -offsetX unless x + offsetX reaches the screen width; then the result makes x +
     * offsetX land padding px inside the edge. Example: x=350, offset 68, padding 2, width 368
     * gives -52, so x becomes 298 and 298 + 68 = 366.
     */
    private int offsetX(int x, int offsetX, int padding) {
        if (x + offsetX >= watchWidth) {
            return watchWidth - (x + padding + offsetX);
        } else {
            return -offsetX;
        }
    }

    /**
     * Vertical twin of the helper above, checked against watchHeight.
     */
    private int offsetY(int y, int offsetY, int padding) {
        if (y + offsetY >= watchHeight) {
            return watchHeight - (y + padding + offsetY);
        } else {
            return -offsetY;
        }
    }

    /**
     * 保存表盘数据
     */
    private Watchface saveDao(Watchface watchface, Bitmap bgWallPaper) {
        // Wallpaper is written to a file only when a wallpaper entry exists; an IOException there
        // is printed and saving continues without a background path.
        try {
            if (bgWallPaper != null) {
                if (mDecalImageGroupMap.containsKey("wallpaper")) {
                    watchface.setBg(ImageUtils.convertToFile(bgWallPaper, getContext().getFilesDir().getAbsolutePath(), "decalBg").getAbsolutePath());
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Reusing saveId gives the record the same id as the one being edited.
        if (saveId != 0) {
            watchface.setId((int) saveId);
        }
        String decal = ImageUtils.createFile(getContext().getFilesDir(), "decal", ".jpg").getAbsolutePath();
        // The decal string is path + marker + current millis; getData and the collect log split on
        // the marker to recover the path.
        decal = saveDecalView(decal, bgWallPaper) + WatchfaceRes.ON_MY_WATCH_FACE + System.currentTimeMillis();
        watchface.setDecal(decal);

        watchface.setDeviceType(WatchfaceEditActivity.deviceId);
        watchface.setUserId(SecurityContextHolder.getUser().userInfoId);

        ArrayList<Watchface.ImageGroup> list = new ArrayList<>();
        // Only entries with a bitmap are saved, in map order, each with colour, style id, name,
        // the nine matrix values, centre position and bitmap size; the wallpaper entry is
        // represented by the background file instead.
        for (Map.Entry<String, ImageGroup> entry : mDecalImageGroupMap.entrySet()) {
            if (entry.getValue().bitmap != null) {
                Watchface.ImageGroup imageGroup = new Watchface.ImageGroup();
                imageGroup.setColor(entry.getValue().color);
                imageGroup.setId(entry.getValue().id);
                imageGroup.setName(entry.getKey());
                entry.getValue().matrix.getValues(imageGroup.getFloats());
                imageGroup.setX(entry.getValue().position.x);
                imageGroup.setY(entry.getValue().position.y);
                imageGroup.setSize(new Size(entry.getValue().bitmap.getWidth() ,entry.getValue().bitmap.getHeight()));
                list.add(imageGroup);
            }
        }
        watchface.setWeight(list);
        return watchface;
    }

    public void getData(Watchface saveDao, int width, int height) {
        // The passed size replaces decalWidth/decalHeight at once, so widgets can be scaled before
        // the first onDraw.
        decalWidth = width;
        decalHeight = height;
        try {
            saveId = saveDao.getId();
            mDecalBgPath = saveDao.getBg();
            // Keeps only the file path in front of the marker; this file is deleted after a later
            // successful install.
            mDecalPath = saveDao.getDecal().split(WatchfaceRes.ON_MY_WATCH_FACE)[0];
            if (getContext() != null) {
                // The background loads asynchronously; when ready it is set as the view
                // background, registered as the wallpaper entry and shared as
                // WatchfaceEditActivity.BgDrawable.
                Glide.with(getContext()).asBitmap().load(saveDao.getBg()).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        setWatchfaceBackground("wallpaper", resource);
                        mDecalImageGroupMap.put("wallpaper", new ImageGroup());
                        WatchfaceEditActivity.BgDrawable = resource;
                    }
                });
            }

            for (Watchface.ImageGroup item : saveDao.getWeight()) {
                Bitmap bitmap;
                switch (item.getName()) {
                    case "weather":
                        // Each widget's image is looked up by style id in the tag's resource
                        // array; an unknown tag throws, the catch below logs it, and widgets after
                        // it are not loaded.
                        bitmap = ImageUtils.drawableToBitmap(ResourceUtils.getDrawable(WatchfaceRes.weatherArr[item.getId()]));
                        break;
                    case "heartRate":
                        bitmap = ImageUtils.drawableToBitmap(ResourceUtils.getDrawable(WatchfaceRes.heartRateArr[item.getId()]));
                        break;
                    case "battery":
                        bitmap = ImageUtils.drawableToBitmap(ResourceUtils.getDrawable(WatchfaceRes.batteryArr[item.getId()]));
                        break;
                    case "exerciseStep":
                        bitmap = ImageUtils.drawableToBitmap(ResourceUtils.getDrawable(WatchfaceRes.stepArr[item.getId()]));
                        break;
                    case "exerciseCalories":
                        bitmap = ImageUtils.drawableToBitmap(ResourceUtils.getDrawable(WatchfaceRes.caloriesArr[item.getId()]));
                        break;
                    case "exerciseDistance":
                        bitmap = ImageUtils.drawableToBitmap(ResourceUtils.getDrawable(WatchfaceRes.distanceArr[item.getId()]));
                        break;
                    case "exerciseTime":
                        bitmap = ImageUtils.drawableToBitmap(ResourceUtils.getDrawable(WatchfaceRes.activeTimeArr[item.getId()]));
                        break;
                    case "clockHour":
                        bitmap = ImageUtils.drawableToBitmap(ResourceUtils.getDrawable(WatchfaceRes.hourArr[item.getId()]));
                        break;
                    case "clockMinute":
                        bitmap = ImageUtils.drawableToBitmap(ResourceUtils.getDrawable(WatchfaceRes.minuteArr[item.getId()]));
                        break;
                    case "clockSecond":
                        bitmap = ImageUtils.drawableToBitmap(ResourceUtils.getDrawable(WatchfaceRes.secondArr[item.getId()]));
                        break;
                    case "time":
                        bitmap = ImageUtils.drawableToBitmap(ResourceUtils.getDrawable(WatchfaceRes.timeArr[item.getId()]));
                        break;
                    case "date":
                        bitmap = ImageUtils.drawableToBitmap(ResourceUtils.getDrawable(WatchfaceRes.dateArr[item.getId()]));
                        break;
                    default:
                        throw new IllegalStateException("Unexpected value: " );
                }
                Size size = getWidgetSize(item.getName(), item.getId());
                ImageGroup imageGroup = new ImageGroup();
                imageGroup.id = item.getId();
                float scaleWidth =  decalWidth/ ((float) watchWidth);
                float scaleHeith = decalHeight/ ((float) watchHeight);
                // The saved matrix is restored as is, while the bitmap is rescaled from the
                // resource with the current ratios, the same way addDecal sizes new widgets.
                imageGroup.matrix.setValues(item.getFloats());
                if (item.getName().equals("date") || item.getName().equals("time")) {
                    imageGroup.bitmap = getNewBitmap(bitmap, (int) (scaleWidth * size.getWidth()), (int) (scaleHeith * size.getHeight()));
                } else if (item.getName().equals("clockHour") || item.getName().equals("clockSecond") || item.getName().equals("clockMinute")) {
                    imageGroup.bitmap = ImageUtils.zoomBitmap(bitmap, bitmap.getWidth() - 30, bitmap.getHeight() - 30);
                } else {
                    imageGroup.bitmap = ImageUtils.zoomBitmap(bitmap, scaleWidth * size.getWidth(), scaleHeith * size.getHeight());
                }
                imageGroup.color = item.getColor();
                int x = item.getX();
                int y = item.getY();
                imageGroup.position = new Point(x, y);
                imageGroup.id = item.getId();
                mDecalImageGroupMap.put(item.getName(), imageGroup);
                // The resource image is untinted, so any non-white colour is applied again through
                // setDecalColor on the entry just stored.
                if (item.getColor() != Color.WHITE) {
                    setDecalColor(item.getName(), item.getColor());
                }
            }
        } catch (Exception e) {
            DeviceLogger.error("\u3010customize\u3011 watchfaceEdit getData", e);
        }
        invalidate();
    }

    /**
     * 保存绘制图像
     *
     * @return
     */
    private Bitmap saveDecalView(Bitmap watchfaceBitmap) {
        // Renders what the editor shows, minus frame and delete icon: wallpaper stretched to view
        // size, then mCropImageGroup if it has a bitmap and matrix, then every entry with a bitmap
        // in map order. The result is returned as a separate bitmap.
        Bitmap newWatchfaceBitmap = null;
        Bitmap canvasBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(canvasBitmap);
        ImageGroup imageGroup = mCropImageGroup;
        // 绘制底图
        Bitmap scaledBitmap = ImageUtils.zoomBitmap(watchfaceBitmap, getWidth(), getHeight());
        canvas.drawBitmap(scaledBitmap, 0, 0, null);
        //先绘制底图---壁纸
        if (imageGroup.bitmap != null && imageGroup.matrix != null) {
            // 绘制图片
            canvas.drawBitmap(imageGroup.bitmap, imageGroup.matrix, mPaintForBitmap);
        }
        // 绘制贴图
        for (Map.Entry<String, ImageGroup> entry : mDecalImageGroupMap.entrySet()) {
            if (entry.getValue().bitmap != null) {
                // 绘制图片
                canvas.drawBitmap(entry.getValue().bitmap, entry.getValue().matrix, mPaintForBitmap);
            }
        }
        canvas.save();
        canvas.restore();
        newWatchfaceBitmap = Bitmap.createBitmap(canvasBitmap, 0, 0, getWidth(), getHeight(), null, false);
        return newWatchfaceBitmap;
    }

    /**
     * 保存圆形绘制图像
     *
     * @return
     */
    private Bitmap saveCircleDecalView(Bitmap watchfaceBitmap) {
        // Round preview: a round rect with radii as large as the view becomes an ellipse inscribed
        // in it, and SRC_IN draws the wallpaper only inside that shape; the crop image and widgets
        // are then drawn on top as in saveDecalView.
        Bitmap saveCircleDecalBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(saveCircleDecalBitmap);
        Paint paint = new Paint();
        final Rect dst = new Rect(0, 0, getWidth(),
                getHeight());
        final RectF rect = new RectF(new Rect(0, 0, getWidth(),
                getHeight()));

        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(Color.WHITE);
        canvas.drawRoundRect(rect, getWidth(), getHeight(), paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(watchfaceBitmap, new Rect(0, 0, watchfaceBitmap.getWidth(),
                watchfaceBitmap.getHeight()), dst, paint);

        ImageGroup imageGroup = mCropImageGroup;
        if (imageGroup.bitmap != null && imageGroup.matrix != null) {
            // 绘制图片
            canvas.drawBitmap(imageGroup.bitmap, imageGroup.matrix, mPaintForBitmap);
        }

        for (Map.Entry<String, ImageGroup> entry : mDecalImageGroupMap.entrySet()) {
            if (entry.getValue().bitmap != null) {
                // 绘制图片
                canvas.drawBitmap(entry.getValue().bitmap, entry.getValue().matrix, mPaintForBitmap);
            }
        }
        canvas.save();
        canvas.restore();
        return saveCircleDecalBitmap;
    }

    /**
     * Writes the rendered view as a JPEG at quality 100; on IOException it prints the error and
     * still returns the file name.
     */
    private String saveDecalView(String fileName, Bitmap watchfaceBitmap) {
        try (FileOutputStream fileOutputStream = new FileOutputStream(fileName)) {
            saveDecalView(watchfaceBitmap).compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return fileName;
    }

    /**
     * Asks the parent not to intercept before normal dispatch, so a parent that scrolls cannot
     * take over a drag partway through.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        //禁止父布局拦截触摸事件
        getParent().requestDisallowInterceptTouchEvent(true);
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Callbacks to the host screen: onSelectItem gets the selected tag, its style id and the live
     * map (tag "" and id -1 when nothing is selected or after delete), and onFinish runs after a
     * successful install.
     */
    public interface OnEventClickListener {

        void onSelectItem(String tag, int id, Map<String, ImageGroup> imageGroupList);

        void onFinish();
    }
}
