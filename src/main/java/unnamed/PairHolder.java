/*
 * Holds two message-typed fields, left and right, and answers the protobuf lite runtime through
 * one method that dispatches on an index. The static block builds DEFAULT_INSTANCE when the class
 * loads, and the builder, the default-instance request and the parser all use it. MultiRecord
 * names PairHolder.class in its own info array.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class PairHolder extends GeneratedMessageLite implements MessageLiteOrBuilder {

    public Payload2 left;
    public FlagMessage right;

    public static final PairHolder DEFAULT_INSTANCE;
    private static volatile Parser PARSER;

    private PairHolder() {
    }

    // Generated-message operations, chosen by index.
    @Override
    public final Object bT(int methodToInvoke, Object arg0) {
        // Argument 3 lands on case 2, which builds a fresh RawMessageInfo on each call rather than
        // caching it.
        switch (methodToInvoke - 1) {
            case 0: return (byte) 1;
            case 2: {
                Object[] fields = new Object[]{
                        "left",
                        "right"
                };
                return new RawMessageInfo(DEFAULT_INSTANCE, "\0\2\0\0\1\2\2\0\0\0\1\11\2\11", fields);
            }
            case 3: return new PairHolder();
            case 4: return new PairHolderBuilder();
            case 5: return DEFAULT_INSTANCE;
            case 6: {
                // Reading the volatile PARSER into a local keeps the lock-free path to one read,
                // and the locked re-read keeps creation single.
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (PairHolder.class) {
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
        PairHolder defaultInstance = new PairHolder();
        DEFAULT_INSTANCE = defaultInstance;
        defaultInstance.memoizedState = defaultInstance.memoizedState & Integer.MAX_VALUE;
        defaultInstanceMap.put(PairHolder.class, defaultInstance);
    }
}
