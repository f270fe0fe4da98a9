/*
 * Declares an extendable protobuf-lite message whose only field of its own is a stored kind byte.
 * dynamicMethod returns that byte for code 1 and rewrites it to 0 or 1 through the default branch.
 * For the other codes it serves message info with a null object array, new instances, an
 * extendable builder, the default, and the once-created parser.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class ItemState extends GeneratedMessageLite.ExtendableMessage implements MessageLiteOrBuilder {

    public static volatile Parser parser;
    public static final ItemState defaultInstance = new ItemState();
    /**
     * Begins at 2 and is changed only by the default branch below.
     */
    public byte kind = 2;

    static {
        defaultInstance.memoizedState &= Integer.MAX_VALUE;
        GeneratedMessageLite.defaultInstanceMap.put(ItemState.class, defaultInstance);
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, Object arg) {
        switch (methodToInvoke - 1) {
            case 0:
                return this.kind;
            case 2: {
                ItemState defaultInstance = ItemState.defaultInstance;
                return new RawMessageInfo(defaultInstance, "", null);
            }
            case 3:
                return new ItemState();
            case 4:
                return new ItemStateBuilder();
            case 5:
                return defaultInstance;
            case 6: {
                Parser parser = ItemState.parser;
                if (parser == null) {
                    synchronized (ItemState.class) {
                        parser = ItemState.parser;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(ItemState.defaultInstance);
                            ItemState.parser = parser;
                        }
                    }
                }
                return parser;
            }
            default:
                // Set to 0 for a null arg and 1 for anything else; every unlisted code, including
                // 2, lands here and returns null.
                this.kind = arg == null ? (byte) 0 : (byte) 1;
                return null;
        }
    }
}
