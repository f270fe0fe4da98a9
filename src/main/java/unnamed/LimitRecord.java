/*
 * Protobuf-lite message with a presence bit field, a long maxBytes and an int maxItems.
 * dynamicMethod returns the default instance, schema info, new instances, a LimitRecordBuilder and
 * one shared parser.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class LimitRecord extends GeneratedMessageLite
        implements MessageLiteOrBuilder {
    public static final LimitRecord DEFAULT_INSTANCE;
    public static volatile Parser PARSER;
    public int bitField;
    public long maxBytes;
    public int maxItems;

    static {
        DEFAULT_INSTANCE = new LimitRecord();
        // Clears the top bit of memoizedState and keeps the low 31 bits before the default
        // instance is put in the library's class-keyed map.
        DEFAULT_INSTANCE.memoizedState &= 0x7fffffff;
        GeneratedMessageLite.defaultInstanceMap.put(LimitRecord.class, LimitRecord.DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(final int methodToInvoke, final Object arg) {
        // Code 1 maps to case 0 and answers 1, and code 3 maps to case 2 and builds the info. Code
        // 2 and unknown codes return null.
        switch (methodToInvoke - 1) {
            case 0: {
                return (byte) 1;
            }
            case 2: {
                // IntValidator.flagValidator6 is the only non-string entry handed over in the info
                // array.
                final Object[] newMessageInfoArgs = {"", "", "", IntValidator.flagValidator6};
                return new RawMessageInfo(LimitRecord.DEFAULT_INSTANCE, "", newMessageInfoArgs);
            }
            case 3: {
                return new LimitRecord();
            }
            case 4: {
                return new LimitRecordBuilder();
            }
            case 5: {
                return LimitRecord.DEFAULT_INSTANCE;
            }
            case 6: {
                Parser parser = LimitRecord.PARSER;
                // Read without the lock first and checked again inside it, so two first callers
                // can't each store a parser.
                if (parser == null) {
                    synchronized (LimitRecord.class) {
                        parser = LimitRecord.PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(LimitRecord.DEFAULT_INSTANCE);
                            LimitRecord.PARSER = parser;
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
