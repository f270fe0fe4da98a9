/*
 * Lazily creates a Hilt service component, held in a double-checked volatile field. On the first
 * onCreate it copies the replyHandlerProvider binding into the SmartReplyService subclass before
 * the platform onCreate runs, and the cast means only that subclass can use this base.
 */
package unnamed;

import dagger.hilt.android.internal.managers.ServiceComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

import android.app.Service;

import com.google.android.clockwork.home.smartreply.SmartReplyService;

public abstract class SmartReplyServiceBase extends Service implements GeneratedComponentManager {
    private boolean injected = false;

    private volatile ServiceComponentManager injector;
    private final Object injectorLock = new Object();

    @Override
    public final Object generatedComponent() {
        if (this.injector == null) {
            synchronized (this.injectorLock) {
                if (this.injector == null) {
                    this.injector = new ServiceComponentManager(this);
                }
            }
        }
        return this.injector.generatedComponent();
    }

    @Override
    public final void onCreate() {
        // The flag makes injection run once even if onCreate is called again.
        if (!this.injected) {
            this.injected = true;
            SmartReplyService service = (SmartReplyService) this;
            ComponentRegistry appComponent = (ComponentRegistry) generatedComponent();
            // Stores the provider, not an instance, so nothing is resolved here.
            service.replyHandlerProvider = appComponent.component.replyHandlerProvider;
        }
        super.onCreate();
    }
}
