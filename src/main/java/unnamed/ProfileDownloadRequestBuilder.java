package unnamed;

public final class ProfileDownloadRequestBuilder extends kby implements kdk {
    public ProfileDownloadRequestBuilder() {
        super(ProfileDownloadRequest.defaultInstance);
    }
}
