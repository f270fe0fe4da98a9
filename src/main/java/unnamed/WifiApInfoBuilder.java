/*
 * Builder for WifiApInfo, seeded with its default instance; WifiApInfo.dynamicMethod returns new
 * ones.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class WifiApInfoBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public WifiApInfoBuilder() {
        super(WifiApInfo.DEFAULT_INSTANCE);
    }
}
