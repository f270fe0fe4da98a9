/*
 * Reads one field of a message chosen by a fixed index, so each of the eleven shared constants
 * acts as a separate accessor. For ConfigMessage input, indexes 1 to 8 and the default branch
 * return the named submessage or, when it is unset, that type's default instance, while index 9
 * returns null instead of a default. Index 10 takes an Outcome, logs a failed result and returns
 * Unit. The constructor is private, so these constants are the only instances and the index can
 * only be 0 to 10.
 */
package unnamed;

import kotlin.Unit;

public final class FieldExtractor implements ValueFunction {
    /**
     * Each constant's number selects its switch branch in extract; ROOT_EXTRACTOR, with 0, matches
     * no case and so reads advanced through the default branch.
     */
    public static final FieldExtractor TENTH_EXTRACTOR = new FieldExtractor(10);
    public static final FieldExtractor NINTH_EXTRACTOR = new FieldExtractor(9);
    public static final FieldExtractor EIGHTH_EXTRACTOR = new FieldExtractor(8);
    public static final FieldExtractor SEVENTH_EXTRACTOR = new FieldExtractor(7);
    public static final FieldExtractor SIXTH_EXTRACTOR = new FieldExtractor(6);
    public static final FieldExtractor FIFTH_EXTRACTOR = new FieldExtractor(5);
    public static final FieldExtractor FOURTH_EXTRACTOR = new FieldExtractor(4);
    public static final FieldExtractor THIRD_EXTRACTOR = new FieldExtractor(3);
    public static final FieldExtractor SECOND_EXTRACTOR = new FieldExtractor(2);
    public static final FieldExtractor FIRST_EXTRACTOR = new FieldExtractor(1);
    public static final FieldExtractor ROOT_EXTRACTOR = new FieldExtractor(0);
    private final int index;

    private FieldExtractor(int i) {
        index = i;
    }

    @Override
    public final Object extract(Object config) {
        // Each branch casts config without an instanceof check, so a wrong message type throws
        // ClassCastException; every branch but 9 also dereferences config directly, so a null
        // input throws NullPointerException there.
        switch (index) {
            case 1:
                return ((ConfigMessage) config).network == null ? EmptyMessage5.DEFAULT_INSTANCE
                        : ((ConfigMessage) config).network;
            case 2:
                return ((ConfigMessage) config).layout == null ? Flag3.DEFAULT_INSTANCE
                        : ((ConfigMessage) config).layout;
            case 3:
                return ((ConfigMessage) config).options == null ? ItemListMessage3.DEFAULT_INSTANCE
                        : ((ConfigMessage) config).options;
            case 4:
                return ((ConfigMessage) config).storage == null ? StorageMessage.DEFAULT_INSTANCE
                        : ((ConfigMessage) config).storage;
            case 5:
                return ((ConfigMessage) config).security == null ? ItemList2.defaultInstance
                        : ((ConfigMessage) config).security;
            case 6:
                return ((ConfigMessage) config).theme == null ? BundleList.defaultInstance
                        : ((ConfigMessage) config).theme;
            case 7:
                return ((ConfigMessage) config).display == null ? SectionList.defaultInstance
                        : ((ConfigMessage) config).display;
            case 8:
                return ((ConfigMessage) config).telemetry == null ? PageList.defaultInstance :
                        ((ConfigMessage) config).telemetry;
            case 9:
                // This is the only branch that tolerates a null config and the only one that
                // yields null rather than a default instance, so callers of NINTH_EXTRACTOR must
                // handle a null result.
                if (((ConfigMessage) config) != null) {
                    ConfigMessage configMessage = (ConfigMessage) config;
                    if (configMessage.settings != null) {
                        return ((ConfigMessage) config).settings;
                    }
                }
                return null;
            case 10:
                // Here the input is an Outcome, not a ConfigMessage. A failure is only logged, and
                // Unit is returned either way.
                if (!((Outcome) config).isSuccess()) {
                    LogUtil.debug("LockScreenStateWriter",
                            "Failed to write the screen lock update.");
                }
                return Unit.INSTANCE;
            // Reached only by ROOT_EXTRACTOR, since no instance has an index outside 0 to 10.
            default:
                return ((ConfigMessage) config).advanced == null ? Option.DEFAULT_INSTANCE : ((ConfigMessage) config).advanced;
        }
    }
}
