package unnamed;

/**
 * The constructor registers an ActivityInjector tagged 4, to run once a context is available.
 */
public abstract class ComponentBase4
        extends IconDetailActivity
        implements ComponentProvider2 {
    public boolean ready;
    private final Object lock;
    private volatile ActivityComponent2 component;

    public ComponentBase4() {
        this.lock = new Object();
        this.ready = false;
        this.addOnContextAvailableListener(new ActivityInjector(this, 4));
    }

    @Override
    public final Object getComponent() {
        // Double-checked locking on a volatile field, so at most one ActivityComponent2 is built.
        if (this.component == null) {
            synchronized(this.lock) {
                if (this.component == null) {
                    this.component = new ActivityComponent2(this);
                }
            }
        }
        return this.component.getComponent();
    }
}
