// Stand-in for com.google.android.gms.fitness.request.DataUpdateRequest of Google Play services (not served here).
package com.google.android.gms.fitness.request;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataSet;

import java.util.concurrent.TimeUnit;

/** Replaces the history of a data set's source over a time range with the set's points. */
public class DataUpdateRequest {
    private final long startMillis;
    private final long endMillis;
    private final DataSet dataSet;

    private DataUpdateRequest(long startMillis, long endMillis, DataSet dataSet) {
        this.startMillis = startMillis;
        this.endMillis = endMillis;
        this.dataSet = dataSet;
    }

    public DataSet getDataSet() {
        return dataSet;
    }

    public long getStartTime(TimeUnit unit) {
        return unit.convert(startMillis, TimeUnit.MILLISECONDS);
    }

    public long getEndTime(TimeUnit unit) {
        return unit.convert(endMillis, TimeUnit.MILLISECONDS);
    }

    @Override
    public String toString() {
        return "DataUpdateRequest{[" + startMillis + ", " + endMillis + "] " + dataSet + "}";
    }

    public static class Builder {
        private long startMillis;
        private long endMillis;
        private DataSet dataSet;

        public Builder setDataSet(DataSet dataSet) {
            this.dataSet = Preconditions.checkNotNull(dataSet, "Must set the data set");
            return this;
        }

        public Builder setTimeInterval(long startTime, long endTime, TimeUnit timeUnit) {
            // Neither time is checked here, unlike Play services, whose setTimeInterval rejects a
            // start that is not positive and an end before the start; this stub only rejects zero
            // times, in build().
            this.startMillis = timeUnit.toMillis(startTime);
            this.endMillis = timeUnit.toMillis(endTime);
            return this;
        }

        /** Every point of the set must lie inside the request's time range. */
        public DataUpdateRequest build() {
            Preconditions.checkState(startMillis != 0, "Must set a non-zero value for startTimeMillis/startTime");
            Preconditions.checkState(endMillis != 0, "Must set a non-zero value for endTimeMillis/endTime");
            Preconditions.checkNotNull(dataSet, "Must set the data set");
            for (DataPoint point : dataSet.getDataPoints()) {
                long start = point.getStartTime(TimeUnit.MILLISECONDS);
                long end = point.getEndTime(TimeUnit.MILLISECONDS);
                Preconditions.checkState(start >= startMillis && end <= endMillis,
                        "Data Point's startTimeMillis " + start + ", endTimeMillis " + end
                                + " should lie between timeRange provided in the request. StartTimeMillis "
                                + startMillis + ", EndTimeMillis: " + endMillis);
            }
            return new DataUpdateRequest(startMillis, endMillis, dataSet);
        }
    }
}
