/*
 * Declares a protobuf-lite message with an int bits field and four booleans, all starting at Java
 * defaults of 0 and false. dynamicMethod is the single entry the runtime calls. The code, minus
 * one, picks a constant initialization byte, message info over five objects, a new ItemFlags, a
 * new ItemFlagsBuilder, the default, or the shared parser.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class ItemFlags extends GeneratedMessageLite implements MessageLiteOrBuilder {

    public static volatile Parser parser;
    /**
     * Constructed before the static block runs, because static initializers execute in source
     * order, so the block can modify and register it.
     */
    public static final ItemFlags defaultInstance = new ItemFlags();

    public int bits;
    public boolean enabled;
    public boolean visible;
    public boolean locked;
    public boolean hidden;

    static {
        defaultInstance.memoizedState &= Integer.MAX_VALUE;
        GeneratedMessageLite.defaultInstanceMap.put(ItemFlags.class, defaultInstance);
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, Object arg) {
        // Code 1 lands on case 0 and code 7 on case 6; any other value falls through to default
        // and yields null.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2: {
                Object[] objects = new Object[]{"", "", "", "", ""};
                ItemFlags defaultInstance = ItemFlags.defaultInstance;
                return new RawMessageInfo(defaultInstance, "", objects);
            }
            case 3:
                return new ItemFlags();
            case 4:
                return new ItemFlagsBuilder();
            case 5:
                return defaultInstance;
            case 6: {
                Parser parser = ItemFlags.parser;
                // The volatile read plus a re-check under the class lock keeps later calls
                // lock-free once the parser exists.
                if (parser == null) {
                    synchronized (ItemFlags.class) {
                        parser = ItemFlags.parser;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(ItemFlags.defaultInstance);
                            ItemFlags.parser = parser;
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
