/*
 * Two fixed chip styles chosen by the variant number. Variant 0 and every other value each map the
 * three chip types to their own ids and build their own background shape.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.ShapeDrawable;

public final class ChipStyleVariant implements ChipStyle {

    private final int variant;

    public ChipStyleVariant(int variant) {
        super();
        this.variant = variant;
    }

    @Override
    public final int getResId(int type) {
        // The type is shifted by one, so type 2 (chronometer with text) hits case 1 and type 3
        // (chronometer alone) hits case 2. Type 1, or any unknown type, falls to the default.
        switch (this.variant) {
            case 0:
                switch (type - 1) {
                    case 1:
                        return 2131623989;
                    case 2:
                        return 2131623987;
                    default:
                        return 2131624072;
                }
            default:
                switch (type - 1) {
                    case 1:
                        return 2131623988;
                    case 2:
                        return 2131623986;
                    default:
                        return 2131624071;
                }
        }
    }

    @Override
    public final ShapeDrawable createShape(Context context)  {
        switch (this.variant) {
            case 0:
                // Variant 0 sizes its rounded rectangle from a dimension resource read at call
                // time; other variants use the shape's no-argument form.
                int dimensionPixelSize = context.getResources().getDimensionPixelSize(2131166544);
                return new ShapeDrawable(new RoundedRectShape(dimensionPixelSize));
            default:
                return new ShapeDrawable(new RoundedRectShape());
        }
    }
}
