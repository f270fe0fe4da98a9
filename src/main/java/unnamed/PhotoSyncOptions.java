/*
 * Protobuf-lite message type with int height and width fields and a private int bitField, all zero
 * on a new instance. The dispatcher returns layout info, new instances, builders, the shared
 * default instance, or a parser built once from that default. The static block creates and
 * registers the default instance that PhotoSyncOptionsBuilder and the parser start from.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class PhotoSyncOptions extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final PhotoSyncOptions defaultInstance;
    private static volatile Parser parser;
    public int height;
    public int width;
    private int bitField;

    // Generated-message operations, selected by method id.
    @Override
    public final Object bT(int i, Object obj) {
        // Each case number is the id minus one, so id 5 gives a new PhotoSyncOptionsBuilder and id
        // 7 the parser; id 2 and ids outside 1 to 7 return null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(defaultInstance, "", new Object[]{"", "", ""});
            case 3:
                return new PhotoSyncOptions();
            case 4:
                return new PhotoSyncOptionsBuilder();
            case 5:
                return defaultInstance;
            case 6:
                Parser kdqVar = parser;
                // Double-checked locking on the volatile field: the unlocked read serves later
                // calls, and the locked recheck stops racing first callers from building two
                // parsers.
                if (kdqVar == null) {
                    synchronized (PhotoSyncOptions.class) {
                        kdqVar = parser;
                        if (kdqVar == null) {
                            kdqVar = new GeneratedMessageLite.DefaultInstanceBasedParser(defaultInstance);
                            parser = kdqVar;
                        }
                    }
                }
                return kdqVar;
            default:
                return null;
        }
    }

    static {
        PhotoSyncOptions photoSyncOptions = new PhotoSyncOptions();
        defaultInstance = photoSyncOptions;
        // Leaves the low 31 bits of memoizedState and clears the top bit; 0x80000000 becomes 0.
        photoSyncOptions.memoizedState &= Integer.MAX_VALUE;
        // Registers the default instance by class so the runtime can retrieve it from the class
        // alone.
        GeneratedMessageLite.defaultInstanceMap.put(PhotoSyncOptions.class, photoSyncOptions);
    }

    private PhotoSyncOptions() {
    }
}
