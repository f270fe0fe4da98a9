/*
 * Handles the result of a Wearable data item query, and a kind code set at construction picks the
 * work. Kind 11 takes the first data item from the returned buffer and hands it to a listener, or
 * logs a warning when there is none. Kind 14 adds each returned item's authority to the set that
 * the node cache keeps for a key. Any other kind does nothing. The constructor shown sets only
 * kind 14's inputs: the cache as target and the key as argument.
 */
package unnamed;

import com.google.android.gms.wearable.DataItemBuffer;
import com.google.android.gms.wearable.DataItem;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.clockwork.host.WearableHostUtil;
import com.google.android.gms.common.api.Result;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import androidx.wear.ambient.MultiTargetHolder;
import com.google.android.clockwork.home.companioncall.CompanionClientConnectionService;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.internal.NodeParcelable;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The ResultCallbackHandler cases that no existing class constructs and the constructor whose
 * parameter type is declared nowhere (split from it). Out of the build.
 */
public final class ResultCallbackHandlerOrphans implements ResultCallback {
    /**
     * What argument and target hold depends on kind: a listener and a Uri for kind 11, a key
     * string and a NodeCache for kind 14.
     */
    public final Object argument;
    public final Object target;
    private final int kind;

    /**
     * In both cases the result must be a DataItemBuffer, because it is cast to one without a
     * check.
     */
    public final void onResult(Result apiResult) {
        switch (this.kind) {
            case 11:
                String str9 = "Clockwork.Settings";
                Uri uri2 = (Uri) this.target;
                DataItemListener dataItemListener = (DataItemListener) this.argument;
                DataItemBuffer dataPathBuffer2 = (DataItemBuffer) apiResult;
                Status status3 = dataPathBuffer2.getStatus();
                // On this failure path the buffer is released before returning.
                if (!status3.isSuccess()) {
                    LogUtil.error("Clockwork.Settings", "could not get local node id: ".concat(status3.toString()));
                    dataPathBuffer2.release();
                    return;
                }
                // On success the buffer goes straight to the helper that picks the first item, and
                // this method does not release it again.
                DataItem d = WearableHostUtil.getFirstDataItemAndRelease(dataPathBuffer2);
                if (d != null) {
                    dataItemListener.onDataItemChanged(d);
                    return;
                } else {
                    // String.valueOf turns a null uri into the text "null", so the warning is
                    // still written when the uri is missing.
                    LogUtil.warn(str9, "Null data item for uri: ".concat(String.valueOf(String.valueOf(uri2))));
                    return;
                }
            case 14:
                NodeCache nodeCache = (NodeCache) this.target;
                String str10 = (String) this.argument;
                DataItemBuffer dataPathBuffer3 = (DataItemBuffer) apiResult;
                try {
                    // The key must already have a set in authoritiesByKey. A missing entry gives
                    // null, and synchronizing on null throws NullPointerException, but the finally
                    // block still releases the buffer.
                    HashSet set4 = (HashSet) nodeCache.authoritiesByKey.get(str10);
                    // Authorities are added while holding the set's own lock. The buffer is
                    // released in the finally block even if iteration throws.
                    synchronized (set4) {
                        for (DataItem dataItem : (Iterable<DataItem>) dataPathBuffer3) {
                            // The set drops duplicates, so an authority that several items share
                            // is kept once.
                            set4.add(dataItem.a().getAuthority());
                        }
                    }
                    return;
                } finally {
                    dataPathBuffer3.release();
                }
        }
    }

    /**
     * The int becomes the kind that onResult switches on.
     */
    public ResultCallbackHandlerOrphans(NodeCache nodeCache, String str, int i) {
        this.kind = i;
        this.target = nodeCache;
        this.argument = str;
    }
}
