/*
 * Carries a device configuration as a protobuf-lite message: six int fields and two repeated int
 * lists, setupCapabilities and capabilities. Two static converters turn raw list numbers into
 * SetupCapability and DeviceCapability constants through CapabilityConverter. The static block
 * creates the converters before it registers the default instance. dynamicMethod then supplies the
 * schema, new instances, CapabilityConfigBuilder and the shared parser.
 */
package unnamed;

import com.google.protobuf.IntArrayList;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class CapabilityConfig extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public int deviceType;
    public int systemState;
    public int secondaryValue;
    public int primaryValue;
    public int legacyType;
    public int protocommChannel_;
    public Internal.IntList setupCapabilities;
    public Internal.IntList capabilities;
    /**
     * Kind 1 sends numbers to DeviceCapability.fromNumber; for example, 3 becomes CELLULAR and 42
     * becomes CAPABILITY_UNKNOWN.
     */
    public static final Internal.ListAdapter.Converter capabilityConverter;
    /**
     * Kind 0 sends numbers to SetupCapability.fromNumber; for example, 2 becomes GMS_CHECKIN and 9
     * becomes SETUP_CAPABILITY_UNKNOWN.
     */
    public static final Internal.ListAdapter.Converter setupCapabilityConverter;
    public static final CapabilityConfig defaultInstance;
    public static volatile Parser PARSER;
    public int bitField0;

    static {
        capabilityConverter = new CapabilityConverter(1);
        setupCapabilityConverter = new CapabilityConverter(0);
        defaultInstance = new CapabilityConfig();
        // Keeps the low 31 bits of the inherited memoized value; for example, 0x80000005 becomes
        // 5.
        defaultInstance.memoizedSerializedSize = defaultInstance.memoizedSerializedSize & 0x7fffffff;
        GeneratedMessageLite.defaultInstanceMap.put(CapabilityConfig.class, defaultInstance);
    }

    public CapabilityConfig() {
        // Both lists start as the library's shared empty IntArrayList, so a new config reports no
        // capabilities of either kind.
        this.setupCapabilities = IntArrayList.EMPTY_LIST;
        this.capabilities = IntArrayList.EMPTY_LIST;
    }

    @Override
    public final Object dynamicMethod(final int methodToInvoke, final Object o) {
        switch (methodToInvoke) {
            case 3: {
                // The nine names here must stay in step with this class's fields and with the
                // encoded string; the six ints and the two lists are all resolved by name.
                return new RawMessageInfo(CapabilityConfig.defaultInstance, "\0\10\0\1\1\10\10\0\2\0\1\u1004\0\2\u1004\1\3\u1004\2\4\u1004\3\5\u1004\4\6\4\7\26\10\26", new Object[]{"bitField0", "deviceType", "systemState", "secondaryValue", "primaryValue", "legacyType", "protocommChannel_", "setupCapabilities", "capabilities"});
            }
            case 4: {
                return new CapabilityConfig();
            }
            case 5: {
                return new CapabilityConfigBuilder();
            }
            case 6: {
                return CapabilityConfig.defaultInstance;
            }
            case 7: {
                Parser parser;
                // The volatile field with a double check under the class lock gives every caller
                // the same parser once one exists.
                if (CapabilityConfig.PARSER != null) {
                    parser = CapabilityConfig.PARSER;
                } else {
                    synchronized (CapabilityConfig.class) {
                        if (CapabilityConfig.PARSER != null) {
                            parser = CapabilityConfig.PARSER;
                        } else {
                            final Parser newParser;
                            parser = (newParser = new GeneratedMessageLite.DefaultInstanceBasedParser(CapabilityConfig.defaultInstance));
                            CapabilityConfig.PARSER = newParser;
                        }
                    }
                }
                return parser;
            }
            case 1: {
                return (byte)1;
            }
            default: {
                return null;
            }
        }
    }
}
