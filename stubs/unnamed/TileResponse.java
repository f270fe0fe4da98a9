// Stand-in for the tiles library's tile response (a protobuf-lite message of the tiles request protos,
// which no registry serves): the fields the renderer reads and writes,
// numbered in their declared order.
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class TileResponse extends GeneratedMessageLite implements MessageLiteOrBuilder {
    /** The timeline of layouts to show. */
    public EntryListMessage timeline;
    /** The renderer schema version the tile was built against. */
    public Bounds schemaVersion;
    /** Milliseconds until the tile wants a fresh copy; 0 means no request. */
    public long freshnessIntervalMillis;
    /** The tile's state, kept for the next request. */
    public ItemListMessage state;
    /** Milliseconds until the high-frequency update; 0 means none. */
    public long highFrequencyIntervalMillis;

    public static final TileResponse DEFAULT_INSTANCE;

    public static volatile Parser PARSER;

    static {
        TileResponse instance = new TileResponse();
        DEFAULT_INSTANCE = instance;
        instance.memoizedSerializedSize = instance.memoizedSerializedSize & Integer.MAX_VALUE;
        GeneratedMessageLite.defaultInstanceMap.put(TileResponse.class, instance);
    }

    public TileResponse() {
    }

    // Returns the object for the requested operation code.
    @Override
    public final Object bT(int i, Object object) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2: {
                Object[] objArr = {"timeline", "schemaVersion", "freshnessIntervalMillis", "state", "highFrequencyIntervalMillis"};
                TileResponse defaultInstance = DEFAULT_INSTANCE;
                return new RawMessageInfo(defaultInstance, "\0\5\0\0\1\5\5\0\0\0\1\11\2\11\3\2\4\11\5\2", objArr);
            }
            case 3:
                return new TileResponse();
            case 4:
                return new TileResponseBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (TileResponse.class) {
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
