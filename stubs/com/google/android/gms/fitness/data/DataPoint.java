// Stand-in for the Google Fit library: one value set of a data source over a time interval. The
// stand-in history service takes data without reading it, so a point keeps nothing.
package com.google.android.gms.fitness.data;

import java.util.concurrent.TimeUnit;

public final class DataPoint {

    private DataPoint() {
    }

    public static Builder builder(DataSource dataSource) {
        return new Builder();
    }

    public static final class Builder {

        private Builder() {
        }

        /**
         * Every setter of this builder drops its value in this stub, while Fit's builder stores
         * the values and checks them against the type.
         */
        public Builder setTimeInterval(long startTime, long endTime, TimeUnit timeUnit) {
            return this;
        }

        public Builder setTimestamp(long timestamp, TimeUnit timeUnit) {
            return this;
        }

        public Builder setField(Field field, int value) {
            return this;
        }

        public Builder setField(Field field, float value) {
            return this;
        }

        public DataPoint build() {
            return new DataPoint();
        }
    }
}
