/*
 * Drives the menstrual features from the dashboard card, as a signed-in woman with a bound watch.
 * `recordLastPeriod` completes the calendar's first-run dialogs, and the tests check what reaches
 * the card, the simulated watch's period settings, and the day-state page. `card` and `stateRow`
 * find views by their data-binding type, and `layOut` sizes a page so its lists hold every row.
 * One test temporarily changes the shared watch's model and restores it in a `finally` block.
 */
package com.prisavan.module_interaction.ui.page.menstrual;

import static com.prisavan.ufit.ui.page.main.activity.HealthRecords.find;
import static com.prisavan.ufit.ui.page.main.activity.HealthRecords.texts;
import static com.prisavan.ufit.ui.page.main.activity.HealthRecords.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.cydetro.android.scaffold.helper.SPHelper;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.databinding.RvMenstrualStateItemBinding;
import com.prisavan.module_service.bean.User;
import com.prisavan.module_service.core.SecurityContextHolder;
import com.prisavan.module_service.core.db.DatabaseManager;
import com.prisavan.ufit.AppRunner;
import com.prisavan.ufit.Host;
import com.prisavan.ufit.databinding.FragmentMainActivityBinding;
import com.prisavan.ufit.databinding.ViewHomeMenstrualBinding;
import com.prisavan.ufit.ui.page.main.MainActivity;
import com.prisavan.ufit.ui.page.main.activity.HealthRecords;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

/** The menstrual card, its calendar, the day state, the settings pushed to the watch, help and glossary. */
@RunWith(AppRunner.class)
public class HealthMenstrualTest {

    @Test
    public void aPeriodRecordedOnTheCalendarGivesThePhaseOnTheCard() {
        MainActivity main = openMainAsWoman();
        FragmentMainActivityBinding dashboard = HealthRecords.dashboard(main).getFc().getBinding();
        Host.run(1000);
        // Before any period is recorded, the card must not show the coming-period state.
        assertFalse(texts(card(dashboard)).contains(main.getString(R.string.device_ui_module_menstrual_state_comes)));

        MenstrualActivity calendar = recordLastPeriod(main, dashboard);
        assertTrue(texts(calendar.getWindow().getDecorView()).contains(calendar.getString(R.string.device_ui_module_menstrual_state_comes)));
        // The setting reached the watch: the period from today, 7 days, a 30-day cycle.
        Host.until(() -> Host.watch().physiologicalPeriodSetting != null, 5000);
        assertEquals(7, Host.watch().physiologicalPeriodSetting.getPeriodDays());
        assertEquals(30, Host.watch().physiologicalPeriodSetting.getCycleDays());
        calendar.finish();

        HomeMenstrualPresenter presenter = ((ViewHomeMenstrualBinding) DataBindingUtil.getBinding(card(dashboard))).getPresenter();
        // The presenter fills `viewMode` asynchronously, and "--" is its placeholder, so the wait
        // ends only once a real phase is computed.
        Host.until(() -> presenter.viewMode.get() != null && !"--".equals(presenter.viewMode.get().toState), 5000);
        HomeMenstrualPresenter.MenstrualViewModel phase = presenter.viewMode.get();
        // The card must show the same phase and line text that the presenter computed.
        assertTrue(texts(card(dashboard)).contains(phase.toState));      // today's phase: the period
        assertTrue(texts(card(dashboard)).contains(phase.lineState.toString()));
    }

    @Test
    public void theCalendarOpensTheDayStateTheSettingsAndTheHelpPages() {
        MainActivity main = openMainAsWoman();
        FragmentMainActivityBinding dashboard = HealthRecords.dashboard(main).getFc().getBinding();
        Host.run(1000);
        MenstrualActivity calendar = recordLastPeriod(main, dashboard);

        // The state row of the chosen day opens its symptoms and mood; a symptom and a mood are saved,
        // the day's row shows them, and the page opened again has them chosen.
        View row = stateRow(calendar.getWindow().getDecorView());
        assertEquals(1, shownStates(calendar));                                          // only "add"
        row.performClick();
        Host.run(300);
        MenstrualStateActivity state = (MenstrualStateActivity) Host.next(calendar);
        View page = state.getWindow().getDecorView();
        // Each symptom and mood label sits inside a clickable item, so the label's parent is
        // tapped rather than the label itself.
        layOut(page);
        ((View) withText(page, state.getString(R.string.device_ui_module_menstrual_state_symptoms_headache)).getParent()).performClick();
        ((View) withText(page, state.getString(R.string.device_ui_module_menstrual_state_mood_happy)).getParent()).performClick();
        View save = find(page, com.prisavan.module_interaction.ui.widget.AppBarView.class).binding.action1;
        // Save must be visible once something is chosen.
        assertEquals(View.VISIBLE, save.getVisibility());
        save.performClick();
        // The save finishes the state page; the calendar's row must then update to three items.
        Host.until(state::isFinishing, 5000);
        Host.until(() -> shownStates(calendar) == 3, 5000);                               // "add", the symptom, the mood
        stateRow(calendar.getWindow().getDecorView()).performClick();
        Host.run(300);
        MenstrualStateActivity again = (MenstrualStateActivity) Host.next(calendar);
        // `chosen` returns enum constant names, so these are the choices' type names, not the
        // localised labels.
        assertEquals(java.util.Arrays.asList("Headache"), chosen(again.getAc().getViewModel().symptomsItemViewModels));
        assertEquals(java.util.Arrays.asList("Happy"), chosen(again.getAc().getViewModel().moodItemViewModels));
        again.finish();

        // The reminder switch of the settings is saved and pushed to the watch.
        calendar.findViewById(R.id.act_menstrual_setting).performClick();
        SettingMenstrualActivity settings = (SettingMenstrualActivity) Host.next(calendar);
        // The reminder is off after first-run setup, so the tap below is what turns it on.
        assertFalse(Host.watch().physiologicalPeriodSetting.isMenstrualPeriodRemind());
        ((View) find(settings.getWindow().getDecorView(), SwitchMaterial.class).getParent()).performClick();
        Host.until(() -> Host.watch().physiologicalPeriodSetting.isMenstrualPeriodRemind(), 5000);
        // Pushing the reminder keeps the cycle length taken at setup.
        assertEquals(30, Host.watch().physiologicalPeriodSetting.getCycleDays());

        // Help and glossary.
        calendar.findViewById(R.id.act_menstrual_help).performClick();
        assertEquals(MenstrualHelpActivity.class, Host.next(calendar).getClass());
        calendar.findViewById(R.id.act_menstrual_nouns).performClick();
        Activity glossary = Host.next(calendar);
        assertEquals(MenstrualNounsActivity.class, glossary.getClass());
        assertTrue(texts(glossary.getWindow().getDecorView()).contains(glossary.getString(R.string.device_ui_module_menstrual_nouns_fertile_title)));
    }

    @Test
    public void anOlderWatchGetsThePeriodReminderWhenOnlyThatReminderIsOn() {
        String model = Host.watch().deviceType;
        // The model is swapped on the shared simulated watch, so the `finally` block puts it back
        // even when an assertion fails.
        Host.watch().deviceType = "HA01";                   // a model that takes the coming phases
        try {
            MainActivity main = openMainAsWoman();
            FragmentMainActivityBinding dashboard = HealthRecords.dashboard(main).getFc().getBinding();
            Host.run(1000);
            MenstrualActivity calendar = recordLastPeriod(main, dashboard);
            calendar.findViewById(R.id.act_menstrual_setting).performClick();
            SettingMenstrualActivity settings = (SettingMenstrualActivity) Host.next(calendar);
            ((View) find(settings.getWindow().getDecorView(), SwitchMaterial.class).getParent()).performClick();   // the period reminder on

            // The wait needs both a pushed period and a non-zero menstruation start, so an empty
            // first entry does not end it.
            Host.until(() -> !Host.watch().physiologicalPeriods.isEmpty() && Host.watch().physiologicalPeriods.get(0).getStartTimeOfMenstruation() != 0, 5000);
            assertEquals(0, Host.watch().physiologicalPeriods.get(0).getStartTimeOfEasyPregnancyPeriod());   // the fertile reminder stays off
        } finally {
            Host.watch().deviceType = model;
        }
    }

    /** How many icons the chosen day's state row of the calendar holds. */
    static int shownStates(MenstrualActivity calendar) {
        // The state row's parent is the `RecyclerView` holding all of the day's icons, including
        // the add item, so its adapter count is the number shown.
        return ((androidx.recyclerview.widget.RecyclerView) stateRow(calendar.getWindow().getDecorView()).getParent()).getAdapter().getItemCount();
    }

    /** The names of the chosen states of a group. */
    static java.util.List<String> chosen(java.util.List<MenstrualStateViewModel.Item> items) {
        java.util.List<String> names = new java.util.ArrayList<>();
        for (MenstrualStateViewModel.Item item : items) {
            if (item.isSelect.get()) {
                // `item.type` is cast to `Enum`, so every state type must be an enum constant.
                names.add(((Enum<?>) item.type).name());
            }
        }
        return names;
    }

    /** Lays the page out tall enough that every list shows all its rows. */
    static void layOut(View root) {
        // The 480 x 6000 exact measure specs force a tall layout whatever the window size, then
        // `layout` places the root at that size.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 6000);
    }

    /** A signed-in woman with the watch bound opens the app. */
    static MainActivity openMainAsWoman() {
        // This preference is written before sign-in and the main screen, so the app sees it from
        // its first launch.
        SPHelper.Companion.putBoolean("ONCE_SAPS", true);
        User user = Host.signIn();
        // The sex is changed after sign-in, then saved both to the local user table and to the
        // security context, so both sources agree before the watch is bound and the main screen
        // opens.
        user.info_sex = 1;
        Host.await(DatabaseManager.database().userLocal().insert(user));
        SecurityContextHolder.setUser(user);
        Host.bindWatch();
        return Host.mainScreen();
    }

    /** The card opens the calendar, whose first-run steps take the last period: today, a 30-day cycle, 7 days. */
    static MenstrualActivity recordLastPeriod(MainActivity main, FragmentMainActivityBinding dashboard) {
        card(dashboard).performClick();
        MenstrualActivity calendar = (MenstrualActivity) Host.next(main);
        Host.run(500);
        // Two "next" steps and a final confirm, tapped in this order on whichever dialog is newest
        // at each step.
        String[] buttons = {calendar.getString(R.string.device_ui_module_menstrual_dialog_next),
                calendar.getString(R.string.device_ui_module_menstrual_dialog_next),
                calendar.getString(R.string.scaffold_change_password_success_ok)};
        for (String button : buttons) {
            Dialog step = ShadowDialog.getLatestDialog();
            withText(step.getWindow().getDecorView(), button).performClick();
            // The pause lets the following dialog appear before `getLatestDialog` is called again.
            Host.run(500);
        }
        return calendar;
    }

    /** The row of the chosen day's state under the calendar. */
    static View stateRow(View view) {
        // The search is depth-first and returns the first view bound to a state-item layout; it
        // returns null when no view in the tree matches.
        if (DataBindingUtil.getBinding(view) instanceof RvMenstrualStateItemBinding) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                View found = stateRow(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Finds the menstrual card in either dashboard column by its binding type, failing the test if
     * the dashboard has none.
     */
    static View card(FragmentMainActivityBinding dashboard) {
        for (LinearLayout column : new LinearLayout[]{dashboard.activityComponentContainer1, dashboard.activityComponentContainer2}) {
            for (int i = 0; i < column.getChildCount(); i++) {
                if (DataBindingUtil.getBinding(column.getChildAt(i)) instanceof ViewHomeMenstrualBinding) {
                    return column.getChildAt(i);
                }
            }
        }
        throw new AssertionError("no menstrual card");
    }
}
