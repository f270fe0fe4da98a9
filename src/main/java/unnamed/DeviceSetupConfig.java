/*
 * Wraps device setup traffic in one protobuf-lite envelope: an int type, a sequence_ number and
 * ten nested message fields. The nested fields include Timestamp, CapabilityConfig, SetupStatus, a
 * setup command and enrollment data. There is no explicit constructor, so every sub-message field
 * starts null. dynamicMethod supplies the schema, new instances, DeviceSetupConfigBuilder, the
 * registered default and a shared parser.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class DeviceSetupConfig extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public int type;
    public int sequence_;
    public Timestamp timestamp_;
    public CapabilityConfig capabilities;
    /**
     * setupStatus_ and status share the SetupStatus type but are separate fields, and each has its
     * own name in the schema array.
     */
    public SetupStatus setupStatus_;
    public OptInUpdate deviceState_;
    public CompanionTimestamp time;
    public LockConfigurationRequest connectionInfo;
    public SetupCommand command;
    // The status envelope's sub-message (type 3, presence bit 8); SetupController reads its state.
    public SetupStatus status;
    // The enrollment envelope's sub-message (type 8).
    public com.google.android.clockwork.api.common.setup.EnrollmentInfo enrollmentInfo;
    public CountryCode legacyCallingConfig_;
    public static final DeviceSetupConfig defaultInstance;
    public static volatile Parser PARSER;
    public int bitField0;

    static {
        defaultInstance = new DeviceSetupConfig();
        // Keeps the low 31 bits of the inherited memoized value; a top bit set there is dropped.
        defaultInstance.memoizedSerializedSize = defaultInstance.memoizedSerializedSize & 0x7fffffff;
        GeneratedMessageLite.defaultInstanceMap.put(DeviceSetupConfig.class, defaultInstance);
    }

    @Override
    public final Object dynamicMethod(final int methodToInvoke, final Object o) {
        switch (methodToInvoke) {
            case 3: {
                // Twelve field names follow bitField0 and must stay in step with this class's
                // fields and with the encoded string, so adding a sub-message means extending
                // both.
                return new RawMessageInfo(DeviceSetupConfig.defaultInstance, "\0\14\0\1\1\14\14\0\0\0\1\u1004\0\2\4\3\11\4\u1009\4\5\u1009\2\6\11\7\11\10\u1009\6\11\u1009\1\12\u1009\3\13\11\14\11", new Object[]{"bitField0", "type", "sequence_", "timestamp_", "capabilities", "setupStatus_", "deviceState_", "time", "connectionInfo", "command", "status", "enrollmentInfo", "legacyCallingConfig_"});
            }
            case 4: {
                return new DeviceSetupConfig();
            }
            case 5: {
                return new DeviceSetupConfigBuilder();
            }
            case 6: {
                return DeviceSetupConfig.defaultInstance;
            }
            case 7: {
                Parser parser;
                // Checking the volatile PARSER again inside the lock keeps racing first callers
                // from creating separate parsers.
                if (DeviceSetupConfig.PARSER != null) {
                    parser = DeviceSetupConfig.PARSER;
                } else {
                    synchronized (DeviceSetupConfig.class) {
                        if (DeviceSetupConfig.PARSER != null) {
                            parser = DeviceSetupConfig.PARSER;
                        } else {
                            final Parser newParser;
                            parser = (newParser = new GeneratedMessageLite.DefaultInstanceBasedParser(DeviceSetupConfig.defaultInstance));
                            DeviceSetupConfig.PARSER = newParser;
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
