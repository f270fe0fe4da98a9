package unnamed;

public final class AccountInfo extends GeneratedMessage implements MessageOrBuilder {
    public int version_;
    public String name_;
    public String email_;
    public static final AccountInfo defaultInstance;
    public static volatile Parser<AccountInfo> PARSER;

    static {
        defaultInstance = new AccountInfo();
        defaultInstance.memoizedSize = defaultInstance.memoizedSize & 0x7fffffff;
        GeneratedMessage.defaultInstanceMap.put(AccountInfo.class, defaultInstance);
    }

    public AccountInfo() {
        this.name_ = "";
        this.email_ = "";
    }

    @Override
    public final Object dynamicMethod(final int methodToInvoke, final Object o) {
        switch (methodToInvoke) {
            case 3: {
                return new MessageInfo(AccountInfo.defaultInstance, "", new Object[]{"", "", ""});
            }
            case 4: {
                return new AccountInfo();
            }
            case 5: {
                return new AccountInfoBuilder();
            }
            case 6: {
                return AccountInfo.defaultInstance;
            }
            case 7: {
                Parser<AccountInfo> parser;
                if (AccountInfo.PARSER != null) {
                    parser = AccountInfo.PARSER;
                } else {
                    synchronized (AccountInfo.class) {
                        if (AccountInfo.PARSER != null) {
                            parser = AccountInfo.PARSER;
                        } else {
                            final Parser<AccountInfo> newParser;
                            parser = (newParser = new InstanceParser<AccountInfo>(AccountInfo.defaultInstance));
                            AccountInfo.PARSER = newParser;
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
