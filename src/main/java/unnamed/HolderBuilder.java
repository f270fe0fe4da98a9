package unnamed;

public final class HolderBuilder extends MessageBuilder implements MessageOrBuilder {

    public HolderBuilder() {
        super(Holder.defaultInstance);
    }
}
