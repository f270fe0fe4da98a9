// Stand-in for the tiles library's EventProto.TileLeaveEvent.Builder (tiles proto, not served):
// builds a TileLeaveEvent starting from the empty default instance.
package androidx.wear.tiles.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class EventProto$TileLeaveEvent$Builder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public EventProto$TileLeaveEvent$Builder() {
        super(EventProto$TileLeaveEvent.DEFAULT_INSTANCE);
    }
}
