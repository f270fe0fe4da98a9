/*
 * Records delivery latency and then posts notification data into the stream. run computes the
 * seconds between clock.getCreatedAt and the original post time, and records a histogram value
 * when that lies inside the telemetry window. It then logs STREAM_POST for the id built from the
 * data, enqueues an UpdateItemDataAction with code 10, and hands the returned revision to
 * awaitRevision.
 */
package unnamed;

import com.google.android.libraries.wear.wcs.contract.notification.StreamItemData;
import googledata.experiments.mobile.wear.features.NotificationTelemetry;
import com.google.android.libraries.wear.wcs.contract.notification.StreamItemIdAndRevision;

final class PostTask extends NamedRunnable {

  final MigrationStreamManager manager;

  final StreamItemData data;

  final int id;

  final String notifKey;

  public PostTask(
      MigrationStreamManager manager, StreamItemData data, int id, String notifKey) {
    super("MigrationStreamManager#post");
    this.manager = manager;
    this.data = data;
    this.id = id;
    this.notifKey = notifKey;
  }

  @Override
  public final void run() {
    MigrationStreamManager mgr = this.manager;
    StreamItemData streamItemData = this.data;
    long currentTime = mgr.clock.getCreatedAt();
    // Integer division truncates, so 12999 ms gives 12 seconds. A post time later than now gives a
    // negative value.
    long latencyInSeconds = (currentTime - streamItemData.getOriginalPostTime()) / 1000L;
    long minimumDelay = NotificationTelemetry.INSTANCE.get().minimumTrackedLatencyIntervalSeconds();
    // Both bounds are inclusive and come from flags. For example, a window of 5 to 600 records 5
    // and 600 but skips 4.
    if ((latencyInSeconds >= minimumDelay)
        && (latencyInSeconds <= NotificationTelemetry.INSTANCE.get().maximumTrackedLatencyIntervalSeconds())) {
      LogUtil.debugFormat(
          "MigrationStreamManager", "Notification was delayed. Latency interval: %d seconds", latencyInSeconds);
      // This range check keeps the value within int range before saturatedToInt converts it.
      if ((latencyInSeconds >= -2147483648L) && (latencyInSeconds <= 2147483647L)) {
        mgr.eventLog.dispatchEvent(
            WearHistogram.WEAR_HOME_NOTIFICATIONS_DELIVERY_LATENCY,
            CommonUtils.saturatedToInt(latencyInSeconds));
      }
    }
    // The id uses the original package name, while the debug log below prints the local package
    // name.
    StreamItemIdAndRevision streamItemId =
        StreamItemIdAndRevision.newBuilder()
            .setPackageName(this.data.getOriginalPackageName())
            .setTag(this.data.getTag())
            .setId(this.id)
            .setNotifKey(this.notifKey)
            .build();
    this.manager.database.logItem(TimelineEvent.STREAM_POST, streamItemId.toStreamItemId());
    StreamChangeHub hub = this.manager.component;
    StreamItemData streamItemData2 = this.data;
    int id2 = this.id;
    String notificationKey = this.notifKey;
    StreamRevisionPublisher streamRevisionPublisher = hub.promises;
    WatchStreamManager watchStreamManager = hub.commandQueue;
    long revision = watchStreamManager.enqueue(10, new UpdateItemDataAction(watchStreamManager, streamItemData2, id2, notificationKey));
    LogUtil.debugLoggableFormat(
        "WatchStreamManager",
        "Promised set @ r#%d for (%s,tag=%s,id=%d)",
        revision,
        streamItemData2.getLocalPackageName(),
        streamItemData2.getTag(),
        id2);
    streamRevisionPublisher.awaitRevision(revision);
  }
}
