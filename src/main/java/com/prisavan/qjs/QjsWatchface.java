/*
 * Builds a custom watch face from a list of widgets, packs it as a JavaScript package with image
 * files, and pushes it to a watch through SFSDK. Callers set size, style, background, thumbnail or
 * GIF, then call setWidgetList, which adds layer and dot widgets and assigns preset image points
 * from the table the four-argument constructor builds. make() then exports every image resource as
 * .bin files into a temporary directory named by getName(), writes a normal and an AOD main.js
 * generated from the widgets, and zips them into zipPath. syncToWatch runs a QjsZipTask and pushes
 * zipPath when it completes, while syncOnlineZip pushes a ready zip given to the two-argument
 * constructor. Both report progress, success after a 500 ms delay, or a translated error code, and
 * then call cleanUp, which clears the shared callback field.
 */
package com.prisavan.qjs;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.Size;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.prisavan.qjs.callback.QjsWatchfaceCallback;
import com.prisavan.qjs.callback.QjsZipCompletedListener;
import com.prisavan.qjs.utils.QjsUtils;
import com.prisavan.qjs.utils.SFSDK;
import com.prisavan.qjs.widgets.QjsDot;
import com.prisavan.qjs.widgets.QjsEmpty;
import com.prisavan.qjs.widgets.QjsGif;
import com.prisavan.qjs.widgets.QjsHourHand;
import com.prisavan.qjs.widgets.QjsImage;
import com.prisavan.qjs.widgets.QjsMinuteHand;
import com.prisavan.qjs.widgets.QjsSecondHand;
import com.prisavan.qjs.widgets.QjsTime;
import com.sifli.siflicore.error.SFError;
import com.sifli.siflicore.util.ByteUtil;
import com.sifli.watchfacesdk.manager.SFWatchfaceFilePushManagerCallback;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One instance describes one face and is both the builder of its package and the sender of it to
 * the watch.
 */
public class QjsWatchface {

    private static final String TAG = "QjsWatchface";
    /**
     * Base of the face name; getName appends index, so the default with index 0 yields "diy0",
     * which names the temp directory and the JS classes.
     */
    private String name = "diy";
    /**
     * Defaults to 466x466; the four-argument constructor overwrites both, and width alone selects
     * the image point table and the background asset that make() loads.
     */
    private int width = 466;
    private int height = 466;
    /**
     * Last percentage passed to onProccess; the SDK progress callbacks skip repeats, and since it
     * starts at 0, a first report of 0 is not forwarded.
     */
    int previousProgress;
    private int index = 0;
    /**
     * Written out as thumb.bin by make() when set.
     */
    private Bitmap thumbnail;
    /**
     * When set, setWidgetList adds a full-size image widget named "bg" at position 0, and make()
     * writes the bitmap out.
     */
    private Bitmap background;
    /**
     * Path of a GIF file; the empty string means no GIF, and both setWidgetList and make() branch
     * on that test.
     */
    private String gifFile = "";
    private List<QjsWidget> widgetList;
    /**
     * Face layout index, used as the key into imgPoints (keys 0 to 4 are filled) and copied into
     * every widget by setWidgetList, so it has to be set before that call.
     */
    private int style = 0;
    /**
     * Set by the sync methods and cleared by cleanUp; the SDK push callbacks call the captured
     * callback parameter, not this field.
     */
    private QjsWatchfaceCallback callback;
    /**
     * Package path stored by make() and pushed by syncToWatch; localZipPath instead holds a
     * prebuilt zip for syncOnlineZip.
     */
    private String zipPath;

    private Context context;
    /**
     * Main-looper handler used to delay success reports; it is created lazily wherever it is
     * needed, because the two-argument constructor leaves it null.
     */
    private Handler handler;
    private String localZipPath;
    /*点分布*/
    private Map<Integer, List<List<Point>>> imgPoints;


    /**
     * Turns watch-face broadcasts into callback calls. A state broadcast reports failure at once
     * when the state is nonzero, or success 500 ms later, and cleanUp then unregisters this
     * receiver. A progress broadcast only forwards its percentage.
     */
    private final BroadcastReceiver syncReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equalsIgnoreCase("com.sifli.watchfacelibrary.broadcast.BROADCAST_WATCHFACE_STATE")) {

                int state = intent.getIntExtra("Sifli.watchfacelibrary.broadcast.EXTRA_WATCHFACE_STATE", -1);
                int code = intent.getIntExtra("Sifli.watchfacelibrary.broadcast.EXTRA_WATCHFACE_RESPONSE", 0);
                Log.i(TAG, "onReceive state:=====" + state + "===== code =====" + code);

                // A negative code is read as a 16-bit value and its top bit is dropped. For
                // example, -32763 becomes 65536 - 32763 = 32773 = 0x8005, and 0x8005 - 0x8000 = 5;
                // -1 becomes 65535, which gives 32767.
                if (code < 0){
                    int byte2Int = (65536 + code);
                    if (byte2Int >= 0x8000) {
                        code = byte2Int - 0x8000;
                    }
                }
                // A missing state extra defaults to -1 and so counts as a failure.
                if (state != 0) {
                    callback.onFail(code);
                    cleanUp();

                } else {

                    if (null == handler) {
                        handler = new Handler(Looper.getMainLooper());
                    }
                    // Success waits 500 ms on the main thread before onSuccess and cleanUp run.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess();
                            cleanUp();
                        }
                    }, 500);

                }
                Log.i(TAG, "onReceive code:=====" + code);

            } else if (action.equalsIgnoreCase("com.sifli.watchfacelibrary.broadcast.BROADCAST_PROGRESS")) {
                // Progress from broadcasts is forwarded as is, without the repeat check that the
                // SDK progress callbacks apply.
                int progress = intent.getIntExtra("Sifli.watchfacelibrary.broadcast.EXTRA_WATCHFACE_PROGRESS", 0);
                callback.onProccess(progress);
            }

        }
    };


    /**
     * Appends index to name, so "diy" with index 3 gives "diy3"; the temp directory, the exported
     * files, the JS class names and the zip all use this value.
     */
    public String getName() {
        return name + index;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public Bitmap getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(Bitmap thumbnail) {
        this.thumbnail = thumbnail;
    }

    public Bitmap getBackground() {
        return background;
    }

    public void setBackground(Bitmap background) {
        this.background = background;
    }

    public String getGifFile() {
        return gifFile;
    }

    public void setGifFile(String gifFile) {
        this.gifFile = gifFile;

    }

    public List<QjsWidget> getWidgetList() {
        return widgetList;
    }

    /**
     * Adds the full-screen layers, stores the list, copies the face style into each widget,
     * appends a dot when hands exist, and hands out preset image points. The caller's list is
     * changed in place and becomes the face's own list, so later edits to it change the face.
     */
    public void setWidgetList(List<QjsWidget> widgetList) {
        // Both layers are inserted at index 0. The GIF goes in second and so ends up before the
        // background: a list [A] with both set becomes [gif, bg, A].
        if (background != null) {
            QjsImage image = new QjsImage("bg");
            image.setLocation(new Point(0, 0));
            image.setSize(new Size(width, height));
            widgetList.add(0, image);
        }
        if (!gifFile.equals("")) {
            Log.d(TAG, "make: 加载gif");
            QjsGif qjsGif = new QjsGif("gif");
            qjsGif.setLocation(new Point(0, 0));
            qjsGif.setSize(new Size(width, height));
            widgetList.add(0, qjsGif);
        }
        this.widgetList = widgetList;

        List<QjsWidget> imgWidgets = new ArrayList<>();
        int deepColor = 0xffffff;
        boolean needDot = false;
        // Sorts each widget. Hands remember their colour, so the last hand in list order wins, and
        // they request a dot. Time, image and GIF widgets take no point slot. Every other widget
        // is queued for a slot in list order.
        for (int i = 0; i < widgetList.size(); i++) {
            QjsWidget widget = widgetList.get(i);
            widget.setWatchfaceStyle(this.style);
            if (widget instanceof QjsTime) {

            } else if (widget instanceof QjsHourHand) {
                deepColor = widget.getColor();
                needDot = true;
            } else if (widget instanceof QjsMinuteHand) {
                deepColor = widget.getColor();
                needDot = true;
            } else if (widget instanceof QjsSecondHand) {
                deepColor = widget.getColor();
                needDot = true;
            } else if (widget instanceof QjsImage || widget instanceof QjsGif) {

            } else {
                // empty widgets are kept so they still occupy a point slot
                imgWidgets.add(widget);
            }
        }
        // The dot is appended after the loop, so it is last in the list and never joins
        // imgWidgets. Its colour is the last hand's, and its location is (222, 222) for every
        // width.
        if (needDot) {
            QjsDot qjsDot = new QjsDot("dot", deepColor);
            qjsDot.setLocation(new Point(222, 222));
            widgetList.add(qjsDot);
        }

        // For each style, imgPoints holds a list of slots with four points each. The n-th queued
        // widget takes slot n, and within it the point at the widget's own style, so widget styles
        // must be 0 to 3. There may be no more queued widgets than slots (three, or two for width
        // 410 styles 1 and 2), else get throws IndexOutOfBoundsException. Example: queued [X,
        // empty, Y] with style 2 gives X slot 0 and Y slot 2.
        List<List<Point>> points = imgPoints.get(getStyle());
        for (int i = 0; i < imgWidgets.size(); i++) {
            QjsWidget widget = imgWidgets.get(i);
            if (widget instanceof QjsEmpty) {

            } else {
                imgWidgets.get(i).setImgPoint(points.get(i).get(widget.getStyle()));
            }
        }
    }

    public int getStyle() {
        return style;
    }

    /**
     * Call before setWidgetList, which copies the style into each widget and picks points with it.
     */
    public void setStyle(int style) {
        this.style = style;
    }

    /**
     * Leaves context, handler and imgPoints unset; setWidgetList dereferences imgPoints and so
     * fails on an instance built this way.
     */
    public QjsWatchface() {

    }

    /**
     * Prepares a face for building. It empties the cache subdirectory qjs_temp/dyn/dynamic_app,
     * then fills imgPoints with preset points for widths 466, 480 and 410. Any other width leaves
     * imgPoints null, and height plays no part in choosing the table.
     */
    public QjsWatchface(Context context, int width, int height, int index) {
        this.context = context;
        this.width = width;
        this.height = height;
        this.index = index;
        handler = new Handler(Looper.getMainLooper());
        File file = new File(context.getCacheDir(), "qjs_temp/dyn/dynamic_app");
        QjsUtils.clearDirectory(file);
        // Each style maps to a list of slots of four points. Slot order is the order in which
        // setWidgetList hands the slots to queued widgets.
        if (width == 466) {
            imgPoints = new HashMap<>();
            // 表盘样式0
            List<List<Point>> pointListStype0 = new ArrayList<>();
            List<Point> pointList0 = new ArrayList<>();
            pointList0.add(new Point(84, 343));
            pointList0.add(new Point(92, 317));
            pointList0.add(new Point(127, 326));
            pointList0.add(new Point(45, 326));

            List<Point> pointList1 = new ArrayList<>();
            pointList1.add(new Point(357, 343));
            pointList1.add(new Point(357, 317));
            pointList1.add(new Point(370, 326));
            pointList1.add(new Point(306, 326));

            List<Point> pointList2 = new ArrayList<>();
            pointList2.add(new Point(213, 419));
            pointList2.add(new Point(213, 393));
            pointList2.add(new Point(264, 402));
            pointList2.add(new Point(162, 402));
            pointListStype0.add(pointList0);
            pointListStype0.add(pointList1);
            pointListStype0.add(pointList2);
            imgPoints.put(0, pointListStype0);

            // 表盘样式1
            List<List<Point>> pointListStype1 = new ArrayList<>();
            List<Point> pointList20 = new ArrayList<>();
            pointList20.add(new Point(148, 64));
            pointList20.add(new Point(148, 38));
            pointList20.add(new Point(156, 46));
            pointList20.add(new Point(94, 46));

            List<Point> pointList21 = new ArrayList<>();
            pointList21.add(new Point(38, 226));
            pointList21.add(new Point(38, 200));
            pointList21.add(new Point(106, 213));
            pointList21.add(new Point(4, 213));

            List<Point> pointList22 = new ArrayList<>();
            pointList22.add(new Point(150, 397));
            pointList22.add(new Point(150, 371));
            pointList22.add(new Point(176, 380));
            pointList22.add(new Point(94, 380));
            pointListStype1.add(pointList20);
            pointListStype1.add(pointList21);
            pointListStype1.add(pointList22);
            imgPoints.put(1, pointListStype1);


            //style2
            List<List<Point>> pointListStype2 = new ArrayList<>();
            List<Point> pointList30 = new ArrayList<>();
            pointList30.add(new Point(213, 40));
            pointList30.add(new Point(213, 14));
            pointList30.add(new Point(244, 22));
            pointList30.add(new Point(182, 22));

            List<Point> pointList31 = new ArrayList<>();
            pointList31.add(new Point(388, 226));
            pointList31.add(new Point(388, 200));
            pointList31.add(new Point(420, 213));
            pointList31.add(new Point(320, 213));

            List<Point> pointList32 = new ArrayList<>();
            pointList32.add(new Point(213, 416));
            pointList32.add(new Point(213, 390));
            pointList32.add(new Point(254, 402));
            pointList32.add(new Point(172, 402));
            pointListStype2.add(pointList30);
            pointListStype2.add(pointList31);
            pointListStype2.add(pointList32);
            imgPoints.put(2, pointListStype2);


            //style 3
            List<List<Point>> pointListStype3 = new ArrayList<>();
            List<Point> pointList40 = new ArrayList<>();
            pointList40.add(new Point(213, 42));
            pointList40.add(new Point(213, 8));
            pointList40.add(new Point(244, 22));
            pointList40.add(new Point(189, 22));

            List<Point> pointList41 = new ArrayList<>();
            pointList41.add(new Point(118, 166));
            pointList41.add(new Point(118, 140));
            pointList41.add(new Point(170, 156));
            pointList41.add(new Point(48, 156));

            List<Point> pointList42 = new ArrayList<>();
            pointList42.add(new Point(338, 166));
            pointList42.add(new Point(338, 140));
            pointList42.add(new Point(386, 156));
            pointList42.add(new Point(272, 156));
            pointListStype3.add(pointList40);
            pointListStype3.add(pointList41);
            pointListStype3.add(pointList42);
            imgPoints.put(3, pointListStype3);


            //style 4
            List<List<Point>> pointListStype4 = new ArrayList<>();
            List<Point> pointList50 = new ArrayList<>();
            pointList50.add(new Point(213, 40));
            pointList50.add(new Point(213, 15));
            pointList50.add(new Point(254, 22));
            pointList50.add(new Point(172, 22));

            List<Point> pointList51 = new ArrayList<>();
            pointList51.add(new Point(50, 278));
            pointList51.add(new Point(50, 252));
            pointList51.add(new Point(84, 264));
            pointList51.add(new Point(22, 264));

            List<Point> pointList52 = new ArrayList<>();
            pointList52.add(new Point(356, 278));
            pointList52.add(new Point(356, 252));
            pointList52.add(new Point(404, 264));
            pointList52.add(new Point(302, 264));
            pointListStype4.add(pointList50);
            pointListStype4.add(pointList51);
            pointListStype4.add(pointList52);
            imgPoints.put(4, pointListStype4);

        } else if (width == 480) {
            imgPoints = new HashMap<>();
            // 表盘样式0
            List<List<Point>> pointListStype0 = new ArrayList<>();
            List<Point> pointList0 = new ArrayList<>();
            pointList0.add(new Point(95, 343));
            pointList0.add(new Point(96, 317));
            pointList0.add(new Point(140, 326));
            pointList0.add(new Point(58, 326));

            List<Point> pointList1 = new ArrayList<>();
            pointList1.add(new Point(368, 343));
            pointList1.add(new Point(361, 317));
            pointList1.add(new Point(383, 326));
            pointList1.add(new Point(321, 326));

            List<Point> pointList2 = new ArrayList<>();
            pointList2.add(new Point(220, 419));
            pointList2.add(new Point(213, 393));
            pointList2.add(new Point(264, 402));
            pointList2.add(new Point(162, 402));
            pointListStype0.add(pointList0);
            pointListStype0.add(pointList1);
            pointListStype0.add(pointList2);
            imgPoints.put(0, pointListStype0);

            // 表盘样式1
            List<List<Point>> pointListStype1 = new ArrayList<>();
            List<Point> pointList20 = new ArrayList<>();
            pointList20.add(new Point(148, 71));
            pointList20.add(new Point(148, 40));
            pointList20.add(new Point(156, 46));
            pointList20.add(new Point(94, 53));

            List<Point> pointList21 = new ArrayList<>();
            pointList21.add(new Point(38, 233));
            pointList21.add(new Point(38, 207));
            pointList21.add(new Point(106, 213));
            pointList21.add(new Point(4, 220));

            List<Point> pointList22 = new ArrayList<>();
            pointList22.add(new Point(150, 404));
            pointList22.add(new Point(150, 373));
            pointList22.add(new Point(176, 380));
            pointList22.add(new Point(94, 387));
            pointListStype1.add(pointList20);
            pointListStype1.add(pointList21);
            pointListStype1.add(pointList22);
            imgPoints.put(1, pointListStype1);


            //style2
            List<List<Point>> pointListStype2 = new ArrayList<>();
            List<Point> pointList30 = new ArrayList<>();
            pointList30.add(new Point(220, 47));
            pointList30.add(new Point(220, 19));
            pointList30.add(new Point(251, 22));
            pointList30.add(new Point(189, 22));

            List<Point> pointList31 = new ArrayList<>();
            pointList31.add(new Point(388, 233));
            pointList31.add(new Point(388, 207));
            pointList31.add(new Point(430, 213));
            pointList31.add(new Point(320, 220));

            List<Point> pointList32 = new ArrayList<>();
            pointList32.add(new Point(220, 423));
            pointList32.add(new Point(220, 395));
            pointList32.add(new Point(261, 402));
            pointList32.add(new Point(179, 402));
            pointListStype2.add(pointList30);
            pointListStype2.add(pointList31);
            pointListStype2.add(pointList32);
            imgPoints.put(2, pointListStype2);


            //style 3
            List<List<Point>> pointListStype3 = new ArrayList<>();
            List<Point> pointList40 = new ArrayList<>();
            pointList40.add(new Point(220, 42));
            pointList40.add(new Point(220, 8));
            pointList40.add(new Point(245, 22));
            pointList40.add(new Point(196, 22));

            List<Point> pointList41 = new ArrayList<>();
            pointList41.add(new Point(85, 165));
            pointList41.add(new Point(85, 140));
            pointList41.add(new Point(134, 156));
            pointList41.add(new Point(47, 156));

            List<Point> pointList42 = new ArrayList<>();
            pointList42.add(new Point(345, 165));
            pointList42.add(new Point(345, 140));
            pointList42.add(new Point(389, 156));
            pointList42.add(new Point(291, 156));
            pointListStype3.add(pointList40);
            pointListStype3.add(pointList41);
            pointListStype3.add(pointList42);
            imgPoints.put(3, pointListStype3);


            //style 4
            List<List<Point>> pointListStype4 = new ArrayList<>();
            List<Point> pointList50 = new ArrayList<>();
            pointList50.add(new Point(220, 42));
            pointList50.add(new Point(220, 16));
            pointList50.add(new Point(261, 20));
            pointList50.add(new Point(179, 22));

            List<Point> pointList51 = new ArrayList<>();
            pointList51.add(new Point(57, 278));
            pointList51.add(new Point(57, 252));
            pointList51.add(new Point(91, 264));
            pointList51.add(new Point(29, 264));

            List<Point> pointList52 = new ArrayList<>();
            pointList52.add(new Point(363, 278));
            pointList52.add(new Point(363, 252));
            pointList52.add(new Point(411, 264));
            pointList52.add(new Point(309, 264));
            pointListStype4.add(pointList50);
            pointListStype4.add(pointList51);
            pointListStype4.add(pointList52);
            imgPoints.put(4, pointListStype4);

        } else if (width == 410) {
            imgPoints = new HashMap<>();
            // 表盘样式0
            List<List<Point>> pointListStype0 = new ArrayList<>();
            List<Point> pointList0 = new ArrayList<>();
            pointList0.add(new Point(60, 351));
            pointList0.add(new Point(68, 325));
            pointList0.add(new Point(104, 338));
            pointList0.add(new Point(22, 338));

            List<Point> pointList1 = new ArrayList<>();
            pointList1.add(new Point(320, 351));
            pointList1.add(new Point(320, 325));
            pointList1.add(new Point(347, 338));
            pointList1.add(new Point(285, 338));

            List<Point> pointList2 = new ArrayList<>();
            pointList2.add(new Point(185, 441));
            pointList2.add(new Point(185, 415));
            pointList2.add(new Point(236, 430));
            pointList2.add(new Point(134, 430));
            pointListStype0.add(pointList0);
            pointListStype0.add(pointList1);
            pointListStype0.add(pointList2);
            imgPoints.put(0, pointListStype0);

            // 表盘样式1
            List<List<Point>> pointListStype1 = new ArrayList<>();
            List<Point> pointList20 = new ArrayList<>();
            pointList20.add(new Point(185, 59));
            pointList20.add(new Point(185, 33));
            pointList20.add(new Point(216, 46));
            pointList20.add(new Point(154, 46));

            List<Point> pointList21 = new ArrayList<>();
            pointList21.add(new Point(185, 433));
            pointList21.add(new Point(185, 407));
            pointList21.add(new Point(226, 420));
            pointList21.add(new Point(144, 420));
            pointListStype1.add(pointList20);
            pointListStype1.add(pointList21);
            imgPoints.put(1, pointListStype1);

            //style2
            List<List<Point>> pointListStype2 = new ArrayList<>();
            List<Point> pointList30 = new ArrayList<>();
            pointList30.add(new Point(254, 49));
            pointList30.add(new Point(254, 23));
            pointList30.add(new Point(285, 36));
            pointList30.add(new Point(285, 36));

            List<Point> pointList31 = new ArrayList<>();
            pointList31.add(new Point(254, 443));
            pointList31.add(new Point(254, 417));
            pointList31.add(new Point(295, 430));
            pointList31.add(new Point(213, 430));
            pointListStype2.add(pointList30);
            pointListStype2.add(pointList31);
            imgPoints.put(2, pointListStype2);

            //style 3
            List<List<Point>> pointListStype3 = new ArrayList<>();
            List<Point> pointList40 = new ArrayList<>();
            pointList40.add(new Point(185, 56));
            pointList40.add(new Point(185, 36));
            pointList40.add(new Point(210, 46));
            pointList40.add(new Point(160, 46));

            List<Point> pointList41 = new ArrayList<>();
            pointList41.add(new Point(74, 165));
            pointList41.add(new Point(74, 139));
            pointList41.add(new Point(115, 152));
            pointList41.add(new Point(33, 152));

            List<Point> pointList42 = new ArrayList<>();
            pointList42.add(new Point(298, 165));
            pointList42.add(new Point(298, 139));
            pointList42.add(new Point(348, 152));
            pointList42.add(new Point(246, 152));
            pointListStype3.add(pointList40);
            pointListStype3.add(pointList41);
            pointListStype3.add(pointList42);
            imgPoints.put(3, pointListStype3);

            //style 4
            List<List<Point>> pointListStype4 = new ArrayList<>();
            List<Point> pointList50 = new ArrayList<>();
            pointList50.add(new Point(185, 42));
            pointList50.add(new Point(185, 18));
            pointList50.add(new Point(226, 30));
            pointList50.add(new Point(144, 30));

            List<Point> pointList51 = new ArrayList<>();
            pointList51.add(new Point(46, 252));
            pointList51.add(new Point(46, 226));
            pointList51.add(new Point(78, 238));
            pointList51.add(new Point(16, 238));

            List<Point> pointList52 = new ArrayList<>();
            pointList52.add(new Point(304, 252));
            pointList52.add(new Point(304, 226));
            pointList52.add(new Point(354, 238));
            pointList52.add(new Point(252, 238));
            pointListStype4.add(pointList50);
            pointListStype4.add(pointList51);
            pointListStype4.add(pointList52);
            imgPoints.put(4, pointListStype4);

        }
    }


    /**
     * Used for pushing a ready-made zip with syncOnlineZip. Width, height and index keep their
     * defaults, and handler and imgPoints stay null.
     */
    public QjsWatchface(String zipPath, Context context) {
        this.localZipPath = zipPath;
        this.context = context;
    }

    /**
     * Runs after every reported outcome, so the callback field is dropped and the receiver stops
     * delivering; it needs the context set by a constructor.
     */
    private void cleanUp() {
        this.callback = null;
        LocalBroadcastManager.getInstance(this.context).unregisterReceiver(syncReceiver);
    }


    /**
     * Pushes localZipPath without building anything. The call passes 5 like syncToWatch and
     * differs from it only in the last flag. Progress reaches the callback as whole percentages,
     * success arrives after 500 ms, and failure arrives at once with a translated code.
     */
    public void syncOnlineZip(String bluetoothAddress, final QjsWatchfaceCallback callback) {
        this.callback = callback;
        SFSDK.getInstance().pushWatchface(bluetoothAddress, 5, localZipPath, false, new SFWatchfaceFilePushManagerCallback() {
            @Override
            public void onManagerStatusChanged(int status) {
                Log.i(TAG, "manager====status===" + status);

            }

            @Override
            public void onProgress(long sent, long total) {
                // Whole percent, truncated: 512 of 2048 bytes gives 25. A zero total reports 0,
                // which the repeat check drops while previousProgress is 0.
                int progress = 0;
                if (total > 0) {
                    progress = (int) (sent / (double) total * 100);
                }
                if (progress != previousProgress) {
                    previousProgress = progress;
                    callback.onProccess(progress);
                }
            }

            @Override
            public void onComplete(boolean b, SFError sfError) {
                Log.i(TAG, "MUSIC==manager====success===" + b + "==error==" + sfError);

                if (b) {

                    if (null == handler) {
                        handler = new Handler(Looper.getMainLooper());
                    }
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess();
                            cleanUp();

                        }
                    }, 500);

                } else {
                    // When there is no SFError object, the failure is only logged and the callback
                    // is not told.
                    if (sfError != null) {
                        int deviceErrorCode = sfError.getDeviceErrorCode();

                        int code = sfError.getCode();

                        // For SDK code 16, the device's own error code is reported instead of the
                        // SDK code; both go through translateCode.
                        if (code == 16) {

                            int deviceCode = translateCode(deviceErrorCode);
                            Log.i(TAG, "MUSIC==manager====deviceErrorCode===" + deviceCode);
                            callback.onFail(deviceCode);
                            cleanUp();
                        } else {

                            int errorCode = translateCode(code);

                            Log.i(TAG, "MUSIC==manager====code===" + errorCode);
                            callback.onFail(errorCode);
                            cleanUp();

                        }

                    }

                }
                // SFSDK.cleanUp runs for success and failure alike, before the delayed onSuccess
                // fires.
                SFSDK.getInstance().cleanUp();
            }
        });
    }


    /**
     * Looks at the second byte that ByteUtil.intTo2Bytes returns for the code. If that byte has
     * bit 0x80 set, only the low 15 bits are kept, and a code of 0x8005 would become 0x8005 &
     * 0x7FFF = 5. Otherwise the value is returned unchanged.
     */
    private int translateCode(int errorCode) {
        byte[] byteCode = ByteUtil.intTo2Bytes(errorCode);
        if ((byteCode[1] & 0x80) > 0) {
            errorCode &= 0x7FFF;
        }

        return errorCode;
    }

    /**
     * Returns at once when the callback is null. Otherwise it runs a QjsZipTask with this face and
     * the handler. The task's onCompleted calls onReady and then pushes zipPath, the path make()
     * stores, with the same progress, delay and error handling as syncOnlineZip.
     */
    public void syncToWatch(String bluetoothAddress, final QjsWatchfaceCallback callback) {
        if (callback == null) {
            return;
        }
        this.callback = callback;
        QjsWatchface qjsWatchface = this;
        QjsZipTask task = new QjsZipTask(this, handler, new QjsZipCompletedListener() {
            @Override
            public void onCompleted() {
                String zip_path = qjsWatchface.zipPath;
                Log.i(TAG, "qjs zip onCompleted: " + zip_path);
                // Checked again because cleanUp may have cleared the field before the task
                // finished; in that case nothing is pushed.
                if (qjsWatchface.callback != null) {
                    qjsWatchface.callback.onReady();
                    SFSDK.getInstance().pushWatchface(bluetoothAddress, 5, zip_path, true, new SFWatchfaceFilePushManagerCallback() {


                        @Override
                        public void onManagerStatusChanged(int status) {
                            Log.i(TAG, "manager====status===" + status);

                        }

                        @Override
                        public void onProgress(long sent, long total) {
                            int progress = 0;
                            if (total > 0) {
                                progress = (int) (sent / (double) total * 100);
                            }

                            if (progress != previousProgress) {
                                previousProgress = progress;
                                callback.onProccess(progress);
                            }


                        }

                        @Override
                        public void onComplete(boolean b, SFError sfError) {
                            Log.i(TAG, "MUSIC==manager====success===" + b + "==error==" + sfError);

                            if (b) {

                                if (null == handler) {
                                    handler = new Handler(Looper.getMainLooper());
                                }
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        callback.onSuccess();
                                        cleanUp();

                                    }
                                }, 500);

                            } else {
                                if (sfError != null) {
                                    int deviceErrorCode = sfError.getDeviceErrorCode();

                                    int code = sfError.getCode();

                                    // Same rule as in syncOnlineZip: for code 16 the device error
                                    // code is reported instead.
                                    if (code == 16) {

                                        int errorCode = translateCode(deviceErrorCode);
                                        Log.i(TAG, "MUSIC==manager====deviceErrorCode===" + errorCode);
                                        callback.onFail(errorCode);
                                        cleanUp();
                                    } else {

                                        int errorCode = translateCode(code);

                                        Log.i(TAG, "MUSIC==manager====code===" + errorCode);
                                        callback.onFail(errorCode);
                                        cleanUp();

                                    }

                                }

                            }
                            // Runs for every completion, before the delayed success callback.
                            SFSDK.getInstance().cleanUp();
                        }
                    });
                }
            }
        });

        if (this.callback != null) {
            task.execute();
        }
    }

    /**
     * Writes every file of the package into the temp directory named by getName(): the thumbnail,
     * the background or GIF layers, tinted image resources for normal and AOD modes, and two
     * main.js scripts, then zips them. setWidgetList must have run first, since the widget list
     * drives both the resources and the scripts. A null path from packageQjs is logged and still
     * stored in zipPath.
     */
    public void make() {
        Log.i(TAG, "make: 创建相关目录");
        QjsUtils.createQjsTmpDir(this.getName(), context);
        if (thumbnail != null) {
            QjsUtils.exportBin(thumbnail, 0xffffff, false, false, "thumb.bin", this.getName(), context);
        }


        // With a GIF, the background bitmap is written as gif_ff.bin and the raw GIF bytes as
        // gif.agif. A bundled asset picked by width becomes bg.bin: the _480 file for width 480, a
        // separate file for 410, and the default file for 466 and any other width.
        if (!gifFile.equals("")) {
            try {
                QjsUtils.exportBin(background, 0xffffff, false, false, "gif_ff.bin", this.getName(), context);
                byte[] gifByte = QjsUtils.convertFileToByteArray(gifFile.toString());
                QjsUtils.exportBin(gifByte, 0xffffff, false, false, "gif.agif", this.getName(), context);
                AssetManager assetManager = context.getAssets();
                try {
                    String name = "watch_icon_kong_black.png";
                    if (this.getWidth() == 480) {
                        name = "watch_icon_kong_black_480.png";
                    } else if (this.getWidth() == 410) {
                        name = "watch_icon_kong.png";
                    }
                    InputStream imgStream = assetManager.open(name);
                    Bitmap bitmap = BitmapFactory.decodeStream(imgStream);
                    if (bitmap != null) {
                        QjsUtils.exportBin(bitmap, 0xffffff, false, false, "bg.bin", this.getName(), context);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }

            } catch (IOException e) {
                // A failure to read the GIF aborts make() with a RuntimeException, while a missing
                // or unreadable asset image is only printed.
                Log.i(TAG, "make: GIF压缩异常");
                throw new RuntimeException(e);
            }
        } else {
            // Without a GIF, the background, when set, is the only source of bg.bin.
            if (background != null) {
                Log.e("qjs_dev", background.toString());
                QjsUtils.exportBin(background, 0xffffff, false, false, "bg.bin", this.getName(), context);
            }
        }


        /*资源图片，分类用*/
        List<QjsResource> handColorWidgets = new ArrayList<>();
        List<QjsResource> reverseColorWidgets = new ArrayList<>();
        List<QjsResource> handColorWidgetsAOD = new ArrayList<>();
        List<QjsResource> reverseColorWidgetsAOD = new ArrayList<>();

        List<QjsWidget> widgetList = this.getWidgetList();
        // Sorts each image name into lists by widget kind. Hand images go to both hand lists. All
        // other images go to the reverse list and, unless the widget is a QjsImage, also to the
        // AOD reverse list. Each entry pairs the image name with its widget's colour.
        for (int w = 0; w < widgetList.size(); w++) {
            QjsWidget widget = widgetList.get(w);
            boolean reverse = true;
            /*如果是指针 时分秒，反色设置为false*/
            if (widget instanceof QjsHourHand || widget instanceof QjsMinuteHand || widget instanceof QjsSecondHand) {
                reverse = false;
            }
            for (int i = 0; i < widget.getImageNames().size(); i++) {
                String imageName = widget.getImageNames().get(i);
                QjsResource res = new QjsResource(imageName, widget.getColor());
                if (reverse) {
                    reverseColorWidgets.add(res);
                    if (!(widget instanceof QjsImage)) {
                        reverseColorWidgetsAOD.add(res);
                    }

                } else {
                    handColorWidgets.add(res);
                    handColorWidgetsAOD.add(res);
                }

            }
        }
        /*资源去重*/
        List<QjsResource> resReverseColorWidgets = new ArrayList<>();
        // Keeps the first resource for each getKey() and drops later ones with the same key,
        // preserving order; the same filter is applied to each of the four lists.
        Map<String, QjsResource> reverseColorExist = new HashMap();
        for (int i = 0; i < reverseColorWidgets.size(); i++) {
            QjsResource res = reverseColorWidgets.get(i);
            if (reverseColorExist.containsKey(res.getKey())) {
                continue;
            }
            reverseColorExist.put(res.getKey(), res);
            resReverseColorWidgets.add(res);
        }

        List<QjsResource> resReverseColorWidgetsAOD = new ArrayList<>();
        Map<String, QjsResource> reverseColorAODExist = new HashMap();
        for (int i = 0; i < reverseColorWidgetsAOD.size(); i++) {
            QjsResource res = reverseColorWidgetsAOD.get(i);
            if (reverseColorAODExist.containsKey(res.getKey())) {
                continue;
            }
            reverseColorAODExist.put(res.getKey(), res);
            resReverseColorWidgetsAOD.add(res);
        }

        List<QjsResource> resHandColorWidgets = new ArrayList<>();
        Map<String, QjsResource> handColorExist = new HashMap();
        for (int i = 0; i < handColorWidgets.size(); i++) {
            QjsResource res = handColorWidgets.get(i);
            if (handColorExist.containsKey(res.getKey())) {
                continue;
            }
            handColorExist.put(res.getKey(), res);
            resHandColorWidgets.add(res);
        }

        List<QjsResource> resHandColorWidgetsAOD = new ArrayList<>();
        Map<String, QjsResource> handColorAODExist = new HashMap();
        for (int i = 0; i < handColorWidgetsAOD.size(); i++) {
            QjsResource res = handColorWidgetsAOD.get(i);
            if (handColorAODExist.containsKey(res.getKey())) {
                continue;
            }
            handColorAODExist.put(res.getKey(), res);
            resHandColorWidgetsAOD.add(res);
        }

        /*收集到，反色图片列表*/
        for (int i = 0; i < resReverseColorWidgets.size(); i++) {
            // Assets are looked up as id + ".png". For an id ending in "_g", replace removes every
            // "_g", so "hour_g" loads "hour.png" and "a_gb_g" loads "ab.png". The output file is
            // named by the key, not the id.
            QjsResource res = resReverseColorWidgets.get(i);
            String id = res.getId();
            if (id.endsWith("_g")) {
                id = id.replace("_g", "");
            }
            AssetManager assetManager = context.getAssets();
            try {
                Log.e("qjs_dev", id + ".png");
                InputStream imgStream = assetManager.open(id + ".png");
                Bitmap bitmap = BitmapFactory.decodeStream(imgStream);
                // The two boolean flags pick the export variant per list: (false, false) here,
                // (true, false) for the AOD reverse list, (false, true) for hands and (true, true)
                // for AOD hands.
                QjsUtils.exportBin(bitmap, res.getColor(), false, false, res.getKey() + ".bin", this.getName(), context);
            } catch (IOException e) {
                e.printStackTrace();
                Log.e("qjs_dev", id + ".png");
            }

        }

        /*收集到，反色图片列表（AOD）*/
        for (int i = 0; i < resReverseColorWidgetsAOD.size(); i++) {
            QjsResource res = resReverseColorWidgetsAOD.get(i);
            String id = res.getId();
            if (id.endsWith("_g")) {
                id = id.replace("_g", "");
            }
            AssetManager assetManager = context.getAssets();
            try {
                InputStream imgStream = assetManager.open(id + ".png");
                Bitmap bitmap = BitmapFactory.decodeStream(imgStream);
                QjsUtils.exportBin(bitmap, res.getColor(), true, false, res.getKey() + ".bin", this.getName(), context);
            } catch (IOException e) {
                e.printStackTrace();
            }

        }

        /*收集到，不反色图片列表*/
        for (int i = 0; i < resHandColorWidgets.size(); i++) {
            QjsResource res = resHandColorWidgets.get(i);
            String id = res.getId();
            if (id.endsWith("_g")) {
                id = id.replace("_g", "");
            }
            AssetManager assetManager = context.getAssets();
            try {
                InputStream imgStream = assetManager.open(id + ".png");
                Bitmap bitmap = BitmapFactory.decodeStream(imgStream);
                QjsUtils.exportBin(bitmap, res.getColor(), false, true, res.getKey() + ".bin", this.getName(), context);
            } catch (IOException e) {
                e.printStackTrace();
            }

        }

        /*收集到，不反色图片列表（AOD）*/
        for (int i = 0; i < resHandColorWidgetsAOD.size(); i++) {
            QjsResource res = resHandColorWidgetsAOD.get(i);
            String id = res.getId();
            if (id.endsWith("_g")) {
                id = id.replace("_g", "");
            }
            AssetManager assetManager = context.getAssets();
            try {
                InputStream imgStream = assetManager.open(id + ".png");
                Bitmap bitmap = BitmapFactory.decodeStream(imgStream);
                QjsUtils.exportBin(bitmap, res.getColor(), true, true, res.getKey() + ".bin", this.getName(), context);
            } catch (IOException e) {
                e.printStackTrace();
            }

        }

        Log.i(TAG, "make: 生成main.js");
        // Both scripts come from the same widget list; the AOD one leaves out image and GIF
        // widgets.
        String mainJS = generateMainJS(false);
        String mainJSAOD = generateMainJS(true);
        Log.i(TAG, "make: 保存main.js");
        QjsUtils.writeMainJS(mainJS, false, this.getName(), context);
        QjsUtils.writeMainJS(mainJSAOD, true, this.getName(), context);
        // packageQjs zips the directory for getName(), and the returned path is what syncToWatch
        // later pushes.
        String zipPath = QjsUtils.packageQjs(this.getName(), context);
        if (zipPath == null) {
            Log.e(TAG, "打包zip失败，请排查问题");
        }
        this.zipPath = zipPath;
    }

    /**
     * Builds one script. It starts with each dependency's toQjs() line, then a class JW_<name> or
     * AOD_<name> extending app, whose constructor passes renderMode 1 or 0 to super. A start()
     * body comes from the widgets, followed by the lifecycle methods and a globalThis binding.
     * Example for "diy3" in AOD mode: class AOD_diy3 with super(0), ending with
     * globalThis.AOD_diy3 = AOD_diy3;.
     */
    private String generateMainJS(boolean aod) {
        String implByMode = "JW_";
        if (aod) {
            implByMode = "AOD_";
        }
        int renderMode = 1;
        if (aod) {
            renderMode = 0;
        }

        StringBuilder sb = new StringBuilder();

        Map<String, QjsDependence> DependenceList = new HashMap();
        List<QjsDependence> qjsDependenceList = new ArrayList<>();
        qjsDependenceList.addAll(QjsDependence.baseDependencies());
        // Widget dependencies are de-duplicated by module name, keeping the first one; the base
        // list is added ahead of them without that check.
        for (int i = 0; i < this.getWidgetList().size(); i++) {
            QjsWidget widget = this.getWidgetList().get(i);
            for (int r = 0; r < widget.getDependences().size(); r++) {
                QjsDependence qjsDependence = widget.getDependences().get(r);
                if (DependenceList.containsKey(qjsDependence.getModule())) {
                    continue;
                }
                DependenceList.put(qjsDependence.getModule(), qjsDependence);
                qjsDependenceList.add(qjsDependence);
            }
        }

        for (int i = 0; i < qjsDependenceList.size(); i++) {
            sb.append(qjsDependenceList.get(i).toQjs() + "\n");
        }

        sb.append("\nclass " + implByMode + this.getName() + " extends app {\n");
        sb.append("\tconstructor() {\n");
        sb.append(String.format("\t\tsuper(%d);\n", renderMode));
        sb.append("\t}\n");

        sb.append("\tstart() {\n");

        for (int i = 0; i < widgetList.size(); i++) {
            QjsWidget widget = widgetList.get(i);
            if (widget instanceof QjsImage && aod) {
                continue;
            }
            if (widget instanceof QjsGif && aod) {
                continue;
            }
            // index is the position in the full list, so skipped image and GIF widgets leave gaps
            // and a widget keeps the same index in both scripts.
            widget.index = i;
            sb.append(widget.start());
        }

        // A fixed __reserve statement closes start(), so its body is not empty even when there are
        // no widgets.
        sb.append("\tlet __reserve = 0;\n");
        sb.append("\t}\n");


        sb = this.generateLifecycleJS(sb, aod);

        sb.append("}\n");

        sb.append(String.format("globalThis.%s%s = %s%s;",
                implByMode, this.getName(), implByMode, this.getName()));
        return sb.toString();
    }

    /**
     * Appends resume(), pause() and stop() methods built from each widget's Resume(), pause() and
     * stop() text. It uses the same AOD skipping and index assignment as start() and returns the
     * builder it was given.
     */
    public StringBuilder generateLifecycleJS(StringBuilder stringBuilder, boolean aod) {

        StringBuilder sbResume = new StringBuilder();
        StringBuilder sbPause = new StringBuilder();
        // pause() always begins with this.task(), so it is emitted even when no widget adds text
        // to it.
        sbPause.append("\t\tthis.task();\n");
        StringBuilder sbStop = new StringBuilder();
        for (int i = 0; i < this.widgetList.size(); i++) {
            QjsWidget widget = this.widgetList.get(i);
            if (widget instanceof QjsImage && aod) {
                continue;
            }
            if (widget instanceof QjsGif && aod) {
                continue;
            }
            widget.index = i;
            sbResume.append(widget.Resume());
            sbPause.append(widget.pause());
            sbStop.append(widget.stop());

        }
        // resume() and stop() are left out when no widget added text. A builder whose whole text
        // is "null", which append writes for a single null return, also counts as empty.
        if (sbResume.length() > 0 && !"null".equals(sbResume.toString()) && !"".equals(sbResume.toString())) {
            stringBuilder.append("\tresume() {\n");
            stringBuilder.append(sbResume);

            stringBuilder.append("\t}\n");

        }
        if (sbPause.length() > 0 && !"null".equals(sbPause.toString()) && !"".equals(sbPause.toString())) {
            stringBuilder.append("\tpause() {\n");
            stringBuilder.append(sbPause);

            stringBuilder.append("\t}\n");
        }
        if (sbStop.length() > 0 && !"null".equals(sbStop.toString()) && !"".equals(sbStop.toString())) {
            stringBuilder.append("\tstop() {\n");
            stringBuilder.append(sbStop);
            stringBuilder.append("\t}\n");
        }

        return stringBuilder;
    }

}
