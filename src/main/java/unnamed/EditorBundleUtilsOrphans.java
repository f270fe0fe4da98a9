/*
 * Copies a time range's bounds into a complication data builder's extras bundle as epoch
 * milliseconds, writing each bound only when it is not open.
 */
package unnamed;

import androidx.wear.complications.data.ComplicationType;
import kotlin.jvm.internal.Intrinsics;
import android.os.Bundle;
import android.os.LocaleList;
import android.view.View;
import android.view.ViewParent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import androidx.wear.ambient.AmbientLifecycleObserverKt;
import java.time.Instant;

/**
 * Members of EditorBundleUtils that nothing calls and whose types are declared nowhere (split from
 * it): putTimeRangeExtras. Out of the build.
 */
public final class EditorBundleUtilsOrphans {

    /**
     * A null range writes nothing; START_TIME and END_TIME are checked separately, so the bundle
     * may get one, both or neither.
     */
    public static final void putTimeRangeExtras(final TimeRange timeRange, final ComplicationDataBuilder2 complicationDataBuilder2) {
        if (timeRange != null) {
            // Instant.MIN marks an open start and is also beyond what toEpochMilli can convert
            // without throwing ArithmeticException.
            if (timeRange.start.compareTo(Instant.MIN) > 0) {
                ((Bundle)complicationDataBuilder2.extras).putLong("START_TIME", timeRange.start.toEpochMilli());
            }
            // An end equal to Instant.MAX counts as open and is left out.
            if (!Intrinsics.areEqual(timeRange.end, Instant.MAX)) {
                ((Bundle)complicationDataBuilder2.extras).putLong("END_TIME", timeRange.end.toEpochMilli());
            }
        }
    }
}
