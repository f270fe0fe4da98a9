/*
 * Holds the action rows of an action section. It is inflated from its layout without being
 * attached to the parent, and appends each action's root view in call order.
 */
package com.google.android.clockwork.home.appoid;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.wearable.app.R;

public final class ActionSectionUi extends SectionUi {
    private final LinearLayout rootView;

    ActionSectionUi(Context context, ViewGroup parent) {
        this.rootView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.w2_appoid_action_section, parent, false);
    }

    public final View getRootView() {
        return this.rootView;
    }

    public final void addAction(AppoidAction action) {
        rootView.addView(action.appoidActionUi.actionRoot);
    }
}
