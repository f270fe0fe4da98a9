package unnamed;

public final class Target2 extends GeneratedMessage implements MessageOrBuilder {
    private Target2() {
    }

    public static final Target2 DEFAULT_INSTANCE;
    private static volatile MessageParser4<Target2> parser;

    public ContentMessage content;

    @Override
    public final Object dispatchMethod(int method, Object arg) {
        // Method codes are 1-based; code 2 has no result.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] fields = new Object[]{""};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", fields);
            case 3:
                return new Target2();
            case 4:
                return new TargetBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser4<Target2> localParser = parser;
                if (localParser == null) {
                    Class lock = Target2.class;
                    synchronized (lock) {
                        localParser = parser;
                        if (localParser == null) {
                            localParser = new InstanceParser<>(DEFAULT_INSTANCE);
                            parser = localParser;
                        }
                    }
                }

                return localParser;
            default:
                return null;
        }
    }

    static {
        // Clear the top flag bit of the default instance and register it.
        Target2 instance = new Target2();
        DEFAULT_INSTANCE = instance;
        instance.stateFlags = instance.stateFlags & 2147483647;
        GeneratedMessage.defaultInstances.put(Target2.class, DEFAULT_INSTANCE);
    }
}
