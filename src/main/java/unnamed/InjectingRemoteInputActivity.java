package unnamed;

public class InjectingRemoteInputActivity extends AmbientSupportActivity implements ComponentProvider2 {
    /**
     * Volatile so double-checked lazy creation publishes the component to other threads.
     */
    private volatile ActivityComponent2 component;
    private final Object lock = new Object();
    public boolean injected = false;

    @Override
    public final Object getComponent() {
        if (this.component == null) {
            synchronized (this.lock) {
                if (this.component == null) {
                    this.component = new ActivityComponent2(this);
                }
            }
        }
        // Every call reads componentInstance from the same holder, which is created once.
        return this.component.componentInstance();
    }

    public InjectingRemoteInputActivity() {
        // Registering in the constructor means injection is wired before any lifecycle callback.
        addInjectionListener(new RemoteInputActivityInjector(this));
    }
}
