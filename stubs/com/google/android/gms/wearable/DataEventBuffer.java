// Stand-in for the Play services wearable data layer's DataEventBuffer: the data events of one change.
package com.google.android.gms.wearable;

import com.google.android.gms.common.api.Releasable;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class DataEventBuffer implements Result, Releasable, Iterable<DataEvent> {
    private final Status status;
    private List<DataEvent> events;

    /**
     * The library's DataEventBuffer is built from a data holder, while this stub takes a plain
     * list of events and copies it.
     */
    public DataEventBuffer(Status status, List<DataEvent> events) {
        this.status = status;
        this.events = new ArrayList<>(events);
    }

    @Override
    public Status getStatus() {
        return status;
    }

    public int getCount() {
        return events.size();
    }

    public DataEvent get(int position) {
        return events.get(position);
    }

    @Override
    public Iterator<DataEvent> iterator() {
        return new ArrayList<>(events).iterator();
    }

    @Override
    public void release() {
        events = new ArrayList<>();
    }

    public void close() {
        release();
    }
}
