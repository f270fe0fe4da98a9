package unnamed;

public final class StringListBuilder extends kby implements kdk {
    public StringListBuilder() {
        super(StringListHolder.defaultInstance);
    }
}
