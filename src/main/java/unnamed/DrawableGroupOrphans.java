package unnamed;

/**
 * The DrawableGroup field that only out-of-build code reads (the current group state, a type
 * declared nowhere; split from it). Out of the build.
 */
public final class DrawableGroupOrphans {
    public GroupState current = null;
}
