/*
 * A protobuf lite message type with two int fields, whose dynamicMethod takes the runtime's
 * request number shifted down by one. It returns the schema, a new instance, a BoundsBuilder, the
 * shared default instance or a lazily made parser.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

/**
 * A schema version, major and minor: the one a tile request offers (BoundsValue.bounds) and the
 * one a tile response names.
 */
public final class Bounds extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static volatile Parser PARSER;
    public static final Bounds DEFAULT_INSTANCE = new Bounds();
    /** The major version. */
    public int c;
    /** The minor version. */
    public int d;

    static {
        DEFAULT_INSTANCE.memoizedSerializedSize = DEFAULT_INSTANCE.memoizedSerializedSize & 0x7FFFFFFF;
        GeneratedMessageLite.defaultInstanceMap.put(Bounds.class, DEFAULT_INSTANCE);
    }

    private Bounds() {
    }

    @Override
    public final Object dynamicMethod(int method, Object obj) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // The name array lists c and d, which the runtime looks up on this class by name,
                // so renaming either field means changing it here too.
                return new RawMessageInfo(DEFAULT_INSTANCE, "\0\2\0\0\1\2\2\0\0\0\1\4\2\4", new Object[]{"c", "d"});
            case 3:
                return new Bounds();
            case 4:
                return new BoundsBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                // This is the same double-checked lazy parser as in BlobValue: one volatile read,
                // then a second check under the class lock.
                if (parser == null) {
                    synchronized (Bounds.class) {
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
