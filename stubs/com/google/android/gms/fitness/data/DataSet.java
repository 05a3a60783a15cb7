// Stand-in for the Google Fit library: the data points of one data source sent in one insert.
package com.google.android.gms.fitness.data;

import java.util.ArrayList;
import java.util.List;

public final class DataSet {

    final DataSource dataSource;
    final List<DataPoint> dataPoints;

    private DataSet(Builder builder) {
        this.dataSource = builder.dataSource;
        this.dataPoints = builder.dataPoints;
    }

    public static Builder builder(DataSource dataSource) {
        return new Builder(dataSource);
    }

    public static final class Builder {
        private final DataSource dataSource;
        private final List<DataPoint> dataPoints = new ArrayList<>();

        private Builder(DataSource dataSource) {
            this.dataSource = dataSource;
        }

        public Builder add(DataPoint dataPoint) {
            dataPoints.add(dataPoint);
            return this;
        }

        public DataSet build() {
            return new DataSet(this);
        }
    }
}
