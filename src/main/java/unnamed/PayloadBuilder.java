/*
 * Builder for Payload2, started from Payload2's shared default instance by the base constructor.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class PayloadBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public PayloadBuilder() {
        super(Payload2.DEFAULT_INSTANCE);
    }

}
