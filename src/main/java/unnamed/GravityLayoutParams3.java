/*
 * FrameLayout layout parameters carrying one extra integer, layoutMode, read from styled XML
 * attributes or left at 0.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

@Deprecated
public final class GravityLayoutParams3 extends FrameLayout.LayoutParams {
    public int layoutMode;
    
    /**
     * layoutMode comes from attribute index 1 of R.styleable.GravityLayoutParams3 and defaults to 0.
     */
    public GravityLayoutParams3(final Context context, final AttributeSet set) {
        super(context, set);
        this.layoutMode = 0;
        final TypedArray obtainStyledAttributes = context.obtainStyledAttributes(set, R.styleable.GravityLayoutParams3, 0, 0);
        this.layoutMode = obtainStyledAttributes.getInt(1, 0);
        obtainStyledAttributes.recycle();
    }
    
    /**
     * layoutMode is set to 0 here even when the source is a GravityLayoutParams3, so converting
     * params drops its value.
     */
    public GravityLayoutParams3(final ViewGroup.LayoutParams layoutParams) {
        super(layoutParams);
        this.layoutMode = 0;
    }
}
