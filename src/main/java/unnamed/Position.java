/*
 * Defines a protobuf-lite message pairing a GeometryMessage offset with a float scale, with
 * library requests dispatched by number. Codes return a constant, schema info, fresh instances, a
 * PositionBuilder, the shared default instance or a lazily created parser. The static initializer
 * builds the default instance once and registers it by class.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class Position extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private Position() {
    }

    public static final Position DEFAULT_INSTANCE;
    private static volatile Parser parser;

    public GeometryMessage offset;
    public float scale;

    @Override
    public final Object dispatchMethod(int method, Object arg) {
        // Method codes are 1-based; code 2 has no result.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] fields = new Object[]{"", ""};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", fields);
            case 3:
                // New instances come from the private constructor with offset null and scale 0.0f.
                return new Position();
            case 4:
                return new PositionBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Copying the volatile field into a local means the common path costs one volatile
                // read and returns a value that cannot change underneath it.
                Parser localParser = parser;
                if (localParser == null) {
                    Class lock = Position.class;
                    synchronized (lock) {
                        localParser = parser;
                        if (localParser == null) {
                            localParser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            parser = localParser;
                        }
                    }
                }

                return localParser;
            default:
                return null;
        }
    }

    static {
        // Clear the top flag bit of the default instance and register it.
        Position instance = new Position();
        DEFAULT_INSTANCE = instance;
        instance.memoizedState = instance.memoizedState & 2147483647;
        GeneratedMessageLite.defaultInstanceMap.put(Position.class, DEFAULT_INSTANCE);
    }
}
