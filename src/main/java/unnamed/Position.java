package unnamed;

public final class Position extends GeneratedMessage implements MessageOrBuilder {
    private Position() {
    }

    public static final Position DEFAULT_INSTANCE;
    private static volatile MessageParser4<Position> parser;

    public GeometryMessage offset;
    public float scale;

    @Override
    public final Object dispatchMethod(int method, Object arg) {
        // Method codes are 1-based; code 2 has no result.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] fields = new Object[]{"", ""};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", fields);
            case 3:
                return new Position();
            case 4:
                return new PositionBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser4<Position> localParser = parser;
                if (localParser == null) {
                    Class lock = Position.class;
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
        Position instance = new Position();
        DEFAULT_INSTANCE = instance;
        instance.stateFlags = instance.stateFlags & 2147483647;
        GeneratedMessage.defaultInstances.put(Position.class, DEFAULT_INSTANCE);
    }
}
