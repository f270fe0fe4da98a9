/*
 * Carries five message-typed fields plus a repeated list, and serves the protobuf lite runtime
 * through one index-dispatched method. That method returns a constant byte, message info, fresh
 * instances, builders, the shared default instance or a parser built once. DEFAULT_INSTANCE is set
 * up by the static block at class load and registered by class, and everything the runtime creates
 * starts from it.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtobufArrayList;
import com.google.protobuf.RawMessageInfo;

public final class ComplexRecord extends GeneratedMessageLite implements MessageLiteOrBuilder {

    public PageValue first;
    public SmallIntValue second;
    public SizeValue third;
    public Frame fourth;
    public PageValue fifth;
    /**
     * Starts as the library's shared empty list instead of null, so an untouched record reads as
     * having no entries.
     */
    public Internal.ProtobufList extras = ProtobufArrayList.EMPTY_LIST;

    public static final ComplexRecord DEFAULT_INSTANCE;
    private static volatile Parser PARSER;

    private ComplexRecord() {
    }

    // Generated-message operations, chosen by index.
    @Override
    public final Object bT(int methodToInvoke, Object arg0) {
        switch (methodToInvoke - 1) {
            case 0: return (byte) 1;
            case 2: {
                // The array puts MultiRecord.class right after "extras" and before the five single
                // fields; RawMessageInfo reads it alongside the encoded string, so edit both
                // together.
                Object[] fields = new Object[]{
                        "extras",
                        MultiRecord.class,
                        "first",
                        "second",
                        "third",
                        "fourth",
                        "fifth"
                };
                return new RawMessageInfo(DEFAULT_INSTANCE, "\0\6\0\0\1\6\6\0\1\0\1\33\2\11\3\11\4\11\5\11\6\11", fields);
            }
            case 3: return new ComplexRecord();
            case 4: return new ComplexRecordBuilder();
            case 5: return DEFAULT_INSTANCE;
            case 6: {
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (ComplexRecord.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            default: return null;
        }
    }

    static {
        ComplexRecord defaultInstance = new ComplexRecord();
        DEFAULT_INSTANCE = defaultInstance;
        // Masking with Integer.MAX_VALUE clears only the sign bit; -1 would become 2147483647.
        defaultInstance.memoizedSerializedSize = defaultInstance.memoizedSerializedSize & Integer.MAX_VALUE;
        defaultInstanceMap.put(ComplexRecord.class, defaultInstance);
    }
}
