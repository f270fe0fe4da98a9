package unnamed;

public final class DeviceSetupConfig extends GeneratedMessage implements MessageOrBuilder {
    public int version_;
    public int sequence_;
    public Timestamp timestamp_;
    public CapabilityConfig capabilities_;
    public SetupStatus setupStatus_;
    public OptInUpdate deviceState_;
    public CompanionTimestamp networkInfo_;
    public LockConfigurationRequest accounts_;
    public CountryCode legacyCallingConfig_;
    public static final DeviceSetupConfig defaultInstance;
    public static volatile Parser<DeviceSetupConfig> PARSER;

    static {
        defaultInstance = new DeviceSetupConfig();
        defaultInstance.memoizedSize = defaultInstance.memoizedSize & 0x7fffffff;
        GeneratedMessage.defaultInstanceMap.put(DeviceSetupConfig.class, defaultInstance);
    }

    @Override
    public final Object dynamicMethod(final int methodToInvoke, final Object o) {
        switch (methodToInvoke) {
            case 3: {
                return new MessageInfo(DeviceSetupConfig.defaultInstance, "", new Object[]{"", "", FieldVerifiers.deviceSetupConfigVerifier, "", "", "", "", "", "", ""});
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
                Parser<DeviceSetupConfig> parser;
                if (DeviceSetupConfig.PARSER != null) {
                    parser = DeviceSetupConfig.PARSER;
                } else {
                    synchronized (DeviceSetupConfig.class) {
                        if (DeviceSetupConfig.PARSER != null) {
                            parser = DeviceSetupConfig.PARSER;
                        } else {
                            final Parser<DeviceSetupConfig> newParser;
                            parser = (newParser = new InstanceParser<DeviceSetupConfig>(DeviceSetupConfig.defaultInstance));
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
