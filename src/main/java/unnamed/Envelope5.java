/*
 * Envelope5 is a protobuf-lite message with two message-typed fields, item and tag, described to
 * the library by the RawMessageInfo from dynamicMethod. Its private constructor means instances
 * come only from DEFAULT_INSTANCE and dynamicMethod. One default instance is created and
 * registered by class at load, and dynamicMethod also returns new Envelope5Builder objects and one
 * shared parser.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class Envelope5 extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static volatile Parser PARSER;
    public static final Envelope5 DEFAULT_INSTANCE = new Envelope5();
    public Item item;
    public UnknownFieldsTag tag;

    static {
        // Runs after DEFAULT_INSTANCE is assigned, because static initializers execute in textual
        // order; the mask clears only the top bit.
        DEFAULT_INSTANCE.memoizedSerializedSize = DEFAULT_INSTANCE.memoizedSerializedSize & 0x7FFFFFFF;
        GeneratedMessageLite.defaultInstanceMap.put(Envelope5.class, DEFAULT_INSTANCE);
    }

    private Envelope5() {
    }

    @Override
    public final Object dynamicMethod(int method, Object obj) {
        // Method values 1 and 3 to 7 each have a case after subtracting one; 2 and any other value
        // return null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "\0\2\0\0\1\2\2\0\0\0\1\11\2\11", new Object[]{
                        "item", "tag"});
            case 3:
                return new Envelope5();
            case 4:
                return new Envelope5Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                // PARSER is volatile, so a thread that sees it non-null also sees a fully built
                // parser; the locked re-check prevents a second one.
                if (parser == null) {
                    synchronized (Envelope5.class) {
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
