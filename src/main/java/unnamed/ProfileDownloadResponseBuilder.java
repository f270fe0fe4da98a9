package unnamed;

public final class ProfileDownloadResponseBuilder extends kby implements kdk {
    public ProfileDownloadResponseBuilder() {
        super(ProfileDownloadResponse.defaultInstance);
    }
}
