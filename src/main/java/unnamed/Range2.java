/*
 * Defines a protobuf-lite message with int start and end plus a TextStyleMessage window, answered
 * through a numbered dispatch method. Schema requests pair an encoded string with the three field
 * names; other codes give a constant, new instances, a RangeBuilder2, the shared default instance
 * or a parser built once. The static initializer registers the default instance by class.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class Range2 extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private Range2() {
    }

    public static final Range2 DEFAULT_INSTANCE;
    private static volatile Parser parser;

    public int start;
    public int end;
    public TextStyleMessage window;

    @Override
    public final Object dispatchMethod(int method, Object arg) {
        // Method codes are 1-based; code 2 has no result.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // Order here follows the field declarations start, end, window; changing a field's
                // name or order means editing this array to match.
                Object[] fields = new Object[]{"start", "end", "window"};
                return new RawMessageInfo(DEFAULT_INSTANCE, "\0\3\0\0\1\3\3\0\0\0\1\4\2\4\3\11", fields);
            case 3:
                // In a fresh instance start and end both begin at 0 and window at null.
                return new Range2();
            case 4:
                return new RangeBuilder2();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser localParser = parser;
                if (localParser == null) {
                    Class lock = Range2.class;
                    synchronized (lock) {
                        localParser = parser;
                        if (localParser == null) {
                            localParser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            parser = localParser;
                        }
                    }
                }

                return localParser;
            default:
                return null;
        }
    }

    static {
        // Clear the top flag bit of the default instance and register it.
        Range2 instance = new Range2();
        DEFAULT_INSTANCE = instance;
        instance.memoizedState = instance.memoizedState & 2147483647;
        GeneratedMessageLite.defaultInstanceMap.put(Range2.class, DEFAULT_INSTANCE);
    }
}
