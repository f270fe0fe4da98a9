// Stand-in for the tiles library's EventProto.TileRemoveEvent.Builder (tiles proto, not served):
// builds a TileRemoveEvent starting from the empty default instance.
package androidx.wear.tiles.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class EventProto$TileRemoveEvent$Builder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public EventProto$TileRemoveEvent$Builder() {
        super(EventProto$TileRemoveEvent.DEFAULT_INSTANCE);
    }
}
