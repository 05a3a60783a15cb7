// Stand-in for the Google Fit library: one value set of a data source over a time interval.
package com.google.android.gms.fitness.data;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public final class DataPoint {

    final DataSource dataSource;
    final long startNanos;
    final long endNanos;
    final Map<Field, Object> values;

    private DataPoint(Builder builder) {
        this.dataSource = builder.dataSource;
        this.startNanos = builder.startNanos;
        this.endNanos = builder.endNanos;
        this.values = builder.values;
    }

    public static Builder builder(DataSource dataSource) {
        return new Builder(dataSource);
    }

    public static final class Builder {
        private final DataSource dataSource;
        private long startNanos;
        private long endNanos;
        private final Map<Field, Object> values = new HashMap<>();

        private Builder(DataSource dataSource) {
            this.dataSource = dataSource;
        }

        public Builder setTimeInterval(long startTime, long endTime, TimeUnit timeUnit) {
            this.startNanos = timeUnit.toNanos(startTime);
            this.endNanos = timeUnit.toNanos(endTime);
            return this;
        }

        public Builder setTimestamp(long timestamp, TimeUnit timeUnit) {
            this.startNanos = timeUnit.toNanos(timestamp);
            this.endNanos = this.startNanos;
            return this;
        }

        public Builder setField(Field field, int value) {
            values.put(field, value);
            return this;
        }

        public Builder setField(Field field, float value) {
            values.put(field, value);
            return this;
        }

        public DataPoint build() {
            return new DataPoint(this);
        }
    }
}
