package unnamed;

/** A handle opened on a {@link ScopedSource}. */
public final class ScopedHandle {
    public final ScopedSource source;

    public ScopedHandle(ScopedSource source) {
        this.source = source;
    }
}
