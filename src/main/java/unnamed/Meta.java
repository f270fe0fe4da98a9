/*
 * A protobuf-lite message with one int field, type, whose schema, builder, default instance and
 * parser are all served through dynamicMethod. The shared default instance is put in the runtime's
 * default-instance map in a static block, so it can be found by class.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

/** A sub-message of Session (field meta); its callers read only its type number. */
public final class Meta extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final Meta DEFAULT_INSTANCE = new Meta();
    private static volatile Parser PARSER;
    public int type;

    static {
        DEFAULT_INSTANCE.memoizedState &= Integer.MAX_VALUE;
        GeneratedMessageLite.defaultInstanceMap.put(Meta.class, DEFAULT_INSTANCE);
    }

    private Meta() {
    }

    @Override
    public final Object dynamicMethod(int method, Object arg) {
        // Dispatches on the method code the protobuf-lite runtime passes; a code with no case
        // here, such as 2, returns null.
        switch (method) {
            case 1:
                return (byte) 1;
            case 3:
                return new RawMessageInfo(DEFAULT_INSTANCE, "\0\1\0\0\1\1\1\0\0\0\1\4", new Object[]{"type"});
            case 4:
                return new Meta();
            case 5:
                return new GeneratedMessageLite.Builder(DEFAULT_INSTANCE);
            case 6:
                return DEFAULT_INSTANCE;
            case 7:
                // PARSER is volatile and checked again under the class lock, so concurrent first
                // calls create at most one parser and later calls skip the lock.
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (Meta.class) {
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
