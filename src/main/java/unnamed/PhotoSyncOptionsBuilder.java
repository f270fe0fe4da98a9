package unnamed;

public final class PhotoSyncOptionsBuilder extends kby implements kdk {
    public PhotoSyncOptionsBuilder() {
        super(PhotoSyncOptions.defaultInstance);
    }
}
