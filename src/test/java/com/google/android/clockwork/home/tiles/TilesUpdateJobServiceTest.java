package com.google.android.clockwork.home.tiles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.job.JobParameters;
import android.content.ComponentName;
import android.os.Bundle;
import android.os.IBinder;
import android.os.PersistableBundle;
import android.os.RemoteException;

import com.google.android.clockwork.home.LauncherTestSupport;
import com.google.android.clockwork.tiles.ITilesHost;
import com.google.android.clockwork.tiles.TileData;
import com.google.android.clockwork.wcs.tiles.TileUpdateRequestReceiverTest;
import com.google.android.clockwork.wcs.tiles.TileUpdateRequestReceiverTest.RecordingProvider;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBinder;
import org.robolectric.shadows.ShadowLooper;

/**
 * Tile update job: in the started launcher, the job the tiles data requester schedules for a
 * visible tile asks the tile's provider for it through the launcher's tiles controller; once the
 * provider hands the host the tile's data, the job is finished and not rescheduled.
 */
@RunWith(RobolectricTestRunner.class)
// A sandbox of its own: the launcher's process-wide state starts fresh, as in a new process.
@Config(sdk = 35, instrumentedPackages = "com.google.android.clockwork.home.starttest.tilesupdatejobservice")
public final class TilesUpdateJobServiceTest {
  private static final ComponentName PROVIDER =
      new ComponentName("com.example.tiles", "com.example.tiles.AgendaTile");
  private static final int PROVIDER_UID = 10124;

  /** The provider's service: records the tiles it is asked for and answers with their data. */
  private static final class AnsweringProvider extends RecordingProvider {
    @Override
    public void onTileUpdate(int tileId, IBinder host) throws RemoteException {
      super.onTileUpdate(tileId, host);
      ShadowBinder.setCallingUid(PROVIDER_UID);
      // In one process the host binder is the host itself.
      ((ITilesHost) host.queryLocalInterface("com.google.android.clockwork.tiles.ITilesHost"))
          .updateTileData(tileId, new TileData(new Bundle()));
    }
  }

  @Test
  public void jobAsksProviderForVisibleTileAndFinishesOnItsData() throws Exception {
    Application application = RuntimeEnvironment.getApplication();
    AnsweringProvider provider =
        TileUpdateRequestReceiverTest.installProvider(application, new AnsweringProvider());
    LauncherTestSupport.startLongLivedProcess(application);

    TilesUpdateJobService service =
        Robolectric.buildService(TilesUpdateJobService.class).create().get();
    // The launcher's tiles controller finds the installed provider's tile.
    TilesController controller = (TilesController) service.provider.get();
    int tileId = Integer.MIN_VALUE;
    for (TilesController$Tile tile : (List<TilesController$Tile>) controller.tiles) {
      if (tile.config.componentName.equals(PROVIDER)) {
        tileId = tile.config.id;
      }
    }

    // The extras the tiles data requester puts on the job it schedules.
    PersistableBundle extras = new PersistableBundle();
    extras.putInt("extra_provider_id", tileId);
    extras.putString("extra_provider_component", PROVIDER.flattenToString());
    assertTrue(service.onStartJob(jobParameters(extras)));
    for (int i = 0; i < 40 && !shadowOf(service).getIsJobFinished(); i++) {
      ShadowLooper.idleMainLooper();
      Thread.sleep(50);
    }

    assertEquals(List.of(tileId), provider.updated());
    assertTrue("job finished", shadowOf(service).getIsJobFinished());
    assertFalse(shadowOf(service).getIsRescheduleNeeded());
  }

  /** JobParameters has no public constructor: one is allocated and given the job's extras. */
  private static JobParameters jobParameters(PersistableBundle extras) throws Exception {
    Field unsafe = sun.misc.Unsafe.class.getDeclaredField("theUnsafe");
    unsafe.setAccessible(true);
    JobParameters params = (JobParameters)
        ((sun.misc.Unsafe) unsafe.get(null)).allocateInstance(JobParameters.class);
    Field field = JobParameters.class.getDeclaredField("extras");
    field.setAccessible(true);
    field.set(params, extras);
    return params;
  }
}
