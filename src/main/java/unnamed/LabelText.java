/*
 * A protobuf-lite message carrying one string, text, together with an int bitfield. dynamicMethod
 * returns the schema, instances, a LabelTextBuilder, the default and a parser that is built once.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class LabelText extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static volatile Parser PARSER;
    public static final LabelText DEFAULT_INSTANCE;
    private int bitField0;
    public String text;

    @Override
    public final Object dynamicMethod(int method, Object arg) {
        // The get case always answers 1, and the set case does not store a value.
        byte initialized = 1;
        switch(method - 1) {
            case 0:
                return initialized;
            case 1:
            default:
                return null;
            case 2:
                // The runtime pairs bitField0 and text with the info string by position.
                return new RawMessageInfo(DEFAULT_INSTANCE, "\1\1\0\1\1\1\1\0\0\0\1\10\0", new Object[]{"bitField0", "text"});
            case 3:
                return new LabelText();
            case 4:
                return new LabelTextBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser current;
                Parser parser = PARSER;
                // The recheck of the volatile field inside the lock ensures that a parser is
                // created only once.
                if (parser == null) {
                    synchronized(LabelText.class) {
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
        LabelText instance = new LabelText();
        DEFAULT_INSTANCE = instance;
        // This clears the top bit of memoizedState, not memoizedSerializedSize, before the
        // instance is registered.
        instance.memoizedState &= Integer.MAX_VALUE;
        defaultInstanceMap.put(LabelText.class, instance);
    }

    private LabelText() {
        // Keeps text non-null on every new instance, including the default.
        this.text = "";
    }
}
