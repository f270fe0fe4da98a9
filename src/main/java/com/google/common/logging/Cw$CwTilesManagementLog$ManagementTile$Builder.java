// Usage-log message of the app (field numbers assigned in order: the originals are not in the tree).
package com.google.common.logging;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class Cw$CwTilesManagementLog$ManagementTile$Builder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public Cw$CwTilesManagementLog$ManagementTile$Builder() {
        super(Cw$CwTilesManagementLog$ManagementTile.DEFAULT_INSTANCE);
    }
}
