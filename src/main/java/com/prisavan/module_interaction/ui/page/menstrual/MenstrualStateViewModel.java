/*
 * Each category is an ObservableArrayList of Item built from its MenstrualStateRes.Type enum
 * values. Each list has its own ItemBinding that hands this view model to the row as vm. initData
 * must run before save, because monthKey parses date. load and save use the same per-user
 * preference key, and save rewrites the whole month's JSON. After a save it posts
 * UPDATE_MENSTRUAL_DATA on EventBus and reports SAVE_SUCCESS through state; finishActivity reports
 * FINISH through the same LiveData.
 */
package com.prisavan.module_interaction.ui.page.menstrual;

import android.app.Application;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.core.MenstrualStateRes;
import com.prisavan.module_interaction.core.MenstrualStyle;
import com.prisavan.module_interaction.scaffold.MyBaseViewModel;
import com.prisavan.module_interaction.scaffold.ProcessUiState;
import com.prisavan.module_service.core.SecurityContextHolder;
import com.cydetro.android.scaffold.support.logger.Logger;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.utils.SPUtils;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

import org.greenrobot.eventbus.EventBus;

/**
 * The states recorded for one day: flow and dysmenorrhea (shown on period days only), symptoms
 * and mood (several may be chosen), and secretion, sex life and ovulation test (one each). They
 * are kept per user, as one JSON set per month, in the preferences MenstrualViewModel reads for
 * the calendar marks.
 */
public class MenstrualStateViewModel extends MyBaseViewModel {

    /**
     * Preferences file name, followed by the user id.
     */
    public static final String MENSTRUAL_STATE = "MENSTRUAL_STATE";
    /**
     * Key of a month's set, followed by the month's first day in milliseconds.
     */
    public static final String MENSTRUAL_STATE_List = "MENSTRUAL_STATE_List";

    /**
     * FINISH comes only from finishActivity, and SAVE_SUCCESS only from a successful save.
     */
    public enum ViewModelState {
        FINISH,
        SAVE_SUCCESS,
    }

    /**
     * One choice: its state type and whether it is selected.
     */
    public static class Item {
        /**
         * Always an enum constant, since items are built from values(); select, selected and
         * selectedList cast it to Enum to use its name as the stored string.
         */
        public final MenstrualStateRes.Type type;
        public final ObservableBoolean isSelect = new ObservableBoolean(false);

        public Item(MenstrualStateRes.Type type) {
            this.type = type;
        }
    }

    public final MutableLiveData<ProcessUiState<ViewModelState>> state = new MutableLiveData<>();
    public final ObservableField<MenstrualStyle> menstrualStyle = new ObservableField<>();

    public final ObservableArrayList<Item> flowItemViewModels = new ObservableArrayList<>();
    public final ObservableArrayList<Item> dysmenorrheaItemViewModels = new ObservableArrayList<>();
    public final ObservableArrayList<Item> symptomsItemViewModels = new ObservableArrayList<>();
    public final ObservableArrayList<Item> moodItemViewModels = new ObservableArrayList<>();
    public final ObservableArrayList<Item> secretionItemViewModels = new ObservableArrayList<>();
    public final ObservableArrayList<Item> sexItemViewModels = new ObservableArrayList<>();
    public final ObservableArrayList<Item> ovulationItemViewModels = new ObservableArrayList<>();
    public final ItemBinding<Item> flowViewModelItemBinding = itemBinding();
    public final ItemBinding<Item> dysmenorrheaViewModelItemBinding = itemBinding();
    public final ItemBinding<Item> symptomsViewModelItemBinding = itemBinding();
    public final ItemBinding<Item> moodViewModelItemBinding = itemBinding();
    public final ItemBinding<Item> secretionViewModelItemBinding = itemBinding();
    public final ItemBinding<Item> sexViewModelItemBinding = itemBinding();
    public final ItemBinding<Item> ovulationViewModelItemBinding = itemBinding();

    /**
     * Symptoms and mood toggle; in the other groups a choice replaces the group's previous one,
     * and choosing it again clears it.
     */
    public final BindingCommand<Item> stateClickCommand = new BindingCommand<>(item -> {
        // The new value is read before the group is cleared. Read afterwards, a selected item
        // would always look unselected, and a second tap could never clear it.
        boolean select = !item.isSelect.get();
        // Item does not override equals, so contains compares identity, and each Item belongs to
        // exactly one list.
        if (!symptomsItemViewModels.contains(item) && !moodItemViewModels.contains(item)) {
            for (Item other : groupOf(item)) {
                other.isSelect.set(false);
            }
        }
        item.isSelect.set(select);
    });

    public final View.OnClickListener saveClickCommand = v -> save();

    private final Gson gson = new Gson();
    /**
     * Locale.ENGLISH keeps the parsed digits independent of the device locale.
     */
    private final SimpleDateFormat dateFormatYM = new SimpleDateFormat("yyyy-MM", Locale.ENGLISH);
    /**
     * Set by initData and used both to match the stored entry and to build the month key.
     */
    private String date;

    public MenstrualStateViewModel(@NonNull Application application) {
        super(application);
        // Items are added in enum declaration order, which is the order the bindings render.
        addItems(flowItemViewModels, MenstrualStateRes.Type.FLow.values());
        addItems(dysmenorrheaItemViewModels, MenstrualStateRes.Type.Dysmenorrhea.values());
        addItems(symptomsItemViewModels, MenstrualStateRes.Type.PhysiologicalSymptoms.values());
        addItems(moodItemViewModels, MenstrualStateRes.Type.Mood.values());
        addItems(secretionItemViewModels, MenstrualStateRes.Type.Secretion.values());
        addItems(sexItemViewModels, MenstrualStateRes.Type.SexLife.values());
        addItems(ovulationItemViewModels, MenstrualStateRes.Type.OvulationTest.values());
    }

    private ItemBinding<Item> itemBinding() {
        // Every group uses the same row layout; only the item list differs.
        return ItemBinding.<Item>of(BR.item, R.layout.rv_menstrual_state_items).bindExtra(BR.vm, this);
    }

    private static void addItems(List<Item> items, MenstrualStateRes.Type[] types) {
        for (MenstrualStateRes.Type type : types) {
            items.add(new Item(type));
        }
    }

    private List<Item> groupOf(Item item) {
        // Symptoms and mood are left out, so groupOf returns an empty list for them; the click
        // command never calls it for those two anyway.
        for (List<Item> group : new List[]{flowItemViewModels, dysmenorrheaItemViewModels, secretionItemViewModels, sexItemViewModels, ovulationItemViewModels}) {
            if (group.contains(item)) {
                return group;
            }
        }
        // A fresh list, so clearing it in the click command changes nothing.
        return new ArrayList<>();
    }

    /**
     * Shows the states saved for the day, a "yyyy-MM-dd" date.
     */
    public void initData(String date) {
        this.date = date;
        // Matches on the stored date string, so an entry is found only if it was saved in the same
        // yyyy-MM-dd form.
        for (MenstrualStateRes.StateType stateType : load()) {
            if (stateType.getDate().equals(date)) {
                select(flowItemViewModels, stateType.getFlow());
                select(dysmenorrheaItemViewModels, stateType.getDysmenorrhea());
                select(secretionItemViewModels, stateType.getSecretion());
                select(sexItemViewModels, stateType.getSexLife());
                select(ovulationItemViewModels, stateType.getOvulationTest());
                if (null != stateType.getPhysiologicalSymptoms()) {
                    for (String name : stateType.getPhysiologicalSymptoms()) {
                        select(symptomsItemViewModels, name);
                    }
                }
                if (null != stateType.getMood()) {
                    for (String name : stateType.getMood()) {
                        select(moodItemViewModels, name);
                    }
                }
            }
        }
    }

    /**
     * A null name matches no enum constant, so a group with no stored choice stays unselected.
     */
    private static void select(List<Item> items, String name) {
        for (Item item : items) {
            // Matches by the constant's name(), the same string that selected and selectedList
            // store, so renaming a constant orphans saved entries.
            if (((Enum<?>) item.type).name().equals(name)) {
                item.isSelect.set(true);
            }
        }
    }

    /**
     * Returns the first selected item, or null when none is; the click command keeps at most one
     * selected in a single-choice group.
     */
    private static String selected(List<Item> items) {
        for (Item item : items) {
            if (item.isSelect.get()) {
                return ((Enum<?>) item.type).name();
            }
        }
        return null;
    }

    private static List<String> selectedList(List<Item> items) {
        List<String> names = new ArrayList<>();
        for (Item item : items) {
            if (item.isSelect.get()) {
                names.add(((Enum<?>) item.type).name());
            }
        }
        return names;
    }

    private String monthKey() throws java.text.ParseException {
        // parse reads only the yyyy-MM prefix and ignores the rest of the yyyy-MM-dd string. That
        // gives midnight on the month's first day in the default time zone, so every day of a
        // month shares one key. Before initData, date is null and this throws; load and save catch
        // it.
        return MENSTRUAL_STATE_List + dateFormatYM.parse(date).getTime();
    }

    private SPUtils preferences() {
        // The user id is appended, so each signed-in user has a separate preference file.
        return SPUtils.getInstance(MENSTRUAL_STATE + SecurityContextHolder.getUser().userInfoId);
    }

    private Set<MenstrualStateRes.StateType> load() {
        try {
            String json = preferences().getString(monthKey());
            if (null != json && !json.isEmpty()) {
                // The parsed set is mutable, which save relies on when it removes and adds
                // entries.
                return gson.fromJson(json, new TypeToken<Set<MenstrualStateRes.StateType>>() {
                }.getType());
            }
        } catch (Exception e) {
            Logger.Companion.error("【Menstrual】 load state error:", e);
        }
        // A missing or empty entry gives an empty set, as does any read or parse error.
        return new HashSet<>();
    }

    /**
     * Replaces the day's entry in its month's set; a day with nothing chosen loses its entry.
     * Period-only groups are saved only on period days.
     */
    private void save() {
        try {
            MenstrualStyle style = menstrualStyle.get();
            // Only these three styles count as period days. Any other style, or null, saves flow
            // and dysmenorrhea as null even if they were chosen.
            boolean period = style == MenstrualStyle.MenstrualPeriod || style == MenstrualStyle.MenstrualPeriodStart || style == MenstrualStyle.MenstrualPeriodEnd;
            MenstrualStateRes.StateType stateType = new MenstrualStateRes.StateType();
            stateType.setDate(date);
            stateType.setFlow(period ? selected(flowItemViewModels) : null);
            stateType.setDysmenorrhea(period ? selected(dysmenorrheaItemViewModels) : null);
            stateType.setSecretion(selected(secretionItemViewModels));
            stateType.setSexLife(selected(sexItemViewModels));
            stateType.setOvulationTest(selected(ovulationItemViewModels));
            stateType.setPhysiologicalSymptoms(selectedList(symptomsItemViewModels));
            stateType.setMood(selectedList(moodItemViewModels));

            // Reloads from storage rather than reusing an earlier copy, so entries written for
            // other days in the meantime are kept.
            Set<MenstrualStateRes.StateType> stateTypes = load();
            Iterator<MenstrualStateRes.StateType> iterator = stateTypes.iterator();
            // Removes every entry for this date through the iterator, so no old entry survives
            // beside the new one, whatever StateType equality says.
            while (iterator.hasNext()) {
                if (date.equals(iterator.next().getDate())) {
                    iterator.remove();
                }
            }
            // selectedList never returns null, so isEmpty is safe here. Example: with only a mood
            // chosen, empty is false and the entry is stored.
            boolean empty = null == stateType.getFlow() && null == stateType.getDysmenorrhea() && null == stateType.getSecretion()
                    && null == stateType.getSexLife() && null == stateType.getOvulationTest()
                    && stateType.getPhysiologicalSymptoms().isEmpty() && stateType.getMood().isEmpty();
            if (!empty) {
                stateTypes.add(stateType);
            }
            // Written even when the set ends up empty, so clearing a month's last entry stores an
            // empty JSON array instead of leaving the old one.
            preferences().put(monthKey(), gson.toJson(stateTypes));
            // Posted only after the write, so anything that reacts to it reads the new data.
            EventBus.getDefault().post(MenstrualActivity.UPDATE_MENSTRUAL_DATA);
            state.setValue(ProcessUiState.success(ViewModelState.SAVE_SUCCESS));
        } catch (Exception e) {
            Logger.Companion.error("【Menstrual】 save state error:", e);
            // A failure before put leaves the stored month unchanged, and no update event is
            // posted.
            state.setValue(ProcessUiState.fail(e));
        }
    }

    public void finishActivity() {
        state.setValue(ProcessUiState.success(ViewModelState.FINISH));
    }
}
