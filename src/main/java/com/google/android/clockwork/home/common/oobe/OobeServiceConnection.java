/*
 * Extends Android's ServiceConnection with binding, a bound check, OobeListener registration, and
 * forwarding of stream item events and UI mode changes.
 */
package com.google.android.clockwork.home.common.oobe;

import android.content.Context;
import android.content.ServiceConnection;

import com.google.android.clockwork.common.stream.StreamItemId;
import com.google.android.clockwork.home.common.uimode.UiMode;

public interface OobeServiceConnection extends ServiceConnection {
    void addListener(OobeListener oobeListener);

    void bind(Context context);

    boolean isBound();

    void onStreamItemEvent(int i);

    void onStreamItemEvent(int i, StreamItemId streamItemId);

    void onUiModeChange(UiMode uiMode);

    void removeListener(OobeListener oobeListener);
}
