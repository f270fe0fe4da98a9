/*
 * Protobuf lite message pairing a duration in milliseconds with a ContentLabel label, alongside an
 * int bitField0. bT answers the runtime's numbered requests with the schema, a new instance, a
 * builder, the shared default or a parser built on first demand.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class ScreenEvent extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static volatile Parser PARSER;
    public static final ScreenEvent DEFAULT_INSTANCE = new ScreenEvent();
    public long durationMillis;
    public int bitField0;
    public ContentLabel label;

    // Mark the default instance immutable and register it.
    static {
        DEFAULT_INSTANCE.memoizedState &= Integer.MAX_VALUE;
        GeneratedMessageLite.defaultInstanceMap.put(ScreenEvent.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object bT(int methodToInvoke, Object arg1) {
        // The request number is reduced by one first, so code 4 creates a new ScreenEvent and code
        // 2 returns null.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // Only durationMillis and label are named here; bitField0 does not appear in the
                // array.
                Object[] os = new Object[]{"durationMillis", "label"};
                ScreenEvent screenEvent = DEFAULT_INSTANCE;
                return new RawMessageInfo(screenEvent, "\0\2\0\0\1\2\2\0\0\0\1\2\2\11", os);
            case 3:
                return new ScreenEvent();
            case 4:
                return new ScreenEventBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Checked again inside the lock, since another thread may have created the parser
                // while this one waited.
                Parser parser = ScreenEvent.PARSER;
                if (parser == null) {
                    synchronized (ScreenEvent.class) {
                        parser = ScreenEvent.PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            ScreenEvent.PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                return null;
        }
    }
}
