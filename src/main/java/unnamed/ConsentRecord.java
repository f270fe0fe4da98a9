package unnamed;

public final class ConsentRecord extends GeneratedMessage implements MessageOrBuilder {
    public int version_;
    public String title_;
    public String body_;
    public AccountInfo account_;
    public String locale_;
    public String versionTag_;
    public boolean optedIn_;
    public static final ConsentRecord defaultInstance;
    public static volatile Parser<ConsentRecord> PARSER;

    static {
        defaultInstance = new ConsentRecord();
        defaultInstance.memoizedSize = defaultInstance.memoizedSize & 0x7fffffff;
        GeneratedMessage.defaultInstanceMap.put(ConsentRecord.class, defaultInstance);
    }

    public ConsentRecord() {
        this.title_ = "";
        this.body_ = "";
        this.locale_ = "";
        this.versionTag_ = "";
    }

    @Override
    public final Object dynamicMethod(final int methodToInvoke, final Object o) {
        switch (methodToInvoke) {
            case 3: {
                return new MessageInfo(ConsentRecord.defaultInstance, "", new Object[]{"", "", "", "", "", "", ""});
            }
            case 4: {
                return new ConsentRecord();
            }
            case 5: {
                return new ConsentRecordBuilder();
            }
            case 6: {
                return ConsentRecord.defaultInstance;
            }
            case 7: {
                Parser<ConsentRecord> parser;
                if (ConsentRecord.PARSER != null) {
                    parser = ConsentRecord.PARSER;
                } else {
                    synchronized (ConsentRecord.class) {
                        if (ConsentRecord.PARSER != null) {
                            parser = ConsentRecord.PARSER;
                        } else {
                            final Parser<ConsentRecord> newParser;
                            parser = (newParser = new InstanceParser<ConsentRecord>(ConsentRecord.defaultInstance));
                            ConsentRecord.PARSER = newParser;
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
