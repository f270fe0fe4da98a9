package unnamed;

public final class ArticleValueBuilder extends kby implements kdk {
    public ArticleValueBuilder() {
        super(ArticleValue.DEFAULT_INSTANCE);
    }
}
