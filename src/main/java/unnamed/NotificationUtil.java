package unnamed;

import com.google.android.clockwork.common.wearable.wcs.notification.alert.AlertingExtractor;
import com.google.android.libraries.wear.wcs.contract.notification.StreamItem;
import com.google.android.libraries.wear.wcs.contract.notification.StreamItemData;
import com.google.android.libraries.wear.wcs.contract.notification.TopLevelStreamItem;

/** Alerting checks of the stream database, built on AlertingExtractor. */
final class NotificationUtil {
    private NotificationUtil() {}

    /** True if the item, or the parent it had when it was posted, is interruptive. */
    static boolean isInterruptive(TopLevelStreamItem topLevelItem) {
        StreamItem parent = topLevelItem.getParentAtChildPostTime();
        return AlertingExtractor.isInterruptive(topLevelItem.getItem().getData())
                || (parent != null && AlertingExtractor.isInterruptive(parent.getData()));
    }

    /** True if the item itself asks for sound or vibration. */
    static boolean hasAlertSettings(StreamItemData data) {
        return AlertingExtractor.isNoisy(data);
    }
}
