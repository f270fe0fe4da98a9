/*
 * Wrapper2 is a protobuf-lite message wrapping a single message-typed field, inner, whose layout
 * the library reads from the RawMessageInfo in dynamicMethod. The private constructor keeps
 * instance creation inside the class. The default instance is created and registered by class at
 * load, and dynamicMethod also returns new instances, WrapperBuilder2 objects and a parser built
 * once.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class Wrapper2 extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static volatile Parser PARSER;
    public static final Wrapper2 DEFAULT_INSTANCE = new Wrapper2();
    public BatchList inner;

    static {
        // Static initializers run in textual order, so DEFAULT_INSTANCE exists before it is masked
        // and registered.
        DEFAULT_INSTANCE.memoizedSerializedSize = DEFAULT_INSTANCE.memoizedSerializedSize & 0x7FFFFFFF;
        GeneratedMessageLite.defaultInstanceMap.put(Wrapper2.class, DEFAULT_INSTANCE);
    }

    private Wrapper2() {
    }

    @Override
    public final Object dynamicMethod(int method, Object obj) {
        // Method 1 maps to case 0 after the shift; 2 and values outside 1 to 7 return null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "\0\1\0\0\1\1\1\0\0\0\1\11", new Object[]{
                        "inner"});
            case 3:
                return new Wrapper2();
            case 4:
                return new WrapperBuilder2();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                // PARSER is volatile and re-checked under the class lock, so concurrent first
                // calls still share one parser.
                if (parser == null) {
                    synchronized (Wrapper2.class) {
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
