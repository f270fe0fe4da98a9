/*
 * FrameLayout child parameters that add a gravity field read from XML.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public final class GravityLayoutParams extends FrameLayout.LayoutParams {
    public int gravity;

    //  Reads the layout attributes from XML; attribute 2 is preferred over attribute 0.
    public GravityLayoutParams(Context c, AttributeSet attrs) {
        super(c, attrs);
        this.gravity = 0;
        TypedArray a = c.obtainStyledAttributes(attrs, R.styleable.GravityLayoutParams, 0, 0);
        // An explicit @empty on attribute 2 still selects it, and it then reads as the default 0.
        this.gravity = a.getInt(true != a.hasValueOrEmpty(2) ? 0 : 2, 0);
        a.recycle();
    }

    public GravityLayoutParams(ViewGroup.LayoutParams p) {
        super(p);
        // Gravity is reset to 0, whatever the source parameters held.
        this.gravity = 0;
    }
}
