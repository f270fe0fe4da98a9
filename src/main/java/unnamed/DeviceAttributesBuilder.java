/*
 * Creates builders for DeviceAttributes by passing its registered default instance to the
 * library's builder base class.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class DeviceAttributesBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public DeviceAttributesBuilder() {
        super(DeviceAttributes.defaultInstance);
    }
}
