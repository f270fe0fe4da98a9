// Stand-in for the tiles library's tile request builder (tiles request protos, not served by any registry).
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class TileRequestBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public TileRequestBuilder() {
        super(TileRequest.DEFAULT_INSTANCE);
    }
}
