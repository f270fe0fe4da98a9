/*
 * Stateless static helpers that work independently of one another; each reads only its arguments
 * or, for the Context-taking ones, that Context's resources and configuration.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.os.BadParcelableException;
import android.os.Bundle;
import android.util.Log;

import com.google.common.base.Preconditions;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ComplicationDataUtils {
    /**
     * Sets this class's loader on the bundle, then touches it with isEmpty so that any parcel it
     * still holds is unpacked now rather than later. A BadParcelableException is logged and
     * becomes a null return; otherwise the same bundle instance is returned.
     */
    public static Bundle unparcelBundle(Bundle bundle) {
        bundle.setClassLoader(ComplicationDataUtils.class.getClassLoader());
        try {
            bundle.isEmpty();
            return bundle;
        } catch (BadParcelableException e) {
            Log.e("MediaSessionCompat", "Could not unparcel the data.");
            return null;
        }
    }

    /**
     * Returns the text before the last '.' only for names starting with "pT" whose last dot lies
     * past index 2. For example, "pT.a.b" yields "pT.a", while "pT.a" (dot at index 2) and "x.y"
     * both yield null.
     */
    public static String getParentName(String name) {
        int lastIndexOf;
        if (!name.startsWith("pT") || (lastIndexOf = name.lastIndexOf(46)) <= 2) {
            return null;
        }
        return name.substring(0, lastIndexOf);
    }

    /**
     * Compares the second record against the first and returns a code. It returns 3 when the
     * second is null, the hit counts differ, or the extras sizes differ. When the second has
     * misses and total both at -1, it returns 3 for empty extras and 4 otherwise.
     */
    public static int getUpdateType(CounterRecord counterRecord, CounterRecord counterRecord2) {
        if (counterRecord2 == null) {
            return 3;
        }
        if (!(counterRecord.hits == counterRecord2.hits)) {
            return 3;
        }
        if (counterRecord2.misses == -1 && counterRecord2.total == -1) {
            return counterRecord2.extras.size() == 0 ? 3 : 4;
        }
        if (counterRecord.extras.size() != counterRecord2.extras.size()) {
            return 3;
        }
        // A -1 in the second record counts as changed. Both changed gives 4, only misses gives 2,
        // only total gives 5, and neither gives 1. For example, first misses 2 and total 9 against
        // second misses 2 and total 7 gives 5.
        int expectedMisses = counterRecord2.misses;
        boolean bothChanged = true;
        boolean missesChanged = expectedMisses == -1 || counterRecord.misses != expectedMisses;
        int expectedTotal = counterRecord2.total;
        boolean totalChanged = expectedTotal == -1 || counterRecord.total != expectedTotal;
        if (!missesChanged || !totalChanged) {
            bothChanged = false;
        }
        if (bothChanged) {
            return 4;
        }
        if (missesChanged) {
            return 2;
        }
        if (totalChanged) {
            return 5;
        }
        return 1;
    }

    /**
     * Buckets the screen by dp. Smallest width or width above 600 gives 5. Width of at least 500,
     * or above 480 with height above 640, gives 4. Width of at least 360 gives 3; anything else
     * gives 2. For example, 490x700 gives 4 and 490x600 gives 3.
     */
    public static final int getScreenSizeClass(Context context) {
        Configuration configuration = context.getResources().getConfiguration();
        int widthDp = configuration.screenWidthDp;
        int heightDp = configuration.screenHeightDp;
        if (configuration.smallestScreenWidthDp > 600 || widthDp > 600) {
            return 5;
        }
        if (widthDp >= 500 || (widthDp > 480 && heightDp > 640)) {
            return 4;
        }
        if (widthDp >= 360) {
            return 3;
        }
        return 2;
    }

    public static final void loadFlag(Context context) {
        context.getResources().getBoolean(2131034112);
    }

    /**
     * Appends a one-based index after a dot, so indexedName("row", 0) returns "row.1".
     */
    public static String indexedName(String str, int i) {
        return String.format("%s.%d", new Object[]{str, Integer.valueOf(i + 1)});
    }

    /**
     * Forwards every argument to the ImageResourceLoader constructor, but in a different order:
     * config is passed before shim4.
     */
    public static final ImageResourceLoader newComplication(SettingsListMessage settingsListMessage, Shim shim, Shim shim2, Shim shim3, Shim shim4, PackageDescriptor config, ProviderHolder providerHolder) {
        return new ImageResourceLoader(settingsListMessage, shim, shim2, shim3, config, shim4, providerHolder);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
