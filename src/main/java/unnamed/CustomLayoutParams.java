/*
 * FrameLayout params that keep a second copy of gravity, width, height and four margins in the
 * *Attr fields, read from the CustomLayoutParams styleable. The attrs constructor lets the
 * superclass parse the standard layout attributes first and uses those values as defaults. The
 * copy constructor carries the extra fields across. The other two constructors build fixed params:
 * match-parent in both directions, or full-width wrap-content with top gravity.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Layout params with gravity, size and margins read from layout attributes.
 */
@Deprecated
public final class CustomLayoutParams extends FrameLayout.LayoutParams {
    /** Gravity read from the attributes, or -1 when unset. */
    public int gravityAttr;
    public final int widthAttr;
    public final int heightAttr;
    public int rightMarginAttr;
    public int topMarginAttr;
    public int leftMarginAttr;
    public int bottomMarginAttr;

    public CustomLayoutParams() {
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        this.gravityAttr = -1;
        this.widthAttr = ViewGroup.LayoutParams.MATCH_PARENT;
        this.heightAttr = ViewGroup.LayoutParams.MATCH_PARENT;
    }

    /**
     * Reads R.styleable.CustomLayoutParams by index. Each missing entry falls back to the value the
     * superclass already parsed from the same attrs.
     */
    public CustomLayoutParams(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.gravityAttr = -1;
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attrs, R.styleable.CustomLayoutParams);
        this.gravityAttr = obtainStyledAttributes.getInt(4, this.gravity);
        // getLayoutDimension also accepts MATCH_PARENT and WRAP_CONTENT, so these fields can hold
        // those negative constants as well as pixel sizes.
        this.widthAttr = obtainStyledAttributes.getLayoutDimension(11, this.width);
        this.heightAttr = obtainStyledAttributes.getLayoutDimension(5, this.height);
        // -1 marks the uniform margin as absent; any value of 0 or more overrides all four sides,
        // so 8 px sets left, top, right and bottom to 8 and the per-side entries are not read.
        int dimensionPixelSize = obtainStyledAttributes.getDimensionPixelSize(9, -1);
        if (dimensionPixelSize >= 0) {
            this.bottomMarginAttr = dimensionPixelSize;
            this.topMarginAttr = dimensionPixelSize;
            this.rightMarginAttr = dimensionPixelSize;
            this.leftMarginAttr = dimensionPixelSize;
        } else {
            // Reached only when no uniform margin was given.
            this.leftMarginAttr = obtainStyledAttributes.getDimensionPixelSize(7, this.leftMargin);
            this.topMarginAttr = obtainStyledAttributes.getDimensionPixelSize(10, this.topMargin);
            this.rightMarginAttr = obtainStyledAttributes.getDimensionPixelSize(8, this.rightMargin);
            this.bottomMarginAttr = obtainStyledAttributes.getDimensionPixelSize(6, this.bottomMargin);
        }
        // The TypedArray is recycled only after every index has been read; no reads may follow
        // this line.
        obtainStyledAttributes.recycle();
    }

    public CustomLayoutParams(CustomLayoutParams layoutParams) {
        super(layoutParams);
        this.gravityAttr = -1;
        this.widthAttr = layoutParams.widthAttr;
        this.heightAttr = layoutParams.heightAttr;
        this.gravityAttr = layoutParams.gravityAttr;
        this.leftMarginAttr = layoutParams.leftMarginAttr;
        this.topMarginAttr = layoutParams.topMarginAttr;
        this.rightMarginAttr = layoutParams.rightMarginAttr;
        this.bottomMarginAttr = layoutParams.bottomMarginAttr;
    }

    /**
     * Builds full-width, wrap-content params with top gravity; the four *Attr margins stay 0.
     */
    public CustomLayoutParams(byte[] bytes) {
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP);
        this.widthAttr = ViewGroup.LayoutParams.MATCH_PARENT;
        this.heightAttr = ViewGroup.LayoutParams.WRAP_CONTENT;
        this.gravityAttr = Gravity.TOP;
    }
}
