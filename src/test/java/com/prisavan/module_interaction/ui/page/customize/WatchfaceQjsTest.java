/*
 * Drives the watchface screens end to end against a round KW258 watch and checks what reaches the
 * simulated watch. Each test binds the watch through ready, works the real activities with taps,
 * swipes and dialog confirms, then polls Host.watch() until the push lands. unzip and picture open
 * the pushed QuickJS zip and its image bins so the assertions can look at main.js and the decoded
 * pictures. The watch's pushedFiles map is shared across tests, so a test that depends on the
 * numbering of new faces clears it first.
 */
package com.prisavan.module_interaction.ui.page.customize;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.prisavan.module_interaction.R;
import com.prisavan.ufit.AppRunner;
import com.prisavan.ufit.Host;
import com.prisavan.ufit.ui.page.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import me.majiajie.pagerbottomtabstrip.PageNavigationView;

/** The watchface pages on a round KW258 watch with QuickJS faces (HR04 editor, SiFli push). */
@RunWith(AppRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WatchfaceQjsTest extends WatchfaceScreens {

    /** The entries of a zip the watch received: name -> content. */
    static Map<String, byte[]> unzip(String path) throws Exception {
        // A LinkedHashMap keeps the entries in the zip's own order; an entry name seen twice keeps
        // only the later content.
        Map<String, byte[]> entries = new LinkedHashMap<>();
        // try-with-resources closes each entry stream and then the zip, even when an entry fails
        // to read.
        try (ZipFile zip = new ZipFile(path)) {
            Enumeration<? extends ZipEntry> all = zip.entries();
            while (all.hasMoreElements()) {
                ZipEntry entry = all.nextElement();
                try (InputStream in = zip.getInputStream(entry)) {
                    entries.put(entry.getName(), in.readAllBytes());
                }
            }
        }
        return entries;
    }

    /** The picture inside an image bin (the eZIP stand-in's header, then the PNG). */
    static Bitmap picture(byte[] bin) {
        // Little-endian order is needed because getInt below reads the picture length as a
        // little-endian 32-bit value.
        ByteBuffer in = ByteBuffer.wrap(bin).order(ByteOrder.LITTLE_ENDIAN);
        assertEquals("EZIP", new String(bin, 0, 4, StandardCharsets.US_ASCII));
        // Skips the four magic bytes, a byte that holds a count, that many bytes, and three more.
        // The length field starts there. For example, if bin[4] is 2, the offset is 5 + 2 + 3 =
        // 10: the length is read from bytes 10 to 13 and the PNG starts at byte 14.
        int at = 5 + bin[4] + 3;
        // The PNG's byte count is taken from the header rather than from the end of the array, so
        // any trailing bytes are ignored.
        int length = in.getInt(at);
        return BitmapFactory.decodeByteArray(bin, at + 4, length);
    }

    /** The type of the file the watch received whose path ends so, or null. */
    static Integer pushed(String end) {
        // The first pushed path with the given ending wins. Callers poll this inside Host.until,
        // where null means the file has not arrived yet.
        for (Map.Entry<String, Integer> file : Host.watch().pushedFiles.entrySet()) {
            if (file.getKey().endsWith(end)) {
                return file.getValue();
            }
        }
        return null;
    }

    @Test
    public void faceMadeInTheHr04EditorIsPushedAsAQuickJsZip() throws Exception {
        // Binds a KW258 watch. This watch type is what routes the custom face to the HR04 editor
        // and the QuickJS zip format.
        ready("KW258");
        // The image permission is granted through the Robolectric shadow application before
        // anything launches, so permission checks made by the editor find it already granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        WatchfaceCenterActivity centre = Host.launch(WatchfaceCenterActivity.class);
        centre.getAc().getBinding().editCustom.performClick();
        WatchfaceEditHR04Activity editor = (WatchfaceEditHR04Activity) Host.next(centre);
        Host.run(300);
        // Measures, lays out and draws one frame of the editor, so its views have real sizes
        // before save is tapped.
        show(editor);

        editor.getAc().getBinding().appBar.binding.action0.performClick();                  // save
        Host.run(500);
        // Save opens an install dialog; nothing is pushed until its confirm button is clicked.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_watchface_install_mv_confirm).performClick();
        Host.until(() -> pushed("/JW_diy1.zip") != null, 15000);

        assertEquals(Integer.valueOf(5), pushed("/JW_diy1.zip"));             // a watchface file
        String zip = null;
        // Finds the full path the watch stored for the zip. If several paths match, the last one
        // iterated is used.
        for (String path : Host.watch().pushedFiles.keySet()) {
            if (path.endsWith("/JW_diy1.zip")) zip = path;
        }
        assertTrue(Host.watch().sifliWatchfaces.contains("JW_diy1"));
        Map<String, byte[]> entries = unzip(zip);
        // Every file of the face sits under this prefix: the face's folder inside qjs_wf, with the
        // face name repeated as a file-name prefix.
        String dir = "dyn/dynamic_app/qjs_wf/JW_diy1/JW_diy1_";
        String mainJs = new String(entries.get(dir + "main.js"), StandardCharsets.UTF_8);
        assertNotNull(entries.get("dyn/dynamic_app/qjs_aod/AOD_diy1/AOD_diy1_main.js"));
        assertTrue(mainJs.contains("set_src(this.path() + \"bg.bin\")"));
        // Matches every double-quoted string in main.js that ends in .bin, i.e. each image file
        // the script loads.
        java.util.regex.Matcher images = java.util.regex.Pattern.compile("\"([^\"]+\\.bin)\"").matcher(mainJs);
        while (images.find()) {                                    // every image main.js shows is in the zip
            // The image name is the assertion message, so a failure names the image the zip lacks.
            assertNotNull(images.group(1), entries.get(dir + images.group(1)));
        }
        // A 466 by 466 background matches the round watch's screen. picture also checks the EZIP
        // magic before decoding.
        Bitmap background = picture(entries.get(dir + "bg.bin"));
        assertEquals(466, background.getWidth());
        assertEquals(466, background.getHeight());
        assertNotNull(picture(entries.get(dir + "thumb.bin")));
        assertNotNull(picture(entries.get(dir + "icon_heart_-1.bin")));           // style 0: heart rate, steps, calories
        assertNotNull(picture(entries.get(dir + "icon_steps_-1.bin")));
        assertNotNull(picture(entries.get(dir + "icon_kcal_-1.bin")));
    }

    @Test
    public void hr04StyleThreeReachedByTheArrowsOrBySwipingIsTheOneEditedAndSaved() throws Exception {
        ready("KW258");
        // Clearing the map makes JW_diy1 and JW_diy2 below mean the first and second face saved by
        // this test alone.
        Host.watch().pushedFiles.clear();                           // files an earlier test pushed
        // The first pass reaches style 3 with the arrow button; the second pass reaches it by
        // swiping the pager.
        for (boolean swipe : new boolean[]{false, true}) {
            WatchfaceCenterActivity centre = Host.launch(WatchfaceCenterActivity.class);
            centre.getAc().getBinding().editCustom.performClick();
            WatchfaceEditHR04Activity editor = (WatchfaceEditHR04Activity) Host.next(centre);
            Host.run(300);
            ViewPager2 pager = editor.getAc().getBinding().viewPager;
            for (int i = 0; i < 2; i++) {                         // style 1 -> 3
                if (swipe) {                                      // a finger drawn leftwards above the face
                    int[] at = new int[2];
                    pager.getLocationInWindow(at);
                    // Starts at 80% of the pager's width, 10 px below its top, and drags 60% of
                    // the width leftwards, which is enough to turn one page.
                    swipe(editor, at[0] + pager.getWidth() * 0.8f, at[1] + 10, -pager.getWidth() * 0.6f);
                } else {
                    editor.getAc().getBinding().nextClick.performClick();
                }
                // One second lets the pager's page animation settle before the next move or before
                // the current item is read.
                Host.run(1000);
            }
            // Item 2 is the third style, reached after two moves from item 0.
            assertEquals(2, pager.getCurrentItem());
            // The last RecyclerView in the editor's view tree is taken to be the wallpaper list.
            java.util.List<RecyclerView> lists = Host.views(editor.getAc().getBinding().getRoot(), RecyclerView.class);
            tapPicture(lists.get(lists.size() - 1), 2);               // the red wallpaper
            editor.getAc().getBinding().appBar.binding.action0.performClick();                  // save
            Host.run(500);
            ShadowDialog.getLatestDialog().findViewById(R.id.dialog_watchface_install_mv_confirm).performClick();
            String name = swipe ? "JW_diy2" : "JW_diy1";                   // each new face takes the next number
            Host.until(() -> pushed("/" + name + ".zip") != null, 15000);

            String zip = null;
            for (String path : Host.watch().pushedFiles.keySet()) {
                if (path.endsWith("/" + name + ".zip")) zip = path;
            }
            Map<String, byte[]> entries = unzip(zip);
            // The folder and the file prefix both use this pass's face name.
            String dir = "dyn/dynamic_app/qjs_wf/" + name + "/" + name + "_";
            assertTrue(new String(entries.get(dir + "main.js"), StandardCharsets.UTF_8).contains("this.group_hour2"));   // style 3: the time in slot 2
            // Pixel (233, 233) is the centre of the 466 by 466 background. It must be the opaque
            // colour 0xFFFF3B30, so the wallpaper picked in this pass reached the face.
            assertEquals(0xFFFF3B30, picture(entries.get(dir + "bg.bin")).getPixel(233, 233));
            Host.closeActivities();                                  // the next run's save reaches only its own editor
        }
    }

    @Test
    public void onlineFaceIsPushedToAQuickJsWatchAsItsZip() throws Exception {
        ready("KW258");
        // The bin's bytes are arbitrary. The same bytes give both the MD5 the server reports and
        // the label used to find the row.
        byte[] bin = "quickjs face 301".getBytes();
        // The offer is registered for the KW258 type set by ready, so it must come after ready.
        offer("301", bin);
        WatchfaceActivity hub = Host.launch(WatchfaceActivity.class);
        RecyclerView online = hub.findViewById(R.id.online_rv);
        // items returns -1 while the list has no adapter, so this waits for the server's list to
        // be bound and non-empty.
        Host.until(() -> items(online) > 0, 10000);

        // The row is located by a label whose text equals the bin's MD5; its install button then
        // opens the install dialog.
        row(online, Host.md5(bin)).findViewById(R.id.act_forget_tv_btn).performClick();
        Host.run(300);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.dialog_watchface_install_mv_confirm).performClick();
        Host.until(() -> Host.watch().sifliWatchfaces.contains("301"), 15000);
        // An online face is pushed as its own .bin, named by its id, and not repackaged as a zip.
        assertEquals(Integer.valueOf(5), pushed("/301.bin"));              // a watchface file
    }

    @Test
    public void deviceTabListsTheWatchsFacesAndTheTappedOneIsPushedToTheWatch() throws Exception {
        ready("KW258");
        byte[] pack = "ocean face package".getBytes();
        Map<String, Object> face = new LinkedHashMap<>();
        face.put("id", "501");
        face.put("name", "Ocean");
        // The preview and package are served as files; the map fields are the product config's
        // description of one face built into the watch.
        face.put("previewUrl", Host.server().putFile("ocean.png", png()));
        face.put("packageUrl", Host.server().putFile("ocean.zip", pack));
        // The MD5 and size are taken from the same bytes the server serves.
        face.put("packageMd5", Host.md5(pack));
        face.put("byteSize", String.valueOf(pack.length));
        face.put("configId", "ocean");
        face.put("paixu", 1);
        Map<String, Object> config = new LinkedHashMap<>();
        config.put("productCode", "KW258");
        config.put("productFaceList", Collections.singletonList(face));
        Host.server().putProductConfig("KW258", config);

        MainActivity main = Host.launch(MainActivity.class);
        PageNavigationView tabs = main.findViewById(com.prisavan.ufit.R.id.bottom_navigation_bar);
        // Child 2 of the bottom navigation bar is the device tab.
        tabs.getChildAt(2).performClick();                        // the device tab
        Host.run(500);
        // The first RecyclerView inside the watch-faces fragment holds the faces listed from the
        // product config.
        RecyclerView faces = Host.views(main.findViewById(com.prisavan.ufit.R.id.my_watchface_fragment2), RecyclerView.class).get(0);
        Host.until(() -> items(faces) == 1, 10000);
        ((ViewGroup) row(faces, 0)).getChildAt(1).performClick();
        // Tapping child 1 of the face's row opens the plain HR editor, not the HR04 one.
        WatchfaceEditHRActivity editor = (WatchfaceEditHRActivity) Host.next(main);

        editor.getAc().getBinding().appBar.binding.action0.performClick();                  // use
        // The face is stored on the watch under its name, Ocean, and is pushed as Ocean.zip.
        Host.until(() -> Host.watch().sifliWatchfaces.contains("Ocean"), 15000);
        assertEquals(Integer.valueOf(5), pushed("/Ocean.zip"));
    }

    @Test
    public void centreListsTheServersGroupsInstallsAFaceAndOpensTheGroupsDetail() throws Exception {
        ready("KW258");
        byte[] bin = "centre face".getBytes();
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("id", "wf700001");
        row.put("name", "Run");
        row.put("thumbnail", Host.server().putFile("run.png", png()));
        row.put("bin", Host.server().putFile("wf700001.bin", bin));
        // byteSize is an int here, while the product config above sends it as a string.
        row.put("byteSize", bin.length);
        row.put("binMd5", Host.md5(bin));
        Map<String, Object> group = new LinkedHashMap<>();
        group.put("id", "g1");
        group.put("name", "Sport");
        group.put("nameKey", "sport");
        group.put("productId", "KW258");
        // The group carries its faces inline under watchfaceVos. It is registered for the KW258
        // product.
        group.put("watchfaceVos", Collections.singletonList(row));
        Host.server().addWatchfaceCategory("KW258", group);

        MainActivity main = Host.launch(MainActivity.class);
        PageNavigationView tabs = main.findViewById(com.prisavan.ufit.R.id.bottom_navigation_bar);
        tabs.getChildAt(2).performClick();                        // the device tab
        Host.run(500);
        main.findViewById(com.prisavan.ufit.R.id.device_face_menu_view).performClick();
        WatchfaceCenterActivity centre = (WatchfaceCenterActivity) Host.next(main);
        RecyclerView groups = Host.views(centre.getAc().getBinding().getRoot(), RecyclerView.class).get(0);
        // The group list fills asynchronously, so this waits until it has both rows.
        Host.until(() -> items(groups) >= 2, 10000);              // the watch's own faces, then "Sport"

        // row lays the list out before searching, so the Sport row exists as a child view.
        android.view.View sport = row(groups, "Sport");
        RecyclerView sportFaces = Host.views(sport, RecyclerView.class).get(0);
        ((ViewGroup) ((ViewGroup) row(sportFaces, 0)).getChildAt(0)).getChildAt(0).performClick();   // the round tile
        Host.run(300);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_watchface_install_mv_confirm).performClick();   // install
        Host.until(() -> Host.watch().sifliWatchfaces.contains("wf700001"), 15000);
        assertEquals(Integer.valueOf(5), pushed("/wf700001.bin"));

        // Waits for the centre to settle after the install before the group row is searched for
        // again. The row is looked up afresh because the list may have rebuilt its views.
        Host.run(1500);
        // In the Sport row, the second TextView is the group's more link; the first is taken to be
        // the group's title.
        Host.views(row(groups, "Sport"), android.widget.TextView.class).get(1).performClick();     // the group's "more"
        WatchfaceCenterDetailActivity detail = (WatchfaceCenterDetailActivity) Host.next(centre);
        // The detail page gets the group's name as its intent extra.
        assertEquals("Sport", detail.getIntent().getStringExtra(com.prisavan.module_interaction.core.WatchfaceRes.WATCH_FACE_CENTER));
        RecyclerView detailFaces = Host.views(detail.getAc().getBinding().getRoot(), RecyclerView.class).get(0);
        Host.until(() -> items(detailFaces) == 1, 10000);
    }

    @Test
    public void builtInFacesPastTheTenthGetNoDeleteControlInMyWatchFaces() throws Exception {
        ready("KW258");
        java.util.List<Map<String, Object>> faces = new java.util.ArrayList<>();
        // Eleven faces with paixu 0 to 10 push the list past ten entries.
        for (int i = 0; i < 11; i++) {                            // eleven faces built into the watch
            byte[] pack = ("built-in face " + i).getBytes();
            Map<String, Object> face = new LinkedHashMap<>();
            face.put("id", String.valueOf(600 + i));
            face.put("name", "Face" + i);
            face.put("previewUrl", Host.server().putFile("face" + i + ".png", png()));
            face.put("packageUrl", Host.server().putFile("face" + i + ".zip", pack));
            face.put("packageMd5", Host.md5(pack));
            face.put("byteSize", String.valueOf(pack.length));
            face.put("paixu", i);
            faces.add(face);
        }
        Map<String, Object> config = new LinkedHashMap<>();
        config.put("productCode", "KW258");
        config.put("productFaceList", faces);
        Host.server().putProductConfig("KW258", config);

        MainActivity main = Host.launch(MainActivity.class);
        PageNavigationView tabs = main.findViewById(com.prisavan.ufit.R.id.bottom_navigation_bar);
        tabs.getChildAt(2).performClick();                        // the device tab lists the watch's faces
        Host.run(500);
        RecyclerView listed = Host.views(main.findViewById(com.prisavan.ufit.R.id.my_watchface_fragment2), RecyclerView.class).get(0);
        Host.until(() -> items(listed) == 11, 10000);

        android.content.Intent intent = new android.content.Intent(RuntimeEnvironment.getApplication(), WatchfaceCenterDetailActivity.class);
        // Starting the detail page with the My watch faces title as its extra makes it show the
        // watch's own faces instead of a server group.
        intent.putExtra(com.prisavan.module_interaction.core.WatchfaceRes.WATCH_FACE_CENTER, main.getString(R.string.device_ui_module_watch_face_my_watch_faces));
        WatchfaceCenterDetailActivity detail = Host.launch(WatchfaceCenterDetailActivity.class, intent);
        // A frame is drawn on every poll, so the page's lists are laid out before they are
        // counted.
        Host.until(() -> { show(detail); return Host.views(detail.getAc().getBinding().getRoot(), RecyclerView.class).size() > 1; }, 10000);
        // Index 1 is the second RecyclerView in the page; the first is not the face list.
        RecyclerView mine = Host.views(detail.getAc().getBinding().getRoot(), RecyclerView.class).get(1);   // the page's faces
        Host.until(() -> items(mine) == 12, 10000);               // the eleven, then the add tile
        // action1 of the app bar switches the page into edit mode, where delete controls can
        // appear.
        detail.getAc().getBinding().appBar.binding.action1.performClick();   // edit
        Host.run(300);

        // Positions 1 and 10 are the second and the eleventh built-in faces; position 11 is the
        // add tile.
        for (int position : new int[]{1, 10}) {                   // the second and the eleventh built-in face
            ViewGroup tile = (ViewGroup) row(mine, position);
            for (int i = 0; i < 2; i++) {
                // Each tile has two shape containers; only the visible one is checked. The delete
                // control is the last child of that shape and must be GONE.
                ViewGroup shape = (ViewGroup) tile.getChildAt(i);
                if (shape.getVisibility() == android.view.View.VISIBLE) {
                    assertEquals("the delete control of built-in face " + position, android.view.View.GONE,
                            shape.getChildAt(shape.getChildCount() - 1).getVisibility());
                }
            }
        }
    }
}
