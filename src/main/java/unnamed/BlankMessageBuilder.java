package unnamed;

public final class BlankMessageBuilder extends kby implements kdk {
    public BlankMessageBuilder() {
        super(BlankMessage.DEFAULT_INSTANCE);
    }
}
