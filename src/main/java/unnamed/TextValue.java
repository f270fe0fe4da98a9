package unnamed;

public final class TextValue extends kcd implements kdk {
    public static final TextValue defaultInstance;
    private static volatile kdq parser;
    private int bitField;
    public String text = "";

    // Generated-message operations, selected by method id.
    @Override
    public final Object bT(int i, Object obj) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new kdu(defaultInstance, "", new Object[]{"", ""});
            case 3:
                return new TextValue();
            case 4:
                return new TextValueBuilder();
            case 5:
                return defaultInstance;
            case 6:
                kdq kdqVar = parser;
                if (kdqVar == null) {
                    synchronized (TextValue.class) {
                        kdqVar = parser;
                        if (kdqVar == null) {
                            kdqVar = new kbz(defaultInstance);
                            parser = kdqVar;
                        }
                    }
                }
                return kdqVar;
            default:
                return null;
        }
    }

    static {
        TextValue textValue = new TextValue();
        defaultInstance = textValue;
        textValue.I &= Integer.MAX_VALUE;
        kcd.H.put(TextValue.class, textValue);
    }

    private TextValue() {
    }
}
