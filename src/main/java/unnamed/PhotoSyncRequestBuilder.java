package unnamed;

public final class PhotoSyncRequestBuilder extends kby implements kdk {
    public PhotoSyncRequestBuilder() {
        super(PhotoSyncRequest.defaultInstance);
    }
}
