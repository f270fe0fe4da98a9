/*
 * Protobuf-lite message type for an offset and a limit, plus the bitField0 int the layout also
 * names. A fresh instance starts with offset 0 and limit 1. The dispatcher returns layout info,
 * new instances, builders, the default instance, or a parser built once, and the static block
 * creates and registers that default instance before any of them is used.
 */
package unnamed;

import com.google.protobuf.Internal;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;
import com.google.protobuf.ProtobufArrayList;

public final class PageWindow extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final PageWindow defaultInstance;
    public static volatile Parser parser;
    public int bitField0;
    public int offset;
    /**
     * Starts at 1 rather than the int default of 0, so a new PageWindow and the default instance
     * both report limit 1.
     */
    public int limit = 1;

    // Generated-message operations, selected by method id.
    @Override
    public final Object bT(int i, Object obj) {
        // The id minus one picks the case, so id 6 returns the default instance and id 7 the
        // parser; id 2 and out-of-range ids return null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // The object array names bitField0, offset and limit in the order the layout uses
                // them, so renaming any of these Java fields means changing its entry here too.
                return new RawMessageInfo(defaultInstance, "\0\2\0\1\1\2\2\0\0\0\1\4\2\u1004\0", new Object[]{"bitField0", "offset", "limit"});
            case 3:
                return new PageWindow();
            case 4:
                return new PageWindowBuilder();
            case 5:
                return defaultInstance;
            case 6:
                Parser kdqVar = parser;
                // Unlocked read first, then a recheck under the class lock, so only one parser is
                // created even if several threads race on first use.
                if (kdqVar == null) {
                    synchronized (PageWindow.class) {
                        kdqVar = parser;
                        if (kdqVar == null) {
                            kdqVar = new GeneratedMessageLite.DefaultInstanceBasedParser(defaultInstance);
                            parser = kdqVar;
                        }
                    }
                }
                return kdqVar;
            default:
                return null;
        }
    }

    static {
        PageWindow pageWindow = new PageWindow();
        defaultInstance = pageWindow;
        // Masks off bit 31 and leaves the remaining 31 bits of memoizedState as they were.
        pageWindow.memoizedState &= Integer.MAX_VALUE;
        GeneratedMessageLite.defaultInstanceMap.put(PageWindow.class, pageWindow);
    }

    /**
     * Public, so code outside the class can create PageWindow instances directly.
     */
    public PageWindow() {
        Internal.ProtobufList emptyList = ProtobufArrayList.EMPTY_LIST;
    }
}
