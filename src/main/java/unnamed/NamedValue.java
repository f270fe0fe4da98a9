/*
 * Protobuf-lite message with an int id, an int count and a string value that defaults to empty.
 * Unlike the other messages here, it keeps no initialized flag: bT code 1 always answers 1, and
 * unmatched codes just return null. Other codes produce schema info, new instances, builders, the
 * shared default instance or a lazily created parser.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class NamedValue
        extends GeneratedMessageLite
        implements MessageLiteOrBuilder {

    public static volatile Parser parser;

    public int id;
    /** Presence bits of the optional fields. */
    public int count;

    public String value;

    public static final NamedValue defaultInstance;

    public NamedValue() {
        // The value defaults to the empty string rather than null.
        this.value = "";
    }

    @Override
    public final Object bT(int method, Object arg) {
        switch (method - 1) {
            case 0:
                // There is no flag field to read, and the default branch has nothing to record
                // either.
                return (byte) 1;
            case 2:
                {
                    Object[] objects = {"", ""};
                    NamedValue instance = NamedValue.defaultInstance;
                    return new RawMessageInfo(instance, "", objects);
                }
            case 3:
                return new NamedValue();
            case 4:
                return new NamedValueBuilder();
            case 5:
                return defaultInstance;
            case 6:
                {
                    // Double-checked locking yields one parser even when several threads ask at
                    // once.
                    Parser parser = NamedValue.parser;
                    if (parser == null) {
                        synchronized (NamedValue.class) {
                            parser = NamedValue.parser;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser(NamedValue.defaultInstance);
                                NamedValue.parser = parser;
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
        defaultInstance = new NamedValue();
        // clear the high bit of I and register the default instance
        defaultInstance.memoizedState = defaultInstance.memoizedState & 0x7fffffff;
        GeneratedMessageLite.defaultInstanceMap.put(NamedValue.class, defaultInstance);
    }

}
