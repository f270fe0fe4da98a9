package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Pair;

import com.google.android.libraries.wear.wcs.contract.notification.StreamItemId;

import java.util.ArrayList;
import java.util.List;

/**
 * The OOBE bridge's connection to the OOBE service. On connect the binder becomes the bridge's
 * latestResult, the events queued while unbound are replayed in arrival order, and the observers
 * waiting in the bridge are registered; then both queues are cleared. On disconnect the binder is
 * dropped, so later events queue again until the next connect.
 */
public final class EventServiceConnection implements ServiceConnection {
    public final OobeBridge bridge;

    public EventServiceConnection(OobeBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
        // The cast holds only for an in-process bind to the OOBE service.
        OobeEngineBinder binder = (OobeEngineBinder) service;
        bridge.latestResult = binder;
        ArrayList pending = (ArrayList) bridge.freshRequirement;
        for (int i = 0; i < pending.size(); i++) {
            Pair event = (Pair) pending.get(i);
            binder.notifyStreamItem((Integer) event.first, (StreamItemId) event.second);
        }
        pending.clear();
        List observers = (List) bridge.lock;
        for (int i = 0; i < observers.size(); i++) {
            binder.setAmbientController((OobeModeObserver) observers.get(i));
        }
        observers.clear();
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        bridge.latestResult = null;
    }
}
