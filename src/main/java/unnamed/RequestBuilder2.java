/*
 * A builder for Request2 messages, started from the message type's shared default instance.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class RequestBuilder2 extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public RequestBuilder2() {
        super(Request2.DEFAULT_INSTANCE);
    }
}
