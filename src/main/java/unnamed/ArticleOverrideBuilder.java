package unnamed;

public final class ArticleOverrideBuilder extends kby implements kdk {
    public ArticleOverrideBuilder() {
        super(ArticleOverride.DEFAULT_INSTANCE);
    }
}
