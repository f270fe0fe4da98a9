package unnamed;

public final class DeviceAttributes extends GeneratedMessage implements MessageOrBuilder {
    private int flags_;
    public int version_;
    public long durationMillis_;
    public int batteryLevel_;
    public static final DeviceAttributes defaultInstance;
    private static volatile Parser<DeviceAttributes> PARSER;

    static {
        defaultInstance = new DeviceAttributes();
        defaultInstance.memoizedSize = defaultInstance.memoizedSize & 0x7fffffff;
        GeneratedMessage.defaultInstanceMap.put(DeviceAttributes.class, defaultInstance);
    }

    private DeviceAttributes() {
    }

    @Override
    public final Object dynamicMethod(final int methodToInvoke, final Object o) {
        switch (methodToInvoke) {
            case 3: {
                return new MessageInfo(DeviceAttributes.defaultInstance, "", new Object[]{"", "", FieldVerifiers.deviceAttributesFirstVerifier, "", FieldVerifiers.deviceAttributesSecondVerifier, ""});
            }
            case 4: {
                return new DeviceAttributes();
            }
            case 5: {
                return new DeviceAttributesBuilder();
            }
            case 6: {
                return DeviceAttributes.defaultInstance;
            }
            case 7: {
                Parser<DeviceAttributes> parser;
                if (DeviceAttributes.PARSER != null) {
                    parser = DeviceAttributes.PARSER;
                } else {
                    synchronized (DeviceAttributes.class) {
                        if (DeviceAttributes.PARSER != null) {
                            parser = DeviceAttributes.PARSER;
                        } else {
                            final Parser<DeviceAttributes> newParser;
                            parser = (newParser = new InstanceParser<DeviceAttributes>(DeviceAttributes.defaultInstance));
                            DeviceAttributes.PARSER = newParser;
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
