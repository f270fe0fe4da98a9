/*
 * Defines a protobuf-lite message wrapping a single ContentMessage, with library requests
 * dispatched by number. Codes return a constant, schema info, new instances, a TargetBuilder, the
 * shared default instance or a parser created under a class lock on first use. The static
 * initializer builds the default instance and records it by class.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class Target2 extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private Target2() {
    }

    public static final Target2 DEFAULT_INSTANCE;
    private static volatile Parser parser;

    public ContentMessage content;

    @Override
    public final Object dispatchMethod(int method, Object arg) {
        // Method codes are 1-based; code 2 has no result.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] fields = new Object[]{""};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", fields);
            case 3:
                // A fresh Target2 starts with content null.
                return new Target2();
            case 4:
                return new TargetBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser localParser = parser;
                if (localParser == null) {
                    Class lock = Target2.class;
                    // The class object is the lock, so any other code synchronizing on
                    // Target2.class contends with parser creation.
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
        Target2 instance = new Target2();
        DEFAULT_INSTANCE = instance;
        // For example 0xFFFFFFFF (-1) becomes 0x7FFFFFFF; a non-negative value is untouched.
        instance.memoizedState = instance.memoizedState & 2147483647;
        GeneratedMessageLite.defaultInstanceMap.put(Target2.class, DEFAULT_INSTANCE);
    }
}
