/*
 * Protocol buffer lite message of reminder settings: enum-checked repeatMode and snoozeMode,
 * booleans, a timestamp, ints and a nested ReminderTime, with the same dynamicMethod hooks for the
 * runtime.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class ReminderSettings extends GeneratedMessageLite implements MessageLiteOrBuilder {
    /**
     * repeatMode and snoozeMode default to 1, not 0, so an unset instance reports 1 for both.
     */
    public int repeatMode = 1;
    public boolean allDay;
    public int status;
    public int snoozeMode = 1;
    public long timestampMillis;
    public int priority;
    public boolean completed;
    public int version;
    public int type;
    /**
     * Null until set; no nested default instance is created here.
     */
    public ReminderTime time;

    static {
        ReminderSettings r = new ReminderSettings();
        DEFAULT_INSTANCE = r;
        // Marks the default immutable so builders copy before their first write.
        r.memoizedSerializedSize = r.memoizedSerializedSize & 0x7FFFFFFF;
        GeneratedMessageLite.defaultInstanceMap.put(ReminderSettings.class, r);
    }

    @Override
    public final Object dynamicMethod(int op, Object obj) {
        switch (op - 1) {
            case 0:
                return (byte) 1;
            case 2: {
                // Each enum field name is followed by its verifier from EnumVerifiers, which the
                // runtime uses to check values read for that field.
                Object[] info = new Object[]{"repeatMode", EnumVerifiers.REPEAT_MODE, "allDay", "status", "snoozeMode", EnumVerifiers.SNOOZE_MODE, "timestampMillis", "priority", "completed", "version", "type", "time"};
                return new RawMessageInfo(DEFAULT_INSTANCE, "\0\12\0\0\1\12\12\0\0\0\1\u080c\2\7\3\4\4\u080c\5\2\6\4\7\7\10\4\11\4\12\11", info);
            }
            case 3:
                return new ReminderSettings();
            case 4:
                return new ReminderSettingsBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                Parser p = parser;
                if (p == null) {
                    synchronized (ReminderSettings.class) {
                        p = parser;
                        if (p == null) {
                            p = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            parser = p;
                        }
                    }
                }
                // Returns the one parser shared by all callers once created.
                return p;
            }
            default:
                return null;
        }
    }

    private ReminderSettings() {
    }

    private static volatile Parser parser;
    public static final ReminderSettings DEFAULT_INSTANCE;
}
