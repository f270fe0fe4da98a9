/*
 * Builder for Payload3, constructed with the shared Payload3 default instance as its starting
 * message.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class PayloadBuilder2 extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public PayloadBuilder2() {
        super(Payload3.DEFAULT_INSTANCE);
    }
}
