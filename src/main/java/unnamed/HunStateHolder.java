package unnamed;

import android.app.Service;

/**
 * The heads-up mode's service state: the service, its controller and the session that holds the
 * stream. Closing it ends the session.
 */
public class HunStateHolder implements ServiceStateHolder {
    public final Service service;
    public final NotificationController controller;
    public final HunSession session;

    public HunStateHolder(Service service, NotificationController controller, HunSession session) {
        this.service = service;
        this.controller = controller;
        this.session = session;
    }

    @Override
    public void close() {
        session.close();
    }
}
