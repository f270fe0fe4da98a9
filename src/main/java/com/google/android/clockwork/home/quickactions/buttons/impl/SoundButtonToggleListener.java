/*
 * Tracks volume and mute for two audio streams and turns them into the sound button's state. The
 * constructor seeds one StreamState per stream type from the audio manager, and events update the
 * matching entry. updateState then recomputes checked and enabled from all entries. start only
 * runs that recompute.
 */
package com.google.android.clockwork.home.quickactions.buttons.impl;

import android.util.SparseArray;

import unnamed.AudioManagerWrapper;
import unnamed.AudioManagerWrapperImpl;
import unnamed.ButtonToggleListener;
import com.google.android.clockwork.home.moduleframework.eventbus.Subscribe;
import com.google.android.clockwork.sysui.events.StreamMuteChangeEvent;
import unnamed.StreamState;
import com.google.android.clockwork.sysui.events.StreamVolumeChangeEvent;

public class SoundButtonToggleListener extends ButtonToggleListener {

    /**
     * 3 and 2 are AudioManager's STREAM_MUSIC and STREAM_RING.
     */
    public static final int[] STREAM_TYPES = {3, 2};

    private final SparseArray streamStates = new SparseArray(STREAM_TYPES.length);

    private final AudioManagerWrapper audioManager;

    public SoundButtonToggleListener(AudioManagerWrapper audioManager) {
        this.audioManager = audioManager;
        int[] streamTypes = STREAM_TYPES;
        for (int streamType : streamTypes) {
            // The mute query reads the audio manager held inside AudioManagerWrapperImpl, so the
            // wrapper passed in must be that class.
            this.streamStates.put(streamType, new StreamState(this.audioManager.getStreamVolume(streamType), ((AudioManagerWrapperImpl) this.audioManager).audioManager.isStreamMute(streamType)));
        }
    }

    private final void updateState() {
        boolean allSilent = true;
        boolean allMutedOrSilent = true;
        for (int streamType : STREAM_TYPES) {
            StreamState streamState = (StreamState) this.streamStates.get(streamType);
            allSilent &= streamState.isSilent();
            allMutedOrSilent &= streamState.muted || streamState.isSilent();
        }
        // Checked while any stream is neither muted nor silent; enabled while any stream is not
        // silent. Example: music silent and ring muted but not silent give enabled and unchecked.
        setChecked(!allMutedOrSilent);
        setEnabled(!allSilent);
    }

    @Override
    public final void start() {
        updateState();
    }

    @Subscribe
    public void onStreamMuteChange(StreamMuteChangeEvent event) {
        int streamType = event.streamType;
        // Events for other stream types are ignored; a mute change also re-reads that stream's
        // volume.
        if (this.streamStates.indexOfKey(streamType) >= 0) {
            ((StreamState) this.streamStates.get(streamType)).update(this.audioManager.getStreamVolume(streamType), event.streamMute);
            updateState();
        }
    }

    @Subscribe
    public void onStreamVolumeChange(StreamVolumeChangeEvent event) {
        int streamType = event.streamType;
        if (this.streamStates.indexOfKey(streamType) >= 0) {
            ((StreamState) this.streamStates.get(streamType)).setVolume(event.streamVolume);
            updateState();
        }
    }
}
