// Stand-in for the Google Fit library: where a data set comes from (this app, one data type, raw
// values).
package com.google.android.gms.fitness.data;

import android.content.Context;

public final class DataSource {

    public static final int TYPE_RAW = 0;

    final String appPackageName;
    final DataType dataType;
    final int type;

    private DataSource(Builder builder) {
        this.appPackageName = builder.appPackageName;
        this.dataType = builder.dataType;
        this.type = builder.type;
    }

    public static final class Builder {
        private String appPackageName;
        private DataType dataType;
        private int type;

        public Builder setAppPackageName(Context context) {
            this.appPackageName = context.getPackageName();
            return this;
        }

        public Builder setDataType(DataType dataType) {
            this.dataType = dataType;
            return this;
        }

        public Builder setType(int type) {
            this.type = type;
            return this;
        }

        public DataSource build() {
            return new DataSource(this);
        }
    }
}
