/*
 * Context wrapper that answers getTheme and getResources from one given Theme, so code resolving
 * styles through it sees that theme; every other call goes to the base context.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;

final class ThemedContextWrapper extends ContextWrapper {
    public final Resources.Theme theme;

    public ThemedContextWrapper(final Context base, final Resources.Theme theme) {
        super(base);
        this.theme = theme;
    }

    @Override
    public final Resources getResources() {
        return this.theme.getResources();
    }

    @Override
    public final Resources.Theme getTheme() {
        return this.theme;
    }
}
