package unnamed;

/**
 * The number a client identity has when its parcel names none: 0, as ParcelableCreatorSwitch's
 * own default for field 1.
 */
public final class ClientIdentityDefaults {
    public static final int defaultValue = 0;

    private ClientIdentityDefaults() {
    }
}
