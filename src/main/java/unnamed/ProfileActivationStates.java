package unnamed;

public final class ProfileActivationStates extends kcd implements kdk {
    private static volatile kdq parser;
    public kcm states;
    public static final ProfileActivationStates defaultInstance;
    
    static {
        defaultInstance = new ProfileActivationStates();
        ProfileActivationStates.defaultInstance.I &= Integer.MAX_VALUE;
        kcd.H.put(ProfileActivationStates.class, ProfileActivationStates.defaultInstance);
    }
    
    private ProfileActivationStates() {
        this.states = kdt.b;
    }
    
    @Override
    public final Object bT(final int method, final Object arg) {
        switch (method - 1) {
            case 2: {
                final Object[] objects = { "", ProfileActivationState.class };
                return new kdu(ProfileActivationStates.defaultInstance, "", objects);
            }
            case 3: {
                return new ProfileActivationStates();
            }
            case 4: {
                return new ProfileActivationStatesBuilder();
            }
            case 5: {
                return ProfileActivationStates.defaultInstance;
            }
            case 6: {
                kdq parser = ProfileActivationStates.parser;
                if (parser == null) {
                    synchronized (ProfileActivationStates.class) {
                        parser = ProfileActivationStates.parser;
                        if (parser == null) {
                            parser = new kbz(ProfileActivationStates.defaultInstance);
                            ProfileActivationStates.parser = parser;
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
