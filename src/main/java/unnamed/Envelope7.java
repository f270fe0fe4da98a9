/*
 * Declares an extendable protobuf-lite message whose dynamicMethod answers the runtime's requests
 * by integer code. The code selects one of these: return the stored status byte, build message
 * info from the default instance, make a new instance or builder, return the shared default, or
 * lazily create a single parser. The static block registers the default instance under this class
 * before any lookup by class. Unlike the plain messages here, the status byte is stored and
 * rewritten rather than fixed.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class Envelope7 extends GeneratedMessageLite.ExtendableMessage implements MessageLiteOrBuilder {

    public static volatile Parser parser;
    public static final Envelope7 defaultInstance = new Envelope7();
    public int bitField;
    public FlagPair flags;
    public String label = "";
    public int code;
    /**
     * Starts at 2; only the default branch of dynamicMethod changes it, to 0 or 1.
     */
    public byte status = 2;
    public StatusReport details;
    public Wrapper3 wrapper;

    static {
        // Clears only the top bit of the shared default's inherited memoizedState and keeps the
        // other bits.
        defaultInstance.memoizedState &= Integer.MAX_VALUE;
        GeneratedMessageLite.defaultInstanceMap.put(Envelope7.class, defaultInstance);
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, Object arg) {
        // Subtracting 1 shifts the codes, so methodToInvoke 1 hits case 0 and 7 hits case 6; code
        // 2 and anything outside 1 and 3 to 7 fall into default.
        switch (methodToInvoke - 1) {
            case 0:
                return this.status;
            case 2: {
                Object[] objects = new Object[]{"", "", "", "", Descriptors.verifier, "", ""};
                Envelope7 defaultInstance = Envelope7.defaultInstance;
                return new RawMessageInfo(defaultInstance, "", objects);
            }
            case 3:
                return new Envelope7();
            case 4:
                return new Envelope7Builder();
            case 5:
                return Envelope7.defaultInstance;
            case 6: {
                Parser parser = Envelope7.parser;
                if (parser == null) {
                    synchronized (Envelope7.class) {
                        parser = Envelope7.parser;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(Envelope7.defaultInstance);
                            Envelope7.parser = parser;
                        }
                    }
                }
                return parser;
            }
            default:
                // Records 0 when arg is null and 1 otherwise, then returns null; every unlisted
                // code reaches this same branch.
                this.status = arg == null ? (byte) 0 : (byte) 1;
                return null;
        }
    }
}
