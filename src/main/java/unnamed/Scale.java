package unnamed;

public final class Scale extends GeneratedMessage implements MessageOrBuilder {
    private Scale() {
    }

    public static final Scale DEFAULT_INSTANCE;
    private static volatile MessageParser4<Scale> parser;

    public float ratio;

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
                return new Scale();
            case 4:
                return new ScaleBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser4<Scale> localParser = parser;
                if (localParser == null) {
                    Class lock = Scale.class;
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
        Scale instance = new Scale();
        DEFAULT_INSTANCE = instance;
        instance.stateFlags = instance.stateFlags & 2147483647;
        GeneratedMessage.defaultInstances.put(Scale.class, DEFAULT_INSTANCE);
    }
}
