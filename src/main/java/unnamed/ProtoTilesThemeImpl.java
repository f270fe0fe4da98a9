/*
 * Builds a Resources.Theme from a style, then reads attributes of that theme to create two or
 * three FontSetImpl instances keyed 1, 2 and 3. Each set can be seeded from the matching font set
 * of another ProtoTilesTheme. All sets receive the same SwitchRunnable, built from a shared
 * counter sized to the number of sets and from onAllLoaded, as their completion runnable. Lookups
 * for an id with no set return set 2.
 */
package unnamed;

import androidx.collection.ArrayMap;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;

import com.google.android.clockwork.prototiles.renderer.ProtoTilesTheme;
import com.google.android.clockwork.prototiles.renderer.ProtoTilesTheme.FontSet;


import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import com.google.common.base.Preconditions;

public final class ProtoTilesThemeImpl implements ProtoTilesTheme {
    private final Map fontSets;
    private final Resources.Theme theme;

    public ProtoTilesThemeImpl(final Context context, final Resources resources, final int styleRes, final ProtoTilesTheme protoTheme, final Runnable onAllLoaded) {
        this.fontSets = new ArrayMap();
        this.theme = resources.newTheme();
        this.theme.applyStyle(styleRes, true);
        // Font sets resolve their styles through this wrapper, whose getTheme and getResources
        // come from the new theme.
        final Context themedContext = new ThemedContextWrapper(context, this.theme);
        final TypedArray arr = this.theme.obtainStyledAttributes(ProtoTilesThemeAttrs.themeAttrs);
        // One for each font set that will be built: 3 when the theme defines the third set, else 2.
        final AtomicInteger pendingCount = new AtomicInteger(arr.getResourceId(3, -1) != -1 ? 3 : 2);
        SwitchRunnable switchRunnable = null;
        // Without onAllLoaded each set gets null, and its loads complete without any completion
        // call.
        if (onAllLoaded != null) {
            switchRunnable = new SwitchRunnable(pendingCount, onAllLoaded, 14);
        }
        // Set 1 takes its style from attribute index 2 and set 2 from index 0; an attribute with
        // no style yields -1.
        this.fontSets.put(1, new FontSetImpl(themedContext, arr.getResourceId(2, -1), (protoTheme != null) ? protoTheme.getFontSet(1) : null, switchRunnable));
        this.fontSets.put(2, new FontSetImpl(themedContext, arr.getResourceId(0, -1), (protoTheme != null) ? protoTheme.getFontSet(2) : null, switchRunnable));
        int resourceId = arr.getResourceId(3, -1);
        if (resourceId != -1) {
            this.fontSets.put(3, new FontSetImpl(themedContext, resourceId, (protoTheme != null) ? protoTheme.getFontSet(3) : null, switchRunnable));
        }
        arr.recycle();
    }

    @Override
    public final int getFallbackTextAppearanceResId() {
        // Same value as the second entry of ProtoTilesThemeAttrs.themeAttrs.
        return 2130970016;
    }

    @Override
    public final ProtoTilesTheme.FontSet getFontSet(final int fontSetId) {
        // The constructor always stores set 2, so this check holds after construction. Example: id
        // 3 on a theme without a third set returns set 2.
        final ProtoTilesTheme.FontSet defaultFontSet = (ProtoTilesTheme.FontSet) this.fontSets.get(2);
        Preconditions.checkNotNull(defaultFontSet);
        return (ProtoTilesTheme.FontSet) this.fontSets.getOrDefault(fontSetId, defaultFontSet);
    }

    @Override
    public final Resources.Theme getTheme() {
        // Returns the same Theme object each time, so changes a caller makes to it are seen by
        // every later user.
        return this.theme;
    }
}
