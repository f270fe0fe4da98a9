/*
 * Adds a component to the system's list of enabled notification listeners, running as a background
 * task. If the checker already reports the component as enabled, it only logs. Otherwise, if the
 * app holds WRITE_SECURE_SETTINGS, it reads the current enabled set, adds the component and writes
 * the set back to the secure setting. Without that permission it only logs a warning and changes
 * nothing.
 */
package unnamed;

import android.content.ComponentName;
import android.content.pm.PackageManager;
import android.provider.Settings;

import androidx.core.content.ContextCompat;

import com.google.common.base.Joiner;

import java.util.Set;

public final class AuthorizeListenerTask extends AsyncTaskBase{
    final ComponentName listener;
    final NotificationListenerChecker authorizer;
    @Override
    protected final Object doInBackground(Object[] v) {
        final Void[] array = (Void[]) v;
        final NotificationListenerChecker authorizer = this.authorizer;
        final ComponentName listener = this.listener;
        if (authorizer.isEnabled(listener)) {
            LogUtil.debugLoggable("NLSAuthorization", "blockAndAuthorizeListener: " + listener.flattenToShortString() + " is already a listener");
        } else if (ContextCompat.checkSelfPermission(authorizer.context, "android.permission.WRITE_SECURE_SETTINGS") != PackageManager.PERMISSION_DENIED) {
            LogUtil.debugLoggable("NLSAuthorization", "Adding " + listener.flattenToShortString() + " as system notification listener");
            // The set is rewritten as a whole, so every listener already enabled stays in it;
            // adding a name already present leaves the Set unchanged.
            final Set enabledListeners = authorizer.getEnabledListeners();
            enabledListeners.add(listener.flattenToString());
            // The setting stores flattened component names separated by ':', e.g. two entries
            // "a/a.A" and "b/b.B" are written as "a/a.A:b/b.B".
            Settings.Secure.putString(authorizer.context.getContentResolver(), "enabled_notification_listeners", Joiner.on(":").join(enabledListeners));
        } else {
            LogUtil.warn("NLSAuthorization", "blockAndAuthorizeListener: not permitted to authorize listener");
        }
        // The task produces no result; its only effect is the setting write.
        return null;
    }
    public AuthorizeListenerTask(final NotificationListenerChecker authorizer, final String s, final ComponentName listener) {
        super(s);
        this.authorizer = authorizer;
        this.listener = listener;
    }
}
