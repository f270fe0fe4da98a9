// Stand-in for androidx.wear.watchface's RenderParametersWireFormat (watchface library, not served by any
// registry): render parameters as sent over binder.
package androidx.wear.watchface.data;

import androidx.versionedparcelable.VersionedParcelable;

public class RenderParametersWireFormat implements VersionedParcelable {
    public static final int ELEMENT_TYPE_NONE = 0;
    public static final int ELEMENT_TYPE_ALL_COMPLICATIONS = 1;
    public static final int ELEMENT_TYPE_COMPLICATION = 2;
    public static final int ELEMENT_TYPE_USER_STYLE = 3;

    /** DrawMode ordinal. */
    public int mDrawMode;
    /** Bit (1 << ordinal) set for each WatchFaceLayer drawn. */
    public int mWatchFaceLayerSetBitfield;
    public int mElementType;
    public int mElementComplicationSlotId;
    public String mElementUserStyleSettingId;
    public int mHighlightTint;
    public int mBackgroundTint;

    public RenderParametersWireFormat() {
    }
}
