/*
 * Creates a CardPreviewModeConfig and attaches a main-looper content observer to the card preview
 * mode URI. It reads the current mode and links itself as the config's single listener. When the
 * provider's value differs from the cached one, the observer passes the new mode to
 * onCardPreviewModeConfigUpdated. That method stores the mode and, if a callback is set, wraps it
 * in a StreamPreviewModeChangeEvent. The constructor's order matters: the observer is registered
 * before the first read.
 */
package com.google.android.clockwork.settings;

import android.content.Context;
import android.database.ContentObserver;
import android.os.Handler;
import android.os.Looper;

import com.google.android.clockwork.home.events.StreamPreviewModeChangeEvent;
import com.google.android.clockwork.home.module.streampreviewmode.StreamPreviewModeListener$Callback;

public final class CardPreviewModeConfig$CardPreviewModeConfigListener {
    /**
     * Null until set after construction, so the constructor's initial update only stores the mode;
     * later changes reach it once it is assigned.
     */
    public StreamPreviewModeListener$Callback callback;
    public final CardPreviewModeConfig config;
    public int cardPreviewMode;

    /**
     * Always stores the mode, even with no callback, so cardPreviewMode stays current for later
     * reads.
     */
    public final void onCardPreviewModeConfigUpdated(int cardPreviewMode) {
        this.cardPreviewMode = cardPreviewMode;
        StreamPreviewModeListener$Callback listenerCallback = this.callback;
        if (listenerCallback != null) {
            listenerCallback.onPreviewModeChanged(StreamPreviewModeChangeEvent.obtain(cardPreviewMode));
        }
    }

    public CardPreviewModeConfig$CardPreviewModeConfigListener(Context context) {
        this.config = new CardPreviewModeConfig(context);
        CardPreviewModeConfig configInstance = this.config;
        // The config is brand new, so handler and observer are both null here and both get
        // created.
        if (configInstance.handler == null) {
            configInstance.handler = new Handler(Looper.getMainLooper());
        }
        if (configInstance.observer == null) {
            configInstance.observer = new ContentObserver(configInstance.handler) {
                @Override
                public final void onChange(boolean selfChange) {
                    // Re-reads the mode on every change. Comparing it with the cached value drops
                    // repeat notifications: for example, a change from 1 to 1 notifies nobody.
                    int returnValue = CardPreviewModeConfig.getCardPreviewMode(configInstance.context);
                    if (configInstance.cardPreviewMode != returnValue) {
                        configInstance.cardPreviewMode = returnValue;
                        CardPreviewModeConfig$CardPreviewModeConfigListener configListener = configInstance.cardPreviewModeConfigListener;
                        if (configListener != null) {
                            configListener.onCardPreviewModeConfigUpdated(configInstance.cardPreviewMode);
                        }
                    }
                }
            };
        }
        // Passing false for notifyForDescendants means only changes to this exact URI trigger
        // onChange.
        configInstance.context.getContentResolver().registerContentObserver(SettingsContract.CARD_PREVIEW_MODE_URI, false, this.config.observer);
        this.config.cardPreviewMode = CardPreviewModeConfig.getCardPreviewMode(this.config.context);
        CardPreviewModeConfig configInstance2 = this.config;
        // The listener is linked before the initial update, so observer changes arriving
        // afterwards find it.
        configInstance2.cardPreviewModeConfigListener = this;
        onCardPreviewModeConfigUpdated(configInstance2.cardPreviewMode);
        CardPreviewModeConfig configInstance3 = this.config;
        // The observer was assigned above, so this only throws if that assignment was skipped.
        if (configInstance3.observer == null) {
            throw new IllegalStateException("Attempting to access state without registering.");
        }
        this.cardPreviewMode = configInstance3.cardPreviewMode;
    }
}
