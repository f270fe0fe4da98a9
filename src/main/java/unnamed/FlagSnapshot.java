/*
 * Protobuf-lite message that records a set of flags together with a name, an owner, a checksum and
 * two millisecond timestamps. It works like Flag2: dynamicMethod serves the default instance,
 * fresh copies, builders, schema info and a parser that is created once, and its flags list holds
 * Flag2 messages.
 */
package unnamed;

import com.google.protobuf.RawMessageInfo;
import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtobufArrayList;

public final class FlagSnapshot extends GeneratedMessageLite implements MessageLiteOrBuilder
{
    public static final FlagSnapshot DEFAULT_INSTANCE;
    /**
     * Presence bits as FlagSnapshotConverter sets them: 0x1 name, 0x2 checksum, 0x4 owner, 0x8
     * lastModifiedMillis and 0x10 createdMillis.
     */
    public int bitField0;
    public long createdMillis;
    public long lastModifiedMillis;
    public String owner;
    public String name;
    public ByteString checksum;
    public Internal.ProtobufList flags;
    public static volatile Parser parser;

    public FlagSnapshot() {
        this.name = "";
        this.checksum = ByteString.EMPTY;
        this.owner = "";
        // Starts as the shared empty list, which cannot be modified, so a writer must swap in a
        // mutable copy before adding.
        this.flags = ProtobufArrayList.EMPTY_LIST;
    }

    @Override
    public final Object dynamicMethod(final int n, final Object o) {
        switch (n - 1) {
            case 0: {
                return (byte)1;
            }
            case 2: {
                final Object[] astate = {"", "", "", "", "", "", Flag2.class, ""};
                return new RawMessageInfo(FlagSnapshot.DEFAULT_INSTANCE, "", astate);
            }
            case 3: {
                return new FlagSnapshot();
            }
            case 4: {
                return new FlagSnapshotBuilder();
            }
            case 5: {
                return FlagSnapshot.DEFAULT_INSTANCE;
            }
            case 6: {
                Parser parser = FlagSnapshot.parser;
                if (parser == null) {
                    synchronized (FlagSnapshot.class) {
                        parser = FlagSnapshot.parser;
                        if (parser == null) {
                            parser = (FlagSnapshot.parser = new GeneratedMessageLite.DefaultInstanceBasedParser(FlagSnapshot.DEFAULT_INSTANCE));
                        }
                    }
                }
                return parser;
            }
            default: {
                return null;
            }
        }
    }

    static {
        DEFAULT_INSTANCE = new FlagSnapshot();
        // Clearing the top bit keeps the shared default immutable, so builders copy it before any
        // write; the map entry lets the library find it by class.
        FlagSnapshot.DEFAULT_INSTANCE.memoizedSerializedSize &= Integer.MAX_VALUE;
        GeneratedMessageLite.defaultInstanceMap.put(FlagSnapshot.class, FlagSnapshot.DEFAULT_INSTANCE);
    }
}
