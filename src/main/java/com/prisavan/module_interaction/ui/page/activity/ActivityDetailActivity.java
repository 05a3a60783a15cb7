/*
 * Shows one activity metric (the mode) with day, week and month tabs. A single body fragment in
 * the container is rebuilt from the current mode, time range and start date whenever the range or
 * date is switched. The three values come from intent extras in newAC, falling back to STEP, DAY
 * and the current time. Views inside the screen reach it through EventBus: the activity registers
 * in onCreate, unregisters in onDestroy, and runs posted ConsumerEvent callbacks against itself on
 * the main thread.
 */
package com.prisavan.module_interaction.ui.page.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;

import androidx.core.view.ViewCompat;

import com.google.android.material.tabs.TabLayout;
import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.databinding.ActivityDetailActivityBinding;
import com.prisavan.module_interaction.scaffold.MyBaseActivity;
import com.prisavan.module_interaction.ui.widget.main_activity.TimeRange;
import com.cydetro.android.scaffold.framework.BMAC;

import java.io.Serializable;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ActivityDetailActivity extends MyBaseActivity<BMAC<ActivityDetailActivityBinding, ActivityDetailViewModel>> {

    /**
     * Callback posted on EventBus by views that hold no reference to the activity, such as the app
     * bar. onConsumerEvent hands it this activity on the main thread.
     */
    @FunctionalInterface
    public interface ConsumerEvent {
        void consume(ActivityDetailActivity activity);
    }

    /**
     * Records a new start date without rebuilding the fragment, unlike switchInitDate.
     */
    public static class InitDateChangedEvent {
        public final Date date;
        public InitDateChangedEvent(Date date) {this.date = date;}
    }

    private static final String BUNDLE_KEY_MODE = "mode";
    private static final String BUNDLE_KEY_TIME_RANGE = "timeRange";
    private static final String BUNDLE_KEY_INIT_DATE = "initDate";

    public static Intent newIntent(Context context,
                                   ActivityDetailMode mode,
                                   TimeRange timeRange,
                                   Date initDate) {
        Intent intent = new Intent(context, ActivityDetailActivity.class);
        intent.putExtra(BUNDLE_KEY_MODE, mode);
        intent.putExtra(BUNDLE_KEY_TIME_RANGE, timeRange);
        intent.putExtra(BUNDLE_KEY_INIT_DATE, initDate);
        return intent;
    }

    private ActivityDetailMode mode;
    private TimeRange timeRange;
    private Date initDate;

    @Override
    protected BMAC<ActivityDetailActivityBinding, ActivityDetailViewModel> newAC() {
        mode = findIntentSerializableExtra(BUNDLE_KEY_MODE, ActivityDetailMode.STEP);
        timeRange = findIntentSerializableExtra(BUNDLE_KEY_TIME_RANGE, TimeRange.DAY);
        initDate = findIntentSerializableExtra(BUNDLE_KEY_INIT_DATE, new Date());
        return new BMAC<>(this, R.layout.activity_detail_activity, null, this, () -> new ActivityDetailViewModel(getApplication(), mode), BR.vm);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setFormat(PixelFormat.TRANSLUCENT);

        EventBus.getDefault().register(this);

        ActivityDetailActivityBinding binding = getAc().getBinding();
        // The tab matching the starting time range is selected as it is added, before the listener
        // exists, so no switch fires here. The first fragment comes from the switchFragment call
        // at the end of onCreate.
        binding.tabLayout.addTab(binding.tabLayout.newTab().setId(1).setText(R.string.device_ui_module_activity_time_range_day), TimeRange.DAY == timeRange);
        binding.tabLayout.addTab(binding.tabLayout.newTab().setId(2).setText(R.string.device_ui_module_activity_time_range_week), TimeRange.WEEK == timeRange);
        binding.tabLayout.addTab(binding.tabLayout.newTab().setId(3).setText(R.string.device_ui_module_activity_time_range_month), TimeRange.MONTH == timeRange);
        // Removes the tooltip text from each tab's view.
        for (int i = 0; i < binding.tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = binding.tabLayout.getTabAt(i);
            if (null != tab) {
                ViewCompat.setTooltipText(tab.view, null);
            }
        }
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Ids 1 to 3 are the ones given to the tabs above. Reselecting the current tab
                // does nothing, so the fragment is only rebuilt when the selection actually
                // changes.
                switch (tab.getId()) {
                    case 1:
                        switchTimeRange(TimeRange.DAY);
                        break;
                    case 2:
                        switchTimeRange(TimeRange.WEEK);
                        break;
                    case 3:
                        switchTimeRange(TimeRange.MONTH);
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        switchFragment();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    public Date getInitDate() {
        return initDate;
    }

    public void switchTimeRange(TimeRange timeRange) {
        this.timeRange = timeRange;
        switchFragment();
    }

    public void switchInitDate(Date initDate) {
        this.initDate = initDate;
        switchFragment();
    }

    /**
     * Each call swaps in a new fragment instance whose arguments carry the mode, time range and
     * start date, so the body reflects the values held here at the time of the call.
     */
    private void switchFragment() {
        getSupportFragmentManager().beginTransaction().setReorderingAllowed(true)
                .replace(R.id.fragment_container, ActivityDetailBodyFragment.class, ActivityDetailBodyFragment.newBundle(mode, timeRange, initDate))
                .commit();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onConsumerEvent(ConsumerEvent event) {
        event.consume(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onInitDataChangedEvent(InitDateChangedEvent event) {
        // Only stores the date. The next switchFragment call, for example from a tab change,
        // passes it on.
        this.initDate = event.date;
    }

    /**
     * Returns the extra cast to the default's type, or the default when the extra is absent.
     */
    private <T> T findIntentSerializableExtra(String key, T defaultValue) {
        Intent intent = getIntent();
        Serializable serializable = intent.getSerializableExtra(key);
        if (null != serializable) {
            return (T) serializable;
        } else {
            return defaultValue;
        }
    }

}
