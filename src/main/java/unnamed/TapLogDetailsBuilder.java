/*
 * Builder for TapLogDetails messages, started from the shared default instance.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class TapLogDetailsBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public TapLogDetailsBuilder() {
        super(TapLogDetails.DEFAULT_INSTANCE);
    }
}
