/*
 * Protocol buffer lite message of four ints, flags, hour, minute and second, all zero by default;
 * dynamicMethod supplies its schema, instances, builder, default and parser.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class ReminderTime extends GeneratedMessageLite implements MessageLiteOrBuilder {
    /**
     * Private, so it is reached only through the runtime, by the name "flags" in the info array.
     */
    private int flags;
    public int hour;
    public int minute;
    public int second;

    static {
        ReminderTime instance = new ReminderTime();
        DEFAULT_INSTANCE = instance;
        instance.memoizedSerializedSize = instance.memoizedSerializedSize & 0x7FFFFFFF;
        GeneratedMessageLite.defaultInstanceMap.put(ReminderTime.class, instance);
    }

    @Override
    public final Object dynamicMethod(int op, Object obj) {
        switch (op - 1) {
            case 0:
                // Returns 1 on every call, so instances always count as initialized.
                return (byte) 1;
            case 2: {
                Object[] info = new Object[]{"flags", "hour", "minute", "second"};
                return new RawMessageInfo(DEFAULT_INSTANCE, "\0\4\0\0\1\4\4\0\0\0\1\4\2\4\3\4\4\4", info);
            }
            case 3:
                // A fresh mutable instance, separate from DEFAULT_INSTANCE.
                return new ReminderTime();
            case 4:
                return new ReminderTimeBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                Parser p = parser;
                if (p == null) {
                    synchronized (ReminderTime.class) {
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
                // Ops with no case, including 2, get null.
                return null;
        }
    }

    private ReminderTime() {
    }

    /**
     * volatile, so the parser written under the lock is seen whole by threads that read it without
     * the lock.
     */
    private static volatile Parser parser;
    public static final ReminderTime DEFAULT_INSTANCE;
}
