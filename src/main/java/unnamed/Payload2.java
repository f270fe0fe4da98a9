/*
 * A protobuf lite message that holds one of nine message types at a time, with value storing the
 * held message and kind recording which type it is. The static block builds and registers the
 * default instance. dynamicMethod hands out that default, new instances, a PayloadBuilder, the
 * schema, or a parser made on first request. Options, Preferences and Settings2 each hold lists of
 * it, and it can hold those types in turn.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class Payload2 extends GeneratedMessageLite implements MessageLiteOrBuilder {

    public static final Payload2 DEFAULT_INSTANCE;
    public int kind;
    public Object value;
    private static volatile Parser PARSER;

    private Payload2() {
        // A kind of 0 means no value is held yet, and value stays null.
        this.kind = 0;
    }

    @Override
    public final Object dynamicMethod(int operation, Object argument) {
        switch(operation - 1) {
            case 0:
                return (byte)1;
            case 2:
                // The nine classes after value and kind are the types value may hold, so adding a
                // type means extending this list and the schema string together.
                Object[] objects = new Object[]{"value", "kind", Preferences.class, Options.class, Settings2.class, Range.class, SectionRecord.class, Collection2.class, ComplexRecord.class, DetailRecord.class, Pair2.class};
                return new RawMessageInfo(DEFAULT_INSTANCE, "\0\11\1\0\1\11\11\0\0\0\1\74\0\2\74\0\3\74\0\4\74\0\5\74\0\6\74\0\7\74\0\10\74\0\11\74\0", objects);
            case 3:
                return new Payload2();
            case 4:
                return new PayloadBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if(parser == null) {
                    synchronized(Payload2.class) {
                        parser = PARSER;
                        if(parser == null) {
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

    static {
        Payload2 instance = new Payload2();
        DEFAULT_INSTANCE = instance;
        DEFAULT_INSTANCE.memoizedState = instance.memoizedState & Integer.MAX_VALUE;
        GeneratedMessageLite.defaultInstanceMap.put(Payload2.class, DEFAULT_INSTANCE);
    }
}
