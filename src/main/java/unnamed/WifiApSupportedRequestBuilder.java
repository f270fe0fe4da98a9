/*
 * Builder for WifiApSupportedRequest, seeded with its default instance and handed out by its
 * dynamicMethod.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class WifiApSupportedRequestBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public WifiApSupportedRequestBuilder() {
        super(WifiApSupportedRequest.DEFAULT_INSTANCE);
    }
}
