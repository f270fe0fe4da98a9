// Stand-in for the tiles library's EventProto.TileAddEvent (tiles proto, not served): the lite
// message a tile provider receives when its tile is added to the carousel; field 1 the tile id.
package androidx.wear.tiles.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class EventProto$TileAddEvent extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final EventProto$TileAddEvent DEFAULT_INSTANCE = new EventProto$TileAddEvent();
    private static volatile Parser PARSER;
    public int tileId_;

    private EventProto$TileAddEvent() {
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
                return new EventProto$TileAddEvent();
            case 4:
                return new EventProto$TileAddEvent$Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (EventProto$TileAddEvent.class) {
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
        GeneratedMessageLite.defaultInstanceMap.put(EventProto$TileAddEvent.class, DEFAULT_INSTANCE);
    }
}
