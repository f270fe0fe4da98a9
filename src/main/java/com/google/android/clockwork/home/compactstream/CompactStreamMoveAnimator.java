/*
 * Holds a button and its container so that an icon loaded later can be set on the button. It also
 * offers a static helper that clears a card's X and Y translation after a move.
 */
package com.google.android.clockwork.home.compactstream;

import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.Button;

/**
 * Resets the translation of a moved {@link CompactStreamCardHolder} and sets loaded icons on
 * buttons.
 */
final class CompactStreamMoveAnimator {

    public static void endMoveAnimation(final CompactStreamCardHolder viewHolder) {
        viewHolder.itemView.setTranslationX(0.0f);
        viewHolder.itemView.setTranslationY(0.0f);
    }

    private final ViewGroup group;
    private final Button button;

    CompactStreamMoveAnimator(ViewGroup group, Button button) {
        this.group = group;
        this.button = button;
    }

    /**
     * A non-null icon is sized to a square of the stream_button_icon_size dimension, then set as
     * the button's left drawable. A null icon is passed through, which removes the left drawable.
     */
    public final void onIconLoaded(Drawable icon) {
        ViewGroup buttonContainer = this.group;
        Button button = this.button;
            if (icon != null) {
                    int notificationIconWidth =
                            buttonContainer.getContext().getResources().getDimensionPixelSize(com.google.android.wearable.app.R.dimen.stream_button_icon_size);
                    icon.setBounds(0, 0, notificationIconWidth, notificationIconWidth);
                }
            button.setCompoundDrawables(icon, null, null, null);
        }
}
