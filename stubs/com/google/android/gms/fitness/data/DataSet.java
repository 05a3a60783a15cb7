// Stand-in for the Google Fit library: the data points of one data source sent in one insert. The
// stand-in history service takes data without reading it, so a set keeps nothing.
package com.google.android.gms.fitness.data;

public final class DataSet {

    private DataSet() {
    }

    public static Builder builder(DataSource dataSource) {
        return new Builder();
    }

    public static final class Builder {

        private Builder() {
        }

        /**
         * The point is dropped in this stub, while Fit's builder adds it to the set.
         */
        public Builder add(DataPoint dataPoint) {
            return this;
        }

        public DataSet build() {
            return new DataSet();
        }
    }
}
