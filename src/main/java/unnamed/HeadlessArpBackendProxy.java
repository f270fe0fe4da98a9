/*
 * Wraps a remote IBinder under a fixed interface descriptor and adds no call methods.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import com.google.android.aidl.BaseProxy;

public final class HeadlessArpBackendProxy extends BaseProxy implements IInterface {
    public HeadlessArpBackendProxy(IBinder binder) {
        super(binder, "com.google.android.wearable.libraries.reminders.IHeadlessArpBackendService");
    }
}
