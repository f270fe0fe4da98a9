/*
 * Static helpers of three kinds: builders for small-image complication data, wrappers around the
 * back-invoked dispatcher, and scrollbar measurements for a RecyclerView layout. The three scroll
 * methods share one guard that returns 0 when there are no children, no items, or either edge view
 * is null. Each has an item-count mode and a pixel mode, chosen by smooth. view1 gives the start
 * edge and view2 the end edge.
 */
package unnamed;

import androidx.wear.complications.data.ComplicationText;
import androidx.wear.complications.data.SmallImage;
import androidx.wear.complications.data.SmallImageComplicationData;
import androidx.wear.complications.data.SmallImageType;
import android.app.Activity;
import android.app.PendingIntent;
import android.graphics.drawable.Icon;
import android.view.View;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import java.util.Objects;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;

public final class ViewUtils2 {

    /** A small-image complication: the image, its content description and the tap action (may be null). */
    public static final SmallImageComplicationData createPendingAction(SmallImage icon, ComplicationText text, PendingIntent pendingIntent) {
        return new SmallImageComplicationData.Builder(icon, text).setTapAction(pendingIntent).build();
    }

    /** The image of a small-image complication, shown as the type says; icon1 is the ambient image (may be null). */
    public static final SmallImage createActionIcon(Icon icon, SmallImageType orientation, Icon icon1) {
        return new SmallImage.Builder(icon, orientation).setAmbientImage(icon1).build();
    }


    /**
     * Activity.getOnBackInvokedDispatcher exists only from API 33, so callers must check the
     * release first.
     */
    static OnBackInvokedDispatcher getBackDispatcher(Activity activity) {
        return activity.getOnBackInvokedDispatcher();
    }

    /**
     * Takes Object arguments and casts them, so a wrong type throws ClassCastException at the
     * cast.
     */
    static void unregisterBackCallback(Object dispatcher, Object callback) {
        ((OnBackInvokedDispatcher) dispatcher).unregisterOnBackInvokedCallback((OnBackInvokedCallback) callback);
    }

    public static int computeFillExtent(RecyclerView.State state, OrientationHelper helper, View view1, View view2, RecyclerView.LayoutManager linearHelper, boolean smooth)
    {
        if (linearHelper.getChildCount() == 0 || state.getItemCount() == 0 || view1 == null || view2 == null) {
            return 0;
        }
        // Item mode counts the items spanned, inclusive: positions 3 and 7 give 5.
        if (!smooth) {
            return Math.abs(linearHelper.getPosition(view1) - linearHelper.getPosition(view2)) + 1;
        }
        // Pixel mode measures from view1's start to view2's end, capped at the helper's total
        // space.
        return Math.min(helper.getTotalSpace(), helper.getDecoratedEnd(view2) - helper.getDecoratedStart(view1));
    }

    public static int computeScrollOffset(RecyclerView.State state, OrientationHelper helper, View view1, View view2, RecyclerView.LayoutManager linearHelper, boolean smooth, boolean reverse)
    {
        if (linearHelper.getChildCount() == 0 || state.getItemCount() == 0 || view1 == null || view2 == null) {
            return 0;
        }
        int min = Math.min(linearHelper.getPosition(view1), linearHelper.getPosition(view2));
        int max = Math.max(linearHelper.getPosition(view1), linearHelper.getPosition(view2));
        int b0;
        if (reverse) {
            // b0 is the number of items before the visible range. When reversed it counts from the
            // end: 20 items with max 7 gives 12. Otherwise it is the lower position.
            b0 = Math.max(0, state.getItemCount() - max - 1);
        } else {
            b0 = Math.max(0, min);
        }
        if (!smooth) {
            return b0;
        }
        float computedScrollOffset = (float) b0;
        // Average pixels per item over the visible range, times the items before it, plus how far
        // view1's start lies before the padded start. For example, 5 items over 500 px gives 100
        // per item, b0 3 gives 300, and a start of -40 with padding 0 adds 40, for 340.
        float perItem = (float) Math.abs(helper.getDecoratedEnd(view2) - helper.getDecoratedStart(view1)) / (Math.abs(linearHelper.getPosition(view1) - linearHelper.getPosition(view2)) + 1);
        float computedScrollExtent = perItem * computedScrollOffset;
        int start = helper.getStartAfterPadding();
        return Math.round(computedScrollExtent + (start - helper.getDecoratedStart(view1)));
    }

    public static int computeScrollExtent(RecyclerView.State state, OrientationHelper helper, View view1, View view2, RecyclerView.LayoutManager linearHelper, boolean smooth)
    {
        if (linearHelper.getChildCount() == 0 || state.getItemCount() == 0 || view1 == null || view2 == null) {
            return 0;
        }
        if (!smooth) {
            // Item mode reports the total item count as the range.
            return state.getItemCount();
        }
        // Pixel mode estimates the full range as average item size times item count, truncated by
        // the cast; 100 px per item over 20 items gives 2000.
        float perItem = (float) (helper.getDecoratedEnd(view2) - helper.getDecoratedStart(view1)) / (Math.abs(linearHelper.getPosition(view1) - linearHelper.getPosition(view2)) + 1);
        float computedScrollOffset = (float) state.getItemCount();
        return (int) (perItem * computedScrollOffset);
    }
}
