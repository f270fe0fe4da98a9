/*
 * Handles clicks on one reply button bound by SmartReplyController. A click starts remote input
 * for the stream item through the action helper, passing the remote inputs, the prefilled labels
 * and the action. When the button came from a prediction, that prediction's entry is also logged.
 */
package unnamed;

import androidx.core.app.NotificationCompat;
import androidx.core.app.RemoteInput;

import android.view.View;
import android.widget.Button;

import com.google.android.libraries.wear.wcs.contract.notification.StreamItemData;

final public class SmartReplyClickListener implements View.OnClickListener {
    public final SmartReplyController controller;
    public final ImageViewHelper actionHandler;
    public final Button button;
    public final StreamItemData streamItemData;
    public final RemoteInput[] replyItems;
    public final CharSequence[] labels;
    public final NotificationCompat.Action option;
    public final EntryDetailsBuilder callback;

    public SmartReplyClickListener(SmartReplyController controller,
                                   ImageViewHelper actionHandler,
                                   Button button,
                                   StreamItemData streamItemData,
                                   RemoteInput[] replyItems,
                                   CharSequence[] labels,
                                   NotificationCompat.Action option,
                                   EntryDetailsBuilder callback) {
        this.controller = controller;
        this.actionHandler = actionHandler;
        this.button = button;
        this.streamItemData = streamItemData;
        this.replyItems = replyItems;
        this.labels = labels;
        this.option = option;
        this.callback = callback;
    }

    @Override
    public final void onClick(View view) {
        // The button's context is used to launch, and the controller's RemoteInputIntentLauncher
        // is read at click time rather than at bind time.
        actionHandler.startRemoteInput(
                button.getContext(),
                streamItemData,
                controller.dataProvider,
                replyItems,
                labels,
                option);
        // callback is null for buttons bound from the caller's fixed labels, so only predicted
        // replies are logged.
        if (callback != null) {
            ((HomeVisitsLogger) controller.loggerProvider.get()).logEvent(callback);
        }
    }
}
