package com.google.android.clockwork.home.stream;

import android.content.Context;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.RemoteInput;

import com.google.android.clockwork.common.stream.MessagingStyleMessageExtractor;
import com.google.android.clockwork.common.stream.StreamItemData;
import com.google.android.clockwork.common.stream.StreamletLogFactory;
import com.google.android.clockwork.home.remoteinput.RemoteInputListener;
import com.google.android.clockwork.home.remoteinput.RemoteInputStarter;
import com.google.android.clockwork.home.remoteinput.RemoteInputsRunner;
import com.google.android.clockwork.home.streamitemutil.ActionUtil;

/**
 * Common functionality to fire an inline action with or without remote inputs.
 *
 * <p>Local auto-cancel items are dismissed only after the remote inputs or the action
 * complete.
 */
public final class StreamCardInlineActionRunner {

    /**
     * Callback to dismiss the item after its action.
     */
    private final StreamCardInlineActionRunner$DismissCallback dismissCallback;

    public StreamCardInlineActionRunner(StreamCardInlineActionRunner$DismissCallback dismissCallback) {
        this.dismissCallback = dismissCallback;
    }

    /**
     * Runs remote inputs and/or a pending intent for a stream item.
     *
     * @param context the context to run the remote inputs or the action in
     * @param streamItemData The StreamItemData that the pending intent & remote inputs are from.
     * @param remoteInputStarter starter that runs if remote inputs are present.
     * @param remoteInputs Remote inputs to collect and send the results of (id, value pairs)
     * @param action NotificationCompat.Action corresponding to the [pending] intent + remoteInputs
     */
    public void run(Context context,
            final StreamItemData streamItemData,
            final RemoteInputStarter remoteInputStarter,
            RemoteInput[] remoteInputs,
            NotificationCompat.Action action) {
        // Stays null when there are no remote inputs. Otherwise it has one entry per input, all
        // null, so no input gets a default; for example, 3 inputs give 3 null defaults.
        CharSequence[] remoteDefaultInputs = null;
        if (remoteInputs != null && remoteInputs.length > 0) {
            remoteDefaultInputs = new CharSequence[remoteInputs.length];
        }

        run(context, streamItemData, remoteInputStarter, remoteInputs, remoteDefaultInputs,
                action);
    }

    /**
     * Either collects remote inputs or fires the action directly. In both paths the dismiss check
     * runs only after completion, never up front.
     */
    public void run(Context context,
            final StreamItemData streamItemData,
            final RemoteInputStarter remoteInputStarter,
            RemoteInput[] remoteInputs,
            CharSequence[] remoteDefaultInputs,
            NotificationCompat.Action action) {
        StreamletLogFactory log =
                streamItemData.getMainPage();
        // A null array and an empty array both take the direct-fire path.
        boolean hasRemoteInputs = remoteInputs != null && remoteInputs.length > 0;
        if (hasRemoteInputs) {
            // Per-input completion is ignored. Dismissal waits until every input is done.
            RemoteInputListener trackingRemoteInputListener = new RemoteInputListener() {
                @Override
                public void onRemoteInputCompleted(
                        CharSequence value) {
                }

                @Override
                public void onAllRemoteInputsCompleted() {
                    // The dismiss check runs before the starter is told that all inputs completed.
                    maybeDismissAfterAction(streamItemData);
                    remoteInputStarter.onAllRemoteInputsCompleted();
                }
            };
            // action must be non-null on this path because its intent is read here.
            // remoteDefaultInputs is passed on as given and may be null when a caller passes null.
            RemoteInputsRunner remoteInputsRunner = new RemoteInputsRunner(
                    context, remoteInputStarter,
                    remoteInputs,
                    remoteDefaultInputs,
                    action.actionIntent,
                    trackingRemoteInputListener,
                    RemoteInputsRunner.buildRemoteInputIntentExtras(
                            action,
                            MessagingStyleMessageExtractor.getIncomingMessages(
                                    log),
                            streamItemData.getOriginalPackageName(),
                            new StreamCardInlineActionRunner$IndefiniteFuture()));
            remoteInputsRunner.run();
        } else {
            // The dismiss check is handed over as a callback and runs only when fireAction invokes
            // it.
            ActionUtil.fireAction(
                    action,
                    context,
                    streamItemData.getOriginalPackageName(),
                    log,
                    () -> maybeDismissAfterAction(streamItemData));
        }
    }

    /**
     * Only items that are both local and auto-cancel are dismissed. All others stay in the stream.
     */
    public void maybeDismissAfterAction(StreamItemData streamItemData) {
        if (streamItemData.isLocal() && streamItemData.isAutoCancel()) {
            dismissCallback.dismiss();
        }
    }
}
