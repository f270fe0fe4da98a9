package unnamed;

/**
 * The ComponentFactory5 factory that nothing calls and whose product type is declared nowhere
 * (split from it). Out of the build.
 */
public final class ComponentFactory5Orphans {
    public static BooleanFlag createBoolHolder(boolean z) {
        return new BooleanFlag(z);
    }
}
