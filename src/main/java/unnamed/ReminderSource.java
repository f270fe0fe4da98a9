/*
 * Protocol buffer lite message for a reminder's source: an int kind, a version int, account name
 * and id strings, and an enum-checked account type.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class ReminderSource extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public int kind;
    /** Presence bits of the optional fields. */
    public int version;
    public String accountName = "";
    /**
     * Defaults to 1 rather than 0; ACCOUNT_TYPE follows its name in the info array so parsed
     * values are checked.
     */
    public int accountType = 1;
    public String accountId = "";

    static {
        ReminderSource r = new ReminderSource();
        DEFAULT_INSTANCE = r;
        r.memoizedSerializedSize = r.memoizedSerializedSize & 0x7FFFFFFF;
        // Registering by class lets the runtime find this default when it has only
        // ReminderSource.class.
        GeneratedMessageLite.defaultInstanceMap.put(ReminderSource.class, r);
    }

    @Override
    public final Object dynamicMethod(int op, Object obj) {
        // The switch tests op - 1, so callers pass 1 for the initialized flag, 3 for the schema, 4
        // and 5 for a new instance and builder, 6 for the default and 7 for the parser.
        switch (op - 1) {
            case 0:
                return (byte) 1;
            case 2: {
                Object[] info = new Object[]{"kind", "version", "accountName", "accountType", EnumVerifiers.ACCOUNT_TYPE, "accountId"};
                return new RawMessageInfo(DEFAULT_INSTANCE, "\0\5\0\0\1\5\5\0\0\0\1\4\2\4\3\10\4\u080c\5\10", info);
            }
            case 3:
                return new ReminderSource();
            case 4:
                return new ReminderSourceBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                Parser p = parser;
                if (p == null) {
                    synchronized (ReminderSource.class) {
                        p = parser;
                        if (p == null) {
                            p = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            parser = p;
                        }
                    }
                }
                return p;
            }
            default:
                return null;
        }
    }

    private ReminderSource() {
    }

    private static volatile Parser parser;
    public static final ReminderSource DEFAULT_INSTANCE;
}
