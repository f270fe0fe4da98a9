/*
 * Holds what a card needs to offer inline action buttons: the container, the action runner, the
 * activity starter, the predictor, the visit logger and the views below the buttons.
 * bindButtonToChoice sets a reply text on a button. A tap then runs the action with that text as
 * the first remote-input result and, for smart replies, logs the selection. The smart-reply
 * listener calls it for each suggestion or choice it shows.
 */
package com.google.android.clockwork.home.compactstream;

import android.support.v4.app.NotificationCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.google.android.clockwork.common.stream.StreamItemData;
import com.google.android.clockwork.home.license.FirstPartyLicensesGservicesReceiver;
import com.google.android.clockwork.home.logging.HomeVisitsLogger;
import com.google.android.clockwork.home.smartreply.Predictor;
import com.google.android.clockwork.home.smartreply.SmartReply;
import com.google.android.clockwork.home.stream.ActivityStarter;
import com.google.android.clockwork.home.stream.StreamCardInlineActionRunner;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;

/**
 * Class for binding inline action choices to buttons of a stream card. This class is responsible
 * for adding click handlers.
 */
final class CompactStreamCardOptions {

    /** Where to put inline action buttons. */
    public final ViewGroup container;

    public final StreamCardInlineActionRunner inlineActionRunner;

    public final ActivityStarter activityStarter;

    public final Predictor predictor;

    public final HomeVisitsLogger homeVisitsLogger;

    /** Views that should be slightly translated when button are added below. */
    public final List<View> viewsBelow;

    /**
     * Not set by the constructor; it is assigned from outside.
     */
    public ListenableFuture smartReplyFuture;

    /**
     * Not set by the constructor. It must hold buttons before the smart-reply listener binds to
     * indices 0 to 2.
     */
    public Button[] buttons;

    CompactStreamCardOptions(
            ViewGroup container,
            StreamCardInlineActionRunner inlineActionRunner,
            ActivityStarter activityStarter,
            Predictor predictor,
            HomeVisitsLogger homeVisitsLogger,
            List<View> viewsBelow) {
        this.container = container;
        this.inlineActionRunner = inlineActionRunner;
        this.activityStarter = activityStarter;
        this.predictor = predictor;
        this.homeVisitsLogger = homeVisitsLogger;
        this.viewsBelow = viewsBelow;
    }

    /**
     * The action must have at least one remote input, since the reply goes into slot 0 of an array
     * sized to the remote-input count. Any other slots stay null.
     */
    final void bindButtonToChoice(CharSequence reply, Button button, NotificationCompat.Action action, StreamItemData data, StreamCardInlineActionRunner inlineActionRunner, final SmartReply smartReply) {
        button.setText(reply);
        CharSequence[] sequenceArr = new CharSequence[action.getRemoteInputs().length];
        sequenceArr[0] = reply;
        // The results array is built once at bind time, and every click reuses it.
        button.setOnClickListener(view -> {
            inlineActionRunner.run(button.getContext(), data, this.activityStarter, action.getRemoteInputs(), sequenceArr, action);
            // Only suggestions carry a SmartReply; choices from the action pass null and are not
            // logged.
            if (smartReply != null) {
                this.homeVisitsLogger.logStreamletVisitEvent(FirstPartyLicensesGservicesReceiver.createSmartReplySelected(this.homeVisitsLogger, smartReply));
            }
        });
    }
}
