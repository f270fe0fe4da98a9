package unnamed;

import android.app.Service;

/** Base of the service that hands out the bridging manager's binder. */
public abstract class BridgingServiceBase extends Service {
}
