/*
 * Protobuf lite message with dropped frame and jank counts, a float average frame rate and an int
 * presenceBits. bT turns the runtime's numbered requests into a schema, new instances, a builder,
 * the shared default or a lazily built parser.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class RenderStats extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static volatile Parser PARSER;
    public static final RenderStats DEFAULT_INSTANCE = new RenderStats();
    /**
     * Listed first in the objects array, before droppedFrames, jankCount and averageFps.
     */
    public int presenceBits;
    public int droppedFrames;
    public int jankCount;
    public float averageFps;

    // Mark the default instance immutable and register it.
    static {
        // Clears the sign bit of memoizedState and leaves its lower 31 bits as they were.
        DEFAULT_INSTANCE.memoizedState &= Integer.MAX_VALUE;
        GeneratedMessageLite.defaultInstanceMap.put(RenderStats.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object bT(int methodToInvoke, Object arg1) {
        // With the shift, request code 3 yields the schema and code 5 a new builder; code 2 yields
        // null.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] os = new Object[]{"presenceBits", "droppedFrames", "jankCount", "averageFps"};
                RenderStats renderStats = DEFAULT_INSTANCE;
                return new RawMessageInfo(renderStats,
                        "\0\3\0\1\1\3\3\0\0\0\1\4\2\u1004\1\3\u1001\2",
                        os);
            case 3:
                return new RenderStats();
            case 4:
                return new RenderStatsBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Two threads that both find null serialize on the class lock, and the second one
                // reuses the parser the first stored.
                Parser parser = RenderStats.PARSER;
                if (parser == null) {
                    synchronized (RenderStats.class) {
                        parser = RenderStats.PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            RenderStats.PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                return null;
        }
    }
}
