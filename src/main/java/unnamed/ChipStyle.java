/*
 * Contract for a chip look: an id for each chip type, and a newly made background shape.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.ShapeDrawable;

public interface ChipStyle {
    int getResId(int type);

    ShapeDrawable createShape(Context context);
}
