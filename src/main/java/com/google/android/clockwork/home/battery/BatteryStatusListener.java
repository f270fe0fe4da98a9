/*
 * Starts a battery stats fetch whenever a message arrives on the refresh path, and holds the state
 * the reply handler fills in: the request id, the data request being built and the accumulated
 * history items. Only one fetch is kept at a time, because a new refresh unbinds the previous one
 * before binding a fresh fetcher.
 */
package com.google.android.clockwork.home.battery;

import android.content.Context;

import com.google.android.clockwork.battery.Constants;
import com.google.android.clockwork.calendar.CalendarFilter;
import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.MessageApi;
import com.google.android.gms.wearable.MessageEvent;
import com.google.android.gms.wearable.PutDataMapRequest;

import java.util.ArrayList;

import com.google.common.base.Preconditions;

public final class BatteryStatusListener implements MessageApi.MessageListener {
    /**
     * Filled by history chunks and cleared when a stats reply starts a new request.
     */
    public final ArrayList historyItems = new ArrayList();
    public BatteryStatusFetcher fetcher;
    public final Context context;
    private final BatteryStatusFetcher$Factory batteryStatusFetcherFactory;
    private final BatteryStatusListener$DataItemPublisher dataItemPublisher;
    public PutDataMapRequest request;
    public long requestId;

    public BatteryStatusListener(Context context, BatteryStatusFetcher$Factory factory, BatteryStatusListener$DataItemPublisher dataItemPublisher) {
        this.context = (Context) Preconditions.checkNotNull(context);
        this.batteryStatusFetcherFactory = (BatteryStatusFetcher$Factory) Preconditions.checkNotNull(factory);
        this.dataItemPublisher = (BatteryStatusListener$DataItemPublisher) Preconditions.checkNotNull(dataItemPublisher);
    }

    public final void onMessageReceived(MessageEvent messageEvent) {
        if (Constants.PATH_REFRESH_BATTERY_STATS.equals(messageEvent.getPath())) {
            // Clearing the old callbacks makes its pending replies be ignored, so results from two
            // fetches never mix in this listener's state.
            if (this.fetcher != null) {
                BatteryStatusFetcher batteryStatusFetcher = this.fetcher;
                batteryStatusFetcher.messengerBinder.unbind();
                batteryStatusFetcher.callbacks.set(null);
            }
            // A missing id reads as 0; the value is echoed in the published item.
            this.requestId = DataMap.fromByteArray(messageEvent.getData()).getLong("request_id", 0);
            BatteryStatusFetcher$Factory factory = this.batteryStatusFetcherFactory;
            BatteryStatusFetcher$Callbacks batteryStatusFetcher$Callbacks = new BatteryStatusFetcher$Callbacks(this);
            this.fetcher = new BatteryStatusFetcher(factory.looper, new BatteryStatusFetcher$MessengerBinder(factory.context), batteryStatusFetcher$Callbacks);
            // A failed bind is only logged; the fetcher stays set and is unbound on the next
            // refresh.
            if (!this.fetcher.messengerBinder.bind(this.fetcher.binderCallback)) {
                CalendarFilter.logW("batterystats", "Failed to bind to service");
            }
        }
    }
}
