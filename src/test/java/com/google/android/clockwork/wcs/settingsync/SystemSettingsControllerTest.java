package com.google.android.clockwork.wcs.settingsync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.provider.Settings;
import com.google.android.clockwork.common.concurrent.WrappedCwCallable;
import com.google.android.clockwork.wcs.application.DaggerWcsApplication_HiltComponents_SingletonC;
import com.google.android.clockwork.wcs.application.WcsApplication;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.wearable.DataItemBuffer;
import com.google.android.gms.wearable.Wearable;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * Setting sync: the core services' settings sync reads its config, writes the defaults of
 * absent settings and turns a later change of a listed setting into a data item.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = WcsApplication.class)
public final class SystemSettingsControllerTest {
  @Test
  public void writesDefaultsAndSyncsAChange() throws Exception {
    WcsApplication application = (WcsApplication) RuntimeEnvironment.getApplication();
    SystemSettingsController controller =
        ((DaggerWcsApplication_HiltComponents_SingletonC) application.generatedComponent())
            .systemSettingsController();
    // As the long-lived process start runs it.
    ListenableFuture<?> parsed = controller.executors.getBackgroundExecutor().submit(
        new WrappedCwCallable("SysSettingsController",
            new SystemSettingsController$$ExternalSyntheticLambda0(controller)));
    parsed.addListener(new SystemSettingsController$1(controller, parsed),
        MoreExecutors.directExecutor());
    parsed.get(10, TimeUnit.SECONDS);
    // The listener writes the defaults on the thread that completed the parse.
    for (int i = 0; i < 100
        && Settings.Global.getString(application.getContentResolver(), "auto_time") == null; i++) {
      Thread.sleep(50);
      ShadowLooper.idleMainLooper();
    }
    assertEquals(1, Settings.Global.getInt(application.getContentResolver(), "auto_time"));

    Settings.System.putString(application.getContentResolver(), "time_12_24", "24");
    ShadowLooper.idleMainLooper();
    GoogleApiClient client =
        new GoogleApiClient.Builder(application).addApi(Wearable.API).build();
    client.blockingConnect();
    // The change is written to the data layer on a background thread.
    StringBuilder uris = new StringBuilder();
    for (int attempt = 0; attempt < 100 && uris.indexOf("time_12_24") < 0; attempt++) {
      Thread.sleep(50);
      ShadowLooper.idleMainLooper();
      uris.setLength(0);
      DataItemBuffer items = Wearable.DataApi.getDataItems(client).await();
      for (int i = 0; i < items.getCount(); i++) {
        uris.append(items.get(i).getUri()).append('\n');
      }
    }
    assertTrue(uris.toString(), uris.toString().contains("time_12_24"));
  }
}
