/*
 * A one-shot service connection that delivers a single token and bundle id to the bound GMS FCM
 * client and then unbinds itself through the owner's context. A RemoteException from the call is
 * logged, and the unbind still runs afterwards, so each instance handles exactly one delivery
 * attempt.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.gcm.wearable.ApnsTokenData;
import com.google.android.gms.gcm.wearable.IWearableFcmClient;
import com.google.android.gms.gcm.wearable.IWearableFcmClient$Stub$Proxy;

final class ApnsTokenConnection implements ServiceConnection
{
    private final String bundleId;
    final AltFcmManager owner;
    private final String token;
    
    public ApnsTokenConnection(final AltFcmManager owner, final String token, final String bundleId) {
        this.owner = owner;
        this.token = token;
        this.bundleId = bundleId;
    }
    
    public final void onServiceConnected(final ComponentName componentName, final IBinder binder) {
        IWearableFcmClient wearableFcmClientProxy;
        if (binder == null) {
            wearableFcmClientProxy = null;
        }
        else {
            // A binder in the same process yields the interface directly; otherwise calls go
            // through the generated proxy.
            final IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.gcm.wearable.IWearableFcmClient");
            if (queryLocalInterface instanceof IWearableFcmClient) {
                wearableFcmClientProxy = (IWearableFcmClient)queryLocalInterface;
            }
            else {
                wearableFcmClientProxy = new IWearableFcmClient$Stub$Proxy(binder);
            }
        }
        try {
            wearableFcmClientProxy.onApnsToken(new ApnsTokenData(this.token, this.bundleId));
        }
        catch (RemoteException ex) {
            LogUtil.errorWithThrowable("AltFCMManager", ex, "Failed to call method");
        }
        this.owner.context.unbindService((ServiceConnection)this);
    }
    
    public final void onServiceDisconnected(final ComponentName componentName) {
        // Losing the service unbinds as well, so the token is not sent again if the service comes
        // back.
        this.owner.context.unbindService((ServiceConnection)this);
    }
}
