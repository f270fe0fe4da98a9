package unnamed;

import java.util.concurrent.Callable;

/**
 * A Callable that carries a name for logs and executor dumps, the callable counterpart of
 * NamedRunnable. Subclasses implement call().
 */
public abstract class NamedCallable<V> implements Callable<V> {
    private final String name;

    public NamedCallable(String name) {
        // A null name fails here at construction time rather than later when the name is printed.
        if (name == null) {
            throw new NullPointerException();
        }
        this.name = name;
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
