/*
 * Handles the result of a smart-reply prediction requested through SmartReplyController. On
 * success it caches the replies under the item's key, has the controller bind reply buttons, and
 * keeps the container transparent until its next layout change. On failure it only logs. On both
 * paths the onDone runnable runs first.
 */
package unnamed;

import androidx.core.app.NotificationCompat;

import android.util.LruCache;
import android.view.ViewGroup;

import com.google.android.libraries.wear.wcs.contract.notification.StreamItem;
import com.google.common.util.concurrent.ListenableFuture;

final public class SmartReplyCallback extends NamedFutureCallback {
    public final SmartReplyController controller;
    private final CharSequence[] sequences;
    private final NotificationCompat.Action option;
    private final StreamItem item;
    private final Runnable onDone;
    public final ViewGroup container;

    public SmartReplyCallback(SmartReplyController controller,
                              ListenableFuture future,
                              CharSequence[] sequences,
                              NotificationCompat.Action option,
                              StreamItem item,
                              Runnable onDone,
                              ViewGroup container) {
        super("StreamOptions#smartReply", future);
        this.controller = controller;
        this.sequences = sequences;
        this.option = option;
        this.item = item;
        this.onDone = onDone;
        this.container = container;
    }

    @Override
    public final void onSuccess(Object result) {
        TextReplies replies = (TextReplies) result;
        // onDone runs before any other work, so the caller is notified even if binding later
        // throws.
        onDone.run();
        HomeHelper homeHelper = controller.predictionCache;
        // The replies go into the helper's secondary LruCache, keyed by the record obtained for
        // this item's id.
        StreamItemKey streamItemKey = homeHelper.obtainStreamItemRecord(item.getId());
        ((LruCache) homeHelper.secondary).put(streamItemKey, replies);
        controller.bindReplies(replies, option, item, sequences);
        // Alpha 0 keeps the newly added buttons invisible until the layout-change handler runs.
        container.setAlpha(0.0f);
        container.addOnLayoutChangeListener(new LayoutChangeHandler(this, 7));
    }

    @Override
    public final void onFailure(Throwable throwable) {
        // Without a throwable message, a fixed text is logged instead.
        onDone.run();
        String message = throwable.getMessage();
        if (message != null) {
            LogUtil.errorWithThrowable("StreamOptions", throwable, message);
        } else {
            LogUtil.errorWithThrowable("StreamOptions", throwable, "Failed to get the prediction result");
        }
    }
}
