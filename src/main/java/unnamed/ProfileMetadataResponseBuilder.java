package unnamed;

public final class ProfileMetadataResponseBuilder extends kby implements kdk {
    public ProfileMetadataResponseBuilder() {
        super(ProfileMetadataResponse.defaultInstance);
    }
}
