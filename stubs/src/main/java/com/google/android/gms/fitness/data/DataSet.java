// Stand-in for com.google.android.gms.fitness.data.DataSet of Google Play services (not served here).
package com.google.android.gms.fitness.data;

import com.google.android.gms.common.internal.Preconditions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The data points of one data source. */
public final class DataSet {
    private final DataSource dataSource;
    private final List<DataPoint> dataPoints = new ArrayList<>();

    private DataSet(DataSource dataSource) {
        this.dataSource = Preconditions.checkNotNull(dataSource, "DataSource should be specified");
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

    public List<DataPoint> getDataPoints() {
        return Collections.unmodifiableList(dataPoints);
    }

    @Override
    public String toString() {
        return "DataSet{" + dataSource.getStreamName() + " " + dataPoints + "}";
    }

    public static final class Builder {
        private final DataSet dataSet;
        private boolean built = false;

        private Builder(DataSource dataSource) {
            this.dataSet = new DataSet(dataSource);
        }

        public Builder add(DataPoint dataPoint) {
            Preconditions.checkState(!built, "Builder should not be mutated after calling #build.");
            // This compares references, so only the very same DataSource object passes; Google Fit
            // compares stream identifiers, so there an equal source built separately is accepted.
            Preconditions.checkState(dataPoint.getDataSource() == dataSet.dataSource,
                    "Conflicting data sources found " + dataPoint.getDataSource() + " vs " + dataSet.dataSource);
            dataSet.dataPoints.add(dataPoint);
            return this;
        }

        public DataSet build() {
            Preconditions.checkState(!built, "DataSet#build() should not be called multiple times.");
            built = true;
            return dataSet;
        }
    }
}
