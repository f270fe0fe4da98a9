/*
 * Builder for PairedItemMessage, started from its shared default instance.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class PairedItemMessageBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public PairedItemMessageBuilder() {
        super(PairedItemMessage.DEFAULT_INSTANCE);
    }
}
