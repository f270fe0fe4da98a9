package unnamed;

import android.media.AudioManager;

/** AudioManagerWrapper over the system AudioManager, which callers may also read directly. */
public final class AudioManagerWrapperImpl implements AudioManagerWrapper {
  public final AudioManager audioManager;

  public AudioManagerWrapperImpl(AudioManager audioManager) {
    this.audioManager = audioManager;
  }

  @Override
  public final int getStreamVolume(int streamType) {
    return audioManager.getStreamVolume(streamType);
  }
}
