/*
 * Mutes or unmutes the music and ring streams together through AudioManager. STREAMS is also read
 * by ReadMutedStreamsTask and ReadVolumeCallback, so the streams written here are the same ones
 * read back there.
 */
package unnamed;

import android.content.Context;
import android.media.AudioManager;
import com.google.common.collect.ImmutableList;

/** Implements muting by modifying AudioManager stream mute states. */
public final class StreamMuteController implements MuteListener {
  public static final ImmutableList<Integer> STREAMS =
      ImmutableList.of(
          Integer.valueOf(AudioManager.STREAM_MUSIC),
          Integer.valueOf(AudioManager.STREAM_RING));

  private final AudioManager audioManager;

  public StreamMuteController(Context context) {
    audioManager = (AudioManager) context.getSystemService(AudioManager.class);
  }

  @Override
  public void setMuted(boolean muted) {
    // muted true sends ADJUST_MUTE to each stream; false sends ADJUST_UNMUTE.
    for (int i = 0; i < STREAMS.size(); ++i) {
      int stream = ((Integer) STREAMS.get(i)).intValue();
      // Flags 0 changes the stream without showing volume UI.
      audioManager.adjustStreamVolume(stream, true != muted ? AudioManager.ADJUST_UNMUTE : AudioManager.ADJUST_MUTE, 0);
    }
  }
}
