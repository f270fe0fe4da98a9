// Stand-in for the Play services wearable data layer's DataItemBuffer: the data items a query
// found, with the query's status.
package com.google.android.gms.wearable;

import com.google.android.gms.common.api.Releasable;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.DataHolder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class DataItemBuffer implements Result, Releasable, Iterable<DataItem> {
    public final Status mStatus;
    private List<DataItem> items;

    public DataItemBuffer(Status status, List<DataItem> items) {
        this.mStatus = status;
        this.items = new ArrayList<>(items);
    }

    /** A buffer over a service's data holder: its status, and no rows (holders here carry none). */
    public DataItemBuffer(DataHolder dataHolder) {
        this(new Status(dataHolder.getStatusCode()), new ArrayList<DataItem>());
    }

    @Override
    public Status getStatus() {
        return mStatus;
    }

    public int getCount() {
        return items.size();
    }

    public DataItem get(int position) {
        return items.get(position);
    }

    @Override
    public Iterator<DataItem> iterator() {
        return new ArrayList<>(items).iterator();
    }

    @Override
    public void release() {
        items = new ArrayList<>();
    }

    public void close() {
        release();
    }

    public boolean isClosed() {
        return items.isEmpty();
    }
}
