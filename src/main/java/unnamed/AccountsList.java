/*
 * Wraps a repeated list of AccountsState messages, together with a long timestamp_, in a
 * protobuf-lite message. dynamicMethod gives the library its schema, new instances,
 * AccountsListBuilder, the registered default and a parser built on first use. Only bitField0,
 * accounts_ and timestamp_ are named in the schema array; version_ sits beside them.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtobufArrayList;
import com.google.protobuf.RawMessageInfo;

public final class AccountsList extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public int version_;
    public Internal.ProtobufList accounts_;
    public long timestamp_;
    public static final AccountsList defaultInstance;
    public static volatile Parser PARSER;
    public int bitField0;

    static {
        defaultInstance = new AccountsList();
        // Keeps the low 31 bits of the inherited memoized value; a set top bit is cleared, and the
        // rest is kept.
        defaultInstance.memoizedSerializedSize = defaultInstance.memoizedSerializedSize & 0x7fffffff;
        GeneratedMessageLite.defaultInstanceMap.put(AccountsList.class, defaultInstance);
    }

    public AccountsList() {
        // Starts as the library's shared empty list, so a fresh instance holds zero accounts
        // without allocating a list of its own.
        this.accounts_ = ProtobufArrayList.EMPTY_LIST;
    }

    @Override
    public final Object dynamicMethod(final int methodToInvoke, final Object o) {
        switch (methodToInvoke) {
            case 3: {
                // AccountsState.class follows accounts_ in the array and names the message type
                // the library builds for each list entry.
                return new RawMessageInfo(AccountsList.defaultInstance, "\1\2\0\1\1\2\2\0\1\0\1\33\2\2\0", new Object[]{"bitField0", "accounts_", AccountsState.class, "timestamp_"});
            }
            case 4: {
                return new AccountsList();
            }
            case 5: {
                return new AccountsListBuilder();
            }
            case 6: {
                return AccountsList.defaultInstance;
            }
            case 7: {
                Parser parser;
                // The unlocked read serves every call after the first; the locked re-check stops
                // two first callers from each publishing a parser.
                if (AccountsList.PARSER != null) {
                    parser = AccountsList.PARSER;
                } else {
                    synchronized (AccountsList.class) {
                        if (AccountsList.PARSER != null) {
                            parser = AccountsList.PARSER;
                        } else {
                            final Parser newParser;
                            parser = (newParser = new GeneratedMessageLite.DefaultInstanceBasedParser(AccountsList.defaultInstance));
                            AccountsList.PARSER = newParser;
                        }
                    }
                }
                return parser;
            }
            case 1: {
                return (byte)1;
            }
            default: {
                return null;
            }
        }
    }
}
