/*
 * Renders the start flow to PNG files instead of asserting on it. newInstall follows Splash
 * through the download and consent pages to login by tapping confirm and agree.
 * signedInWithTheWatchBound opens the main screen and visits each tab, tapping any shown guide's
 * Next. Every screen passes through save, which lays the window out at a fixed 480 by 960 pixels,
 * draws it into a bitmap and numbers the file with a counter shared by both tests.
 */
package com.prisavan.ufit;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.prisavan.module_interaction.ui.page.boot.SapsActivity;
import com.prisavan.ufit.databinding.ActivityMainBinding;
import com.prisavan.ufit.ui.page.main.MainActivity;
import com.prisavan.ufit.ui.page.main.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import me.majiajie.pagerbottomtabstrip.PageNavigationView;

/**
 * The program's start, as Android would run it (README: the start command). The host starts the stand-in server and
 * watch, launches the launcher activity and lets the user's path run, saving a PNG of each screen under
 * target/screens/: on a new install Splash, the download page, the consent page and the login page; then, for a user
 * signed in on the server with the watch bound, Splash and the main screen with each of its four tabs (each under its
 * first-run guide, then as it shows once the guide's Next is tapped).
 */
@RunWith(AppRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartExample {

    /**
     * Pre-incremented in save, so the first file gets the prefix 01.
     */
    private static int shot;

    @Test
    public void newInstall() throws IOException {
        Host.server();
        Activity screen = Host.launch(SplashActivity.class);
        save(screen);
        // Splash finishes itself once it routes. Waiting up to 10 s for that lets Host.next pick
        // up the activity it started.
        Host.until(screen::isFinishing, 10000);
        screen = Host.next(screen);                               // the download page
        save(screen);
        screen.findViewById(R.id.confirm).performClick();
        screen = Host.next(screen);                               // the consent page
        save(screen);
        ((SapsActivity) screen).getAc().getBinding().authYesButton.performClick();
        // Gives the agree tap 500 ms to record consent and start the login page.
        Host.run(500);
        screen = Host.next(screen);                               // the login page
        save(screen);
    }

    @Test
    public void signedInWithTheWatchBound() throws IOException {
        // Records consent as given, as the consent page's agree does.
        com.cydetro.android.scaffold.helper.SPHelper.Companion.putBoolean("ONCE_SAPS", true);
        Host.signIn();
        Host.bindWatch();
        MainActivity main = Host.mainScreen();
        Host.run(500);
        save(main);                                               // the dashboard under its first-run guide
        PageNavigationView tabs = main.findViewById(R.id.bottom_navigation_bar);
        ActivityMainBinding binding = main.getAc().getBinding();
        // Ordered like the tabs: guideNext[i] belongs to tab i.
        View[] guideNext = {binding.onceGuideActivityNext, binding.onceGuideWorkoutsNext,
                binding.onceGuideDeviceNext, binding.onceGuideMeNext};
        for (int tab = 0; tab < 4; tab++) {
            tabs.getChildAt(tab).performClick();                  // a tap on the tab
            Host.run(1000);
            // Only a tab whose guide is still shown gets a guide shot and a Next tap. Tab 0's
            // guide was already saved after launch, hence tab > 0.
            if (guideNext[tab].isShown()) {
                if (tab > 0) {
                    save(main);                                   // the tab's first-run guide
                }
                guideNext[tab].performClick();                    // its Next
                Host.run(300);
            }
            // Each tab ends with one shot without its guide. For example, tab 2 with its guide
            // yields two files, the guide shot and this one.
            save(main);
        }
    }

    private void save(Activity activity) throws IOException {
        View root = activity.getWindow().getDecorView();
        // EXACTLY specs force a 480 by 960 layout whatever the display, so every PNG has one size.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(960, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 960);
        Bitmap bitmap = Bitmap.createBitmap(480, 960, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        // An existing directory is fine here; a directory that could not be made shows up when the
        // stream opens.
        dir.mkdirs();
        // For example, the third shot, taken of MainActivity, becomes
        // target/screens/03-MainActivity.png, relative to the working directory.
        File file = new File(dir, String.format("%02d-%s.png", ++shot, activity.getClass().getSimpleName()));
        // try-with-resources closes the file even if compress throws.
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + file.getAbsolutePath());
    }
}
