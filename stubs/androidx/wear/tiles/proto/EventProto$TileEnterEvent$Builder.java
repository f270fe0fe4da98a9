// Stand-in for the tiles library's EventProto.TileEnterEvent.Builder (tiles proto, not served):
// builds a TileEnterEvent starting from the empty default instance.
package androidx.wear.tiles.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class EventProto$TileEnterEvent$Builder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public EventProto$TileEnterEvent$Builder() {
        super(EventProto$TileEnterEvent.DEFAULT_INSTANCE);
    }
}
