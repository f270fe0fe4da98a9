/*
 * Reads the secure setting that lists enabled notification listeners and answers whether a given
 * component is among them. The setting is read again on every check, with nothing cached between
 * calls.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.HashSet;
import java.util.Set;

public final class NotificationListenerChecker {
    public final Context context;

    static {
        Settings.Secure.getUriFor("enabled_notification_listeners");
    }

    public NotificationListenerChecker(Context context) {
        super();
        new HashSet();
        this.context = context;
    }

    public final Set getEnabledListeners() {
        Object component;
        String[] array;
        String string = Settings.Secure.getString(this.context.getContentResolver(), "enabled_notification_listeners");
        HashSet set = new HashSet();
        // A missing or empty setting yields an empty set. Otherwise the entries are
        // colon-separated flattened component names.
        if (!TextUtils.isEmpty(((CharSequence) string))) {
            array = string.split(":");
            int len = array.length;
            int i = 0;
            while(i < len) {
                component = array[i];
                // Each entry is unflattened and flattened again so all comparisons use one form,
                // e.g. "com.example/.Svc" becomes "com.example/com.example.Svc". Entries that fail
                // to parse are logged and skipped.
                ComponentName unflattened = ComponentName.unflattenFromString(((String) component));
                if (unflattened != null) {
                    set.add(unflattened.flattenToString());
                } else {
                    LogUtil.warn("NLSAuthorization", TimerEvent.wrapString(((String) component), "null ComponentName created while attempting to unflatten [", "]"));
                }
                ++i;
            }
        }

        return set;
    }

    public final boolean isEnabled(ComponentName componentName) {
        // The argument is flattened the same way, so short and full class-name forms of one
        // component match.
        return this.getEnabledListeners().contains(componentName.flattenToString());
    }
}
