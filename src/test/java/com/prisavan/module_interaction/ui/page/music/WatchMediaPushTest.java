/*
 * Pushes phone media to the simulated watch from the device tab's music and photo rows. Before
 * each test the app gets media read permissions and `PhoneMedia` is installed as the phone's
 * store; after each, activities are closed. Tests add songs or generated PNGs to the store, walk
 * the selection pages, and read back the names in the zip file the watch received. A photo's file
 * can also be overwritten between picking and sending to check the reported outcome.
 */
package com.prisavan.module_interaction.ui.page.music;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.prisavan.module_interaction.ui.page.photo.PictureSelectActivity;
import com.prisavan.module_service.app.GlobalTaskManager;
import com.prisavan.ufit.AppRunner;
import com.prisavan.ufit.Host;
import com.prisavan.ufit.ui.page.main.MainActivity;
import com.prisavan.ufit.ui.page.main.device.DeviceTab;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import javax.imageio.ImageIO;

/** Pushing music and photos from the phone to the watch, from the device tab's music and photo rows. */
@RunWith(AppRunner.class)
public class WatchMediaPushTest {

    @Before
    public void phone() {
        // The permissions are granted before any page queries the phone's audio or images.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_MEDIA_IMAGES);
        PhoneMedia.install();
    }

    @After
    public void close() {
        Host.closeActivities();
    }

    /** The file pushed to the watch with this type (4 music, 3 photos) and the names in it. */
    private static List<String> pushed(int type) throws Exception {
        // `pushedFiles` maps each received file's path to its type; the wait ends once a file of
        // the wanted type has arrived.
        Host.until(() -> Host.watch().pushedFiles.containsValue(type), 15000);
        String path = null;
        // If several files share the type, the last one iterated is read.
        for (Map.Entry<String, Integer> e : Host.watch().pushedFiles.entrySet()) if (e.getValue() == type) path = e.getKey();
        List<String> names = new ArrayList<>();
        try (ZipFile zip = new ZipFile(new File(path))) {
            // Entry paths are cut to their file names, and the list is sorted so assertions do not
            // depend on the zip's entry order.
            for (ZipEntry entry : Collections.list(zip.entries())) names.add(new File(entry.getName()).getName());
        }
        Collections.sort(names);
        return names;
    }

    private static ContentValues song(String title, int duration) {
        // These are the media-store columns the music list reads; `is_music` 1 marks the row as
        // music rather than other audio.
        ContentValues values = new ContentValues();
        values.put("title", title);
        values.put("artist", "Miles Davis");
        values.put("album", "Kind of Blue");
        values.put("duration", duration);
        values.put("is_music", 1);
        return values;
    }

    @Test
    public void songsChosenOnThePhoneArePushedToTheWatch() throws Exception {
        byte[] audio = new byte[4096];
        PhoneMedia.add(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, "so_what.mp3", audio, song("So What", 545000));
        PhoneMedia.add(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, "blue_in_green.wav", audio, song("Blue in Green", 337000));
        PhoneMedia.add(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, "memo.m4a", audio, song("Memo", 3000));   // not a format the watch plays
        Host.watch().deviceType = "KW266_GV";   // a model with music
        MainActivity main = DeviceTab.open();
        MusicActivity music = DeviceTab.tap(main, rows -> rows.getRoot().findViewById(com.prisavan.ufit.R.id.music_menu_view));
        music.getAc().getBinding().addContacts.performClick();
        Host.run(200);
        MusicSelectActivity select = (MusicSelectActivity) Host.next(music);
        RecyclerView songs = (RecyclerView) select.getAc().getBinding().rvLocalMusic;
        // Three songs are stored, but only the two in formats the watch plays are listed.
        Host.until(() -> songs.getAdapter() != null && songs.getAdapter().getItemCount() == 2, 5000);
        assertEquals(2, songs.getAdapter().getItemCount());
        select.getAc().getBinding().viewSelect.performClick();   // all
        Host.run(100);
        select.getAc().getBinding().selectAll.performClick();    // to the watch
        // Only the mp3 and wav files are pushed, in sorted order.
        assertEquals(List.of("blue_in_green.wav", "so_what.mp3"), pushed(4));
    }

    private static byte[] png(int width, int height) throws Exception {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        // Each pixel's red rises with x and green with y; for example, x = 300 of 600 gives 300 *
        // 255 / 600 = 127 red.
        for (int y = 0; y < height; y++) for (int x = 0; x < width; x++) image.setRGB(x, y, (x * 255 / width) << 16 | (y * 255 / height) << 8);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /** The visible tick boxes of the gallery's photos. */
    private static List<View> checks(Activity gallery) {
        DeviceTab.layout(gallery);
        List<View> checks = Host.views(gallery.getWindow().getDecorView());
        // Only the picker library's visible tick boxes remain, so hidden or recycled ones are not
        // counted.
        checks.removeIf(view -> view.getId() != com.luck.picture.lib.R.id.btnCheck || view.getVisibility() != View.VISIBLE);
        return checks;
    }

    /** Adds a 600x400 PNG to the phone's photos. */
    private static File photo(String name) throws Exception {
        ContentValues values = new ContentValues();
        values.put("mime_type", "image/png");
        values.put("width", 600);
        values.put("height", 400);
        // The width and height stored with the file match the generated 600 x 400 image.
        return PhoneMedia.add(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, name, png(600, 400), values);
    }

    /** Opens the photo row's page, ticks all the gallery's photos and brings them back to the page. */
    private static PictureSelectActivity pickAll(MainActivity main, int count) {
        PictureSelectActivity photos = DeviceTab.tap(main, rows -> rows.getRoot().findViewById(com.prisavan.ufit.R.id.picture_menu_view));
        Host.run(300);
        photos.getAc().getBinding().appBar.binding.action1.performClick();
        Host.run(300);
        Activity gallery = Host.next(photos);
        // the phone's gallery (the picker library) lists the store's photos; the user ticks them and completes
        Host.until(() -> checks(gallery).size() >= count, 5000);
        List<View> checks = checks(gallery);
        assertEquals(count, checks.size());
        for (View check : checks) {
            check.performClick();
            Host.run(300);
        }
        DeviceTab.click(gallery, "Completed");
        Host.until(gallery::isFinishing, 5000);
        // The gallery's result is not delivered to the photo page by itself under Robolectric, so
        // its result code and intent are passed on by hand.
        shadowOf(photos).receiveResult(gallery.getIntent(), shadowOf(gallery).getResultCode(), shadowOf(gallery).getResultIntent());
        RecyclerView picked = photos.getAc().getBinding().rvLocalMusic;
        Host.until(() -> picked.getAdapter().getItemCount() == count, 5000);
        // Photos returned from the gallery arrive in the page's list, and the count must match
        // those ticked.
        assertEquals(count, picked.getAdapter().getItemCount());   // picked photos come in ticked
        return photos;
    }

    @Test
    public void photosChosenInTheGalleryArePushedToTheWatch() throws Exception {
        photo("beach.png");
        Host.watch().deviceType = "KW252A_GL";   // a model with photos
        MainActivity main = DeviceTab.open();
        PictureSelectActivity photos = pickAll(main, 1);
        photos.getAc().getBinding().selectAll.performClick();    // to the watch
        // A single photo produces these two entries in the pushed file.
        assertEquals(List.of("PNG_0.bin", "PRE_0.bin"), pushed(3));

        // the page keeps the photos it was given
        photos = DeviceTab.reopen(main, photos, rows -> rows.getRoot().findViewById(com.prisavan.ufit.R.id.picture_menu_view));
        RecyclerView kept = photos.getAc().getBinding().rvLocalMusic;
        Host.until(() -> kept.getAdapter() != null && kept.getAdapter().getItemCount() == 1, 5000);
        assertEquals(1, kept.getAdapter().getItemCount());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)   // pictures decode as on a phone
    public void aPhotoThatNoLongerDecodesIsNotReportedAsSent() throws Exception {
        photo("beach.png");
        File dunes = photo("dunes.png");
        Host.watch().deviceType = "KW252A_GL";   // a model with photos
        PictureSelectActivity photos = pickAll(DeviceTab.open(), 2);
        // The file is broken after it was picked but before sending, so only the push sees the bad
        // data.
        Files.write(dunes.toPath(), "not a picture".getBytes());   // overwritten on the phone meanwhile
        photos.getAc().getBinding().selectAll.performClick();    // to the watch

        String sent = photos.getString(com.prisavan.module_interaction.R.string.base_wait_tip_dialog_success);
        // The failure text is looked up with a generic exception, so it is the message any push
        // error shows.
        String failed = photos.getString(GlobalTaskManager.getErrorMessage(new Exception()));
        // The test waits for either outcome so it fails clearly if success appears instead of
        // timing out.
        Host.until(() -> Host.dialogShows(sent) || Host.dialogShows(failed), 15000);
        assertFalse(Host.dialogShows(sent));
    }
}
