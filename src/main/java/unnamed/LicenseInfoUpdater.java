/*
 * A named task that gets the license publisher for the current tile wrapper and synchronously
 * resets its task data, resetting any task still in progress.
 */
package unnamed;

import android.content.Context;

import androidx.wear.ambient.MultiTargetHolder;

public final class LicenseInfoUpdater extends NamedRunnable {
  final Context context;
  final CompanionHomeInitializer home;

  public LicenseInfoUpdater(CompanionHomeInitializer companionHomeInitializer, Context context) {
    super("UpdateLicenseInfo");
    this.home = companionHomeInitializer;
    this.context = context;
  }

  @Override
  public final void run() {
    ((MultiTargetHolder) LicensePublisher.logger.getInstance(this.context))
        .createLicensePublisher((TileWrapper) this.home.tileWrapperProvider.get())
        .resetTaskDataAndResetTaskIfInProgressSync();
  }
}
