/*
 * Protobuf lite message holding two int fields, dataItemConsent and policyConsent, and an int
 * bitField. bT answers runtime requests by number with a schema, a new instance, a builder, the
 * shared default instance or a parser built on first use.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class LatencyInfo extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static volatile Parser PARSER;
    public static final LatencyInfo DEFAULT_INSTANCE = new LatencyInfo();
    public int bitField;
    public int dataItemConsent;
    public int policyConsent;

    // Mark the default instance immutable and register it.
    static {
        // ANDing with Integer.MAX_VALUE clears only the sign bit of memoizedState; the low 31 bits
        // keep their value.
        DEFAULT_INSTANCE.memoizedState &= Integer.MAX_VALUE;
        GeneratedMessageLite.defaultInstanceMap.put(LatencyInfo.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object bT(int methodToInvoke, Object arg1) {
        // Request code 1 lands on case 0 after the shift, so it returns 1; code 2 has no case and
        // returns null.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // bitField leads the array, ahead of the two fields listed with it.
                Object[] objects = new Object[]{"bitField", "dataItemConsent", "policyConsent"};
                LatencyInfo latencyInfo = DEFAULT_INSTANCE;
                return new RawMessageInfo(latencyInfo,
                        "\1\2\0\1\1\2\2\0\0\0\1\4\0\2\4\1",
                        objects);
            case 3:
                return new LatencyInfo();
            case 4:
                return new LatencyInfoBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = LatencyInfo.PARSER;
                if (parser == null) {
                    synchronized (LatencyInfo.class) {
                        parser = LatencyInfo.PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            LatencyInfo.PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                return null;
        }
    }
}
