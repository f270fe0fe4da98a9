/*
 * Holds a protobuf-lite message with string fields name_ and email_ and presence bits in
 * bitField0_. The library reaches it only through dynamicMethod, which returns the schema, new
 * instances, AccountInfoBuilder, the registered default instance and a lazily built parser. The
 * static block builds and registers the default instance before any of that runs.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class AccountInfo extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public int version_;
    public String name_;
    public String email_;
    public static final AccountInfo defaultInstance;
    public static volatile Parser PARSER;
    public int bitField0_;

    static {
        defaultInstance = new AccountInfo();
        // Keeps only the low 31 bits of the inherited memoized value, so a value of 0x80000000
        // becomes 0.
        defaultInstance.memoizedSerializedSize = defaultInstance.memoizedSerializedSize & 0x7fffffff;
        GeneratedMessageLite.defaultInstanceMap.put(AccountInfo.class, defaultInstance);
    }

    public AccountInfo() {
        // Strings start empty rather than null, both in new instances and in the default instance.
        this.name_ = "";
        this.email_ = "";
    }

    @Override
    public final Object dynamicMethod(final int methodToInvoke, final Object o) {
        switch (methodToInvoke) {
            case 3: {
                // The library resolves these names against this class's fields, in step with the
                // encoded string, so renaming a field means changing the array as well; version_
                // is not named here.
                return new RawMessageInfo(AccountInfo.defaultInstance, "\1\2\0\1\1\2\2\0\0\0\1\10\0\2\10\1", new Object[]{"bitField0_", "name_", "email_"});
            }
            case 4: {
                return new AccountInfo();
            }
            case 5: {
                return new AccountInfoBuilder();
            }
            case 6: {
                return AccountInfo.defaultInstance;
            }
            case 7: {
                Parser parser;
                // PARSER is volatile and is checked once without the lock and again inside it, so
                // concurrent first callers end up sharing one parser and later calls skip the
                // lock.
                if (AccountInfo.PARSER != null) {
                    parser = AccountInfo.PARSER;
                } else {
                    synchronized (AccountInfo.class) {
                        if (AccountInfo.PARSER != null) {
                            parser = AccountInfo.PARSER;
                        } else {
                            final Parser newParser;
                            parser = (newParser = new GeneratedMessageLite.DefaultInstanceBasedParser(AccountInfo.defaultInstance));
                            AccountInfo.PARSER = newParser;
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
