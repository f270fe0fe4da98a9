/*
 * Defines a protobuf lite message that holds a single items list, with runtime operations
 * dispatched through bT. Its message info carries the LinkRecord class, which links this type to
 * LinkRecord. A mode byte starting at 2 is returned by case 0 and reset by the default branch. The
 * static block creates the default instance, clears the top bit of its memoized state and
 * registers it for the builder and the parser.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;
import com.google.protobuf.Internal;
import com.google.protobuf.ProtobufArrayList;

public final class ListHolder extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final ListHolder DEFAULT_INSTANCE;
    public Internal.ProtobufList items;
    public static volatile Parser PARSER;
    /**
     * Initially 2; bT's default branch replaces it with 0 for a null argument or 1 otherwise, and
     * case 0 returns it.
     */
    public byte mode = 2;

    public ListHolder() {
        super();
        // items starts as the shared empty-list constant, so a new holder reports no items without
        // allocating a list.
        this.items = ProtobufArrayList.EMPTY_LIST;
    }

    // Dispatches the generated-message operations by method index.
    @Override
    public final Object bT(int method, Object argument) {
        switch (method - 1) {
            case 0:
                return Byte.valueOf(this.mode);
            case 2:
                // The array pairs one string with the LinkRecord class, and the runtime receives
                // both along with the info string.
                Object[] objects = new Object[]{"", LinkRecord.class};
                ListHolder defaultInstance = ListHolder.DEFAULT_INSTANCE;
                return new RawMessageInfo(defaultInstance, "", objects);
            case 3:
                return new ListHolder();
            case 4:
                return new ListHolderBuilder();
            case 5:
                return ListHolder.DEFAULT_INSTANCE;
            case 6:
                Parser parser = ListHolder.PARSER;
                // Lazy creation under the class lock, with a second check of the volatile field,
                // leaves exactly one parser in PARSER.
                if (parser == null) {
                    synchronized(ListHolder.class) {
                        parser = ListHolder.PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(ListHolder.DEFAULT_INSTANCE);
                            ListHolder.PARSER = parser;
                        }
                    }
                }

                return parser;
            default:
                // Covers method 2 and any out-of-range number, e.g. method 12 gives case 11. It
                // sets mode from the argument's nullness and returns null.
                this.mode = argument == null ? (byte) 0 : (byte) 1;
                return null;
        }
    }

    static {
        ListHolder listHolder = new ListHolder();
        DEFAULT_INSTANCE = listHolder;
        // Clearing bit 31 of memoizedState, e.g. -1 becomes 2147483647, happens before the
        // instance is put into the shared map.
        listHolder.memoizedState = listHolder.memoizedState & 2147483647;
        GeneratedMessageLite.defaultInstanceMap.put(ListHolder.class, listHolder);
    }
}
