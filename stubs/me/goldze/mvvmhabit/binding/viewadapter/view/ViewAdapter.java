// Stand-in for MVVMHabit's view binding adapters: run a BindingCommand on a click or a long click.
package me.goldze.mvvmhabit.binding.viewadapter.view;

import android.os.SystemClock;
import android.view.View;

import androidx.databinding.BindingAdapter;

import me.goldze.mvvmhabit.binding.command.BindingCommand;

public class ViewAdapter {

    /** Clicks closer together than this are dropped when throttling. */
    public static final long CLICK_INTERVAL_MS = 1000;

    /**
     * Runs the command on each click. With isThrottleFirst, only the first click of each
     * CLICK_INTERVAL_MS window runs it.
     */
    @BindingAdapter(value = {"onClickCommand", "isThrottleFirst"}, requireAll = false)
    public static void onClickCommand(View view, final BindingCommand clickCommand, final boolean isThrottleFirst) {
        view.setOnClickListener(new View.OnClickListener() {
            private long lastRun = Long.MIN_VALUE;

            @Override
            public void onClick(View v) {
                long now = SystemClock.elapsedRealtime();
                if (isThrottleFirst && lastRun != Long.MIN_VALUE && now - lastRun < CLICK_INTERVAL_MS) {
                    return;
                }
                lastRun = now;
                if (clickCommand != null) {
                    clickCommand.execute();
                }
            }
        });
    }

    /**
     * Runs the command on a long click and consumes the event.
     */
    @BindingAdapter(value = {"onLongClickCommand"}, requireAll = false)
    public static void onLongClickCommand(View view, final BindingCommand clickCommand) {
        view.setOnLongClickListener(v -> {
            if (clickCommand != null) {
                clickCommand.execute();
            }
            return true;
        });
    }
}
