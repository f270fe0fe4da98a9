package unnamed;

/**
 * The launcher's own counters under the WEAR_HOME group (the iOS app icon ones included), logged
 * through TileWrapper.addItem and the license loggers. Each constant supplies its event name; the
 * group gives the title's prefix and the priority.
 */
public enum IconEvent implements TileInfo {
    WEAR_HOME_FIRST_PARTY_LICENCE_ATTEMPTED("first-party-licence-attempted"),
    WEAR_HOME_FIRST_PARTY_LICENCE_PROVIDED("first-party-licence-provided"),
    WEAR_HOME_HIGH_MEMORY_USAGE_NOTIFICATION("high-home-memory-usage-notification"),
    WEAR_HOME_IOS_APP_ICON_BITMAP_REQUEST("ios-app-icon-bitmap-request"),
    WEAR_HOME_LICENSE_READ("license-read"),
    WEAR_HOME_LICENSE_READ_DATA_API_FAIL("license-read-data-api-fail"),
    WEAR_HOME_LICENSE_READ_FILE_CACHE("license-read-file-cache"),
    WEAR_HOME_LICENSE_READ_FILE_CACHE_FAILED("license-read-file-cache-failed"),
    WEAR_HOME_LICENSE_READ_FILE_CACHE_SUCCESS("license-read-file-cache-success"),
    WEAR_HOME_LICENSE_READ_SUCCESS("license-read-success"),
    WEAR_HOME_LICENSE_REQUEST("license-request");

    public final WcsGroup category;
    public final String qualifiedName;

    private IconEvent(String name) {
        this.category = WcsGroup.WEAR_HOME;
        this.qualifiedName = String.format("%s:%s", category.name, name);
    }

    @Override
    public final String getTitle() {
        return qualifiedName;
    }

    @Override
    public final int getPriority() {
        return category.priority;
    }
}
