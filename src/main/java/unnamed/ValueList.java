/*
 * Protobuf lite message holding one list, values, whose elements are NamedValue2 messages, as
 * named by the class following it in the schema array. bT serves the runtime's numbered requests
 * with a schema, new instances, a builder, the shared default or a parser made once.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;
import com.google.protobuf.Internal;
import com.google.protobuf.ProtobufArrayList;

public final class ValueList extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static volatile Parser PARSER;
    public static final ValueList DEFAULT_INSTANCE = new ValueList();
    /**
     * Every new instance begins with the same shared empty list, so code must install a list of
     * its own before adding values.
     */
    public Internal.ProtobufList values = ProtobufArrayList.EMPTY_LIST;

    // Mark the default instance immutable and register it.
    static {
        DEFAULT_INSTANCE.memoizedState &= Integer.MAX_VALUE;
        GeneratedMessageLite.defaultInstanceMap.put(ValueList.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object bT(int methodToInvoke, Object arg1) {
        // Code 1 lands on case 0 after the shift; code 2 has no case and returns null.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] os = new Object[]{"values", NamedValue2.class};
                ValueList valueList = DEFAULT_INSTANCE;
                return new RawMessageInfo(valueList, "\0\1\0\0\1\1\1\0\1\0\1\33", os);
            case 3:
                return new ValueList();
            case 4:
                return new ValueListBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Only the first callers, while PARSER is still null, take the lock.
                Parser parser = ValueList.PARSER;
                if (parser == null) {
                    synchronized (ValueList.class) {
                        parser = ValueList.PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            ValueList.PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                return null;
        }
    }
}
