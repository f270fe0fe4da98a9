/*
 * Protobuf-lite message type holding one repeated field, items, which starts as the shared
 * ProtobufArrayList.EMPTY_LIST. The dispatcher returns layout info, new instances,
 * StringListBuilder objects, the default instance, or a parser built lazily from that default. The
 * static block creates and registers the default instance, so the builder and parser always have
 * one to start from.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;
import com.google.protobuf.Internal;
import com.google.protobuf.ProtobufArrayList;

public final class StringListHolder extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final StringListHolder defaultInstance;
    public static volatile Parser parser;
    /**
     * Every new instance, the default included, points at the same shared empty list until a
     * different list is assigned.
     */
    public Internal.ProtobufList items = ProtobufArrayList.EMPTY_LIST;

    // Generated-message operations, selected by method id.
    @Override
    public final Object bT(int i, Object obj) {
        // The id minus one picks the case: id 3 gives layout info, id 4 a new holder; id 2 and
        // out-of-range ids return null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // The object array names the items field the layout refers to, so renaming the
                // Java field means changing this entry too.
                return new RawMessageInfo(defaultInstance, "\0\1\0\0\1\1\1\0\1\0\1\32", new Object[]{"items"});
            case 3:
                return new StringListHolder();
            case 4:
                return new StringListBuilder();
            case 5:
                return defaultInstance;
            case 6:
                Parser kdqVar = parser;
                // Only when the volatile field is still null does the code take the class lock and
                // check again, so a single parser is created and then reused.
                if (kdqVar == null) {
                    synchronized (StringListHolder.class) {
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
        StringListHolder stringListHolder = new StringListHolder();
        defaultInstance = stringListHolder;
        // Clears bit 31 of memoizedState and keeps bits 0 to 30; 0x80000001 becomes 1.
        stringListHolder.memoizedState &= Integer.MAX_VALUE;
        GeneratedMessageLite.defaultInstanceMap.put(StringListHolder.class, stringListHolder);
    }
}
