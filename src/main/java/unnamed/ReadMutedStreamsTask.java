/*
 * Checks each stream in StreamMuteController.STREAMS with isStreamMute and returns the muted
 * stream ids as an ImmutableSet, the shape ReadVolumeCallback.onSuccess reads.
 */
package unnamed;

import com.google.common.collect.ImmutableSet;

import com.google.android.clockwork.common.concurrent.AbstractCwCallable;

import android.media.AudioManager;

/** Runs AudioManager.isStreamMute on all relevant audio streams. */
public final class ReadMutedStreamsTask extends AbstractCwCallable {
  final AudioManager audioManager;

  @Override
  public ImmutableSet call() {
    ImmutableSet.Builder result = ImmutableSet.builder();
    // The loop follows STREAMS order; if no stream is muted the returned set is empty.
    for (int i = 0; i < StreamMuteController.STREAMS.size(); ++i) {
      int stream = ((Integer) StreamMuteController.STREAMS.get(i)).intValue();
      if (audioManager.isStreamMute(stream)) {
        result.add(stream);
      }
    }
    return result.build();
  }

  public ReadMutedStreamsTask(AudioManager audioManager) {
    super("SoundButtonTglListener.ReadVolumeTask");
    this.audioManager = audioManager;
  }
}
