package unnamed;

import android.app.IntentService;

import com.google.android.clockwork.home.bugreport.SendBugReportService;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Injecting base of the bug report sending service (it stood on the companion relay service's
 * base, whose onCreate casts to that service): hands it the stream manager provider before the
 * IntentService handles any intent. Only SendBugReportService may extend this.
 */
public abstract class SendBugReportServiceBase extends IntentService implements GeneratedComponentManager {
    private volatile ServiceComponentManager injector;
    private final Object lock = new Object();
    private boolean injected = false;

    public SendBugReportServiceBase() {
        super("SendBugReportService");
    }

    @Override
    public final Object generatedComponent() {
        if (injector == null) {
            synchronized (lock) {
                if (injector == null) {
                    injector = new ServiceComponentManager(this);
                }
            }
        }
        return injector.generatedComponent();
    }

    /** Injects once, before super.onCreate. */
    @Override
    public void onCreate() {
        if (!this.injected) {
            this.injected = true;
            ComponentRegistry registry = (ComponentRegistry) generatedComponent();
            // Read when the service needs it (only below SDK 30), so a component that has no stream
            // manager yet does not fail the start.
            ((SendBugReportService) this).streamManagerProvider = () -> registry.component.streamManagerProvider.get();
        }
        super.onCreate();
    }
}
