/*
 * Protobuf-lite message holding one named flag whose value is one of several kinds. The library
 * drives it through dynamicMethod, and FlagSnapshotConverter fills it through FlagBuilder before
 * adding it to FlagSnapshot's flags list.
 */
package unnamed;

import com.google.protobuf.RawMessageInfo;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

public final class Flag2 extends GeneratedMessageLite implements MessageLiteOrBuilder
{
    public static final Flag2 DEFAULT_INSTANCE;
    public int bitField0;
    /**
     * Tells which kind value holds: 0 means none is set, and the converter writes 2 for long, 3
     * for boolean, 4 for double, 5 for String and 6 for ByteArrays.
     */
    public int type;
    public Object value;
    public String name;
    public static volatile Parser parser;

    public Flag2() {
        this.type = 0;
        this.name = "";
    }

    @Override
    public final Object dynamicMethod(final int n, final Object o) {
        // n is one more than the case index: n == 1 answers 1 (initialized), and n == 3 to 7 give
        // schema info, a new instance, a builder, the default instance and the shared parser; any
        // other n gives null.
        switch (n - 1) {
            case 0: {
                return (byte)1;
            }
            case 2: {
                final Object[] astate = {"", "", "", ""};
                return new RawMessageInfo(Flag2.DEFAULT_INSTANCE, "", astate);
            }
            case 3: {
                return new Flag2();
            }
            case 4: {
                return new FlagBuilder();
            }
            case 5: {
                return Flag2.DEFAULT_INSTANCE;
            }
            case 6: {
                Parser parser = Flag2.parser;
                if (parser == null) {
                    synchronized (Flag2.class) {
                        parser = Flag2.parser;
                        if (parser == null) {
                            parser = (Flag2.parser = new GeneratedMessageLite.DefaultInstanceBasedParser(Flag2.DEFAULT_INSTANCE));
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
        DEFAULT_INSTANCE = new Flag2();
        // Clearing the top bit marks the shared default immutable, so builders copy it before
        // writing instead of changing it.
        Flag2.DEFAULT_INSTANCE.memoizedSerializedSize &= Integer.MAX_VALUE;
        GeneratedMessageLite.defaultInstanceMap.put(Flag2.class, Flag2.DEFAULT_INSTANCE);
    }
}
