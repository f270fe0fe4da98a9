// Stand-in for the tiles library's EventProto.TileRemoveEvent (tiles proto, not served): the lite
// message a tile provider receives when its tile is removed from the carousel; field 1 the tile id.
package androidx.wear.tiles.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class EventProto$TileRemoveEvent extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final EventProto$TileRemoveEvent DEFAULT_INSTANCE = new EventProto$TileRemoveEvent();
    private static volatile Parser PARSER;
    public int tileId_;

    private EventProto$TileRemoveEvent() {
    }

    @Override
    public final Object dynamicMethod(int i, Object arg) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // field 1: tile_id, uint32
                return new RawMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u000b", new Object[] {"tileId_"});
            case 3:
                return new EventProto$TileRemoveEvent();
            case 4:
                return new EventProto$TileRemoveEvent$Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (EventProto$TileRemoveEvent.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                return null;
        }
    }

    static {
        GeneratedMessageLite.defaultInstanceMap.put(EventProto$TileRemoveEvent.class, DEFAULT_INSTANCE);
    }
}
