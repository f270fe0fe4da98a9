/*
 * Shows up to three quick-reply buttons for a stream item. requestReplies attaches a
 * SmartReplyCallback to a prediction future on the UI executor. On success the callback calls
 * bindReplies, which fills the preset replyButtons first with predicted replies and then with the
 * caller's labels, adds them to the container and logs the prediction. cancelPrediction cancels
 * the outstanding future and the container's size-then-fade animation. If replyButtons is unset
 * when replies arrive, nothing is bound or logged.
 */
package unnamed;

import androidx.core.app.RemoteInput;

import androidx.core.app.NotificationCompat;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.google.android.libraries.wear.wcs.contract.notification.StreamItem;
import com.google.android.libraries.wear.wcs.contract.notification.StreamItemData;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;

public final class SmartReplyController {
    public final ViewGroup container;
    public final ImageViewHelper actionHandler;
    public final RemoteInputIntentLauncher dataProvider;
    public final Provider3 configs;
    public final Provider2 prefs;
    public final HomeHelper predictionCache;
    public final Provider2 loggerProvider;
    public final List replyViews;
    private final ExecutorProvider executors;
    public final CompanionUtil themeHelper;
    /**
     * Only the most recent request is kept here, for cancelPrediction.
     */
    private ListenableFuture predictionFuture;

    public final AnimatorSet animations;
    /**
     * Must hold as many buttons as min(predictions plus labels, 3), since bindReplies uses indices
     * 0 to 2.
     */
    public Button[] replyButtons;

    public final void bindReplyButton(
            CharSequence text,
            Button button,
            NotificationCompat.Action option,
            StreamItemData data,
            ImageViewHelper actionHandler,
            final EntryDetailsBuilder callback) {
        RemoteInput[] remoteInputs =
                option.getRemoteInputs();
        // An action without remote inputs gets no text or listener, so the button keeps whatever
        // it showed before.
        if (remoteInputs == null) {
            return;
        }
        button.setText(text);
        // The array is sized to the remote inputs, with the shown text in slot 0 and every other
        // slot left null.
        CharSequence[] labels = new CharSequence[remoteInputs.length];
        labels[0] = text;
        button.setOnClickListener(
                new SmartReplyClickListener(this, actionHandler, button, data, remoteInputs, labels, option, callback));
    }

    public SmartReplyController(
            Provider3 configs,
            Provider2 prefs,
            HomeHelper predictionCache,
            Provider2 loggerProvider,
            CompanionUtil themeHelper,
            ExecutorProvider executors,
            ViewGroup container,
            ImageViewHelper actionHandler,
            RemoteInputIntentLauncher dataProvider,
            List replyViews) {
        this.container = container;
        this.actionHandler = actionHandler;
        this.dataProvider = dataProvider;
        this.configs = configs;
        this.prefs = prefs;
        this.predictionCache = predictionCache;
        this.loggerProvider = loggerProvider;
        this.themeHelper = themeHelper;
        this.executors = executors;
        this.replyViews = replyViews;

        // A 0-to-1 value animation drives ReplyUpdateListener over the reply views and container,
        // and then the container fades from transparent to opaque.
        animations = new AnimatorSet();
        ValueAnimator sizeAnimator = new ValueAnimator();
        sizeAnimator.setFloatValues(0f, 1f);
        sizeAnimator
                .addUpdateListener(new ReplyUpdateListener(replyViews, container, 3));
        ObjectAnimator fadeAnimator = new ObjectAnimator();
        fadeAnimator.setTarget(container);
        fadeAnimator.setProperty(View.ALPHA);
        fadeAnimator.setFloatValues(0f, 1f);
        animations.playSequentially(sizeAnimator, fadeAnimator);
    }

    public final void requestReplies(
            ListenableFuture listener,
            NotificationCompat.Action itemOption,
            StreamItem item,
            CharSequence[] labels,
            Runnable onDone) {
        SmartReplyCallback callback =
                new SmartReplyCallback(this, listener, labels, itemOption, item, onDone, container);
        // The callback runs on the UI executor because it sets alpha on views and adds them to the
        // container.
        listener.addListener(callback, executors.getUiExecutor());
        predictionFuture = listener;
    }

    public final void cancelPrediction() {
        if (predictionFuture != null) {
            // The future is cancelled with interruption allowed and then forgotten, so a second
            // call leaves it alone.
            predictionFuture.cancel(true);
            predictionFuture = null;
        }
        // This also stops the size-then-fade animation if it is running.
        animations.cancel();
    }

    public final void bindReplies(TextReplies replies, NotificationCompat.Action itemOption, StreamItem item, CharSequence[] labels) {
        int predictionCount = replies.getReplies().size();
        Button[] buttons = replyButtons;
        if (buttons != null) {
            // Predicted replies fill slots 0 to min(count, 3) minus 1, each carrying its own entry
            // for logging. For example, 2 predictions use buttons 0 and 1.
            for (int i = 0; i < Math.min(predictionCount, 3); i++) {
                EntryDetailsBuilder entry = replies.getReplyAt(i);
                bindReplyButton(
                        (CharSequence) replies.getReplies().get(i),
                        buttons[i],
                        itemOption,
                        item.getData(),
                        actionHandler,
                        entry);
                container.addView(buttons[i]);
            }
            if (labels != null) {
                // Labels continue after the predictions. With 2 predictions and 2 labels, i runs 2
                // and then 3, so only labels[0] lands in button 2 before the break.
                for (int i = predictionCount;
                     i < labels.length + predictionCount;
                     i++) {
                    if (i >= 3) {
                        break;
                    }
                    bindReplyButton(
                            labels[i - predictionCount],
                            buttons[i],
                            itemOption,
                            item.getData(),
                            actionHandler,
                            null /* entry */);
                    container.addView(buttons[i]);
                }
            }
            // The event logged after binding depends on whether SmartReplyConfig reports the
            // feature as active for this context.
            boolean isActive =
                    ((ActiveCheck)
                            SmartReplyConfig.TAG.get(container.getContext()))
                            .isActive();
            ((HomeVisitsLogger) loggerProvider.get()).logEvent(replies.getReplyAsync(isActive));
        }
    }
}
