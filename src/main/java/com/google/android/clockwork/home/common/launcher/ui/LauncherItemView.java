/*
 * Inflates the launcher_item layout into this LinearLayout and keeps references to its icon,
 * badge, title, subtitle, action and optional action views. Construction fails with a
 * NullPointerException if any of them is missing from the layout.
 */
package com.google.android.clockwork.home.common.launcher.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;


import com.google.common.base.Preconditions;

/** Defines the layout for an item in the launcher group view. */
public class LauncherItemView extends LinearLayout {
    public final ImageView iconView;
    public final ImageView badgeView;
    public final TextView titleView;
    public final TextView subtitleView;
    public final View actionView;
    private final View optionalView;

    public LauncherItemView(Context context, AttributeSet attrs) {
        // Both shorter constructors delegate to the three-argument one, so every instance inflates
        // the same layout.
        this(context, attrs, 0);
    }

    public LauncherItemView(Context context) {
        this(context, null);
    }

    public LauncherItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        inflate(context, R.layout.launcher_item, this);

        iconView = (ImageView) findViewById(R.id.icon);
        Preconditions.checkNotNull(iconView);
        badgeView = (ImageView) findViewById(R.id.badge);
        Preconditions.checkNotNull(badgeView);
        titleView = (TextView) findViewById(R.id.title);
        Preconditions.checkNotNull(titleView);
        subtitleView = (TextView) findViewById(R.id.subtitle);
        Preconditions.checkNotNull(subtitleView);
        optionalView = findViewById(R.id.optional_action_container);
        Preconditions.checkNotNull(optionalView);
        actionView = findViewById(R.id.action_container);
        Preconditions.checkNotNull(actionView);
    }

    public final void setIcon(Drawable iconDrawable) {
        // Clearing the background before setting the drawable leaves only the given icon visible.
        iconView.setBackground(null);
        iconView.setImageDrawable(iconDrawable);
    }

    public final void setOptionalViewVisible(boolean visible) {
        // GONE rather than INVISIBLE, so a hidden optional view takes no space in the row.
        optionalView.setVisibility(true != visible ? View.GONE : View.VISIBLE);
    }
}
