package unnamed;

public final class Request2 extends kcd implements kdk {
    public static final Request2 DEFAULT_INSTANCE;
    public kci fields;
    private static volatile kdq PARSER;

    static {
        Request2 request2 = new Request2();
        DEFAULT_INSTANCE = request2;
        // Mark the default instance immutable and register it.
        request2.I = request2.I & 0x7fffffff;
        kcd.H.put(Request2.class, request2);
    }

    private Request2() {
        this.fields = kce.b;
    }

    @Override
    public final Object bT(int index, Object arg) {
        switch(index-1) {
            case 0: {
                return (byte)1;
            }
            case 2: {
                Object[] objects = new Object[]{"", EnumVerifiers.requestFieldsVerifier};
                return new kdu(Request2.DEFAULT_INSTANCE, "", objects);
            }
            case 3: {
                return new Request2();
            }
            case 4: {
                return new RequestBuilder2();
            }
            case 5: {
                return Request2.DEFAULT_INSTANCE;
            }
            case 6: {
                kdq parser = Request2.PARSER;
                if(parser == null) {
                    synchronized(Request2.class) {
                        parser = Request2.PARSER;
                        if(parser == null) {
                            parser = new kbz(Request2.DEFAULT_INSTANCE);
                            Request2.PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            default: {
                return null;
            }
        }
    }
}
