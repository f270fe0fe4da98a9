/*
 * Protobuf lite message holding two ints, width and height. bT maps the runtime's request numbers
 * to a schema, a new instance, a builder, the shared default instance or a parser created once and
 * cached in PARSER.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class SizeInfo extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static volatile Parser PARSER;
    public static final SizeInfo DEFAULT_INSTANCE = new SizeInfo();
    public int width;
    public int height;

    // Mark the default instance immutable and register it.
    static {
        DEFAULT_INSTANCE.memoizedState &= Integer.MAX_VALUE;
        GeneratedMessageLite.defaultInstanceMap.put(SizeInfo.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object bT(int methodToInvoke, Object arg1) {
        // Request code 1 becomes case 0 and returns 1 for every instance; code 2 and codes above 7
        // return null.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] os = new Object[]{"width", "height"};
                SizeInfo sizeInfo = DEFAULT_INSTANCE;
                return new RawMessageInfo(sizeInfo, "\0\2\0\0\1\2\2\0\0\0\1\4\2\4", os);
            case 3:
                return new SizeInfo();
            case 4:
                return new SizeInfoBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The lock is taken only while PARSER is still null, and the second read keeps any
                // parser another thread created in the meantime.
                Parser parser = SizeInfo.PARSER;
                if (parser == null) {
                    synchronized (SizeInfo.class) {
                        parser = SizeInfo.PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            SizeInfo.PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                return null;
        }
    }
}
