package unnamed;

public final class Profile3 extends GeneratedMessage implements MessageOrBuilder {
    public static volatile MessageParser4 PARSER;

    public static final Profile3 DEFAULT_INSTANCE = new Profile3();

    public int c;

    public boolean d;

    public StatusReport e;

    public int h;

    public ContainerRecord j;

    public SettingsRecord k;

    public Quota l;

    public byte flags = 2;

    public String f = "";

    public String g = "";

    public String i = "";

    static {
        DEFAULT_INSTANCE.memoizedState = DEFAULT_INSTANCE.memoizedState & 2147483647;
        GeneratedMessage.defaultInstances.put(Profile3.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method, Object arg) {
        switch (method - 1) {
            case 0:
                return flags;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", "", IntValidator.flagValidator3, "", "", "", ""});
            case 3:
                return new Profile3();
            case 4:
                return new ProfileBuilder3();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser4 messageParser4 = PARSER;
                if (messageParser4 == null) {
                    synchronized (Profile3.class) {
                        messageParser4 = PARSER;
                        if (messageParser4 == null) {
                            messageParser4 = new InstanceParser(DEFAULT_INSTANCE);
                            PARSER = messageParser4;
                        }
                    }
                }
                return messageParser4;
            default:
                flags = (byte) (arg == null ? 0 : 1);
                return null;
        }
    }
}
