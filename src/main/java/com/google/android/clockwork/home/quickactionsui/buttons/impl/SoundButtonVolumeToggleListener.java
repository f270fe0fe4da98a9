/*
 * Tracks a mute state for each stream type in StreamMuteController.STREAMS and derives the sound
 * button's state from those entries. initialize() disables toggling and reads the current mute
 * states on the user executor. A ReadVolumeCallback handles the result on the UI executor. Mute
 * and volume events update one stream's entry and then recompute the button. Recomputing does
 * nothing until initialized is set.
 */
package com.google.android.clockwork.home.quickactionsui.buttons.impl;

import android.content.Context;
import android.media.AudioManager;
import android.util.SparseArray;

import com.google.android.clockwork.sysui.events.StreamMuteChangeEvent;
import com.google.android.clockwork.sysui.events.StreamVolumeChangeEvent;

import unnamed.ButtonToggleListenerBase;
import unnamed.ExecutorManager;
import unnamed.ExecutorProvider;
import unnamed.LogUtil;
import unnamed.MuteState;
import unnamed.ReadMutedStreamsTask;
import unnamed.ReadVolumeCallback;
import unnamed.StreamMuteController;
import unnamed.Subscriber;
import com.google.common.util.concurrent.ListenableFuture;

/** A toggle listener that turns the button on/off based on audio stream volume. */
public class SoundButtonVolumeToggleListener extends ButtonToggleListenerBase {
  private static final String TAG = "SoundButtonTglListener";

  private final Context context;
  /**
   * Keyed by stream type and sized to the stream list; the constructor fills an entry for every
   * listed stream, so lookups for listed types never return null.
   */
  public final SparseArray<MuteState> streams =
      new SparseArray<MuteState>(StreamMuteController.STREAMS.size());
  /**
   * Stays false until set from outside this class; while false, checkStreamsAndSetButtonState only
   * logs a warning.
   */
  public boolean initialized;

  public SoundButtonVolumeToggleListener(Context context) {
    this.context = context;
    // Every stream starts as NOT_MUTED until real values are read.
    for (Integer streamType : StreamMuteController.STREAMS) {
      streams.put(streamType, MuteState.NOT_MUTED);
    }
  }

  public final void checkStreamsAndSetButtonState() {
    if (!initialized) {
      LogUtil.warn(TAG, "Attempting to update UI before values are read from AudioManager");
      return;
    }

    // Both flags start true and are ANDed across all streams. For example, states
    // {MUTED_ZERO_VOLUME, MUTED_NON_ZERO_VOLUME} give allStreamsMutedZero false and
    // allStreamsMuted true.
    boolean allStreamsMutedZero = true;
    boolean allStreamsMuted = true;
    for (Integer streamType : StreamMuteController.STREAMS) {
      MuteState state = streams.get(streamType);
      allStreamsMutedZero &= state.equals(MuteState.MUTED_ZERO_VOLUME);
      allStreamsMuted &= !state.equals(MuteState.NOT_MUTED);
    }
    // The button can toggle unless every stream is at zero volume, and it shows on unless every
    // stream is muted in either way; the example above gives a toggleable button that is off.
    setButtonCanToggle(!allStreamsMutedZero);
    setButtonIsOn(!allStreamsMuted);
  }

  @Override
  public void initialize() {
    // Toggling stays disabled until the asynchronous read completes.
    setButtonCanToggle(false);
    AudioManager audioManager = (AudioManager) context.getSystemService(AudioManager.class);
    ExecutorProvider executorProvider = ExecutorManager.flags.get(context);
    // The AudioManager read runs off the UI thread, and the listener is posted to the UI executor
    // so the callback touches the button there.
    ListenableFuture future =
        executorProvider
            .getUserExecutor()
            .submit(new ReadMutedStreamsTask(audioManager));
    ReadVolumeCallback callback = new ReadVolumeCallback(this, future);
    future.addListener(
        callback,
        executorProvider.getUiExecutor());
  }

  @Subscriber
  public void onStreamMuteChange(StreamMuteChangeEvent event) {
    int streamType = event.streamType;
    // Events for stream types outside the tracked list are ignored.
    if (streams.indexOfKey(streamType) >= 0) {
      if (event.streamMute) {
        MuteState state = streams.get(streamType);
        // A mute on a stream already at zero volume keeps MUTED_ZERO_VOLUME, so the zero-volume
        // case is not lost.
        if (!state.equals(MuteState.MUTED_ZERO_VOLUME)) {
          streams.put(streamType, MuteState.MUTED_NON_ZERO_VOLUME);
        }
      } else {
        // Unmuting sets NOT_MUTED whatever the stream's volume.
        streams.put(streamType, MuteState.NOT_MUTED);
      }
      checkStreamsAndSetButtonState();
    }
  }

  @Subscriber
  public void onStreamVolumeChange(StreamVolumeChangeEvent event) {
    int streamType = event.streamType;
    if (streams.indexOfKey(streamType) >= 0) {
      // Volume 0 maps to MUTED_ZERO_VOLUME; any other volume maps to NOT_MUTED, even for a stream
      // that was muted (for example, a muted stream then volume 5 becomes NOT_MUTED).
      streams.put(streamType,
                  event.streamVolume == 0
                  ? MuteState.MUTED_ZERO_VOLUME
                  : MuteState.NOT_MUTED);
      checkStreamsAndSetButtonState();
    }
  }
}
