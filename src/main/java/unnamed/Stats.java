/*
 * Holds request and byte totals, an error count, minimum and maximum latency, a latency sum and a
 * nested Event as a lite protocol-buffer message. The static block creates and registers the
 * shared default instance. bT answers the library's integer codes: it always reports itself
 * initialized, builds a RawMessageInfo over eight entries, and returns new instances, a
 * StatsBuilder, the default instance or a parser made once on demand; unmatched codes return null.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class Stats extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final Stats DEFAULT_INSTANCE;
    /**
     * All counters are longs and start at Java's zero default.
     */
    public long totalRequests;
    public long totalBytes;
    public long errors;
    public long minLatency;
    public long maxLatency;
    public long latencySum;
    public Event event;
    public int bitField0;
    public static volatile Parser PARSER;

    static {
        Stats envelope3 = new Stats();
        DEFAULT_INSTANCE = envelope3;
        // Mark the default instance immutable and register it.
        envelope3.memoizedState = envelope3.memoizedState & 0x7fffffff;
        GeneratedMessageLite.defaultInstanceMap.put(Stats.class, envelope3);
    }

    @Override
    public final Object bT(int method, Object arg) {
        switch(method-1) {
            case 0: {
                // No memoized flag; every instance reports 1.
                return (byte)1;
            }
            case 2: {
                Object[] objects = new Object[]{"", "", "", "", "", "", "", ""};
                return new RawMessageInfo(Stats.DEFAULT_INSTANCE, "", objects);
            }
            case 3: {
                return new Stats();
            }
            case 4: {
                return new StatsBuilder();
            }
            case 5: {
                return Stats.DEFAULT_INSTANCE;
            }
            case 6: {
                // Volatile read skips the lock once set; the locked re-check prevents building two
                // parsers.
                Parser parser = Stats.PARSER;
                if(parser == null) {
                    synchronized(Stats.class) {
                        parser = Stats.PARSER;
                        if(parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(Stats.DEFAULT_INSTANCE);
                            Stats.PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            default: {
                return null;
            }
        }
    }
}
