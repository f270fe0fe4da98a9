package unnamed;

import static org.junit.Assert.assertEquals;

import com.google.android.libraries.wear.wcs.contract.notification.MuteAppInfo;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Messages that the core services store and send keep their fields over their bytes: the muted
 * apps setting (J51 item 3's MutedApps, written and read by the setting's own converters) and the
 * device setup channel's event (built by WearUtils, read by the channel's parser).
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public final class SettingAndSetupMessagesTest {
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

    DeviceSetupConfig read = (DeviceSetupConfig) new MessageParser3(0).parse(event.toByteArray());

    assertEquals(2, read.type);
    assertEquals(CommandType.UNKNOWN_COMMAND.number, read.setupStatus_.version_);
    assertEquals(42L, read.setupStatus_.timestampMillis_);
  }
}
