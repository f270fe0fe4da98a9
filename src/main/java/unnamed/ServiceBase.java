package unnamed;

import android.app.Service;

/**
 * Base of the launcher's bound and started services; subclasses set up their state in onCreate
 * and hand out their binder in onBind.
 */
public abstract class ServiceBase extends Service {
}
