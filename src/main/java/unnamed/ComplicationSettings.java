package unnamed;

public final class ComplicationSettings extends GeneratedMessage implements MessageOrBuilder {
    public static volatile MessageParser4 PARSER;
    public static final ComplicationSettings DEFAULT_INSTANCE;
    public int bitField0;
    public ComplicationStyle style;
    public boolean visible;
    public boolean enabled;
    public String label;
    public boolean clickable;
    public boolean focusable;
    public boolean selectable;
    public boolean editable;
    public boolean expanded;

    public ComplicationSettings() {
        this.label = "";
    }

    @Override
    public final Object dynamicMethod(int method, Object arg) {
        byte initialized = 1;
        switch(method - 1) {
            case 0:
                return initialized;
            case 1:
            default:
                return null;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", "", "", "", "", ""});
            case 3:
                return new ComplicationSettings();
            case 4:
                return new ComplicationSettingsBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser4 current = PARSER;
                MessageParser4 parser = current;
                if (current == null) {
                    synchronized(ComplicationSettings.class) {
                        current = PARSER;
                        parser = current;
                        if (current == null) {
                            parser = new InstanceParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }

                return parser;
        }
    }

    static {
        ComplicationSettings instance = new ComplicationSettings();
        DEFAULT_INSTANCE = instance;
        instance.memoizedFlags &= Integer.MAX_VALUE;
        defaultInstances.put(ComplicationSettings.class, instance);
    }
}
