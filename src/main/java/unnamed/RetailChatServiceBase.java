/*
 * Base IntentService that lazily creates a Hilt ServiceComponentManager. On the first onCreate it
 * builds the RetailChatNotifier for the RetailChatService subclass, using the component's context
 * and ElapsedTimes providers, before IntentService's own setup runs.
 */
package unnamed;

import dagger.hilt.android.internal.managers.ServiceComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

import android.app.IntentService;
import android.content.Context;

import com.google.android.clockwork.sysui.mainui.module.retaildata.RetailChatService;

public abstract class RetailChatServiceBase extends IntentService implements GeneratedComponentManager {
    /**
     * Volatile together with the lock gives double-checked lazy creation, so at most one manager
     * is created even under concurrent calls.
     */
    private volatile ServiceComponentManager componentHolder;
    private final Object lock = new Object();
    private boolean injected = false;

    public RetailChatServiceBase() {
        super("RetailChatService");
    }

    @Override
    public final Object generatedComponent() {
        if (componentHolder == null) {
            synchronized (lock) {
                if (componentHolder == null) {
                    componentHolder = new ServiceComponentManager(this);
                }
            }
        }
        return componentHolder.generatedComponent();
    }

    @Override
    public final void onCreate() {
        // Ensures the notifier is built only once per instance.
        if (!injected) {
            injected = true;
            Object component = generatedComponent();
            // Assumes the concrete service is RetailChatService; any other subclass fails here
            // with ClassCastException.
            RetailChatService service = (RetailChatService) this;
            ComponentRegistry registry = (ComponentRegistry) component;
            service.notifier = new RetailChatNotifier(
                    (Context) registry.component.contextProvider.get(),
                    (ElapsedTimes) registry.component.elapsedTimesProvider.get()
            );
        }
        // Injection runs first, so notifier is already set when IntentService's own onCreate setup
        // runs.
        super.onCreate();
    }
}
