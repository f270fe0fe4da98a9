/*
 * A protobuf lite message holding a count and a text. bT is its runtime dispatcher: it returns the
 * schema info, a new instance, a new builder, the shared default instance or a lazily built
 * parser. The static block creates and registers the default instance when the class loads.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class ReminderNote
        extends GeneratedMessageLite
        implements MessageLiteOrBuilder {

    public static volatile Parser parser;

    public int count;

    public String text;

    public static final ReminderNote defaultInstance;

    public ReminderNote() {
        // Text starts empty rather than null, and count keeps Java's default of zero.
        this.text = "";
    }

    @Override
    public final Object bT(int method, Object arg) {
        // Codes are shifted down by one, so code 4 reaches case 3 and returns a fresh
        // ReminderNote. Codes not listed return null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                {
                    Object[] objects = {"", ""};
                    ReminderNote instance = ReminderNote.defaultInstance;
                    return new RawMessageInfo(instance, "", objects);
                }
            case 3:
                return new ReminderNote();
            case 4:
                return new ReminderNoteBuilder();
            case 5:
                return defaultInstance;
            case 6:
                {
                    Parser parser = ReminderNote.parser;
                    if (parser == null) {
                        // The re-read inside the lock stops two threads from each building a
                        // parser. The volatile field publishes the parser that wins.
                        synchronized (ReminderNote.class) {
                            parser = ReminderNote.parser;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser(ReminderNote.defaultInstance);
                                ReminderNote.parser = parser;
                            }
                        }
                    }
                    return parser;
                }
            default:
                return null;
        }
    }

    static {
        defaultInstance = new ReminderNote();
        // clear the high bit of I and register the default instance
        defaultInstance.memoizedState = defaultInstance.memoizedState & 0x7fffffff;
        GeneratedMessageLite.defaultInstanceMap.put(ReminderNote.class, defaultInstance);
    }
}
