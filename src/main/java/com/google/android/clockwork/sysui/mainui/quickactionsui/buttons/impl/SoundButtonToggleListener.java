/*
 * Tracks volume and mute for the stream types in streamTypes and derives the toggle's checked and
 * enabled states from them. The constructor seeds one state per stream from AudioManager; volume
 * and mute events update tracked streams only and then recompute. The button is checked when some
 * stream is neither muted nor silent, and enabled when some stream is not silent.
 */
package com.google.android.clockwork.sysui.mainui.quickactionsui.buttons.impl;

import android.content.Context;
import android.media.AudioManager;
import android.util.SparseArray;

import com.google.android.clockwork.sysui.events.StreamMuteChangeEvent;
import com.google.android.clockwork.sysui.events.StreamVolumeChangeEvent;

import java.util.List;

import unnamed.ArrayFixedList;
import unnamed.FixedList;
import unnamed.StreamVolumeState;
import unnamed.Subscriber;
import unnamed.ToggleListener;

public class SoundButtonToggleListener extends ToggleListener {
  /**
   * Keyed by stream type and filled for every entry of streamTypes, so refreshVisibility finds a
   * state for each type it looks up.
   */
  private final SparseArray streamStates;
  private final AudioManager audioManager;

  public SoundButtonToggleListener(Context context) {
    streamStates = new SparseArray(((ArrayFixedList) streamTypes).size);
    audioManager = (AudioManager) context.getSystemService(AudioManager.class);
    int count = ((ArrayFixedList) streamTypes).size;

    for (int index = 0; index < count; index++) {
      int streamType = ((Integer) streamTypes.get(index)).intValue();
      streamStates.put(streamType, new StreamVolumeState(audioManager.getStreamVolume(streamType), audioManager.isStreamMute(streamType)));
    }

  }

  @Subscriber
  public void onStreamVolumeChange(StreamVolumeChangeEvent streamVolumeChangeEvent) {
    int streamType = streamVolumeChangeEvent.streamType;

    // Events for untracked stream types are ignored.
    if (streamStates.indexOfKey(streamType) >= 0) {
      ((StreamVolumeState) streamStates.get(streamType)).setVolume(streamVolumeChangeEvent.volume);
      refreshVisibility();
    }
  }

  @Subscriber
  public void onStreamMuteChange(StreamMuteChangeEvent streamMuteChangeEvent) {
    int streamType = streamMuteChangeEvent.streamType;

    if (streamStates.indexOfKey(streamType) >= 0) {
      StreamVolumeState streamVolumeInfo = (StreamVolumeState) streamStates.get(streamType);
      // The current volume is read from AudioManager but applied only on unmute, so a muted stream
      // keeps its earlier recorded volume.
      int streamVolume = audioManager.getStreamVolume(streamType);
      streamVolumeInfo.muted = streamMuteChangeEvent.muted;
      if (!streamVolumeInfo.muted) {
        streamVolumeInfo.setVolume(streamVolume);
      }

      refreshVisibility();
    }
  }

  @Override
  public final void refresh() {
    refreshVisibility();
  }

  private final void refreshVisibility() {
    List intArrayList = streamTypes;
    int size = ((ArrayFixedList) intArrayList).size;
    boolean noneMuted = true;
    boolean noneMutedAndSilent = true;

    for (int index = 0; index < size; index++) {
      int streamType = ((Integer) intArrayList.get(index)).intValue();
      StreamVolumeState streamVolumeInfo = (StreamVolumeState) streamStates.get(streamType);
      // Example: if one stream is muted but not silent and the other is silent, every stream is
      // muted or silent, so the button is unchecked, yet one stream is not silent, so it stays
      // enabled.
      noneMutedAndSilent &= streamVolumeInfo.isSilent();
      noneMuted = noneMuted & (streamVolumeInfo.muted || streamVolumeInfo.isSilent());
    }

    setChecked(!noneMuted);
    setEnabled(!noneMutedAndSilent);
  }

  /**
   * Tracked stream types in a fixed order; the sparse array is sized from this list's size.
   */
  public static final FixedList streamTypes = FixedList.of(3, 2);
}
