package unnamed;

public final class AccountsListBuilder extends MessageBuilder<AccountsList, AccountsListBuilder> implements MessageOrBuilder {
    public AccountsListBuilder() {
        super(AccountsList.defaultInstance);
    }
}
