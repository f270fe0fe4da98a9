/*
 * Protocol buffer lite message holding an int kind, a version int and two strings, title and
 * subtitle; the runtime reaches its schema, instances, builder and parser through dynamicMethod.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class ReminderLabel extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public int kind;
    /** Presence bits of the optional fields. */
    public int version;
    public String title = "";
    public String subtitle = "";

    static {
        ReminderLabel r = new ReminderLabel();
        // The default instance is set and registered in defaultInstanceMap while the class
        // initializes, so lookups by class find it.
        DEFAULT_INSTANCE = r;
        r.memoizedSerializedSize = r.memoizedSerializedSize & 0x7FFFFFFF;
        GeneratedMessageLite.defaultInstanceMap.put(ReminderLabel.class, r);
    }

    @Override
    public final Object dynamicMethod(int op, Object obj) {
        switch (op - 1) {
            case 0:
                return (byte) 1;
            case 2: {
                // Names are listed in the order the encoded schema refers to them; changing the
                // order or the string alone breaks the field mapping.
                Object[] info = new Object[]{"kind", "version", "title", "subtitle"};
                return new RawMessageInfo(DEFAULT_INSTANCE, "\0\4\0\0\1\4\4\0\0\0\1\4\2\4\3\10\4\10", info);
            }
            case 3:
                return new ReminderLabel();
            case 4:
                return new ReminderLabelBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                Parser p = parser;
                // Double-checked locking: the unsynchronized read serves the common case, and the
                // recheck inside the lock stops two threads from each creating a parser.
                if (p == null) {
                    synchronized (ReminderLabel.class) {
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

    private ReminderLabel() {
    }

    private static volatile Parser parser;
    public static final ReminderLabel DEFAULT_INSTANCE;
}
