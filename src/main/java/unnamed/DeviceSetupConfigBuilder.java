/*
 * Creates builders for DeviceSetupConfig by passing its registered default instance to the
 * library's builder base class.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class DeviceSetupConfigBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public DeviceSetupConfigBuilder() {
        super(DeviceSetupConfig.defaultInstance);
    }
}
