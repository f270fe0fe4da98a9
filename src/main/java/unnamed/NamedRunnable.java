package unnamed;

/**
 * A Runnable that carries a name for logs and executor dumps. Subclasses override run(); the
 * two-argument form names a plain Runnable and runs it.
 */
public class NamedRunnable implements Runnable {
    private final String name;
    private final Runnable runnable;

    public NamedRunnable(String name) {
        this(name, null);
    }

    public NamedRunnable(String name, Runnable runnable) {
        // A null name fails here at construction time rather than later when the name is printed.
        if (name == null) {
            throw new NullPointerException();
        }
        this.name = name;
        this.runnable = runnable;
    }

    @Override
    public void run() {
        if (runnable != null) {
            runnable.run();
        }
    }

    public final String getName() {
        return name;
    }

    @Override
    public String toString() {
        // The name plus the identity hash in hex, so two tasks with the same name can be told apart.
        return name + '@' + Integer.toHexString(System.identityHashCode(this));
    }
}
