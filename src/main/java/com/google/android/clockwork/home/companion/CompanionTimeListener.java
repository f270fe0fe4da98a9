/*
 * Requests a time sync from the settings time service when a nearby node appears, either in a
 * capability change or in the connected-node list; both callbacks funnel into one node scan. The
 * request is a started service intent with a fixed action aimed at the time service component. It
 * is also exposed as a static helper that needs only a context.
 */
package com.google.android.clockwork.home.companion;

import android.content.Context;
import android.content.Intent;

import com.google.android.clockwork.calendar.CalendarFilter;
import com.google.android.clockwork.common.logging.CwEventLogger;
import com.google.android.clockwork.common.logging.defs.Counter;
import com.google.android.clockwork.settings.SettingsIntents;
import com.google.android.gms.wearable.CapabilityApi.CapabilityListener;
import com.google.android.gms.wearable.CapabilityInfo;
import com.google.android.gms.wearable.Node;
import com.google.android.gms.wearable.NodeApi;

import java.util.List;

/** Starts the time update flow when the companion becomes nearby. */
public final class CompanionTimeListener
    implements CapabilityListener, NodeApi.ConnectedNodesListener {
  private final Context context;
  private final CwEventLogger cwLogger;

  public CompanionTimeListener(Context context, CwEventLogger cwLogger) {
    this.context = context;
    this.cwLogger = cwLogger;
  }

  @Override
  public void onCapabilityChanged(CapabilityInfo info) {
    onNodes(info.getNodes());
  }

  /** A change of the connected nodes is handled like a capability change over those nodes. */
  @Override
  public void onConnectedNodes(List<Node> connectedNodes) {
    onNodes(connectedNodes);
  }

  private void onNodes(Iterable<Node> nodes) {
    // The loop stops at the first nearby node, so one update is started per callback however many
    // nearby nodes there are; with none, or an empty list, nothing is logged or started.
    for (Node node : nodes) {
      if (node.isNearby()) {
        CalendarFilter.logD("CompanionTimeListener", "Starting time update");
        cwLogger.incrementCounter(Counter.WEAR_HOME_TIME_SYNC_COMPANION_CONNECT);
        startTimeUpdate(context);
        break;
      }
    }
  }

  public static void startTimeUpdate(Context context) {
    Intent intent = new Intent();
    intent.setComponent(SettingsIntents.TIME_SERVICE_COMPONENT);
    intent.setAction("com.google.android.clockwork.settings.REQUEST_TIME_SYNCER_UPDATE");
    context.startService(intent);
  }
}
