/*
 * Car detail card view that, once its children are inflated, gives the icon a circled car drawable
 * and a spoken description. It then caches the title and eight line text views in public fields
 * for callers to fill. Each findViewById result goes through Preconditions.checkNotNull, so a
 * layout missing any of these ids fails with NullPointerException inside onFinishInflate. The
 * fields stay null until that method has run, so callers must bind only after inflation.
 */
package com.google.android.clockwork.home.jovi.ui.car;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.clockwork.home.jovi.rendering.CircledIconDrawable;

import com.google.common.base.Preconditions;

public class CarDetailLayout extends ConstraintLayout {
    /**
     * line1Text through line8Text match the ids line1 through line8, in order.
     */
    public TextView line1Text;
    public TextView line2Text;
    public TextView line3Text;
    public TextView line4Text;
    public TextView line5Text;
    public TextView line6Text;
    public TextView line7Text;
    public TextView line8Text;
    public TextView titleText;

    /**
     * A view built with this constructor is not inflated from XML, so onFinishInflate is not
     * called and every text field stays null.
     */
    public CarDetailLayout(Context context) {
        super(context);
    }

    @Override
    protected final void onFinishInflate() {
        super.onFinishInflate();
        // The icon is only configured here and is not kept in a field.
        ImageView imageView = (ImageView) findViewById(R.id.icon);
        Preconditions.checkNotNull(imageView);
        // Builds the circled icon from the car vector drawable and the cc_icon_color color
        // resource.
        imageView.setImageDrawable(
                CircledIconDrawable.createWithConfiguration(
                        getResources(),
                        R.drawable.quantum_gm_ic_directions_car_vd_theme_24,
                        R.color.cc_icon_color));
        // Gives screen readers a label for the icon, which shows no text of its own.
        imageView.setContentDescription(getContext().getString(R.string.car_icon_content_desc));
        TextView textView = (TextView) findViewById(R.id.title);
        Preconditions.checkNotNull(textView);
        this.titleText = textView;
        TextView textView2 = (TextView) findViewById(R.id.line1);
        Preconditions.checkNotNull(textView2);
        this.line1Text = textView2;
        TextView textView3 = (TextView) findViewById(R.id.line2);
        Preconditions.checkNotNull(textView3);
        this.line2Text = textView3;
        TextView textView4 = (TextView) findViewById(R.id.line3);
        Preconditions.checkNotNull(textView4);
        this.line3Text = textView4;
        TextView textView5 = (TextView) findViewById(R.id.line4);
        Preconditions.checkNotNull(textView5);
        this.line4Text = textView5;
        TextView textView6 = (TextView) findViewById(R.id.line5);
        Preconditions.checkNotNull(textView6);
        this.line5Text = textView6;
        TextView textView7 = (TextView) findViewById(R.id.line6);
        Preconditions.checkNotNull(textView7);
        this.line6Text = textView7;
        TextView textView8 = (TextView) findViewById(R.id.line7);
        Preconditions.checkNotNull(textView8);
        this.line7Text = textView8;
        TextView textView9 = (TextView) findViewById(R.id.line8);
        Preconditions.checkNotNull(textView9);
        this.line8Text = textView9;
    }

    /**
     * Used when the view is inflated from XML with attributes, the path that leads to
     * onFinishInflate.
     */
    public CarDetailLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public CarDetailLayout(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }
}
