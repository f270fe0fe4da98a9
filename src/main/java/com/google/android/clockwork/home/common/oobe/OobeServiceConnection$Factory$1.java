/*
 * A connection that does nothing: every callback, bind and listener method is empty, and it never
 * reports itself bound.
 */
package com.google.android.clockwork.home.common.oobe;

import android.content.ComponentName;
import android.content.Context;
import android.os.IBinder;

import com.google.android.clockwork.common.stream.StreamItemId;
import com.google.android.clockwork.home.common.uimode.UiMode;

public final class OobeServiceConnection$Factory$1 implements OobeServiceConnection {
    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
    }

    @Override
    public final void bind(Context context) {
    }

    @Override
    public final boolean isBound() {
        // Always false, since bind never binds anything.
        return false;
    }

    @Override
    public final void addListener(OobeListener listener) {
    }

    @Override
    public final void removeListener(OobeListener listener) {
    }

    @Override
    public final void onStreamItemEvent(int event) {
    }

    @Override
    public final void onStreamItemEvent(int event, StreamItemId streamItemId) {
    }

    @Override
    public final void onUiModeChange(UiMode uiMode) {
    }
}
