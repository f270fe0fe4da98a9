/*
 * Exposes a Messenger whose RelayHandler runs on its own HandlerThread, so messages from bound
 * clients are handled off the main thread. sendReply lets that handling answer a client's reply-to
 * Messenger with a message that carries only a what code.
 */
package com.google.android.clockwork.home.wifi;

import android.content.Intent;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import com.google.android.gms.wearable.MessageClient;
import unnamed.LogUtil;
import unnamed.InjectingService2;
import unnamed.RelayHandler;

public final class WifiSettingsRelayService extends InjectingService2 {
    public MessageClient wifiSettings;
    private volatile Looper looper;
    private volatile Messenger messenger;

    /**
     * A null target or a RemoteException is only logged, so the caller gets no sign that the reply
     * failed.
     */
    public static void sendReply(Messenger messenger, int i) {
        if (messenger != null) {
            Message obtain = Message.obtain();
            obtain.what = i;
            try {
                messenger.send(obtain);
                return;
            } catch (RemoteException e) {
                LogUtil.warnWithThrowable("WifiSettings.RelaySvc", e, "reply could not be sent");
                return;
            }
        }
        LogUtil.warn("WifiSettings.RelaySvc", "reply to is null");
    }

    @Override
    public final IBinder onBind(Intent intent) {
        LogUtil.debugFormat("WifiSettings.RelaySvc", "onBind: %s", intent);
        // messenger is set in onCreate, which the framework runs before onBind.
        return this.messenger.getBinder();
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        HandlerThread handlerThread = new HandlerThread("RelayServiceHandlerThread");
        handlerThread.start();
        this.looper = handlerThread.getLooper();
        this.messenger = new Messenger(new RelayHandler(this, looper));
    }

    @Override
    public final void onDestroy() {
        // Quitting the looper ends the HandlerThread started in onCreate, and messages still
        // queued are dropped.
        this.looper.quit();
        super.onDestroy();
    }
}
