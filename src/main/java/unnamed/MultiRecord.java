/*
 * Carries an Object field and an int, and serves the protobuf lite runtime through one
 * index-dispatched method. Its info array lists Envelope2, BigRecord, MediumRecord and PairHolder
 * after the two fields, and ComplexRecord lists MultiRecord in turn, so these messages form one
 * linked group. DEFAULT_INSTANCE is set at class load and seeds the builder and the parser.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class MultiRecord extends GeneratedMessageLite implements MessageLiteOrBuilder {

    public Object title;
    public int status = 0;

    public static final MultiRecord DEFAULT_INSTANCE;
    private static volatile Parser PARSER;

    private MultiRecord() {
    }

    // Generated-message operations, chosen by index.
    @Override
    public final Object bT(int methodToInvoke, Object arg0) {
        switch (methodToInvoke - 1) {
            case 0: return (byte) 1;
            case 2: {
                // The four classes follow the two names in an order tied to the encoded string;
                // keep them in step.
                Object[] fields = new Object[]{
                        "title",
                        "status",
                        Envelope2.class,
                        BigRecord.class,
                        MediumRecord.class,
                        PairHolder.class
                };
                return new RawMessageInfo(DEFAULT_INSTANCE, "\0\4\1\0\1\4\4\0\0\0\1\74\0\2\74\0\3\74\0\4\74\0", fields);
            }
            case 3: return new MultiRecord();
            case 4: return new MultiRecordBuilder();
            case 5: return DEFAULT_INSTANCE;
            case 6: {
                // Double-checked locking on a volatile field builds the parser at most once.
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (MultiRecord.class) {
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
        MultiRecord defaultInstance = new MultiRecord();
        DEFAULT_INSTANCE = defaultInstance;
        // The mask clears only the sign bit of memoizedState.
        defaultInstance.memoizedState = defaultInstance.memoizedState & Integer.MAX_VALUE;
        defaultInstanceMap.put(MultiRecord.class, defaultInstance);
    }
}
