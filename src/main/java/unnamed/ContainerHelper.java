/*
 * Wraps one object and offers three separate sets of helpers, chosen by the constructor that
 * stored it. It can hold a per-provider SharedPreferences store keyed by complication id, a
 * PackageManager, or a ViewGroup whose children are sized by fractions of the parent.
 * measureChildren overwrites each child's margins with fraction-based values and saves the
 * originals in the child's FractionLayoutParams. layoutChildren restores them, so the two calls
 * must be paired or the computed margins stay in place. fixWrapContentSizes reports whether any
 * child's size was reset after measuring. Calling a helper that doesn't match the wrapped type
 * throws ClassCastException.
 */
package unnamed;

import androidx.core.view.MarginLayoutParamsCompat;
import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.view.View;
import android.view.ViewGroup;

@Deprecated
public final class ContainerHelper {
    /**
     * Holds a SharedPreferences, a PackageManager or a ViewGroup, depending on the constructor;
     * each method casts it to the type it expects.
     */
    public final Object wrapped;

    public ContainerHelper(ComponentName complicationProvider, Context context) {
        // The store is looked up by the provider's class name, so different provider classes keep
        // separate values.
        this.wrapped = SharedPreferencesLoader.getStrictPreferences(context, complicationProvider.getClassName());
    }

    /**
     * getLayoutDimension gives a pixel size or MATCH_PARENT/WRAP_CONTENT, and falls back to 0 when
     * the attribute is absent.
     */
    public static void applyLayoutDimensions(ViewGroup.LayoutParams layoutParams, TypedArray attributes, int widthAttrIndex, int heightAttrIndex) {
        layoutParams.width = attributes.getLayoutDimension(widthAttrIndex, 0);
        layoutParams.height = attributes.getLayoutDimension(heightAttrIndex, 0);
    }

    /**
     * Namespaces keys per complication: id 7 and key "key_time_zone_id" give "7/key_time_zone_id",
     * so two slots of one provider don't overwrite each other.
     */
    private static final String prefKey(int complicationId, String key) {
        return complicationId + "/" + key;
    }

    /**
     * Returns null when nothing was stored for this complication and key.
     */
    public final String getString2(int complicationId, String key) {
        return ((SharedPreferences) this.wrapped).getString(prefKey(complicationId, key), null);
    }

    /**
     * Wipes the keys of every complication in this store, not just one; apply() updates memory at
     * once and writes to disk in the background.
     */
    public final void clearAll() {
        ((SharedPreferences) this.wrapped).edit().clear().apply();
    }

    /**
     * Per the SharedPreferences contract, a null value removes the key instead of storing null.
     */
    public final void putString2(int complicationId, String key, String value) {
        ((SharedPreferences) this.wrapped).edit().putString(prefKey(complicationId, key), value).apply();
    }

    public ContainerHelper(Context context) {
        PackageManager packageManager = context.getPackageManager();
        NullChecks.checkNotNull(packageManager);
        this.wrapped = packageManager;
    }

    public ContainerHelper(ViewGroup layout) {
        this.wrapped = layout;
    }

    public final void measureChildren(int widthMeasureSpec, int heightMeasureSpec) {

        // The space for fractions is the spec size minus padding: a 400px spec with 20px of left
        // and right padding leaves 360px of width.
        int parentWidth = View.MeasureSpec.getSize(widthMeasureSpec) - ((ViewGroup) this.wrapped).getPaddingLeft() - ((ViewGroup) this.wrapped).getPaddingRight();
        int parentHeight = View.MeasureSpec.getSize(heightMeasureSpec) - ((ViewGroup) this.wrapped).getPaddingTop() - ((ViewGroup) this.wrapped).getPaddingBottom();

        for (int i = 0, n = ((ViewGroup) this.wrapped).getChildCount(); i < n; i++) {
            View child = ((ViewGroup) this.wrapped).getChildAt(i);
            ViewGroup.LayoutParams lp = child.getLayoutParams();
            // Children without fraction params keep their layout params exactly as set.
            if (!(lp instanceof FractionLayoutParamsProvider)) {
                continue;
            }

            FractionLayoutParams fractionParams = ((FractionLayoutParamsProvider)lp).getFractionParams();
            if (fractionParams == null)
                continue;

            if (lp instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams)lp;

                // Store original margins
                fractionParams.prepare(mlp, parentWidth, parentHeight);
                // The margins are copied before the fraction values below overwrite them; this
                // copy is what layoutChildren puts back.
                fractionParams.originalParams.leftMargin = mlp.leftMargin;
                fractionParams.originalParams.topMargin = mlp.topMargin;
                fractionParams.originalParams.rightMargin = mlp.rightMargin;
                fractionParams.originalParams.bottomMargin = mlp.bottomMargin;

                // Start/end margins are stored apart from left/right in MarginLayoutParams, so
                // they need their own copy.
                MarginLayoutParamsCompat.setMarginStart(fractionParams.originalParams, MarginLayoutParamsCompat.getMarginStart(mlp));
                MarginLayoutParamsCompat.setMarginEnd(fractionParams.originalParams, MarginLayoutParamsCompat.getMarginEnd(mlp));

                // A negative fraction means "not set" and leaves that margin alone; leftFraction
                // 0.1 with 360px of width gives Math.round(36.0) = 36px.
                if (fractionParams.leftFraction >= 0.0f) {
                    mlp.leftMargin = Math.round(fractionParams.leftFraction * parentWidth);
                }
                // Vertical margins scale with the available height, not the width.
                if (fractionParams.topFraction >= 0.0f) {
                    mlp.topMargin = Math.round(fractionParams.topFraction * parentHeight);
                }
                if (fractionParams.rightFraction >= 0.0f) {
                    mlp.rightMargin = Math.round(fractionParams.rightFraction * parentWidth);
                }
                if (fractionParams.bottomFraction >= 0.0f) {
                    mlp.bottomMargin = Math.round(fractionParams.bottomFraction * parentHeight);
                }
                // Only start/end margins need resolving afterwards, so this flag records whether
                // either one was set.
                boolean hasMarginSet = false;
                if (fractionParams.startFraction >= 0.0f) {
                    MarginLayoutParamsCompat.setMarginStart(mlp, Math.round(fractionParams.startFraction * parentWidth));
                    hasMarginSet = true;
                }
                if (fractionParams.endFraction >= 0.0f) {
                    MarginLayoutParamsCompat.setMarginEnd(mlp, Math.round(fractionParams.endFraction * parentWidth));
                    hasMarginSet = true;
                }
                // Resolving turns start/end into left/right for the child's direction, so in a
                // right-to-left layout the start fraction ends up as the right margin.
                if (hasMarginSet) {
                    // Start and end margins are resolved against the child's layout direction.
                    if (child != null) {
                        MarginLayoutParamsCompat.resolveLayoutDirection(mlp, child.getLayoutDirection());
                    }
                }
            } else {
                // Without margins, only prepare runs and no originals are saved; for these
                // children layoutChildren only calls apply.
                fractionParams.prepare(lp, parentWidth, parentHeight);
            }
        }
    }

    public final void layoutChildren() {
        for (int i = 0, n = ((ViewGroup) this.wrapped).getChildCount(); i < n; i++) {
            View child = ((ViewGroup) this.wrapped).getChildAt(i);
            ViewGroup.LayoutParams lp = child.getLayoutParams();
            if (!(lp instanceof FractionLayoutParamsProvider)) {
                continue;
            }

            FractionLayoutParams fractionParams = ((FractionLayoutParamsProvider)lp).getFractionParams();
            if (fractionParams == null)
                continue;

            if (lp instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams)lp;

                // apply runs while the fraction-based margins are still in place, before the
                // restore below.
                fractionParams.apply(mlp);

                // Restore original margins
                mlp.leftMargin = fractionParams.originalParams.leftMargin;
                mlp.topMargin = fractionParams.originalParams.topMargin;
                mlp.rightMargin = fractionParams.originalParams.rightMargin;
                mlp.bottomMargin = fractionParams.originalParams.bottomMargin;
                // Start/end are restored too; otherwise the fraction-based start/end values would
                // outlive this call.
                MarginLayoutParamsCompat.setMarginStart(mlp, MarginLayoutParamsCompat.getMarginStart(fractionParams.originalParams));
                MarginLayoutParamsCompat.setMarginEnd(mlp, MarginLayoutParamsCompat.getMarginEnd(fractionParams.originalParams));
            } else {
                fractionParams.apply(lp);
            }
        }
    }

    // Resets children that measured too small back to wrap_content when it was their original size.
    // Returns true if any size was changed.
    public final boolean fixWrapContentSizes() {
        boolean fixed = false;

        for (int i = 0, n = ((ViewGroup) this.wrapped).getChildCount(); i < n; i++) {
            View child = ((ViewGroup) this.wrapped).getChildAt(i);
            ViewGroup.LayoutParams lp = child.getLayoutParams();
            if (!(lp instanceof FractionLayoutParamsProvider)) {
                continue;
            }

            FractionLayoutParams fractionParams = ((FractionLayoutParamsProvider)lp).getFractionParams();
            if (fractionParams == null) {
                continue;
            }

            // MEASURED_STATE_MASK keeps only the state bits packed above the size in the measured
            // value.
            final int mask = View.MEASURED_STATE_MASK;

            // A width is reset only if it came from a fraction (widthFraction >= 0) and was
            // WRAP_CONTENT originally; a fixed original width is left too small.
            if (((child.getMeasuredWidthAndState() & mask) == View.MEASURED_STATE_TOO_SMALL)
                    && (fractionParams.widthFraction >= 0) && (fractionParams.originalParams.width == ViewGroup.LayoutParams.WRAP_CONTENT)) {
                lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                fixed = true;
            }

            // Height is checked on its own, so one child can have both dimensions reset.
            if (((child.getMeasuredHeightAndState() & mask) == View.MEASURED_STATE_TOO_SMALL)
                    && (fractionParams.heightFraction >= 0) && (fractionParams.originalParams.height == ViewGroup.LayoutParams.WRAP_CONTENT)) {
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                fixed = true;
            }
        }
        // True means some layout params changed, so another measure pass is needed for the new
        // sizes to take effect.
        return fixed;
    }
}
