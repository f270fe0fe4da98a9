/*
 * Builder for ReferenceHolder, seeded with the default instance that ReferenceHolder's static
 * initializer creates.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ReferenceHolderBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public ReferenceHolderBuilder() {
        super(ReferenceHolder.DEFAULT_INSTANCE);
    }
}
