package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import com.google.android.gms.clearcut.ClearcutLogger;
import com.google.android.libraries.wear.wcs.contract.notification.MuteAppInfo;
import com.google.protobuf.GeneratedMessageLite;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Messages that the programs store and send keep their fields over their bytes: the muted apps
 * setting (written and read by the setting's own converters), the device setup channel's event
 * (built by WearUtils, read by the channel's parser) and the launcher's log event as the clearcut
 * endpoint sends it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public final class StoredAndSentMessagesTest {
  @Test
  public void mutedAppsSettingReadsBackTheMutedApp() {
    MutedAppsBuilder apps = new MutedAppsBuilder();
    new ActionDispatcher(apps, 4).accept(
        MuteAppInfo.newBuilder().setPackageName("com.example.chat").setAppType(1).build());

    byte[] bytes = (byte[]) ProtoSerializer.INSTANCE_14.apply(apps.build());
    MutedApps read = (MutedApps) MessageParser.MUTED_APPS_PARSER.parseFrom(bytes);

    MutedApp app = (MutedApp) read.apps.get(0);
    assertEquals("com.example.chat", app.packageName);
    assertEquals(1, app.status);
  }

  @Test
  public void setupEventKeepsItsCommandStatus() throws Exception {
    DeviceSetupConfig event = WearUtils.buildSetupEvent(CommandType.UNKNOWN_COMMAND, 42L);

    DeviceSetupConfig read = (DeviceSetupConfig) new DeviceSetupConfigParser(0).parse(event.toByteArray());

    assertEquals(2, read.type);
    assertEquals(CommandType.UNKNOWN_COMMAND.number, read.setupStatus_.version_);
    assertEquals(42L, read.setupStatus_.timestampMillis_);
  }

  @Test
  public void clearcutEndpointSendsTheEventsFields() throws Exception {
    CwSettingsBuilder builder = new CwSettingsBuilder();
    builder.copyOnWrite();
    CwSettings event = (CwSettings) builder.instance;
    event.expressionLength = 3;
    event.bitField0 |= 1;

    // The endpoint sends only while Play services is installed, as on a watch.
    PackageInfo playServices = new PackageInfo();
    playServices.packageName = "com.google.android.gms";
    playServices.versionCode = 11600000;
    shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(playServices);
    CwClearcutEndpoint.create(RuntimeEnvironment.getApplication()).enqueue((CwSettings) builder.build(), 0);

    List<ClearcutLogger.LoggedEvent> sent = ClearcutLogger.keptEvents();
    CwSettings read = (CwSettings) GeneratedMessageLite.parseFrom(
        CwSettings.DEFAULT_INSTANCE, sent.get(sent.size() - 1).message);
    assertEquals(3, read.expressionLength);
  }
}
