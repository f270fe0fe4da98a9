package unnamed;

public final class ContentLabel extends GeneratedMessage implements MessageOrBuilder {
    public static final ContentLabel DEFAULT_INSTANCE = new ContentLabel();
    public static volatile MessageParser4 PARSER;
    public int bitField0;
    public int labelId;
    public String subtitle = "";
    public String title = "";

    @Override
    public final Object dynamicMethod(int method, Object o) {
        switch (method - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 2:
                Object[] objects = {"", "", "", ""};
                return new RawMessageInfo(ContentLabel.DEFAULT_INSTANCE, "", objects);
            case 3:
                return new ContentLabel();
            case 4:
                return new ContentLabelBuilder();
            case 5:
                return ContentLabel.DEFAULT_INSTANCE;
            case 6:
                if (ContentLabel.PARSER != null) break;
                synchronized (ContentLabel.class) {
                    if (ContentLabel.PARSER == null) {
                        ContentLabel.PARSER = new InstanceParser(ContentLabel.DEFAULT_INSTANCE);
                    }
                    break;
                }
            default:
                return null;
        }
        return ContentLabel.PARSER;
    }

    static {
        DEFAULT_INSTANCE.stateFlags = DEFAULT_INSTANCE.stateFlags & Integer.MAX_VALUE;
        GeneratedMessage.defaultInstanceMap.put(ContentLabel.class, ContentLabel.DEFAULT_INSTANCE);
    }
}
