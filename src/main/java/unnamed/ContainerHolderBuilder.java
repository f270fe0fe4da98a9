/*
 * Builder for ContainerHolder, started from the default instance that ContainerHolder's static
 * initializer creates and registers.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ContainerHolderBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public ContainerHolderBuilder() {
        super(ContainerHolder.DEFAULT_INSTANCE);
    }
}
