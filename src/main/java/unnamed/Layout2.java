/*
 * Defines a protobuf-lite message with four Envelope references and a FlagMessage, reached through
 * a numbered dispatch method. Schema requests pair an encoded string with the five field names;
 * other codes return a constant, new instances, a LayoutBuilder, the shared default instance or a
 * parser made on first use. The static initializer builds the default instance and registers it
 * under Layout2.class.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class Layout2 extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private Layout2() {
    }

    public static final Layout2 DEFAULT_INSTANCE;
    private static volatile Parser parser;

    public Envelope left;
    public Envelope right;
    public Envelope top;
    public Envelope bottom;
    public FlagMessage padding;

    @Override
    public final Object dispatchMethod(int method, Object arg) {
        // Method codes are 1-based; code 2 has no result.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // The array lists left, right, top, bottom and padding exactly as the fields are
                // declared; any field rename must be mirrored here.
                Object[] fields = new Object[]{"left", "right", "top", "bottom", "padding"};
                return new RawMessageInfo(DEFAULT_INSTANCE, "\0\5\0\0\1\5\5\0\0\0\1\11\2\11\3\11\4\11\5\11", fields);
            case 3:
                return new Layout2();
            case 4:
                return new LayoutBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser localParser = parser;
                if (localParser == null) {
                    Class lock = Layout2.class;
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
                // Method 0 or anything above 7 also ends here with null.
                return null;
        }
    }

    static {
        // Clear the top flag bit of the default instance and register it.
        Layout2 instance = new Layout2();
        DEFAULT_INSTANCE = instance;
        instance.memoizedState = instance.memoizedState & 2147483647;
        GeneratedMessageLite.defaultInstanceMap.put(Layout2.class, DEFAULT_INSTANCE);
    }
}
