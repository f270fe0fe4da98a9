/*
 * Receives Wear data-layer callbacks as an Android service and hands each one, after optional
 * debug logging, to one static ListenerDispatcher shared across the process. Static state also
 * holds weakly referenced dumpables and data usage stats. The dump method prints these together
 * with the dispatcher, the executors and the live API clients. When the service is destroyed, the
 * dispatcher's listener provider is detached and destroyed. When memory runs low, the provider is
 * asked to trim its caches.
 */
package com.google.android.clockwork.host;

import android.content.Intent;
import android.util.Log;

import com.google.android.clockwork.calendar.CalendarFilter;
import com.google.android.clockwork.common.concurrent.Executors;
import com.google.android.clockwork.common.io.Dumpable;
import com.google.android.clockwork.host.stats.DataUsageStats;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.wearable.AmsEntityUpdate;
import com.google.android.gms.wearable.AncsNotification;
import com.google.android.gms.wearable.CapabilityInfo;
import com.google.android.gms.wearable.Channel;
import com.google.android.gms.wearable.DataEventBuffer;
import com.google.android.gms.wearable.MessageEvent;
import com.google.android.gms.wearable.WearableListenerService;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * WearableListenerService that dispatches the callbacks to a shared listener dispatcher
 */
public class BaseDispatchingWearableListenerService extends WearableListenerService {
    /**
     * The TreeMap keeps dumpables keyed and sorted by name, so dump lists them in name order.
     * Values are WeakReferences, so an entry can stay in the map after its dumpable is gone.
     */
    public static final Map dumpables = new TreeMap();
    public static final DataUsageStats usageStats = new DataUsageStats();
    /**
     * Because this is static, every instance of the service and any other code in the process
     * share one dispatcher and its listener provider.
     */
    public static final ListenerDispatcher listener = new ListenerDispatcher();

    public BaseDispatchingWearableListenerService() {
        super((byte) 0);
    }

    /** Registers a dumpable under a name; it is held weakly, so registering keeps nothing alive. */
    public static void addDumpable(String name, Dumpable dumpable) {
        // Registering a second dumpable under a name already in use replaces the first.
        dumpables.put(name, new WeakReference(dumpable));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The log string is built only when debug logging is on for this tag. The builder's
        // capacity is the description length plus the 16 characters of the prefix.
        if (Log.isLoggable("WearableDLS", Log.DEBUG)) {
            String description = String.valueOf(intent);
            Log.d("WearableDLS", new StringBuilder(description.length() + 16).append("onStartCommand: ").append(description).toString());
        }
        // START_STICKY asks Android to recreate the service after its process is killed, without
        // redelivering the intent.
        return START_STICKY;
    }

    public void onDestroy() {
        // Detach the provider under the dispatcher's lock before destroying it.
        BaseDispatchingWearableListenerService$ListenerProvider listenerProvider;
        // Reading the provider and nulling the field in one locked step means only this call gets
        // the provider to destroy. The provider's destroy then runs after the lock is released.
        synchronized (listener.listenersLock) {
            listenerProvider = listener.listenerProvider;
            listener.listenerProvider = null;
        }
        if (listenerProvider != null) {
            listenerProvider.destroy();
        }
        super.onDestroy();
    }

    /**
     * Each data-layer callback has the same shape: an optional debug log, then a direct hand-off
     * to the shared dispatcher, which decides which listeners run.
     */
    public final void onCapabilityChanged(CapabilityInfo capabilityInfo) {
        if (Log.isLoggable("WearableDLS", Log.DEBUG)) {
            String description = String.valueOf(capabilityInfo);
            Log.d("WearableDLS", new StringBuilder(description.length() + 21).append("onCapabilityChanged: ").append(description).toString());
        }
        listener.onCapabilityChanged(capabilityInfo);
    }

    public void onDataChanged(DataEventBuffer dataEventBuffer) {
        if (Log.isLoggable("WearableDLS", Log.DEBUG)) {
            String description = String.valueOf(dataEventBuffer);
            Log.d("WearableDLS", new StringBuilder(description.length() + 15).append("onDataChanged: ").append(description).toString());
        }
        listener.onDataChanged(dataEventBuffer);
    }

    public void onMessageReceived(MessageEvent messageEvent) {
        if (Log.isLoggable("WearableDLS", Log.DEBUG)) {
            String description = String.valueOf(messageEvent);
            Log.d("WearableDLS", new StringBuilder(description.length() + 19).append("onMessageReceived: ").append(description).toString());
        }
        listener.onMessageReceived(messageEvent);
    }

    public final void onNotificationReceived(AncsNotification ancsNotification) {
        if (Log.isLoggable("WearableDLS", Log.DEBUG)) {
            String description = String.valueOf(ancsNotification);
            Log.d("WearableDLS", new StringBuilder(description.length() + 24).append("onNotificationReceived: ").append(description).toString());
        }
        listener.onNotificationReceived(ancsNotification);
    }

    public final void onEntityUpdate(AmsEntityUpdate amsEntityUpdate) {
        if (Log.isLoggable("WearableDLS", Log.DEBUG)) {
            String description = String.valueOf(amsEntityUpdate);
            Log.d("WearableDLS", new StringBuilder(description.length() + 16).append("onEntityUpdate: ").append(description).toString());
        }
        listener.onEntityUpdate(amsEntityUpdate);
    }

    /**
     * The channel callbacks log only the event name, not the channel itself.
     */
    public void onChannelOpened(Channel channel) {
        if (Log.isLoggable("WearableDLS", Log.DEBUG)) {
            Log.d("WearableDLS", "onChannelOpened");
        }
        listener.onChannelOpened(channel);
    }

    public final void onChannelClosed(Channel channel, int closeReason, int appSpecificErrorCode) {
        if (Log.isLoggable("WearableDLS", Log.DEBUG)) {
            Log.d("WearableDLS", "onChannelClosed");
        }
        listener.onChannelClosed(channel, closeReason, appSpecificErrorCode);
    }

    public final void onInputClosed(Channel channel, int closeReason, int appSpecificErrorCode) {
        if (Log.isLoggable("WearableDLS", Log.DEBUG)) {
            Log.d("WearableDLS", "onInputClosed");
        }
        listener.onInputClosed(channel, closeReason, appSpecificErrorCode);
    }

    public final void onOutputClosed(Channel channel, int closeReason, int appSpecificErrorCode) {
        if (Log.isLoggable("WearableDLS", Log.DEBUG)) {
            Log.d("WearableDLS", "onOutputClosed");
        }
        listener.onOutputClosed(channel, closeReason, appSpecificErrorCode);
    }

    /**
     * Sections are written in a fixed order: named dumpables, Stats, Listeners, Executors, then a
     * Clients block.
     */
    protected void dump(FileDescriptor fd, PrintWriter writer, String[] args) {
        CalendarFilter.dumpDumpables(dumpables, writer, args);
        CalendarFilter.dumpDumpable(writer, args, "Stats", usageStats);
        CalendarFilter.dumpDumpable(writer, args, "Listeners", listener);
        CalendarFilter.dumpDumpable(writer, args, "Executors", (Dumpable) Executors.INSTANCE.get());
        writer.println("#####################################");
        writer.println("Clients");
        // Other code that also locks ALL_CLIENTS cannot change the set while this loop iterates
        // it. Each client gets a two-space header line with its index, starting at 0, then dumps
        // itself with the four-space indent built from two two-space pieces.
        synchronized (GoogleApiClient.ALL_CLIENTS) {
            String indent = String.valueOf("  ");
            String extraIndent = String.valueOf("  ");
            indent = extraIndent.length() != 0 ? indent.concat(extraIndent) : new String(indent);
            int i = 0;
            for (GoogleApiClient googleApiClient : (Set<GoogleApiClient>) GoogleApiClient.ALL_CLIENTS) {
                writer.append("  ").append("GoogleApiClient#").println(i);
                googleApiClient.dump(indent, fd, writer, args);
                i++;
            }
        }
        writer.println();
    }

    /**
     * Level 10 is ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW, so running-low and every higher
     * level trim the provider's cached listeners. Level 5 (running moderate) does nothing. A null
     * provider is skipped.
     */
    public void onTrimMemory(int level) {
        if (level >= 10) {
            BaseDispatchingWearableListenerService$ListenerProvider listenerProvider = listener.getListenerProvider();
            if (listenerProvider != null) {
                listenerProvider.trimMemory();
            }
        }
    }
}
