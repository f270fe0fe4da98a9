// Stand-in for the tiles library's tile response builder (tiles request protos, not served by any registry).
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class TileResponseBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public TileResponseBuilder() {
        super(TileResponse.DEFAULT_INSTANCE);
    }
}
