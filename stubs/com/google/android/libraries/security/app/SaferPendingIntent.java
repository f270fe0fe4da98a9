// Stand-in for the security library's SaferPendingIntent (not served by any registry): makes
// PendingIntents whose intents are explicit, so the system cannot fill in where they go.
package com.google.android.libraries.security.app;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

public final class SaferPendingIntent {
    private SaferPendingIntent() {}

    /** A PendingIntent (request code 0) that starts the service the intent names. */
    public static PendingIntent getService(Context context, Intent intent, int flags) {
        return PendingIntent.getService(context, 0, fillUnsetProperties(intent, flags), flags);
    }

    /**
     * Sets the package of an intent that names a component but no package, so that neither is left
     * for a sender to fill in. The flags are those the PendingIntent will be made with.
     */
    public static Intent fillUnsetProperties(Intent intent, int flags) {
        ComponentName component = intent.getComponent();
        if (intent.getPackage() == null && component != null) {
            intent.setPackage(component.getPackageName());
        }
        return intent;
    }
}
