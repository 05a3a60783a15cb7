/*
 * Drives the classic watch-face editor through the helpers inherited from `WatchfaceScreens`:
 * `ready` prepares the watch model, `newFaceEditor` and `show` open the editor, and `fragment`,
 * `touch` and `tapPicture` work its tabs. One test builds a face and installs it, then checks the
 * image and widget list the simulated watch received. The other checks that the tapped hour-hand
 * style is the one the view model marks as checked.
 */
package com.prisavan.module_interaction.ui.page.customize;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.Color;

import androidx.recyclerview.widget.RecyclerView;

import com.prisavan.module_interaction.R;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.CustomWatchface;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.Widget;
import com.prisavan.ufit.AppRunner;
import com.prisavan.ufit.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** The classic editor, which the Local tab opens for a rectangular KW213 watch. */
@RunWith(AppRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WatchfaceClassicEditorTest extends WatchfaceScreens {

    @Test
    public void faceWithWallpaperHandsAndWidgetIsSetOnTheWatch() {
        ready("KW213");
        // The wallpaper tab reads the phone's images, so the permission is granted before the
        // editor opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        WatchfaceEditActivity editor = (WatchfaceEditActivity) newFaceEditor();
        show(editor);

        editor.findViewById(R.id.act_iv_wallpaper).performClick();
        Host.run(300);
        // Touching the colour picker at position 0 must yield red; the pixel check at the end
        // depends on that.
        touch(fragment(editor, WatchfaceEditWallpaperFragment.class).getView().findViewById(R.id.f_watchface_cpv_color), 0);

        editor.findViewById(R.id.act_iv_clock).performClick();
        Host.run(300);
        // The tab opened last determines which fragment's first list is tapped.
        tapPicture(Host.views(fragment(editor, WatchfaceEditClockFragment.class).getView(), RecyclerView.class).get(0), 1);

        editor.findViewById(R.id.act_iv_weather).performClick();
        Host.run(300);
        tapPicture(Host.views(fragment(editor, WatchfaceEditWidgetFragment.class).getView(), RecyclerView.class).get(0), 2);

        editor.getAc().getBinding().appBar.binding.action0.performClick();                  // use
        Host.run(500);
        // The install dialog's confirm button sends the face; the wait below ends once the
        // simulated watch has stored it.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_watchface_install_mv_confirm).performClick();
        Host.until(() -> Host.watch().customWatchface != null, 10000);

        CustomWatchface face = Host.watch().customWatchface;
        List<String> widgets = new ArrayList<>();
        for (Widget widget : face.getWidgetList()) {
            widgets.add(widget.getType() + "/" + widget.getStyle());
        }
        // The centre pixel of the installed image is read so that the hands or widgets drawn
        // elsewhere do not affect the wallpaper colour check.
        assertEquals(Color.RED, face.getImage().getPixel(face.getImage().getWidth() / 2, face.getImage().getHeight() / 2));
        assertTrue(widgets.toString(), widgets.contains("Weather/2"));          // the third weather style
        assertTrue(widgets.toString(), widgets.contains("HourHand/0"));
    }

    @Test
    public void tappedHourHandIsTheOneMarkedChosen() {
        ready("KW213");
        WatchfaceEditActivity editor = (WatchfaceEditActivity) newFaceEditor();
        show(editor);

        editor.findViewById(R.id.act_iv_clock).performClick();
        Host.run(300);
        WatchfaceEditClockFragment hours = fragment(editor, WatchfaceEditClockFragment.class);
        tapPicture(Host.views(hours.getView(), RecyclerView.class).get(0), 2);

        // The checked flags of the clock fragment's view model are read directly, indexed like the
        // list that was tapped.
        List<SelectItem> styles = hours.getFc().getViewModel().itemViewModels;
        assertTrue(styles.get(2).isChecked.get());
        // Item 0 is checked as well, so tapping item 2 must clear the other selection rather than
        // add to it.
        assertFalse(styles.get(0).isChecked.get());
    }
}
