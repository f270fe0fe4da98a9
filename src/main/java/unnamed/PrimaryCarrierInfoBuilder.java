/*
 * Builder whose constructor gives the runtime PrimaryCarrierInfo's default instance as the message
 * to start from.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class PrimaryCarrierInfoBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public PrimaryCarrierInfoBuilder() {
        super(PrimaryCarrierInfo.defaultInstance);
    }
}
