/*
 * Runs a data item query by building DataItems from the comms object's local and remote item maps
 * and handing the ones the predicate accepts to a consumer. Each map entry becomes an item whose
 * URI authority is the owning node id and whose path is the map key. getAsList and
 * asListObservable both go through forEach, so every way of reading the query applies the same
 * filter and the same ordering.
 */
package com.google.android.clockwork.common.gcore.wearable.nogms;

import com.google.common.collect.ImmutableMap;
import android.net.Uri;

import com.google.android.clockwork.common.gcore.wearable.DataApiReader$Consumer;
import com.google.android.clockwork.common.gcore.wearable.DataApiReader$DataApiQuery;
import com.google.android.clockwork.common.gcore.wearable.DataApiReader$DataItem;
import com.google.android.clockwork.common.reactive.CwReactive$Observable;
import com.google.android.clockwork.common.reactive.Result;
import com.google.common.base.Preconditions;
import com.google.common.base.Predicate;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableSet;

import java.util.Iterator;
import java.util.Map;

final class NoGmsDataApiReadWriter$DefaultDataApiQuery implements DataApiReader$DataApiQuery {
    private final NoGmsDataApiReadWriter readWriter;
    /**
     * Predicate over DataApiReader$DataItem, supplied by NoGmsDataApiReadWriter and checked for
     * null here.
     */
    private final Predicate filter;

    NoGmsDataApiReadWriter$DefaultDataApiQuery(NoGmsDataApiReadWriter readWriter, Predicate predicate) {
        this.readWriter = readWriter;
        filter = (Predicate) Preconditions.checkNotNull(predicate);
    }

    public final ImmutableList getAsList() {
        ImmutableList.Builder builder = ImmutableList.builder();
        // The list keeps forEach's order, so all matching local items come before any matching
        // remote items.
        forEach(item -> builder.add((Object) item));
        return builder.build();
    }

    public final void forEach(DataApiReader$Consumer consumer) {
        NoGmsDataApiReadWriter readWriter = this.readWriter;
        ImmutableList.Builder builder = ImmutableList.builder();
        Iterator it = ((ImmutableSet) readWriter.noGmsDataApi.getLocalDataItems().entrySet()).iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            // For example, key "/settings" in the local map with localNodeId "n1" becomes an item
            // with authority "n1" and path "/settings". The asset map is always empty.
            builder.add(new DataApiReader$DataItem(new Uri.Builder().authority(readWriter.noGmsDataApi.localNodeId).path((String) entry.getKey()).build(), (byte[]) entry.getValue(), ImmutableMap.of()));
        }
        Iterator it2 = ((ImmutableSet) readWriter.noGmsDataApi.getRemoteDataItems().entrySet()).iterator();
        while (it2.hasNext()) {
            Map.Entry entry2 = (Map.Entry) it2.next();
            builder.add(new DataApiReader$DataItem(new Uri.Builder().authority(readWriter.noGmsDataApi.remoteNodeId).path((String) entry2.getKey()).build(), (byte[]) entry2.getValue(), ImmutableMap.of()));
        }
        // All items are collected before the first consumer call, so a consumer that writes or
        // deletes items does not change this pass.
        Iterator it3 = builder.build().iterator();
        while (it3.hasNext()) {
            DataApiReader$DataItem dataItem = (DataApiReader$DataItem) it3.next();
            if (filter.apply(dataItem)) {
                consumer.consume(dataItem);
            }
        }
    }

    public final CwReactive$Observable asListObservable() {
        // The list is built inside the supplier, so the maps are read when the supplier runs
        // rather than when this method is called.
        return CwReactive$Observable.fromSupplier(() -> Result.success(getAsList()));
    }
}
