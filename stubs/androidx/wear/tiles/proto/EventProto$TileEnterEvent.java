// Stand-in for the tiles library's EventProto.TileEnterEvent (tiles proto, not served): the lite
// message a tile provider receives when its tile becomes visible; field 1 the tile id.
package androidx.wear.tiles.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class EventProto$TileEnterEvent extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final EventProto$TileEnterEvent DEFAULT_INSTANCE = new EventProto$TileEnterEvent();
    private static volatile Parser PARSER;
    public int tileId_;

    private EventProto$TileEnterEvent() {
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
                return new EventProto$TileEnterEvent();
            case 4:
                return new EventProto$TileEnterEvent$Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (EventProto$TileEnterEvent.class) {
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
        GeneratedMessageLite.defaultInstanceMap.put(EventProto$TileEnterEvent.class, DEFAULT_INSTANCE);
    }
}
