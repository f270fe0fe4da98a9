/*
 * Builder for WifiApTimeout messages, seeded with WifiApTimeout's default instance.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class WifiApTimeoutPathBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public WifiApTimeoutPathBuilder() {
        super(WifiApTimeout.DEFAULT_INSTANCE);
    }
}
