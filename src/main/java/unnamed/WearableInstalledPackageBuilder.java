/*
 * Mutable builder for WearableInstalledPackage messages; each new builder starts from the
 * message's shared default instance.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/** Builds a WearableInstalledPackage. */
public final class WearableInstalledPackageBuilder
        extends GeneratedMessageLite.Builder
        implements MessageLiteOrBuilder {
    public WearableInstalledPackageBuilder() {
        super(WearableInstalledPackage.DEFAULT_INSTANCE);
    }
}
