/*
 * Protobuf lite message with an int id, an int value and a string name that starts empty. bT
 * serves the runtime's numbered requests with a schema, new instances, a builder, the shared
 * default instance or a parser that is built once.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class NamedValue2 extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static volatile Parser PARSER;
    public static final NamedValue2 DEFAULT_INSTANCE = new NamedValue2();
    public int id;
    public int value;
    public String name = "";

    // Mark the default instance immutable and register it.
    static {
        DEFAULT_INSTANCE.memoizedState &= Integer.MAX_VALUE;
        GeneratedMessageLite.defaultInstanceMap.put(NamedValue2.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object bT(int methodToInvoke, Object arg1) {
        // Code 1 reaches case 0 after the subtraction; code 2 has no case and returns null.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // EnumVerifiers.namedValueVerifier follows "value" in the array, so numbers read
                // for that field are checked against it.
                Object[] os = new Object[]{"id", "value", EnumVerifiers.namedValueVerifier, "name"};
                NamedValue2 namedValue = DEFAULT_INSTANCE;
                return new RawMessageInfo(namedValue,
                        "\0\3\0\0\1\3\3\0\0\0\1\4\2\u080c\3\10",
                        os);
            case 3:
                return new NamedValue2();
            case 4:
                return new NamedValueBuilder2();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Once the first parser is stored, readers see it through the volatile field
                // without locking.
                Parser parser = NamedValue2.PARSER;
                if (parser == null) {
                    synchronized (NamedValue2.class) {
                        parser = NamedValue2.PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            NamedValue2.PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                return null;
        }
    }
}
