/*
 * Carries an Object field and an int, and serves the protobuf lite runtime through one method that
 * dispatches on an index. Its info data matches TagRecord's, naming Envelope.class after the two
 * fields, though the classes stay separate. The static block sets DEFAULT_INSTANCE at class load
 * for the builder, the default request and the parser.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class TypedRecord extends GeneratedMessageLite implements MessageLiteOrBuilder {

    public Object name;
    public int rank = 0;

    public static final TypedRecord DEFAULT_INSTANCE;
    private static volatile Parser PARSER;

    private TypedRecord() {
    }

    // Generated-message operations, chosen by index.
    @Override
    public final Object bT(int methodToInvoke, Object arg0) {
        // Argument 4 reaches case 3 and returns a new TypedRecord; 2 has no branch and returns
        // null.
        switch (methodToInvoke - 1) {
            case 0: return (byte) 1;
            case 2: {
                Object[] fields = new Object[]{
                        "name",
                        "rank",
                        Envelope.class
                };
                return new RawMessageInfo(DEFAULT_INSTANCE, "\0\1\1\0\1\1\1\0\0\0\1\74\0", fields);
            }
            case 3: return new TypedRecord();
            case 4: return new TypedRecordBuilder();
            case 5: return DEFAULT_INSTANCE;
            case 6: {
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (TypedRecord.class) {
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
        TypedRecord defaultInstance = new TypedRecord();
        DEFAULT_INSTANCE = defaultInstance;
        // Masking with Integer.MAX_VALUE clears only the sign bit; -1 would become 2147483647.
        defaultInstance.memoizedState = defaultInstance.memoizedState & Integer.MAX_VALUE;
        defaultInstanceMap.put(TypedRecord.class, defaultInstance);
    }
}
