package unnamed;

import com.google.android.libraries.wear.wcs.contract.notification.StreamItem;
import com.google.android.libraries.wear.wcs.contract.notification.StreamItemIdAndRevision;
import com.google.android.libraries.wear.wcs.contract.notification.TopLevelStreamItem;

import java.util.concurrent.TimeUnit;

/** Helpers for {@link StreamItem} objects. */
public final class StreamItemUtil {
  public static final long THIRTY_SECONDS_MILLIS;

  static {
    TimeUnit.MINUTES.toMillis(2L);
    THIRTY_SECONDS_MILLIS = TimeUnit.SECONDS.toMillis(30L);
  }

  /** Finds the best interruptive time for a {@link StreamItem}. */
  public static long getLastInterruptiveTime(TopLevelStreamItem item) {
    StreamItem streamItem = item.getItem();
    // If the parent at child post time is high priority, a later diff also counts as an
    // interruption. Otherwise only the last interruptive post counts.
    if (hasData(item.getParentAtChildPostTime())) {
      return Math.max(
          streamItem.getData().getLastDiffedTime(),
          streamItem.getData().getLastPostedAsInterruptiveTime());
    }
    return streamItem.getData().getLastPostedAsInterruptiveTime();
  }

  /** Checks for a Home Tutorial item. */
  public static boolean isHomeTutorial(StreamItem item) {
    StreamItemIdAndRevision id = item.getId();
    // A null tag is not a tutorial. The constant is compared first, so a null package name gives
    // false.
    return id.tag != null
        && id.tag.startsWith("hometutorial")
        && "com.google.android.wearable.app".equals(id.packageName);
  }

  /** Checks whether the item's data is high priority. */
  public static boolean hasData(StreamItem item) {
    if (item == null) {
      return false;
    }

    return WearUtils.isHighPriority(item.getData());
  }

  /** Checks that the item was updated within the threshold. */
  public static boolean isRecent(
      long threshold, long itemTimestamp, ElapsedTimes rawFrameworkTimestamps) {
    // A future item timestamp gives a negative difference and counts as recent. Example: created
    // 100000, item 80000, threshold 30000 gives 20000 < 30000, so the item is recent.
    return (rawFrameworkTimestamps.getCreatedAt() - itemTimestamp) < threshold;
  }
}
