package com.google.android.clockwork.wcs.license;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import com.google.android.clockwork.common.concurrent.Executors;
import com.google.android.clockwork.common.concurrent.IExecutors;
import com.google.android.clockwork.host.WearableHost;
import com.google.android.clockwork.wcs.application.DaggerWcsApplication_HiltComponents_SingletonC;
import com.google.android.clockwork.wcs.application.WcsApplication;
import com.google.android.gms.wearable.DataApi;
import com.google.android.gms.wearable.PutDataMapRequest;
import com.google.android.gms.wearable.Wearable;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowLooper;

/**
 * When a first-party app whose licences are listed changes, the core services withdraw the
 * licence notice they published to the phone, so it is built afresh.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = WcsApplication.class)
public final class FirstPartyLicensesPackagesReceiverTest {
  @Test
  public void listedPackageChangeWithdrawsPublishedLicenceItem() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    // An emulator image: its Bluetooth mode is known (non-alt), as on a paired watch.
    ShadowBuild.setHardware("ranchu");
    // As the process start connects the data layer.
    WearableHost.initialize(app);
    DaggerWcsApplication_HiltComponents_SingletonC component =
        (DaggerWcsApplication_HiltComponents_SingletonC) ((WcsApplication) app).generatedComponent();

    // The licence notice published earlier.
    LicenseDataApiWrapper dataApi = new LicenseDataApiWrapper(WearableHost.getSharedClient());
    Uri licenceUri = dataApi.getDataItemUri();
    PutDataMapRequest put = PutDataMapRequest.createWithUri(licenceUri);
    put.getDataMap().putString("license", "<html>notice</html>");
    WearableHost.await(Wearable.DataApi.putDataItem(dataApi.client, put.asPutDataRequest()));
    assertNotNull(published(dataApi, licenceUri));

    // As the core services' long-lived process registers it.
    FirstPartyLicensesPackagesReceiver receiver =
        new FirstPartyLicensesPackagesReceiver(
            component.defaultWcsLogger(), (IExecutors) Executors.INSTANCE.get(app));
    app.registerReceiver(receiver.getBroadcastReceiver(), receiver.getIntentFilter());

    // An unlisted app changing leaves the notice alone.
    app.sendBroadcast(
        new Intent(Intent.ACTION_PACKAGE_REPLACED, Uri.parse("package:com.example.other")));
    settle();
    assertNotNull(published(dataApi, licenceUri));

    app.sendBroadcast(
        new Intent(Intent.ACTION_PACKAGE_REPLACED, Uri.parse("package:com.google.android.deskclock")));
    for (int i = 0; i < 100 && published(dataApi, licenceUri) != null; i++) {
      settle();
    }
    assertNull(published(dataApi, licenceUri));
  }

  private static Object published(LicenseDataApiWrapper dataApi, Uri uri) {
    return ((DataApi.DataItemResult)
            WearableHost.await(Wearable.DataApi.getDataItem(dataApi.client, uri)))
        .getDataItem();
  }

  private static void settle() throws InterruptedException {
    ShadowLooper.idleMainLooper();
    Thread.sleep(50);
    ShadowLooper.idleMainLooper();
  }
}
