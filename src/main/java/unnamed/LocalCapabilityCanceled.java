/*
 * Logs an info message whenever a task removing the local capability is canceled, using one shared
 * stateless instance.
 */
package unnamed;

import com.google.android.gms.tasks.OnCanceledListener;

public final class LocalCapabilityCanceled implements OnCanceledListener {
  public static final LocalCapabilityCanceled INSTANCE = new LocalCapabilityCanceled();

  private LocalCapabilityCanceled() {}

  @Override
  public final void onCanceled() {
    LogUtil.info("MediaReceiver", "removeLocalCapability canceled");
  }
}
