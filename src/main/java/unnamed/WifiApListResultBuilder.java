/*
 * Builder for WifiApListResult, starting from its default instance; it is returned by that class's
 * builder case.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class WifiApListResultBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public WifiApListResultBuilder() {
        super(WifiApListResult.DEFAULT_INSTANCE);
    }
}
