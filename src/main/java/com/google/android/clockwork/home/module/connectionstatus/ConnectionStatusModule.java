/*
 * Tracks which Wear nodes are connected and publishes the list as a ConnectionStatusEvent.
 * initialize registers on the bus, takes a client from WearableHost, connects it, adds a
 * connected-nodes listener and issues one query. Both the query callback and the listener write
 * nodes and emit produceEvent unless destroyed is set. destroy tears the client down in reverse
 * and raises that flag so late results emit nothing.
 */
package com.google.android.clockwork.home.module.connectionstatus;

import com.google.android.clockwork.home.moduleframework.ModuleBus$Registrant;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.clockwork.home.events.AmbientEvent;
import com.google.android.clockwork.home.events.ConnectionStatusEvent;
import com.google.android.clockwork.home.moduleframework.BasicModule;
import com.google.android.clockwork.home.moduleframework.ModuleBus;
import com.google.android.clockwork.home.moduleframework.eventbus.Produce;
import com.google.android.clockwork.home.moduleframework.eventbus.Subscribe;
import com.google.android.clockwork.host.WearableHost;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.wearable.NodeApi;

import java.util.List;

import com.google.android.gms.wearable.Wearable;

public final class ConnectionStatusModule implements BasicModule, NodeApi.ConnectedNodesListener, ModuleBus$Registrant {
    public ModuleBus moduleBus;
    private final Context context;
    /**
     * Stays null until the first successful query or listener call, and is handed unchanged into
     * each event.
     */
    public List nodes;
    /**
     * Bound to the main looper, so listener updates to nodes and the bus emission run on the main
     * thread.
     */
    private final Handler uiHandler;
    private GoogleApiClient client;
    /**
     * Checked by both callbacks, because results can still arrive after destroy has returned the
     * client.
     */
    public boolean destroyed;

    public ConnectionStatusModule(Context context) {
        this.context = context;
        this.uiHandler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void initialize(ModuleBus moduleBus) {
        this.moduleBus = moduleBus;
        this.moduleBus.register(this);

        client = WearableHost.getInstance(context)
                .createDefaultClient(context);
        client.connect();
        WearableHost.consumeUnchecked(Wearable.NodeApi.addConnectedNodesListener(client, this));
        // This initial query lets subscribers get a status without waiting for a connection
        // change.
        requestUpdateConnectionStatus();
    }

    @Subscribe
    public void onAmbientEvent(AmbientEvent event) {
        switch (event.type) {
            // Only type 2 triggers a refresh; every other ambient type is ignored.
            case 2:
                // Refresh the connection status.
                requestUpdateConnectionStatus();
                break;
            default:
                break;
        }
    }

    private void requestUpdateConnectionStatus() {
        WearableHost.setCallback(Wearable.NodeApi.getConnectedNodes(client),
                new ResultCallback() {
                    @Override
                    public void onResult(Result result) {
                        NodeApi.GetConnectedNodesResult nodesResult = (NodeApi.GetConnectedNodesResult) result;
                        // A failed query leaves nodes unchanged and emits nothing.
                        if (nodesResult.mStatus.isSuccess()) {
                            nodes = nodesResult.getNodes();
                            if (!destroyed) {
                                moduleBus.emit(produceEvent());
                            }
                        }
                    }
                });
    }

    @Override
    public void onConnectedNodes(final List connectedNodes) {
        // Posting keeps the assignment and emission on the same thread as the other writes to
        // nodes.
        uiHandler.post(new Runnable() {
                @Override
                public void run() {
                    nodes = connectedNodes;
                    if (!destroyed) {
                        moduleBus.emit(produceEvent());
                    }
                }
            });
    }

    @Produce
    public ConnectionStatusEvent produceEvent() {
        // Builds a new event around the current list on every call, which may be null before any
        // result. Because it is @Produce, new subscribers can also receive this value.
        return new ConnectionStatusEvent(nodes);
    }

    @Override
    public void destroy() {
        WearableHost.consumeUnchecked(Wearable.NodeApi.removeConnectedNodesListener(client, this));
        client.disconnect();
        WearableHost.getInstance(context).returnClient(client);
        // Set last, after the listener is removed and the client returned, so any callback still
        // pending sees it and stays silent.
        destroyed = true;
    }

    @Override
    public void dumpState(IndentingPrintWriter pw, boolean verbose) {
        pw.increaseIndent();
        pw.printPair("mNodes", nodes);
        pw.print("\n");
        pw.decreaseIndent();
    }
}
