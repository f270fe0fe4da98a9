package unnamed;

public final class QuotaBuilder extends MessageBuilder implements MessageOrBuilder {
    public QuotaBuilder() {
        super(Quota.DEFAULT_INSTANCE);
    }
}
