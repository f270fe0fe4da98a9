/*
 * Protobuf-lite message with twelve boolean fields whose default instance is registered when the
 * class loads; bT serves the library its schema, new instances, a builder, the default instance
 * and a shared parser.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

/**
 * A set of twelve boolean flags; buildDefaultSettings turns them all on.
 */
public final class Marker extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static volatile Parser PARSER;
    /**
     * Declared after PARSER but before the static block, so the block runs against an already
     * built instance.
     */
    public static final Marker DEFAULT_INSTANCE = new Marker();
    public boolean flagC;
    public boolean flagD;
    public boolean flagE;
    public boolean flagF;
    public boolean flagG;
    public boolean flagH;
    public boolean flagI;
    public boolean flagJ;
    public boolean flagK;
    public boolean flagL;
    public boolean flagM;
    public boolean flagN;

    // Mark the default instance immutable and register it.
    static {
        DEFAULT_INSTANCE.memoizedSerializedSize &= Integer.MAX_VALUE;
        GeneratedMessageLite.defaultInstanceMap.put(Marker.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object bT(int methodToInvoke, Object arg1) {
        // The argument is shifted down by one before the switch, so method 1 lands on case 0 and
        // method 7 on case 6, the parser; MarginMessage switches on the unshifted number.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // The library finds the fields by these name strings, so renaming a field needs
                // the matching string here changed too.
                return new RawMessageInfo(DEFAULT_INSTANCE, "\0\14\0\0\1\14\14\0\0\0\1\7\2\7\3\7\4\7\5\7\6\7\7\7\10\7\11\7\12\7\13\7\14\7", new Object[]{"flagC", "flagD", "flagE", "flagF", "flagG", "flagH", "flagI", "flagJ", "flagK", "flagL", "flagM", "flagN"});
            case 3:
                return new Marker();
            case 4:
                return new MarkerBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = Marker.PARSER;
                if (parser == null) {
                    synchronized (Marker.class) {
                        parser = Marker.PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            Marker.PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                return null;
        }
    }
}
