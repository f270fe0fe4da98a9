/*
 * Value pairing a stream item with its vibration pattern, comparing patterns by content, plus a
 * helper that picks the alerting item out of a stream change event.
 */
package unnamed;

import com.google.android.libraries.wear.wcs.contract.notification.StreamAlertData;
import com.google.android.libraries.wear.wcs.contract.notification.StreamChangeEvent;
import com.google.android.libraries.wear.wcs.contract.notification.StreamChangeEvent$IncludeSuppressed;
import com.google.android.libraries.wear.wcs.contract.notification.StreamItem;
import com.google.android.libraries.wear.wcs.contract.notification.StreamItemIdAndRevision;

import java.util.Optional;

import java.util.Arrays;

public final class StreamAlertInfo {
    public StreamItem item;
    public long[] vibrationPattern;

    public StreamAlertInfo() {
    }

    @Deprecated
    public static Optional findAlertingItem(StreamChangeEvent streamChangeEvent) {
        // No new alert data means nothing is alerting, so the result is empty.
        StreamAlertData newAlertData = streamChangeEvent.getNewAlertData();
        if (newAlertData == null) {
            return Optional.empty();
        }
        StreamItemIdAndRevision alertingId = newAlertData.getAlertingId();
        // Looks the alerting id up among the modified items, excluding suppressed ones. An id not
        // found there also gives an empty result, and a match is mapped through FunctionAdapter
        // with the alert data.
        return Optional.ofNullable((StreamItem) streamChangeEvent.getModifiedItems(StreamChangeEvent$IncludeSuppressed.EXCLUDE_SUPPRESSED).get(alertingId)).map(new FunctionAdapter(newAlertData, 8));
    }

    @Override
    public final int hashCode() {
        // Uses Arrays.hashCode so that patterns with equal contents hash alike, matching the
        // Arrays.equals test in equals; item must be non-null here and in equals.
        return (this.item.hashCode() ^ 1000003) * 1000003 ^ Arrays.hashCode(this.vibrationPattern);
    }

    @Override
    public final String toString() {
        return "StreamAlertInfo{streamItem=" + this.item + ", vibrationPattern=" + Arrays.toString(this.vibrationPattern) + "}";
    }

    public StreamAlertInfo(StreamItem streamItem, long[] vibrationPattern) {
        this.item = streamItem;
        this.vibrationPattern = vibrationPattern;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof StreamAlertInfo) {
            StreamAlertInfo streamAlertInfo = (StreamAlertInfo) obj;
            return this.item.equals(streamAlertInfo.item) && Arrays.equals(this.vibrationPattern, streamAlertInfo.vibrationPattern);
        }
        return false;
    }
}
