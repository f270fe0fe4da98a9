/*
 * A protobuf-lite message holding two doubles, latitude and longitude, which both start at 0.0.
 * dynamicMethod provides the schema, instances, a GeoPointBuilder, the shared default and a parser
 * that is built on first request.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class GeoPoint extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static volatile Parser PARSER;
    public static final GeoPoint DEFAULT_INSTANCE;
    public double latitude;
    public double longitude;

    @Override
    public final Object dynamicMethod(int method, Object arg) {
        // The get case always reports 1, and the set case stores nothing.
        byte initialized = 1;
        switch (method - 1) {
            case 0:
                return initialized;

            case 1:
            default:
                return null;

            case 2:
                // The two names appear in the order the runtime pairs them with the info string,
                // so the order must not change.
                return new RawMessageInfo(DEFAULT_INSTANCE, "\0\2\0\0\1\2\2\0\0\0\1\0\2\0", new Object[]{"latitude", "longitude"});
            case 3:
                return new GeoPoint();
            case 4:
                return new GeoPointBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser current;
                Parser parser = PARSER;
                // The volatile read avoids locking once the parser exists. The recheck under the
                // lock keeps two racing callers to one parser.
                if (parser == null) {
                    synchronized (GeoPoint.class) {
                        current = PARSER;
                        parser = current;
                        if (current == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }

                return parser;
        }
    }

    static {
        GeoPoint instance = new GeoPoint();
        DEFAULT_INSTANCE = instance;
        // Clears only the top bit of the memoized size, then registers the default by class.
        instance.memoizedSerializedSize &= Integer.MAX_VALUE;
        defaultInstanceMap.put(GeoPoint.class, instance);
    }

    /**
     * The constructor is private, but the static block above can still call it because it sits in
     * the same class.
     */
    private GeoPoint() {
    }
}
