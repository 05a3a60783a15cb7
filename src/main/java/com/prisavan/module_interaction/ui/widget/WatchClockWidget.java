/*
 * Shows a world-clock city's name, date label and HH:mm time. It refreshes once per second while
 * attached. setWorldClockCity moves the date and time formatters to the city's zone and renders
 * immediately. Each interval tick calls generateData, which writes into ObservableFields bound to
 * the layout. The date reads today, yesterday or tomorrow relative to the device's date, or else
 * the city's full date, followed by the hour offset from the device zone.
 */
package com.prisavan.module_interaction.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;

import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.databinding.ViewWidgetWatchClockBinding;
import com.prisavan.module_service.device_bean.MyWorldClockCity;
import com.prisavan.module_service.util.DateUtils;
import com.prisavan.module_service.util.NumberUtils;
import com.prisavan.module_service.util.ResourceUtils;
import com.prisavan.module_service.util.WorldClockUtils;
import com.cydetro.android.scaffold.support.logger.Logger;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import org.jetbrains.annotations.NotNull;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public class WatchClockWidget extends FrameLayout {

    private ViewWidgetWatchClockBinding binding;

    private MyWorldClockCity worldClockCity;

    private final ObservableField<String> date = new ObservableField<>();

    private final ObservableField<String> time = new ObservableField<>();

    private final ObservableField<String> name = new ObservableField<>();
    /**
     * Stays in the device's default zone. Comparing it with the city-zone dateFormat is how the
     * relative day is decided.
     */
    private final SimpleDateFormat defaultDateFormat = new SimpleDateFormat("yyyy-MM-dd");

    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    private final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");

    private Disposable disposable;

    public WatchClockWidget(@NonNull Context context) {
        super(context);
        initView(context, null);
    }

    public WatchClockWidget(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    private void initView(final Context context, AttributeSet attrs) {
        binding = ViewWidgetWatchClockBinding.inflate(LayoutInflater.from(context), this, true);
        binding.setDate(date);
        binding.setTime(time);
        binding.setName(name);
    }

    public void setWorldClockCity(MyWorldClockCity worldClockCity) {
        this.worldClockCity = worldClockCity;

        // Assumes a non-null city, whose zone and name are dereferenced here. Until this is
        // called, both formatters use the default zone.
        dateFormat.setTimeZone(worldClockCity.timeZone);
        timeFormat.setTimeZone(worldClockCity.timeZone);
        name.set(WorldClockUtils.formatName(this.worldClockCity.name));

        generateData();
    }

    /**
     * Failures are logged and leave the previous date and time text in place.
     */
    private void generateData() {
        try {
            Date now = new Date();
            date.set(formatDate(now, dateFormat.getTimeZone()));
            time.set(DateUtils.formatDateHHmm(now, timeFormat.getTimeZone()));
        } catch (Exception ex) {
            Logger.Companion.error(null, ex);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The first tick arrives one second after attach. Each attach creates a new subscription,
        // which is disposed on detach.
        disposable = Observable.interval(1L, TimeUnit.SECONDS).subscribe(t -> generateData());
    }

    @Override
    protected void onDetachedFromWindow() {
        try {
            if (disposable != null && !disposable.isDisposed()) {
                disposable.dispose();
            }
        } catch (Exception ex) {
            Logger.Companion.error(null, ex);
        }
        super.onDetachedFromWindow();
    }

    @NotNull
    private String formatDate(Date now, TimeZone timeZone) {
        StringBuilder sb = new StringBuilder();

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(now);
        // Matches the city's date against the device's today, then the device's yesterday (-1),
        // then the device's tomorrow (+2 from yesterday). For example, at 23:00 on the device with
        // a city three hours ahead, the city is already on the device's next day, so it gets the
        // tomorrow label.
        if (defaultDateFormat.format(calendar.getTime()).equals(dateFormat.format(now))) {
            sb.append(ResourceUtils.getString(R.string.device_ui_widget_clockwidget_today));
        } else {
            calendar.add(Calendar.DAY_OF_YEAR, -1);
            if (defaultDateFormat.format(calendar.getTime()).equals(dateFormat.format(now))) {
                sb.append(ResourceUtils.getString(R.string.device_ui_widget_clockwidget_yesterday));
            } else {
                calendar.add(Calendar.DAY_OF_YEAR, 2);
                if (defaultDateFormat.format(calendar.getTime()).equals(dateFormat.format(now))) {
                    sb.append(ResourceUtils.getString(R.string.device_ui_widget_clockwidget_tomorrow));
                }
            }
        }

        // If none of the three days matched, the full city date is used instead.
        if (sb.length() == 0) {
            sb.append(dateFormat.format(now));
        }

        // The offset is formatted as an absolute value and the sign is added separately. A result
        // of "0" adds nothing. If it yields "5.5" for an offset of -5.5, the text gets ",-5.5"
        // followed by the hour unit string.
        float offset = DateUtils.timeZoneOffset(timeZone, TimeZone.getDefault());
        String format = NumberUtils.formatWithOneDecimal(Math.abs(offset));
        if (!"0".equals(format)) {
            sb.append(",");
            sb.append(offset >= 0 ? "+" : "-");
            sb.append(format);
            sb.append(ResourceUtils.getString(R.string.device_ui_widget_clockwidget_hour));
        }

        return sb.toString();
    }
}
