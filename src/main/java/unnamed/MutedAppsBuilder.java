/*
 * Builder for MutedApps messages, seeded from the shared MutedApps.DEFAULT_INSTANCE prototype.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class MutedAppsBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public MutedAppsBuilder() {
        super(MutedApps.DEFAULT_INSTANCE);
    }
}
