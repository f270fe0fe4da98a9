/*
 * A protobuf-lite message with no declared fields. dynamicMethod answers the GeneratedMessageLite
 * runtime by method number with the message info, a new instance, a builder, the shared default
 * instance or a parser. The static block registers the default instance under this class so the
 * runtime can find it.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

/** The photo sync request, built through PhotoSyncRequestBuilder; no field of it is read, so all its fields travel as unknown fields. */
public final class PhotoSyncRequest extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final PhotoSyncRequest defaultInstance = new PhotoSyncRequest();
    private static volatile Parser PARSER;

    static {
        defaultInstance.memoizedState &= Integer.MAX_VALUE;
        GeneratedMessageLite.defaultInstanceMap.put(PhotoSyncRequest.class, defaultInstance);
    }

    private PhotoSyncRequest() {
    }

    @Override
    public final Object dynamicMethod(int method, Object arg) {
        switch (method) {
            case 1:
                // Case 1 reports the message as initialized, since there are no required fields to
                // check.
                return (byte) 1;
            case 3:
                // The empty info string and object array describe a schema with no fields.
                return new RawMessageInfo(defaultInstance, "", new Object[0]);
            case 4:
                return new PhotoSyncRequest();
            case 5:
                return new PhotoSyncRequestBuilder();
            case 6:
                return defaultInstance;
            case 7:
                // Double-checked locking: the volatile read skips the lock once PARSER is set, and
                // the second read inside the lock stores a single parser even when two threads
                // race.
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (PhotoSyncRequest.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(defaultInstance);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                return null;
        }
    }
}
