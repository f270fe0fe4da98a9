package com.google.android.clockwork.home.stream;

/**
 * Dismisses the stream item after its action.
 */
public interface StreamCardInlineActionRunner$DismissCallback {
    /**
     * The runner calls this only for local, auto-cancel items, after the action or all of its
     * remote inputs finish.
     */
    void dismiss();
}
