/*
 * Click handler that sends a PendingIntent and, only if the send succeeds, lets the card's inline
 * action runner decide whether to dismiss the item.
 */
package com.google.android.clockwork.home.compactstream;

import android.app.PendingIntent;
import android.util.Log;
import android.view.View;

import com.google.android.clockwork.common.stream.StreamItemData;

final class CompactStreamCardButtons$SendClickListener implements View.OnClickListener {
    private final CompactStreamCardButtons buttons;
    private final PendingIntent intent;
    private final StreamItemData data;

    CompactStreamCardButtons$SendClickListener(CompactStreamCardButtons buttons, PendingIntent intent, StreamItemData data) {
        this.buttons = buttons;
        this.intent = intent;
        this.data = data;
    }

    public final void onClick(View view) {
        try {
            this.intent.send();
            // Skipped when send throws; a cancelled intent is only logged, and the item stays.
            this.buttons.inlineActionRunner.maybeDismissAfterAction(this.data);
        } catch (PendingIntent.CanceledException e) {
            Log.w("StreamButtons", e.getMessage(), e);
        }
    }
}
