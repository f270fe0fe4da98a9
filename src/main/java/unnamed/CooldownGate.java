/*
 * Time gate that reports true only when the gate is disabled and more than 5000 ms of
 * elapsedRealtime have passed since lastTimeMs.
 */
package unnamed;

import android.os.SystemClock;

final class CooldownGate {
  public boolean enabled;
  public long lastTimeMs = -1;

  public CooldownGate(boolean enabled) {
    this.enabled = enabled;
  }

  public final Object lock = new Object();

  public final boolean isCooldownElapsed() {
    synchronized (lock) {
      // With the initial lastTimeMs of -1, the check passes once uptime exceeds 4999 ms.
      return !enabled && SystemClock.elapsedRealtime() > lastTimeMs + 5000;
    }
  }
}
