/*
 * Protobuf lite message with one int, count, that answers every runtime operation through
 * dispatch. Its DEFAULT_INSTANCE, registered at class load, is the template for builders and for a
 * parser that is built on first request and then shared.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class CountMessage2 extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final CountMessage2 DEFAULT_INSTANCE = new CountMessage2();
    private static volatile Parser PARSER;
    public int count;

    static {
        // Clears bit 31 of the default's memoized size, then registers it in defaultInstanceMap
        // under this class.
        DEFAULT_INSTANCE.memoizedSerializedSize &= Integer.MAX_VALUE;
        defaultInstanceMap.put(CountMessage2.class, DEFAULT_INSTANCE);
    }

    private CountMessage2() {
    }

    @Override
    public final Object dispatch(int op, Object arg) {
        // Codes shift down by one: op 1 reaches case 0 and returns byte 1, and op 7 reaches case
        // 6; op 2 or any unknown code yields null.
        switch (op - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                Object[] objArr = {""};
                CountMessage2 countMessage = DEFAULT_INSTANCE;
                return new RawMessageInfo(countMessage, "", objArr);
            case 3:
                return new CountMessage2();
            case 4:
                return new CountMessageBuilder2();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Reads the volatile field once, then re-checks it under the class lock so
                // concurrent first calls store a single parser.
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (CountMessage2.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
        }
    }
}
