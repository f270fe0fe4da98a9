/*
 * Declares a small protobuf-lite message holding an int and a boolean. Its dynamicMethod answers
 * the runtime's requests by code with a constant initialization byte, message info, a new instance
 * or builder, the shared default, or a lazily built parser. The static block registers the default
 * instance in the library's class map so that lookups by class resolve to it.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class FlagPair extends GeneratedMessageLite implements MessageLiteOrBuilder {

    public static volatile Parser parser;
    public static final FlagPair defaultInstance = new FlagPair();

    public int revision;
    public boolean active;

    static {
        defaultInstance.memoizedState &= Integer.MAX_VALUE;
        GeneratedMessageLite.defaultInstanceMap.put(FlagPair.class, defaultInstance);
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, Object arg) {
        switch (methodToInvoke - 1) {
            case 0:
                // Always reports 1, because this message keeps no stored status byte to change.
                return (byte) 1;
            case 2: {
                Object[] objects = new Object[]{"", ""};
                FlagPair defaultInstance = FlagPair.defaultInstance;
                return new RawMessageInfo(defaultInstance, "", objects);
            }
            case 3:
                return new FlagPair();
            case 4:
                return new FlagPairBuilder();
            case 5:
                return FlagPair.defaultInstance;
            case 6: {
                // Double-checked creation: the volatile field is read once without locking, then
                // re-read under the class lock so two threads cannot each create and publish a
                // different parser.
                Parser parser = FlagPair.parser;
                if (parser == null) {
                    synchronized (FlagPair.class) {
                        parser = FlagPair.parser;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(FlagPair.defaultInstance);
                            FlagPair.parser = parser;
                        }
                    }
                }
                return parser;
            }
            default:
                return null;
        }
    }
}
