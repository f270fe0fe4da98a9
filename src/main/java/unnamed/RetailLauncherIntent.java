/*
 * Holds one shared MAIN intent carrying the clockwork RETAIL category.
 */
package unnamed;

import android.content.Intent;

public final class RetailLauncherIntent {
    public static final Intent retailIntent;

    static {
        retailIntent = new Intent("android.intent.action.MAIN").addCategory("com.google.android.clockwork.RETAIL");
    }
}
