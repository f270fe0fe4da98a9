/*
 * Models a protobuf-lite message with no fields, so its schema array is null. The constructor is
 * private, which means new instances come only from this class, either through the static default
 * or through dynamicMethod case 3. Its builder type is RecordBuilder4, and its parser is created
 * from the default when first requested.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class EmptyMessage6 extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static volatile Parser PARSER;
    public static final EmptyMessage6 DEFAULT_INSTANCE = new EmptyMessage6();

    static {
        // Here the low-31-bit mask is applied to memoizedSerializedSize, and the default is then
        // registered by class.
        DEFAULT_INSTANCE.memoizedSerializedSize = DEFAULT_INSTANCE.memoizedSerializedSize & 2147483647;
        GeneratedMessageLite.defaultInstanceMap.put(EmptyMessage6.class, DEFAULT_INSTANCE);
    }

    private EmptyMessage6() {
    }

    @Override
    public final Object dynamicMethod(int method, Object arg) {
        switch (method - 1) {
            case 0:
                // The marker is a constant 1 because no per-instance state is kept.
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", null);
            case 3:
                return new EmptyMessage6();
            case 4:
                return new RecordBuilder4();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    // The second read under the lock stops a thread that lost the race from
                    // replacing a parser another thread has already stored.
                    synchronized (EmptyMessage6.class) {
                        parser = PARSER;
                        if (parser == null) {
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
}
