package unnamed;

public final class TokenRecordBuilder extends MessageBuilder implements MessageOrBuilder {
    public TokenRecordBuilder() {
        super(TokenRecord.DEFAULT_INSTANCE);
    }
}
