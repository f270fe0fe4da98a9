/*
 * Margin layout parameters with extra per-child fields; the XML constructor fills enabled, mode
 * and ratio, while weight, minScale and maxScale are only ever set directly.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class ExtendedMarginLayoutParams extends ViewGroup.MarginLayoutParams {
    /**
     * Directly exposed attributes.
     */
    public boolean enabled = true;
    public int mode = 1;
    public float ratio;
    public float weight;
    public float minScale;
    public float maxScale;

    public ExtendedMarginLayoutParams() {
        // default to match parent
        super(MATCH_PARENT, MATCH_PARENT);
    }

    //  Reads the layout attributes from XML.
    public ExtendedMarginLayoutParams(Context c, AttributeSet attrs) {
        super(c, attrs);
        TypedArray a = c.obtainStyledAttributes(attrs, R.styleable.ExtendedMarginLayoutParams);
        // Indices follow the styleable: 0 is enabled (default true), 1 is mode (default 1) and 2
        // is ratio (default 0).
        enabled = a.getBoolean(0, true);
        mode = a.getInt(1, 1);
        ratio = a.getFloat(2, 0f);
        a.recycle();
    }

    /**
     * Only the base width and height are copied; the extra fields keep their defaults.
     */
    public ExtendedMarginLayoutParams(ViewGroup.LayoutParams p) {
        super(p);
    }
}
