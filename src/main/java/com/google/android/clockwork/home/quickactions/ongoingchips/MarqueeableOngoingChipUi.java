/*
 * Ongoing chip with a single text view whose selected state tracks the tray. Selection is set when
 * the tray is fully open and cleared when it fully retracts; TextView uses the selected state to
 * run marquee scrolling.
 */
package com.google.android.clockwork.home.quickactions.ongoingchips;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.ShapeDrawable;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.wearable.app.R;

public final class MarqueeableOngoingChipUi extends OngoingChipUi {
    private final TextView chipText;

    MarqueeableOngoingChipUi(Context context, ViewGroup container, ShapeDrawable background, Resources resources) {
        super(context, container, R.layout.marqueeable_ongoing_chip, background, resources);
        this.chipText = (TextView) this.ongoingChip.findViewById(R.id.chip_text);
    }

    @Override
    public final void onTrayFullyOpen() {
        this.chipText.setSelected(true);
    }

    @Override
    public final void onTrayFullyRetracted() {
        // Clearing selection stops the scrolling while the tray is not visible.
        this.chipText.setSelected(false);
    }

    @Override
    public final int getChipType_() {
        return OngoingChipUi$ChipType.MARQUEEABLE_;
    }

    /**
     * Nothing needs preparing before the tray opens; scrolling starts only once the tray is fully
     * open.
     */
    @Override
    public final void onBeforeTrayOpen() {
    }
}
