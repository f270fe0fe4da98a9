/*
 * Runnable that does one of four deferred jobs chosen by a kind id, using a target, a payload and
 * an int whose meaning differs per kind. Kind 0 delivers a result for a request code to its
 * registered callback, or parks it when no callback is registered. Kind 2 dispatches a result with
 * code 0 whose intent carries a send-intent exception. Kind 9 forwards a data request for a
 * provider config to a delegate. Any other kind calls the bottom-sheet behavior with the child
 * view and the state int. Depending on the constructor, the registry sits in target or in payload.
 */
package unnamed;

import com.google.common.util.concurrent.MoreExecutors;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentSender;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;
import com.google.android.clockwork.sysui.events.DebugShowTileRequestEvent;
import com.google.android.clockwork.tiles.TileData;
import com.google.android.libraries.wear.wcs.contract.complications.ComplicationConfig;
import com.google.android.libraries.wear.wcs.contract.dataproviders.ProviderConfig;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.common.util.concurrent.SettableFuture;
import com.google.protobuf.GeneratedMessageLite;
import java.io.Serializable;
import java.util.concurrent.TimeUnit;

/**
 * The DeferredTask2 kinds that no existing class constructs (0, 2, 9 and the default bottom-
 * sheet state) and whose types are declared nowhere, with their constructors (split from it). Out
 * of the build.
 */
public final class DeferredTask2Orphans implements Runnable {
    final Object target;
    final Object payload;
    /**
     * Request code for kinds 0 and 2, API version for kind 9, state for the default kind.
     */
    final int index;
    private final int kind;

    public final void run() {
        switch (kind) {
            case 0: {
                var activity = (ResultRegistry) payload;
                String s = (String) activity.requestCodeToKey.get(index);
                // A request code with no key mapped is dropped without any effect.
                if (s != null) {
                    CallbackEntry entry = (CallbackEntry) activity.keyToCallback.get(s);
                    if (entry != null && entry.callback != null) {
                        // The callback runs only when removing the key from launchedKeys succeeds,
                        // so the first delivery for a key consumes it.
                        if (activity.launchedKeys.remove(s)) {
                            ((ResultCallback) entry.callback).onResult(((Shim) target).delegate);
                        }

                        return;
                    }

                    // With no callback registered, any raw pending entry for the key is removed
                    // and the parsed result is stored under the key in its place.
                    activity.pendingResults.remove(s);
                    activity.parsedPendingResults.put(s, ((Shim) target).delegate);
                    return;
                }

                return;
            }

            case 2: {
                var contract = (ResultRegistry) target;
                var requestCode = index;
                var exception = (Serializable) payload;
                var intent = new Intent()
                        .setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")
                        .putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", exception);

                // Result code 0 goes out with the exception attached under the intent-sender
                // request action, keyed by the same request code.
                contract.dispatchResult(requestCode, 0, intent);
                return;
            }
            case 9:
                ((ExecutorDataRequester) this.payload).delegate.requestData((ProviderConfig) this.target, this.index);
                return;
            default: {
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) target;
                View view = (View) payload;
                bottomSheetBehavior.z(view, index, false);
            }
        }
    }

    public DeferredTask2Orphans(BottomSheetBehavior behavior, View child, int state, int kind) {
        this.kind = kind;
        this.target = behavior;
        this.payload = child;
        this.index = state;
    }

    public DeferredTask2Orphans(ExecutorDataRequester requester, ProviderConfig complicationProviderRequest, int apiVersion, int kind) {
        this.kind = kind;
        this.payload = requester;
        this.target = complicationProviderRequest;
        this.index = apiVersion;
    }

    public DeferredTask2Orphans(ResultRegistry activity, int requestCode, IntentSender.SendIntentException resultCode, int kind) {
        this.kind = kind;
        this.target = activity;
        this.index = requestCode;
        this.payload = resultCode;
    }

    public DeferredTask2Orphans(ResultRegistry registry, int requestCode, Shim result, int kind) {
        this.kind = kind;
        this.payload = registry;
        this.index = requestCode;
        this.target = result;
    }
}
