package unnamed;

public final class AccountsStateBuilder extends MessageBuilder<AccountsState, AccountsStateBuilder> implements MessageOrBuilder {
    public AccountsStateBuilder() {
        super(AccountsState.defaultInstance);
    }
}
