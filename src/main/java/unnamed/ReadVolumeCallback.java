/*
 * Receives the muted-stream set from a Future and copies it into the listener. On success each
 * stream in StreamMuteController.STREAMS gets a MuteState, initialized is set and the button state
 * is recomputed; on failure only initialized is set.
 */
package unnamed;

import com.google.common.collect.ImmutableSet;

import com.google.android.clockwork.home.quickactionsui.buttons.impl.SoundButtonVolumeToggleListener;

import java.util.concurrent.Future;

public final class ReadVolumeCallback extends NamedFutureCallback {
  final SoundButtonVolumeToggleListener listener;

  public ReadVolumeCallback(final SoundButtonVolumeToggleListener listener, final Future future) {
    super("SoundButtonTglListener.ReadVolumeListener", future);
    this.listener = listener;
  }

  @Override
  public void onSuccess(final Object result) {
    final ImmutableSet keycodeSet = (ImmutableSet) result;
    for (int i = 0; i < StreamMuteController.STREAMS.size(); i++) {
      final int j = (Integer) StreamMuteController.STREAMS.get(i);
      // A muted stream is always recorded as MUTED_NON_ZERO_VOLUME, since the set carries no
      // volume, so this callback never produces MUTED_ZERO_VOLUME.
      final MuteState muteState = keycodeSet.contains(Integer.valueOf(j)) ? MuteState.MUTED_NON_ZERO_VOLUME : MuteState.NOT_MUTED;
      this.listener.streams.put(j, muteState);
    }
    LogUtil.verbose("SoundButtonTglListener", "Successfully obtained settings from AudioManager");
    // Set before checkStreamsAndSetButtonState runs, so that call happens with initialized already
    // true.
    this.listener.initialized = true;
    this.listener.checkStreamsAndSetButtonState();
  }

  @Override
  public void onFailure(final Throwable t) {
    // The streams map keeps whatever it held and the button state is not recomputed, yet
    // initialized still becomes true.
    this.listener.initialized = true;
    LogUtil.errorWithThrowable("SoundButtonTglListener", t, "Error obtaining data from AudioManager");
  }
}
