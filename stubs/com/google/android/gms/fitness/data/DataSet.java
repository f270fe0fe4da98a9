// Stand-in for the Play services fitness API's DataSet: the data points of one data source.
package com.google.android.gms.fitness.data;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class DataSet {
    public final DataSource dataSource;
    private final List<DataPoint> points = new ArrayList<>();

    public DataSet(DataSource dataSource) {
        this.dataSource = dataSource;
    }

    public DataSource getDataSource() {
        return dataSource;
    }

    public List<DataPoint> getDataPoints() {
        return Collections.unmodifiableList(points);
    }

    public void add(DataPoint point) {
        points.add(point);
    }

    public boolean isEmpty() {
        return points.isEmpty();
    }
}
