package unnamed;

public final class ProfileMetadataResponse extends kcd implements kdk {
    public int resultCode;
    public int status;
    public static volatile kdq parser;
    public String message;
    public int count;
    public static final ProfileMetadataResponse defaultInstance;
    
    static {
        defaultInstance = new ProfileMetadataResponse();
        ProfileMetadataResponse.defaultInstance.I &= Integer.MAX_VALUE;
        kcd.H.put(ProfileMetadataResponse.class, ProfileMetadataResponse.defaultInstance);
    }
    
    public ProfileMetadataResponse() {
        this.resultCode = 1;
        this.message = "";
    }
    
    @Override
    public final Object bT(final int method, final Object arg) {
        switch (method - 1) {
            case 2: {
                final Object[] objects = { "", "", EsimEnumVerifiers.RESULT_CODE, "", "" };
                return new kdu(ProfileMetadataResponse.defaultInstance, "", objects);
            }
            case 3: {
                return new ProfileMetadataResponse();
            }
            case 4: {
                return new ProfileMetadataResponseBuilder();
            }
            case 5: {
                return ProfileMetadataResponse.defaultInstance;
            }
            case 6: {
                kdq parser = ProfileMetadataResponse.parser;
                if (parser == null) {
                    synchronized (ProfileMetadataResponse.class) {
                        parser = ProfileMetadataResponse.parser;
                        if (parser == null) {
                            parser = new kbz(ProfileMetadataResponse.defaultInstance);
                            ProfileMetadataResponse.parser = parser;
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
