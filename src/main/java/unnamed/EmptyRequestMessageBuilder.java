package unnamed;

public final class EmptyRequestMessageBuilder extends kby implements kdk {
    public EmptyRequestMessageBuilder() {
        super(EmptyRequestMessage.defaultInstance);
    }
}
