/*
 * A protobuf-lite message holding a repeated field of WatchProfileInfo entries. bT answers the
 * runtime's numbered requests, and the static block builds and registers the shared default
 * instance.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtobufArrayList;
import com.google.protobuf.RawMessageInfo;

/** The eSIM watch profile data item: a list of WatchProfileInfo entries (EsimManager writes one). */
public final class WatchProfileList extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final WatchProfileList defaultInstance;
    public static volatile Parser parser;
    /**
     * Starts as the shared empty list, so a new message has no profiles.
     */
    public Internal.ProtobufList profiles = ProtobufArrayList.EMPTY_LIST;

    @Override
    public final Object bT(int i, Object obj) {
        // Cases are keyed on i - 1, so i = 1 reaches case 0 and returns 1. Any value without a
        // case, such as i = 2, returns null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // The Object array pairs the field name "profiles" with the element class
                // WatchProfileInfo for the runtime.
                return new RawMessageInfo(defaultInstance, "\0\1\0\0\1\1\1\0\1\0\1\33", new Object[]{"profiles", WatchProfileInfo.class});
            case 3:
                return new WatchProfileList();
            case 4:
                return new WatchProfileListBuilder();
            case 5:
                return defaultInstance;
            case 6:
                // Double-checked locking: the volatile parser is read once outside the lock and
                // again inside it, so racing threads create at most one parser.
                Parser p = parser;
                if (p == null) {
                    synchronized (WatchProfileList.class) {
                        p = parser;
                        if (p == null) {
                            p = new GeneratedMessageLite.DefaultInstanceBasedParser(defaultInstance);
                            parser = p;
                        }
                    }
                }
                return p;
            default:
                return null;
        }
    }

    static {
        WatchProfileList list = new WatchProfileList();
        defaultInstance = list;
        // Clears only the top bit of memoizedState and leaves the other bits unchanged.
        list.memoizedState &= Integer.MAX_VALUE;
        // Registering the instance under its class lets lookups by WatchProfileList.class find
        // this default.
        GeneratedMessageLite.defaultInstanceMap.put(WatchProfileList.class, list);
    }
}
