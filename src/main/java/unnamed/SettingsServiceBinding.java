package unnamed;

import android.content.Context;
import android.content.ServiceConnection;

import androidx.wear.ambient.MultiTargetHolder;

/**
 * The binding to the Settings service that changes Wi-Fi state: the context that binds, the
 * connection it binds with, and the controller (a holder around WifiSettingsListener) that the
 * connection reports to. AmbientMessengerClient sets the controller just before it binds.
 */
public final class SettingsServiceBinding {
  /** The controller the connection reports connect and disconnect to; set before each bind. */
  public MultiTargetHolder a;

  public final ServiceConnection b;

  public final Context c;

  public SettingsServiceBinding(Context context) {
    this.c = context;
    this.b = new TypedServiceConnection(this, 9);
  }
}
