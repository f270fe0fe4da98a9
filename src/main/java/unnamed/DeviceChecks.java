package unnamed;

/**
 * The consent loading switches of the logging policy setup. No flag service overrides them in
 * this build, so each gives its off state.
 */
public final class DeviceChecks {
    private DeviceChecks() {
    }

    /** Whether the reporting consent is fetched by a scheduled job with retries (else one task). */
    public static boolean useScheduledFetch() {
        return false;
    }

    /**
     * Whether a watch may ask the consent API of Play services (when the phone has the consent
     * flow capability) before it reads the consent data item.
     */
    public static boolean gmsConsentFlowEnabled() {
        return false;
    }
}
