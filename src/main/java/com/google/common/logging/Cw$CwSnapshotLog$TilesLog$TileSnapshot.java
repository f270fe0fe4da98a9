// Usage-log message of the app (field numbers assigned in order: the originals are not in the tree).
package com.google.common.logging;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

/**
 * Describes one tile: a component name, an int position and three long time values, with their
 * presence bits in bitField0_.
 */
public final class Cw$CwSnapshotLog$TilesLog$TileSnapshot extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final Cw$CwSnapshotLog$TilesLog$TileSnapshot DEFAULT_INSTANCE;
    private static volatile Parser PARSER;
    public int bitField0_;
    /**
     * Initialised to an empty String rather than null, so a new message already holds a usable
     * reference.
     */
    public String componentName_ = "";
    public int position_;
    /**
     * The three time fields are plain longs defaulting to 0; nothing here fixes their unit or
     * epoch.
     */
    public long lastSeenTime_;
    public long lastUpdateTime_;
    public long lastUpdateRequestTime_;

    static {
        // Must run before any builder or parser is made, since both are built from
        // DEFAULT_INSTANCE; first use of the class triggers this block.
        Cw$CwSnapshotLog$TilesLog$TileSnapshot instance = new Cw$CwSnapshotLog$TilesLog$TileSnapshot();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.defaultInstanceMap.put(Cw$CwSnapshotLog$TilesLog$TileSnapshot.class, instance);
    }

    private Cw$CwSnapshotLog$TilesLog$TileSnapshot() {
    }

    @Override
    public final Object dynamicMethod_1$514KOQJ1EPGIUR31DPJIUJR2D9IM6T1R9HL62TJ15TM62RJ75T7M4QJ5CDQ3MAACD9GNCO9FDHGMSPPF9TH6KPB3EGTG____0(int methodToInvoke, Object arg0) {
        if (methodToInvoke == 0) {
            throw null;
        }
        switch (methodToInvoke - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 1:
                return null;
            case 2:
                // Six names follow in declaration order, with bitField0_ first; this array and the
                // string must change together when a field is added.
                return new RawMessageInfo(DEFAULT_INSTANCE, "\1\5\0\1\1\5\5\0\0\0\1\10\0\2\4\1\3\2\2\4\2\3\5\2\4", new Object[]{"bitField0_", "componentName_", "position_", "lastSeenTime_", "lastUpdateTime_", "lastUpdateRequestTime_"});
            case 3:
                return new Cw$CwSnapshotLog$TilesLog$TileSnapshot();
            case 4:
                return new GeneratedMessageLite.Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (Cw$CwSnapshotLog$TilesLog$TileSnapshot.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new AbstractParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            // Any code past the seven handled ones falls through to here; code 8, for example,
            // reaches case 7 and throws UnsupportedOperationException.
            default:
                throw new UnsupportedOperationException();
        }
    }
}
