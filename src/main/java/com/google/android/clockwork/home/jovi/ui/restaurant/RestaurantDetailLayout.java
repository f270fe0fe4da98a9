/*
 * Restaurant detail card view that, after inflation, sets a circled restaurant icon with a spoken
 * description. It then caches the name, cuisine, price and rating text views in public fields.
 * Each lookup is checked with checkNotNull, so a missing id throws NullPointerException during
 * onFinishInflate, and the fields are null until it has run.
 */
package com.google.android.clockwork.home.jovi.ui.restaurant;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.clockwork.home.jovi.rendering.CircledIconDrawable;

import com.google.common.base.Preconditions;

public class RestaurantDetailLayout extends ConstraintLayout {
    public TextView cuisineText;
    public TextView nameText;
    public TextView priceText;
    public TextView ratingText;
    /**
     * Created in code, this view is not inflated, so the fields stay null.
     */
    public RestaurantDetailLayout(Context context) {
        super(context);
    }

    @Override
    protected final void onFinishInflate() {
        super.onFinishInflate();
        ImageView imageView = (ImageView) findViewById(R.id.icon);
        Preconditions.checkNotNull(imageView);
        imageView.setImageDrawable(
                CircledIconDrawable.createWithConfiguration(
                        getResources(),
                        R.drawable.quantum_gm_ic_restaurant_vd_theme_24,
                        R.color.restaurant_icon_color));
        imageView.setContentDescription(getContext().getString(R.string.restaurant_icon_content_desc));
        // The name, price and rating ids carry a restaurant_ prefix, but the cuisine id does not;
        // keep the layout ids in step with these.
        TextView textView = (TextView) findViewById(R.id.restaurant_name);
        Preconditions.checkNotNull(textView);
        this.nameText = textView;
        TextView textView2 = (TextView) findViewById(R.id.cuisine);
        Preconditions.checkNotNull(textView2);
        this.cuisineText = textView2;
        TextView textView3 = (TextView) findViewById(R.id.restaurant_price);
        Preconditions.checkNotNull(textView3);
        this.priceText = textView3;
        TextView textView4 = (TextView) findViewById(R.id.restaurant_rating);
        Preconditions.checkNotNull(textView4);
        this.ratingText = textView4;
    }

    public RestaurantDetailLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public RestaurantDetailLayout(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }
}
