/*
 * Protobuf-lite message for per-package bridge mode settings: a version, a package name and four
 * flags. One default instance is built and registered when the class loads. The runtime then calls
 * dynamicMethod with an operation code to get message info, a new instance, a builder, the default
 * instance or a lazily created parser.
 */
package unnamed;

import com.google.protobuf.Internal;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtobufArrayList;
import com.google.protobuf.RawMessageInfo;

public final class BridgeModeSettings extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final BridgeModeSettings defaultInstance = new BridgeModeSettings();
    public static volatile Parser parser;
    private int bitField;
    public int version;
    public String packageName = "";
    public boolean dynamic;
    public boolean forced;
    public boolean excluded;
    public boolean enabled;
    static {
        // Clears the top bit of the memoized size and keeps the low 31 bits. The default is then
        // registered under its class so the runtime can look it up.
        defaultInstance.memoizedSerializedSize = defaultInstance.memoizedSerializedSize & 0x7fffffff;
        GeneratedMessageLite.defaultInstanceMap.put(BridgeModeSettings.class, defaultInstance);
    }

    public BridgeModeSettings() {
        Internal.ProtobufList emptyEntryList = ProtobufArrayList.EMPTY_LIST;
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, Object arg0) {
        // Codes are shifted down by one, so code 7 reaches case 6 and gets the parser. Code 2 and
        // any unlisted code fall to default and return null.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objArr = {"", "", "", "", ValueValidator.DEFAULT_VALIDATOR, "", "", ""};
                BridgeModeSettings instance = defaultInstance;
                return new RawMessageInfo(instance,

                        "",

                        objArr);

            case 3:
                return new BridgeModeSettings();

            case 4:
                return new BridgeModeSettingsBuilder();

            case 5:
                return defaultInstance;

            case 6:
                // Double-checked locking on the volatile field means concurrent first calls build
                // at most one parser, and later calls skip the lock.
                Parser current = parser;
                if (current == null) {
                    synchronized (BridgeModeSettings.class) {
                        current = parser;
                        if (current == null) {
                            current = new GeneratedMessageLite.DefaultInstanceBasedParser(defaultInstance);
                            parser = current;
                        }
                    }
                }
                return current;

            default:
                return null;
        }
    }
}
