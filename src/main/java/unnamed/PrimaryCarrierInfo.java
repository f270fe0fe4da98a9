package unnamed;

public final class PrimaryCarrierInfo extends kcd implements kdk {
    private static volatile kdq parser;
    public static final PrimaryCarrierInfo defaultInstance;
    
    private PrimaryCarrierInfo() {
        kdt emptyList = kdt.b;
    }
    
    @Override
    public final Object bT(final int method, final Object arg) {
        switch (method - 1) {
            case 2: {
                return new kdu(PrimaryCarrierInfo.defaultInstance, "", null);
            }
            case 3: {
                return new PrimaryCarrierInfo();
            }
            case 4: {
                return new PrimaryCarrierInfoBuilder();
            }
            case 5: {
                return PrimaryCarrierInfo.defaultInstance;
            }
            case 6: {
                kdq parser = PrimaryCarrierInfo.parser;
                if (parser == null) {
                    synchronized (PrimaryCarrierInfo.class) {
                        parser = PrimaryCarrierInfo.parser;
                        if (parser == null) {
                            parser = new kbz(PrimaryCarrierInfo.defaultInstance);
                            PrimaryCarrierInfo.parser = parser;
                        }
                    }
                }
                return parser;
            }
            case 0: {
                return (byte) 1;
            }
            default: {
                return null;
            }
        }
    }
    
    static {
        defaultInstance = new PrimaryCarrierInfo();
        PrimaryCarrierInfo.defaultInstance.I &= Integer.MAX_VALUE;
        kcd.H.put(PrimaryCarrierInfo.class, PrimaryCarrierInfo.defaultInstance);
    }
}
