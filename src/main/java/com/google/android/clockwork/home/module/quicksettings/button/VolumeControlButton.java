/*
 * Drives the quick-settings mute button from cached audio stream state. The constructor reads the
 * music and ring streams from AudioManager. Bus events for accessibility, volume, mute and
 * Bluetooth then update cached fields and call scheduleUiUpdate, which merges them into one
 * main-thread updatePresentation 100 ms later. updatePresentation derives an icon status (0
 * hidden, 1 sound on, 2 muted, 3 every level zero), and applyPresentation pushes it to the UI only
 * when it changes. Clicks mute or unmute every cached stream, or open sound settings in status 3,
 * and record the tap for click logging.
 */
package com.google.android.clockwork.home.module.quicksettings.button;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;
import android.view.accessibility.AccessibilityManager;

import com.google.android.clockwork.home.events.A11yStateEvent;
import com.google.android.clockwork.home.events.BluetoothStateEvent;
import com.google.android.clockwork.home.events.MuteChangeEvent;
import com.google.android.clockwork.home.events.VolumeChangeEvent;
import com.google.android.clockwork.home.launcherdata.ItemLauncher;
import com.google.android.clockwork.home.module.quicksettings.shared.QuickSettingsTrayProxy;
import com.google.android.clockwork.home.moduleframework.ModuleBus;
import com.google.android.clockwork.home.moduleframework.ModuleBus$Registrant;
import com.google.android.clockwork.home.moduleframework.eventbus.Subscribe;
import com.google.android.clockwork.home.uimodetray.TrayPositionListener;
import com.google.android.clockwork.home.customizables.deprecated.quicksettings.Assets$Drawables;
import com.google.android.wearable.app.R;
import com.google.common.logging.Cw$CwQuickSettingsLog$CwQuickSettingsEvent;

import java.util.Objects;

public final class VolumeControlButton implements QuickSettingsButton, ModuleBus$Registrant {
  /**
   * Only these streams are cached and muted or unmuted together, and only their state decides the
   * icon status.
   */
  private static final int[] AFFECTED_STREAMS = {
    AudioManager.STREAM_MUSIC, AudioManager.STREAM_RING,
  };
  private boolean isBluetoothAudioConnected = false;
  public boolean isA11yEnabled = false;
  public boolean doesA11yUseAudioFeedback = false;
  private final Handler handler = new Handler(Looper.getMainLooper());
  /**
   * True while a delayed update is posted, so events arriving inside the delay add no second
   * runnable.
   */
  public boolean uiUpdateScheduled = false;
  /**
   * Null until the constructor's first updatePresentation, so that first status always differs and
   * gets applied.
   */
  public Integer iconStatus = null;
  public final SparseArray streams = new SparseArray(AFFECTED_STREAMS.length);
  /**
   * Set by a mute or unmute click and consumed once by getEventForClickLogging, which resets it to
   * UNKNOWN.
   */
  public Cw$CwQuickSettingsLog$CwQuickSettingsEvent lastTap = Cw$CwQuickSettingsLog$CwQuickSettingsEvent.UNKNOWN;
  private final Runnable performScheduledUiUpdate =
      new Runnable() {
        @Override
        public final void run() {
          // Cleared before updating, so any event after this point schedules a fresh update.
          uiUpdateScheduled = false;
          updatePresentation();
        }
      };
  private final RadialLayoutButtonUi$Listener listener =
      new RadialLayoutButtonUi$Listener() {
        @Override
        public final void onClick() {
          switch (iconStatus) {
            // Sound on: marks each stream muted locally without waiting for a MuteChangeEvent and
            // shows status 2 at once with animation.
            case 1:
              for (int i = 0; i < streams.size(); ++i) {
                AudioStream stream = (AudioStream) streams.valueAt(i);
                stream.muted = true;
                audioManager.adjustStreamVolume(stream.type, AudioManager.ADJUST_MUTE, 0);
              }
              applyPresentation(2, true);
              lastTap = Cw$CwQuickSettingsLog$CwQuickSettingsEvent.QUICK_SETTINGS_MUTE_MODE_ON;
              break;
            case 2:
              for (int i = 0; i < streams.size(); ++i) {
                AudioStream stream = (AudioStream) streams.valueAt(i);
                stream.muted = false;
                audioManager.adjustStreamVolume(stream.type, AudioManager.ADJUST_UNMUTE, 0);
              }
              applyPresentation(1, true);
              lastTap = Cw$CwQuickSettingsLog$CwQuickSettingsEvent.QUICK_SETTINGS_MUTE_MODE_OFF;
              break;
            // Every level is zero, so no mute toggle is offered; the click opens the system sound
            // settings instead.
            case 3:
              activityLauncher.launchActivity(new Intent("android.settings.SOUND_SETTINGS"));
              break;
            // Status 0 means the button is hidden; it and any other value throw here.
            default:
              throw new RuntimeException("Illegal icon status: " + iconStatus);
          }
        }

        @Override
        public final void onIconAnimationComplete() {}

        @Override
        public final boolean onLongClick() {
          return false;
        }
      };
  private final TrayPositionListener trayPositionListener = new TrayPositionListener() {
      @Override
      public final void onBeforeTrayOpen() {
        // With accessibility off the stored feedback flag is left at its last value;
        // updatePresentation ignores it then anyway.
        if (isA11yEnabled) {
          boolean doesA11yUseAudioFeedback = false;
          // Any enabled service giving spoken or audible feedback sets the flag.
          if (!accessibilityManager
              .getEnabledAccessibilityServiceList(
                  AccessibilityServiceInfo.FEEDBACK_SPOKEN
                      | AccessibilityServiceInfo.FEEDBACK_AUDIBLE)
              .isEmpty()) {
            doesA11yUseAudioFeedback = true;
          }
          if (doesA11yUseAudioFeedback != VolumeControlButton.this.doesA11yUseAudioFeedback) {
            VolumeControlButton.this.doesA11yUseAudioFeedback = doesA11yUseAudioFeedback;
            scheduleUiUpdate();
          }
        }
      }

      @Override
      public final void onTrayFullyOpen() {}

      @Override
      public final void onTrayFullyRetracted() {}

      @Override
      public final void onTrayPartiallyOpen(float f) {}
    };

  private final RadialLayoutButtonUi ui;
  public final AudioManager audioManager;
  private final boolean deviceHasSpeakers;
  public final AccessibilityManager accessibilityManager;
  public final ItemLauncher activityLauncher;
  private final QuickSettingsTrayProxy shadeProxy;
  private final ModuleBus moduleBus;

  public VolumeControlButton(
      RadialLayoutButtonUi ui,
      ModuleBus moduleBus,
      AudioManager audioManager,
      PackageManager packageManager,
      AccessibilityManager accessibilityManager,
      ItemLauncher activityLauncher,
      QuickSettingsTrayProxy quickSettingsTrayProxy) {
    this.ui = ui;
    this.audioManager = audioManager;
    // Read once; with no audio output and no Bluetooth audio the button is hidden (status 0).
    deviceHasSpeakers = packageManager.hasSystemFeature("android.hardware.audio.output");
    this.accessibilityManager = accessibilityManager;
    this.activityLauncher = activityLauncher;
    shadeProxy = quickSettingsTrayProxy;
    this.moduleBus = moduleBus;
    // Seeds the cache from AudioManager so the first presentation reflects the current state
    // before any bus event.
    for (int i = 0; i < AFFECTED_STREAMS.length; i++) {
      final AudioStream audioStream = new AudioStream(AFFECTED_STREAMS[i]);
      audioStream.level = audioManager.getStreamVolume(audioStream.type);
      audioStream.muted = audioManager.isStreamMute(audioStream.type);
      streams.put(audioStream.type, audioStream);
    }
    // Runs before the click listener is added, so iconStatus is set before any click can unbox it.
    updatePresentation();
    this.ui.addListener(listener);
    moduleBus.register(this);
    shadeProxy.addTrayPositionListener(trayPositionListener);
  }

  @Subscribe
  public final void onAccessibilityState(A11yStateEvent event) {
    this.isA11yEnabled = event.isAccessibilityEnabled;
    scheduleUiUpdate();
  }

  @Subscribe
  public final void onVolumeChange(VolumeChangeEvent volumeChangeEvent) {
    // Events for streams other than music and ring are ignored.
    if (streams.indexOfKey(volumeChangeEvent.streamType) >= 0) {
      ((AudioStream) streams.get(volumeChangeEvent.streamType)).level = volumeChangeEvent.level;
      scheduleUiUpdate();
    }
  }

  @Subscribe
  public final void onMuteStatusChange(MuteChangeEvent muteChangeEvent) {
    if (streams.indexOfKey(muteChangeEvent.streamType) >= 0) {
      ((AudioStream) streams.get(muteChangeEvent.streamType)).muted = muteChangeEvent.muted;
      scheduleUiUpdate();
    }
  }

  @Subscribe
  public final void onBluetoothAudioState(BluetoothStateEvent bluetoothStateEvent) {
    // Repeated events with the same connection state schedule nothing.
    if (bluetoothStateEvent.bluetoothAudioConnected != isBluetoothAudioConnected) {
      isBluetoothAudioConnected = bluetoothStateEvent.bluetoothAudioConnected;
      scheduleUiUpdate();
    }
  }

  final void scheduleUiUpdate() {
    // Example: a volume event and a mute event 30 ms apart post one runnable, which runs 100 ms
    // after the first and reads both changes.
    if (!uiUpdateScheduled) {
      handler.postDelayed(performScheduledUiUpdate, 100L);
      uiUpdateScheduled = true;
    }
  }

  final void updatePresentation() {
    int newStatus = 1;
    boolean hasAudioRoute = deviceHasSpeakers || isBluetoothAudioConnected;

    // Hidden when a spoken or audible accessibility service is active below SDK O, or when there
    // is no output route.
    if ((isA11yEnabled && doesA11yUseAudioFeedback && Build.VERSION.SDK_INT < Build.VERSION_CODES.O)
        || !hasAudioRoute) {
      newStatus = 0;
    } else {
      boolean volumeOn = false;
      boolean notMuted = false;
      // volumeOn becomes true if any stream's level is above zero, and notMuted becomes true if
      // any stream is unmuted.
      for (int i = 0; i < streams.size(); ++i) {
        AudioStream stream = ((AudioStream) streams.get(streams.keyAt(i)));
        if (stream.level > 0) {
          volumeOn = true;
        }
        if (!stream.muted) {
          notMuted = true;
        }
      }
      // Example: music level 0 unmuted and ring level 5 muted gives status 1; both levels 0 gives
      // 3 whatever the mute flags; both nonzero and both muted gives 2.
      if (!volumeOn) {
        newStatus = 3;
      } else if (!notMuted) {
        newStatus = 2;
      }
    }
    applyPresentation(newStatus, false);
  }

  final void applyPresentation(int status, boolean isAnimating) {
    // Reapplying the same status does nothing, so a running click animation is not reset by the
    // scheduled update that follows.
    if (!Objects.equals(status, iconStatus)) {
      iconStatus = status;
      if (iconStatus != 0) {
        ui.setShouldDisplay(true);
      } else {
        ui.setShouldDisplay(false);
      }
      boolean mutingButton = iconStatus == 1;
      // XOR swaps the drawable when animating: status 2 after a click gives DISABLE, while status
      // 2 without animation gives ENABLE. The content description follows only the status.
      ui.setIcon(
          isAnimating ^ mutingButton
              ? Assets$Drawables.CUSTOMIZABLE_QUICKSETTINGS_BUTTON_SOUND_DISABLE
              : Assets$Drawables.CUSTOMIZABLE_QUICKSETTINGS_BUTTON_SOUND_ENABLE,
          mutingButton
              ? R.string.quicksettings_a11y_sounds_are_unmuted
              : R.string.quicksettings_a11y_sounds_are_muted);
      // The hover label and animation appear only for click-driven changes; state-driven changes
      // reset the animation.
      if (isAnimating) {
        int hoverTextResId = mutingButton ?
            R.string.quicksettings_hovertext_global_mute_disabled :
            R.string.quicksettings_hovertext_global_mute_enabled;
        ui.playIconAnimation();
        shadeProxy.requestShowLabel(hoverTextResId);
      } else {
        ui.resetIconAnimation();
      }
    }
  }

  @Override
  public final void addListener(RadialLayoutButtonUi$Listener listener) {
    ui.addListener(listener);
  }

  @Override
  public final Cw$CwQuickSettingsLog$CwQuickSettingsEvent getEventForClickLogging() {
    Cw$CwQuickSettingsLog$CwQuickSettingsEvent result;
    // With no pending mute or unmute tap (for example after a status-3 click), the event is
    // derived from the status: 2 gives MUTE_MODE_OFF and anything else gives MUTE_MODE_ON.
    if (lastTap == Cw$CwQuickSettingsLog$CwQuickSettingsEvent.UNKNOWN) {
      result =
          iconStatus == 2
              ? Cw$CwQuickSettingsLog$CwQuickSettingsEvent.QUICK_SETTINGS_MUTE_MODE_OFF
              : Cw$CwQuickSettingsLog$CwQuickSettingsEvent.QUICK_SETTINGS_MUTE_MODE_ON;
    } else {
      result = lastTap;
      lastTap = Cw$CwQuickSettingsLog$CwQuickSettingsEvent.UNKNOWN;
    }
    return result;
  }

  @Override
  public final void destroy() {
    this.ui.removeListener(listener);
    moduleBus.unregister(this);
    // Cancels a pending update so updatePresentation does not run after destroy.
    handler.removeCallbacks(performScheduledUiUpdate);
    uiUpdateScheduled = false;
  }
}
