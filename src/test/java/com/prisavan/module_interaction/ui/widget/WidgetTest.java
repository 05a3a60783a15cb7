/*
 * Each test opens a screen that uses a picker or a list and works the widget with synthetic touch
 * events or with views found by type and position. It then checks what the screen's view model and
 * shown text hold. Robolectric does not run activities started for a result, so openPicker
 * launches the city picker from the pending request and returnResult hands the picker's result
 * back; the two must be called in pairs. Views get their sizes only after layout, so the layout
 * helpers measure windows at a fixed 480 px width, and drag, touch and touchLetter rely on those
 * sizes.
 */
package com.prisavan.module_interaction.ui.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.ui.citylist.City;
import com.prisavan.module_interaction.ui.citylist.CityPickerActivity;
import com.prisavan.module_interaction.ui.page.account.UserDataActivity;
import com.prisavan.module_interaction.ui.page.account.UserDataViewModel;
import com.prisavan.module_interaction.ui.page.customize.WatchfaceEditHRActivity;
import com.prisavan.module_interaction.ui.page.list_container.WatchAlarmEditActivity;
import com.prisavan.module_interaction.ui.page.list_container.WatchListContainerActivity;
import com.prisavan.module_interaction.ui.page.list_container.WatchListType;
import com.prisavan.module_interaction.ui.widget.android_picker.MultiWheelPicker;
import com.prisavan.module_interaction.ui.widget.indexablerv.IndexableLayout;
import com.prisavan.module_service.core.PoliticheManager;
import com.prisavan.module_service.util.DateUtils;
import com.prisavan.ufit.AppRunner;
import com.prisavan.ufit.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The pickers and lists return what the user picks into the screens that use them: the profile's
 * height and birthday wheels, the alarm time wheels, the world-clock city list (letter index and search), the
 * profile picture from the gallery, the watch face's font colour bar.
 */
@RunWith(AppRunner.class)
public class WidgetTest {

    @Test
    public void profileWheelsReturnHeightAndBirthday() {
        Host.signIn();
        UserDataActivity screen = Host.launch(UserDataActivity.class,
                UserDataActivity.newIntent(RuntimeEnvironment.getApplication(), false));
        UserDataViewModel vm = screen.getAc().getViewModel();
        // For the newly signed-in user, height starts at 1750 before any drag.
        assertEquals(1750, vm.height.get());

        screen.getAc().getBinding().heightView.performClick();
        MultiWheelPicker picker = (MultiWheelPicker) ShadowDialog.getLatestDialog();
        drag(wheels(picker).get(0), 3);                      // US locale: 5 ft 8 in -> 5 ft 11 in
        picker.getOkView().performClick();
        Host.run(100);
        // After three rows the model holds 1804, and the screen shows it as "5,11".
        assertEquals(1804, vm.height.get());
        String shown = StartTexts.of(screen.getWindow().getDecorView());
        assertTrue(shown, shown.contains("5,11"));

        Host.run(600);
        // The birthday string starts with a four-digit year, and only that part is expected to
        // change.
        String before = vm.birthday.get();
        screen.getAc().getBinding().birthdayView.performClick();
        picker = (MultiWheelPicker) ShadowDialog.getLatestDialog();
        // Index 2 counts only the visible wheels that wheels returns.
        drag(wheels(picker).get(2), -2);                     // the year wheel, two years back
        picker.getOkView().performClick();
        Host.run(100);
        int year = Integer.parseInt(before.substring(0, 4));
        assertEquals((year - 2) + before.substring(4), vm.birthday.get());
        assertTrue(StartTexts.of(screen.getWindow().getDecorView()).contains((year - 2) + before.substring(4)));
    }

    @Test
    public void alarmWheelsReturnTheTime() {
        Host.signIn();
        Host.bindWatch();
        WatchAlarmEditActivity screen = Host.launch(WatchAlarmEditActivity.class);
        int hour = screen.getAc().getViewModel().alarm.get().hour;
        int minute = screen.getAc().getViewModel().alarm.get().minute;
        screen.getAc().getBinding().timeView.performClick();
        MultiWheelPicker picker = (MultiWheelPicker) ShadowDialog.getLatestDialog();
        // The direction keeps the result inside one day with no wrap: an hour below 12 moves 5 up
        // (to 16 at most), otherwise 5 down (to 7 at least); minutes below 30 move 20 up,
        // otherwise 20 down. Example: 7:45 becomes 12:25.
        int hours = hour < 12 ? 5 : -5;
        int minutes = minute < 30 ? 20 : -20;
        drag(wheels(picker).get(0), hours);
        drag(wheels(picker).get(1), minutes);
        picker.getOkView().performClick();
        Host.run(100);
        assertEquals(hour + hours, screen.getAc().getViewModel().alarm.get().hour);
        assertEquals(minute + minutes, screen.getAc().getViewModel().alarm.get().minute);
        // The shown text must match DateUtils' formatting of the new time.
        assertEquals(DateUtils.formatDateHHmm(hour + hours, minute + minutes),
                screen.getAc().getBinding().timeView.getText().toString());
    }

    @Test
    public void cityListReturnsACityByLetterAndBySearch() {
        Host.signIn();
        Host.bindWatch();
        WatchListContainerActivity clocks = Host.launch(WatchListContainerActivity.class,
                WatchListContainerActivity.newIntent(RuntimeEnvironment.getApplication(), WatchListType.WORLD_CLOCK));

        // by the letter index: touch "C" on the letter bar, the list jumps to C; tap its first city
        CityPickerActivity picker = openPicker(clocks);
        // The indexable layout's children are used by position: the list is child 0.
        IndexableLayout index = picker.findViewById(R.id.indexableLayout);
        layout(picker.getWindow().getDecorView());
        RecyclerView list = (RecyclerView) index.getChildAt(0);
        touchLetter(index, "C");
        layout(picker.getWindow().getDecorView());
        // After the jump the first visible item is the "C" header, so the item after it is the
        // first city under C.
        int first = ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition();
        assertEquals("C", ((TextView) list.findViewHolderForAdapterPosition(first).itemView
                .findViewById(R.id.tv_index)).getText().toString());
        list.findViewHolderForAdapterPosition(first + 1).itemView.performClick();
        City city = returnResult(clocks, picker);
        assertTrue(city.getName().startsWith("C"));
        Host.until(() -> StartTexts.of(clocks.getWindow().getDecorView()).contains(city.getName()), 5000);

        // by search: type "lond", tap the one result
        Host.run(600);
        // A second pick works only because returnResult consumed the first request; openPicker
        // peeks at the next one.
        picker = openPicker(clocks);
        SearchView search = picker.findViewById(R.id.act_city_picker_searchview);
        // Passing false types the query without submitting it; typing alone must bring up the
        // results fragment.
        search.setQuery("lond", false);
        Host.run(300);
        layout(picker.getWindow().getDecorView());
        View results = picker.findViewById(R.id.act_city_picker_search_fragment);
        assertTrue(results.isShown());
        // The first RecyclerView in the results fragment holds the matches; every tv_name text is
        // collected, and the parent of the London text is clicked.
        RecyclerView found = Host.views(results, RecyclerView.class).get(0);
        List<String> names = new ArrayList<>();
        for (TextView name : Host.views(found, TextView.class)) {
            if (name.getId() == R.id.tv_name) {
                names.add(name.getText().toString());
                if (name.getText().toString().equals("London")) {
                    ((View) name.getParent()).performClick();
                }
            }
        }
        // "lond" must match exactly one city.
        assertEquals("[London]", names.toString());
        City london = returnResult(clocks, picker);
        assertEquals("Europe/London", london.getIdentify());
        Host.until(() -> StartTexts.of(clocks.getWindow().getDecorView()).contains("London"), 5000);
    }

    @Test
    public void galleryPictureBecomesTheProfilePicture() throws Exception {
        Host.signIn();
        // The T2 agreement is set before the screen opens.
        PoliticheManager.setAgreed(PoliticheManager.PoliticheType.T2, true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        UserDataActivity screen = Host.launch(UserDataActivity.class,
                UserDataActivity.newIntent(RuntimeEnvironment.getApplication(), false));
        screen.getAc().getBinding().headerPictureView.performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.album).performClick();
        Host.run(300);
        ShadowActivity.IntentForResult gallery = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, gallery.intent.getAction());

        // A 400 x 300 PNG is written to the cache dir, and its file Uri is returned as the
        // gallery's pick.
        File photo = new File(screen.getCacheDir(), "gallery_photo.png");
        Bitmap bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(screen).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        UserDataViewModel vm = screen.getAc().getViewModel();
        Host.until(() -> vm.headPortrait.get() != null, 5000);
        // the picked 400x300 photo, cropped by the picker's default window (a tenth off each side)
        Bitmap picture = BitmapFactory.decodeFile(vm.headPortrait.get());
        assertNotNull("the profile picture is the picked image", picture);
        // Taking 40 px off each side of 400 leaves 320, and taking 30 px off each side of 300
        // leaves 240.
        assertEquals(320, picture.getWidth());
        assertEquals(240, picture.getHeight());
    }

    @Test
    public void colourBarReturnsTheWatchfaceFontColour() {
        Host.signIn();
        Host.bindWatch();
        WatchfaceEditHRActivity screen = Host.launch(WatchfaceEditHRActivity.class,
                WatchfaceEditHRActivity.newDaoIntent(RuntimeEnvironment.getApplication(), 0));
        View root = screen.getWindow().getDecorView();
        // The window is laid out 3000 px tall, so items far down the lists are laid out as views.
        layout(root, 3000);
        // the font-colour tab (the second tab after the wallpaper one), then its custom-colour entry
        List<View> tabs = new ArrayList<>();
        // Clickable ImageViews are taken as the tabs in layout order; index 1 is the font-colour
        // tab.
        for (android.widget.ImageView view : Host.views(root, android.widget.ImageView.class)) {
            if (view.hasOnClickListeners()) {
                tabs.add(view);
            }
        }
        tabs.get(1).performClick();
        Host.run(200);
        layout(root, 3000);
        // The second RecyclerView is the font list. Every clickable view in its item at position
        // 11 is clicked.
        RecyclerView fonts = Host.views(root, RecyclerView.class).get(1);
        for (View view : Host.views(fonts.findViewHolderForAdapterPosition(11).itemView, View.class)) {
            if (view.hasOnClickListeners()) {
                view.performClick();                         // the custom-colour swatch
            }
        }
        Host.run(200);
        layout(root, 3000);
        // The third ColorPickerView is the bar; isShown is true only if it and all its ancestors
        // are visible.
        ColorPickerView bar = Host.views(root, ColorPickerView.class).get(2);
        assertTrue("the colour bar opens", bar.isShown());

        // The first touch lands at x equal to half the bar's height, near its left end, and must
        // give red. Half the width, halfway round a full hue sweep, must give cyan.
        touch(bar, bar.getHeight() / 2f);                    // the left end of the rainbow
        assertEquals(Integer.valueOf(Color.RED), screen.getAc().getViewModel().fontColor.get());
        touch(bar, bar.getWidth() / 2f);                     // its middle
        assertEquals(Integer.valueOf(Color.CYAN), screen.getAc().getViewModel().fontColor.get());
        // The second element of pickerColor must hold the same cyan.
        assertEquals(Color.CYAN, screen.getAc().getViewModel().pickerColor.get()[1]);
    }

    // ---- helpers ----

    private static void touch(View view, float x) {
        // A DOWN and an UP at the same point 50 ms apart make a tap at x, halfway down the view.
        long t = SystemClock.uptimeMillis();
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        Host.run(100);
    }

    private static CityPickerActivity openPicker(WatchListContainerActivity clocks) {
        clocks.getAc().getBinding().addButton.performClick();
        // peek leaves the request pending, so returnResult can take it.
        ShadowActivity.IntentForResult request = shadowOf(clocks).peekNextStartedActivityForResult();
        assertNotNull(request);
        return Host.launch(CityPickerActivity.class, request.intent);
    }

    private static City returnResult(WatchListContainerActivity clocks, CityPickerActivity picker) {
        // Consumes the pending request, so the next openPicker finds a new one.
        ShadowActivity.IntentForResult request = shadowOf(clocks).getNextStartedActivityForResult();
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        Intent data = shadowOf(picker).getResultIntent();
        shadowOf(clocks).receiveResult(request.intent, Activity.RESULT_OK, data);
        Host.run(300);
        // The City is read from the same intent that was delivered to the clocks screen.
        return CityPickerActivity.getCity(data);
    }

    private static void touchLetter(IndexableLayout index, String letter) {
        // Children by position: 1 is the letter bar, 2 is the overlay showing the current letter.
        View bar = index.getChildAt(1);
        TextView overlay = (TextView) index.getChildAt(2);
        long t = SystemClock.uptimeMillis();
        // Scans the bar from the top in 2 px steps, sending a fresh DOWN each time and reading the
        // overlay after it. The first y that shows the letter gets the UP, so the list stays at
        // that letter.
        for (int y = 0; y < bar.getHeight(); y += 2) {
            bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, bar.getWidth() / 2f, y, 0));
            if (letter.contentEquals(overlay.getText())) {
                bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, bar.getWidth() / 2f, y, 0));
                return;
            }
        }
        // Reaching the bottom without the letter appearing fails the test.
        throw new AssertionError("no letter " + letter + " on the index bar");
    }

    /** Drags a wheel by the given number of rows (positive: to later items), slowly, as a finger does. */
    private static void drag(View wheel, int rows) {
        layout(wheel.getRootView());
        // Five rows are taken as visible, so one row is a fifth of the wheel's height.
        float row = wheel.getHeight() / 5f;
        float x = wheel.getWidth() / 2f;
        // Example: rows = 3 starts two rows below the centre and ends one row above it; rows = -2
        // starts two rows above the centre and ends at it. Starting on the side away from the move
        // keeps the whole drag inside the wheel.
        float y0 = wheel.getHeight() / 2f + (rows > 0 ? row * 2 : -row * 2);
        long t = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y0, 0));
        // Four moves per row, 100 ms apart, so each move covers a quarter row.
        int steps = Math.abs(rows) * 4;
        float y = y0;
        for (int i = 1; i <= steps; i++) {
            y = y0 - rows * row * i / steps;
            wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 100L * i, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        // A last MOVE at the same spot 500 ms later, then the UP 500 ms after that, so the finger
        // is at rest when it lifts rather than moving.
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 100L * steps + 500, MotionEvent.ACTION_MOVE, x, y, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 100L * steps + 1000, MotionEvent.ACTION_UP, x, y, 0));
        Host.run(400);
    }

    private static List<MultiWheelPicker.WheelView> wheels(MultiWheelPicker picker) {
        layout(picker.getWindow().getDecorView());
        List<MultiWheelPicker.WheelView> wheels = new ArrayList<>();
        // Hidden wheels are skipped, so indexes into the list count only visible columns.
        for (MultiWheelPicker.WheelView wheel : Host.views(picker.getWheelLayout(), MultiWheelPicker.WheelView.class)) {
            if (wheel.getVisibility() == View.VISIBLE) {
                wheels.add(wheel);
            }
        }
        return wheels;
    }

    private static void layout(View root) {
        layout(root, 960);
    }

    /** Lays the window out at 480 px wide and the given height, as a screen of that size would. */
    private static void layout(View root, int height) {
        // EXACTLY specs fix the size whatever the views ask for; layout then places the root at
        // 0,0.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, height);
    }

    /** The texts a view shows, one a line. */
    private static final class StartTexts {
        static String of(View view) {
            StringBuilder out = new StringBuilder();
            for (TextView text : Host.views(view, TextView.class)) {
                // Each text ends with a newline, so a contains check can match inside one text or
                // across texts.
                out.append(text.getText()).append('\n');
            }
            return out.toString();
        }
    }
}
