// Stand-in for the Google Fit library: where a data set comes from (this app, one data type, raw
// values). The stand-in history service takes data without reading it, so a source keeps nothing.
package com.google.android.gms.fitness.data;

import android.content.Context;

public final class DataSource {

    public static final int TYPE_RAW = 0;

    private DataSource() {
    }

    /**
     * These setters keep nothing and build checks nothing in this stub, while Fit's builder needs
     * a data type set.
     */
    public static final class Builder {

        public Builder setAppPackageName(Context context) {
            return this;
        }

        public Builder setDataType(DataType dataType) {
            return this;
        }

        public Builder setType(int type) {
            return this;
        }

        public DataSource build() {
            return new DataSource();
        }
    }
}
