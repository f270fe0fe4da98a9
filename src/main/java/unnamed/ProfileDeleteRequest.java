package unnamed;

public final class ProfileDeleteRequest extends kcd implements kdk {
    private static volatile kdq parser;
    public static final ProfileDeleteRequest defaultInstance;
    
    static {
        defaultInstance = new ProfileDeleteRequest();
        ProfileDeleteRequest.defaultInstance.I &= Integer.MAX_VALUE;
        kcd.H.put(ProfileDeleteRequest.class, ProfileDeleteRequest.defaultInstance);
    }
    
    private ProfileDeleteRequest() {
    }
    
    @Override
    public final Object bT(final int method, final Object arg) {
        switch (method - 1) {
            case 2: {
                return new kdu(ProfileDeleteRequest.defaultInstance, "", null);
            }
            case 3: {
                return new ProfileDeleteRequest();
            }
            case 4: {
                return new ProfileDeleteRequestBuilder();
            }
            case 5: {
                return ProfileDeleteRequest.defaultInstance;
            }
            case 6: {
                kdq parser = ProfileDeleteRequest.parser;
                if (parser == null) {
                    synchronized (ProfileDeleteRequest.class) {
                        parser = ProfileDeleteRequest.parser;
                        if (parser == null) {
                            parser = new kbz(ProfileDeleteRequest.defaultInstance);
                            ProfileDeleteRequest.parser = parser;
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
