/*
 * Builds a toggleable button. It creates a fresh ToggleableButtonUi, lets the subclass's
 * createButton wrap it, paints the initial state and icon, then installs click and optional
 * long-click listeners. A click either flips the state and runs the toast, counter and action in
 * that order, or, when toggling is blocked, only shows the can't-toggle toast.
 */
package com.google.android.clockwork.home.quickactions.buttons.framework;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.clockwork.common.logging.CwEventLogger;
import com.google.android.clockwork.common.logging.defs.Counter;

public abstract class ToggleableButtonFactory implements QuickActionButtonFactory {
    private final Context context;
    private final CwEventLogger cwEventLogger;

    public abstract ToggleableButton createButton(ToggleableButtonUi toggleableButtonUi, CwEventLogger cwEventLogger);

    public ToggleableButtonFactory(Context context, CwEventLogger cwEventLogger) {
        this.context = context;
        this.cwEventLogger = cwEventLogger;
    }

    public final QuickActionButton buildButtonAndInflateViews(ViewGroup viewGroup) {
        // Later steps read button.toggleableButtonUi, so createButton must return a button holding
        // the UI it was given.
        ToggleableButton button = createButton(new ToggleableButtonUi(this.context, viewGroup), this.cwEventLogger);
        ToggleableButtonUi toggleableButtonUi = button.toggleableButtonUi;
        // Calls the repainting method directly, because setButtonIsOn would skip the paint when
        // the state equals the initial false.
        button.setButtonIsOnAndUpdateUi(button.buttonIsOn);
        toggleableButtonUi.setIcon(button.getIconId());
        toggleableButtonUi.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                if (button.buttonCanToggle) {
                    // The action is fetched on every click, so the subclass decides per click
                    // which action runs.
                    OnToggleableClickAction onToggleableClickAction = button.getOnToggleableClickAction();
                    CwEventLogger cwEventLogger = button.cwEventLogger;
                    ToggleableButton toggledButton = new OnToggleableButtonClickedCallback(button).button;
                    // Flips first, so the toast, counter and action all see the new state; for
                    // example going off to on shows the "on" toast, logs getOnClickCounter(true)
                    // and calls onClick(true).
                    toggledButton.setButtonIsOnAndUpdateUi(!toggledButton.buttonIsOn);
                    int toastResId = toggledButton.getToastResId(toggledButton.buttonIsOn);
                    if (toastResId >= 0)
                        toggledButton.toggleableButtonUi.toastButtonState(toastResId);
                    boolean buttonIsOn = toggledButton.buttonIsOn;
                    Counter onClickCounter = onToggleableClickAction.getOnClickCounter(buttonIsOn);
                    if (onClickCounter != null)
                        cwEventLogger.incrementCounter(onClickCounter);
                    onToggleableClickAction.onClick(buttonIsOn);
                } else {
                    // The state is not changed on this path.
                    int cantToggleToastResId = button.cantToggleToastResId();
                    if (cantToggleToastResId >= 0)
                        toggleableButtonUi.toastButtonState(cantToggleToastResId);
                }

            }
        });

        // Checked once at build time, while the listener below asks the subclass again on every
        // long press.
        if (button.getOnLongClickAction() != null) {
            toggleableButtonUi.setOnLongClickListener(new View.OnLongClickListener() {
                public final boolean onLongClick(View view) {
                    return button.getOnLongClickAction().onClick();
                }
            });
        }
        return button;
    }
}
