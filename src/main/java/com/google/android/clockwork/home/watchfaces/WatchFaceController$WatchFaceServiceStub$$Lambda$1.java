/*
 * Runnable that handles the watch face reporting which complication ids are active. It stores the
 * active count, drops stored labels whose ids are not in the set, and regenerates labels only if
 * something was dropped.
 */
package com.google.android.clockwork.home.watchfaces;

import android.util.Log;

import com.google.android.clockwork.common.concurrent.ThreadUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class WatchFaceController$WatchFaceServiceStub$$Lambda$1 implements Runnable {

    private final WatchFaceController$WatchFaceServiceStub stub;
    private final int[] activeIds;

    public WatchFaceController$WatchFaceServiceStub$$Lambda$1(WatchFaceController$WatchFaceServiceStub stub, int[] activeIds) {
        this.stub = stub;
        this.activeIds = activeIds;
    }

    @Override
    public final void run() {
        ComplicationLabelAutoGenerator autoGenerator = this.stub.this$0.autoGenerator;
        if (Log.isLoggable("LabelAutoGenerator", Log.DEBUG)) {
            Log.d("LabelAutoGenerator", "onComplicationsActiveStatusChanged: ".concat(Arrays.toString(this.activeIds)));
        }
        ThreadUtils.enforceOnMainThread();
        // The count is stored even when no label changes, so a later regeneration uses the new
        // number.
        autoGenerator.numActiveComplications = this.activeIds.length;
        int size = autoGenerator.complicationDescriptionLabels.size();
        // Keys are copied out first because removing entries while walking the sparse array by
        // index would shift the remaining keys.
        List<Integer> ids = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            ids.add(autoGenerator.complicationDescriptionLabels.keyAt(i));
        }
        // Drop labels of complications that are no longer active.
        for (int i = 0; i < ids.size(); i++) {
            int id = ids.get(i);
            if (!ComplicationLabelAutoGenerator.arrayContains(this.activeIds, id)) {
                autoGenerator.complicationDescriptionLabels.remove(id);
            }
        }
        // Example: labels held for ids 1, 2 and 5 with activeIds {1, 5}. Id 2 is removed and the
        // size drops from 3 to 2, so labels are rebuilt; with activeIds {1, 2, 5} the sizes match
        // and nothing is rebuilt.
        if (size != autoGenerator.complicationDescriptionLabels.size()) {
            autoGenerator.maybeGenerateComplicationDescriptionLabels();
        }
    }
}
