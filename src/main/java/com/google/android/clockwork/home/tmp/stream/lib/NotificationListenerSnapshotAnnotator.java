/*
 * Records in a snapshot log whether the notification listener is connected. It reads the flag from
 * the StreamBackendInitializer, wraps it in a new CommonNotificationCollectorLog and attaches that
 * message to the caller's CwSnapshotLog builder, which the caller builds later.
 */
package com.google.android.clockwork.home.tmp.stream.lib;

import com.google.android.clockwork.common.logging.snapshot.annotator.SnapshotAnnotator;
import com.google.common.logging.Cw$CwSnapshotLog;
import com.google.common.logging.Cw$CwSnapshotLog$Builder;
import com.google.common.logging.Cw$CwSnapshotLog$CommonNotificationCollectorLog;
import com.google.common.logging.Cw$CwSnapshotLog$CommonNotificationCollectorLog$Builder;
import com.google.protobuf.GeneratedMessageLite;

public final class NotificationListenerSnapshotAnnotator implements SnapshotAnnotator {
   private final StreamBackendInitializer streamBackendInitializer;

   public NotificationListenerSnapshotAnnotator(StreamBackendInitializer streamBackendInitializer) {
      this.streamBackendInitializer = streamBackendInitializer;
   }

   @Override
   public final void annotate$51666RRD5TJMURR7DHIIUORFDLMMURHFDHNMEPR9DPJIUGRN4H1NEKREC5O76Q3FEH66UPP489QMIR34CLP3MAAM0(
         GeneratedMessageLite.Builder logBuilder) {
      Cw$CwSnapshotLog$CommonNotificationCollectorLog$Builder collectorLogBuilder =
            new Cw$CwSnapshotLog$CommonNotificationCollectorLog$Builder();
      boolean connected = streamBackendInitializer.isNotificationListenerConnected();
      // A protobuf-lite builder shares its instance with any message already built from it, so
      // copyOnWriteInternal gives it a fresh copy before a field is written and the earlier
      // message stays unchanged.
      if (collectorLogBuilder.isBuilt) {
         collectorLogBuilder.copyOnWriteInternal();
         collectorLogBuilder.isBuilt = false;
      }
      Cw$CwSnapshotLog$CommonNotificationCollectorLog commonNotificationCollectorLog =
          (Cw$CwSnapshotLog$CommonNotificationCollectorLog) collectorLogBuilder.instance;
      // Sets the presence bit for isConnected, so even a false value counts as explicitly set.
      commonNotificationCollectorLog.bitField0_ |= 1;
      commonNotificationCollectorLog.isConnected_ = connected;

      if (logBuilder.isBuilt) {
         logBuilder.copyOnWriteInternal();
         logBuilder.isBuilt = false;
      }
      Cw$CwSnapshotLog snapshotLog = (Cw$CwSnapshotLog) logBuilder.instance;
      Cw$CwSnapshotLog$CommonNotificationCollectorLog commonNotificationCollectorLog2 =
          (Cw$CwSnapshotLog$CommonNotificationCollectorLog) collectorLogBuilder.build();

      // getClass() throws NullPointerException if build() returned null, before the field is
      // assigned.
      commonNotificationCollectorLog2.getClass();
      snapshotLog.commonNotificationCollectorLog_ = commonNotificationCollectorLog2;
      // Presence bit for the commonNotificationCollectorLog field of the snapshot log.
      snapshotLog.bitField0_ |= 128;
   }
}
