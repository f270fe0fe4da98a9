package unnamed;

import android.support.wearable.view.ProgressSpinner;
import android.util.Property;

/**
 * Exposes a ProgressSpinner float as the animatable property "showingness". Setting a null value
 * throws on unboxing.
 */
public final class ShowingnessProperty2 extends Property<ProgressSpinner, Float> {
    public ShowingnessProperty2(Class<Float> type) {
        super(type, "showingness");
    }

    @Override
    public final Float get(ProgressSpinner spinner) {
        return spinner.d;
    }

    @Override
    public final void set(ProgressSpinner spinner, Float value) {
        spinner.c(value.floatValue());
    }
}
