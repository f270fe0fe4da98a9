package unnamed;

import androidx.wear.tiles.TileProvider$Stub$Proxy;
import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;
import com.google.protobuf.GeneratedMessageLite;

/**
 * Sends one request of a tile connection to the bound provider and parses the reply: kind 6 the
 * tile (a TileResponse), kind 7 its resources (a SettingsListMessage), kind 5 its state. The
 * request carries the connection's tile id.
 */
public final class ConnectionFunction implements AsyncFunction {
    private final ProtoTilesConnection connection;
    private final GeneratedMessageLite request;
    private final int kind;

    public ConnectionFunction(ProtoTilesConnection connection, GeneratedMessageLite request, int kind) {
        this.connection = connection;
        this.request = request;
        this.kind = kind;
    }

    @Override
    public final ListenableFuture apply(Object input) throws Exception {
        TileProvider$Stub$Proxy provider = (TileProvider$Stub$Proxy) input;
        GeneratedMessageLite replyType;
        switch (this.kind) {
            case 6:
                replyType = TileResponse.DEFAULT_INSTANCE;
                break;
            case 7:
                replyType = SettingsListMessage.DEFAULT_INSTANCE;
                break;
            default:
                replyType = ItemListMessage.DEFAULT_INSTANCE;
                break;
        }
        ListenableFuture payload = provider.requestWithReply(this.connection.userId, this.kind, this.request.toByteArray());
        return Futures.transformAsync(payload, bytes -> Futures.immediateFuture(GeneratedMessageLite.parseFrom(replyType, (byte[]) bytes)), MoreExecutors.directExecutor());
    }
}
