/*
 * Protobuf lite message carrying frame counts named total, slow and frozen, plus startOffset,
 * count and an int bitField. bT turns the runtime's request numbers into the schema, new
 * instances, a builder, the shared default or a lazily made parser.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class FrameStats extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static volatile Parser PARSER;
    public static final FrameStats DEFAULT_INSTANCE = new FrameStats();
    public int total;
    public int slow;
    public int frozen;
    /**
     * Named first in the schema's objects array, ahead of the five value fields.
     */
    public int bitField;
    public int startOffset;
    public int count;

    // Mark the default instance immutable and register it.
    static {
        DEFAULT_INSTANCE.memoizedSerializedSize &= Integer.MAX_VALUE;
        GeneratedMessageLite.defaultInstanceMap.put(FrameStats.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object bT(int methodToInvoke, Object arg1) {
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // Entries in this array line up with the info string by position, so reorder or
                // rename both together or neither.
                Object[] os = new Object[]{"bitField", "total", "slow", "frozen", "startOffset", "count"};
                FrameStats frameStats = DEFAULT_INSTANCE;
                return new RawMessageInfo(frameStats,
                        "\0\5\0\1\1\5\5\0\0\0\1\4\2\4\3\4\4\u1004\0\5\u1004\1",
                        os);
            case 3:
                return new FrameStats();
            case 4:
                return new FrameStatsBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // No lock is taken once a parser exists; the lock and the second read only matter
                // during the first concurrent requests.
                Parser parser = FrameStats.PARSER;
                if (parser == null) {
                    synchronized (FrameStats.class) {
                        parser = FrameStats.PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            FrameStats.PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                return null;
        }
    }
}
