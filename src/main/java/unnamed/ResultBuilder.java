/*
 * Builder whose constructor passes Result4's shared default instance to the protobuf-lite builder
 * base.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ResultBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public ResultBuilder() {
        super(Result4.DEFAULT_INSTANCE);
    }
}
