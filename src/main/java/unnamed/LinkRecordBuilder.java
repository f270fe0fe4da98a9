package unnamed;

public final class LinkRecordBuilder extends kby implements kdk {
    public LinkRecordBuilder() {
        super(LinkRecord.DEFAULT_INSTANCE);
    }
}
