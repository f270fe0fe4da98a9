/*
 * Holds the state of one off-body detection client. This covers the service connection and
 * broadcast receiver it hands itself to, the registered flag, and the client that receives
 * results. It also keeps the source id and the slow and fast sampling periods read from Gservices.
 * lock guards registered, and OffBodyReceiver holds it while reading ambientController. dumpState
 * prints the registration state and both sampling periods.
 */
package unnamed;

import com.google.android.gsf.GservicesValue;

import android.content.Context;
import android.content.ServiceConnection;

import androidx.wear.ambient.MultiTargetHolder;
import com.google.common.base.Preconditions;

public final class OffBodyDetectionManager implements StateDumpable {
  public final ServiceConnection serviceConnection;
  public final RegistrableReceiver receiver;
  public final Context context;
  public boolean registered;
  public final Object lock;
  public OobeServiceBinder callback;
  public final int sourceId;
  public final GservicesValue slowSamplingPeriod;
  public final GservicesValue fastSamplingPeriod;
  public MultiTargetHolder ambientController;

  public OffBodyDetectionManager(Context context, int sourceId,
      GservicesValue valueHolder, GservicesValue valueHolder2) {
    // Both the connection and the receiver get this manager, so their callbacks share its lock and
    // fields.
    this.serviceConnection = new TypedServiceConnection(this, 6);
    this.receiver = new OffBodyReceiver(this);
    this.lock = new Object();
    // A null context fails here before any field is set.
    Preconditions.checkNotNull(context);
    this.context = context;
    this.sourceId = sourceId;
    this.slowSamplingPeriod = valueHolder;
    this.fastSamplingPeriod = valueHolder2;
  }

  @Override
  public final void dumpState(IndentingPrinter indentingPrinter, boolean verbose) {
    indentingPrinter.println(getClass().getCanonicalName());
    indentingPrinter.increaseIndent();
    // Reads registered under the lock, through isRegistered.
    indentingPrinter.printKeyValue("isRegistered", isRegistered());
    indentingPrinter.printlnKeyValue("GKey Slow Sampling period (ms)", slowSamplingPeriod.get());
    indentingPrinter.printlnKeyValue("GKey Fast Sampling period (ms)", fastSamplingPeriod.get());
    indentingPrinter.decreaseIndent();
  }

  public static String getIdName(int sourceId) {
    // Ids 3 and above, and negative ids, all map to ID_RADIO_SWITCHER.
    switch (sourceId) {
      case 0:
        return "ID_UNKNOWN";
      case 1:
        return "ID_KEYGUARD";
      case 2:
        return "ID_DYNAMIC_RINGER";
      default:
        return "ID_RADIO_SWITCHER";
    }
  }

  public final boolean isRegistered() {
    synchronized (lock) {
      return registered;
    }
  }
}
