package unnamed;

public final class LinkRecordBuilder2
        extends MessageBuilder
        implements MessageOrBuilder {
    public LinkRecordBuilder2() {
        super(LinkRecord2.DEFAULT_INSTANCE);
    }
}
