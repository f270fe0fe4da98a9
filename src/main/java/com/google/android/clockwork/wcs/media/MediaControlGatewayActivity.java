/*
 * Logs its launch, starts the media controls screen and finishes at once. showMediaControls picks
 * the target: either a MEDIA_CONTROLS action aimed at a configured or system UI package, or the
 * intent supplied by the media control manager.
 */
package com.google.android.clockwork.wcs.media;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;

import unnamed.LogUtil;
import unnamed.MediaEvent;
import unnamed.WearUtils;

public class MediaControlGatewayActivity extends Hilt_MediaControlGatewayActivity {

  // The core services graph (Hilt_MediaControlGatewayActivity) injects no value here: false.
  public boolean showMediaControls;
  public MediaShortcutsController mediaShortcutsController;
  public MediaControlManagerHolder mediaControlsIntentProvider;

  public MediaControlGatewayActivity() {

  }

  @Override
  protected final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    LogUtil.debugFormat("MediaCtrlGatewayActivity", "%s", MediaEvent.MEDIA_CONTROL_GATEWAY_LAUNCHED);

    Intent intent;
    if (this.showMediaControls) {
      intent = new Intent("com.google.android.wearable.action.MEDIA_CONTROLS");
      String controlsPackage = Settings.Global.getString(this.getContentResolver(), "wear_media_controls_package");

      // Without a configured media controls package, fall back to the system UI package.
      this.startActivity(intent.setPackage(controlsPackage == null ? WearUtils.getSysUiPackage(this) : controlsPackage));
      // Finishing right after startActivity keeps this gateway off the back stack.
      this.finish();
    } else {
      intent = this.mediaControlsIntentProvider.manager.getMediaControlsActivityIntent();
      // Copies every extra of the intent that launched this activity onto the forwarded one.
      intent.putExtras(this.getIntent());
      // deleteShortcut runs only on API level R (30) and above.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        this.mediaShortcutsController.deleteShortcut();
      }

      this.startActivity(intent);
      this.finish();
    }
  }
}
