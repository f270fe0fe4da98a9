package unnamed;

/**
 * Two mutable slots. The jovi surface component builder keeps its parent component in first and
 * the module instance in second; the surface tracker keeps its lifecycle observer in first and the
 * tray proxy in second; the shared static holders keep the latest registered instance in first.
 */
public final class ArgHolder {
    public Object first;
    public Object second;

    public ArgHolder() {
    }

    /** An empty holder for a static slot that register fills later. */
    public ArgHolder(byte[] unused) {
    }

    public ArgHolder(Object first) {
        this.first = first;
    }

    /** Keeps the given instance as the current one. */
    public final void register(Object instance) {
        this.first = instance;
    }
}
