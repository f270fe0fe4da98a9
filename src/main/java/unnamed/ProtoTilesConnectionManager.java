/*
 * Sends tile enter and leave visibility events to tile providers through one cached connection per
 * tile id. Enter events are deferred: each is wrapped in a NamedRunnable, remembered in
 * pendingEvents by id and posted to the main looper after delayMillis. A leave event that finds a
 * pending entry for its id removes it, cancels the posted runnable and sends nothing. Otherwise it
 * builds a TileLeaveEvent and sends it on that id's connection. All connections share the
 * background executor and scheduler set up in the constructor.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

import androidx.wear.tiles.proto.EventProto$TileLeaveEvent;
import androidx.wear.tiles.proto.EventProto$TileLeaveEvent$Builder;

import android.content.ComponentName;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.ArrayMap;

import com.google.android.clockwork.prototiles.renderer.ProtoTilesExecutors;
import com.google.android.clockwork.prototiles.renderer.ProtoTilesVisibilityEventSender;

import com.google.common.util.concurrent.ListeningExecutorService;

import java.util.concurrent.ConcurrentHashMap;

import java.util.Map;
import java.util.concurrent.ScheduledExecutorService;

public final class ProtoTilesConnectionManager implements ProtoTilesVisibilityEventSender {

    private final ExpandableView contextProvider;
    private final ListeningExecutorService backgroundExecutor;
    private final ScheduledExecutorService scheduler;
    private final long delayMillis;
    /**
     * Connections keyed by tile id. An entry is replaced when the same id is requested for a
     * different component.
     */
    private final Map connectionsById;
    private final Handler mainHandler;

    /**
     * Posted enter runnables keyed by tile id. The id key is what lets sendTileLeaveEvent find and
     * cancel a pending enter.
     */
    public final Map pendingEvents;

    public ProtoTilesConnectionManager(ExpandableView contextProvider, ProtoTilesExecutors executors, long delayMillis) {
        // All connections run on this one single-threaded background executor, wrapped as a
        // ListeningExecutorService.
        ListeningExecutorService wrapped = WireCodec.wrapExecutorService(executors.newSingleThreadBackgroundExecutor("ProtoTilesConnManager"));
        ScheduledExecutorService wrappedScheduler = executors.getScheduledBackgroundExecutor();
        this.connectionsById = new ArrayMap();
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.pendingEvents = new ConcurrentHashMap();

        this.contextProvider = contextProvider;
        this.backgroundExecutor = wrapped;
        this.scheduler = wrappedScheduler;
        this.delayMillis = delayMillis;
    }

    /**
     * Returns the cached connection only when it was made for the same component. For example, id
     * 7 requested for another component gets a new connection that replaces the old map entry.
     */
    public final ProtoTilesConnectionSource getConnection(int id, ComponentName componentName) {
        ProtoTilesConnectionSource existingConnection = (ProtoTilesConnectionSource) this.connectionsById.get(id);
        if (existingConnection != null) {
            if (existingConnection.getComponent().equals(componentName)) {
                return existingConnection;
            }
        }
        // The connection gets the Context held in contextProvider.value.
        ProtoTilesConnectionSource newConnection = new ProtoTilesConnection((Context) contextProvider.value, id, componentName, backgroundExecutor, scheduler);
        this.connectionsById.put(id, newConnection);
        return newConnection;
    }

    @Override
    public final void sendTileEnterEvent(int id, ComponentName componentName) {
        // While an enter runnable for this id is pending, further enter calls are ignored instead
        // of posting a second one.
        if (this.pendingEvents.get(id) == null) {
            NamedRunnable runnable = new NamedRunnable("ProtoTilesConnManager", new DeferredTask2(this, id, componentName, 5));
            this.pendingEvents.put(id, runnable);
            this.mainHandler.postDelayed(runnable, this.delayMillis);
        }
    }

    @Override
    public final void sendTileLeaveEvent(int id, ComponentName componentName) {
        // Removing the entry before cancelling means a later leave for the same id will not find
        // this runnable again.
        Runnable runnable = (Runnable) this.pendingEvents.remove(id);

        if (runnable != null) {
            this.mainHandler.removeCallbacks(runnable);
            return;
        }
        // Nothing was pending for this id, so the leave is sent at once on the id's connection.
        ProtoTilesConnectionSource connection = getConnection(id, componentName);
        EventProto$TileLeaveEvent defaultInstance = EventProto$TileLeaveEvent.DEFAULT_INSTANCE;
        GeneratedMessageLite.Builder builder = new EventProto$TileLeaveEvent$Builder();
        // The high bit marks a message instance that may still be modified
        if ((builder.instance.memoizedState & Integer.MIN_VALUE) == 0) {
            builder.copyOnWrite();
        }
        EventProto$TileLeaveEvent event = (EventProto$TileLeaveEvent) builder.instance;
        // With the instance now mutable, the tile id is written straight into the message field
        // before build().
        event.tileId_ = id;
        connection.sendTileLeaveEvent((EventProto$TileLeaveEvent) builder.build());
    }

}
