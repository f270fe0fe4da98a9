/*
 * Defines an empty lite protobuf message. Its only behavior is dynamicMethod, which the protobuf
 * runtime calls for the initialization check, the schema info, new instances, builders, the
 * default instance and the parser. A static block prepares the shared default and registers it.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

/**
 * The message held by Wrapper3.inner and built by HolderBuilder; no field of it is read, so all
 * its fields travel as unknown fields.
 */
public final class Holder extends GeneratedMessageLite implements MessageLiteOrBuilder {

    /**
     * volatile, so a parser published inside the synchronized block is seen fully built by other
     * threads.
     */
    public static volatile Parser parser;
    public static final Holder defaultInstance = new Holder();

    static {
        // Clearing the sign bit marks the default instance as immutable, so builders copy it
        // before writing. Registering it lets the runtime find it by class.
        defaultInstance.memoizedState &= Integer.MAX_VALUE;
        GeneratedMessageLite.defaultInstanceMap.put(Holder.class, defaultInstance);
    }

    private Holder() {
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, Object arg) {
        // Requests are shifted down by one. For example, a request of 1 returns the byte 1 and a
        // request of 7 returns the parser. A request of 2, or anything outside 1 to 7, returns
        // null.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(defaultInstance, "", new Object[0]);
            case 3:
                return new Holder();
            case 4:
                return new HolderBuilder();
            case 5:
                return defaultInstance;
            case 6: {
                Parser parser = Holder.parser;
                if (parser == null) {
                    synchronized (Holder.class) {
                        // The field is read again under the class lock, so two racing threads end
                        // up with one shared parser.
                        parser = Holder.parser;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(Holder.defaultInstance);
                            Holder.parser = parser;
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
