/*
 * Lite protobuf request holding a location message and an int page size. The default instance is
 * registered at class load, and dynamicMethod answers the runtime's request codes, creating the
 * parser once on first demand.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

/**
 * The news RPC's request: where and when the watch is, and how many headlines to return.
 */
public final class GetNewsRequest extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final GetNewsRequest DEFAULT_INSTANCE = new GetNewsRequest();
    private static volatile Parser PARSER;
    /**
     * Null until set, since this class has no getter that substitutes the default message.
     */
    public NewsLocationInfo locationInfo;
    /**
     * Zero until set, and no presence bit is kept, so an explicit 0 and an unset value look the
     * same.
     */
    public int pageSize;

    static {
        DEFAULT_INSTANCE.memoizedState &= Integer.MAX_VALUE;
        GeneratedMessageLite.defaultInstanceMap.put(GetNewsRequest.class, DEFAULT_INSTANCE);
    }

    private GetNewsRequest() {
    }

    @Override
    public final Object dynamicMethod(int method, Object arg) {
        switch (method) {
            case 1:
                return (byte) 1;
            case 3:
                // The name array is read in order against the schema string, so these two names
                // must keep the order of the fields it describes.
                return new RawMessageInfo(DEFAULT_INSTANCE, "\0\2\0\0\1\2\2\0\0\0\1\11\2\4", new Object[]{"locationInfo", "pageSize"});
            case 4:
                return new GetNewsRequest();
            case 5:
                return new GeneratedMessageLite.Builder(DEFAULT_INSTANCE);
            case 6:
                return DEFAULT_INSTANCE;
            case 7:
                Parser parser = PARSER;
                // Same lazy parser as elsewhere: the locked second read makes racing callers share
                // one instance.
                if (parser == null) {
                    synchronized (GetNewsRequest.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                // Any other code, 2 included, returns null.
                return null;
        }
    }
}
