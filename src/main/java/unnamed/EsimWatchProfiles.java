package unnamed;

public final class EsimWatchProfiles extends kcd implements kdk {
    public static final EsimWatchProfiles defaultInstance;
    public static volatile kdq parser;
    public kcm profiles;
    
    static {
        defaultInstance = new EsimWatchProfiles();
        EsimWatchProfiles.defaultInstance.I &= Integer.MAX_VALUE;
        kcd.H.put(EsimWatchProfiles.class, EsimWatchProfiles.defaultInstance);
    }
    
    public EsimWatchProfiles() {
        this.profiles = kdt.b;
    }
    
    @Override
    public final Object bT(final int method, final Object arg) {
        switch (method - 1) {
            case 2: {
                final Object[] objects = { "", WatchProfileInfo.class };
                return new kdu(EsimWatchProfiles.defaultInstance, "", objects);
            }
            case 3: {
                return new EsimWatchProfiles();
            }
            case 4: {
                return new EsimWatchProfilesBuilder();
            }
            case 5: {
                return EsimWatchProfiles.defaultInstance;
            }
            case 6: {
                kdq parser = EsimWatchProfiles.parser;
                if (parser == null) {
                    synchronized (EsimWatchProfiles.class) {
                        parser = EsimWatchProfiles.parser;
                        if (parser == null) {
                            parser = new kbz(EsimWatchProfiles.defaultInstance);
                            EsimWatchProfiles.parser = parser;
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
}
