// Stand-in for the tiles library's resources request (a protobuf-lite message of the tiles request
// protos, which no registry serves): the renderer sends only the default instance, so it has no
// fields; no wire format.
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class ResourcesRequest extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final ResourcesRequest DEFAULT_INSTANCE;

    public static volatile Parser PARSER;

    static {
        ResourcesRequest instance = new ResourcesRequest();
        DEFAULT_INSTANCE = instance;
        instance.memoizedSerializedSize = instance.memoizedSerializedSize & Integer.MAX_VALUE;
        GeneratedMessageLite.defaultInstanceMap.put(ResourcesRequest.class, instance);
    }

    public ResourcesRequest() {
    }

    // Returns the object for the requested operation code.
    @Override
    public final Object bT(int i, Object object) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{});
            case 3:
                return new ResourcesRequest();
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (ResourcesRequest.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            default:
                return null;
        }
    }
}
