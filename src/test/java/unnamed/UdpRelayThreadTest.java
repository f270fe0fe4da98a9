package unnamed;

import static org.junit.Assert.assertFalse;

import com.google.android.clockwork.proxy.ProxyDelegate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A stop requested before the UDP relaying thread runs is not lost. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public final class UdpRelayThreadTest {

  @Test
  public void stopRequestedBeforeRunEndsTheThread() throws InterruptedException {
    // Like the native proxy with nothing to read: every read returns null.
    UdpRelayThread thread = new UdpRelayThread(null, new ProxyDelegate());
    thread.requestStop();
    thread.start();
    thread.join(5000);
    boolean alive = thread.isAlive();
    if (alive) {
      // A lost stop leaves the thread retrying every second; stop it for good now.
      thread.requestStop();
      thread.join(5000);
    }
    assertFalse("relaying thread still running after requestStop", alive);
  }
}
