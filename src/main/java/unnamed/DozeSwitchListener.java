/*
 * Creates a screen wake lock for doze switching and reports a fixed phone setting state in dumps.
 */
package unnamed;

import android.content.Context;
import android.os.PowerManager;
import com.google.common.base.Preconditions;

/** Holds the doze switch wake lock and dumps the phone setting state. */
public final class DozeSwitchListener implements StateDumpable {

  private final Context context;
  private final PowerManager.WakeLock wakeLock;
  public final Object lock = new Object();

  public DozeSwitchListener(
      Context context,
      ExecutorProvider executorProvider
      ) {
    this.context = context;

    executorProvider.getBackgroundExecutor();

    PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
    // Fails with NullPointerException at construction if the power service is unavailable, rather
    // than later when the lock is used.
    Preconditions.checkNotNull(powerManager);
    // The lock is only created here, not acquired; once acquired it turns the screen on bright,
    // and after release the screen stays on a little longer.
    this.wakeLock =
        powerManager
            .newWakeLock(
                PowerManager.SCREEN_BRIGHT_WAKE_LOCK
                    | PowerManager.ACQUIRE_CAUSES_WAKEUP
                    | PowerManager.ON_AFTER_RELEASE,
                "Event:DozeSwitchWakeLock");
  }

  @Override
  public void dumpState(IndentingPrinter indentingPrinter, boolean verbose) {
    indentingPrinter.println("PhoneSettingListener");
    indentingPrinter.increaseIndent();
    indentingPrinter.printlnKeyValue("companionSdkVersion", -1);
    indentingPrinter.decreaseIndent();
  }
}
