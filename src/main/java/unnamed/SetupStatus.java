package unnamed;

public final class SetupStatus extends GeneratedMessage implements MessageOrBuilder {
    public int version_;
    public long timestampMillis_;
    public DeviceAttributes attributes_;
    public int errorCode_;
    public static final SetupStatus defaultInstance;
    public static volatile Parser<SetupStatus> PARSER;

    static {
        defaultInstance = new SetupStatus();
        defaultInstance.memoizedSize = defaultInstance.memoizedSize & 0x7fffffff;
        GeneratedMessage.defaultInstanceMap.put(SetupStatus.class, defaultInstance);
    }

    @Override
    public final Object dynamicMethod(final int methodToInvoke, final Object o) {
        switch (methodToInvoke) {
            case 3: {
                return new MessageInfo(SetupStatus.defaultInstance, "", new Object[]{"", "", FieldVerifiers.setupStatusVerifier, "", ""});
            }
            case 4: {
                return new SetupStatus();
            }
            case 5: {
                return new CommandResultBuilder();
            }
            case 6: {
                return SetupStatus.defaultInstance;
            }
            case 7: {
                Parser<SetupStatus> parser;
                if (PARSER != null) {
                    parser = SetupStatus.PARSER;
                } else {
                    synchronized (SetupStatus.class) {
                        if (SetupStatus.PARSER != null) {
                            parser = SetupStatus.PARSER;
                        } else {
                            final Parser<SetupStatus> newParser;
                            parser = (newParser = new InstanceParser<SetupStatus>(SetupStatus.defaultInstance));
                            SetupStatus.PARSER = newParser;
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
