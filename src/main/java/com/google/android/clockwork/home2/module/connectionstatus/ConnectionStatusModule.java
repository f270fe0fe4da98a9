/*
 * Tracks which Wearable nodes are connected and publishes that list on the module bus as a
 * ConnectionStatusEvent. The list is fetched once in initialize and again on one ambient event
 * type, and the node listener also pushes changes. Listener callbacks are reposted to the main
 * looper before they touch module state. Both paths store the list in mNodes and then emit a fresh
 * event unless destroy has set mDestroyed. produceEvent lets new subscribers get the latest value,
 * which is null before the first result.
 */
package com.google.android.clockwork.home2.module.connectionstatus;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.clockwork.home.moduleframework.BasicModule;
import com.google.android.clockwork.home.moduleframework.ModuleBus;
import com.google.android.clockwork.home.moduleframework.ModuleBus$Registrant;
import com.google.android.clockwork.home.moduleframework.eventbus.Produce;
import com.google.android.clockwork.home.moduleframework.eventbus.Subscribe;
import com.google.android.clockwork.home2.activity.AmbientEvent;
import com.google.android.clockwork.host.WearableHost;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.wearable.NodeApi;
import com.google.android.gms.wearable.Wearable;

import java.util.List;

/**
 * Posts {@link ConnectionStatusEvent} whenever remote connection status changes or is refreshed.
 */
public final class ConnectionStatusModule
    implements BasicModule, NodeApi.ConnectedNodesListener, ModuleBus$Registrant {

  public final Handler mUiHandler;
  public final Context mContext;
  public GoogleApiClient mClient;
  public ModuleBus mModuleBus;
  /**
   * Null until the first successful fetch or listener callback, so events built before then report
   * peer status as unknown.
   */
  public List mNodes;
  /**
   * Set last in destroy, so callbacks that arrive after the client is returned stop emitting.
   */
  public boolean mDestroyed;

  public ConnectionStatusModule(Context context) {
    mContext = context;
    mUiHandler = new Handler(Looper.getMainLooper());
  }

  @Override
  public void initialize(ModuleBus moduleBus) {
    mModuleBus = moduleBus;
    mModuleBus.register(this);
    mClient = WearableHost.getInstance(mContext)
        .createDefaultClient(mContext);
    // The client is created and connected before the listener registration and the first fetch
    // below, because both go through it.
    mClient.connect();

    WearableHost.consumeUnchecked(
        Wearable.NodeApi.addConnectedNodesListener(mClient, this));
    requestUpdateConnectionStatus();
  }

  @Subscribe
  public void onAmbientEvent(AmbientEvent event) {
    switch (event.type) {
      // Only ambient event type 2 triggers a refetch; every other type is ignored.
      case 2:
        requestUpdateConnectionStatus();
        break;
    }
  }

  private void requestUpdateConnectionStatus() {
    WearableHost.setCallback(
        Wearable.NodeApi.getConnectedNodes(mClient),
        new ResultCallback<NodeApi.GetConnectedNodesResult>() {
          @Override
          public void onResult(NodeApi.GetConnectedNodesResult result) {
            // A failed fetch leaves mNodes unchanged and emits nothing.
            if (result.getStatus().isSuccess()) {
              mNodes = result.getNodes();
              if (!mDestroyed) {
                mModuleBus.emit(produceEvent());
              }
            }
          }
        });
  }

  @Override
  public void onConnectedNodes(final List nodes) {
    // Hops to the main looper before writing mNodes and emitting, so the listener's calling thread
    // never touches module state directly.
    mUiHandler.post(new Runnable() {
      @Override
      public void run() {
        mNodes = nodes;
        if (!mDestroyed) {
          mModuleBus.emit(produceEvent());
        }
      }
    });
  }

  @Produce
  public ConnectionStatusEvent produceEvent() {
    return new ConnectionStatusEvent(mNodes);
  }

  @Override
  public void destroy() {
    // The listener is removed before the disconnect, because the removal call goes through the
    // same client.
    WearableHost.consumeUnchecked(
        Wearable.NodeApi.removeConnectedNodesListener(mClient, this));
    mClient.disconnect();
    WearableHost.getInstance(mContext).returnClient(mClient);
    mDestroyed = true;
  }

  @Override
  public void dumpState(IndentingPrintWriter writer, boolean verbosePrinting) {
    writer.increaseIndent();
    writer.printPair("mNodes", mNodes);
    writer.print("\n");
    writer.decreaseIndent();
  }
}
