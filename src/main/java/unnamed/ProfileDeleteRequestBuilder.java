package unnamed;

public final class ProfileDeleteRequestBuilder extends kby implements kdk {
    public ProfileDeleteRequestBuilder() {
        super(ProfileDeleteRequest.defaultInstance);
    }
}
