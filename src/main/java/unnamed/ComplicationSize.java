/*
 * A protobuf-lite message of three int fields with no bitfield, so each field starts at 0.
 * dynamicMethod supplies the schema, fresh instances, a ComplicationSizeBuilder, the default and a
 * parser that is built lazily.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class ComplicationSize extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final ComplicationSize DEFAULT_INSTANCE;
    public static volatile Parser PARSER;
    public int width;
    public int height;
    public int margin;

    @Override
    public final Object dynamicMethod(int method, Object arg) {
        // The get case always answers 1, and the set case returns null without storing anything.
        byte initialized = 1;
        switch (method - 1) {
            case 0:
                return initialized;
            case 1:
            default:
                return null;
            case 2:
                // The three names are listed in declaration order, and the runtime matches them to
                // the info string by position.
                return new RawMessageInfo(DEFAULT_INSTANCE, "\0\3\0\0\1\3\3\0\0\0\1\4\2\4\3\4", new Object[]{"width", "height", "margin"});
            case 3:
                return new ComplicationSize();
            case 4:
                return new ComplicationSizeBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser current;
                Parser parser = PARSER;
                // The volatile field is read once outside the lock, and again inside it before a
                // parser is made. This guarantees that only one parser is ever published.
                if (parser == null) {
                    synchronized (ComplicationSize.class) {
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
        ComplicationSize instance = new ComplicationSize();
        DEFAULT_INSTANCE = instance;
        // Clears the top bit of the memoized size while keeping the low 31 bits, then registers
        // the instance.
        instance.memoizedSerializedSize &= Integer.MAX_VALUE;
        defaultInstanceMap.put(ComplicationSize.class, instance);
    }
}
