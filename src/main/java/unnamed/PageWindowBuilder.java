package unnamed;

public final class PageWindowBuilder extends kby implements kdk {
    public PageWindowBuilder() {
        super(PageWindow.defaultInstance);
    }
}
