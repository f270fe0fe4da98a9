package unnamed;

import android.content.Intent;

/** Handles a notification action intent delivered to the bridger's service. */
public interface NotificationActionHandler {
    void handleAction(Intent intent);
}
