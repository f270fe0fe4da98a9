/*
 * Interface with one method that takes a TapLoggerBroadcastReceiver to inject.
 */
package unnamed;

import com.google.android.clockwork.sysui.mainui.module.watchface.TapLoggerBroadcastReceiver;

public interface TapLoggerListener {
    void inject(TapLoggerBroadcastReceiver tapLoggerBroadcastReceiver);
}
