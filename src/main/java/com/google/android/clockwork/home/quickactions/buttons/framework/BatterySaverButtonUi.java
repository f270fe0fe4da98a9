/*
 * Extends the base button UI for a battery saver button: pads the icon with a dimension resource
 * on all four sides and shows the text label colored with the default button color.
 * setWarningOffColors restores the icon tint to the default icon color.
 */
package com.google.android.clockwork.home.quickactions.buttons.framework;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.wearable.app.R;

public final class BatterySaverButtonUi extends QuickActionButtonUi {
    public final Context context;

    public BatterySaverButtonUi(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
        this.context = context;
        final int padding = context.getResources().getDimensionPixelSize(R.dimen.quickactions_battery_saver_button_padding);
        this.iconView.setPadding(padding, padding, padding, padding);
        // The base constructor had set it to GONE.
        this.textView.setVisibility(View.VISIBLE);
        this.textView.setTextColor(this.defaultButtonColor);
    }

    public final void setWarningOffColors() {
        // The single-argument ImageView.setColorFilter uses SRC_ATOP, matching the tint mode set
        // by the base constructor.
        this.iconView.setColorFilter(this.defaultIconColor);
    }
}
