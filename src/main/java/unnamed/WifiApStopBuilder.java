/*
 * Builder for WifiApStop, starting from its default instance.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class WifiApStopBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public WifiApStopBuilder() {
        super(WifiApStop.DEFAULT_INSTANCE);
    }
}
