/*
 * Holds the helpers the watchface tests inherit: binding a watch of a given type, serving faces
 * from the test server, and finding and tapping rows and tiles. row lays a list out on a fixed 480
 * by 1600 area before it looks for a child, because a list that has not been laid out has no child
 * views. show does the same for a whole window on a 480 by 960 screen and draws it. swipe and
 * touch send timed MotionEvent sequences. offer and ready share Host.watch().deviceType, so ready
 * must run first.
 */
package com.prisavan.module_interaction.ui.page.customize;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.flyco.tablayout.SegmentTabLayout;
import com.prisavan.module_service.bean.User;
import com.prisavan.ufit.Host;

import java.io.ByteArrayOutputStream;
import java.util.LinkedHashMap;
import java.util.Map;

/** What the watchface tests share: a watch of a given type bound to a new user, server offers, taps on lists. */
abstract class WatchfaceScreens {

    /** A new user signed in with a watch of this type (product code) bound. */
    static User ready(String deviceType) {
        // The type is set before sign-in and binding, so both already run against a watch of this
        // type.
        Host.watch().deviceType = deviceType;
        User user = Host.signIn();
        Host.bindWatch();
        return user;
    }

    /** A small picture, as the server's thumbnails and previews are. */
    static byte[] png() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // A 4 by 4 ARGB bitmap gives a valid PNG of a few bytes. PNG compression is lossless, so
        // the quality argument of 100 has no effect.
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /** A face the server offers for the watch's type, its bin stored as a file. */
    static Map<String, Object> offer(String id, byte[] bin) throws Exception {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("id", id);
        row.put("name", "Face " + id);
        row.put("thumbnail", Host.server().putFile(id + ".png", png()));
        row.put("bin", Host.server().putFile(id + ".bin", bin));
        row.put("byteSize", bin.length);
        row.put("binMd5", Host.md5(bin));
        // The face is filed under the type set by ready, so the app lists it only for that watch.
        Host.server().addWatchface(Host.watch().deviceType, row);
        return row;
    }

    /** Lays the list out on a phone-sized area and returns the row showing the text. */
    static View row(RecyclerView list, String text) {
        // Children exist only after layout; rows beyond 1600 px are not attached and can't be
        // found.
        layOut(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            for (TextView label : Host.views(list.getChildAt(i), TextView.class)) {
                // contentEquals compares the characters of any CharSequence label, including
                // styled text, with the plain string.
                if (text.contentEquals(label.getText())) {
                    return list.getChildAt(i);
                }
            }
        }
        // Fails the test instead of returning null, so callers can chain calls on the row.
        throw new AssertionError("no row shows " + text);
    }

    static View row(RecyclerView list, int position) {
        layOut(list);
        // Returns null when the position lies outside the laid-out area or the list has no item
        // there.
        return list.getLayoutManager().findViewByPosition(position);
    }

    private static void layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
    }

    static int items(RecyclerView list) {
        // -1 for a list with no adapter yet keeps predicates such as items > 0 or items == 1 false
        // until the data is bound.
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        // The message lists every fragment present, to show what was found instead.
        throw new AssertionError("no " + type.getSimpleName() + " in " + activity.getSupportFragmentManager().getFragments());
    }

    /** A tap on a tab of the hub's tab bar. */
    static void tab(WatchfaceActivity hub, int position) {
        SegmentTabLayout tabs = hub.getAc().getBinding().actWatchfaceStl;
        ((View) tabs.getTitleView(position).getParent().getParent()).performClick();
        Host.run(300);
    }

    static void touch(View view, float x) {
        long now = SystemClock.uptimeMillis();
        // A tap at height 1 inside the view: DOWN and UP share one down time and are 50 ms apart.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, 1, 0));
    }

    /** A finger drawn from (x, y) by dx, as the window hands it to the activity. */
    static void swipe(Activity activity, float x, float y, float dx) {
        long now = SystemClock.uptimeMillis();
        activity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // Ten MOVE events, 16 ms apart, each a tenth of dx further along. For example, x = 384 and
        // dx = -288 go 355.2, 326.4 and so on to 96. The UP at 176 ms comes one step after the
        // last move at 160 ms.
        for (int i = 1; i <= 10; i++) {
            activity.dispatchTouchEvent(MotionEvent.obtain(now, now + i * 16, MotionEvent.ACTION_MOVE, x + dx * i / 10, y, 0));
        }
        activity.dispatchTouchEvent(MotionEvent.obtain(now, now + 176, MotionEvent.ACTION_UP, x + dx, y, 0));
    }

    /** A tap on the first picture of a list's item (edit items, widget and hand styles). */
    static void tapPicture(RecyclerView list, int position) {
        // The first ImageView in the row takes the click; the short run lets the choice apply.
        Host.views(row(list, position), ImageView.class).get(0).performClick();
        Host.run(100);
    }

    /** The hub's Local tab, then its add button: the editor the app picks for the watch type. */
    static Activity newFaceEditor() {
        WatchfaceActivity hub = Host.launch(WatchfaceActivity.class);
        tab(hub, 1);
        // Index 1 is the custom-face list of the Local tab; its only item is the add button.
        RecyclerView custom = Host.views(fragment(hub, LocalWatchfaceFragment.class).getView(), RecyclerView.class).get(1);
        Host.until(() -> items(custom) == 1, 5000);              // only the add button
        ((ViewGroup) ((ViewGroup) row(custom, 0)).getChildAt(0)).getChildAt(0).performClick();
        return Host.next(hub);
    }

    /** One frame of the screen on a 480x960 display: measured, laid out and drawn, as the user sees it. */
    static void show(Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(960, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 960);
        // Drawing into a throwaway bitmap runs each view's draw code, as a real frame would.
        root.draw(new Canvas(Bitmap.createBitmap(480, 960, Bitmap.Config.ARGB_8888)));
    }
}
