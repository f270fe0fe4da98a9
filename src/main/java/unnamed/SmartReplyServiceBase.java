package unnamed;

import android.app.Service;

import com.google.android.clockwork.home.smartreply.SmartReplyService;

public abstract class SmartReplyServiceBase extends Service implements ComponentProvider2 {
    private boolean injected = false;

    private volatile ActivityInjector2 injector;
    private final Object injectorLock = new Object();

    /**
     * Double-checked lazy creation. The volatile field makes the instance visible across threads.
     */
    @Override
    public final Object getInjector() {
        if (this.injector == null) {
            synchronized (this.injectorLock) {
                if (this.injector == null) {
                    this.injector = new ActivityInjector2(this);
                }
            }
        }
        return this.injector.get();
    }

    @Override
    public final void onCreate() {
        // Injects once, before super.onCreate. Any subclass other than SmartReplyService fails the
        // cast.
        if (!this.injected) {
            this.injected = true;
            SmartReplyService service = (SmartReplyService) this;
            ComponentRegistry appComponent = (ComponentRegistry) getInjector();
            service.replyHandlerProvider = appComponent.component.replyHandlerProvider;
        }
        super.onCreate();
    }
}
