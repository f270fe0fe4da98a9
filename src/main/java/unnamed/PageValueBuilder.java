package unnamed;

public final class PageValueBuilder extends kby implements kdk {
    public PageValueBuilder() {
        super(PageValue.DEFAULT_INSTANCE);
    }
}
