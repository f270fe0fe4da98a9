/*
 * Checks that each service this package offers for tile update requests and complication update
 * requests carries a label of its own, not the application's name. For each of the two actions it
 * queries the package manager, fails if nothing resolves, then compares every service's label with
 * the app name.
 */
package com.google.android.clockwork.home;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import com.google.android.wearable.app.R;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The tile configuration screen and the complication provider chooser name each provider
 * by its service's label; the launcher's own tile and complication providers carry their own.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public final class ProviderLabelsTest {
  @Test
  public void ownProvidersGoByTheirOwnNames() {
    Application application = RuntimeEnvironment.getApplication();
    PackageManager packageManager = application.getPackageManager();
    for (String action : List.of("com.google.android.clockwork.ACTION_TILE_UPDATE_REQUEST",
        "android.support.wearable.complications.ACTION_COMPLICATION_UPDATE_REQUEST")) {
      // Limiting the query to this package keeps other apps' providers out, and
      // MATCH_DISABLED_COMPONENTS also returns services the manifest disables, so those are
      // checked too.
      List<ResolveInfo> providers = packageManager.queryIntentServices(
          new Intent(action).setPackage(application.getPackageName()),
          PackageManager.MATCH_DISABLED_COMPONENTS);
      // Without this, an action that resolved to no service would pass with no check at all.
      assertFalse(providers.isEmpty());
      for (ResolveInfo provider : providers) {
        assertNotEquals(provider.serviceInfo.name, application.getString(R.string.app_name),
            provider.serviceInfo.loadLabel(packageManager).toString());
      }
    }
  }
}
