package unnamed;

public final class FlagBuilder2 extends MessageBuilder implements MessageOrBuilder {
    public FlagBuilder2() {
        super(Flag3.DEFAULT_INSTANCE);
    }
}
