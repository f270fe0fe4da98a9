/*
 * Decides whether a messaging card shows its sender name apart from the text. It reads a character
 * limit from integer resources on each call.
 */
package com.google.android.clockwork.home.module.stream.cards;

import android.content.Context;

import com.google.android.wearable.app.R;

public final class AutoTextSizingLogic$AutoTextSizingLogicImpl implements AutoTextSizingLogic {
    private final Context context;
    private int maxMessageLength;

    public AutoTextSizingLogic$AutoTextSizingLogicImpl(Context context) {
        this.context = context;
    }

    @Override
    public boolean shouldSeparateSenderName(int iconType, int numChars, boolean hasTitle) {
        // The limit comes from one of two resources, chosen by hasTitle. It is read again on every
        // call, so the field only keeps the last value used.
        this.maxMessageLength = this.context.getResources().getInteger(!hasTitle ? R.integer.w2_stream_card_messaging_autotextsize_maxchars_no_title : R.integer.w2_stream_card_messaging_autotextsize_maxchars_with_title);
        // Only icon type 1 qualifies. A message whose length equals the limit still qualifies, and
        // one more character does not.
        return iconType == 1 && numChars <= this.maxMessageLength;
    }
}
