/*
 * Runs one call chosen by kind on up to three stored objects, casting each to the type that case
 * expects. Constructors store their arguments in first, second and third in differing orders, so
 * which slot holds which argument depends on the constructor, and the kind given must match it.
 * Kinds 5, 6, 8, 10 and 11 each forward to one call. Any other kind reaches the default, which
 * expects a PickerHolder in second and changes its picker and state only while that holder is
 * still the pending token.
 */
package unnamed;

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
import com.google.android.material.badge.BadgeDrawable;
import com.google.android.wearable.libraries.ongoingchips.OngoingChip;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The MediaTaskRunnable dispatch cases that no existing class constructs and the constructors whose
 * parameter types are declared nowhere (split from it). Out of the build.
 */
public final class MediaTaskRunnableOrphans implements Runnable {
    /**
     * Selects the branch of run(); any value other than 5, 6, 8, 10 or 11 falls to the default.
     */
    private final int kind;
    /**
     * The slot names do not follow argument order: the ActionHolder constructor, for one, puts its
     * first argument in third and its executor in second.
     */
    public final Object second;
    public final Object third;
    public final Object first;

    public final void run() {
        switch (this.kind) {
            case 5:
                ((ActionRegistry) this.third).register((Provider3) this.second, (Optional) this.first);
                return;
            case 6:
                ActionHolder actionHolder = (ActionHolder) this.third;
                Provider2 provider2 = (Provider2) this.first;
                Executor executor = (Executor) this.second;
                // The work is handed to the given executor rather than run on the current thread.
                CommonUtils.executeRunnable(new TaskRunnable5(actionHolder, provider2, 14), executor);
                return;
            case 8:
                // Pairs with the BadgeDrawable constructor, which stores the drawable in second,
                // the anchor view in third and the frame in first.
                BadgeDrawable badgeDrawable = (BadgeDrawable) this.second;
                badgeDrawable.updateBadgeCoordinates((View) this.third, (FrameLayout) this.first);
                return;
            // Pairs with the ActionPipeline constructor: the pipeline is in second, the sink in
            // third and the value in first.
            case 10:
                ((ActionPipeline) this.second).stream.start((ActionSink) this.third, (ActionValue) this.first);
                return;
            // Pairs with the ActionPipelineHolder constructor, where the key sits in first and the
            // value in third, the opposite slots from kind 10.
            case 11:
                ((ActionPipelineHolder) this.second).sink.deliver((ActionKey) this.first, (ActionValue) this.third);
                return;
            default:
                PickerHolder pickerHolder = (PickerHolder) this.second;
                // This is an identity check: the task acts only while this holder is still the
                // pending token, so a stale task does nothing.
                if (pickerHolder.state.pendingToken == this.second) {
                    ((PickerHolder) this.second).state.setPicker((PickerEntry) this.first);
                    // On SHUTDOWN the picker is still set, but the state is neither logged nor
                    // changed.
                    if (this.third != ConnectivityState.SHUTDOWN) {
                        AbstractLogger abstractLogger = ((PickerHolder) this.second).state.logger;
                        Object[] logArgs = new Object[2];
                        Object newState = this.third;
                        logArgs[0] = newState;
                        logArgs[1] = this.first;
                        // Logged at level 2 with {0} as the new state and {1} as the picker.
                        abstractLogger.log(2, "Entering {0} state with picker: {1}", logArgs);
                        ((PickerHolder) this.second).state.stateHolder.setState((ConnectivityState) newState);
                        return;
                    }
                    return;
                }
                return;
        }
    }

    public MediaTaskRunnableOrphans(BadgeDrawable badgeDrawable, View view, FrameLayout frameLayout, int i) {
        this.kind = i;
        this.second = badgeDrawable;
        this.third = view;
        this.first = frameLayout;
    }
    public MediaTaskRunnableOrphans(ReceiverHolder receiverHolder, String str, BroadcastReceiver.PendingResult pendingResult, int i) {
        this.kind = i;
        this.first = receiverHolder;
        this.second = str;
        this.third = pendingResult;
    }
    /**
     * For kind 6, run() reads the executor from second, the provider from first and the holder
     * from third.
     */
    public MediaTaskRunnableOrphans(ActionHolder actionHolder, Provider2 provider2, Executor executor, int i) {
        this.kind = i;
        this.third = actionHolder;
        this.first = provider2;
        this.second = executor;
    }
    /**
     * For the default kind, the picker holder goes in second, the entry in first and the new state
     * in third.
     */
    public MediaTaskRunnableOrphans(PickerHolder pickerHolder, PickerEntry pickerEntry, ConnectivityState connectivityState, int i) {
        this.kind = i;
        this.second = pickerHolder;
        this.first = pickerEntry;
        this.third = connectivityState;
    }
    /**
     * For kind 5, run() reads the registry from third, the provider from second and the Optional
     * from first.
     */
    public MediaTaskRunnableOrphans(ActionRegistry actionRegistry, Provider3 provider3, Optional actionArgsB, int i) {
        this.kind = i;
        this.third = actionRegistry;
        this.second = provider3;
        this.first = actionArgsB;
    }
    public MediaTaskRunnableOrphans(ActionPipeline actionPipeline, ActionSink actionSink, ActionValue actionValue, int i) {
        this.kind = i;
        this.second = actionPipeline;
        this.third = actionSink;
        this.first = actionValue;
    }
    public MediaTaskRunnableOrphans(ActionPipelineHolder actionPipelineHolder, ActionKey actionKey, ActionValue actionValue, int i) {
        this.kind = i;
        this.second = actionPipelineHolder;
        this.first = actionKey;
        this.third = actionValue;
    }
}
