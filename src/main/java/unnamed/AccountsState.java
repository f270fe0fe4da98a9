/*
 * Pairs an int flags_ with a nested AccountInfo account_ in a protobuf-lite message, and serves as
 * the element type of AccountsList.accounts_. It has no explicit constructor, so account_ starts
 * null and the ints start at 0. dynamicMethod supplies the schema, new instances,
 * AccountsStateBuilder, the registered default and the shared parser.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class AccountsState extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public int version_;
    public int flags_;
    public AccountInfo account_;
    public static final AccountsState defaultInstance;
    public static volatile Parser PARSER;
    public int bitField0;

    static {
        defaultInstance = new AccountsState();
        // Clears only the top bit of the inherited memoized value before the default instance is
        // registered.
        defaultInstance.memoizedSerializedSize = defaultInstance.memoizedSerializedSize & 0x7fffffff;
        GeneratedMessageLite.defaultInstanceMap.put(AccountsState.class, defaultInstance);
    }

    @Override
    public final Object dynamicMethod(final int methodToInvoke, final Object o) {
        switch (methodToInvoke) {
            case 3: {
                // Only flags_ and account_ follow bitField0; the library ties them to this class's
                // fields by these names, and version_ stays outside the schema.
                return new RawMessageInfo(AccountsState.defaultInstance, "\1\2\0\1\1\2\2\0\0\0\1\4\1\2\11\0", new Object[]{"bitField0", "flags_", "account_"});
            }
            case 4: {
                return new AccountsState();
            }
            case 5: {
                return new AccountsStateBuilder();
            }
            case 6: {
                return AccountsState.defaultInstance;
            }
            case 7: {
                Parser parser;
                // The volatile read plus the locked re-check means the first concurrent callers
                // build a single parser between them.
                if (AccountsState.PARSER != null) {
                    parser = AccountsState.PARSER;
                } else {
                    synchronized (AccountsState.class) {
                        if (AccountsState.PARSER != null) {
                            parser = AccountsState.PARSER;
                        } else {
                            final Parser newParser;
                            parser = (newParser = new GeneratedMessageLite.DefaultInstanceBasedParser(AccountsState.defaultInstance));
                            AccountsState.PARSER = newParser;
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
