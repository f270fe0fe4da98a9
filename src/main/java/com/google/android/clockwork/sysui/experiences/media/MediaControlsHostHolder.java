package com.google.android.clockwork.sysui.experiences.media;

import unnamed.MediaControlsHost;

/**
 * The media controls host that rotary input acts on (split from MultiTargetHolder, whose
 * MediaControlsHost meaning only this activity built).
 */
public final class MediaControlsHostHolder {
  public Object host;

  public MediaControlsHostHolder(MediaControlsHost host) {
    this.host = host;
  }
}
