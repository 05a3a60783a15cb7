/*
 * Lets the user toggle weekdays in a bound layout by editing an ObservableArrayList that the
 * caller supplies. Clicks from the layout go through onDayClickCommand, which adds or removes the
 * day in that shared list, and the binding reads the same list to show the selection.
 */
package com.prisavan.module_interaction.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.ObservableArrayList;

import com.prisavan.module_interaction.databinding.ViewWeekChooseBinding;

import me.goldze.mvvmhabit.binding.command.BindingCommand;

public class WeekChooseView extends FrameLayout {

    private ViewWeekChooseBinding binding;
    private ObservableArrayList<Integer> days;

    /**
     * Because day is a boxed Integer, remove(Object) deletes the value, not an index. Clicks that
     * arrive before setSelectedDays are ignored.
     */
    private final BindingCommand<Integer> onDayClickCommand = new BindingCommand<>(day -> {
        if (days != null) {
            if (days.contains(day)) {
                days.remove(day);
            } else {
                days.add(day);
            }
        }
    });

    public WeekChooseView(Context context) {
        super(context);
        initView(context, null);
    }

    public WeekChooseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        binding = ViewWeekChooseBinding.inflate(LayoutInflater.from(context), this, true);
        binding.setOnDayClickCommand(onDayClickCommand);
    }

    /**
     * The same list reference is kept, so every toggle shows up in the caller's list.
     */
    public void setSelectedDays(ObservableArrayList<Integer> selectedDays) {
        this.days = selectedDays;
        binding.setDays(selectedDays);
    }
}
