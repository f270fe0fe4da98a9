/*
 * A protobuf lite message holding one int, seconds, and used as a Profile field. Class loading
 * creates and registers its default. dynamicMethod returns that default, new Timer2 objects, a
 * TimerBuilder, the single-field schema, or a parser created once.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class Timer2 extends GeneratedMessageLite implements MessageLiteOrBuilder {

    public static final Timer2 DEFAULT_INSTANCE;
    public int seconds;
    private static volatile Parser PARSER;

    private Timer2() {
    }

    @Override
    public final Object dynamicMethod(int operation, Object argument) {
        switch(operation - 1) {
            case 0:
                return (byte)1;
            case 2:
                // The runtime binds this name to the public seconds field, so the two must match.
                Object[] objects = new Object[]{"seconds"};
                return new RawMessageInfo(DEFAULT_INSTANCE, "\0\1\0\0\1\1\1\0\0\0\1\4", objects);
            case 3:
                return new Timer2();
            case 4:
                return new TimerBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Reads the volatile parser once and re-checks it under the class lock, so
                // concurrent first requests still share one parser.
                Parser parser = PARSER;
                if(parser == null) {
                    synchronized(Timer2.class) {
                        parser = PARSER;
                        if(parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }

                return parser;
            default:
                return null;
        }
    }

    static {
        Timer2 instance = new Timer2();
        DEFAULT_INSTANCE = instance;
        DEFAULT_INSTANCE.memoizedState = instance.memoizedState & Integer.MAX_VALUE;
        GeneratedMessageLite.defaultInstanceMap.put(Timer2.class, DEFAULT_INSTANCE);
    }
}
