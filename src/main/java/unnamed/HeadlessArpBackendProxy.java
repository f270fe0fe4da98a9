package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public final class HeadlessArpBackendProxy extends AssistantAccountProvider implements IInterface {
    public HeadlessArpBackendProxy(IBinder binder) {
        super(binder, "com.google.android.wearable.libraries.reminders.IHeadlessArpBackendService");
    }
}
