/*
 * Reads and parses the secure setting that lists enabled notification listeners, and answers
 * whether a given component is among them. The colon-separated value is split, and each piece is
 * normalised through ComponentName, so membership checks compare full flattened names. The public
 * context is also used by AuthorizeListenerTask for its permission check and for writing the
 * setting back.
 */
package com.google.android.clockwork.common.stream.notificationcollector;

import android.content.ComponentName;
import android.content.Context;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import java.util.HashSet;
import java.util.Set;

public final class NotificationListenerAuthorization {
    private static final Uri LISTENER_SETTING_URI;
    public final Context context;
    private final Set settingsListeners;

    static {
        LISTENER_SETTING_URI = Settings.Secure.getUriFor("enabled_notification_listeners");
    } // end method static initializer

    public NotificationListenerAuthorization(Context context) {
        settingsListeners = new HashSet();
        this.context = context;
    } // end method constructor

    /**
     * Re-reads the setting on each call and returns a new mutable set. A null or empty setting
     * gives an empty set.
     */
    final Set getAuthorizedComponents() {
        String setting = Settings.Secure.getString(context.getContentResolver(),
                "enabled_notification_listeners");
        HashSet components = new HashSet();

        if (!TextUtils.isEmpty(setting)) {
            // For example "p/.A:q/q.B" gives two pieces, "p/.A" and "q/q.B".
            String[] flattenedNames = setting.split(":");
            int count = flattenedNames.length;
            for (int index = 0; index < count; index++) {
                ComponentName componentName = ComponentName.unflattenFromString(flattenedNames[index]);
                if (componentName != null)
                    components.add(componentName.flattenToString());
                else {
                    // Unparseable pieces are logged and left out, so they never count as
                    // authorized.
                    String[] formatArgs = new String[] {flattenedNames[index]};
                    Log.w("NLSAuthorization",
                            String.format("null ComponentName created while attempting to unflatten [%s]", formatArgs));
                } // end if
            } // end for
        } // end if
        return components;
    } // end method getAuthorizedComponents

    public final boolean isAuthorizedListener(ComponentName componentName) {
        // Compares full flattened names, matching how the set was built.
        return getAuthorizedComponents().contains(componentName.flattenToString());
    } // end method isAuthorizedListener

} // end class NotificationListenerAuthorization
