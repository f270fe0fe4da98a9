package unnamed;

public final class ConfigFlagsMessage extends kcd implements kdk {

    public static final ConfigFlagsMessage defaultInstance;
    public static volatile kdq parser;
    public kde items = kde.a;

    static {
        defaultInstance = new ConfigFlagsMessage();
        defaultInstance.I = defaultInstance.I & 0x7fffffff;
        kcd.H.put(ConfigFlagsMessage.class, defaultInstance);
    }

    // Dispatches the generated-message operations by their index
    @Override
    public final Object bT(int methodToInvoke, Object arg) {
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"", ConfigFlagsVerifier.INSTANCE};
                ConfigFlagsMessage instance = ConfigFlagsMessage.defaultInstance;
                return new kdu(instance, "", objects);
            case 3:
                return new ConfigFlagsMessage();
            case 4:
                return new ConfigFlagsMessageBuilder();
            case 5:
                return defaultInstance;
            case 6:
                kdq parser = ConfigFlagsMessage.parser;
                if (parser == null) {
                    synchronized (ConfigFlagsMessage.class) {
                        parser = ConfigFlagsMessage.parser;
                        if (parser == null) {
                            parser = new kbz(defaultInstance);
                            ConfigFlagsMessage.parser = parser;
                        }
                    }
                }
                return parser;
            default:
                return null;
        }
    }
}
