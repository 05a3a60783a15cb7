/*
 * Edits one watch reminder by wiring the layout to a view model that holds a working copy of the
 * reminder taken from the launching intent. Tapping the time row opens a two-wheel hour and minute
 * picker whose result is pushed into the view model. Tapping save calls the view model's save. An
 * observer on its saveState then shows a wait dialog, followed by a success tip that closes the
 * screen or an error tip that keeps it open. The reminder text field gets input filters that drop
 * spaces and line breaks and limit its length.
 */
package com.prisavan.module_interaction.ui.page.list_container;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.databinding.ActivityWatchReminderEditBinding;
import com.prisavan.module_interaction.scaffold.DialogSupport;
import com.prisavan.module_interaction.scaffold.MyBaseActivity;
import com.prisavan.module_interaction.ui.widget.android_picker.MultiWheelDataProvider;
import com.prisavan.module_interaction.ui.widget.android_picker.MultiWheelPicker;
import com.prisavan.module_service.app.GlobalTaskManager;
import com.prisavan.module_service.device_bean.MyReminder;
import com.prisavan.module_service.util.NumberUtils;
import com.cydetro.android.scaffold.framework.BMAC;
import com.cydetro.android.scaffold.ui.dialog.TipDialog;
import com.cydetro.android.scaffold.ui.util.ThrottledClickListener;

import java.nio.charset.StandardCharsets;
import java.util.List;

import kotlin.Unit;

public class WatchReminderEditActivity extends MyBaseActivity<BMAC<ActivityWatchReminderEditBinding, WatchReminderEditViewModel>> {
    /**
     * Extra key shared by newIntent and newAC. The reminder travels as a Serializable extra, and a
     * null reminder reaches the view model as null, which makes it create a new reminder.
     */
    private static final String BUNDLE_KEY_REMINDER = "reminder";

    /**
     * Wheel values built by NumberUtils.range and shared by every picker this screen opens: the
     * first list feeds the hour wheel and the second the minute wheel.
     */
    private static final List<Integer> hourData = NumberUtils.range(0, 24);
    private static final List<Integer> minuteData = NumberUtils.range(0, 60);

    /**
     * Pass null as the reminder to open the screen for a new reminder, which the view model then
     * presets to the current time.
     */
    public static Intent newIntent(Context context, MyReminder reminder) {
        Intent intent = new Intent(context, WatchReminderEditActivity.class);
        intent.putExtra(BUNDLE_KEY_REMINDER, reminder);
        return intent;
    }

    @Override
    protected BMAC<ActivityWatchReminderEditBinding, WatchReminderEditViewModel> newAC() {
        // The view model factory reads the reminder back out of the launching intent. The binding
        // exposes the view model under the BR.vm variable.
        return new BMAC<>(this, R.layout.activity_watch_reminder_edit, null, this,
                () -> new WatchReminderEditViewModel(
                        WatchReminderEditActivity.this.getApplication(),
                        (MyReminder) getIntent().getSerializableExtra(BUNDLE_KEY_REMINDER)),
                BR.vm);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The binding and view model are taken from getAc() after the base setup, and all the
        // wiring below uses these two references.
        ActivityWatchReminderEditBinding binding = getAc().getBinding();
        WatchReminderEditViewModel vm = getAc().getViewModel();

        binding.appBar.setOnBackClickListener(v -> {
            finish();
        });

        // Installs the whitespace-stripping and length filters on the reminder text field, so
        // typed and pasted text both pass through them.
        setEditTextInputSpace(binding.editView);

        binding.timeView.setOnClickListener(new ThrottledClickListener(v -> {
            // A fresh picker is built on each tap and preset to the working copy's current hour
            // and minute. The third wheel gets no default and no data, and its picked value is
            // ignored.
            MultiWheelPicker picker = new MultiWheelPicker(this);
            picker.setTitle(R.string.device_ui_module_reminder_edit_time);
            picker.setDefaultValue(vm.reminder.get().hour, vm.reminder.get().minute, null);
            picker.setData(new MultiWheelDataProvider(hourData, minuteData));
            // The picker reports plain Objects, which are cast to Integer here because both wheels
            // were filled from integer lists.
            picker.setOnLinkagePickedListener((hour, minute, unused) -> {
                vm.changeReminderTime((Integer) hour, (Integer) minute);
            });
            picker.show();
        }));

        binding.saveButton.setOnClickListener(new ThrottledClickListener(v -> {
            // save only starts the device call; its outcome arrives through the saveState observer
            // registered just below.
            vm.save();
        }));
        vm.saveState.observe(this, state -> {
            // Null is the idle value that this observer writes back after handling a result, so a
            // null state is ignored.
            if (state == null) {
                return;
            }
            switch (state.step) {
                case running: {
                    // The wait dialog is skipped only for states flagged may-fast. save() posts
                    // running with withMayFast(false), so the dialog is shown.
                    if (!state.isMayFast()) {
                        defaultWaitDialog.resetMetadata().show();
                    }
                    break;
                }
                case success: {
                    defaultWaitDialog.dismiss();
                    // On success the tip's dismiss listener closes the screen. The listener is a
                    // Kotlin function type, so it has to return Unit.INSTANCE.
                    defaultTipDialog.resetMetadata()
                            .setIconResource(TipDialog.Companion.getICON_RESOURCE_SUCCESS())
                            .setMessageResource(DialogSupport.defaultSuccessMessage())
                            .setOnDismissListener(d -> {
                                finish();
                                return Unit.INSTANCE;
                            })
                            .show();
                    // Resetting to null after a result stops LiveData from redelivering the same
                    // state to a re-attached observer, which would show the tip a second time.
                    vm.saveState.setValue(null);
                    break;
                }
                case fail: {
                    defaultWaitDialog.dismiss();
                    // On failure the screen stays open so the user can save again. The tip message
                    // is looked up from the error carried in the state.
                    defaultTipDialog.resetMetadata()
                            .setIconResource(TipDialog.Companion.getICON_RESOURCE_ERROR())
                            .setMessageResource(GlobalTaskManager.getErrorMessage(state.error))
                            .show();
                    vm.saveState.setValue(null);
                    break;
                }
            }
        });
    }

    /**
     * Characters removed from inserted text. needFilter and isFilterChar both scan this array.
     */
    private final char[] filterChars = {' ', '\n', '\r'};

    // Strips spaces and line breaks from input and trims long input to at most 15 UTF-8 bytes
    private void setEditTextInputSpace(EditText editView) {
        // filter returns replacement text for source[start, end), or null to accept the inserted
        // text unchanged. Android applies filters in array order, so the LengthFilter then caps
        // the whole field at 15 chars.
        editView.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Only the inserted slice is measured here; the existing text in dest is left to
                // the LengthFilter.
                String disableSpace = source.subSequence(start, end).toString();
                int textSize = disableSpace.length();
                // When a filter char is present, the slice is rebuilt from the runs between filter
                // chars. For example, inserting "a b\n" appends "a" at the space and "b" at the
                // line break, giving "ab".
                if (needFilter(source)) {
                    SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
                    int groupStart = start;
                    int groupEnd = groupStart;
                    while (groupEnd < end) {
                        char c = source.charAt(groupEnd);
                        if (isFilterChar(c)) {
                            if (groupStart != groupEnd) {
                                stringBuilder.append(source.subSequence(groupStart, groupEnd));
                            }
                            groupStart = groupEnd + 1;
                        }
                        groupEnd++;
                    }
                    // Appends the run after the last filter char, if there is one. If the slice
                    // ends in a filter char, nothing is appended.
                    if (groupStart < end) {
                        stringBuilder.append(source.subSequence(groupStart, end));
                    }
                    return stringBuilder;
                } else if (textSize > 15) {
                    int endIndex = 0;
                    for (int i = 0; i < end; i++) {
                        CharSequence sub = source.subSequence(start, end - i);
                        String subText = sub.toString();
                        int byteLength = subText.getBytes(StandardCharsets.UTF_8).length;
                        if (byteLength <= 15) {
                            endIndex = i;
                            break;
                        }
                    }
                    return source.subSequence(start, end - endIndex);
                } else {
                    // Null tells the framework to keep the inserted text as is.
                    return null;
                }
            }
        }, new InputFilter.LengthFilter(15)});
    }

    /** The word under a reminder type (android:onClick in the layout): a tap on it is a tap on the type's icon above it. */
    public void onTypeWordClick(View word) {
        ((ViewGroup) word.getParent()).getChildAt(0).performClick();
    }

    /**
     * Returns true if any filter char occurs anywhere in the text, which selects the rebuild
     * branch.
     */
    private boolean needFilter(CharSequence cs) {
        String s = cs.toString();
        for (char filterChar : filterChars) {
            if (s.indexOf(filterChar) >= 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Membership test applied to each character while the slice is rebuilt.
     */
    private boolean isFilterChar(char c) {
        for (char filterChar : filterChars) {
            if (filterChar == c) {
                return true;
            }
        }
        return false;
    }
}
