/*
 * Animatable "showingness" float property of a ProgressSpinner, read from field d and written
 * through c.
 */
package unnamed;

import android.support.wearable.view.ProgressSpinner;
import android.util.Property;

public final class ProgressSpinnerShowingnessProperty extends Property<ProgressSpinner, Float> {
    public ProgressSpinnerShowingnessProperty(Class<Float> type) {
        super(type, "showingness");
    }

    @Override
    public final Float get(ProgressSpinner spinner) {
        return spinner.d;
    }

    @Override
    public final void set(ProgressSpinner spinner, Float value) {
        // value must be non-null; unboxing null throws.
        spinner.c(value.floatValue());
    }
}
