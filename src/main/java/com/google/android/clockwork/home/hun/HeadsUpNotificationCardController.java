/*
 * Holds the views and animator references for one heads-up card and maps an expansion progress
 * onto the card's position. The card background is looked up in the parent at construction. card
 * must be assigned before setExpandProgress is called, since that method dereferences it.
 */
package com.google.android.clockwork.home.hun;

import android.animation.Animator;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.clockwork.common.stream.StreamItem;
import com.google.android.clockwork.home.module.stream.cards.StreamCard;
import com.google.android.wearable.app.R;

public final class HeadsUpNotificationCardController {
    public final View cardBackground;
    public StreamCard card;
    public Animator hideCardBackgroundAnimator;
    public final ViewGroup parent;
    private float progress;
    private final int rawPeekCardHeight;
    public Animator showCardBackgroundAnimator;
    public final StreamItem streamItem;
    public boolean visible;
    public int windowWidth;

    HeadsUpNotificationCardController(StreamItem streamItem, ViewGroup parent, int peekHeight) {
        this.parent = parent;
        this.rawPeekCardHeight = peekHeight;
        this.cardBackground = this.parent.findViewById(R.id.card_background);
        this.streamItem = streamItem;
    }

    final void setExpandProgress(float progress) {
        this.progress = progress;
        // The card slides fully into place over the first half of the expansion.
        float slideProgress = Math.min(1.0f, 2.0f * progress);
        // With a peek height of 100 and progress 0.25, slideProgress is 0.5 and the container sits
        // 50 px down; from progress 0.5 onward it sits at 0.
        int paddingBottom = (int) ((1.0f - slideProgress) * ((float) this.rawPeekCardHeight));
        this.card.container.setTranslationY((float) paddingBottom);
        // Centering turns on only at exactly 1.0; any lower value, even 0.99, leaves it off.
        if (progress == 1.0f) {
            this.card.setCentered(true, true);
        } else {
            this.card.setCentered(false, false);
        }
    }
}
