/*
 * Holds the views of a flight detail screen: after XML inflation it places a circled icon with its
 * accessibility label, then looks up fifteen text views. They are grouped as header, flight
 * number, departure, arrival, duration, gate and terminal, seat, and confirmation with notes. The
 * views are public fields that other code fills, and nothing here binds data. Each lookup goes
 * through Preconditions.checkNotNull, so a layout lacking any of the IDs fails during inflation.
 */
package com.google.android.clockwork.home.jovi.ui.transportation;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.clockwork.home.jovi.rendering.CircledIconDrawable;


import com.google.common.base.Preconditions;

/**
 * The fields are null until onFinishInflate, and the class has no binding logic, so callers set
 * every text value shown.
 */
public class FlightDetailLayout extends ConstraintLayout {
    public TextView titleView;
    public TextView subtitleView;
    public TextView flightNumberView;
    public TextView departureCityView;
    public TextView departureTimeView;
    public TextView departureDateView;
    public TextView arrivalCityView;
    public TextView arrivalTimeView;
    public TextView arrivalDateView;
    public TextView durationView;
    public TextView gateView;
    public TextView terminalView;
    public TextView seatView;
    public TextView confirmationView;
    public TextView notesView;

    public FlightDetailLayout(Context context) {
        super(context);
    }

    public FlightDetailLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlightDetailLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected final void onFinishInflate() {
        // Children can be found only after the superclass completes inflation.
        super.onFinishInflate();
        ImageView icon = findViewById(2131427631);
        Preconditions.checkNotNull(icon);
        // The icon is built once, at inflation, from a drawable and a color resource, so later
        // data does not change it.
        icon.setImageDrawable(CircledIconDrawable.createWithConfiguration(getResources(), 2131231789, 2131099929));
        icon.setContentDescription(getContext().getString(2132017633));

        // The lookups are grouped by screen section, and each ID must exist in the inflated layout
        // or checkNotNull throws.
        titleView = findViewById(2131427858);
        Preconditions.checkNotNull(titleView);

        subtitleView = findViewById(2131427845);
        Preconditions.checkNotNull(subtitleView);

        flightNumberView = findViewById(2131427831);
        Preconditions.checkNotNull(flightNumberView);

        departureCityView = findViewById(2131427861);
        Preconditions.checkNotNull(departureCityView);
        departureTimeView = findViewById(2131427848);
        Preconditions.checkNotNull(departureTimeView);
        departureDateView = findViewById(2131427854);
        Preconditions.checkNotNull(departureDateView);

        arrivalCityView = findViewById(2131427853);
        Preconditions.checkNotNull(arrivalCityView);
        arrivalTimeView = findViewById(2131427849);
        Preconditions.checkNotNull(arrivalTimeView);
        arrivalDateView = findViewById(2131427834);
        Preconditions.checkNotNull(arrivalDateView);

        durationView = findViewById(2131427840);
        Preconditions.checkNotNull(durationView);

        gateView = findViewById(2131427839);
        Preconditions.checkNotNull(gateView);
        terminalView = findViewById(2131427835);
        Preconditions.checkNotNull(terminalView);

        seatView = findViewById(2131427844);
        Preconditions.checkNotNull(seatView);

        confirmationView = findViewById(2131427859);
        Preconditions.checkNotNull(confirmationView);
        notesView = findViewById(2131427860);
        Preconditions.checkNotNull(notesView);
    }
}
