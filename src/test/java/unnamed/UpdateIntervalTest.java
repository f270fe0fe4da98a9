/*
 * Checks UpdateInterval against the global setting wear_debug_app, written through Robolectric's
 * content resolver. The interval is 20 minutes only while the setting names the provider passed to
 * the constructor. It is the one-hour default otherwise: when the setting is unset, names another
 * package or is set to an empty string. The last test changes the setting between two calls to
 * show that the value is read fresh each time.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.ContentResolver;
import android.provider.Settings;
import org.robolectric.RuntimeEnvironment;
import java.util.concurrent.TimeUnit;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.RobolectricTestRunner;

/** Tile update interval: 20 minutes while the provider is the wear debug app, else the default. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public final class UpdateIntervalTest {
  /**
   * One hour differs from the 20-minute debug value, so each assertion tells the two apart.
   */
  private static final long DEFAULT_MS = TimeUnit.HOURS.toMillis(1);
  private ContentResolver resolver;
  private UpdateInterval interval;

  @Before
  public void setUp() {
    resolver = RuntimeEnvironment.getApplication().getContentResolver();
    // This provider package is the one the tests write as the debug app to get the shorter
    // interval.
    interval = new UpdateInterval(resolver, "com.example.provider", DEFAULT_MS);
  }

  @Test
  public void unsetDebugAppGivesDefault() {
    assertEquals(DEFAULT_MS, interval.getUpdateInterval());
  }

  @Test
  public void providerAsDebugAppGivesTwentyMinutes() {
    Settings.Global.putString(resolver, "wear_debug_app", "com.example.provider");
    assertEquals(TimeUnit.MINUTES.toMillis(20), interval.getUpdateInterval());
  }

  @Test
  public void otherDebugAppGivesDefault() {
    Settings.Global.putString(resolver, "wear_debug_app", "com.example.other");
    assertEquals(DEFAULT_MS, interval.getUpdateInterval());
  }

  @Test
  public void settingIsReadOnEveryCall() {
    Settings.Global.putString(resolver, "wear_debug_app", "com.example.provider");
    assertEquals(TimeUnit.MINUTES.toMillis(20), interval.getUpdateInterval());
    // Writing an empty string, rather than deleting the setting, must also bring back the default.
    Settings.Global.putString(resolver, "wear_debug_app", "");
    assertEquals(DEFAULT_MS, interval.getUpdateInterval());
  }
}
