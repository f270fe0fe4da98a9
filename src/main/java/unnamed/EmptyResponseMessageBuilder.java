package unnamed;

public final class EmptyResponseMessageBuilder extends kby implements kdk {
    public EmptyResponseMessageBuilder() {
        super(EmptyResponseMessage.defaultInstance);
    }
}
