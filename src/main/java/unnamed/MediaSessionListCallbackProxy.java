/*
 * Client-side Binder proxy bound to the MediaSessionListCallback descriptor; it adds no methods
 * and only carries the IBinder for session-list replies.
 */
package unnamed;

import com.google.android.aidl.BaseProxy;

import android.os.IBinder;
import android.os.IInterface;

public final class MediaSessionListCallbackProxy extends BaseProxy implements IInterface {
    public MediaSessionListCallbackProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.clockwork.wcs.media.thirdpartyapi.contract.MediaSessionListCallback");
    }
}
