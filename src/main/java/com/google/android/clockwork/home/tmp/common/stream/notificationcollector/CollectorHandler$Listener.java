/*
 * Callbacks through which CollectorHandler hands off its work. Cancel requests are delivered from
 * the handler's message switch, and the collector-state dump is delivered from the dump Runnable.
 */
package com.google.android.clockwork.home.tmp.common.stream.notificationcollector;

import com.google.android.libraries.wear.wcs.contract.notification.StreamItem;
import com.google.android.libraries.wear.wcs.contract.notification.StreamItemIdAndRevision;

import java.io.PrintWriter;

/**
 * Callback when handling messages.
 */
public interface CollectorHandler$Listener {
  void handleDumpCollectorState(PrintWriter writer, String[] strings);

  void handleCancelAtPlatformRequest(StreamItem streamItem, int shouldFireDeleteIntent);

  void handleCancelAtPlatformRequestById(StreamItemIdAndRevision idAndRevision, String reason);
}
