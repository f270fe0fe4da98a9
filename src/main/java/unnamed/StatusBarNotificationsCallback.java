package unnamed;

/** Told by the notification listener service which notification effects the system disabled. */
public interface StatusBarNotificationsCallback {
    void onNotificationRemoved(int flags);
}
