package unnamed;

/**
 * The CwSettings field that nothing reads or writes and whose type is declared nowhere (moved
 * from it). Out of the build.
 */
public final class CwSettingsOrphans {

    public EntryMetadata metadataConfig;
}
