/*
 * Reads the paired device type from the config store in the background, using the legacy getter on
 * legacy platforms, then settles the bluetooth mode from that type. An unknown type makes it watch
 * the setting so it can run again later. A known type sets the cached mode, records whether the
 * phone's Play Store is available, applies the switching mode and notifies the waiting listeners
 * once.
 */
package unnamed;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import java.util.List;
import com.google.android.clockwork.settings.SettingsContract;

public final class BluetoothModeTask extends AsyncTaskBase {
  public final ConnectionSetupHelper owner;

  public BluetoothModeTask(ConnectionSetupHelper owner) {
    super("ConnectionSetupHelper.getBluetoothMode");
    this.owner = owner;
  }

  @Override
  protected final Object doInBackground(Object[] arr) {
    if (ConnectionSetupHelper.isLegacyPlatform) {
      return Integer.valueOf(owner.configStore.getLegacyPairedDeviceType());
    }
    return Integer.valueOf(owner.configStore.getPairedDeviceType());
  }

  @Override
  protected final void onPostExecute(Object result) {
    Integer result3 = (Integer) result;
    int pairedOsType = result3.intValue();

    // Type 0 means the type is still unknown. The observer runs DelegatingTask on a main-looper
    // handler, and its registration is kept in companionConnection.
    if (pairedOsType == 0) {
      LogUtil.debug("ConnectionSetupHelper", "paired device type and bluetooth mode unknown; subscribing settings");
      Uri paired_device_os_type;
      if (ConnectionSetupHelper.isLegacyPlatform) {
        paired_device_os_type = SettingsContract.PAIRED_DEVICE_OS_TYPE_URI;
      } else {
        paired_device_os_type = Settings.Global.getUriFor("paired_device_os_type");
      }
      owner.companionConnection = owner.setupFlags.registerObserver(paired_device_os_type, new DelegatingTask(this, 2), new Shim(new Handler(Looper.getMainLooper())));
    } else {
      Object[] args = new Object[1];
      args[0] = result3;
      LogUtil.debugFormat(
            "ConnectionSetupHelper",
            "Paired device type and bluetooth mode finalized: %s",
            args);

      // Only type 2 sets cachedStatus. The availability written is 1 when cachedStatus is false
      // and the device is not a China device, and 2 in every other case.
      owner.cachedStatus = pairedOsType == 2;
      int noPlayStore = !owner.cachedStatus
            && !((FeatureManager) FeatureManager.LOG.get(owner.context)).isChinaDevice()
              ? 1
              : 0;
        if (ConnectionSetupHelper.isLegacyPlatform) {
          owner.setupFlags.putInt(SettingsContract.PLAY_STORE_AVAILABILITY_URI, "play_store_availability", noPlayStore == 1 ? 1 : 2);
        } else {
            Settings.Global.putInt(
                owner.context.getContentResolver(), "phone_play_store_availability", noPlayStore == 1 ? 1 : 2);
        }
        owner.applyPhoneSwitchingMode(owner.cachedStatus);
        // Listeners are cleared after notification, and bluetoothModePropagated is then set, so
        // each waiting listener hears the mode only once.
        for (ConnectionModeListener listener : (List<ConnectionModeListener>) owner.listeners) {
            listener.onModeChanged(owner.cachedStatus);
        }
        owner.listeners.clear();
        owner.bluetoothModePropagated = true;
    }
  }
}
