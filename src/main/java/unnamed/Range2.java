package unnamed;

public final class Range2 extends GeneratedMessage implements MessageOrBuilder {
    private Range2() {
    }

    public static final Range2 DEFAULT_INSTANCE;
    private static volatile MessageParser4<Range2> parser;

    public int start;
    public int end;
    public TextStyleMessage window;

    @Override
    public final Object dispatchMethod(int method, Object arg) {
        // Method codes are 1-based; code 2 has no result.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] fields = new Object[]{"", "", ""};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", fields);
            case 3:
                return new Range2();
            case 4:
                return new RangeBuilder2();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser4<Range2> localParser = parser;
                if (localParser == null) {
                    Class lock = Range2.class;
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
        Range2 instance = new Range2();
        DEFAULT_INSTANCE = instance;
        instance.stateFlags = instance.stateFlags & 2147483647;
        GeneratedMessage.defaultInstances.put(Range2.class, DEFAULT_INSTANCE);
    }
}
