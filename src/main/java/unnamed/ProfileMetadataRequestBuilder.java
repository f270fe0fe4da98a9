package unnamed;

public final class ProfileMetadataRequestBuilder extends kby implements kdk {
    public ProfileMetadataRequestBuilder() {
        super(ProfileMetadataRequest.defaultInstance);
    }
}
