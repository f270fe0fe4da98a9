package unnamed;

/**
 * Something that can be asked to redraw itself.
 */
public interface Invalidator {
    void invalidate();
}
