/*
 * Custom card view that, once its children are inflated, sizes its leading and trailing spacers as
 * fractions of the display width. It also caches six child views in public fields for other code
 * to fill. Each lookup is checked, so a layout missing any expected id fails at inflation rather
 * than later.
 */
package com.google.android.clockwork.home.jovi.ui.weather;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;


import com.google.common.base.Preconditions;

public class WeatherCardLayout extends ConstraintLayout {
    /**
     * These public fields stay null until onFinishInflate has run, so they can only be used on an
     * inflated card.
     */
    public ImageView iconView;
    public Space spacer;
    public TextView temperatureView;
    public TextView highTemperatureView;
    public TextView lowTemperatureView;
    public TextView descriptionView;

    public WeatherCardLayout(Context context) {
        super(context);
    }

    public WeatherCardLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WeatherCardLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected final void onFinishInflate() {
        super.onFinishInflate();

        Space startSpacer = findViewById(R.id.spacer_start);
        // checkNotNull throws NullPointerException when the id is absent from the inflated layout.
        Preconditions.checkNotNull(startSpacer);
        // The leading spacer's width is its ratio times the display width; with a 400 px display
        // and a ratio of 0.25 it gets 100 px.
        startSpacer.setLayoutParams(createSpacerParams(getResources(), R.dimen.weather_card_leading_space_ratio, /* reverse= */ false));

        Space endSpacer = findViewById(R.id.spacer_end);
        Preconditions.checkNotNull(endSpacer);
        // The trailing spacer takes the complement of its own ratio, so a trailing ratio of 0.75
        // on the same 400 px display also gives 100 px.
        endSpacer.setLayoutParams(createSpacerParams(getResources(), R.dimen.weather_card_trailing_space_ratio, /* reverse= */ true));

        TextView tempView = findViewById(R.id.temperature_view);
        Preconditions.checkNotNull(tempView);
        this.temperatureView = tempView;

        ImageView iconView = findViewById(R.id.weather_icon);
        Preconditions.checkNotNull(iconView);
        this.iconView = iconView;

        Space contentSpacer = findViewById(R.id.spacer);
        Preconditions.checkNotNull(contentSpacer);
        this.spacer = contentSpacer;

        TextView descriptionView = findViewById(R.id.description_view);
        Preconditions.checkNotNull(descriptionView);
        this.descriptionView = descriptionView;

        TextView highTempView = findViewById(R.id.high_temperature_view);
        Preconditions.checkNotNull(highTempView);
        this.highTemperatureView = highTempView;

        TextView lowTempView = findViewById(R.id.low_temperature_view);
        Preconditions.checkNotNull(lowTempView);
        this.lowTemperatureView = lowTempView;
    }

    /**
     * Full-height params whose width is a fraction of the screen width read from a float
     * resource; {@code reverse} takes the complement of that fraction.
     */
    private static LinearLayout.LayoutParams createSpacerParams(
            Resources res, int dimenId, boolean reverse) {
        // The width comes from the display metrics, not from this view's measured size.
        final int width = res.getDisplayMetrics().widthPixels;

        TypedValue typedValue = new TypedValue();
        // getFloat expects the resource to hold a float value; resolveRefs follows any reference
        // to it first.
        res.getValue(dimenId, typedValue, /* resolveRefs= */ true);
        float ratio = reverse ? 1 - typedValue.getFloat() : typedValue.getFloat();

        // The cast truncates toward zero, so 0.3 of a 454 px display (136.2) becomes 136 px.
        return new LinearLayout.LayoutParams(
                (int) (width * ratio), LinearLayout.LayoutParams.MATCH_PARENT);
    }

}
