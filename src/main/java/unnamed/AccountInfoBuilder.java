package unnamed;

public final class AccountInfoBuilder extends MessageBuilder<AccountInfo, AccountInfoBuilder> implements MessageOrBuilder {
    public AccountInfoBuilder() {
        super(AccountInfo.defaultInstance);
    }
}
