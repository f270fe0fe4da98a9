/*
 * Builds the accessibility label list for the watch face: a time label first, then one stored
 * label per active complication. onActiveComplicationsChanged records how many complications are
 * active and drops labels whose ids left that set. maybeGenerateLabels hands labels to the
 * listener only when the stored count equals that active count. disable clears the stored labels.
 */
package unnamed;

import androidx.wear.watchface.ContentDescriptionLabel;
import android.content.Context;
import android.graphics.Rect;
import androidx.wear.complications.data.ComplicationText;
import androidx.wear.complications.data.TimeFormatComplicationText;
import android.text.format.DateFormat;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class LabelAutoGenerator {
    public static final Rect DEFAULT_BOUNDS = new Rect();
    /**
     * Labels keyed by complication id. SparseArray keeps its keys sorted, so the listener receives
     * labels in ascending id order.
     */
    public final SparseArray labelsById;
    public final Context context;
    private final LabelsListener listener;
    /**
     * Number of active complications from the latest onActiveComplicationsChanged call. Labels are
     * emitted only when labelsById holds exactly this many.
     */
    private int previousCount;
    public boolean enabled;

    public LabelAutoGenerator(Context context, LabelsListener listener) {
        this.labelsById = new SparseArray<>(3);
        this.previousCount = 0;
        this.enabled = true;
        this.context = context;
        this.listener = listener;
    }

    /**
     * Drops the labels of complications that are no longer active and regenerates the labels if
     * any were dropped.
     */
    public void onActiveComplicationsChanged(int[] complicationIds) {
        LogUtil.debugLoggableFormat("LabelAutoGenerator", "onComplicationsActiveStatusChanged: %s", Arrays.toString(complicationIds));
        previousCount = complicationIds.length;
        int count = labelsById.size();
        // Keys are copied first because removing from the SparseArray while walking it by index
        // would shift the remaining indexes.
        List<Integer> ids = new ArrayList<>(count);
        for (int i = 0; i < count; ++i) {
            int id = labelsById.keyAt(i);
            ids.add(id);
        }
        int idCount = ids.size();
        for (int m = 0; m < idCount; ++m) {
            int complicationId = ids.get(m);
            if (CommonUtils.containsInt(complicationIds, complicationId)) continue;
            labelsById.remove(complicationId);
        }
        // Example: with labels for ids 1, 2 and 3 and active ids [1, 2], id 3 is removed and the
        // size drops from 3 to 2. That equals previousCount 2, so three labels are sent: the time
        // label plus two.
        if (count != labelsById.size()) {
            maybeGenerateLabels();
        }
    }

    /**
     * Once every active complication has a label, puts a time label in front of them and passes
     * all labels to the listener.
     */
    public void maybeGenerateLabels() {
        LogUtil.debugLoggableFormat("LabelAutoGenerator", "maybeGenerateComplicationDescriptionLabels: %d == %d", previousCount, labelsById.size());
        if (previousCount != labelsById.size()) {
            return;
        }
        // Uses the 12-hour pattern unless the device is set to 24-hour time.
        String patternString = true != DateFormat.is24HourFormat(context) ? "h:mm a" : "HH:mm";
        ContentDescriptionLabel[] labels = new ContentDescriptionLabel[previousCount + 1];
        ComplicationText text = new TimeFormatComplicationText.Builder(patternString).build();
        labels[0] = new ContentDescriptionLabel(text, DEFAULT_BOUNDS, null);
        for (int i = 1; i < labels.length; ++i) {
            labels[i] = (ContentDescriptionLabel) labelsById.valueAt(i - 1);
        }
        listener.onLabelsChanged(labels);
    }

    public void disable() {
        enabled = false;
        labelsById.clear();
    }
}
