package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtobufArrayList;
import com.google.protobuf.RawMessageInfo;

/** The reminders sent back to the caller: one RecordBundle per reminder (repeated field 1). */
public final class ReminderListResult extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final ReminderListResult DEFAULT_INSTANCE = new ReminderListResult();
    private static volatile Parser PARSER;
    public Internal.ProtobufList entries = ProtobufArrayList.EMPTY_LIST;

    static {
        DEFAULT_INSTANCE.memoizedState &= Integer.MAX_VALUE;
        GeneratedMessageLite.defaultInstanceMap.put(ReminderListResult.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method, Object arg) {
        switch (method) {
            case 1:
                return (byte) 1;
            case 3:
                // One repeated message field, number 1.
                return new RawMessageInfo(DEFAULT_INSTANCE,
                        "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b",
                        new Object[] {"entries", RecordBundle.class});
            case 4:
                return new ReminderListResult();
            case 5:
                return new ReminderListResultBuilder();
            case 6:
                return DEFAULT_INSTANCE;
            case 7:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (ReminderListResult.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                return null;
        }
    }
}
