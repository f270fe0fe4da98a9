/*
 * Protobuf lite message with a count, start and end times in milliseconds and in nanoseconds, an
 * error count and bitField0. bT answers the runtime's numbered requests with the schema, new
 * instances, a builder, the shared default or a parser built once.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class TimingInfo extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static volatile Parser PARSER;
    public static final TimingInfo DEFAULT_INSTANCE = new TimingInfo();
    public int count;
    /** Presence bits of the optional fields. */
    public int bitField0;
    public int startMillis;
    public int endMillis;
    public int errors;
    public long startNanos;
    public long endNanos;

    // Mark the default instance immutable and register it.
    static {
        DEFAULT_INSTANCE.memoizedState &= Integer.MAX_VALUE;
        GeneratedMessageLite.defaultInstanceMap.put(TimingInfo.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object bT(int methodToInvoke, Object arg1) {
        // After subtracting one, code 3 yields the schema and code 7 the parser; code 2 yields
        // null.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // bitField0 is named first, ahead of the six value fields, and each position must
                // stay in step with the info string.
                Object[] os = new Object[]{"bitField0", "count", "startMillis", "endMillis", "errors", "startNanos", "endNanos"};
                TimingInfo timingInfo = DEFAULT_INSTANCE;
                return new RawMessageInfo(timingInfo,
                        "\0\6\0\1\1\6\6\0\0\0\1\u1004\1\2\4\3\u1004\0\4\u1004\2\5\u1002\3\6\u1002\4",
                        os);
            case 3:
                return new TimingInfo();
            case 4:
                return new TimingInfoBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The unlocked first read returns at once when PARSER is already set; the locked
                // re-read guards only the first creation.
                Parser parser = TimingInfo.PARSER;
                if (parser == null) {
                    synchronized (TimingInfo.class) {
                        parser = TimingInfo.PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            TimingInfo.PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                return null;
        }
    }
}
