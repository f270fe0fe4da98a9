/*
 * Builder for MutedApp entries, seeded from the shared MutedApp.DEFAULT_INSTANCE prototype.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class MutedAppBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public MutedAppBuilder() {
        super(MutedApp.DEFAULT_INSTANCE);
    }
}
