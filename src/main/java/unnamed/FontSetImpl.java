/*
 * Font set that keeps the normal, medium and bold Typefaces in a concurrent map keyed 400, 500 and
 * 700. The constructor first copies the fonts of an optional fallback set. It then reads three
 * attributes of the given style through the ThemedContextWrapper's theme: a font resource id
 * starts an asynchronous load through FontLoadCallback, while a plain string builds a Typeface at
 * once. All loads share one counter and one completion runnable. The getters read the map, so
 * before a load finishes they return the fallback font, and they fail when there is none.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

import com.google.android.clockwork.prototiles.renderer.ProtoTilesTheme;

import com.google.common.base.Preconditions;
import java.util.concurrent.ConcurrentHashMap;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public final class FontSetImpl extends ProtoTilesTheme.FontSet {
    private final AtomicInteger pendingLoads;
    /**
     * Written by the constructor and by FontLoadCallback, read by the getters; ConcurrentHashMap
     * rejects null values, so a fallback set returning a null font makes the constructor throw.
     */
    private final Map fontsByWeight;

    public FontSetImpl(final Context context, final int styleResId, final ProtoTilesTheme.FontSet fontSet, final Runnable onAllLoaded) {
        // The fonts live in fontsByWeight; the base class's own fields stay unset.
        super(null, null, 0, 0f);
        this.pendingLoads = new AtomicInteger(0);
        this.fontsByWeight = new ConcurrentHashMap();
        if (fontSet != null) {
            this.fontsByWeight.put(400, fontSet.getNormalFont());
            this.fontsByWeight.put(500, fontSet.getMediumFont());
            this.fontsByWeight.put(700, fontSet.getBoldFont());
        }
        // The cast requires context to be a ThemedContextWrapper; its theme, not the base
        // context's, resolves the style.
        final TypedArray attrs = ((ThemedContextWrapper) context).theme.obtainStyledAttributes(styleResId, ProtoTilesThemeAttrs.fontWeightAttrs);
        final Map fontsByWeight = this.fontsByWeight;
        final AtomicInteger pendingLoads = this.pendingLoads;
        // Attribute indexes 2, 1 and 0 of fontWeightAttrs supply the normal, medium and bold
        // weights.
        loadFontFromAttr(context, 402, attrs, 2, fontsByWeight, pendingLoads, onAllLoaded);
        loadFontFromAttr(context, 502, attrs, 1, fontsByWeight, pendingLoads, onAllLoaded);
        loadFontFromAttr(context, 702, attrs, 0, fontsByWeight, pendingLoads, onAllLoaded);
        // Recycled only after all three reads; the callbacks keep the resource id, not the
        // TypedArray.
        attrs.recycle();
    }

    private static void loadFontFromAttr(final Context context, final int fontWeight, final TypedArray array, final int attrIndex, final Map fontMap, final AtomicInteger pendingCount, final Runnable onAllLoaded) {
        // -1 means the attribute holds no resource reference.
        final int resourceId = array.getResourceId(attrIndex, -1);
        if (resourceId != -1) {
            // Counting the load before starting it keeps the counter above zero until this load
            // reports back.
            pendingCount.incrementAndGet();
            ResourcesCompat.getFont(context, resourceId, new FontLoadCallback(resourceId, fontMap, fontWeight, pendingCount, onAllLoaded), null);
            return;
        }
        final int type = array.getType(attrIndex);
        // Type 3 is a plain string naming a font family.
        if (type == 3) {
            // A string builds its Typeface synchronously in Typeface.NORMAL style and adds nothing
            // to the counter.
            if (array.getString(attrIndex) != null) {
                final String fontFamily = array.getString(attrIndex);
                Preconditions.checkNotNull(fontFamily);
                final Typeface typeface = Typeface.create(fontFamily, Typeface.NORMAL);
                fontMap.put(FontLoadCallback.weightKey(fontWeight), typeface);
                return;
            }
        }
        // An attribute that is missing, or of any other type, aborts construction with
        // IllegalArgumentException.
        throw new IllegalArgumentException(TimerEvent.appendInt(type, "Unknown resource value type "));
    }

    @Override
    public final Typeface getBoldFont() {
        // With no fallback font and no finished load for this weight, checkNotNull fails here.
        final Typeface typeface = (Typeface) this.fontsByWeight.get(700);
        Preconditions.checkNotNull(typeface);
        return typeface;
    }

    @Override
    public final Typeface getMediumFont() {
        final Typeface typeface = (Typeface) this.fontsByWeight.get(500);
        Preconditions.checkNotNull(typeface);
        return typeface;
    }

    @Override
    public final Typeface getNormalFont() {
        final Typeface typeface = (Typeface) this.fontsByWeight.get(400);
        Preconditions.checkNotNull(typeface);
        return typeface;
    }
}
