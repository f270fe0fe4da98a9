package unnamed;

/**
 * What the watch knows of the paired phone's software, sent along with uploaded incident reports.
 * The watch learns it over the phone link; with no phone connected nothing is known, and each
 * field stays null.
 */
public final class PhoneVersionInfo {
    /** The phone's OS release, or null when no phone has reported it. */
    public final String osVersion;

    /** The version of the phone's companion app, or null when no phone has reported it. */
    public final String companionVersion;

    private PhoneVersionInfo(String osVersion, String companionVersion) {
        this.osVersion = osVersion;
        this.companionVersion = companionVersion;
    }

    /** The phone's versions as last reported. No phone link exists on this device: none reported. */
    public static PhoneVersionInfo get() {
        return new PhoneVersionInfo(null, null);
    }
}
