/*
 * Carries six message-typed fields and answers the protobuf lite runtime through one method that
 * dispatches on an index. That method can return a constant byte, a message-info object, a new
 * instance, a new builder, the shared default instance or a parser created on first request. The
 * static block builds the default instance when the class loads, and the builder, the info object
 * and the parser all start from it.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class BigRecord extends GeneratedMessageLite implements MessageLiteOrBuilder {

    public PageValue first;
    public Envelope second;
    public ChoiceValue third;
    public BlobValue fourth;
    public ArticleValue fifth;
    public GroupValue sixth;

    public static final BigRecord DEFAULT_INSTANCE;
    private static volatile Parser PARSER;

    private BigRecord() {
    }

    // Generated-message operations, chosen by index.
    @Override
    public final Object bT(int methodToInvoke, Object arg0) {
        // The argument is shifted down by one, so 7 reaches case 6 and returns the parser, while 2
        // reaches case 1, which has no branch, and returns null.
        switch (methodToInvoke - 1) {
            case 0: return (byte) 1;
            case 2: {
                Object[] fields = new Object[]{
                        "first",
                        "second",
                        "third",
                        "fourth",
                        "fifth",
                        "sixth"
                };
                return new RawMessageInfo(DEFAULT_INSTANCE, "\0\6\0\0\1\6\6\0\0\0\1\11\2\11\3\11\4\11\5\11\6\11", fields);
            }
            case 3: return new BigRecord();
            case 4: return new BigRecordBuilder();
            case 5: return DEFAULT_INSTANCE;
            case 6: {
                // PARSER is volatile and is checked again under the class lock, so racing callers
                // create at most one parser.
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (BigRecord.class) {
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
        BigRecord defaultInstance = new BigRecord();
        DEFAULT_INSTANCE = defaultInstance;
        defaultInstance.memoizedSerializedSize = defaultInstance.memoizedSerializedSize & Integer.MAX_VALUE;
        defaultInstanceMap.put(BigRecord.class, defaultInstance);
    }
}
