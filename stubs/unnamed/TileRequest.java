// Stand-in for the tiles library's tile request (a protobuf-lite message of the tiles request protos,
// which no registry serves): the fields the renderer reads and writes,
// numbered in their declared order.
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class TileRequest extends GeneratedMessageLite implements MessageLiteOrBuilder {
    /** The screen and platform the tile is rendered for. */
    public BoundsValue deviceConfiguration;
    /** The state the last interaction left, sent back to the provider. */
    public ItemListMessage state;

    public static final TileRequest DEFAULT_INSTANCE;

    public static volatile Parser PARSER;

    static {
        TileRequest instance = new TileRequest();
        DEFAULT_INSTANCE = instance;
        instance.memoizedSerializedSize = instance.memoizedSerializedSize & Integer.MAX_VALUE;
        GeneratedMessageLite.defaultInstanceMap.put(TileRequest.class, instance);
    }

    public TileRequest() {
    }

    // Returns the object for the requested operation code.
    @Override
    public final Object bT(int i, Object object) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2: {
                Object[] objArr = {"deviceConfiguration", "state"};
                TileRequest defaultInstance = DEFAULT_INSTANCE;
                return new RawMessageInfo(defaultInstance, "\0\2\0\0\1\2\2\0\0\0\1\11\2\11", objArr);
            }
            case 3:
                return new TileRequest();
            case 4:
                return new TileRequestBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (TileRequest.class) {
                        parser = PARSER;
                        if (parser == null) {
                            Parser created = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = created;
                            parser = created;
                        }
                    }
                }
                return parser;
            }
            case 1:
            case 7:
                return null;
        }
        return null;
    }
}
