/*
 * Wraps a binder for calls on the assistant account provider interface, passing that interface's
 * descriptor string to BaseProxy.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import com.google.android.aidl.BaseProxy;

/** Binder proxy for the assistant account provider interface. */
public final class AssistantAccountProviderProxy extends BaseProxy
        implements IInterface {

    public AssistantAccountProviderProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.wearable.libraries.assistant.account.IAssistantAccountProvider");
    }
}
