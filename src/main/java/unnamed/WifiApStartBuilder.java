/*
 * Builder for WifiApStart, seeded with WifiApStart's default instance.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class WifiApStartBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public WifiApStartBuilder() {
        super(WifiApStart.DEFAULT_INSTANCE);
    }
}
