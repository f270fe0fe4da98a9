/*
 * Protobuf lite message with nine fields: a flags int, a ContentLabel label, counts of unique
 * items, favorites and displayed and available recents, two positions and a duration in
 * milliseconds. bT answers the runtime's numbered requests, and DEFAULT_INSTANCE underlies the
 * schema, the builder and the parser, so it is set up once at class load.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class MetricsSettings extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static volatile Parser PARSER;
    /**
     * Final but assigned in the static block below, which has to run before any bT call relies on
     * it.
     */
    public static final MetricsSettings DEFAULT_INSTANCE;
    public int flags;
    public ContentLabel label;
    public int numUniqueItems;
    public long durationMillis;
    public int recentsPosition;
    public int favoritesPosition;
    public int numDisplayedRecents;
    public int numAvailableRecents;
    public int numFavorites;

    // Mark the default instance immutable and register it.
    static {
        // The local holds the same object as DEFAULT_INSTANCE, so the flag clearing and the
        // registration act on the shared default.
        MetricsSettings metricsSettings = new MetricsSettings();
        DEFAULT_INSTANCE = metricsSettings;
        metricsSettings.memoizedSerializedSize &= Integer.MAX_VALUE;
        GeneratedMessageLite.defaultInstanceMap.put(MetricsSettings.class, metricsSettings);
    }

    @Override
    public final Object bT(int methodToInvoke, Object arg1) {
        // Request code 7 minus one hits case 6, the parser; code 2 and codes outside 1 to 7 return
        // null.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] os = new Object[]{"flags", "label", "numUniqueItems", "durationMillis", "recentsPosition", "favoritesPosition", "numDisplayedRecents", "numAvailableRecents", "numFavorites"};
                MetricsSettings metricsSettings = DEFAULT_INSTANCE;
                return new RawMessageInfo(metricsSettings,
                        "\0\11\0\0\1\11\11\0\0\0\1\4\2\11\3\4\4\2\5\4\6\4\7\4\10\4\11\4",
                        os);
            case 3:
                return new MetricsSettings();
            case 4:
                return new ContentSourceBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = MetricsSettings.PARSER;
                if (parser == null) {
                    synchronized (MetricsSettings.class) {
                        parser = MetricsSettings.PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            MetricsSettings.PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                return null;
        }
    }

}
