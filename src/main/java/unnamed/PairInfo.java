package unnamed;

public final class PairInfo extends GeneratedMessage implements MessageOrBuilder {
    public static final PairInfo DEFAULT_INSTANCE = new PairInfo();
    public static volatile MessageParser4 PARSER;
    public int bitField0;
    public int code_;

    @Override
    public final Object dynamicMethod(int method, Object o) {
        switch (method - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 2:
                Object[] objects = {"", "", ValueValidator.ACTION_VALIDATOR};
                return new RawMessageInfo(PairInfo.DEFAULT_INSTANCE, "", objects);
            case 3:
                return new PairInfo();
            case 4:
                return new PairInfoBuilder();
            case 5:
                return PairInfo.DEFAULT_INSTANCE;
            case 6:
                if (PairInfo.PARSER != null) break;
                synchronized (PairInfo.class) {
                    if (PairInfo.PARSER == null) {
                        PairInfo.PARSER = new InstanceParser(PairInfo.DEFAULT_INSTANCE);
                    }
                    break;
                }
            default:
                return null;
        }
        return PairInfo.PARSER;
    }

    static {
        DEFAULT_INSTANCE.stateFlags = DEFAULT_INSTANCE.stateFlags & Integer.MAX_VALUE;
        GeneratedMessage.defaultInstanceMap.put(PairInfo.class, PairInfo.DEFAULT_INSTANCE);
    }
}
