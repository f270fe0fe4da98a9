package unnamed;

public final class TextValueBuilder extends kby implements kdk {
    public TextValueBuilder() {
        super(TextValue.defaultInstance);
    }
}
