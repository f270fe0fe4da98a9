/*
 * Handles the result of a smart-reply computation for a notification. On success it fills up to
 * three reply buttons, first with predicted suggestions and then with the action's own choices,
 * and adds them to the container. After the first layout it fades the buttons in and slides the
 * views below back into place. The predictor is closed on both success and failure, so it is
 * released once the future settles. A success also logs that suggestions were shown and whether
 * smart reply is enabled.
 */
package com.google.android.clockwork.home.compactstream;

import android.content.Context;
import android.support.v4.app.NotificationCompat;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.clockwork.common.concurrent.AbstractCwFutureListener;
import com.google.android.clockwork.common.stream.StreamItem;
import com.google.android.clockwork.home.license.FirstPartyLicensesGservicesReceiver;
import com.google.android.clockwork.home.logging.HomeVisitsLogger;
import com.google.android.clockwork.home.smartreply.Predictor;
import com.google.android.clockwork.home.smartreply.SmartReply;
import com.google.android.clockwork.settings.DefaultSmartReplyConfig;
import com.google.android.clockwork.settings.SmartReplyConfig;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.Iterator;
import java.util.List;

/**
 * Listener for {@link com.google.common.util.concurrent.ListenableFuture} that represents a result
 * of computing {@link SmartReply}s for a notification.
 */
final class CompactStreamCardOptions$SmartReplyListener extends AbstractCwFutureListener {

    /**
     * The result arrives untyped because the future is raw, hence the unchecked cast to a list of
     * SmartReply.
     */
    @SuppressWarnings("unchecked")
    @Override
    public final void onSuccess(Object obj) {
        List<SmartReply> suggestions = (List<SmartReply>) obj;
        // Closed as soon as a result exists, matching the close in onFailure.
        predictor.close();
        // At most three suggestions are used, whatever the list size. Suggestion i goes on button
        // i and carries its SmartReply, so a tap on it is logged as a selection.
        for (int suggestionIndex = 0; suggestionIndex < suggestions.size() && suggestionIndex < 3; suggestionIndex++) {
            cardOptions.bindButtonToChoice(suggestions.get(suggestionIndex).text, cardOptions.buttons[suggestionIndex], action, streamItem.data, cardOptions.inlineActionRunner, suggestions.get(suggestionIndex));
            buttonsContainer.addView(cardOptions.buttons[suggestionIndex]);
        }
        if (choicesFromAction != null) {
            int currentSuggestionCount = suggestions.size();
            // Choices fill the slots left after the suggestions. With 1 suggestion and 4 choices
            // the counter runs 1 and 2, binding choices 0 and 1 to buttons 1 and 2. With 3 or more
            // suggestions no choice is shown. Null is passed as the SmartReply, so taps on choices
            // are not logged as selections.
            while (currentSuggestionCount < suggestions.size() + choicesFromAction.length && currentSuggestionCount < 3) {
                cardOptions.bindButtonToChoice(choicesFromAction[currentSuggestionCount - suggestions.size()], cardOptions.buttons[currentSuggestionCount - 0], action, streamItem.data, cardOptions.inlineActionRunner, null);
                buttonsContainer.addView(cardOptions.buttons[currentSuggestionCount - 0]);
                currentSuggestionCount++;
            }
        }
        // Kept invisible until layout gives the container a height to animate from.
        buttonsContainer.setAlpha(0.0f);
        buttonsContainer.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {

            @Override
            public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // Removed first, so the slide and fade run only on the first layout change.
                buttonsContainer.removeOnLayoutChangeListener(this);
                Iterator<View> it = cardOptions.viewsBelow.iterator();
                while (it.hasNext()) {
                    View swipeAdviserView = it.next();
                    // Each view below starts shifted up by the container's height, where it sat
                    // before the buttons were inserted, and then animates down to rest.
                    swipeAdviserView.setTranslationY(-((float) buttonsContainer.getHeight()));
                    swipeAdviserView.animate().translationY(0.0f);
                }
                buttonsContainer.animate().alpha(1.0f);
            }
        });
        Context mContext = this.buttonsContainer.getContext();
        // The setting is read only for the log event; the buttons above are shown either way.
        boolean smartReplyEnabled = ((SmartReplyConfig) DefaultSmartReplyConfig.INSTANCE.get(mContext)).isSmartReplyEnabled();
        HomeVisitsLogger homeVisitsLogger = cardOptions.homeVisitsLogger;
        homeVisitsLogger.logStreamletVisitEvent(FirstPartyLicensesGservicesReceiver.createSmartReplyShown(homeVisitsLogger, suggestions, smartReplyEnabled));
    }

    public final CompactStreamCardOptions cardOptions;

    /** Choices from the action, shown as buttons after the smart replies. May be {@code null}. */
    private final CharSequence[] choicesFromAction;

    /** Is used as an argument of {@link com.google.android.clockwork.home.stream.StreamCardInlineActionRunner#run}. */
    private final NotificationCompat.Action action;
    
    /**
     * Its data is handed to each bound button's click action.
     */
    private final StreamItem streamItem;

    /** Has to be closed once the suggestions are retrieved. */
    private final Predictor predictor;

    /**
     * Receives the bound buttons and is faded in after layout.
     */
    public final ViewGroup buttonsContainer;

    public CompactStreamCardOptions$SmartReplyListener(CompactStreamCardOptions cardOptions, ListenableFuture smartReplyFuture, CharSequence[] choicesFromAction, NotificationCompat.Action action, StreamItem streamItem, Predictor predictor, ViewGroup buttonsContainer) {
        super("StreamOptions#smartReply", smartReplyFuture);
        this.cardOptions = cardOptions;
        this.choicesFromAction = choicesFromAction;
        this.action = action;
        this.streamItem = streamItem;
        this.predictor = predictor;
        this.buttonsContainer = buttonsContainer;
    }

    @Override
    public final void onFailure(Throwable throwable) {
        // Closing here as well keeps the predictor from staying open when the computation fails.
        // No buttons are added on this path.
        predictor.close();
        Log.e("StreamOptions", throwable.getMessage(), throwable);
    }

}
