/*
 * Models one entry of the watch face picker list: a loading slot, a built-in category header, an
 * OEM category header or a watch face. The final type field decides which of categoryId, label or
 * face matters, and equals, hashCode and toString each switch on it. These type values are also
 * the RecyclerView view types in WatchFaceAdapter.
 */
package unnamed;

import com.google.android.clockwork.sysui.backend.watchface.SysUiWatchFaceInfo;

import java.util.Arrays;
import java.util.Objects;

public final class FaceItem {

    /**
     * Ids for TYPE_CATEGORY items; WatchFaceAdapter titles only ALL and DECOMPOSABLE and logs any
     * other id as unknown.
     */
    public static final int CATEGORY_ALL = 1;
    public static final int CATEGORY_DECOMPOSABLE = 2;
    public static final int CATEGORY_UNKNOWN = 0;
    /** Virtual type representing watch face items. */
    public static final int TYPE_WATCHFACE = 3;
    public final int type;
    /** Virtual type for a category specified by OEM. */
    public static final int TYPE_OEM_CATEGORY = 2;
    /** Virtual type for the "default" categories. */
    public static final int TYPE_CATEGORY = 1;
    /** Virtual type for loading. */
    public static final int TYPE_LOADING = 0;
    /**
     * Stays CATEGORY_UNKNOWN unless set; in this class only category() sets it.
     */
    public int categoryId = CATEGORY_UNKNOWN;
    /** The underlying watchface, if the type is {@link #TYPE_WATCHFACE}. */
    public SysUiWatchFaceInfo face;

    /** The category label, if the type is a category. */
    public String label;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FaceItem)) {
            return false;
        }
        FaceItem record = (FaceItem) obj;
        // Items of different types are never equal, whatever their payloads.
        if (type != record.type) {
            return false;
        }
        switch (type) {
            // Built-in categories match on id alone and ignore the label; hashCode hashes only
            // type and id, so the two agree.
            case TYPE_CATEGORY:
                return categoryId == record.categoryId;
            case TYPE_OEM_CATEGORY:
                // OEM categories match on label, and a null label on either side means unequal, so
                // two unlabeled OEM items differ unless they are the same object.
                return label != null
                        && record.label != null
                        && java.util.Objects.equals(label, record.label);
            default:
                // Watch faces and loading items match on face, with the same null rule.
                return face != null
                        && record.face != null
                        && Objects.equals(face, record.face);
        }
    }

    @Override
    public int hashCode() {
        switch (type) {
            case TYPE_CATEGORY:
                return Arrays.hashCode(new Object[] {type, categoryId});
            case TYPE_OEM_CATEGORY:
                return Arrays.hashCode(new Object[] {type, label});
            default:
                return Arrays.hashCode(new Object[] {type, face});
        }
    }

    public FaceItem(int type) {
        this.type = type;
    }

    /** Creates a category item. */
    public static FaceItem category(int categoryId, String label) {
        FaceItem record = new FaceItem(TYPE_CATEGORY);
        record.categoryId = categoryId;
        record.label = label;
        return record;
    }

    /** Creates a watchface item. */
    public static FaceItem face(SysUiWatchFaceInfo face) {
        FaceItem record = new FaceItem(TYPE_WATCHFACE);
        record.face = face;
        return record;
    }

    @Override
    public String toString() {
        // Unknown category ids and a null label or face get fixed fallback strings instead of
        // field values.
        switch (type) {
            case FaceItem.TYPE_CATEGORY:
                switch (categoryId) {
                    case 0:
                        return "Unknown clockwork category";
                    case 1:
                        return "Clockwork all category";
                    case 2:
                        return "Clockwork decomposable category";
                    default:
                        return "Unknown clockwork category";
                }
            case FaceItem.TYPE_OEM_CATEGORY:
                return label != null ? label : "Unknown OEM category";
            case FaceItem.TYPE_WATCHFACE:
            default:
                if (face == null) {
                    return "Unknown watchface";
                }
                return face.getWatchFaceId().asString();
        }
    }
}
