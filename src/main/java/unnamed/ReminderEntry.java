/*
 * Protocol buffer lite message for one reminder, nesting ReminderSource, ReminderSettings and
 * ReminderLabel. The runtime calls dynamicMethod with an operation number to get its schema, new
 * instances, builders, the default instance and a lazily created parser.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class ReminderEntry extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public ReminderSource source;
    public boolean synced;
    public ReminderSettings settings;
    public ReminderLabel label;
    /**
     * String fields start as empty strings, so unset values read as "".
     */
    public String note = "";
    public String ownerId = "";
    public boolean hidden;
    public boolean enabled;
    public boolean archived;
    public int version;

    static {
        ReminderEntry r = new ReminderEntry();
        DEFAULT_INSTANCE = r;
        // Clearing the top bit marks the shared default as immutable; RemindersCallbackStub copies
        // such an instance before writing to it.
        r.memoizedSerializedSize = r.memoizedSerializedSize & 0x7FFFFFFF;
        GeneratedMessageLite.defaultInstanceMap.put(ReminderEntry.class, r);
    }

    @Override
    public final Object dynamicMethod(int op, Object obj) {
        // op is shifted by one, so op 1 reaches case 0 and op 7 the parser case.
        switch (op - 1) {
            case 0:
                // Always reports initialized, so a parsed ReminderEntry passes the required-field
                // check.
                return (byte) 1;
            case 2: {
                Object[] info = new Object[]{"source", "synced", "settings", "label", "note", "ownerId", "hidden", "enabled", "archived", "version"};
                return new RawMessageInfo(DEFAULT_INSTANCE, "\0\12\0\0\1\12\12\0\0\0\1\11\2\7\3\11\4\11\5\10\6\10\7\7\10\7\11\7\12\4", info);
            }
            case 3:
                return new ReminderEntry();
            case 4:
                return new ReminderEntryBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                Parser p = parser;
                if (p == null) {
                    synchronized (ReminderEntry.class) {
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

    private ReminderEntry() {
    }

    private static volatile Parser parser;
    public static final ReminderEntry DEFAULT_INSTANCE;
}
