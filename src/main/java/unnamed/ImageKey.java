/*
 * Value key for a requested or cached image: a stream item's id-and-revision plus an image type.
 * Both equals and hashCode take originalRevision into account, so two keys match only when the
 * item, its originalRevision and the type all agree.
 */
package unnamed;

import com.google.android.libraries.wear.wcs.contract.notification.StreamItemIdAndRevision;
import com.google.android.libraries.wear.wcs.contract.notification.imageserver.ImageType;

import java.util.Objects;

import java.util.Arrays;

public final class ImageKey {
    public final StreamItemIdAndRevision itemIdAndRevision;
    public final ImageType imageType;

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (obj instanceof ImageKey) {
            ImageKey imageKey = (ImageKey) obj;
            // originalRevision is compared explicitly on top of Objects.equals on the item, so
            // equal keys need equal originalRevision whatever StreamItemIdAndRevision.equals
            // compares.
            return Objects.equals(imageKey.itemIdAndRevision, this.itemIdAndRevision) && imageKey.itemIdAndRevision.originalRevision == this.itemIdAndRevision.originalRevision && Objects.equals(imageKey.imageType, this.imageType);
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        Object[] objArr = new Object[3];
        StreamItemIdAndRevision streamItemIdAndRevision = this.itemIdAndRevision;
        objArr[0] = streamItemIdAndRevision;
        // originalRevision is hashed too, which keeps hashCode consistent with equals.
        objArr[1] = streamItemIdAndRevision.originalRevision;
        objArr[2] = this.imageType;
        return Arrays.hashCode(objArr);
    }

    public ImageKey(StreamItemIdAndRevision streamItemIdAndRevision, ImageType imageType) {
        this.itemIdAndRevision = streamItemIdAndRevision;
        this.imageType = imageType;
    }
}
