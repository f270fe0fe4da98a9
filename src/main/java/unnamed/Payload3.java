/*
 * A protobuf lite message with no fields, whose frozen default is registered at class load.
 * dynamicMethod hands the runtime its schema, new instances, a PayloadBuilder2 and the parser.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

/** A sub-message of MetricsReport; no field of it is read, so all its fields travel as unknown fields. */
public final class Payload3 extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final Payload3 DEFAULT_INSTANCE = new Payload3();
    private static volatile Parser PARSER;

    static {
        // Relies on DEFAULT_INSTANCE being built already, which holds because it is declared above
        // and static initializers run in order.
        DEFAULT_INSTANCE.memoizedState &= Integer.MAX_VALUE;
        GeneratedMessageLite.defaultInstanceMap.put(Payload3.class, DEFAULT_INSTANCE);
    }

    private Payload3() {
    }

    @Override
    public final Object dynamicMethod(int method, Object arg) {
        // Unlike Payload, this switches on the number itself, but the numbering is the same: 1 and
        // 3 to 7 are answered, and 2 falls to null.
        switch (method) {
            case 1:
                return (byte) 1;
            case 3:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 4:
                return new Payload3();
            case 5:
                return new PayloadBuilder2();
            case 6:
                return DEFAULT_INSTANCE;
            case 7:
                // Double-checked creation keeps a single parser when two threads ask at once.
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (Payload3.class) {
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
