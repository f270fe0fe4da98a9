/*
 * Builder for WifiApSupportedResponse, seeded with its default instance and returned by its
 * dynamicMethod.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class WifiApSupportedResponseBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public WifiApSupportedResponseBuilder() {
        super(WifiApSupportedResponse.DEFAULT_INSTANCE);
    }
}
