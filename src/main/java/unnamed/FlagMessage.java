/*
 * Protobuf lite message carrying one boolean, enabled, with every runtime operation answered by
 * dispatch. Its class-load-registered DEFAULT_INSTANCE backs builders and a parser that is built
 * once and then reused.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class FlagMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final FlagMessage DEFAULT_INSTANCE = new FlagMessage();
    private static volatile Parser PARSER;
    public boolean enabled;

    static {
        // Clears bit 31 of the default's memoized size, then registers it in defaultInstanceMap
        // under FlagMessage.
        DEFAULT_INSTANCE.memoizedSerializedSize &= Integer.MAX_VALUE;
        defaultInstanceMap.put(FlagMessage.class, DEFAULT_INSTANCE);
    }

    private FlagMessage() {
    }

    @Override
    public final Object dispatch(int op, Object arg) {
        // The code is shifted by one: op 1 returns byte 1 and op 7 returns the parser, while op 2
        // and unknown codes return null.
        switch (op - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                Object[] objArr = {"enabled"};
                FlagMessage flagMessage = DEFAULT_INSTANCE;
                return new RawMessageInfo(flagMessage, "\0\1\0\0\1\1\1\0\0\0\1\7", objArr);
            case 3:
                return new FlagMessage();
            case 4:
                return new FlagMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking re-reads the volatile field under the class lock, so only
                // one parser is ever stored.
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (FlagMessage.class) {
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
