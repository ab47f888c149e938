// Stand-in for com.google.android.gms.fitness.data.DataPoint of Google Play services (not served here).
package com.google.android.gms.fitness.data;

import com.google.android.gms.common.internal.Preconditions;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/** One reading over a time interval: a value for each field of its source's data type. */
public final class DataPoint {
    private final DataSource dataSource;
    private final Map<Field, Value> values = new LinkedHashMap<>();
    private long startNanos;
    private long endNanos;

    private DataPoint(DataSource dataSource) {
        this.dataSource = Preconditions.checkNotNull(dataSource, "Data source cannot be null");
        for (Field field : dataSource.getDataType().getFields()) {
            values.put(field, new Value(field.getFormat()));
        }
    }

    public static Builder builder(DataSource dataSource) {
        return new Builder(dataSource);
    }

    public DataSource getDataSource() {
        return dataSource;
    }

    public DataType getDataType() {
        return dataSource.getDataType();
    }

    public long getStartTime(TimeUnit unit) {
        return unit.convert(startNanos, TimeUnit.NANOSECONDS);
    }

    public long getEndTime(TimeUnit unit) {
        return unit.convert(endNanos, TimeUnit.NANOSECONDS);
    }

    public Value getValue(Field field) {
        Value value = values.get(field);
        if (value == null) {
            throw new IllegalArgumentException(field + " not a field of " + getDataType());
        }
        return value;
    }

    @Override
    public String toString() {
        return "DataPoint{" + getDataType() + " " + values + " @[" + getStartTime(TimeUnit.MILLISECONDS) + ", "
                + getEndTime(TimeUnit.MILLISECONDS) + "]}";
    }

    public static final class Builder {
        private final DataPoint dataPoint;
        private boolean built = false;

        private Builder(DataSource dataSource) {
            this.dataPoint = new DataPoint(dataSource);
        }

        public Builder setTimeInterval(long startTime, long endTime, TimeUnit timeUnit) {
            Preconditions.checkState(!built, "Builder should not be mutated after calling #build.");
            dataPoint.startNanos = timeUnit.toNanos(startTime);
            dataPoint.endNanos = timeUnit.toNanos(endTime);
            return this;
        }

        public Builder setField(Field field, int value) {
            Preconditions.checkState(!built, "Builder should not be mutated after calling #build.");
            dataPoint.getValue(field).setInt(value);
            return this;
        }

        public Builder setField(Field field, float value) {
            Preconditions.checkState(!built, "Builder should not be mutated after calling #build.");
            dataPoint.getValue(field).setFloat(value);
            return this;
        }

        public DataPoint build() {
            Preconditions.checkState(!built, "DataPoint#build should not be called multiple times.");
            built = true;
            return dataPoint;
        }
    }
}
