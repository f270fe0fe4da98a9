/*
 * Adds one component to the secure setting that lists enabled notification listeners, unless it is
 * already there. When the task runs, doInBackground reads the current list through
 * NotificationListenerAuthorization and checks that the app holds WRITE_SECURE_SETTINGS. If both
 * checks pass, it writes back the whole list with the new entry appended. Without the permission
 * it only logs a warning.
 */
package com.google.android.clockwork.common.stream.notificationcollector;

import android.content.ComponentName;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;
import android.util.Log;

import com.google.android.clockwork.common.concurrent.CwAsyncTask;
import com.google.common.base.Joiner;

import java.util.Set;

/**
 * Holds everything the work needs, so the background step reads only these two fields.
 */
public final class AuthorizeListenerTask extends CwAsyncTask {
    /**
     * Supplies the Context for the permission check and content resolver, and parses the stored
     * listener list.
     */
    private final NotificationListenerAuthorization authorization;
    private final ComponentName component;

    public AuthorizeListenerTask(NotificationListenerAuthorization authorization, String name, ComponentName component) {
        super(name);
        this.authorization = authorization;
        this.component = component;
    } // end method constructor

    @Override
    protected final Object doInBackground(Object[] params) {
        // The component's name is built only when debug logging is enabled.
        NotificationListenerAuthorization listenerAuthorization = authorization;
        ComponentName componentName = component;
        String shortName;
        // Reads the setting fresh on every run, so a listener added elsewhere since the task was
        // built is detected here.
        if (listenerAuthorization.isAuthorizedListener(componentName)) {
            if (Log.isLoggable("NLSAuthorization", Log.DEBUG)) {
                shortName = componentName.flattenToShortString();
                Log.d("NLSAuthorization",
                        "blockAndAuthorizeListener: " + shortName + " is already a listener");
            } // end if
        } else if (ContextCompat.checkSelfPermission(listenerAuthorization.context, "android.permission.WRITE_SECURE_SETTINGS") != PackageManager.PERMISSION_DENIED) {
            if (Log.isLoggable("NLSAuthorization", Log.DEBUG)) {
                shortName = componentName.flattenToShortString();
                Log.d("NLSAuthorization",
                        "Adding " + shortName + " as system notification listener");
            } // end if
            // Reached only when checkSelfPermission returned something other than
            // PERMISSION_DENIED; the setting is read a second time here, and the returned set is
            // mutable and belongs to this call.
            Set authorizedComponents = listenerAuthorization.getAuthorizedComponents();
            // Uses the full flattened form, the same form getAuthorizedComponents stores, so a
            // second run finds this entry.
            authorizedComponents.add(componentName.flattenToString());
            // Order follows HashSet iteration; for example {"a/a.B", "c/c.D"} becomes
            // "a/a.B:c/c.D" or "c/c.D:a/a.B".
            String joined = Joiner.on(":").join(authorizedComponents);
            // Replaces the whole value, so entries that failed to unflatten, and were skipped
            // while reading, are dropped from the setting.
            Settings.Secure.putString(listenerAuthorization.context.getContentResolver(), "enabled_notification_listeners", joined);
        } else {
            // The permission failure is reported only through this log line; no exception reaches
            // the caller.
            Log.w("NLSAuthorization", "blockAndAuthorizeListener: not permitted to authorize listener");
        } // end if
        return null;
    } // end method doInBackground

} // end class AuthorizeListenerTask
