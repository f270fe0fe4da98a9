/*
 * Margin layout parameters with an added gravity value. Gravity is read from attribute index 0 of
 * its styleable when inflated, copied from another instance of this type, and set to 0 for plain
 * layout parameters.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ViewGroup;

public class GravityLayoutParams2 extends ViewGroup.MarginLayoutParams {
    public int gravity;

    public GravityLayoutParams2() {
        super(-2, -2);
        // 8388627 is Gravity.START | Gravity.CENTER_VERTICAL, with wrap_content in both
        // directions.
        this.gravity = 8388627;
    }

    public GravityLayoutParams2(Context c, AttributeSet attrs) {
        super(c, attrs);
        this.gravity = 0;
        TypedArray a = c.obtainStyledAttributes(attrs, R.styleable.GravityLayoutParams2);
        this.gravity = a.getInt(0, 0);
        a.recycle();
    }

    public GravityLayoutParams2(ViewGroup.LayoutParams source) {
        super(source);
        this.gravity = 0;
    }

    public GravityLayoutParams2(GravityLayoutParams2 source) {
        super(source);
        this.gravity = 0;
        this.gravity = source.gravity;
    }
}
