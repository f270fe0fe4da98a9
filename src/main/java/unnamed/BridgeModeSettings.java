package unnamed;

public final class BridgeModeSettings extends GeneratedMessage implements MessageOrBuilder {
    public static final BridgeModeSettings defaultInstance = new BridgeModeSettings();
    public static volatile MessageParser4 parser;
    private int bitField;
    public int version;
    public String packageName = "";
    public boolean dynamic;
    public boolean forced;
    public boolean excluded;
    public boolean enabled;
    static {
        defaultInstance.memoizedSize = defaultInstance.memoizedSize & 0x7fffffff;
        GeneratedMessage.defaultInstances.put(BridgeModeSettings.class, defaultInstance);
    }

    public BridgeModeSettings() {
        EmptyEntryList emptyEntryList = EmptyEntryList.EMPTY;
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, Object arg0) {
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objArr = {"", "", "", "", ValueValidator.DEFAULT_VALIDATOR, "", "", ""};
                BridgeModeSettings instance = defaultInstance;
                return new RawMessageInfo(instance,

                        "",

                        objArr);

            case 3:
                return new BridgeModeSettings();

            case 4:
                return new BridgeModeSettingsBuilder();

            case 5:
                return defaultInstance;

            case 6:
                MessageParser4 current = parser;
                if (current == null) {
                    synchronized (BridgeModeSettings.class) {
                        current = parser;
                        if (current == null) {
                            current = new InstanceParser(defaultInstance);
                            parser = current;
                        }
                    }
                }
                return current;

            default:
                return null;
        }
    }
}
