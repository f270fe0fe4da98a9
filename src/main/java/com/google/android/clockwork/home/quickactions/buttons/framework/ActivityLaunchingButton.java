/*
 * Wraps one inflated quick action button that launches an activity. The constructor pushes the
 * icon and content description into the given QuickActionButtonUi and connects its click and
 * long-click listeners to OnActivityLaunchingClickAction instances. ActivityLaunchingButtonFactory
 * builds it and keeps the reference for visibility callbacks and state dumps.
 */
package com.google.android.clockwork.home.quickactions.buttons.framework;

import android.view.View;

import com.google.android.clockwork.home.customizables.assettype.CwDrawable;

public final class ActivityLaunchingButton implements QuickActionButton {
    public final QuickActionButtonUi quickActionButtonUi;
    public final OnActivityLaunchingClickAction onClickAction;
    public final OnActivityLaunchingClickAction onLongClickAction;
    public final String buttonName;
    private final int contentDescriptionResId;
    private final CwDrawable iconId;

    /**
     * Package-private, and it configures the UI at once, so quickActionButtonUi must be non-null
     * and not yet wired to other listeners.
     */
    ActivityLaunchingButton(QuickActionButtonUi quickActionButtonUi, CwDrawable iconId, int contentDescriptionResId,
                            OnActivityLaunchingClickAction onClickAction,
                            OnActivityLaunchingClickAction onLongClickAction, String buttonName) {
        this.quickActionButtonUi = quickActionButtonUi;
        this.iconId = iconId;
        this.contentDescriptionResId = contentDescriptionResId;
        this.onClickAction = onClickAction;
        this.onLongClickAction = onLongClickAction;
        this.buttonName = buttonName;
        quickActionButtonUi.setIcon(this.iconId);
        quickActionButtonUi.setContentDescription(this.contentDescriptionResId);
        quickActionButtonUi.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                // The click listener is installed for every button; the boolean returned by the
                // action is discarded here.
                onClickAction.onClick();
            }
        });
        // With a null long-click action no long-click listener is set on the view.
        if (this.onLongClickAction != null) {
            quickActionButtonUi.setOnLongClickListener(new View.OnLongClickListener() {
                public final boolean onLongClick(View view) {
                    // Passes on the action's result, which is true, so the long press is reported
                    // as consumed.
                    return ActivityLaunchingButton.this.onLongClickAction.onClick();
                }
            });
        }
    }

    public final View getView() {
        return this.quickActionButtonUi.buttonView;
    }
}
