/*
 * Registers a data-change listener with a data client for one path and logs registration failures.
 * addListener builds an intent filter for the DATA_CHANGED action on the path's Uri. It then wraps
 * the listener and hands the registration to the client. A TaskCompletionCallback of kind 0 gets
 * the resulting task and logs under the shared static tag.
 */
package unnamed;

import android.content.IntentFilter;
import android.net.Uri;

public final class DefaultLiveListenerRegistrar implements LiveListenerRegistrar {
    private final hcj dataClient;
    public static final String tag;

    static {
        // truncateTag runs before checkTag, so a tag that is too long is shortened to 23
        // characters rather than rejected; "LiveListenerData" is 16 characters and passes
        // unchanged.
        String truncated = LogTags.truncateTag("LiveListenerData");
        LogTagChecker.checkTag(truncated);
        tag = truncated;
    }

    /**
     * Only the data client is kept; the reader argument is not stored.
     */
    public DefaultLiveListenerRegistrar(hcj dataClient, DataClientReader dataClientReader) {
        dataClient.getClass();
        this.dataClient = dataClient;
    }

    @Override
    public final void addListener(String path, SettingSyncState settingSyncState) {
        // A null path fails here, before any registration work starts.
        path.getClass();
        hcj dataClient = this.dataClient;
        DataChangeListener dataListener = settingSyncState.listener;
        Uri uri = icd.b(path);
        gin.bB(uri, "uri must not be null");
        gin.bk(true, "invalid filter type");
        IntentFilter[] intentFilterArr = {hjx.o("com.google.android.gms.wearable.DATA_CHANGED", uri, 0)};
        hfj listenerHolder = hfe.b(dataListener, dataClient.f, "DataListener");
        hfo builder = ibg.g();
        builder.c = listenerHolder;
        builder.a = new hoy(dataListener, listenerHolder, intentFilterArr, 4);
        builder.b = new hhv(dataListener, 11);
        builder.e = 24015;
        // Kind 0 makes the callback treat its target as the path String and warn only when the
        // task fails; success is silent.
        dataClient.r(builder.a()).g(new TaskCompletionCallback(path, 0));
    }
}
