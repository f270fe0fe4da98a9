package unnamed;

public final class EmptyMessageBuilder3 extends MessageBuilder implements kdk {
    public EmptyMessageBuilder3() {
        super(EmptyMessage3.DEFAULT_INSTANCE);
    }
}
