/*
 * Immutable record of one launchable app (icon, label and component), ordered by label so lists of
 * apps can be sorted for display.
 */
package unnamed;

import android.content.ComponentName;
import android.graphics.drawable.Drawable;

public final class AppEntry implements Comparable {
    public final Drawable icon;
    public final String label;
    public final ComponentName component;

    public AppEntry(Drawable icon, String label, ComponentName component) {
        this.icon = icon;
        this.label = label;
        this.component = component;
    }

    @Override
    public final int compareTo(Object object) {
        // Uses String.compareTo, which is case-sensitive: "Zoo" sorts before "apple". A
        // non-AppEntry argument throws ClassCastException.
        AppEntry appEntry = (AppEntry) object;
        return label.compareTo(appEntry.label);
    }
}
