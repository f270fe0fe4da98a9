/*
 * Links remote-input completion to the runner's dismissal check for one stream item. Only the
 * final completion matters: once every remote input has finished, it asks the runner to dismiss
 * the card if the item allows it. Completions of single inputs, and their text, are ignored.
 */
package com.google.android.clockwork.home.module.stream.cards;

import com.google.android.clockwork.common.stream.StreamItemData;
import com.google.android.clockwork.home.remoteinput.RemoteInputListener;

/** A remote input listener that may dismiss the card after all remote inputs are completed. */
final class StreamCardInlineActionRunner$1 implements RemoteInputListener {
    private final StreamCardInlineActionRunner runner;
    private final StreamItemData streamItem;

    StreamCardInlineActionRunner$1(StreamCardInlineActionRunner runner, StreamItemData streamItem) {
        this.runner = runner;
        this.streamItem = streamItem;
    }

	@Override // com.google.android.clockwork.home.remoteinput.RemoteInputListener
	public final void onAllRemoteInputsCompleted() {
        // The runner decides whether to dismiss, from the item's local and auto-cancel flags.
        runner.maybeDismissAfterAction(streamItem);
    }

	@Override // com.google.android.clockwork.home.remoteinput.RemoteInputListener
	public final void onRemoteInputCompleted(CharSequence text) {}
}
