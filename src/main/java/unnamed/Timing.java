/*
 * Holds elapsed milliseconds, an attempt count and a nested Event as a lite protocol-buffer
 * message. The static block creates and registers the shared default instance. bT answers the
 * library's integer codes: it always reports itself initialized, builds a RawMessageInfo over four
 * entries, and returns new instances, a TimingBuilder, the default instance or a parser created on
 * first request; unmatched codes return null.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class Timing extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final Timing DEFAULT_INSTANCE;
    public long elapsedMillis;
    public int attempts;
    public Event event;
    public int bitField0;
    public static volatile Parser PARSER;

    static {
        Timing metric = new Timing();
        DEFAULT_INSTANCE = metric;
        // Mark the default instance immutable and register it.
        metric.memoizedState = metric.memoizedState & 0x7fffffff;
        GeneratedMessageLite.defaultInstanceMap.put(Timing.class, metric);
    }

    @Override
    public final Object bT(int method, Object arg) {
        switch(method-1) {
            case 0: {
                // No memoized flag is kept; every instance reports 1.
                return (byte)1;
            }
            case 2: {
                Object[] objects = new Object[]{"", "", "", ""};
                return new RawMessageInfo(Timing.DEFAULT_INSTANCE, "", objects);
            }
            case 3: {
                return new Timing();
            }
            case 4: {
                return new TimingBuilder();
            }
            case 5: {
                return Timing.DEFAULT_INSTANCE;
            }
            case 6: {
                // Double-checked under the class lock, so at most one parser is created.
                Parser parser = Timing.PARSER;
                if(parser == null) {
                    synchronized(Timing.class) {
                        parser = Timing.PARSER;
                        if(parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(Timing.DEFAULT_INSTANCE);
                            Timing.PARSER = parser;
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
