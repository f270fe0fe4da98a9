package unnamed;

import java.util.concurrent.Callable;

/**
 * A Callable that carries a name for logs and executor dumps and runs the Callable it wraps.
 */
public final class NamedTask<V> implements Callable<V> {
    private final String name;
    private final Callable<V> callable;

    public NamedTask(String name, Callable<V> callable) {
        // A null name or task fails here at construction rather than later when it runs.
        if (name == null || callable == null) {
            throw new NullPointerException();
        }
        this.name = name;
        this.callable = callable;
    }

    @Override
    public V call() throws Exception {
        return callable.call();
    }

    @Override
    public String toString() {
        return name + '@' + Integer.toHexString(System.identityHashCode(this));
    }
}
