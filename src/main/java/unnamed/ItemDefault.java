/*
 * Declares a protobuf-lite message with no instance fields; it keeps only a private parser and the
 * public default instance. dynamicMethod maps each runtime code to a result, as in the other
 * messages here. Its private constructor means instances come only from the static default field
 * and the new-instance case.
 */
package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class ItemDefault extends GeneratedMessageLite implements MessageLiteOrBuilder {

    /**
     * Private, unlike the other messages here, so other code reaches the parser only through
     * dynamicMethod's parser case.
     */
    private static volatile Parser parser;
    public static final ItemDefault defaultInstance = new ItemDefault();

    static {
        // Clears the top bit of the default's memoizedState, then registers the default under this
        // class for library lookups.
        defaultInstance.memoizedState &= Integer.MAX_VALUE;
        GeneratedMessageLite.defaultInstanceMap.put(ItemDefault.class, defaultInstance);
    }

    private ItemDefault() {
        ByteString instance = ByteString.EMPTY;
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, Object arg) {
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2: {
                ItemDefault defaultInstance = ItemDefault.defaultInstance;
                // Passes null for the object array, whereas the other messages in this package
                // pass arrays whose length equals their field count.
                return new RawMessageInfo(defaultInstance, "", null);
            }
            case 3:
                return new ItemDefault();
            case 4:
                return new ItemDefaultBuilder();
            case 5:
                return defaultInstance;
            case 6: {
                Parser parser = ItemDefault.parser;
                // Checks once without the lock and again inside it, so concurrent first calls
                // still share a single parser.
                if (parser == null) {
                    synchronized (ItemDefault.class) {
                        parser = ItemDefault.parser;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(ItemDefault.defaultInstance);
                            ItemDefault.parser = parser;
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
