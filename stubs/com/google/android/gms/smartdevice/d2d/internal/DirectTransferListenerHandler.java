// Stand-in for the Play services smart-device client's direct-transfer listener binder: the object
// handed to the source-device service so that transfer progress reaches the app's
// DirectTransferListener on the given looper. The service comes with Play services, which these
// machines lack, so no call ever arrives on it.
package com.google.android.gms.smartdevice.d2d.internal;

import android.os.Handler;
import android.os.Looper;

import com.google.android.aidl.BaseStub;
import com.google.android.gms.smartdevice.d2d.DirectTransferListener;

final class DirectTransferListenerHandler extends BaseStub {
    private final Handler handler;
    private final DirectTransferListener listener;

    DirectTransferListenerHandler(Looper looper, DirectTransferListener listener) {
        super("com.google.android.gms.smartdevice.d2d.internal.IDirectTransferListener");
        this.handler = new Handler(looper);
        this.listener = listener;
    }
}
