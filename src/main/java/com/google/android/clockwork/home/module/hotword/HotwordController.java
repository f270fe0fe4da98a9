/*
 * Decides whether hotword detection should run, based on the UI mode, the hotword setting, ambient
 * mode, whether Home is paused and the phone call state. It turns that decision into start, stop
 * or ensureConnected calls on a HotwordServiceClient. Outside code writes the public fields
 * (HotwordCallStateListener writes callState), and updateClient must be called after each change
 * for it to take effect. A new controller starts paused on the watch face, so nothing starts until
 * homePaused is cleared and updateClient runs.
 */
package com.google.android.clockwork.home.module.hotword;

import android.telephony.TelephonyManager;
import android.util.Log;

import com.google.android.clockwork.common.io.Dumpable;
import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.clockwork.home.common.uimode.UiMode;
import com.google.android.clockwork.host.GKeys;
import com.google.android.clockwork.settings.HotwordConfig;

/**
 * Responsible for controlling the quick search hotword detection algorithm.
 * Encapsulates the logic for determining when and if the hotword client should be started or
 * stopped based on the Home state.
 */
public final class HotwordController implements Dumpable {
    private final HotwordServiceClient serviceClient;
    private final HotwordConfig hotwordConfig;
    public final TelephonyManager telephonyManager;

    public UiMode uiMode;
    public boolean homePaused;
    public boolean ambientMode;
    /**
     * Compared with 0, the TelephonyManager value for an idle line, so any ringing or off-hook
     * state keeps detection from starting.
     */
    public int callState;
    public HotwordCallStateListener callStateListener;

    public HotwordController(final HotwordServiceClient serviceClient, final TelephonyManager telephonyManager, final HotwordConfig hotwordConfig) {
        this.uiMode = UiMode.MODE_WATCH_FACE;
        this.homePaused = true;
        this.ambientMode = false;
        this.serviceClient = serviceClient;
        this.telephonyManager = telephonyManager;
        this.hotwordConfig = hotwordConfig;
    }

    final void updateClient() {
        // True only when no call is ringing or in progress.
        final boolean b = this.callState == 0;
        if (Log.isLoggable("HotwordController", Log.DEBUG)) {
            final String s = "HotwordController";
            final Object[] array = { null, null, null, null, null };
            array[0] = this.uiMode.name();
            array[1] = this.hotwordConfig.isHotwordDetectionEnabled();
            array[2] = this.ambientMode;
            array[3] = this.homePaused;
            array[4] = b;
            Log.d(s, String.format("updateClient %s %b %b %b %b", array));
        }
        // The cases use UiMode ordinals: ordinal 1 allows a start whenever the other conditions
        // hold, ordinals 2 and 4 allow it only when the server flag is off, and every other mode
        // goes straight to the stop logic below.
        switch (this.uiMode.ordinal()) {
            case 2:
            case 4:
                // In these modes hotword may be disabled by a server flag.
                if ((Boolean) GKeys.DISABLE_HOTWORDER_WHEN_WATCHFACE_NOT_SHOWING.retrieve()) {
                    // Breaking out here leads to the stop logic below, never to start.
                    break;
                }
                // fall through
            case 1:
                // All four conditions must hold. For example, in ambient mode with detection
                // enabled this test fails and the client is stopped below.
                if (this.hotwordConfig.isHotwordDetectionEnabled() && !this.ambientMode && !this.homePaused && b) {
                    this.serviceClient.start();
                    return;
                }
                break;
            default:
                break;
        }
        // If detection is disabled and the client was never started, only the connection is
        // ensured and no stop is sent. If detection is enabled but blocked, or disabled while the
        // client is started, stop() is called.
        if (!this.hotwordConfig.isHotwordDetectionEnabled() && !this.serviceClient.isStarted()) {
            this.serviceClient.ensureConnected();
            return;
        }
        this.serviceClient.stop();
    }

    @Override
    public final void dumpState(final IndentingPrintWriter indentingPrintWriter, final boolean b) {
        // Prints the client type and started flag, then each input that updateClient reads, inside
        // one extra indent level.
        indentingPrintWriter.increaseIndent();
        indentingPrintWriter.printPair("client", this.serviceClient.getClass().getSimpleName());
        indentingPrintWriter.printPair("started", this.serviceClient.isStarted());
        indentingPrintWriter.print("\n");
        indentingPrintWriter.printPair("mUiMode", this.uiMode);
        indentingPrintWriter.printPair("mHomePaused", this.homePaused);
        indentingPrintWriter.printPair("mAmbientMode", this.ambientMode);
        indentingPrintWriter.printPair("mCallState", this.callState);
        indentingPrintWriter.print("\n");
        indentingPrintWriter.decreaseIndent();
    }
}
