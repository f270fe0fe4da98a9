package unnamed;

/**
 * Members of ProviderBase that nothing calls and whose types are declared nowhere (split from it).
 * Out of the build.
 */
public abstract class ProviderBaseOrphans {
    public abstract RequestSource getRequest();
}
