/*
 * Defines a protobuf-lite message made of six nested message fields, label through margin, served
 * through one numbered dispatch method. Schema requests pair an encoded descriptor string with the
 * six field names; other codes return a constant, new instances, a FrameBuilder, the shared
 * default instance or a lazily built parser. The static initializer creates and registers the
 * default instance.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class Frame extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private Frame() {
    }

    public static final Frame DEFAULT_INSTANCE;
    private static volatile Parser parser;

    public Label label;
    public Layout2 layout;
    public ContentMessage header;
    public SidebarMessage sidebar;
    public FooterMessage footer;
    public MarginMessage margin;

    @Override
    public final Object dispatchMethod(int method, Object arg) {
        // Method codes are 1-based; code 2 has no result.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // The names follow the field declarations one for one and in order, so renaming,
                // adding or reordering a field means editing this array as well.
                Object[] fields = new Object[]{"label", "layout", "header", "sidebar", "footer", "margin"};
                return new RawMessageInfo(DEFAULT_INSTANCE, "\0\6\0\0\1\6\6\0\0\0\1\11\2\11\3\11\4\11\5\11\6\11", fields);
            case 3:
                return new Frame();
            case 4:
                return new FrameBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser localParser = parser;
                if (localParser == null) {
                    Class lock = Frame.class;
                    synchronized (lock) {
                        localParser = parser;
                        if (localParser == null) {
                            localParser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            // Assigned only after the parser is fully built; the volatile write
                            // makes it visible to threads taking the lock-free path.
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
        Frame instance = new Frame();
        DEFAULT_INSTANCE = instance;
        instance.memoizedSerializedSize = instance.memoizedSerializedSize & 2147483647;
        GeneratedMessageLite.defaultInstanceMap.put(Frame.class, DEFAULT_INSTANCE);
    }
}
