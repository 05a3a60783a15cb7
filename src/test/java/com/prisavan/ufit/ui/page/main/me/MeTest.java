/*
 * Drives the Me tab of the main screen under AppRunner and checks what its rows lead to: the
 * activity each row starts, the FAQ list, the refusal of an empty feedback and the update dialog
 * reached from the about page. Each test first builds a signed-in, watch-bound main screen with
 * mainScreen and then opens the tab with meTab, so those two helpers must run in that order before
 * any row is touched. Started activities are read back either from Robolectric's record of started
 * intents or through Host.next. Server state is read before and after an action so that counts can
 * be compared.
 */
package com.prisavan.ufit.ui.page.main.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.cydetro.android.scaffold.helper.SPHelper;
import com.google.android.material.button.MaterialButton;
import com.prisavan.module_interaction.ui.page.about.AboutInfoActivity;
import com.prisavan.module_interaction.ui.page.faq.FaqActivity;
import com.prisavan.module_interaction.ui.page.feedback.FeedbackActivity;
import com.prisavan.module_interaction.ui.page.permission.PermissionSettingActivity;
import com.prisavan.module_interaction.ui.page.permission.PermissionSettingHelpActivity;
import com.prisavan.module_interaction.ui.page.third_party_program.ThirdPartyProgramActivity;
import com.prisavan.module_interaction.ui.page.webview.SimpleWebViewActivity;
import com.prisavan.ufit.AppRunner;
import com.prisavan.ufit.Host;
import com.prisavan.ufit.R;
import com.prisavan.ufit.databinding.FragmentMainMeBinding;
import com.prisavan.ufit.ui.page.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.majiajie.pagerbottomtabstrip.PageNavigationView;

/**
 * The Me tab and the pages it opens: FAQ, feedback with its text, about with the app update.
 */
@RunWith(AppRunner.class)
public class MeTest {

    @Test
    public void meTabRowsOpenTheirPages() {
        MainActivity main = mainScreen();
        FragmentMainMeBinding me = meTab(main);
        // rows and pages are parallel arrays: the row at index i must start the class at the same
        // index, so a new row needs its page added at the same position. The privacy and agreement
        // rows both open SimpleWebViewActivity.
        View[] rows = {me.onFAQ, me.onFeedback, me.onAbout, me.onPermissionSettings, me.onBackgroundPermissionSetting,
                me.thirdPartyProgram, me.onPrivacy, me.onAgreement};
        Class<?>[] pages = {FaqActivity.class, FeedbackActivity.class, AboutInfoActivity.class,
                PermissionSettingActivity.class, PermissionSettingHelpActivity.class, ThirdPartyProgramActivity.class,
                SimpleWebViewActivity.class, SimpleWebViewActivity.class};
        for (int i = 0; i < rows.length; i++) {
            rows[i].performClick();
            Host.run(100);
            // getNextStartedActivity removes the intent it returns from Robolectric's queue, so
            // each pass reads only what its own click started. A row that starts nothing gives
            // null here, and the next line then fails with a NullPointerException rather than an
            // assertion message.
            Intent started = shadowOf(main).getNextStartedActivity();
            assertEquals(pages[i].getName(), started.getComponent().getClassName());
        }
    }

    @Test
    public void faqListsItsQuestions() {
        MainActivity main = mainScreen();
        meTab(main).onFAQ.performClick();
        FaqActivity faq = (FaqActivity) Host.next(main);

        // Only non-emptiness is checked, so the FAQ content itself can change without breaking
        // this test.
        assertFalse(faq.getAc().getViewModel().faqItemViewModels.isEmpty());
    }

    @Test
    public void anEmptyFeedbackIsRefusedAndNothingIsSent() {
        MainActivity main = mainScreen();
        meTab(main).onFeedback.performClick();
        FeedbackActivity feedback = (FeedbackActivity) Host.next(main);
        // The count is taken before the tap, so feedbacks the server already holds from earlier
        // steps don't affect the comparison at the end.
        int sent = Host.server().feedbacks().size();

        // The first MaterialButton found in the content view is tapped as the submit button; no
        // text has been typed, so the empty-content warning must appear.
        first(Host.views(feedback.findViewById(android.R.id.content)), MaterialButton.class).performClick();
        Host.run(300);

        String warning = RuntimeEnvironment.getApplication().getString(R.string.scaffold_feedback_content_empty_warn);
        assertTrue(Host.dialogShows(warning));
        // Another 1000 passes to Host.run after the warning is seen, so a send started by the tap
        // would have time to reach the server before the counts are compared.
        Host.run(1000);
        assertEquals(sent, Host.server().feedbacks().size());
    }

    @Test
    public void aboutOffersANewerAppVersion() {
        // The Android details are nested under androidVo, and the record is stored under the
        // upgrade name "ufit". This happens before the main screen opens, so the record is already
        // there whenever the about page asks for it.
        Map<String, Object> android = new HashMap<>();
        android.put("version", "9.9.9");
        android.put("updateContent", "Faster sync");
        Map<String, Object> upgrade = new HashMap<>();
        upgrade.put("name", "ufit");
        upgrade.put("androidVo", android);
        Host.server().putAppUpgrade("ufit", upgrade);
        MainActivity main = mainScreen();
        meTab(main).onAbout.performClick();
        AboutInfoActivity about = (AboutInfoActivity) Host.next(main);

        about.findViewById(R.id.app_version).performClick();

        // The dialog is expected to show the version with a leading "v"; only after that text is
        // found is the update content checked.
        Host.until(() -> Host.dialogShows("v9.9.9"), 10000);
        assertTrue(Host.dialogShows("Faster sync"));
    }

    // ---- helpers ----

    /** A signed-in user with the watch bound, on the main screen reached from the launcher. */
    static MainActivity mainScreen() {
        RuntimeEnvironment.getApplication();
        // Storage and image permissions are granted on the application before sign-in and before
        // the main screen is built.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Same key and value that WorkoutRuns.workoutsTab writes before signing in.
        SPHelper.Companion.putBoolean("ONCE_SAPS", true);
        Host.signIn();
        Host.bindWatch();
        return Host.mainScreen();
    }

    /** Taps the Me tab and returns its views. */
    static FragmentMainMeBinding meTab(MainActivity main) {
        PageNavigationView tabs = main.findViewById(R.id.bottom_navigation_bar);
        // Child 3 of the bottom bar is tapped as the Me tab. The fragment is then looked up by
        // type among all attached fragments, so a tap on the wrong tab ends in the "no Me tab"
        // error rather than a wrong binding, unless a MainMeFragment was already attached.
        tabs.getChildAt(3).performClick();
        Host.run(500);
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MainMeFragment) {
                return ((MainMeFragment) fragment).getFc().getBinding();
            }
        }
        throw new AssertionError("no Me tab");
    }

    /**
     * Returns the first view in list order that is an instance of type, cast to it. It never
     * returns null: when nothing matches, it throws an AssertionError naming the simple class
     * name.
     */
    static <T> T first(List<View> views, Class<T> type) {
        for (View view : views) {
            if (type.isInstance(view)) {
                return type.cast(view);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }
}
