package unnamed;

public final class ScreenEventBuilder extends MessageBuilder implements kdk {
    public ScreenEventBuilder() {
        super(ScreenEvent.DEFAULT_INSTANCE);
    }
}
