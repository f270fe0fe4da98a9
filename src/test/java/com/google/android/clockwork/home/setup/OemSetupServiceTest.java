package com.google.android.clockwork.home.setup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.provider.Settings;

import com.google.android.clockwork.api.common.settings.LockStatusApi;
import com.google.android.clockwork.common.setup.wearable.SetupService;
import com.google.android.clockwork.home.DispatchingWearableListenerService;
import com.google.android.clockwork.home.LauncherTestSupport;
import com.google.android.clockwork.host.WearableHost;
import com.google.android.gms.wearable.DataApi;
import com.google.android.gms.wearable.DataItemBuffer;
import com.google.android.gms.wearable.NodeApi;
import com.google.android.gms.wearable.Wearable;
import com.google.android.gms.wearable.WearableListenerService;
import com.google.android.gms.wearable.internal.ChannelImpl;
import com.google.android.gms.wearable.internal.WatchDataLayer;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLooper;

import unnamed.CompanionTimestamp;
import unnamed.CompanionTimestampBuilder;
import unnamed.DefaultConnection;
import unnamed.DeviceSetupConfig;
import unnamed.DeviceSetupConfigBuilder;
import unnamed.DeviceSetupConfigParser;
import unnamed.PreferenceFiles;
import unnamed.SettingsUris;
import unnamed.SetupCommand;
import unnamed.SetupCommandBuilder;
import unnamed.SetupPaths;

/**
 * OEM setup: in the started launcher, a gather request asks the OEM apps for their setup
 * defaults, keeps the service for redelivery and writes the defaults as the watch's OEM setup data
 * item, the promoted faces and the doze default; the service tracks the lock screen while it runs
 * and stops tracking when destroyed, and a lock type chosen meanwhile is stored as the watch's lock
 * status setting. A setup channel the connected phone opens starts a setup session on it: the
 * phone's time zone becomes the watch's, and the watch answers its request for system info.
 */
@RunWith(RobolectricTestRunner.class)
// A sandbox of its own: the launcher's process-wide state starts fresh, as in a new process.
@Config(sdk = 35, instrumentedPackages = "com.google.android.clockwork.home.starttest.oemsetupservice")
public final class OemSetupServiceTest {
  @Test
  public void gatherRequestAsksOemAppsForSetupDefaults() throws Exception {
    Application application = RuntimeEnvironment.getApplication();
    LauncherTestSupport.startLongLivedProcess(application);

    // An OEM app answers the setup defaults request with its promoted watch face.
    // (The launcher, a system app, may also set the default watch face.)
    shadowOf(application).grantPermissions("com.google.android.permission.PROVIDE_SETUP_DEFAULTS",
        "android.permission.SET_WALLPAPER_COMPONENT");
    application.registerReceiver(new BroadcastReceiver() {
      @Override
      public void onReceive(Context context, Intent intent) {
        getResultExtras(true).putParcelableArray("promoted_watchfaces",
            new ComponentName[] {new ComponentName("com.example.faces", "com.example.faces.Analog")});
      }
    }, new IntentFilter("com.google.android.wearable.action.GET_SETUP_DEFAULTS"));

    // What the guardian mode receiver and the OEM setup job start.
    Intent gather =
        new Intent("com.google.android.clockwork.setup.action.GATHER_OEM_DATA")
            .setClassName(application, OemSetupService.class.getName());
    OemSetupService service =
        Robolectric.buildService(OemSetupService.class, gather).create().get();
    assertEquals(Service.START_REDELIVER_INTENT, service.onStartCommand(gather, 0, 1));

    boolean requested = false;
    for (Intent sent : shadowOf(application).getBroadcastIntents()) {
      requested |= "com.google.android.wearable.action.GET_SETUP_DEFAULTS".equals(sent.getAction());
    }
    assertTrue(requested);
    assertTrue(isLockScreenReceiverRegistered(application));
    // The gatherer completes the ordered broadcast: the OEM defaults become the watch's OEM setup
    // data item, the promoted face the favorites, and the doze default the always-on setting item.
    ShadowLooper.idleMainLooper();
    assertEquals("com.example.faces/com.example.faces.Analog ",
        PreferenceFiles.get(application, "WatchFaceFavorites").getString("promoted", null));
    DataItemBuffer items =
        Wearable.DataApi.getDataItems(
                WearableHost.getSharedClient(),
                new Uri.Builder().scheme("wear").authority("local").path(SetupPaths.oemSetupInfoPath).build())
            .await();
    try {
      assertEquals(1, items.getCount());
    } finally {
      items.release();
    }

    // A PIN chosen on the watch (the settings app, the broadcaster, holds the receiver's
    // permission): the launcher stores it as the watch's lock status setting.
    shadowOf(application).grantPermissions(
        "com.google.android.wearable.permission.BROADCAST_SCREEN_LOCK_CHANGED");
    application.sendBroadcast(
        new Intent("com.google.android.clockwork.settings.SEND_LOCK_STATUS")
            .putExtra("lock_screen_type_set", 1)
            .putExtra("initiated_on_the_watch", true));
    assertEquals("lock status stored", 1, awaitItems(LockStatusApi.SETTING_LOCK_STATUS.getPath()));
    String localNode = ((NodeApi.GetLocalNodeResult) Wearable.NodeApi.getLocalNode(
        WearableHost.getSharedClient()).await()).getNode().getId();
    assertEquals("always-on stored", 1, awaitItems(SettingsUris.getAlwaysOnPath(localNode)));

    service.onDestroy();
    assertFalse(isLockScreenReceiverRegistered(application));

    // The phone connects and opens a setup channel: the data layer tells the launcher's listener
    // service (Robolectric creates no service for a bind: it is built here and its binder
    // registered), which hands the channel to the setup service, and a session starts on it.
    while (shadowOf(application).getNextStartedService() != null) {
      // The services started so far.
    }
    Intent bind = new Intent(WearableListenerService.BIND_LISTENER_INTENT_ACTION)
        .setClassName(application, DispatchingWearableListenerService.class.getName());
    shadowOf(application).setComponentNameAndServiceForBindServiceForIntent(bind, bind.getComponent(),
        Robolectric.setupService(DispatchingWearableListenerService.class).onBind(bind));
    WatchDataLayer.connectNode("phone", "Pixel");
    ChannelImpl channel = WatchDataLayer.openChannelFromNode("phone", "/setup/channel");
    ShadowLooper.idleMainLooper();
    Intent setup = shadowOf(application).getNextStartedService();
    while (!SetupService.class.getName().equals(setup.getComponent().getClassName())) {
      setup = shadowOf(application).getNextStartedService(); // past the data layer's binds
    }
    SetupService setupService = Robolectric.buildService(SetupService.class, setup).create().get();
    assertEquals(Service.START_NOT_STICKY, setupService.onStartCommand(setup, 0, 1));
    ShadowLooper.idleMainLooper();
    assertTrue(((DefaultConnection) setupService.connection).isConnected());

    // The phone sends its time zone and time: the session sets the watch's.
    DataOutputStream toWatch = new DataOutputStream(WatchDataLayer.writeToWatch(channel.token));
    CompanionTimestampBuilder time = new CompanionTimestampBuilder();
    ((CompanionTimestamp) time.instance).timeZone = "Asia/Kolkata";
    ((CompanionTimestamp) time.instance).timeMillis = 1_700_000_000_000L;
    DeviceSetupConfigBuilder timeMessage = new DeviceSetupConfigBuilder();
    ((DeviceSetupConfig) timeMessage.instance).type = 5;
    ((DeviceSetupConfig) timeMessage.instance).bitField0 = 1;
    ((DeviceSetupConfig) timeMessage.instance).time = (CompanionTimestamp) time.build();
    send(toWatch, timeMessage);
    for (int tries = 0; tries < 100 && !"Asia/Kolkata".equals(TimeZone.getDefault().getID()); tries++) {
      Thread.sleep(20);
      ShadowLooper.idleMainLooper();
    }
    assertEquals("Asia/Kolkata", TimeZone.getDefault().getID());

    // The phone asks for the watch's system info (its version, set by the system): the session
    // answers with it.
    Settings.Global.putLong(application.getContentResolver(), "android_wear_version", 2);
    SetupCommandBuilder command = new SetupCommandBuilder();
    ((SetupCommand) command.instance).type = 2;
    ((SetupCommand) command.instance).bitField0 = 1;
    DeviceSetupConfigBuilder commandMessage = new DeviceSetupConfigBuilder();
    ((DeviceSetupConfig) commandMessage.instance).type = 1;
    ((DeviceSetupConfig) commandMessage.instance).bitField0 = 1 | 2;
    ((DeviceSetupConfig) commandMessage.instance).command = (SetupCommand) command.build();
    send(toWatch, commandMessage);
    DataInputStream fromWatch = new DataInputStream(WatchDataLayer.readFromWatch(channel.token));
    for (int tries = 0; tries < 100 && fromWatch.available() == 0; tries++) {
      Thread.sleep(20);
    }
    byte[] answer = new byte[fromWatch.readInt()];
    fromWatch.readFully(answer);
    DeviceSetupConfig systemInfo = (DeviceSetupConfig) new DeviceSetupConfigParser(0).parse(answer);
    assertEquals(4, systemInfo.type);
    assertEquals(2, systemInfo.capabilities.deviceType);
  }

  /** The phone's side of the setup channel: each message framed by its 4-byte length. */
  private static void send(DataOutputStream out, DeviceSetupConfigBuilder message) throws IOException {
    byte[] bytes = message.build().toByteArray();
    out.writeInt(bytes.length);
    out.write(bytes);
    out.flush();
  }

  private static int awaitItems(String path) throws InterruptedException {
    Uri uri = new Uri.Builder().scheme("wear").authority("local").path(path).build();
    int stored = 0;
    for (int tries = 0; tries < 100 && stored == 0; tries++) {
      Thread.sleep(20);
      ShadowLooper.idleMainLooper();
      DataItemBuffer items =
          Wearable.DataApi.getDataItems(WearableHost.getSharedClient(), uri, DataApi.FILTER_PREFIX).await();
      stored = items.getCount();
      items.release();
    }
    return stored;
  }

  private static boolean isLockScreenReceiverRegistered(Application application) {
    List<ShadowApplication.Wrapper> receivers = shadowOf(application).getRegisteredReceivers();
    for (ShadowApplication.Wrapper wrapper : receivers) {
      if (wrapper.getIntentFilter().hasAction("com.google.android.clockwork.settings.SEND_LOCK_STATUS")) {
        return true;
      }
    }
    return false;
  }
}
