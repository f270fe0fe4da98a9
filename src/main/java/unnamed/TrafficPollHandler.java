/*
 * Polls device-wide packet totals about every 250 ms while its OverlayHost is started. Each
 * message 1 compares fresh totals with the TrafficCounts in host.second and updates them. It posts
 * a DataActivityEvent through the module in host.third only when the pattern of changed bits
 * differs from the last one.
 */
package unnamed;

import android.net.TrafficStats;
import android.os.Handler;
import android.os.Message;

import androidx.wear.ambient.MultiTargetHolder;

import com.google.android.clockwork.sysui.events.DataActivityEvent;

public final class TrafficPollHandler extends Handler {
  final OverlayHost host;

  @Override
  public final void handleMessage(Message message) {
    switch (message.what) {
      case 1:
        OverlayHost overlayHost = host;
        Object controller = overlayHost.third;
        Object counts = overlayHost.second;
        // Example: if the last rx count was 100 and it is now 105 with tx unchanged, flags is 1; a
        // poll with no change gives 0.
        long longValue = TrafficStats.getTotalRxPackets();
        long totalTxPackets = TrafficStats.getTotalTxPackets();
        TrafficCounts trafficCounts = (TrafficCounts) counts;
        // Bit 1: received packet count changed, bit 2: sent packet count changed.
        int flags;
        if (trafficCounts.rxPackets != longValue) {
          trafficCounts.rxPackets = longValue;
          flags = 1;
        } else {
          flags = 0;
        }
        if (trafficCounts.txPackets != totalTxPackets) {
          trafficCounts.txPackets = totalTxPackets;
          flags |= 2;
        }
        DataActivityModule dataActivityModule = (DataActivityModule) ((MultiTargetHolder) controller).a;
        // Posting only on a change means steady traffic in one direction yields one event rather
        // than one per poll.
        if (flags != dataActivityModule.activityFlags) {
          dataActivityModule.activityFlags = flags;
          DataActivityEvent dataActivityEvent = dataActivityModule.event;
          boolean isDataActivityIn = dataActivityModule.hasDataIn();
          boolean isDataActivityOut = dataActivityModule.hasDataOut();
          dataActivityEvent.isDataActivityIn = isDataActivityIn;
          dataActivityEvent.isDataActivityOut = isDataActivityOut;
          dataActivityModule.eventBus.postEvent(dataActivityModule.produceEvent());
        }
        Message obtainMessage = ((Handler) host.first)
            .obtainMessage(1);
        OverlayHost overlayHost2 = host;
        // The next poll is queued only while started, so stopping ends the loop after at most one
        // more run.
        if (overlayHost2.started) {
          ((Handler) overlayHost2.first).sendMessageDelayed(obtainMessage, 250L);
        }
        return;
      default:
    }
  }

  public TrafficPollHandler(OverlayHost overlayHost) {
    super();
    this.host = overlayHost;
  }
}
