/*
 * Forwards a voice-input outcome to the heads-up remote input activity. A cancel, a missing input
 * session or empty text closes the session; otherwise the text reaches the session as the
 * "input_result" extra of a new intent.
 */
package unnamed;

import android.content.Intent;
import android.text.TextUtils;

import com.google.android.clockwork.home.hun.service.HeadsUpNotificationRemoteInputActivity;

public final class HeadsUpVoiceResultCallback implements VoiceResultCallback {
  final HeadsUpNotificationRemoteInputActivity activity;

  public HeadsUpVoiceResultCallback(final HeadsUpNotificationRemoteInputActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onCancelled() {
    this.activity.closeSession();
  }

  @Override
  public void onResult(final CharSequence results) {
    if (this.activity.inputSession == null || TextUtils.isEmpty(results)) {
      this.activity.closeSession();
      return;
    }
    final Intent resultIntent = new Intent().putExtra("input_result", results);
    this.activity.inputSession.onRemoteInputIntent(resultIntent);
  }
}
