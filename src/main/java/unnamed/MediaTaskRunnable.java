/*
 * Bundles several unrelated deferred jobs into one Runnable: each constructor stores a kind code
 * and up to three inputs in first, second and third, and run switches on the kind to cast those
 * inputs back and act on them. Callers must pair a constructor with the kind its case expects,
 * because each case casts the fields to the types that constructor stored; a mismatch fails with
 * ClassCastException at run time. The jobs are media listener lookup, provider update requests,
 * lifecycle stage replay, one-time receiver unregistration, logging of a snapshot update's
 * outcome, and chip posting.
 */
package unnamed;

import com.google.common.util.concurrent.Futures;

import com.google.common.base.Optional;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.common.api.internal.LifecycleCallback;
import com.google.android.libraries.wear.wcs.contract.dataproviders.ProviderConfig;
import com.google.android.wearable.libraries.ongoingchips.OngoingChip;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Runs one of several deferred tasks; {@code kind} selects which one and the
 * three argument fields hold its inputs.
 */
public final class MediaTaskRunnable implements Runnable {
    /**
     * Selects the case in run; a value with no matching case makes run do nothing.
     */
    private final int kind;
    /**
     * What each slot holds depends on the constructor: for example, first holds the update
     * callback for kind 1 but the lifecycle state for kinds 2 and 3.
     */
    public final Object second;
    public final Object third;
    public final Object first;

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                WatchFaceSupport watchFaceSupport = (WatchFaceSupport) this.first;
                MediaSessionId mediaItemData2 = (MediaSessionId) this.second;
                MediaItemCallback mediaItemCallback = (MediaItemCallback) this.third;
                // Asserts the main thread before reading the manager's session map and calling
                // back.
                MainThread.assertMainThread();
                MediaControlManager mediaControlManager = (MediaControlManager) watchFaceSupport.primaryDependency;
                Object mediaActionListener = null;
                // The containsKey check keeps get from returning null into the cast; a present
                // record whose info is null still counts as undefined below.
                if (mediaControlManager.mediaItemData.containsKey(mediaItemData2)) {
                    mediaActionListener = ((MediaItemRecord) mediaControlManager.mediaItemData.get(mediaItemData2)).info;
                }
                // The callback fires only with a non-null listener; otherwise the request is
                // logged and dropped.
                if (mediaActionListener != null) {
                    mediaItemCallback.onResult(mediaActionListener);
                    return;
                } else {
                    LogUtil.error("MediaBackend", "attempting to perform ui action with undefined media control listener");
                    return;
                }
            case 1:
                ExecutorDataRequester executorDataRequester = (ExecutorDataRequester) this.third;
                // Passes the provider config and callback straight to the requester's delegate; no
                // result is handled here.
                executorDataRequester.delegate.requestUpdateFromProvider((ProviderConfig) this.second, (UpdateCallback) this.first);
                return;
            case 2:
                // Stages are replayed cumulatively and in order: stage 1 runs d with the bundle
                // saved under the helper key, 2 adds i, 3 adds finish, and 4 adds j. At stage 3,
                // for example, d, i and finish run but j does not.
                if (((LifecycleStateA) this.first).stage > 0) {
                    Object callback = this.third;
                    // When no saved state exists, d receives a null bundle instead of failing.
                    Bundle savedState = ((LifecycleStateA) this.first).savedState;
                    ((LifecycleCallback) callback).d(savedState != null ? savedState.getBundle((String) this.second) : null);
                }
                if (((LifecycleStateA) this.first).stage >= 2) {
                    ((LifecycleCallback) this.third).i();
                }
                if (((LifecycleStateA) this.first).stage >= 3) {
                    ((LifecycleDelegate) this.third).finish();
                }
                if (((LifecycleStateA) this.first).stage >= 4) {
                    ((LifecycleCallback) this.third).j();
                    return;
                }
                return;
            case 3:
                // Same cumulative replay as kind 2, reading the stage and saved state from a
                // LifecycleStateB.
                if (((LifecycleStateB) this.first).stage > 0) {
                    Object callback = this.third;
                    Bundle savedState = ((LifecycleStateB) this.first).savedState;
                    ((LifecycleCallback) callback).d(savedState != null ? savedState.getBundle((String) this.second) : null);
                }
                if (((LifecycleStateB) this.first).stage >= 2) {
                    ((LifecycleCallback) this.third).i();
                }
                if (((LifecycleStateB) this.first).stage >= 3) {
                    ((LifecycleDelegate) this.third).finish();
                }
                if (((LifecycleStateB) this.first).stage >= 4) {
                    ((LifecycleCallback) this.third).j();
                    return;
                }
                return;
            case 4:
                AtomicBoolean atomicBoolean = (AtomicBoolean) this.second;
                // The flag is shared, so when several copies of this task run, only the first one
                // to flip it unregisters the receiver; later runs see true and return.
                if (atomicBoolean.compareAndSet(false, true)) {
                    ((Context) this.first).unregisterReceiver((BroadcastReceiver) this.third);
                    return;
                }
                return;
            case 7:
                Future future = (Future) this.first;
                String snapshotName = (String) this.second;
                BroadcastReceiver.PendingResult pendingResult = (BroadcastReceiver.PendingResult) this.third;
                try {
                    try {
                        // getDone throws ExecutionException when the future failed, and that case
                        // logs a warning instead of the success message.
                        Futures.getDone(future);
                        Log.i("PhenotypeBackgroundRecv", TimerEvent.concatTwo(snapshotName, "Successfully updated snapshot for "));
                    } catch (ExecutionException e) {
                        Log.w("PhenotypeBackgroundRecv", TimerEvent.concatTwo(snapshotName, "Failed to update local snapshot for "), e);
                        return;
                    }
                    return;
                } finally {
                    // The finally block finishes the broadcast's pending result on every path,
                    // including any other exception thrown by getDone.
                    pendingResult.finish();
                }
            case 9:
                try {
                    // The service call runs while holding the client's lock, so it is serialized
                    // with other code synchronized on that lock; second supplies the chip id.
                    synchronized (((OngoingChipClient) this.first).lock) {
                        ((OngoingChipClient) this.first).service.addChip(((OngoingChipClient) this.first).serviceName, (String) this.second, (OngoingChip) this.third);
                    }
                    return;
                } catch (RemoteException e) {
                    Log.e("OngoingChipClient", "Error updating chip", e);
                    return;
                }
        }
    }


    /**
     * The field order differs from the other constructors: the requester goes in third and the
     * callback in first, as case 1 reads them.
     */
    public MediaTaskRunnable(ExecutorDataRequester executorDataRequester, ProviderConfig providerConfig, UpdateCallback updateCallback, int i) {
        this.kind = i;
        this.third = executorDataRequester;
        this.second = providerConfig;
        this.first = updateCallback;
    }

    public MediaTaskRunnable(WatchFaceSupport watchFaceSupport, MediaSessionId mediaItemData2, MediaItemCallback mediaItemCallback, int i) {
        this.kind = i;
        this.first = watchFaceSupport;
        this.second = mediaItemData2;
        this.third = mediaItemCallback;
    }


    /**
     * The context goes in first and the flag in second, matching how case 4 reads them.
     */
    public MediaTaskRunnable(AtomicBoolean atomicBoolean, Context context, BroadcastReceiver broadcastReceiver, int i) {
        this.kind = i;
        this.second = atomicBoolean;
        this.first = context;
        this.third = broadcastReceiver;
    }




    /**
     * The saved-state key is fixed here, so callers supply only the state and the callback.
     */
    public MediaTaskRunnable(LifecycleStateA lifecycleStateA, LifecycleCallback lifecycleCallback, int i) {
        this.kind = i;
        this.first = lifecycleStateA;
        this.third = lifecycleCallback;
        this.second = "ConnectionlessLifecycleHelper";
    }

    public MediaTaskRunnable(LifecycleStateB lifecycleStateB, LifecycleCallback lifecycleCallback, int i) {
        this.kind = i;
        this.first = lifecycleStateB;
        this.third = lifecycleCallback;
        this.second = "ConnectionlessLifecycleHelper";
    }

    /**
     * The chip id in second is fixed to media_controls; callers supply only the client and the
     * chip.
     */
    public MediaTaskRunnable(OngoingChipClient ongoingChipClient, OngoingChip ongoingChip, int i) {
        this.kind = i;
        this.first = ongoingChipClient;
        this.second = "media_controls";
        this.third = ongoingChip;
    }


}
