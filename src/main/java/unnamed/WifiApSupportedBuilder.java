/*
 * Builder for WifiApCounts messages, seeded with WifiApCounts' default instance and returned by
 * WifiApCounts.dynamicMethod.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class WifiApSupportedBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public WifiApSupportedBuilder() {
        super(WifiApCounts.DEFAULT_INSTANCE);
    }
}
