package unnamed;

public final class QueryEntryBuilder extends MessageBuilder implements MessageOrBuilder {
    public QueryEntryBuilder() {
        super(QueryEntry.DEFAULT_INSTANCE);
    }
}
