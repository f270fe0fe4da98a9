/*
 * Builds ComplicationProviderProto messages, starting each builder from the shared default
 * instance with all fields unset.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ComplicationProviderProtoBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public ComplicationProviderProtoBuilder() {
        super(ComplicationProviderProto.DEFAULT_INSTANCE);
    }
}
