/*
 * Builder for Request3, constructed with Request3's shared default instance as its starting
 * message.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class RequestBuilder3 extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public RequestBuilder3() {
        super(Request3.DEFAULT_INSTANCE);
    }
}
