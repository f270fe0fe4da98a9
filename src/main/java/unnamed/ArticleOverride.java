package unnamed;

public final class ArticleOverride extends kcd implements kdk {
    public int valueCase = 0;
    public Object value;

    public static final ArticleOverride DEFAULT_INSTANCE;

    private static volatile kdq PARSER;

    static {
        ArticleOverride instance = new ArticleOverride();
        DEFAULT_INSTANCE = instance;
        instance.I = instance.I & Integer.MAX_VALUE;
        kcd.H.put(ArticleOverride.class, instance);
    }

    private ArticleOverride() {
    }

    // Returns the object for the requested operation code.
    @Override
    public final Object bT(int i, Object object) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2: {
                Object[] objArr = {"", "", PageValue.class, MessageWrapper.class};
                ArticleOverride defaultInstance = DEFAULT_INSTANCE;
                return new kdu(defaultInstance, "", objArr);
            }
            case 3:
                return new ArticleOverride();
            case 4:
                return new ArticleOverrideBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                kdq parser = PARSER;
                if (parser == null) {
                    synchronized (ArticleOverride.class) {
                        parser = PARSER;
                        if (parser == null) {
                            kdq created = new kbz(DEFAULT_INSTANCE);
                            PARSER = created;
                            parser = created;
                        }
                    }
                }
                return parser;
            }
            case 1:
            case 7:
                return null;
        }
        return null;
    }
}
