package unnamed;

public final class ProfileActivationStateBuilder extends kby implements kdk {
    public ProfileActivationStateBuilder() {
        super(ProfileActivationState.defaultInstance);
    }
}
