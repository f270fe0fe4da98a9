/*
 * Animatable "level" property that reads and writes a ProgressDrawable's level, redrawing after
 * each write.
 */
package unnamed;

import com.google.android.clockwork.home.view.ProgressDrawable;
import android.util.Property;

public final class LevelProperty extends Property<ProgressDrawable, Integer> {
    public LevelProperty(Class<Integer> type) {
        super(type, "level");
    }

    @Override
    public final Integer get(ProgressDrawable drawable) {
        return drawable.getLevel();
    }

    @Override
    public final void set(ProgressDrawable drawable, Integer value) {
        drawable.setLevel(value);
        // Requests a redraw so the new level appears during animation even if setLevel alone does
        // not trigger one.
        drawable.invalidateSelf();
    }
}
