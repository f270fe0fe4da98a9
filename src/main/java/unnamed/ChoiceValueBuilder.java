package unnamed;

public final class ChoiceValueBuilder extends kby implements kdk {
    public ChoiceValueBuilder() {
        super(ChoiceValue.DEFAULT_INSTANCE);
    }
}
