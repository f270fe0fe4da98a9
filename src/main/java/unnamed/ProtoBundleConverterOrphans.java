package unnamed;

/**
 * Members of ProtoBundleConverter that nothing calls and whose types are declared nowhere (split
 * from it). Out of the build.
 */
public class ProtoBundleConverterOrphans {
    public static volatile SharedState sharedState;
}
