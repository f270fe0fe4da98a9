/*
 * Builder for WifiApListSupported, seeded with its default instance and returned by its
 * dynamicMethod.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class WifiApListSupportedBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public WifiApListSupportedBuilder() {
        super(WifiApListSupported.DEFAULT_INSTANCE);
    }
}
