/*
 * Protocol buffer lite message with one repeated field of ReminderEntry messages;
 * RemindersCallbackStub parses incoming bytes into it and reads its reminders list.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;
import com.google.protobuf.Internal;
import com.google.protobuf.ProtobufArrayList;

public final class ReminderList extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public Internal.ProtobufList reminders;

    static {
        ReminderList r = new ReminderList();
        DEFAULT_INSTANCE = r;
        r.memoizedSerializedSize = r.memoizedSerializedSize & 0x7FFFFFFF;
        GeneratedMessageLite.defaultInstanceMap.put(ReminderList.class, r);
    }

    private ReminderList() {
        // New instances share the immutable empty list, so code adding entries must first replace
        // it with a mutable copy.
        reminders = ProtobufArrayList.EMPTY_LIST;
    }

    @Override
    public final Object dynamicMethod(int op, Object obj) {
        switch (op - 1) {
            case 0:
                // Always 1, so RemindersCallbackStub's initialized check passes without consulting
                // the schema.
                return (byte) 1;
            case 2: {
                // The element class follows the field name so the runtime knows which message type
                // the repeated field holds.
                Object[] info = new Object[]{"reminders", ReminderEntry.class};
                return new RawMessageInfo(DEFAULT_INSTANCE, "\0\1\0\0\1\1\1\0\1\0\1\33", info);
            }
            case 3:
                return new ReminderList();
            case 4:
                return new ReminderListBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                Parser p = parser;
                if (p == null) {
                    synchronized (ReminderList.class) {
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
                // Any other op, including 2, returns null.
                return null;
        }
    }

    /**
     * volatile so a parser published by one thread is fully visible to others.
     */
    private static volatile Parser parser;
    public static final ReminderList DEFAULT_INSTANCE;
}
