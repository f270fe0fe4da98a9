package com.google.android.clockwork.home.media;

import android.content.Intent;
import android.os.Bundle;

import unnamed.InjectedActivity;
import unnamed.LogUtil;
import unnamed.MediaControlsLauncher;
import unnamed.MediaEvent;

/** This activity is never displayed. Its sole function is to launch the real media controls view. */
public class MediaControlGatewayActivity extends InjectedActivity {
  public MediaControlsLauncher launcher;

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    LogUtil.debugFormat("MediaCtrlGatewayActivity", "%s", MediaEvent.MEDIA_CONTROL_GATEWAY_LAUNCHED);

    // The caller's extras are copied onto the target intent, and finish() right after launch keeps
    // this activity out of the task.
    Intent intent = launcher.intentProvider.getMediaControlsIntent();
    intent.putExtras(getIntent());
    startActivity(intent);
    finish();
  }
}
