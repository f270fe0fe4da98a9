/*
 * Hotel detail card view that, after inflation, sets a circled hotel icon with a spoken
 * description. It then caches the name, address, rating and price text views in public fields for
 * callers to fill. Every lookup is checked with checkNotNull, so a missing id throws
 * NullPointerException during onFinishInflate, and the fields are null before it runs.
 */
package com.google.android.clockwork.home.jovi.ui.hotel;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.clockwork.home.jovi.rendering.CircledIconDrawable;

import com.google.common.base.Preconditions;

public final class HotelDetailLayout extends ConstraintLayout {
    public TextView addressText;
    public TextView nameText;
    public TextView priceText;
    public TextView ratingText;
    /**
     * A view built in code is not inflated, so onFinishInflate never fills these fields.
     */
    public HotelDetailLayout(Context context) {
        super(context);
    }

    @Override
    protected final void onFinishInflate() {
        super.onFinishInflate();
        // The icon view is configured here but not stored.
        ImageView imageView = (ImageView) findViewById(R.id.icon);
        Preconditions.checkNotNull(imageView);
        // Combines the hotel vector drawable with the hotel_icon_color color resource.
        imageView.setImageDrawable(
                CircledIconDrawable.createWithConfiguration(
                        getResources(),
                        R.drawable.quantum_gm_ic_hotel_vd_theme_24,
                        R.color.hotel_icon_color));
        // Gives screen readers a label for the otherwise textless icon.
        imageView.setContentDescription(getContext().getString(R.string.hotel_icon_content_desc));
        TextView textView = (TextView) findViewById(R.id.name);
        Preconditions.checkNotNull(textView);
        this.nameText = textView;
        TextView textView2 = (TextView) findViewById(R.id.address);
        Preconditions.checkNotNull(textView2);
        this.addressText = textView2;
        TextView textView3 = (TextView) findViewById(R.id.rating);
        Preconditions.checkNotNull(textView3);
        this.ratingText = textView3;
        TextView textView4 = (TextView) findViewById(R.id.price);
        Preconditions.checkNotNull(textView4);
        this.priceText = textView4;
    }

    public HotelDetailLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public HotelDetailLayout(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }
}
