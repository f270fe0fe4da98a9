/*
 * Deprecated immutable holder of an icon, a name and a subtitle; the constructor accepts any of
 * them as null.
 */
package unnamed;

import android.graphics.drawable.Drawable;

@Deprecated
public class ProviderInfo2 {
    public final Drawable icon;
    public final String name;
    public final String subtitle;

    public ProviderInfo2(Drawable drawable, String name, String subtitle) {
        this.icon = drawable;
        this.name = name;
        this.subtitle = subtitle;
    }
}
