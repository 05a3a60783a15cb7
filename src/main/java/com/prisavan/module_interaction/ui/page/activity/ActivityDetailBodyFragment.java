/*
 * Builds a ViewPager2 whose page count comes from stepping back from today to the period five
 * years earlier, and maps pager positions to dates through shift, dateOf and positionOf. Binding a
 * page asks the view model for a page model per position. The page change callback passes the
 * chosen date to the view model and posts it on EventBus. today, timeRange and pageCount are set
 * in onCreateView, so dateOf and positionOf must not run before it.
 */
package com.prisavan.module_interaction.ui.page.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.databinding.FragmentActivityDetailBodyBinding;
import com.prisavan.module_interaction.databinding.ViewActivityPagerChartContainerBinding;
import com.prisavan.module_interaction.scaffold.MyBaseFragment;
import com.prisavan.module_interaction.ui.widget.main_activity.TimeRange;
import com.cydetro.android.scaffold.framework.BMFC;
import com.cydetro.android.scaffold.helper.DateHelper;

import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

/**
 * Body of the activity detail page for one mode and range. Each pager page is one day, week or
 * month, from the one five years back up to the current one, which is the last page. Selecting a
 * page loads that period's chart and summary, and the arrows step one page.
 */
public class ActivityDetailBodyFragment extends MyBaseFragment<BMFC<FragmentActivityDetailBodyBinding, ActivityDetailBodyViewModel>> {

    private static final String BUNDLE_KEY_MODE = "mode";
    private static final String BUNDLE_KEY_TIME_RANGE = "timeRange";
    private static final String BUNDLE_KEY_INIT_DATE = "initDate";

    /**
     * All three values must be Serializable; onCreateView reads them back with unchecked casts, so
     * a bundle built elsewhere must use the same keys and types.
     */
    public static Bundle newBundle(ActivityDetailMode mode, TimeRange timeRange, Date initDate) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(BUNDLE_KEY_MODE, mode);
        bundle.putSerializable(BUNDLE_KEY_TIME_RANGE, timeRange);
        bundle.putSerializable(BUNDLE_KEY_INIT_DATE, initDate);
        return bundle;
    }

    private TimeRange timeRange;
    /**
     * Taken once per view creation and used as the anchor for every page date, so a page keeps its
     * period until the view is rebuilt.
     */
    private Date today;
    /**
     * Fixed in onCreateView and returned by getItemCount; the arrows and positionOf clamp to it.
     */
    private int pageCount;

    @Override
    protected BMFC<FragmentActivityDetailBodyBinding, ActivityDetailBodyViewModel> newFC() {
        return new BMFC<>(this, R.layout.fragment_activity_detail_body, null, this,
                () -> new ActivityDetailBodyViewModel(requireActivity().getApplication()), BR.vm);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        FragmentActivityDetailBodyBinding binding = getFc().getBinding();
        ActivityDetailBodyViewModel viewModel = getFc().getViewModel();

        Bundle arguments = requireArguments();
        ActivityDetailMode mode = (ActivityDetailMode) arguments.getSerializable(BUNDLE_KEY_MODE);
        timeRange = (TimeRange) arguments.getSerializable(BUNDLE_KEY_TIME_RANGE);
        Date initDate = (Date) arguments.getSerializable(BUNDLE_KEY_INIT_DATE);
        // The view model is initialized before the adapter is set, since binding pages already
        // calls into it.
        viewModel.initialize(mode, timeRange, initDate);

        today = new Date();
        Calendar limit = Calendar.getInstance();
        limit.add(Calendar.YEAR, -5);
        int back = 0;
        // Steps one period back per loop until the period of the date five years ago is reached.
        // Example: MONTH stops at back 60, giving 61 pages; DAY stops at 1825 or 1826 depending on
        // leap days.
        while (!isSamePeriod(shift(-back), limit.getTime())) {
            back++;
        }
        pageCount = back + 1;

        ViewPager2 viewPager = binding.viewPager;
        viewPager.setAdapter(new RecyclerView.Adapter<ChartViewHolder>() {
            @NonNull
            @Override
            public ChartViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new ChartViewHolder(ViewActivityPagerChartContainerBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            }

            @Override
            public void onBindViewHolder(@NonNull ChartViewHolder holder, int position) {
                holder.binding.setVm(viewModel.newViewPagerViewModel(position));
                // Applies the new vm at once instead of on the next frame, before the data request
                // below.
                holder.binding.executePendingBindings();
                // The page registered above must also get the data of the period on screen.
                if (position == viewPager.getCurrentItem()) {
                    viewModel.changeSelectedDate(position, dateOf(position), requireActivity());
                }
            }

            @Override
            public int getItemCount() {
                return pageCount;
            }
        });
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                Date date = dateOf(position);
                viewModel.changeSelectedDate(position, date, requireActivity());
                // The activity keeps the date, so a range switch opens on the same period.
                EventBus.getDefault().post(new ActivityDetailActivity.InitDateChangedEvent(date));
            }
        });
        // Jumps without animation to the page of initDate; positionOf falls back to the current
        // period when the date is outside the five-year span. If no selection event fires for this
        // jump, the bind-time check above still loads the page on screen.
        viewPager.setCurrentItem(positionOf(initDate), false);

        // Clamped to 0 and pageCount - 1, so the arrows do nothing at either end; unlike the first
        // jump, these animate.
        binding.prevDateClicker.setOnClickListener(v -> viewPager.setCurrentItem(Math.max(0, viewPager.getCurrentItem() - 1)));
        binding.nextDateClicker.setOnClickListener(v -> viewPager.setCurrentItem(Math.min(pageCount - 1, viewPager.getCurrentItem() + 1)));
        return view;
    }

    /**
     * A date in the period of the page: today moved back by the pages after it.
     */
    private Date dateOf(int position) {
        // Example: with 61 MONTH pages, position 60 gives shift(0), today's month, and position 0
        // gives shift(-60).
        return shift(position - (pageCount - 1));
    }

    /**
     * Today moved by a number of days, weeks or months.
     */
    private Date shift(int back) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(today);
        if (TimeRange.DAY == timeRange) {
            calendar.add(Calendar.DAY_OF_YEAR, back);
        } else if (TimeRange.WEEK == timeRange) {
            // Moves by whole weeks and keeps the weekday; which week a date falls in is decided by
            // DateHelper.isSameWeek.
            calendar.add(Calendar.WEEK_OF_YEAR, back);
        } else {
            // Pinning the day to 1 keeps every monthly page date on the first of its month,
            // whatever today's day is.
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            calendar.add(Calendar.MONTH, back);
        }
        return calendar.getTime();
    }

    /**
     * The page of the period holding the date; the last page when it is outside the range.
     */
    private int positionOf(Date date) {
        // Scans from the last page backwards, so recent dates are found in a few steps; a date
        // near the five-year limit costs up to pageCount dateOf calls.
        for (int position = pageCount - 1; position >= 0; position--) {
            if (isSamePeriod(dateOf(position), date)) {
                return position;
            }
        }
        return pageCount - 1;
    }

    private boolean isSamePeriod(Date a, Date b) {
        if (TimeRange.DAY == timeRange) {
            return DateHelper.INSTANCE.isSameDay(a, b);
        } else if (TimeRange.WEEK == timeRange) {
            return DateHelper.INSTANCE.isSameWeek(a, b);
        } else {
            return DateHelper.INSTANCE.isSameMonth(a, b);
        }
    }
}
