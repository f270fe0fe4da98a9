/*
 * Carries four message-typed fields, including an Envelope, and answers the protobuf lite runtime
 * through one method that dispatches on an index. DEFAULT_INSTANCE is built at class load; case 5
 * returns it, and the builder and the parser start from it. MultiRecord lists MediumRecord.class
 * in its own info array.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class MediumRecord extends GeneratedMessageLite implements MessageLiteOrBuilder {

    public PageValue first;
    public Envelope second;
    public BlobValue third;
    public ArticleOverride fourth;

    public static final MediumRecord DEFAULT_INSTANCE;
    private static volatile Parser PARSER;

    private MediumRecord() {
    }

    // Generated-message operations, chosen by index.
    @Override
    public final Object bT(int methodToInvoke, Object arg0) {
        // Arguments outside 1 and 3 through 7 return null, since the shifted value has no branch.
        switch (methodToInvoke - 1) {
            case 0: return (byte) 1;
            case 2: {
                Object[] fields = new Object[]{
                        "first",
                        "second",
                        "third",
                        "fourth"
                };
                // The four names match the declared field order and are read with the encoded
                // string, so both change together.
                return new RawMessageInfo(DEFAULT_INSTANCE, "\0\4\0\0\1\4\4\0\0\0\1\11\2\11\3\11\4\11", fields);
            }
            case 3: return new MediumRecord();
            case 4: return new MediumRecordBuilder();
            case 5: return DEFAULT_INSTANCE;
            case 6: {
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (MediumRecord.class) {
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
        MediumRecord defaultInstance = new MediumRecord();
        DEFAULT_INSTANCE = defaultInstance;
        // This clears the sign bit of memoizedState; -1 would become 2147483647.
        defaultInstance.memoizedState = defaultInstance.memoizedState & Integer.MAX_VALUE;
        defaultInstanceMap.put(MediumRecord.class, defaultInstance);
    }
}
