package unnamed;

import android.app.Service;

/** The remote mode's service state; closing it ends its session. */
public final class RemoteStateHolder extends HunStateHolder {
    public RemoteStateHolder(Service service, NotificationController controller, RemoteSession session) {
        super(service, controller, session);
    }
}
