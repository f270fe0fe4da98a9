// Stand-in for the tiles library's EventProto.TileAddEvent.Builder (tiles proto, not served):
// builds a TileAddEvent starting from the empty default instance.
package androidx.wear.tiles.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class EventProto$TileAddEvent$Builder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public EventProto$TileAddEvent$Builder() {
        super(EventProto$TileAddEvent.DEFAULT_INSTANCE);
    }
}
