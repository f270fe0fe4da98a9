package unnamed;

import com.google.android.clockwork.home.hun.HeadsUpNotificationBinder;
import com.google.android.clockwork.home.stream.ActivityStarter;

/**
 * The binder HeadsUpNotificationService returns. It is the launcher's HeadsUpNotificationBinder
 * (HunModule passes home's ambient and interactive state through it to the controller's alerter)
 * and also carries the remote input handler that HeadsUpNotificationRemoteInputActivity hands its
 * results to. The handler is null in the light mode.
 */
public final class HunBinder extends HeadsUpNotificationBinder {
    public final NotificationController notificationController;
    public final ActivityStarter remoteInputHandler;
    /** Whether a remote input activity holds this session. */
    public boolean attached;

    public HunBinder(NotificationController notificationController, ActivityStarter remoteInputHandler) {
        this.notificationController = notificationController;
        this.remoteInputHandler = remoteInputHandler;
        this.alerter = notificationController != null ? notificationController.alerter : null;
    }

    public final void attach() {
        attached = true;
    }

    public final void detach() {
        attached = false;
    }
}
