/*
 * Defines a protobuf-lite message holding a text string, two RecordMessage references and an int
 * count, served through one numbered dispatch method. The schema info pairs an encoded string with
 * the four field names, and the other codes yield a constant, fresh instances, a LabelBuilder, the
 * shared default instance or a lazily built parser. The static initializer builds and registers
 * the default instance.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class Label extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private Label() {
    }

    public static final Label DEFAULT_INSTANCE;
    private static volatile Parser parser;

    public String text = "";
    public RecordMessage primary;
    public RecordMessage secondary;
    public int count;

    @Override
    public final Object dispatchMethod(int method, Object arg) {
        // Method codes are 1-based; code 2 has no result.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // Names line up with the declared fields text, primary, secondary and count in
                // that order; keep them in step when editing the fields.
                Object[] fields = new Object[]{"text", "primary", "secondary", "count"};
                return new RawMessageInfo(DEFAULT_INSTANCE, "\0\4\0\0\1\4\4\0\0\0\1\10\2\11\3\11\4\4", fields);
            case 3:
                return new Label();
            case 4:
                return new LabelBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser localParser = parser;
                if (localParser == null) {
                    Class lock = Label.class;
                    synchronized (lock) {
                        localParser = parser;
                        if (localParser == null) {
                            localParser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            parser = localParser;
                        }
                    }
                }

                return localParser;
            default:
                return null;
        }
    }

    static {
        // Clear the top flag bit of the default instance and register it.
        Label instance = new Label();
        DEFAULT_INSTANCE = instance;
        // Masks memoizedState here; for example 0x80000003 becomes 3.
        instance.memoizedState = instance.memoizedState & 2147483647;
        GeneratedMessageLite.defaultInstanceMap.put(Label.class, DEFAULT_INSTANCE);
    }
}
