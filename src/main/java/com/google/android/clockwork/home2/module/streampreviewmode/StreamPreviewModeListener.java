/*
 * Tracks the card preview mode setting and forwards each change to one callback. The constructor
 * wires a CardPreviewModeConfig to a content observer on the main looper, reads the current mode
 * and makes itself the config's listener. Later changes arrive through
 * onCardPreviewModeConfigUpdated, which stores the mode and, once mCallback is set, sends the
 * cached event for it.
 */
package com.google.android.clockwork.home2.module.streampreviewmode;

import android.content.Context;
import android.database.ContentObserver;
import android.os.Handler;
import android.os.Looper;

import com.google.android.clockwork.settings.CardPreviewModeConfig;
import com.google.android.clockwork.settings.CardPreviewModeConfig$CardPreviewModeConfigListener;
import com.google.android.clockwork.settings.SettingsContract;

public final class StreamPreviewModeListener implements CardPreviewModeConfig$CardPreviewModeConfigListener {
    public int mCardPreviewMode;
    public StreamPreviewModeListener$Callback mCallback;
    public final CardPreviewModeConfig mConfig;

    public StreamPreviewModeListener(Context context) {
        this.mConfig = new CardPreviewModeConfig(context);
        CardPreviewModeConfig cardPreviewModeConfig = this.mConfig;
        // The handler and observer are created only when absent, so any already on the config are
        // reused.
        if (cardPreviewModeConfig.handler == null) {
            cardPreviewModeConfig.handler = new Handler(Looper.getMainLooper());
        }
        if (cardPreviewModeConfig.observer == null) {
            cardPreviewModeConfig.observer = new ContentObserver(cardPreviewModeConfig.handler) {
                @Override
                public void onChange(boolean selfChange) {
                    // Each change re-reads the setting from the context rather than using
                    // selfChange, then notifies the config's listener if one is set.
                    cardPreviewModeConfig.cardPreviewMode = CardPreviewModeConfig.getCardPreviewMode(cardPreviewModeConfig.context);
                    if (cardPreviewModeConfig.cardPreviewModeConfigListener != null) {
                        cardPreviewModeConfig.cardPreviewModeConfigListener.onCardPreviewModeConfigUpdated(cardPreviewModeConfig.cardPreviewMode);
                    }
                }
            };
        }
        // Passing false watches only this exact URI, not URIs below it.
        cardPreviewModeConfig.context.getContentResolver().registerContentObserver(SettingsContract.CARD_PREVIEW_MODE_URI, false, cardPreviewModeConfig.observer);
        cardPreviewModeConfig.cardPreviewMode = CardPreviewModeConfig.getCardPreviewMode(cardPreviewModeConfig.context);
        this.mConfig.cardPreviewModeConfigListener = this;
        // mCallback is still null here, so this call only stores the mode; no event is sent until
        // a callback is set.
        onCardPreviewModeConfigUpdated(this.mConfig.cardPreviewMode);
        CardPreviewModeConfig cardPreviewModeConfig2 = this.mConfig;
        // The observer was set above, so this check passes during construction and the mode is
        // read again from the config.
        if (cardPreviewModeConfig2.observer == null) {
            throw new IllegalStateException("Attempting to access state without registering.");
        }
        this.mCardPreviewMode = cardPreviewModeConfig2.cardPreviewMode;
    }

    @Override
    public final void onCardPreviewModeConfigUpdated(int cardPreviewMode) {
        this.mCardPreviewMode = cardPreviewMode;
        // Without a callback the mode is still kept, so a later initialize can publish it.
        if (this.mCallback != null) {
            this.mCallback.onPreviewModeChanged(StreamPreviewModeChangeEvent.obtain(cardPreviewMode));
        }
    }
}
