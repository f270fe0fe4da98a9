package unnamed;

/**
 * What one photos tile update shows: a photo URL, or, without one, a status (3: no data yet, a
 * fetch is running; other values: the type of a recorded fetch error).
 */
public final class PhotosUpdateData {
    public final String url;
    public final int status;

    public PhotosUpdateData(String url) {
        this.url = url;
        this.status = 0;
    }

    public PhotosUpdateData(int status) {
        this.url = null;
        this.status = status;
    }
}
