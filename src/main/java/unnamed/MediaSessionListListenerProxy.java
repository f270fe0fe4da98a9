/*
 * Client-side Binder proxy bound to the MediaSessionListListener descriptor; the media control
 * stub registers these in its RemoteCallbackList.
 */
package unnamed;

import com.google.android.aidl.BaseProxy;

import android.os.IBinder;
import android.os.IInterface;

public final class MediaSessionListListenerProxy extends BaseProxy implements IInterface {
    public MediaSessionListListenerProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.clockwork.wcs.media.thirdpartyapi.contract.MediaSessionListListener");
    }
}
