// Stand-in for the Play services fitness API's DataSet: the data points of one data source;
// parcelled with the ids ParcelCreator2 reads (1, 3, 4, 1000): the points go as RawDataPoints that
// name their sources by index in the id-4 source list.
package com.google.android.gms.fitness.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class DataSet extends AbstractSafeParcelable {
    public static final Parcelable.Creator<DataSet> CREATOR = new Parcelable.Creator<DataSet>() {
        @Override
        public DataSet createFromParcel(Parcel parcel) {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            int versionCode = 0;
            DataSource dataSource = null;
            List items = new ArrayList();
            List dataSources = null;
            while (parcel.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(parcel);
                switch (SafeParcelReader.getFieldId(header)) {
                    case 1: dataSource = (DataSource) SafeParcelReader.createParcelable(parcel, header, DataSource.CREATOR); break;
                    case 3: {
                        int size = SafeParcelReader.readSize(parcel, header);
                        int start = parcel.dataPosition();
                        if (size != 0) {
                            parcel.readList(items, DataSet.class.getClassLoader());
                            parcel.setDataPosition(start + size);
                        }
                        break;
                    }
                    case 4: dataSources = SafeParcelReader.createTypedList(parcel, header, DataSource.CREATOR); break;
                    case 1000: versionCode = SafeParcelReader.readInt(parcel, header); break;
                    default: SafeParcelReader.skipUnknownField(parcel, header);
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new DataSet(versionCode, dataSource, items, dataSources);
        }

        @Override
        public DataSet[] newArray(int size) {
            return new DataSet[size];
        }
    };

    final int versionCode;
    public final DataSource dataSource;
    private final List<DataPoint> points = new ArrayList<>();

    public DataSet(DataSource dataSource) {
        this(0, dataSource, null, null);
    }

    /**
     * Rebuilds the points from parcelled form: each RawDataPoint names its source and original
     * source by index in dataSources; an index outside the list means this set's own source.
     */
    public DataSet(int versionCode, DataSource dataSource, List items, List dataSources) {
        this.versionCode = versionCode;
        this.dataSource = dataSource;
        if (items != null) {
            for (Object item : items) {
                if (item instanceof DataPoint) {
                    points.add((DataPoint) item);
                } else if (item instanceof RawDataPoint) {
                    RawDataPoint raw = (RawDataPoint) item;
                    DataSource source = sourceAt(dataSources, raw.dataSourceIndex, dataSource);
                    DataSource original = sourceAt(dataSources, raw.originalDataSourceIndex, null);
                    points.add(new DataPoint(source, raw.timestampNanos, raw.startTimeNanos, raw.values, original,
                            raw.rawTimestamp));
                }
            }
        }
    }

    private static DataSource sourceAt(List dataSources, int index, DataSource fallback) {
        return dataSources != null && index >= 0 && index < dataSources.size() ? (DataSource) dataSources.get(index) : fallback;
    }

    public DataSource getDataSource() {
        return dataSource;
    }

    public List<DataPoint> getDataPoints() {
        return Collections.unmodifiableList(points);
    }

    /**
     * Stores any point as given, with no check that its data source or data type fits this set;
     * the public DataSet.add throws IllegalArgumentException for a point that does not match the
     * set.
     */
    public void add(DataPoint point) {
        points.add(point);
    }

    public boolean isEmpty() {
        return points.isEmpty();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        List<DataSource> sources = new ArrayList<>();
        sources.add(dataSource);
        List<RawDataPoint> raws = new ArrayList<>();
        for (DataPoint point : points) {
            int sourceIndex = indexOf(sources, point.dataSource);
            int originalIndex = point.originalDataSource == null ? -1 : indexOf(sources, point.originalDataSource);
            raws.add(new RawDataPoint(point.timestampNanos, point.startTimeNanos, point.values, sourceIndex,
                    originalIndex, point.rawTimestamp));
        }
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeParcelable(out, 1, dataSource, flags, false);
        int listStart = SafeParcelWriter.beginVariableData(out, 3);
        out.writeList(raws);
        SafeParcelWriter.finishVariableData(out, listStart);
        SafeParcelWriter.writeTypedList(out, 4, sources, false);
        SafeParcelWriter.writeInt(out, 1000, versionCode);
        SafeParcelWriter.finishObjectHeader(out, start);
    }

    /** The source's place in the list, adding it at the end when it is not there yet. */
    private static int indexOf(List<DataSource> sources, DataSource source) {
        int index = sources.indexOf(source);
        if (index < 0) {
            sources.add(source);
            index = sources.size() - 1;
        }
        return index;
    }
}
