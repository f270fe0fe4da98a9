package unnamed;

public final class Heartbeat extends kcd implements kdk {
    public static final Heartbeat DEFAULT_INSTANCE;
    private static volatile kdq PARSER;

    static {
        Heartbeat heartbeat = new Heartbeat();
        DEFAULT_INSTANCE = heartbeat;
        // Mark the default instance immutable and register it.
        heartbeat.I = heartbeat.I & 0x7fffffff;
        kcd.H.put(Heartbeat.class, heartbeat);
    }

    private Heartbeat() {
    }

    @Override
    public final Object bT(int method, Object arg) {
        switch(method-1) {
            case 0: {
                return (byte)1;
            }
            case 2: {
                return new kdu(Heartbeat.DEFAULT_INSTANCE, "", null);
            }
            case 3: {
                return new Heartbeat();
            }
            case 4: {
                return new HeartbeatBuilder();
            }
            case 5: {
                return Heartbeat.DEFAULT_INSTANCE;
            }
            case 6: {
                kdq parser = Heartbeat.PARSER;
                if(parser == null) {
                    synchronized(Heartbeat.class) {
                        parser = Heartbeat.PARSER;
                        if(parser == null) {
                            parser = new kbz(Heartbeat.DEFAULT_INSTANCE);
                            Heartbeat.PARSER = parser;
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
