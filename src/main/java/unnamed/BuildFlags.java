package unnamed;

/** Flags fixed when the app is built. */
public final class BuildFlags {
    /** Whether this is a test build; the app built here is not. */
    public static final boolean isTest = false;

    private BuildFlags() {}
}
