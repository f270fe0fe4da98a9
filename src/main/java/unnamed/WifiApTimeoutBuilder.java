/*
 * Builder for WifiApTimeoutInfo, despite its name; it is seeded with WifiApTimeoutInfo's default
 * instance and returned by that class.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class WifiApTimeoutBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public WifiApTimeoutBuilder() {
        super(WifiApTimeoutInfo.DEFAULT_INSTANCE);
    }
}
