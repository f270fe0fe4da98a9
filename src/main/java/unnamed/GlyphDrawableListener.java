/*
 * Builds a GlyphDrawable from an icon's loaded drawable and the glyph descriptors of the custom
 * font component. It stores the result in the owning DecompositionDrawable's glyphDrawables under
 * a key taken from the component, then invalidates the owner so the next draw can use it.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;
import android.support.wearable.watchface.decomposition.CustomFontComponent;
import android.support.wearable.watchface.decompositionface.DecompositionDrawable;
import android.support.wearable.watchface.decompositionface.GlyphDrawable;

public final class GlyphDrawableListener implements Icon.OnDrawableLoadedListener {
    final CustomFontComponent component;
    final DecompositionDrawable drawable;

    public GlyphDrawableListener(DecompositionDrawable decompositionDrawable, CustomFontComponent fontComponent) {
        drawable = decompositionDrawable;
        component = fontComponent;
    }

    @Override
    public final void onDrawableLoaded(Drawable drawable) {
        GlyphDrawable drawable2 = new GlyphDrawable();
        drawable2.setFontDrawable(drawable);
        drawable2.setGlyphDescriptors(this.component.f());
        this.drawable.glyphDrawables.put(this.component.a(), drawable2);
        this.drawable.invalidateSelf();
    }
}
