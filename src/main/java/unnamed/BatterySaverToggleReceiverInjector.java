/*
 * Declares the injection entry point that InjectingBatterySaverToggleReceiver uses to fill a
 * BatterySaverToggleReceiver.
 */
package unnamed;

import com.google.android.clockwork.sysui.mainui.module.batterysaver.BatterySaverToggleReceiver;

public interface BatterySaverToggleReceiverInjector {
    void inject(BatterySaverToggleReceiver batterySaverToggleReceiver);
}
