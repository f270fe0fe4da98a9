/*
 * Wraps an icon's loaded drawable in a RotateDrawable whose pivots are given in absolute pixels
 * rather than fractions of its size. It files the wrapper in the owner's imageDrawables keyed by
 * the Icon itself, then invalidates the owner so it redraws.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;
import android.graphics.drawable.RotateDrawable;
import android.support.wearable.watchface.decompositionface.DecompositionDrawable;

public final class IconDrawableListener implements Icon.OnDrawableLoadedListener {
    final DecompositionDrawable drawable;
    final Icon icon;

    public IconDrawableListener(DecompositionDrawable decompositionDrawable, Icon icon) {
        drawable = decompositionDrawable;
        this.icon = icon;
    }

    @Override
    public final void onDrawableLoaded(Drawable drawable) {
        RotateDrawable wrapper = new RotateDrawable();
        wrapper.setDrawable(drawable);
        wrapper.setPivotXRelative(false);
        wrapper.setPivotYRelative(false);
        this.drawable.imageDrawables.put(icon, wrapper);
        this.drawable.invalidateSelf();
    }
}
