package unnamed;

public class AgendaActivityBase extends AmbientSupportActivity implements kii {
    /**
     * Built lazily under the lock. volatile makes the finished component visible to other threads.
     */
    private volatile khr component;
    public boolean injected = false;

    private final Object lock = new Object();

    public AgendaActivityBase() {
        // The injector is registered in the constructor, before any lifecycle callback runs.
        addOnContextAvailableListener(new ActivityInjector3(this, 15));
    }

    @Override
    public final Object br() {
        if (this.component == null) {
            synchronized (this.lock) {
                if (this.component == null) {
                    this.component = new khr(this);
                }
            }
        }
        return this.component.br();
    }
}
