package unnamed;

import com.google.android.clockwork.home.hun.HeadsUpNotificationStreamAlerter;

/**
 * What a mode of the heads-up notification service provides to its NotificationController: the
 * stream alerter it installed (null when the mode shows no overlay), and its screen-off and close
 * steps.
 */
public interface NotificationModule {
    HeadsUpNotificationStreamAlerter getAlerter();

    void onScreenOff();

    void close();
}
