/*
 * Builds fraction-based layout parameters from a view's XML attributes. Each fraction attribute
 * found is copied into one FractionLayoutParams, which is created only when the first attribute is
 * present. The result is null when the attributes set none of them.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

/**
 * Members of ContainerHelper that nothing calls and whose types are declared nowhere (split from it).
 * Out of the build.
 */
public final class ContainerHelperOrphans {

    public static FractionLayoutParams parseFractions(Context context, AttributeSet attrs) {
        // Each getFraction index below is a position in LayoutStyleable.attrs, so reordering that
        // array changes which attribute feeds which field.
        TypedArray a = context.obtainStyledAttributes(attrs, LayoutStyleable.attrs);

        // Stays null until some attribute is present, so a view with none of these attributes gets
        // null rather than an all-default object.
        FractionLayoutParams lp = null;

        // Size
        float width = a.getFraction(9, 1, 1, -1f);
        // -1f is the "absent" sentinel passed as getFraction's default; with base and pbase of 1,
        // a value of "25%" arrives as 0.25.
        if (width != -1f) {
            if (lp == null) {
                lp = new FractionLayoutParams();
            }
            lp.widthFraction = width;
        }
        float height = a.getFraction(1, 1, 1, -1f);
        if (height != -1f) {
            if (lp == null) {
                lp = new FractionLayoutParams();
            }
            lp.heightFraction = height;
        }

        // Margins
        float margin = a.getFraction(5, 1, 1, -1f);
        // The all-sides margin is applied before the per-side ones, so a side given on its own
        // wins: margin 10% with marginLeft 5% gives left 0.05 and top, right and bottom 0.1.
        if (margin != -1f) {
            if (lp == null) {
                lp = new FractionLayoutParams();
            }
            lp.leftFraction = margin;
            lp.topFraction = margin;
            lp.rightFraction = margin;
            lp.bottomFraction = margin;
        }
        float marginLeft = a.getFraction(4, 1, 1, -1f);
        if (marginLeft != -1f) {
            if (lp == null) {
                lp = new FractionLayoutParams();
            }
            lp.leftFraction = marginLeft;
        }
        float marginTop = a.getFraction(8, 1, 1, -1f);
        if (marginTop != -1f) {
            if (lp == null) {
                lp = new FractionLayoutParams();
            }
            lp.topFraction = marginTop;
        }
        float marginRight = a.getFraction(6, 1, 1, -1f);
        if (marginRight != -1f) {
            if (lp == null) {
                lp = new FractionLayoutParams();
            }
            lp.rightFraction = marginRight;
        }
        float marginBottom = a.getFraction(2, 1, 1, -1f);
        if (marginBottom != -1f) {
            if (lp == null) {
                lp = new FractionLayoutParams();
            }
            lp.bottomFraction = marginBottom;
        }
        // Start and end go to their own fields and are not merged into left or right here.
        float marginStart = a.getFraction(7, 1, 1, -1f);
        if (marginStart != -1f) {
            if (lp == null) {
                lp = new FractionLayoutParams();
            }
            lp.startFraction = marginStart;
        }
        float marginEnd = a.getFraction(3, 1, 1, -1f);
        if (marginEnd != -1f) {
            if (lp == null) {
                lp = new FractionLayoutParams();
            }
            lp.endFraction = marginEnd;
        }

        float offset = a.getFraction(0, 1, 1, -1f);
        if (offset != -1f) {
            if (lp == null) {
                lp = new FractionLayoutParams();
            }
            lp.offsetFraction = offset;
        }

        // Recycled only after every read, since a recycled TypedArray must not be read again.
        a.recycle();

        return lp;
    }

}
