package unnamed;

public final class AccountsState extends GeneratedMessage implements MessageOrBuilder {
    public int version_;
    public int flags_;
    public AccountInfo account_;
    public static final AccountsState defaultInstance;
    public static volatile Parser<AccountsState> PARSER;

    static {
        defaultInstance = new AccountsState();
        defaultInstance.memoizedSize = defaultInstance.memoizedSize & 0x7fffffff;
        GeneratedMessage.defaultInstanceMap.put(AccountsState.class, defaultInstance);
    }

    @Override
    public final Object dynamicMethod(final int methodToInvoke, final Object o) {
        switch (methodToInvoke) {
            case 3: {
                return new MessageInfo(AccountsState.defaultInstance, "", new Object[]{"", "", ""});
            }
            case 4: {
                return new AccountsState();
            }
            case 5: {
                return new AccountsStateBuilder();
            }
            case 6: {
                return AccountsState.defaultInstance;
            }
            case 7: {
                Parser<AccountsState> parser;
                if (AccountsState.PARSER != null) {
                    parser = AccountsState.PARSER;
                } else {
                    synchronized (AccountsState.class) {
                        if (AccountsState.PARSER != null) {
                            parser = AccountsState.PARSER;
                        } else {
                            final Parser<AccountsState> newParser;
                            parser = (newParser = new InstanceParser<AccountsState>(AccountsState.defaultInstance));
                            AccountsState.PARSER = newParser;
                        }
                    }
                }
                return parser;
            }
            case 1: {
                return (byte)1;
            }
            default: {
                return null;
            }
        }
    }
}
