package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

/**
 * One tile view of a tiles session log: the tile's component (field 1), how long it was in view
 * (field 2), its position (field 3) and its id (field 5), each with its presence bit in bitField
 * (1, 2, 4 and 0x10).
 */
public final class TileViewEntry extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static volatile Parser PARSER;
    public static final TileViewEntry DEFAULT_INSTANCE;
    public int bitField;
    public String componentName = "";
    public int durationMillis;
    public int position;
    public int tileId;

    @Override
    public final Object dynamicMethod(int method, Object arg) {
        byte initialized = 1;
        switch (method - 1) {
            case 0:
                return initialized;

            case 1:
            default:
                return null;

            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "\u0001\u0004\u0000\u0001\u0001\u0005\u0004\u0000\u0000\u0000\u0001\u1008\u0000\u0002\u1004\u0001\u0003\u1004\u0002\u0005\u1004\u0004", new Object[]{"bitField", "componentName", "durationMillis", "position", "tileId"});
            case 3:
                return new TileViewEntry();
            case 4:
                return new TileViewEntryBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (TileViewEntry.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
        }
    }

    static {
        TileViewEntry instance = new TileViewEntry();
        DEFAULT_INSTANCE = instance;
        instance.memoizedSerializedSize &= Integer.MAX_VALUE;
        defaultInstanceMap.put(TileViewEntry.class, instance);
    }

    private TileViewEntry() {
    }
}
