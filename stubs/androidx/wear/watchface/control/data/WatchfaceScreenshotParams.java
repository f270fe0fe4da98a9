// Stand-in for androidx.wear.watchface.control.data's WatchfaceScreenshotParams (watchface library,
// not served by any registry): what a screenshot of the whole watch face needs, under the minified
// field names its parcelizer uses.
package androidx.wear.watchface.control.data;

import androidx.versionedparcelable.VersionedParcelable;
import androidx.wear.watchface.data.RenderParametersWireFormat;
import androidx.wear.watchface.style.data.UserStyleWireFormat;

import java.util.List;

public class WatchfaceScreenshotParams implements VersionedParcelable {
    public RenderParametersWireFormat a;
    /** Calendar time in milliseconds. */
    public long b;
    /** Null draws with the current user style. */
    public UserStyleWireFormat c;
    /** Parcelled under id 100. */
    public List<VersionedParcelable> d;

    public WatchfaceScreenshotParams() {
    }
}
