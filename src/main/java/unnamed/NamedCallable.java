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
}
