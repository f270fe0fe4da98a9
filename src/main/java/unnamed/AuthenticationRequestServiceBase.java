/*
 * Acts as the Hilt base for the authentication request service. It builds the component manager
 * lazily and, in onCreate, injects the message client and the connection shim into the subclass
 * fields. Injection runs before Service.onCreate.
 */
package unnamed;

import android.app.Service;
import com.google.android.gms.wearable.MessageClient;
import com.google.android.clockwork.wcs.authentication.AuthenticationRequestService;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class AuthenticationRequestServiceBase extends Service implements GeneratedComponentManager {
    private volatile ServiceComponentManager injectorComponent;
    private final Object injectorLock;
    private boolean injected;

    public AuthenticationRequestServiceBase() {
        super();
        this.injectorLock = new Object();
        this.injected = false;
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets the unlocked read see a fully built
        // manager, and the second check inside the lock stops two threads from each creating one.
        if (this.injectorComponent == null) {
            synchronized (this.injectorLock) {
                if (this.injectorComponent == null) {
                    this.injectorComponent = new ServiceComponentManager(this);
                }
            }
        }
        return this.injectorComponent.generatedComponent();
    }

    @Override
    public void onCreate() {
        // The flag makes injection run only once, even if onCreate is entered again.
        if (!this.injected) {
            this.injected = true;
            final Object component = this.generatedComponent();
            // The cast requires this instance to be an AuthenticationRequestService; any other
            // subclass throws ClassCastException here.
            final AuthenticationRequestService service = (AuthenticationRequestService)this;
            final ComponentRegistry registry = (ComponentRegistry)component;
            service.authTokenStore = (MessageClient) registry.component.messageClientProvider.get();
            service.connectionManager = (Shim) registry.component.shimProvider.get();
        }
        super.onCreate();
    }
}
