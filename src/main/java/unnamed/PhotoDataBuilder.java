/*
 * Mutable holder for a photo row's thumbnail and display photo id; setting the id also marks it as
 * set.
 */
package unnamed;

public final class PhotoDataBuilder {
    public byte[] thumbnailBlob;
    public long displayPhotoId;
    public byte displayPhotoIdSet;
    public PhotoDataBuilder() {
    }
    public final void setDisplayPhotoId(long displayPhotoId) {
        this.displayPhotoId = displayPhotoId;
        displayPhotoIdSet = 1;
    }
}
