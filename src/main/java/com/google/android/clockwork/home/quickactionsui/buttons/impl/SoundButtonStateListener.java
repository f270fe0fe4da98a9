/*
 * Shows the sound button when audio output exists, meaning built-in speakers or a connected
 * Bluetooth audio device, and TalkBack permits it. TalkBack permits it when it has its own stream,
 * which is fixed true here, or when it is off. The constructor sets visibility from speakers
 * alone. Accessibility and Bluetooth events then recompute it from all four fields.
 */
package com.google.android.clockwork.home.quickactionsui.buttons.impl;

import android.content.pm.PackageManager;

import com.google.android.clockwork.home.events.A11yStateEvent;
import com.google.android.clockwork.home.events.BluetoothStateEvent;

import unnamed.ButtonStateListenerBase;
import unnamed.IndentingPrinter;
import unnamed.Subscriber;

public final class SoundButtonStateListener extends ButtonStateListenerBase {
    private final boolean deviceHasSpeakers;
    /**
     * Always true here, so the TalkBack clause in updateButtonVisibility never hides the button.
     */
    private final boolean talkbackHasDedicatedStream;
    private boolean bluetoothAudioEnabled;
    private boolean talkbackDisabled;

    public SoundButtonStateListener(final PackageManager packageManager) {
        this.deviceHasSpeakers = packageManager.hasSystemFeature("android.hardware.audio.output");
        this.talkbackHasDedicatedStream = true;
        this.setButtonIsVisible(this.deviceHasSpeakers);
    }

    private void updateButtonVisibility() {
        // For example, a watch without speakers becomes visible when Bluetooth audio connects and
        // hidden again when it disconnects.
        boolean visibility = this.deviceHasSpeakers || this.bluetoothAudioEnabled;
        this.setButtonIsVisible(visibility && (this.talkbackHasDedicatedStream || this.talkbackDisabled));
    }

    @Override
    protected void dumpState(final IndentingPrinter indentingPrinter, final boolean verbose) {
        indentingPrinter.printlnKeyValue("deviceHasSpeakers", this.deviceHasSpeakers);
        indentingPrinter.printlnKeyValue("talkbackHasDedicatedStream", this.talkbackHasDedicatedStream);
        indentingPrinter.printlnKeyValue("bluetoothAudioEnabled", this.bluetoothAudioEnabled);
        indentingPrinter.printlnKeyValue("talkbackDisabled", this.talkbackDisabled);
    }

    @Subscriber
    public void onAccessibilityState(final A11yStateEvent a11yStateEvent) {
        // TalkBack counts as disabled when either accessibility or touch exploration is off.
        this.talkbackDisabled = (!a11yStateEvent.isAccessibilityEnabled || !a11yStateEvent.touchExplorationEnabled);
        this.updateButtonVisibility();
    }

    @Subscriber
    public void onBluetoothAudioState(final BluetoothStateEvent bluetoothStateEvent) {
        this.bluetoothAudioEnabled = bluetoothStateEvent.bluetoothAudioConnected;
        this.updateButtonVisibility();
    }
}
