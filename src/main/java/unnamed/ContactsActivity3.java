package unnamed;

/**
 * Provides a lazily built component; the constructor registers an ActivityInjector3 through k.
 */
public class ContactsActivity3 extends ContactsActivity2 implements ComponentProvider2 {

    /**
     * volatile makes the double-checked locking below publish a fully built holder to other
     * threads.
     */
    private volatile ActivityComponent2 componentHolder;
    private final Object componentLock = new Object();
    public boolean injected = false;

    public ContactsActivity3() {
        k(new ActivityInjector3(this, 17));
    }

    @Override
    public final Object getComponent() {
        if (componentHolder == null) {
            synchronized (componentLock) {
                // Checked again under the lock so concurrent callers create only one holder.
                if (componentHolder == null) {
                    componentHolder = new ActivityComponent2(this);
                }
            }
        }
        return componentHolder.getComponent();
    }
}
