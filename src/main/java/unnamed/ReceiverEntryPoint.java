/*
 * Declares one injection method for each of seven receiver types, and each method takes a receiver
 * that already exists. The parameter type decides which receiver a call serves, so a receiver
 * class that is not listed here has no way in.
 */
package unnamed;

import com.google.android.clockwork.home.application.BootCompletedReceiver;
import com.google.android.clockwork.home.companion.PhoneAccountStateReceiver;
import com.google.android.clockwork.home.module.launcher.LauncherLoggingReceiver;
import com.google.android.clockwork.home.module.oobe.SkipOobeReceiver;
import com.google.android.clockwork.home.updates.GservicesChangedReceiver;
import com.google.android.clockwork.sysui.mainui.module.batterysaver.BatterySaverToggleReceiver;
import com.google.android.clockwork.sysui.mainui.module.watchface.TapLoggerBroadcastReceiver;

/** Injects the fields of the broadcast receivers that the application component serves. AppComponent implements it. */
public interface ReceiverEntryPoint {
    /**
     * The names differ even though the parameter types already differ, so one implementing class
     * can carry all seven methods side by side without overloads.
     */
    void injectBatterySaverToggleReceiver(BatterySaverToggleReceiver receiver);
    void injectGservicesChangedReceiver(GservicesChangedReceiver receiver);
    void injectLauncherLoggingReceiver(LauncherLoggingReceiver receiver);
    void injectPhoneAccountStateReceiver(PhoneAccountStateReceiver receiver);
    void injectBootCompletedReceiver(BootCompletedReceiver receiver);
    void injectSkipOobeReceiver(SkipOobeReceiver receiver);
    void injectTapLoggerBroadcastReceiver(TapLoggerBroadcastReceiver receiver);
}
