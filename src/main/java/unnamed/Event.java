/*
 * Holds a label, a timestamp and an integer code as a lite protocol-buffer message. The static
 * block creates and registers the shared default instance that EventBuilder and the parser start
 * from. bT serves the library's integer requests: it always reports itself initialized, builds a
 * RawMessageInfo over three entries, and hands out new instances, an EventBuilder, the default
 * instance or one parser created on first use; unmatched codes return null.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class Event extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final Event DEFAULT_INSTANCE;
    public String label;
    public long timestamp;
    public int code;
    public static volatile Parser PARSER;

    static {
        Event item = new Event();
        DEFAULT_INSTANCE = item;
        // Mark the default instance immutable and register it.
        item.memoizedSerializedSize = item.memoizedSerializedSize & 0x7fffffff;
        GeneratedMessageLite.defaultInstanceMap.put(Event.class, item);
    }

    public Event() {
        // Gives label a non-null starting value; timestamp and code keep Java's zero defaults.
        this.label = "";
    }

    @Override
    public final Object bT(int method, Object arg) {
        switch(method-1) {
            case 0: {
                // No memoized flag is kept here, so every instance reports 1.
                return (byte)1;
            }
            case 2: {
                Object[] objects = new Object[]{"", "", ""};
                return new RawMessageInfo(Event.DEFAULT_INSTANCE, "", objects);
            }
            case 3: {
                return new Event();
            }
            case 4: {
                return new EventBuilder();
            }
            case 5: {
                return Event.DEFAULT_INSTANCE;
            }
            case 6: {
                // Same double-checked locking as the other messages: one parser per class, created
                // under the class lock.
                Parser parser = Event.PARSER;
                if(parser == null) {
                    synchronized(Event.class) {
                        parser = Event.PARSER;
                        if(parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(Event.DEFAULT_INSTANCE);
                            Event.PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            default: {
                return null;
            }
        }
    }
}
