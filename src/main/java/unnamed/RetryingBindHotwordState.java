/*
 * HotwordState used before the hotword service is bound. Each listening request tries to bind,
 * with a growing delay between failed attempts. Requests are ignored when the hotword package
 * lacks audio permission.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

public final class RetryingBindHotwordState implements HotwordState {
    final LeHotwordClient client;
    long lastAttemptMillis;
    long retryDelayMillis;
    @Override
    public final void setListening(final boolean b) {
        if (this.client.hasAudioPermission()) {
            // The flag is recorded even when the bind attempt below is skipped.
            this.client.listeningRequested = b;
            // lastAttemptMillis is -1 until the first failed bind, so the first request always
            // tries to bind. After a failure, requests inside the delay window only record the
            // flag.
            if (this.lastAttemptMillis > 0L && SystemClock.elapsedRealtime() - this.lastAttemptMillis < this.retryDelayMillis) {
                return;
            }
            final Intent setPackage = new Intent("com.google.android.clockwork.hotwordle.HOTWORD_SERVICE").setPackage(this.client.hotwordPackage);
            final LeHotwordClient client = this.client;
            // A successful bind leaves the timing fields
            // unchanged.
            if (!client.context.bindService(setPackage, client.serviceConnection, Context.BIND_AUTO_CREATE | Context.BIND_IMPORTANT)) {
                this.lastAttemptMillis = SystemClock.elapsedRealtime();
                final long retryDelayMillis = this.retryDelayMillis;
                // Exponential backoff, capped at two minutes.
                this.retryDelayMillis = Math.min(120000L, retryDelayMillis + retryDelayMillis);
                LogUtil.warn("WearLeHotwordClient", "Hotword LE service not available; retrying in " + this.retryDelayMillis + " ms.");
            }
        }
    }
    
    public RetryingBindHotwordState(final LeHotwordClient client) {
        this.client = client;
        this.lastAttemptMillis = -1L;
        this.retryDelayMillis = 50L;
    }
    
    @Override
    public final String toString() {
        return "Hotword service not bound yet";
    }
}
