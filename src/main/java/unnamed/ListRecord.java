/*
 * Carries an Object field and an int, and serves the protobuf lite runtime through one
 * index-dispatched method. Its info array names the Envelope, MessageWrapperAlt and IntPair
 * classes after its two fields, which links those types to this one. The static block sets up
 * DEFAULT_INSTANCE, and the builder and the parser start from it.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class ListRecord extends GeneratedMessageLite implements MessageLiteOrBuilder {

    public Object name;
    public int rank = 0;

    public static final ListRecord DEFAULT_INSTANCE;
    private static volatile Parser PARSER;

    private ListRecord() {
    }

    // Generated-message operations, chosen by index.
    @Override
    public final Object bT(int methodToInvoke, Object arg0) {
        switch (methodToInvoke - 1) {
            case 0: return (byte) 1;
            case 2: {
                // The three classes follow the two names in an order tied to the encoded string,
                // so edit both together.
                Object[] fields = new Object[]{
                        "name",
                        "rank",
                        Envelope.class,
                        MessageWrapperAlt.class,
                        IntPair.class
                };
                return new RawMessageInfo(DEFAULT_INSTANCE, "\0\3\1\0\1\3\3\0\0\0\1\74\0\2\74\0\3\74\0", fields);
            }
            case 3: return new ListRecord();
            case 4: return new ListRecordBuilder();
            case 5: return DEFAULT_INSTANCE;
            case 6: {
                // The locked re-read guards against creating two parsers.
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (ListRecord.class) {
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
        ListRecord defaultInstance = new ListRecord();
        DEFAULT_INSTANCE = defaultInstance;
        // Here the mask touches memoizedState; & Integer.MAX_VALUE clears only its sign bit, so -1
        // becomes 2147483647.
        defaultInstance.memoizedState = defaultInstance.memoizedState & Integer.MAX_VALUE;
        defaultInstanceMap.put(ListRecord.class, defaultInstance);
    }
}
