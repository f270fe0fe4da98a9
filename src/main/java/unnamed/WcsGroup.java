package unnamed;

/**
 * The metric groups: each gives the text before the colon in its keys' titles and its source
 * device as a number (1 = WEARABLE, see WearUtils2.deviceTypeName), read as the keys' priority.
 */
public enum WcsGroup {
    WEAR_WCS(1, "wear-wcs"),
    WCS_MEDIA_CONTROL_3P(1, "wcs-3p-media-control"),
    WEAR_HOME_IOS(1, "wear-home-ios"),
    WEAR_MEDIA_CONTROL(1, "wear-media-control"),
    WEAR_HOME(1, "wear-home");

    public final int priority;
    public final String name;
    public final String prefix;

    WcsGroup(int priority, String prefix) {
        this.priority = priority;
        this.name = prefix;
        this.prefix = prefix;
    }
}
