/*
 * Value type for one photo row: a thumbnail byte array and a display photo id.
 */
package unnamed;

import java.util.Arrays;

public final class PhotoDataRow extends DataRow {
    private byte[] thumbnailBlob;
    private long displayPhotoId;

    public PhotoDataRow() {}

    public PhotoDataRow(byte[] thumbnailBlob, long displayPhotoId) {
        // The array is stored without copying, so later changes to it change equality and the
        // hash.
        this.thumbnailBlob = thumbnailBlob;
        this.displayPhotoId = displayPhotoId;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof PhotoDataRow) {
            PhotoDataRow that = (PhotoDataRow) o;
            // Arrays.equals compares the thumbnails by content and treats two null arrays as
            // equal.
            if (Arrays.equals(thumbnailBlob, that.thumbnailBlob) && displayPhotoId == that.displayPhotoId) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int h = Arrays.hashCode(thumbnailBlob) ^ 0xf4243;
        // The long id is folded to an int by XORing its high and low 32 bits into each other.
        return h * 1000003 ^ (int) (displayPhotoId ^ displayPhotoId >>> 32);
    }

    @Override
    public final String toString() {
        return "PhotoDataRow{thumbnailBlob=" + Arrays.toString(thumbnailBlob) + ", displayPhotoId=" + displayPhotoId
                + "}";
    }
}
