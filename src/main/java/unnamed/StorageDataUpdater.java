package unnamed;

import android.content.Context;
import android.os.Looper;
import android.os.Messenger;
import com.google.common.base.Preconditions;
import com.google.common.util.concurrent.ListeningExecutorService;

public final class StorageDataUpdater {
    public final Object connectionListener;
    public final Object context;
    public final Object executor;
    public final Object incomingMessenger;
    public final Object elapsedTimes;
    public final Object serviceConnector;

    public Object remoteMessenger;

    /**
     * Unbinds only while a messenger is held and then clears it, so repeated calls do nothing.
     */
    public final void unbind() {
        LogUtil.debugLoggable("StorageDataUpdater", "unbind");
        if (this.remoteMessenger != null) {
            ServiceBinder binder = (ServiceBinder) this.serviceConnector;
            binder.unbind();
            this.remoteMessenger = null;
        }
    }

    /**
     * Fields are typed Object because this constructor stores other kinds of values in them. Code
     * that casts them to Messenger or ServiceBinder relies on the first constructor.
     */
    public StorageDataUpdater(String name, WearableHelper helper, AppIconMetadata iconMetadata, ElapsedTimes times, TileWrapper logger, AppLookupConfig lookupConfig, HttpGetClient client) {
        this.executor = name;
        this.incomingMessenger = helper;
        this.remoteMessenger = iconMetadata;
        this.context = times;
        this.elapsedTimes = logger;
        this.serviceConnector = lookupConfig;
        this.connectionListener = client;
    }
}
