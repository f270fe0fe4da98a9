/*
 * Protobuf-lite message type with a public boolean enabled field and a private int bitField. The
 * dispatcher answers the runtime's per-class requests by returning layout info, new instances,
 * builders, the shared default instance, or a parser built once on demand. The static block
 * creates and registers the default instance that NotificationFlagsBuilder and the parser start
 * from.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class NotificationFlags extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final NotificationFlags defaultInstance;
    private static volatile Parser parser;
    public boolean enabled;
    private int bitField;

    // Generated-message operations, selected by method id.
    @Override
    public final Object bT(int i, Object obj) {
        // Ids are offset by one: id 4 maps to case 3 and returns a new NotificationFlags; id 2 and
        // ids outside 1 to 7 return null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(defaultInstance, "", new Object[]{"", ""});
            case 3:
                return new NotificationFlags();
            case 4:
                return new NotificationFlagsBuilder();
            case 5:
                return defaultInstance;
            case 6:
                Parser kdqVar = parser;
                // If two threads both see null here, the locked recheck lets only the first create
                // and publish the parser; the volatile write makes it visible to later unlocked
                // reads.
                if (kdqVar == null) {
                    synchronized (NotificationFlags.class) {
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
        NotificationFlags notificationFlags = new NotificationFlags();
        defaultInstance = notificationFlags;
        // Clears only the top bit of memoizedState; for example 0x80000003 becomes 3.
        notificationFlags.memoizedState &= Integer.MAX_VALUE;
        GeneratedMessageLite.defaultInstanceMap.put(NotificationFlags.class, notificationFlags);
    }

    private NotificationFlags() {
    }
}
