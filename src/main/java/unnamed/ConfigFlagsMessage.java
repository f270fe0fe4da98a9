/*
 * A protobuf lite message whose only state is the items map, which starts as the shared empty map.
 * At class load the class registers one default instance, and it answers the runtime's
 * generated-message requests through bT, handing out that instance and a parser built lazily from
 * it.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MapFieldLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class ConfigFlagsMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {

    public static final ConfigFlagsMessage defaultInstance;
    public static volatile Parser parser;
    public MapFieldLite items = MapFieldLite.EMPTY_MAP_FIELD;

    static {
        defaultInstance = new ConfigFlagsMessage();
        // Clears the top bit of the memoized size, which the lite runtime uses as its mutable
        // marker, so the default instance counts as immutable.
        defaultInstance.memoizedSerializedSize = defaultInstance.memoizedSerializedSize & 0x7fffffff;
        GeneratedMessageLite.defaultInstanceMap.put(ConfigFlagsMessage.class, defaultInstance);
    }

    // Dispatches the generated-message operations by their index
    @Override
    public final Object bT(int methodToInvoke, Object arg) {
        // Indexes are shifted down by one: 0 reports the message as initialized, 2 builds the
        // schema info, and 3 through 6 return a new instance, a builder, the default and the
        // parser; 1 and any other index yield null.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // The wire schema is not known here, so the message declares no fields.
                Object[] objects = {""};
                ConfigFlagsMessage instance = ConfigFlagsMessage.defaultInstance;
                return new RawMessageInfo(instance, "", objects);
            case 3:
                return new ConfigFlagsMessage();
            case 4:
                return new ConfigFlagsMessageBuilder();
            case 5:
                return defaultInstance;
            case 6:
                Parser parser = ConfigFlagsMessage.parser;
                // Double-checked creation, so concurrent callers share one parser.
                if (parser == null) {
                    synchronized (ConfigFlagsMessage.class) {
                        parser = ConfigFlagsMessage.parser;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(defaultInstance);
                            ConfigFlagsMessage.parser = parser;
                        }
                    }
                }
                return parser;
            default:
                return null;
        }
    }
}
