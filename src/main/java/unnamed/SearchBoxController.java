/*
 * Tracks conditions suggestion code reads: a connection mode, whether a sensor exists, and whether
 * the installed search app is new enough. It receives mode changes as a ConnectionModeListener and
 * defers intent checks to its launcher.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

public final class SearchBoxController implements ConnectionModeListener {

  public final Context context;
  public final ModeSource flags;
  private final JoviIntentLauncher flagSource;
  public final ToggleState settings;
  public final ListenerRegistry registry;
  public boolean hasSensor;
  public int mode;
  public boolean searchAppSupported;

  public SearchBoxController(ListenerRegistry registry, Context
      context, JoviIntentLauncher flagSource, ModeSource flags,
      ToggleState settings) {
    this.registry = registry;
    this.context = context;
    this.flagSource = flagSource;
    this.flags = flags;
    this.settings = settings;
    this.mode = 3;
  }

  public final int resolveMode() {
    // Computed fresh from ModeSource, 1 when data is connected and 2 otherwise; the stored mode
    // field is not read.
    return this.flags.getMode().dataConnected ? 1 : 2;
  }

  @Override
  public final void onModeChanged(boolean connected) {
    this.mode = connected ? 2 : 1;
  }

  public final boolean canHandleIntent(Intent intent) {
    return this.flagSource.canHandle(intent);
  }

  final void checkSearchApp() {
    PackageManager packageManager = this.context.getPackageManager();
    try {
      // Supported only if the package is installed at or above a fixed version code; a missing
      // package counts as unsupported.
      this.searchAppSupported = packageManager.getPackageInfo("com.google.android.googlequicksearchbox", 0)
          .versionCode >= 300784738;
    } catch (PackageManager.NameNotFoundException e) {
      this.searchAppSupported = false;
    }
  }
}
