/*
 * Dismisses a batch of stream items with one shared reason in a single dismissItems call and
 * returns its value. No bridged revision is passed. The array is kept by reference, so changes the
 * caller makes before run affect what is dismissed.
 */
package com.google.android.clockwork.stream.bridger;

import com.google.android.clockwork.common.stream.StreamItemId;
import com.google.android.clockwork.stream.StreamManager$OpRequestor;

final class CompanionNotificationBridgerItemsDelegate$$Lambda$1 implements StreamManager$OpRequestor {
    private CompanionBridgedItemsController$Delegate delegate;
    private StreamItemId[] ids;
    private String reason;

    CompanionNotificationBridgerItemsDelegate$$Lambda$1(CompanionBridgedItemsController$Delegate delegate, StreamItemId[] ids, String reason) {
        this.delegate = delegate;
        this.ids = ids;
        this.reason = reason;
    }

    @Override
    public final long run() {
        return this.delegate.newStreamManager.dismissItems(this.ids, this.reason);
    }
}
