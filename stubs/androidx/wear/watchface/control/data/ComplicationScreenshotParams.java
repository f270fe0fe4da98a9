// Stand-in for androidx.wear.watchface.control.data's ComplicationScreenshotParams (watchface library,
// not served by any registry; the older name of ComplicationRenderParams): what a screenshot of one
// complication slot needs, under the minified field names its parcelizer uses.
package androidx.wear.watchface.control.data;

import android.support.wearable.complications.ComplicationData;

import androidx.versionedparcelable.VersionedParcelable;
import androidx.wear.watchface.data.RenderParametersWireFormat;
import androidx.wear.watchface.style.data.UserStyleWireFormat;

public class ComplicationScreenshotParams implements VersionedParcelable {
    /** Complication slot id. */
    public int a;
    public RenderParametersWireFormat b;
    /** Calendar time in milliseconds. */
    public long c;
    /** Null draws the slot's current data. */
    public ComplicationData d;
    /** Null draws with the current user style. */
    public UserStyleWireFormat e;

    public ComplicationScreenshotParams() {
    }
}
