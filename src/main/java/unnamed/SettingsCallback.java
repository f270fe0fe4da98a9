package unnamed;

import android.content.Context;

/**
 * Result of a mute or unmute that ForwardingNotificationHelper.updateSettings routed through the
 * muted-apps registry: once the registry reports success (1), the same update goes on to the
 * helper's delegate; a failure (2) leaves the delegate's settings unchanged.
 */
final class SettingsCallback implements MuteCallback {
    final ForwardingNotificationHelper helper;
    final Context context;
    final boolean mute;
    final String packageName;

    SettingsCallback(ForwardingNotificationHelper helper, Context context, boolean mute, String packageName) {
        this.helper = helper;
        this.context = context;
        this.mute = mute;
        this.packageName = packageName;
    }

    @Override
    public final void onResult(int result) {
        if (result == 1) {
            helper.delegate.updateSettings(context, mute, packageName);
        }
    }
}
