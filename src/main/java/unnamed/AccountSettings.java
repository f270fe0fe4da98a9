/*
 * Protobuf lite message holding one list, entries, whose elements are ExperimentConfig messages,
 * as named by the class placed after it in the schema array. The runtime reaches the type through
 * bT, which maps a request number to a schema, a fresh instance, a builder, the shared default or
 * a lazily built parser. DEFAULT_INSTANCE backs the schema, builder and parser, so it is created
 * and registered at class load.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtobufArrayList;
import com.google.protobuf.RawMessageInfo;

public final class AccountSettings extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static volatile Parser PARSER;
    public static final AccountSettings DEFAULT_INSTANCE = new AccountSettings();
    /**
     * Starts as the shared empty list, so code adding entries must first swap in a list of its
     * own.
     */
    public Internal.ProtobufList entries = ProtobufArrayList.EMPTY_LIST;

    // Mark the default instance immutable and register it.
    static {
        DEFAULT_INSTANCE.memoizedSerializedSize &= Integer.MAX_VALUE;
        GeneratedMessageLite.defaultInstanceMap.put(AccountSettings.class, DEFAULT_INSTANCE);
    }

    /**
     * Private, so instances come only from DEFAULT_INSTANCE and case 3 of bT.
     */
    private AccountSettings() {
    }

    @Override
    public final Object bT(int methodToInvoke, Object arg1) {
        // Request codes are shifted down by one: code 1 reaches case 0 and code 7 the parser,
        // while code 2 and codes outside 1 to 7 return null.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] os = new Object[]{"entries", ExperimentConfig.class};
                AccountSettings accountSettings = DEFAULT_INSTANCE;
                return new RawMessageInfo(accountSettings, "\0\1\0\0\1\1\1\0\1\0\1\33", os);
            case 3:
                return new AccountSettings();
            case 4:
                return new AccountSettingsBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = AccountSettings.PARSER;
                if (parser == null) {
                    synchronized (AccountSettings.class) {
                        parser = AccountSettings.PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            AccountSettings.PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                return null;
        }
    }
}
