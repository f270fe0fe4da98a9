package unnamed;

public final class AccountsList extends GeneratedMessage implements MessageOrBuilder {
    public int version_;
    public EntryList<AccountsState> accounts_;
    public long timestamp_;
    public static final AccountsList defaultInstance;
    public static volatile Parser<AccountsList> PARSER;

    static {
        defaultInstance = new AccountsList();
        defaultInstance.memoizedSize = defaultInstance.memoizedSize & 0x7fffffff;
        GeneratedMessage.defaultInstanceMap.put(AccountsList.class, defaultInstance);
    }

    public AccountsList() {
        this.accounts_ = EmptyEntryList.EMPTY;
    }

    @Override
    public final Object dynamicMethod(final int methodToInvoke, final Object o) {
        switch (methodToInvoke) {
            case 3: {
                return new MessageInfo(AccountsList.defaultInstance, "", new Object[]{"", "", AccountsState.class, ""});
            }
            case 4: {
                return new AccountsList();
            }
            case 5: {
                return new AccountsListBuilder();
            }
            case 6: {
                return AccountsList.defaultInstance;
            }
            case 7: {
                Parser<AccountsList> parser;
                if (AccountsList.PARSER != null) {
                    parser = AccountsList.PARSER;
                } else {
                    synchronized (AccountsList.class) {
                        if (AccountsList.PARSER != null) {
                            parser = AccountsList.PARSER;
                        } else {
                            final Parser<AccountsList> newParser;
                            parser = (newParser = new InstanceParser<AccountsList>(AccountsList.defaultInstance));
                            AccountsList.PARSER = newParser;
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
