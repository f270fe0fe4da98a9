/*
 * A protobuf lite message holding an int kind and an Object value, built around one shared default
 * instance created when the class loads. The runtime calls dynamicMethod with an operation number
 * to get that default, a fresh instance, a ChoiceBuilder seeded from the default, or a parser
 * built once from it. The static block must finish before any of these run, because each of them
 * reads DEFAULT_INSTANCE.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class Choice extends GeneratedMessageLite implements MessageLiteOrBuilder {

    public static final Choice DEFAULT_INSTANCE;
    public int kind;
    public Object value;
    private static volatile Parser PARSER;

    private Choice() {
        // kind starts at 0 explicitly, while value is left null.
        this.kind = 0;
    }

    @Override
    public final Object dynamicMethod(int operation, Object argument) {
        // Shifts the operation number down by one, so operation 7 lands on case 6 and operation 2
        // finds no case and returns null.
        switch(operation - 1) {
            case 0:
                return (byte)1;
            case 2:
                Object[] objects = new Object[]{"", "", OptionRecord.class, Record.class};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new Choice();
            case 4:
                return new ChoiceBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if(parser == null) {
                    synchronized(Choice.class) {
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
        Choice instance = new Choice();
        DEFAULT_INSTANCE = instance;
        DEFAULT_INSTANCE.memoizedState = instance.memoizedState & Integer.MAX_VALUE;
        GeneratedMessageLite.defaultInstanceMap.put(Choice.class, DEFAULT_INSTANCE);
    }
}
