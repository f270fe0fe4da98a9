/*
 * Protobuf-lite message with ints, six longs and two strings. Unlike messages that return a
 * constant marker, it keeps its initialized marker in flags, which the default branch overwrites.
 * Its schema ties an enum slot to Descriptors.metricsValidator, and MetricsBuilder3 and the parser
 * both start from the shared default.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class Metrics3 extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static volatile Parser PARSER;
    public static final Metrics3 DEFAULT_INSTANCE = new Metrics3();
    public int c;
    public long e;
    public long g;
    public long h;
    public long i;
    public long j;
    public long k;
    public int l;
    /**
     * Starts at 2, a value the default branch never writes, since that branch stores only 0 or 1.
     */
    public byte flags = 2;
    public String d = "";
    public String f = "";

    static {
        DEFAULT_INSTANCE.memoizedState = DEFAULT_INSTANCE.memoizedState & 2147483647;
        GeneratedMessageLite.defaultInstanceMap.put(Metrics3.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method, Object arg) {
        switch (method - 1) {
            case 0:
                // Returns the stored marker rather than a constant, so the result depends on any
                // earlier call that reached default.
                return Byte.valueOf(this.flags);
            case 2:
                // The eleven-entry schema carries Descriptors.metricsValidator at index 8.
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", "", "", "", Descriptors.metricsValidator, "", ""});
            case 3:
                return new Metrics3();
            case 4:
                return new MetricsBuilder3();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser messageParser4 = PARSER;
                if (messageParser4 == null) {
                    synchronized (Metrics3.class) {
                        messageParser4 = PARSER;
                        if (messageParser4 == null) {
                            messageParser4 = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = messageParser4;
                        }
                    }
                }
                return messageParser4;
            default:
                // Any method with no case, such as 2, stores 0 for a null arg and 1 otherwise; for
                // example, dynamicMethod(2, null) leaves flags at 0 and returns null.
                this.flags = (byte) (arg == null ? 0 : 1);
                return null;
        }
    }
}
