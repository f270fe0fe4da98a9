package unnamed;

/** Tracks the resources one owner holds; Shim's five-marker constructor starts an empty one. */
public final class ResourceTracker {
    public ResourceTracker() {}
}
