/*
 * Shows the sound button only when there is audio output, from a built-in speaker or connected
 * Bluetooth audio, and TalkBack cannot clash with it, meaning the platform is Android O or later
 * or TalkBack is off. Accessibility and Bluetooth events update the two live flags and recompute
 * visibility.
 */
package com.google.android.clockwork.home.quickactions.buttons.impl;

import unnamed.IndentingPrinter;

import android.content.pm.PackageManager;
import android.os.Build;

import com.google.android.clockwork.home.events.A11yStateEvent;
import com.google.android.clockwork.home.events.BluetoothStateEvent;
import com.google.android.clockwork.home.quickactions.buttons.framework.ButtonVisibilityListener;
import com.google.android.clockwork.home.moduleframework.eventbus.Subscribe;

public class SoundButtonVisibilityListener extends ButtonVisibilityListener {

    private final boolean deviceHasSpeakers;

    private final boolean talkbackHasDedicatedStream;

    private boolean talkbackDisabled;

    private boolean bluetoothAudioEnabled;

    public SoundButtonVisibilityListener(PackageManager packageManager) {
        this.deviceHasSpeakers = packageManager.hasSystemFeature("android.hardware.audio.output");
        this.talkbackHasDedicatedStream = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
        // The starting visibility checks speakers only; the TalkBack and Bluetooth rules apply
        // from the first event on.
        setVisible(this.deviceHasSpeakers);
    }

    @Override
    protected final void dump(IndentingPrinter dumpWriter) {
        dumpWriter.printKeyValue("deviceHasSpeakers", Boolean.valueOf(this.deviceHasSpeakers));
        dumpWriter.printKeyValue("talkbackHasDedicatedStream", Boolean.valueOf(this.talkbackHasDedicatedStream));
        dumpWriter.printKeyValue("bluetoothAudioEnabled", Boolean.valueOf(this.bluetoothAudioEnabled));
        dumpWriter.printKeyValue("talkbackDisabled", Boolean.valueOf(this.talkbackDisabled));
    }

    @Subscribe
    public void onAccessibilityState(A11yStateEvent event) {
        boolean disabled = false;
        // TalkBack counts as off when accessibility or touch exploration is off; both must be on
        // for it to count as running.
        if (!event.isAccessibilityEnabled || !event.touchExplorationEnabled) {
            disabled = true;
        }
        this.talkbackDisabled = disabled;
        updateVisibility();
    }

    @Subscribe
    public void onBluetoothAudioState(BluetoothStateEvent event) {
        this.bluetoothAudioEnabled = event.bluetoothAudioConnected;
        updateVisibility();
    }

    private final void updateVisibility() {
        boolean talkbackCompatible = false;
        boolean hasAudioOutput = this.deviceHasSpeakers || this.bluetoothAudioEnabled;
        // Example: below Android O with speakers and touch exploration on, this stays false and
        // the button hides.
        if (this.talkbackHasDedicatedStream || this.talkbackDisabled) {
            talkbackCompatible = true;
        }
        setVisible(hasAudioOutput && talkbackCompatible);
    }
}
