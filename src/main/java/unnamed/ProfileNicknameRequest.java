package unnamed;

public final class ProfileNicknameRequest extends kcd implements kdk {
    public static final ProfileNicknameRequest defaultInstance;
    private static volatile kdq parser;
    
    static {
        defaultInstance = new ProfileNicknameRequest();
        ProfileNicknameRequest.defaultInstance.I &= Integer.MAX_VALUE;
        kcd.H.put(ProfileNicknameRequest.class, ProfileNicknameRequest.defaultInstance);
    }
    
    private ProfileNicknameRequest() {
    }
    
    @Override
    public final Object bT(final int method, final Object arg) {
        switch (method - 1) {
            case 2: {
                return new kdu(ProfileNicknameRequest.defaultInstance, "", null);
            }
            case 3: {
                return new ProfileNicknameRequest();
            }
            case 4: {
                return new ProfileNicknameRequestBuilder();
            }
            case 5: {
                return ProfileNicknameRequest.defaultInstance;
            }
            case 6: {
                kdq parser = ProfileNicknameRequest.parser;
                if (parser == null) {
                    synchronized (ProfileNicknameRequest.class) {
                        parser = ProfileNicknameRequest.parser;
                        if (parser == null) {
                            parser = new kbz(ProfileNicknameRequest.defaultInstance);
                            ProfileNicknameRequest.parser = parser;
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
