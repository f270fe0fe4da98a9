package unnamed;

public final class ConsentListBuilder extends MessageBuilder<ConsentList, ConsentListBuilder> implements MessageOrBuilder {
    public ConsentListBuilder() {
        super(ConsentList.defaultInstance);
    }
}
