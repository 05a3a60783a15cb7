/*
 * Exercises the watchface hub on a round HR01 watch: its three tabs, installing and liking a face
 * from the server, listing and unliking a collected face, and using a system face. It also makes a
 * face in the HR editor and checks that the colours and image reach the watch. Every test starts
 * from `ready`, which signs a user in with the watch bound; the later steps reach the screens, the
 * server and the watch through `Host`.
 */
package com.prisavan.module_interaction.ui.page.customize;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.flyco.tablayout.SegmentTabLayout;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.ui.widget.ColorPickerView;
import com.prisavan.module_service.bean.User;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.CustomWatchface;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.Widget;
import com.prisavan.ufit.AppRunner;
import com.prisavan.ufit.Host;
import com.prisavan.ufit.ui.page.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import me.majiajie.pagerbottomtabstrip.PageNavigationView;

/**
 * On a round HR01 watch (no QuickJS): the watchface hub with its Online, Local and Collects tabs, and
 * the HR editor the Local tab opens for this type.
 */
@RunWith(AppRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WatchfaceHubTest extends WatchfaceScreens {

    /** A user signed in with an HR01 watch bound: round, no QuickJS, six system faces, the HR editor. */
    static User ready() {
        // The returned user's id is what the tests use to query and set likes on the server.
        return ready("HR01");
    }

    @Test
    public void hubOpensFromTheDeviceTabWithOnlineLocalAndCollectsTabs() {
        ready();
        MainActivity main = Host.launch(MainActivity.class);
        PageNavigationView tabs = main.findViewById(com.prisavan.ufit.R.id.bottom_navigation_bar);
        // The device tab is the third child of the bottom bar, and the face menu sits inside it,
        // so the tab must be shown first.
        tabs.getChildAt(2).performClick();                        // the device tab
        Host.run(500);
        main.findViewById(com.prisavan.ufit.R.id.device_face_menu_view).performClick();
        WatchfaceActivity hub = (WatchfaceActivity) Host.next(main);

        SegmentTabLayout bar = hub.getAc().getBinding().actWatchfaceStl;
        assertEquals(3, bar.getTabCount());
        assertEquals(hub.getString(R.string.device_ui_module_watch_face_online), bar.getTitleView(0).getText().toString());
        assertEquals(hub.getString(R.string.device_ui_module_watch_face_local), bar.getTitleView(1).getText().toString());
        assertEquals(hub.getString(R.string.device_ui_module_watch_face_collects), bar.getTitleView(2).getText().toString());
        ViewPager2 pages = hub.findViewById(R.id.act_watchface_view_page);
        // Switching tabs moves the pager to the same index, which is why tab 2 and then tab 1 move
        // the current page.
        tab(hub, 2);
        assertEquals(2, pages.getCurrentItem());
        tab(hub, 1);
        assertEquals(1, pages.getCurrentItem());
    }

    @Test
    public void onlineFaceIsInstalledOnTheWatchAndLiked() throws Exception {
        User user = ready();
        byte[] bin = "online face 101".getBytes();
        // The face is offered under id "101"; its row is later found by the MD5 hash of its bytes,
        // and the watch must receive exactly these bytes.
        offer("101", bin);

        WatchfaceActivity hub = Host.launch(WatchfaceActivity.class);
        RecyclerView online = hub.findViewById(R.id.online_rv);
        Host.until(() -> items(online) > 0, 10000);

        row(online, Host.md5(bin)).findViewById(R.id.act_forget_tv_btn).performClick();
        Host.run(300);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The same dialog handles both liking and installing. It stays open after the like, so the
        // test uses it again to install.
        dialog.findViewById(R.id.device_ui_module_dialog_collect).performClick();            // like
        Host.until(() -> Host.server().likes(user.id).contains("101"), 10000);

        dialog.findViewById(R.id.dialog_watchface_install_mv_confirm).performClick();        // install
        Host.until(() -> Host.watch().onlineWatchface != null, 15000);
        assertArrayEquals(bin, Host.watch().onlineWatchface);
    }

    @Test
    public void likedFaceIsListedUnderCollectsInstalledAndUnliked() throws Exception {
        User user = ready();
        byte[] bin = "collected face 201".getBytes();
        offer("201", bin);
        // The like is made on the server before the hub opens, so the Collects tab lists exactly
        // one face.
        Host.server().like(user.id, "201");

        WatchfaceActivity hub = Host.launch(WatchfaceActivity.class);
        tab(hub, 2);
        RecyclerView collects = Host.views(fragment(hub, CollectsWatchFaceFragment.class).getView(), RecyclerView.class).get(0);
        Host.until(() -> items(collects) == 1, 10000);

        row(collects, Host.md5(bin)).findViewById(R.id.act_forget_tv_btn).performClick();
        Host.run(300);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.device_ui_module_dialog_collect).performClick();            // unlike
        Host.until(() -> !Host.server().likes(user.id).contains("201"), 10000);
        // Unliking removes the face from both the server and the Collects list. The install that
        // follows still works from the open dialog.
        Host.until(() -> items(collects) == 0, 10000);

        dialog.findViewById(R.id.dialog_watchface_install_mv_confirm).performClick();        // install
        // `Arrays.equals` is used because the watch field may still be null while the transfer is
        // running.
        Host.until(() -> Arrays.equals(bin, Host.watch().onlineWatchface), 15000);
    }

    @Test
    public void localTabListsTheSystemFacesAndTheTappedOneIsShownOnTheWatch() {
        ready();
        WatchfaceActivity hub = Host.launch(WatchfaceActivity.class);
        tab(hub, 1);
        RecyclerView system = Host.views(fragment(hub, LocalWatchfaceFragment.class).getView(), RecyclerView.class).get(0);
        // The wait lasts until all six faces are listed, before row 2 is tapped.
        Host.until(() -> items(system) == 6, 5000);              // the six system faces of this type

        ((ViewGroup) row(system, 2)).getChildAt(0).performClick();
        Activity editor = Host.next(hub);
        assertEquals(WatchfaceEditHRActivity.class, editor.getClass());
        ((WatchfaceEditHRActivity) editor).getAc().getBinding().appBar.binding.action0.performClick();   // use
        // Tapping the row at index 2 and using it makes the watch's current face 2.
        Host.until(() -> Host.watch().currentWatchface == 2, 10000);
    }

    @Test
    public void faceMadeInTheHrEditorIsSetOnTheWatch() {
        ready();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        WatchfaceEditHRActivity editor = (WatchfaceEditHRActivity) newFaceEditor();

        // The page is reached by child index: root child 1, then its child 0. Panels sit at fixed
        // positions (wallpaper 4, font toggle 3, font colours 5), so any layout change breaks
        // these lookups.
        ViewGroup page = (ViewGroup) ((ViewGroup) ((ViewGroup) editor.getAc().getBinding().getRoot()).getChildAt(1)).getChildAt(0);
        RecyclerView wallpapers = (RecyclerView) ((ViewGroup) page.getChildAt(4)).getChildAt(2);
        Host.views(row(wallpapers, 2), ImageView.class).get(0).performClick();                    // colour wallpaper
        Host.run(100);
        ColorPickerView picker = (ColorPickerView) ((ViewGroup) page.getChildAt(4)).getChildAt(3);
        touch(picker, 0);                                          // the red end of the bar
        ((ViewGroup) ((ViewGroup) page.getChildAt(3)).getChildAt(2)).getChildAt(0).performClick();   // the font colour panel
        Host.run(100);
        RecyclerView fonts = (RecyclerView) ((ViewGroup) page.getChildAt(5)).getChildAt(2);
        Host.views(row(fonts, 2), ImageView.class).get(0).performClick();                         // the third colour
        Host.run(100);

        editor.getAc().getBinding().appBar.binding.action0.performClick();                  // use
        Host.run(500);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_watchface_install_mv_confirm).performClick();
        Host.until(() -> Host.watch().customWatchface != null, 10000);

        CustomWatchface face = Host.watch().customWatchface;
        // Shifting left by 8 bits drops the top byte and moves the colour up, and OR-ing 0xFF puts
        // full alpha at the bottom. The result is 0xFF3B30FF, the form the watch's widgets carry.
        int rgba = (0xFFFF3B30 << 8) | 0xFF;
        assertFalse(face.getWidgetList().isEmpty());
        for (Widget widget : face.getWidgetList()) {
            // Every widget takes the picked font colour, so a single widget in another colour
            // fails the test.
            assertEquals(rgba, widget.getColor());
        }
        assertEquals(Color.RED, face.getImage().getPixel(180, 180));
        // A thumbnail with a non-zero width shows that a preview was made along with the face.
        assertTrue(face.getThumbnail().getWidth() > 0);
    }
}
