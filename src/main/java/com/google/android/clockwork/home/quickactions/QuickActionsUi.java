/*
 * Inflates the quick-actions layout without attaching it to the parent and exposes its buttons,
 * ongoing-chips and status-tray groups. It also slides every top-level child vertically as the
 * tray opens.
 */
package com.google.android.clockwork.home.quickactions;

import android.animation.TimeInterpolator;
import android.content.Context;
import android.content.res.Resources;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;

import com.google.android.clockwork.home.common.math.MathUtil;
import com.google.android.wearable.app.R;

/**
 * Quick Actions view
 *
 */
public final class QuickActionsUi {
    public final ViewGroup buttons;
    public final ViewGroup contents;
    public final ViewGroup ongoingChips;
    public final ViewGroup parent;
    /**
     * Read from display metrics; QuickActionsScrollPositionProvider also uses it to find the
     * bottom scroll offset.
     */
    public final int screenHeight;
    public final ViewGroup statusTray;
    /**
     * With factor 1.0, this interpolator returns t squared.
     */
    private final TimeInterpolator introInterpolator = new AccelerateInterpolator(1.0f);
    /**
     * Final margin minus intro margin in pixels; it is the translation applied while the tray is
     * still near closed.
     */
    private final int trayIntroContentsOffset;

    public QuickActionsUi(Context context, ViewGroup parent) {
        this.parent = parent;
        // attachToRoot is false, so contents is not added to parent here.
        this.contents = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.quickactions_layout, parent, false);
        this.buttons = (ViewGroup) this.contents.findViewById(R.id.buttons);
        this.ongoingChips = (ViewGroup) this.contents.findViewById(R.id.ongoing_chips);
        this.statusTray = (ViewGroup) this.contents.findViewById(R.id.status_tray);
        Resources resources = context.getResources();
        this.screenHeight = resources.getDisplayMetrics().heightPixels;
        // Both margins are fractions of the screen height. For example, with a 400 px screen, 10%
        // and 20% give 40 and 80, so the offset is 40 px.
        int introBottomMargin = Math.round(resources.getFraction(R.fraction.quickactions_intro_bottom_margin_percent, this.screenHeight, 1));
        int finalBottomMargin = Math.round(resources.getFraction(R.fraction.quickactions_final_bottom_margin_percent, this.screenHeight, 1));
        this.trayIntroContentsOffset = finalBottomMargin - introBottomMargin;
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) this.statusTray.getLayoutParams();
        // The layout always uses the final margin, and the intro look comes from translating
        // children by the offset instead.
        layoutParams.bottomMargin = finalBottomMargin;
        this.statusTray.setLayoutParams(layoutParams);
    }

    final void onTrayPosition(float offsetPercentage) {
        int childCount = this.contents.getChildCount();
        // Positions up to 0.33 clamp to 0. The range 0.33 to 1.0 then maps linearly onto 0 to 1
        // (0.66999996f is the float nearest 0.67).
        float clamp = MathUtil.clamp((-0.33f + offsetPercentage) / 0.66999996f, 0.0f, 1.0f);
        float interpolation = 1.0f - this.introInterpolator.getInterpolation(clamp);
        // For example, at position 0.665, clamp is 0.5 and the interpolation is 0.25, giving 0.75
        // times the offset. At 1.0 it is 0, and at or below 0.33 it is the full offset.
        float translationY = ((float) this.trayIntroContentsOffset) * interpolation;
        for (int i = 0; i < childCount; i++) {
            this.contents.getChildAt(i).setTranslationY(translationY);
        }
    }
}
