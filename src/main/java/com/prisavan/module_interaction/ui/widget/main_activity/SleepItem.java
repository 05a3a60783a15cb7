/*
 * A custom view for one row of the sleep summary. The attribute-set constructor inflates the bound
 * layout and reads the label, unit, optional clock reference and numeric range from XML.
 * setSleepItem then shows an item's value together with a status text and colour. The status comes
 * from the numeric range when no clock reference is set, or from fixed checks for the "00:00" and
 * "06:00" references.
 */
package com.prisavan.module_interaction.ui.widget.main_activity;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.text.TextUtilsCompat;

import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.databinding.ViewSummarySleepItemBinding;

import java.util.Calendar;
import java.util.Locale;

/**
  @Title: 睡眠历史记录子项
 **/
public class SleepItem extends FrameLayout {

    private ViewSummarySleepItemBinding binding;
    private String name;
    private String unit;
    private String date;
    private int maxScope;
    private int minScope;
    private Context context;
    private boolean isRTL = TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL;

    /**
     * This constructor neither inflates the layout nor stores the context, and setSleepItem uses
     * both.
     */
    public SleepItem(Context context) {
        super(context);
    }

    public SleepItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        binding = ViewSummarySleepItemBinding.inflate(layoutInflater, this, true);
        // Without attributes the fields keep their Java defaults, so minScope is 0 rather than the
        // -1 read as the attribute default below.
        if (attrs != null) {
            TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.sleepItem, 0, 0);
            try {
                name = typedArray.getString(R.styleable.sleepItem_name);
                unit = typedArray.getString(R.styleable.sleepItem_unit);
                date = typedArray.getString(R.styleable.sleepItem_sleepDate);
                maxScope = typedArray.getInteger(R.styleable.sleepItem_maxScope, 0);
                // A negative minScope means no lower bound: the reference text becomes "<max"
                // instead of "min-max".
                minScope = typedArray.getInteger(R.styleable.sleepItem_minScope, -1);
            } finally {
                typedArray.recycle();
            }

            // An empty unit keeps string concatenation from showing "null" in the reference text.
            if (this.unit == null) {
                this.unit = "";
            }
        }
    }

    /**
     * 设置值
     * @param item
     */
    public void setSleepItem(SleepSummaryViewModel.Item item) {

        float timeNumber = item.number;
        // The title is the configured name, plus an average suffix only when the item asks for
        // one.
        String acg = item.showAcg ? context.getString(R.string.device_ui_module_summary_sleep_avg_unit) : "";

        binding.viewSummarySleepItemTitle.setText(name + acg);

        // A negative number hides the status and clears the value text, but the status text and
        // colours below are still updated.
        if (timeNumber < 0) {
            binding.viewSummarySleepItemStatus.setVisibility(INVISIBLE);
            binding.viewSummarySleepItemName.setText("");
        } else {
            binding.viewSummarySleepItemName.setText(item.showNumber);
            binding.viewSummarySleepItemStatus.setVisibility(VISIBLE);
        }

        // A null date selects the numeric range check; any date other than "00:00" or "06:00"
        // leaves the reference and status texts as they were.
        if (date == null) {
            String referenceStr = "";

            if (minScope >= 0) {
                referenceStr = minScope + "-" + maxScope + unit;
            } else {
                referenceStr = "<" + maxScope + unit;
            }
            binding.viewSummarySleepItemReferences.setText(context.getString(R.string.device_ui_module_summary_sleep_night_sleep_ref) + referenceStr);

            // Example with a range of 6 to 9: 7.5 is normal, 5 is low and 10 is high; with
            // minScope -1, every value up to maxScope counts as normal.
            if (timeNumber >= minScope && timeNumber <= maxScope) {
                binding.viewSummarySleepItemStatus.setText(context.getString(R.string.device_ui_module_summary_sleep_normal));
                binding.viewSummarySleepItemStatus.setTextColor(Color.parseColor("#02AD47"));
                binding.viewSummarySleepItemName.setTextColor(Color.parseColor("#02AD47"));
            } else if (timeNumber < minScope) {
                binding.viewSummarySleepItemStatus.setText(context.getString(R.string.device_ui_module_summary_sleep_low));
                binding.viewSummarySleepItemStatus.setTextColor(Color.parseColor("#7345E4"));
                binding.viewSummarySleepItemName.setTextColor(Color.parseColor("#7345E4"));
            } else if (timeNumber > maxScope) {
                binding.viewSummarySleepItemStatus.setText(context.getString(R.string.device_ui_module_summary_sleep_high));
                binding.viewSummarySleepItemStatus.setTextColor(Color.parseColor("#E00000"));
                binding.viewSummarySleepItemName.setTextColor(Color.parseColor("#E00000"));
            }

        } else if (date.equals("00:00")) {
            String referenceStr = "<00:00";
            binding.viewSummarySleepItemReferences.setText(context.getString(R.string.device_ui_module_summary_sleep_night_sleep_ref) + referenceStr);
            Calendar calendar = Calendar.getInstance();
            // The number is read as seconds, and its whole hours are set on a lenient Calendar,
            // which rolls 24 or more into the next day: 81,000 s gives hour 22 and normal, while
            // 3,600 s or 90,000 s give hour 1 and late.
            calendar.set(Calendar.HOUR_OF_DAY, (int) (item.number / 3600f));
            if (calendar.get(Calendar.HOUR_OF_DAY) >= 18) {
                binding.viewSummarySleepItemStatus.setText(context.getString(R.string.device_ui_module_summary_sleep_normal));
                binding.viewSummarySleepItemStatus.setTextColor(Color.parseColor("#02AD47"));
                binding.viewSummarySleepItemName.setTextColor(Color.parseColor("#02AD47"));
            } else {
                binding.viewSummarySleepItemStatus.setText(context.getString(R.string.device_ui_module_summary_sleep_late));
                binding.viewSummarySleepItemStatus.setTextColor(Color.parseColor("#E00000"));
                binding.viewSummarySleepItemName.setTextColor(Color.parseColor("#E00000"));
            }

        } else if (date.equals("06:00")) {
            String referenceStr = "> 06:00";
            binding.viewSummarySleepItemReferences.setText(context.getString(R.string.device_ui_module_summary_sleep_night_sleep_ref) + referenceStr);
            // Only more than six hours in seconds is normal: 25,200 s is normal, while exactly
            // 21,600 s is low.
            if (item.number > 6 * 3600) {
                binding.viewSummarySleepItemStatus.setText(context.getString(R.string.device_ui_module_summary_sleep_normal));
                binding.viewSummarySleepItemStatus.setTextColor(Color.parseColor("#02AD47"));
                binding.viewSummarySleepItemName.setTextColor(Color.parseColor("#02AD47"));
            } else {
                binding.viewSummarySleepItemStatus.setText(context.getString(R.string.device_ui_module_summary_sleep_low));
                binding.viewSummarySleepItemStatus.setTextColor(Color.parseColor("#7345E4"));
                binding.viewSummarySleepItemName.setTextColor(Color.parseColor("#7345E4"));
            }
        }
    }
}
