/*
 * Drives a radial quick-settings button that mutes or unmutes the music and ring streams together.
 * It keeps a local copy of each stream's level and mute flag, read from AudioManager in the
 * constructor and then kept current by volume, mute, Bluetooth and accessibility events on the
 * module bus. Events only schedule a delayed refresh, so a burst within 100 ms leads to one
 * updatePresentation, which works out visibility and icon status from the cached state.
 * applyPresentation pushes changes to the UI. A tap acts on the current status, writes the new
 * mute state to both the cache and AudioManager, and applies the new status at once with
 * animation.
 */
package com.google.android.clockwork.home2.module.quicksettings.radial.button;

import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;

import com.google.android.clockwork.home.moduleframework.ModuleBus;
import com.google.android.clockwork.home.moduleframework.ModuleBus$Registrant;
import com.google.android.clockwork.home.moduleframework.eventbus.Subscribe;
import com.google.android.clockwork.home2.module.a11y.A11yStateEvent;
import com.google.android.clockwork.home2.module.bluetoothstatus.BluetoothStateEvent;
import com.google.android.clockwork.home2.module.quicksettings.shared.ShadeProxy;
import com.google.android.clockwork.home2.module.volumestatus.MuteChangeEvent;
import com.google.android.clockwork.home2.module.volumestatus.VolumeChangeEvent;
import com.google.android.wearable.app.R;
import com.google.common.logging.Cw$CwQuickSettingsLog$CwQuickSettingsEvent;

import java.util.Objects;

public final class VolumeControlButton implements QuickSettingsButton, ModuleBus$Registrant {
  /**
   * These are the streams a tap mutes or unmutes together; they are also the keys of mStreams.
   */
  public static final int[] AFFECTED_STREAMS = {
    AudioManager.STREAM_MUSIC, AudioManager.STREAM_RING
  };

  public final RadialLayoutButtonUi mUi;
  // TODO: create a hardware reader that we can mock out, instead of using the AudioManager.
  public final AudioManager mAudioManager;
  /**
   * Read once here; without speakers the button shows only while Bluetooth audio is connected.
   */
  public final boolean mDeviceHasSpeakers;
  public final ShadeProxy mShadeProxy;
  private final ModuleBus mBus;

  public boolean mIsBluetoothAudioConnected = false;
  public boolean mIsA11yEnabled = false;

  public final Handler mHandler = new Handler(Looper.getMainLooper());
  /**
   * True while a refresh is posted but has not yet run, so scheduleUiUpdate does not post a second
   * one.
   */
  public boolean mUiUpdateScheduled = false;

  /**
   * Null until the first applyPresentation, so that first call never takes the no-change early
   * return. The constructor sets it before adding the click listener, whose switch unboxes it.
   */
  public Integer mIconStatus = null;
  public final SparseArray<AudioStream> mStreams =
      new SparseArray<>(AFFECTED_STREAMS.length);

  /**
   * Holds the action of the last tap until getEventForClickLogging reads it, and UNKNOWN
   * otherwise.
   */
  public Cw$CwQuickSettingsLog$CwQuickSettingsEvent mLastTap =
      Cw$CwQuickSettingsLog$CwQuickSettingsEvent.UNKNOWN;

  public final Runnable mPerformScheduledUiUpdate = new Runnable() {
    @Override
    public void run() {
      mUiUpdateScheduled = false;
      updatePresentation();
    }
  };

  public final RadialLayoutButtonUi$Listener mListener = new RadialLayoutButtonUi$Listener() {
    @Override public void onClick() {
      // Status MUTE means the streams are not all muted, so a tap mutes them. In the UNAVAILABLE
      // status a tap does nothing.
      switch (mIconStatus) {
        case ICON_STATUS_MUTE:
          for (int i = 0; i < mStreams.size(); ++i) {
            AudioStream stream = mStreams.valueAt(i);
            stream.muted = true;
            mAudioManager.adjustStreamVolume(stream.type, AudioManager.ADJUST_MUTE, 0);
          }
          // The new status is applied at once with animation and the current visibility, without
          // waiting for the bus's mute events.
          applyPresentation(mUi.isVisible(), ICON_STATUS_UNMUTE, /* animate= */ true);
          mLastTap = Cw$CwQuickSettingsLog$CwQuickSettingsEvent.QUICK_SETTINGS_MUTE_MODE_ON;
          break;
        case ICON_STATUS_UNMUTE:
          for (int i = 0; i < mStreams.size(); ++i) {
            AudioStream stream = mStreams.valueAt(i);
            stream.muted = false;
            mAudioManager.adjustStreamVolume(stream.type, AudioManager.ADJUST_UNMUTE, 0);
          }
          applyPresentation(mUi.isVisible(), ICON_STATUS_MUTE, /* animate= */ true);
          mLastTap = Cw$CwQuickSettingsLog$CwQuickSettingsEvent.QUICK_SETTINGS_MUTE_MODE_OFF;
          break;
        default:
          /* nothing */
      }
    }
  };

  private static final int ICON_STATUS_MUTE = 0;
  private static final int ICON_STATUS_UNMUTE = 1;
  private static final int ICON_STATUS_UNAVAILABLE = 2;

  public VolumeControlButton(
      RadialLayoutButtonUi ui,
      ModuleBus bus,
      AudioManager audioManager,
      PackageManager packageManager,
      ShadeProxy shadeProxy) {
    mUi = ui;
    mAudioManager = audioManager;
    mDeviceHasSpeakers = packageManager.hasSystemFeature(PackageManager.FEATURE_AUDIO_OUTPUT);
    mShadeProxy = shadeProxy;
    mBus = bus;

    for (int streamType : AFFECTED_STREAMS) {
      AudioStream stream = new AudioStream(streamType);
      stream.level = mAudioManager.getStreamVolume(streamType);
      stream.muted = mAudioManager.isStreamMute(streamType);
      mStreams.put(streamType, stream);
    }
    updatePresentation();

    mUi.addListener(mListener);
    bus.register(this);
  }

  @Subscribe
  public void onAccessibilityState(A11yStateEvent event) {
    mIsA11yEnabled = event.mIsAccessibilityEnabled;
    scheduleUiUpdate();
  }

  @Subscribe
  public void onVolumeChange(VolumeChangeEvent event) {
    if (mStreams.indexOfKey(event.mStreamType) >= 0) {
      mStreams.get(event.mStreamType).level = event.mLevel;
      scheduleUiUpdate();
    }
  }

  @Subscribe
  public void onMuteStatusChange(MuteChangeEvent event) {
    if (mStreams.indexOfKey(event.mStreamType) >= 0) {
      mStreams.get(event.mStreamType).muted = event.mMuted;
      scheduleUiUpdate();
    }
  }

  @Subscribe
  public void onBluetoothAudioState(BluetoothStateEvent event) {
    if (event.mBluetoothAudioConnected != mIsBluetoothAudioConnected) {
      mIsBluetoothAudioConnected = event.mBluetoothAudioConnected;
      scheduleUiUpdate();
    }
  }

  private void scheduleUiUpdate() {
    if (!mUiUpdateScheduled) {
      // Coalesce bursts of state changes into a single UI update.
      mHandler.postDelayed(mPerformScheduledUiUpdate, 100);
      mUiUpdateScheduled = true;
    }
  }

  void updatePresentation() {
    int iconStatus;
    final boolean shouldBeVisible;

    // Hidden while accessibility is on, or when there is neither a speaker nor Bluetooth audio.
    if (mIsA11yEnabled || (!mDeviceHasSpeakers && !mIsBluetoothAudioConnected)) {
      shouldBeVisible = false;
      iconStatus = ICON_STATUS_UNAVAILABLE;
    } else {
      shouldBeVisible = true;

      boolean desiredState = false;
      boolean allStreamsMuted = true;
      // Example: music at level 5 and unmuted, ring at level 0 and muted, gives desiredState true
      // and allStreamsMuted false, so the status is MUTE. If both levels are 0 the status is
      // UNAVAILABLE, and the button stays visible but disabled.
      for (int i = 0; i < mStreams.size(); ++i) {
        AudioStream stream = mStreams.get(mStreams.keyAt(i));
        desiredState = desiredState || stream.level > 0;
        allStreamsMuted = allStreamsMuted && stream.muted;
      }

      if (!desiredState) {
        iconStatus = ICON_STATUS_UNAVAILABLE;
      } else if (allStreamsMuted) {
        iconStatus = ICON_STATUS_UNMUTE;
      } else {
        iconStatus = ICON_STATUS_MUTE;
      }
    }

    applyPresentation(shouldBeVisible, iconStatus, /* animate= */ false);
  }

  void applyPresentation(boolean shouldBeVisible, int iconStatus, boolean animate) {
    // Returns early when neither visibility nor status changed. After a tap, the matching refresh
    // therefore leaves the animated icon in place.
    if (shouldBeVisible == mUi.isVisible() && Objects.equals(iconStatus, mIconStatus)) {
      return;
    }

    mIconStatus = iconStatus;
    if (shouldBeVisible) {
      mUi.show();
    } else {
      mUi.hide();
    }

    boolean muted = mIconStatus == ICON_STATUS_MUTE;
    // XOR trace: status MUTE without animation gives the disable drawable, and with animation the
    // enable drawable; status UNMUTE gives the reverse.
    int iconResource = (muted ^ animate)
        ? R.drawable.quicksettings_button_sound_disable
        : R.drawable.quicksettings_button_sound_enable;
    // Status MUTE means sound is on now, so it gets the "unmuted" description; both UNMUTE and
    // UNAVAILABLE get the "muted" one.
    int contentDescription = muted
        ? R.string.w2_quicksettings_a11y_sounds_are_unmuted
        : R.string.w2_quicksettings_a11y_sounds_are_muted;
    mUi.setIcon(iconResource, contentDescription);

    if (animate) {
      int label = muted
          ? R.string.w2_quicksettings_hovertext_global_mute_disabled
          : R.string.w2_quicksettings_hovertext_global_mute_enabled;
      mUi.playIconAnimation();
      mShadeProxy.requestShowLabel(label);
    } else {
      mUi.resetIconAnimation();
    }

    // The button is disabled while its status is unavailable.
    mUi.setEnabled(mIconStatus != ICON_STATUS_UNAVAILABLE);
  }

  @Override
  public void addListener(RadialLayoutButtonUi$Listener listener) {
    mUi.addListener(listener);
  }

  @Override
  public void destroy() {
    mUi.removeListener(mListener);
    mBus.unregister(this);
    // Drops a pending refresh so nothing touches the UI after destroy; the flag is cleared to
    // match.
    mHandler.removeCallbacks(mPerformScheduledUiUpdate);
    mUiUpdateScheduled = false;
  }

  @Override
  public Cw$CwQuickSettingsLog$CwQuickSettingsEvent getEventForClickLogging() {
    Cw$CwQuickSettingsLog$CwQuickSettingsEvent value;
    // With no tap pending, the event is taken from the status: UNMUTE logs MUTE_MODE_OFF, while
    // MUTE or UNAVAILABLE logs MUTE_MODE_ON.
    if (mLastTap == Cw$CwQuickSettingsLog$CwQuickSettingsEvent.UNKNOWN) {
      value = mIconStatus == ICON_STATUS_UNMUTE
          ? Cw$CwQuickSettingsLog$CwQuickSettingsEvent.QUICK_SETTINGS_MUTE_MODE_OFF
          : Cw$CwQuickSettingsLog$CwQuickSettingsEvent.QUICK_SETTINGS_MUTE_MODE_ON;
    } else {
      value = mLastTap;
      mLastTap = Cw$CwQuickSettingsLog$CwQuickSettingsEvent.UNKNOWN;  // Only notify mute/unmute once per tap event
    }
    return value;
  }

  /**
   * Cached state of one stream; type is fixed, while level and muted are changed by bus events and
   * taps.
   */
  static final class AudioStream {
    public final int type;

    public int level = 0;
    public boolean muted = false;

    AudioStream(int type) {
      this.type = type;
    }
  }
}
