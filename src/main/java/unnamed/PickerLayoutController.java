/*
 * Validates the picker's sizing inputs and wires a RecyclerView to a ScrollableRecycler and a
 * PickerEntryAnimator. It passes resource fractions converted through TileWrapper. The static
 * interpolators are shared across instances, and ambientController is left null by the
 * constructor.
 */
package unnamed;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;
import android.animation.Animator;
import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.PathInterpolator;

import androidx.wear.ambient.AmbientMode;
import com.google.common.base.Preconditions;

public final class PickerLayoutController {
    public final Runnable scrollRunnable;
    public final RecyclerView recyclerView;
    public final float ratio;
    public final ScrollableRecycler scrollHelper;
    public AmbientMode.AmbientController ambientController;
    public final PickerEntryAnimator touchHelper;

    public static final Interpolator linearInterpolator = new LinearInterpolator();
    public static final Interpolator overshootInterpolator = new LinearOutSlowInInterpolator();
    public static final Interpolator easeInterpolator = new FastOutSlowInInterpolator();
    /**
     * With four values this is a cubic Bézier from (0,0) to (1,1) with control points (0.5,0.05)
     * and (0.8,0.5).
     */
    public static final PathInterpolator slowOutInterpolator = new PathInterpolator(0.5F, 0.05F, 0.8F, 0.5F);

    public PickerLayoutController(RecyclerView recyclerView, Animator.AnimatorListener animatorListener, int i, int i2, int i3, Shim shim) {
        Preconditions.checkArgument(i > 0);
        Preconditions.checkArgument(i2 > 0);
        // i and i2 must be positive and i3 at least i2, so the ratio below never divides by zero;
        // failures throw IllegalArgumentException.
        Preconditions.checkArgument(i3 >= i2);
        Resources resources;
        this.scrollRunnable = new PickerTaskRunner(this, 20);
        Preconditions.checkNotNull(recyclerView);
        this.recyclerView = recyclerView;
        // Casting before dividing keeps the fraction: i=3 and i2=2 give 1.5 rather than 1.
        this.ratio = (float) i / i2;
        this.scrollHelper = new ScrollableRecycler(recyclerView);
        TileWrapper TileWrapper = new TileWrapper(recyclerView, null);
        resources = recyclerView.getResources();
        // getFraction with base 100 and pbase 1 turns "10%" into 10.0 and "10%p" into 0.1 before
        // getPercentWidth converts it.
        this.touchHelper = new PickerEntryAnimator(recyclerView.getContext(), this.scrollHelper, animatorListener, shim, TileWrapper.getPercentWidth(resources.getFraction(R.fraction.wfp_picker_item_width, 100, 1)), TileWrapper.getPercentWidth(resources.getFraction(R.fraction.wfp_picker_all_faces_item_spacing, 100, 1)), TileWrapper.getPercentWidth(resources.getFraction(R.fraction.wfp_picker_anim_delay_offset, 100, 1)), TileWrapper.getPercentWidth(resources.getFraction(R.fraction.wfp_picker_anim_position_offset, 100, 1)), this.ratio, i3);
    }
}
