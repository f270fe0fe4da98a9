/*
 * Installs a fake tile provider package whose service binder records update calls, and adds its
 * tile to the host's store. It then sends update-all broadcasts to a receiver registered as the
 * long-lived process would. The first broadcast carries a pending intent created under a different
 * uid and must cause no update. The second carries the provider's uid and must cause exactly one
 * update, for the added tile. Work crosses the store's single background executor and the main
 * looper, so the helpers drain or settle both before each assertion.
 */
package com.google.android.clockwork.wcs.tiles;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ServiceInfo;
import android.os.Binder;
import android.os.IBinder;
import android.os.RemoteException;
import com.google.android.clockwork.tiles.ITileProvider;
import com.google.android.clockwork.wcs.application.DaggerWcsApplication_HiltComponents_SingletonC;
import com.google.android.clockwork.wcs.application.WcsApplication;
import com.google.android.clockwork.wcs.service.tiles.TilesApiImpl;
import com.google.android.clockwork.wcs.tiles.config.DatabaseTileConfigurationStore;
import com.google.android.clockwork.wcs.tiles.dataproviders.TilesPackageChecker;
import com.google.android.libraries.wear.wcs.contract.tiles.TileInstance;
import com.google.android.libraries.wear.wcs.contract.tiles.TileProvider;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * A tile provider asks the host to update all its tiles; the host asks that provider for
 * fresh data for each of its visible tiles, and ignores a request whose sender is not the
 * provider's own package.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = WcsApplication.class)
public final class TileUpdateRequestReceiverTest {
  /**
   * The provider component that the fake package installs and that both broadcasts name.
   */
  private static final ComponentName PROVIDER =
      new ComponentName("com.example.tiles", "com.example.tiles.AgendaTile");
  /**
   * The uid given to the provider's package; the sender check is exercised by setting the pending
   * intent's creator uid to this value or to one past it.
   */
  private static final int PROVIDER_UID = 10124;
  /**
   * The action bound to the provider's service; the fake binder is returned for an intent with
   * this action and the provider component.
   */
  private static final String ACTION = "com.google.android.clockwork.ACTION_TILE_UPDATE_REQUEST";

  /** The provider's service, recording the tiles it is asked to update. */
  public static class RecordingProvider extends Binder implements ITileProvider {
    /**
     * Appended to from binder calls and read by the test thread, so both access paths go through
     * synchronized methods.
     */
    final List<Integer> updated = new ArrayList<>();

    public RecordingProvider() {
      // Attaching itself under the interface descriptor lets a local asInterface lookup return
      // this object directly instead of a proxy.
      attachInterface(this, "com.google.android.clockwork.tiles.ITileProvider");
    }

    @Override
    public IBinder asBinder() {
      return this;
    }

    @Override
    public synchronized void onTileUpdate(int tileId, IBinder host) throws RemoteException {
      // Only updates are recorded; focus, blur, add and remove calls do nothing.
      updated.add(tileId);
    }

    @Override
    public void onTileFocus(int tileId, IBinder host) {}

    @Override
    public void onTileBlur(int tileId) {}

    @Override
    public int getApiVersion() {
      return 0;
    }

    @Override
    public void onTileAdd(int tileId) {}

    @Override
    public void onTileRemove(int tileId) {}

    public synchronized List<Integer> updated() {
      // Returns a copy, so the caller can compare it while binder calls keep appending.
      return new ArrayList<>(updated);
    }
  }

  @Test
  public void updateAllRequestFromProviderAsksItForItsVisibleTile() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    RecordingProvider provider = installProvider(app);
    DaggerWcsApplication_HiltComponents_SingletonC component =
        (DaggerWcsApplication_HiltComponents_SingletonC) ((WcsApplication) app).generatedComponent();
    // The API implementation and its store come from the app's singleton component, so the
    // receiver built below sees the same tile state.
    TilesApiImpl tiles = (TilesApiImpl) component.tilesApiImplProvider.get();
    DatabaseTileConfigurationStore store = (DatabaseTileConfigurationStore) tiles.store.get();

    // The user adds the provider's tile to the carousel (the app's own tiles are available too).
    tiles.checkStore();
    // checkStore's work lands on the store's background executor and the main looper, so the store
    // is drained before the available tiles are read.
    drain(store);
    TileProvider available = null;
    // The app's own tiles are in the available list too, so the provider's tile is picked out by
    // component.
    for (TileProvider candidate : store.getAvailableTiles()) {
      if (candidate.getComponentName().equals(PROVIDER)) {
        available = candidate;
      }
    }
    store.addTile(available, Integer.MIN_VALUE);
    // Adding the tile is asynchronous as well, so the store is drained again before the tiles are
    // counted.
    drain(store);
    assertEquals(1, tiles.getTiles().size());
    // This id is the one the provider is expected to receive in onTileUpdate.
    int tileId = ((TileInstance) tiles.getTiles().get(0)).getId();

    // As the core services' long-lived process registers it.
    TileUpdateRequestReceiver receiver =
        new TileUpdateRequestReceiver(
            new TilesPackageChecker(app.getPackageManager()),
            () -> (TilesBackendDataController) component.bindTilesBackendDataControllerProvider.get());
    // Registered on the app context with the receiver's own filter and no permission.
    app.registerReceiver(receiver.getBroadcastReceiver(), receiver.getIntentFilter());

    // Another app naming the provider is ignored.
    app.sendBroadcast(updateAll(app, PROVIDER_UID + 1));
    // Settling gives the receiver, the data controller and the binder call time to run, and with
    // the wrong uid nothing may be recorded.
    settle();
    assertEquals(0, provider.updated().size());

    app.sendBroadcast(updateAll(app, PROVIDER_UID));
    settle();
    // The provider's own uid yields exactly one update, for the single visible tile.
    assertEquals(List.of(tileId), provider.updated());
  }

  /**
   * Builds an update-all request that names the provider and carries a pending intent whose
   * creator uid is set to senderUid. senderUid is also the request code, so the two calls yield
   * distinct pending intents.
   */
  private static Intent updateAll(Application app, int senderUid) {
    PendingIntent sender =
        PendingIntent.getBroadcast(app, senderUid, new Intent(), PendingIntent.FLAG_IMMUTABLE);
    shadowOf(sender).setCreatorUid(senderUid);
    return new Intent("android.support.wearable.tiles.ACTION_REQUEST_UPDATE_ALL")
        .putExtra("android.support.wearable.tiles.EXTRA_PROVIDER_COMPONENT", PROVIDER)
        .putExtra("android.support.wearable.tiles.EXTRA_PENDING_INTENT", sender);
  }

  /**
   * Runs three rounds. Each waits up to 10 seconds for an empty task queued behind earlier work on
   * the single-thread executor, then idles the main looper, so work that hops between the two a
   * few times has finished.
   */
  private static void drain(DatabaseTileConfigurationStore store) throws Exception {
    for (int i = 0; i < 3; i++) {
      store.singleThreadBackgroundExecutor.submit(() -> {}).get(10, TimeUnit.SECONDS);
      ShadowLooper.idleMainLooper();
    }
  }

  /**
   * Runs twenty rounds of idling the main looper and sleeping 50 ms, about one second, for work on
   * other threads. Unlike drain, it has no task to wait on.
   */
  private static void settle() throws InterruptedException {
    for (int i = 0; i < 20; i++) {
      ShadowLooper.idleMainLooper();
      Thread.sleep(50);
    }
  }

  private static RecordingProvider installProvider(Application app) {
    return installProvider(app, new RecordingProvider());
  }

  /** Installs the provider's package and service, and binds its intent to the given binder. */
  public static <T extends RecordingProvider> T installProvider(Application app, T provider) {
    // One ApplicationInfo carrying the provider's uid is shared by the package and the service, so
    // a uid looked up either way matches.
    ApplicationInfo appInfo = new ApplicationInfo();
    appInfo.packageName = PROVIDER.getPackageName();
    appInfo.uid = PROVIDER_UID;
    ServiceInfo service = new ServiceInfo();
    service.packageName = PROVIDER.getPackageName();
    service.name = PROVIDER.getClassName();
    service.applicationInfo = appInfo;
    service.nonLocalizedLabel = "Agenda";
    PackageInfo info = new PackageInfo();
    info.packageName = PROVIDER.getPackageName();
    info.applicationInfo = appInfo;
    // The package is installed, the service added and its action filter registered, so the host
    // can find the service by that action.
    shadowOf(app.getPackageManager()).installPackage(info);
    shadowOf(app.getPackageManager()).addOrUpdateService(service);
    shadowOf(app.getPackageManager()).addIntentFilterForService(PROVIDER, new IntentFilter(ACTION));
    // Binding an intent with the action and the provider component hands back the given binder
    // instead of starting a service.
    shadowOf(app)
        .setComponentNameAndServiceForBindServiceForIntent(
            new Intent(ACTION).setComponent(PROVIDER), PROVIDER, provider);
    return provider;
  }
}
