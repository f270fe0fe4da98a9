/*
 * Builder for AssetSyncState, seeded with that class's shared default instance;
 * AssetSyncState.dynamicMethod hands out new ones.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class AssetSyncStateBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public AssetSyncStateBuilder() {
        super(AssetSyncState.DEFAULT_INSTANCE);
    }
}
