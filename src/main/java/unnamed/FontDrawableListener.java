/*
 * Turns an icon's loaded drawable into a DigitDrawable whose digit count comes from the font
 * component. It stores the result in the owning DecompositionDrawable's fontDrawables under a key
 * taken from the component, then invalidates the owner so it redraws with the new font.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;
import android.support.wearable.watchface.decomposition.FontComponent;
import android.support.wearable.watchface.decompositionface.DecompositionDrawable;
import android.support.wearable.watchface.decompositionface.DigitDrawable;

public final class FontDrawableListener implements Icon.OnDrawableLoadedListener {
    final FontComponent component;
    final DecompositionDrawable drawable;

    public FontDrawableListener(DecompositionDrawable decompositionDrawable, FontComponent fontComponent) {
        drawable = decompositionDrawable;
        component = fontComponent;
    }

    @Override
    public final void onDrawableLoaded(Drawable drawable) {
        var digitDrawable = new DigitDrawable();
        digitDrawable.setFontDrawable(drawable);
        digitDrawable.setDigitCount(component.e());
        this.drawable.fontDrawables.put(component.a(), digitDrawable);
        this.drawable.invalidateSelf();
    }
}
