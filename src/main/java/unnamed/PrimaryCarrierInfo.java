/*
 * Protobuf lite message type that declares no instance fields. bT answers the runtime with a
 * layout that has no name array, a new instance, a builder, the default instance, a constant byte
 * or a lazily made parser. The static block comes after bT in the source, but it still runs at
 * class load, before bT can be called on any instance.
 */
package unnamed;

import com.google.protobuf.Internal;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;
import com.google.protobuf.ProtobufArrayList;

public final class PrimaryCarrierInfo extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static volatile Parser parser;
    public static final PrimaryCarrierInfo defaultInstance;
    
    /**
     * Private, so other code gets instances only through bT or the shared defaultInstance.
     */
    private PrimaryCarrierInfo() {
        Internal.ProtobufList emptyList = ProtobufArrayList.EMPTY_LIST;
    }
    
    @Override
    public final Object bT(final int method, final Object arg) {
        // The runtime's request code minus one picks the case; unmatched codes return null.
        switch (method - 1) {
            case 2: {
                return new RawMessageInfo(PrimaryCarrierInfo.defaultInstance, "", null);
            }
            case 3: {
                return new PrimaryCarrierInfo();
            }
            case 4: {
                return new PrimaryCarrierInfoBuilder();
            }
            case 5: {
                return PrimaryCarrierInfo.defaultInstance;
            }
            case 6: {
                Parser parser = PrimaryCarrierInfo.parser;
                // Lazy, double-checked creation keeps one parser per class even when several
                // threads ask for it at once.
                if (parser == null) {
                    synchronized (PrimaryCarrierInfo.class) {
                        parser = PrimaryCarrierInfo.parser;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(PrimaryCarrierInfo.defaultInstance);
                            PrimaryCarrierInfo.parser = parser;
                        }
                    }
                }
                return parser;
            }
            case 0: {
                return (byte) 1;
            }
            default: {
                return null;
            }
        }
    }
    
    static {
        defaultInstance = new PrimaryCarrierInfo();
        // Clears the sign bit of memoizedState and leaves the rest, so -1 becomes 2147483647.
        PrimaryCarrierInfo.defaultInstance.memoizedState &= Integer.MAX_VALUE;
        GeneratedMessageLite.defaultInstanceMap.put(PrimaryCarrierInfo.class, PrimaryCarrierInfo.defaultInstance);
    }
}
