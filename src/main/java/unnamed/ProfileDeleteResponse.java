package unnamed;

public final class ProfileDeleteResponse extends kcd implements kdk {
    public int resultCode;
    public static volatile kdq parser;
    public int status;
    public static final ProfileDeleteResponse defaultInstance;
    
    static {
        defaultInstance = new ProfileDeleteResponse();
        ProfileDeleteResponse.defaultInstance.I &= Integer.MAX_VALUE;
        kcd.H.put(ProfileDeleteResponse.class, ProfileDeleteResponse.defaultInstance);
    }
    
    public ProfileDeleteResponse() {
        this.resultCode = 1;
    }
    
    @Override
    public final Object bT(final int method, final Object arg) {
        switch (method - 1) {
            case 2: {
                final Object[] objects = { "", "", EsimEnumVerifiers.RESULT_CODE };
                return new kdu(ProfileDeleteResponse.defaultInstance, "", objects);
            }
            case 3: {
                return new ProfileDeleteResponse();
            }
            case 4: {
                return new ProfileDeleteResponseBuilder();
            }
            case 5: {
                return ProfileDeleteResponse.defaultInstance;
            }
            case 6: {
                kdq parser = ProfileDeleteResponse.parser;
                if (parser == null) {
                    synchronized (ProfileDeleteResponse.class) {
                        parser = ProfileDeleteResponse.parser;
                        if (parser == null) {
                            parser = new kbz(ProfileDeleteResponse.defaultInstance);
                            ProfileDeleteResponse.parser = parser;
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
