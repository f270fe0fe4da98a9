/*
 * Coordinates is a protobuf-lite message with a position field and two doubles, x and y, whose
 * layout the library reads from the RawMessageInfo returned by dynamicMethod. One default instance
 * is made at class load and registered by class. dynamicMethod also hands out new instances, new
 * CoordinatesBuilder objects and a lazily created shared parser.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class Coordinates extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static volatile Parser PARSER;
    public static final Coordinates DEFAULT_INSTANCE = new Coordinates();
    public Footer position;
    public double x;
    public double y;

    static {
        DEFAULT_INSTANCE.memoizedSerializedSize = DEFAULT_INSTANCE.memoizedSerializedSize & 0x7FFFFFFF;
        GeneratedMessageLite.defaultInstanceMap.put(Coordinates.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method, Object obj) {
        // Subtracting one makes method 1 land on case 0; method 2 matches no case and, like any
        // unlisted value, yields null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "\0\3\0\0\1\3\3\0\0\0\1\11\2\0\3\0", new Object[]{"position", "x", "y"});
            case 3:
                return new Coordinates();
            case 4:
                return new CoordinatesBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking: the volatile read is enough once PARSER is set, and
                // re-reading inside the lock stops two racing threads from each creating a parser.
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (Coordinates.class) {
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
