/*
 * Holds the result of a pattern lookup: the owner, whose secondary field VibrationPlayer uses as
 * its vibrator, the package the vibration is attributed to, the pattern, and the item revision
 * named when vibrating fails.
 */
package unnamed;

import com.google.android.libraries.wear.wcs.contract.notification.StreamItemIdAndRevision;

public final class VibrationPattern {
    public final HomeHelper owner;
    public final String packageName;
    public final long[] pattern;
    public final StreamItemIdAndRevision revision;

    public VibrationPattern(HomeHelper homeHelper, String packageName, long[] pattern, StreamItemIdAndRevision streamItemIdAndRevision) {
        this.owner = homeHelper;
        this.packageName = packageName;
        this.pattern = pattern;
        this.revision = streamItemIdAndRevision;
    }
}
