package com.google.android.clockwork.home.packagemanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import com.google.android.clockwork.common.concurrent.Executors;
import com.google.android.clockwork.wcs.application.DaggerWcsApplication_HiltComponents_SingletonC;
import com.google.android.clockwork.wcs.application.WcsApplication;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A package change is forwarded, with its action and package, to the package change
 * notifier, which asks the search app to refresh its notifications when that app is installed; a
 * broadcast that is no package change starts nothing.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = WcsApplication.class)
public final class PackageUpdateReceiverTest {
  @Test
  public void addedPackageIsForwardedToTheNotifier() {
    WcsApplication context = (WcsApplication) RuntimeEnvironment.getApplication();
    DaggerWcsApplication_HiltComponents_SingletonC component =
        (DaggerWcsApplication_HiltComponents_SingletonC) context.generatedComponent();
    // As the core services' long-lived process registers it; only a change of the play services
    // package runs the home info rewrite, so none is given here.
    PackageUpdateReceiver receiver =
        new PackageUpdateReceiver(
            component.watchFaceBackgroundJobs(),
            component.bridgeModeWriter(),
            component.dismissalWriter(),
            Executors.INSTANCE.get(context),
            null);

    receiver.onReceive(context, new Intent(Intent.ACTION_SCREEN_ON));
    assertNull(shadowOf(context).getNextStartedService());

    receiver.onReceive(
        context,
        new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.fromParts("package", "com.google.android.googlequicksearchbox", null)));
    Intent notify = shadowOf(context).getNextStartedService();
    assertEquals(
        "com.google.android.clockwork.home.packagemanager.PackageChangesNotificationService",
        notify.getComponent().getClassName());
    assertEquals(Intent.ACTION_PACKAGE_ADDED, notify.getAction());
    assertEquals("com.google.android.googlequicksearchbox", notify.getData().getSchemeSpecificPart());

    PackageChangesNotificationService notifier =
        Robolectric.buildService(PackageChangesNotificationService.class, notify).create().get();
    notifier.onHandleIntent(notify);
    assertEquals("com.google.android.googlequicksearchbox.UPDATE_NOTIFICATIONS",
        shadowOf(context).getBroadcastIntents().get(0).getAction());
  }
}
