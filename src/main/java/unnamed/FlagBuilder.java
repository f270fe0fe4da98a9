package unnamed;

public final class FlagBuilder extends MessageBuilder implements MessageView
{
    public FlagBuilder() {
        super(Flag2.DEFAULT_INSTANCE);
    }
}
