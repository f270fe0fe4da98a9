/*
 * Quick-settings sound toggle that mutes or unmutes the music and ring streams together. It keeps
 * a local level and mute flag for each stream in streams, seeded from AudioManager in the
 * constructor and updated by MuteChangeEvent and VolumeChangeEvent. After each update the button
 * is on if either stream is unmuted with a nonzero level, and buttonCanToggle is false when both
 * levels are zero. Visibility depends on speakers, Bluetooth audio and, before Android O, the
 * accessibility state. A long press opens sound settings only on devices with speakers.
 */
package com.google.android.clockwork.home.quickactions.buttons.impl;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.os.Build;
import android.util.SparseArray;
import android.view.View;

import com.google.android.clockwork.common.content.ActivityStarter;
import com.google.android.clockwork.common.logging.CwEventLogger;
import com.google.android.clockwork.common.logging.defs.Counter;
import com.google.android.clockwork.home.customizables.assettype.CwDrawable;
import com.google.android.clockwork.home.events.A11yStateEvent;
import com.google.android.clockwork.home.events.BluetoothStateEvent;
import com.google.android.clockwork.home.events.MuteChangeEvent;
import com.google.android.clockwork.home.events.VolumeChangeEvent;
import com.google.android.clockwork.home.moduleframework.eventbus.Subscribe;
import com.google.android.clockwork.home.quickactions.buttons.framework.OnActivityLaunchingClickAction;
import com.google.android.clockwork.home.quickactions.buttons.framework.OnToggleableClickAction;
import com.google.android.clockwork.home.quickactions.buttons.framework.ToggleableButton;
import com.google.android.clockwork.home.quickactions.buttons.framework.ToggleableButtonUi;
import com.google.android.clockwork.home.uimodetray.TrayProxy;
import com.google.android.wearable.app.R;

import com.google.android.clockwork.home.customizables.future.quickactions.Assets$Drawables;

public final class SoundButton extends ToggleableButton {
  public final AudioManager audioManager;
  /**
   * Defaults to false, so a device without speakers keeps the button hidden until a
   * BluetoothStateEvent reports connected audio.
   */
  private boolean bluetoothAudioEnabled;
  private final CwEventLogger cwEventLogger;
  private final boolean deviceHasSpeakers;
  /**
   * Starts false, so before Android O the button stays hidden until an A11yStateEvent reports
   * TalkBack off.
   */
  private boolean talkbackDisabled;
  private final boolean talkbackHasDedicatedStream;
  /**
   * Keyed by stream type with AudioStream values. Only AFFECTED_STREAMS keys are ever put, which
   * is why the event handlers check indexOfKey first.
   */
  public final SparseArray streams;
  private final TrayProxy trayProxy;
  private final ActivityStarter activityStarter;

  public static final int[] AFFECTED_STREAMS = new int[]{
      AudioManager.STREAM_MUSIC,
      AudioManager.STREAM_RING
  };

  SoundButton(ToggleableButtonUi toggleableButtonUi, CwEventLogger cwEventLogger,
      TrayProxy trayProxy, AudioManager audioManager, PackageManager packageManager,
      ActivityStarter activityStarter) {
    super(toggleableButtonUi, cwEventLogger);
    // Sized to the stream count, since exactly those keys are added below.
    streams = new SparseArray(AFFECTED_STREAMS.length);
    this.cwEventLogger = cwEventLogger;
    this.trayProxy = trayProxy;
    this.audioManager = audioManager;
    this.activityStarter = activityStarter;
    for (int stream : AFFECTED_STREAMS) {
      AudioStream audioStream = new AudioStream();
      audioStream.level = audioManager.getStreamVolume(stream);
      audioStream.muted = audioManager.isStreamMute(stream);
      streams.put(stream, audioStream);
    }
    // Must follow the loop because it reads every entry in streams; a missing entry would throw a
    // NullPointerException.
    checkStreamsAndSetButtonState();
    this.deviceHasSpeakers = packageManager.hasSystemFeature("android.hardware.audio.output");
    this.talkbackHasDedicatedStream = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    // Runs after both final flags are set, because the visibility rule reads them.
    updateButtonVisibility();
  }

  @Override
  protected OnToggleableClickAction getOnToggleableClickAction() {
    return new OnToggleableClickAction() {
      @Override
      protected void onClick(boolean isUnmuted) {
        for (int stream : AFFECTED_STREAMS) {
          AudioStream audioStream = (AudioStream) streams.get(stream);
          // Updates the local flag right away; any later MuteChangeEvent for the stream overwrites
          // it.
          audioStream.muted = !isUnmuted;
          // 100 and -100 are AudioManager.ADJUST_UNMUTE and ADJUST_MUTE. Flags 0 requests no
          // volume UI.
          int unmute = isUnmuted ? 100 : -100;
          audioManager.adjustStreamVolume(stream, unmute, 0);
        }
      }

      @Override
      protected Counter getOnClickCounter(boolean isOn) {
        return !isOn ? Counter.QUICK_SETTINGS_SOUND_OFF
            : Counter.QUICK_SETTINGS_SOUND_ON;
      }
    };
  }

  @Override
  protected OnActivityLaunchingClickAction getOnLongClickAction() {
    if (deviceHasSpeakers) {
      return new OnActivityLaunchingClickAction(trayProxy, activityStarter,
          new Intent("android.settings.SOUND_SETTINGS"), cwEventLogger,
          Counter.QUICK_SETTINGS_LAUNCH_SOUND_SETTINGS);
    }
    return null;
  }

  @Subscribe
  public void onMuteStatusChange(MuteChangeEvent event) {
    int stream = event.streamType;
    // Events for other stream types, such as alarm, are ignored.
    if (streams.indexOfKey(stream) >= 0) {
      ((AudioStream) streams.get(stream)).muted = event.muted;
      checkStreamsAndSetButtonState();
    }
  }

  @Subscribe
  public void onVolumeChange(VolumeChangeEvent event) {
    int stream = event.streamType;
    if (streams.indexOfKey(stream) >= 0) {
      ((AudioStream) streams.get(stream)).level = event.level;
      checkStreamsAndSetButtonState();
    }
  }

  @Subscribe
  public void onAccessibilityState(A11yStateEvent event) {
    // TalkBack counts as disabled when either accessibility or touch exploration is off.
    talkbackDisabled = !event.isAccessibilityEnabled
        || !event.touchExplorationEnabled;
    updateButtonVisibility();
  }

  @Subscribe
  public void onBluetoothAudioState(BluetoothStateEvent event) {
    bluetoothAudioEnabled = event.bluetoothAudioConnected;
    updateButtonVisibility();
  }

  private void checkStreamsAndSetButtonState() {
    boolean mutedStreamFound = true;

    boolean streamsAreZero = true;
    int[] streamsAffected = AFFECTED_STREAMS;

    // A stream at volume zero counts as muted.
    for (int stream : streamsAffected) {
      AudioStream audioStream = (AudioStream) streams.get(stream);
      // For example, music at level 0 and unmuted, with ring at level 5 and muted: streamsAreZero
      // is false and mutedStreamFound is true. The button shows off but can still toggle.
      streamsAreZero &= audioStream.level == 0;
      mutedStreamFound &= audioStream.muted || audioStream.level == 0;
    }
    setButtonIsOn(!mutedStreamFound);
    // With both levels at zero, unmuting would still give no sound. The hover text for this case
    // comes from cantToggleToastResId.
    this.buttonCanToggle = !streamsAreZero;
  }

  private void updateButtonVisibility() {
    // Without speakers, sound can go out only over Bluetooth audio.
    boolean hasOutputOption = !deviceHasSpeakers
        ? bluetoothAudioEnabled : true;
    // From Android O TalkBack has its own stream, so this check passes. Before O, the button shows
    // only while TalkBack is off.
    boolean talkbackRoutingOption = !talkbackHasDedicatedStream
        ? talkbackDisabled : true;
    boolean visible = hasOutputOption && talkbackRoutingOption;
    toggleableButtonUi.setVisibility(visible ? View.VISIBLE : View.GONE);
  }

  /**
   * Cached state for one stream. The defaults of 0 and false are replaced by the constructor's
   * AudioManager reads.
   */
  static final class AudioStream {
    public boolean muted = false;
    public int level = 0;
  }

  @Override
  protected int getContentDescriptionResId(boolean isOn) {
    return isOn ? R.string.quicksettings_a11y_sounds_are_unmuted :
        R.string.quicksettings_a11y_sounds_are_muted;
  }

  @Override
  protected int getToastResId(boolean isOn) {
    // The mapping is inverted: sound on (isOn) shows the "global mute disabled" text.
    return isOn ? R.string.quicksettings_hovertext_global_mute_disabled :
        R.string.quicksettings_hovertext_global_mute_enabled;
  }

  @Override
  protected int cantToggleToastResId() {
    return R.string.quicksettings_hovertext_streams_are_zero;
  }

  @Override
  protected CwDrawable getIconId() {
    return Assets$Drawables.CUSTOMIZABLE_QUICKACTIONS_SOUND_BUTTON;
  }
}
