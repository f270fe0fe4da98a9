package unnamed;

public final class ProfileActivationStatesBuilder extends kby implements kdk {
    public ProfileActivationStatesBuilder() {
        super(ProfileActivationStates.defaultInstance);
    }
}
