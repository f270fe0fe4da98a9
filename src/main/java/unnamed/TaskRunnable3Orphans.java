package unnamed;

import com.google.common.base.Supplier;
import androidx.collection.ArrayMap;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import com.google.android.libraries.wear.wcs.contract.complications.ComplicationConfig;
import java.util.Arrays;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;

/**
 * The TaskRunnable3 kind that no existing class constructs (1, notifying shared elements of a
 * transition between two operations, types declared nowhere) with its constructor (split from
 * it). Out of the build.
 */
public final class TaskRunnable3Orphans implements Runnable {
    private final int kind;
    public final Object primary;
    public final Object secondary;
    public final boolean enabled;
    public final Object tertiary;

    public @Override final void run() {
        switch (kind) {
            case 1:
                TransitionUtils.notifySharedElements(((TransitionOperation) primary).target,
                        ((TransitionOperation) secondary).target, enabled, (ArrayMap) tertiary, false);
                return;
        }
    }

    /**
     * Expects selector 1.
     */
    public TaskRunnable3Orphans(TransitionOperation first, TransitionOperation second, boolean flag, ArrayMap elements, int selector) {
        kind = selector;
        primary = first;
        secondary = second;
        enabled = flag;
        tertiary = elements;
    }
}
