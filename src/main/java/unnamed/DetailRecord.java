/*
 * A lite protobuf message with no declared fields, answering the runtime's numbered requests
 * through dynamicMethod with an empty schema, a shared default and a parser made on first use.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

/** A sub-message of Payload2; no field of it is read, so all its fields travel as unknown fields. */
public final class DetailRecord extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final DetailRecord DEFAULT_INSTANCE = new DetailRecord();
    private static volatile Parser PARSER;

    static {
        // Clears the sign bit of the default instance's memoized state and keeps its other bits.
        DEFAULT_INSTANCE.memoizedState &= Integer.MAX_VALUE;
        GeneratedMessageLite.defaultInstanceMap.put(DetailRecord.class, DEFAULT_INSTANCE);
    }

    private DetailRecord() {
    }

    @Override
    public final Object dynamicMethod(int method, Object arg) {
        // Unlike DeliveryInfo, this switches on the number itself; methods 0 and 2 and any other
        // unlisted number give null.
        switch (method) {
            case 1:
                return (byte) 1;
            case 3:
                // An empty schema with no names leaves the runtime no field to map.
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 4:
                return new DetailRecord();
            case 5:
                return new GeneratedMessageLite.Builder(DEFAULT_INSTANCE);
            case 6:
                return DEFAULT_INSTANCE;
            case 7:
                Parser parser = PARSER;
                if (parser == null) {
                    // The second read under the lock keeps concurrent first callers to a single
                    // parser.
                    synchronized (DetailRecord.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                return null;
        }
    }
}
