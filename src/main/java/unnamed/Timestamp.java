package unnamed;

public final class Timestamp extends GeneratedMessage implements MessageOrBuilder {
    public int seconds_;
    public int nanos_;
    public static final Timestamp defaultInstance;
    public static volatile Parser<Timestamp> PARSER;

    static {
        defaultInstance = new Timestamp();
        defaultInstance.memoizedSize = defaultInstance.memoizedSize & 0x7fffffff;
        GeneratedMessage.defaultInstanceMap.put(Timestamp.class, defaultInstance);
    }

    @Override
    public final Object dynamicMethod(final int methodToInvoke, final Object o) {
        switch (methodToInvoke) {
            case 3: {
                return new MessageInfo(Timestamp.defaultInstance, "", new Object[]{"", "", FieldVerifiers.timestampVerifier});
            }
            case 4: {
                return new Timestamp();
            }
            case 5: {
                return new TimestampBuilder();
            }
            case 6: {
                return Timestamp.defaultInstance;
            }
            case 7: {
                Parser<Timestamp> parser;
                if (Timestamp.PARSER != null) {
                    parser = Timestamp.PARSER;
                } else {
                    synchronized (Timestamp.class) {
                        if (Timestamp.PARSER != null) {
                            parser = Timestamp.PARSER;
                        } else {
                            final Parser<Timestamp> newParser;
                            parser = (newParser = new InstanceParser<Timestamp>(Timestamp.defaultInstance));
                            Timestamp.PARSER = newParser;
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
