package unnamed;

public final class ListHolderBuilder extends kby implements kdk {
    public ListHolderBuilder() {
        super(ListHolder.DEFAULT_INSTANCE);
    }
}
