/*
 * Builder for Limit that starts from Limit's shared default instance through the base constructor.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class LimitBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public LimitBuilder() {
        super(Limit.DEFAULT_INSTANCE);
    }

}
