// Stand-in for com.google.android.gms.fitness.data.DataSource of Google Play services (not served here).
package com.google.android.gms.fitness.data;

import android.content.Context;

import com.google.android.gms.common.internal.Preconditions;

/** Where data comes from: a stream name, the data type and raw/derived (the builder takes the app's package). */
public class DataSource {
    public static final int TYPE_RAW = 0;
    public static final int TYPE_DERIVED = 1;

    private final DataType dataType;
    private final int type;
    private final String streamName;

    DataSource(Builder builder) {
        this.dataType = builder.dataType;
        this.type = builder.type;
        this.streamName = builder.streamName;
    }

    public DataType getDataType() {
        return dataType;
    }

    public int getType() {
        return type;
    }

    public String getStreamName() {
        return streamName;
    }

    public static final class Builder {
        private DataType dataType;
        private int type = -1;
        private String appPackageName;
        private String streamName = "";

        public Builder setAppPackageName(Context context) {
            // The package name stays in the builder in this stub, since build() does not pass it
            // on, unlike Play services, whose DataSource keeps it and returns it from
            // getAppPackageName().
            this.appPackageName = context.getPackageName();
            return this;
        }

        public Builder setDataType(DataType dataType) {
            this.dataType = dataType;
            return this;
        }

        public Builder setStreamName(String streamName) {
            Preconditions.checkNotNull(streamName, "Must specify a valid stream name");
            this.streamName = streamName;
            return this;
        }

        public Builder setType(int type) {
            this.type = type;
            return this;
        }

        public DataSource build() {
            Preconditions.checkState(dataType != null, "Must set data type");
            Preconditions.checkState(type >= 0, "Must set data source type");
            return new DataSource(this);
        }
    }
}
