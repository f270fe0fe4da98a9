package unnamed;

public final class ProfileDeleteResponseBuilder extends kby implements kdk {
    public ProfileDeleteResponseBuilder() {
        super(ProfileDeleteResponse.defaultInstance);
    }
}
