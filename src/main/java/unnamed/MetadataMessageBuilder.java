/*
 * Builder for MetadataMessage, started from its shared default instance.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class MetadataMessageBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public MetadataMessageBuilder() {
        super(MetadataMessage.DEFAULT_INSTANCE);
    }
}
