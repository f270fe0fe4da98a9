/*
 * Protobuf-lite message wrapping one Profile3 header with a presence bit field. Its constructor is
 * private, so instances are made inside the class: the default instance and code 4. Code 1 reads a
 * memoized initialized byte that the default branch writes.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class TokenRecord extends GeneratedMessageLite
        implements MessageLiteOrBuilder {
    public static final TokenRecord DEFAULT_INSTANCE;
    private static volatile Parser PARSER;
    private int bitField;
    private Profile3 header;
    private byte memoizedInitialized;

    private TokenRecord() {
        // 2 is neither 0 nor 1, the values the default branch stores, so it shows that no
        // initialized result has been stored yet.
        this.memoizedInitialized = 2;
    }

    static {
        DEFAULT_INSTANCE = new TokenRecord();
        DEFAULT_INSTANCE.memoizedState &= 0x7fffffff;
        GeneratedMessageLite.defaultInstanceMap.put(TokenRecord.class, TokenRecord.DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(final int methodToInvoke, final Object arg) {
        // b stays 1 unless the default branch receives a null arg.
        byte b = 1;
        switch (methodToInvoke - 1) {
            case 0:
                return memoizedInitialized;
            case 2:
                final Object[] objects = {"", ""};
                return new RawMessageInfo(TokenRecord.DEFAULT_INSTANCE, "", objects);
            case 3:
                return new TokenRecord();
            case 4:
                return new TokenRecordBuilder();
            case 5:
                return TokenRecord.DEFAULT_INSTANCE;
            case 6:
                Parser parser = TokenRecord.PARSER;
                // Read without a lock, then checked again under the class lock, so only one parser
                // is ever stored.
                if (parser == null) {
                    synchronized (TokenRecord.class) {
                        parser = TokenRecord.PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(TokenRecord.DEFAULT_INSTANCE);
                            TokenRecord.PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                // Code 2 and all unmatched codes come here. A null arg stores 0 and any other
                // stores 1, which code 1 then returns.
                if (arg == null) {
                    b = 0;
                }
                memoizedInitialized = b;
                return null;
        }

    }
}
