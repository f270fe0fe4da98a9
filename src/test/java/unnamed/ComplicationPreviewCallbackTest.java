/*
 * Under Robolectric, this test hands ComplicationPreviewCallback a provider interface.
 * ComplicationProviderConnection.asInterface wraps an in-process IComplicationProvider stub to
 * make it. The test checks that the callback completes the SettableFuture with the preview. The
 * stub answers getComplicationPreviewData with empty data of the requested type. The result must
 * keep that type and carry the provider's ComponentName as its data source.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.ComponentName;
import android.os.Bundle;
import android.os.IBinder;
import android.support.wearable.complications.ComplicationData;
import android.support.wearable.complications.IComplicationProvider;
import com.google.common.util.concurrent.SettableFuture;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A preview fetched through the provider connection's interface reaches the result. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public final class ComplicationPreviewCallbackTest {

  @Test
  public void boundProviderPreviewCompletesTheResult() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    ComponentName provider = new ComponentName("com.example.provider", "com.example.provider.Service");
    // In this in-process stub, only getApiVersion and getComplicationPreviewData return anything.
    // The update and activation callbacks do nothing.
    IComplicationProvider.Stub service =
        new IComplicationProvider.Stub() {
          @Override
          public void onUpdate(int complicationId, int type, IBinder manager) {}

          @Override
          public void onComplicationDeactivated(int complicationId) {}

          @Override
          public void onComplicationActivated(int complicationId, int type, IBinder manager) {}

          @Override
          public int getApiVersion() {
            return 1;
          }

          @Override
          public ComplicationData getComplicationPreviewData(int type) {
            // The stub sets no data source, so the data source checked below must be added on the
            // way to the result.
            return new ComplicationData(type, new Bundle());
          }
        };
    ComplicationProviderConnection connection =
        new ComplicationProviderConnection(app, provider, new Shim(), new ApplicationSyncManager(app));
    SettableFuture result = SettableFuture.create();

    // onResult is called directly with the stub wrapped by the connection, so the test binds no
    // service.
    new ComplicationPreviewCallback(AsyncTraceSection2.NO_OP, ComplicationData.TYPE_EMPTY, provider, result, connection)
        .onResult(connection.asInterface(service));

    // get() waits until the work started by onResult has completed the future.
    ComplicationData preview = (ComplicationData) result.get();
    assertEquals(ComplicationData.TYPE_EMPTY, preview.mType);
    // The provider's ComponentName was never given to the stub, yet it must show up as the data
    // source.
    assertEquals(provider, preview.getDataSource());
  }
}
