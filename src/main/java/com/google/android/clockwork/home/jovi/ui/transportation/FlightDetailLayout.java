package com.google.android.clockwork.home.jovi.ui.transportation;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.clockwork.home.jovi.rendering.CircledIconDrawable;

import unnamed.NullChecks;

/**
 * Flight detail view with fifteen public text fields. Nothing here binds data, so callers fill the
 * fields directly after inflation.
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
        super.onFinishInflate();
        // This uses the same icon id as the other detail layouts. The drawable and description are
        // set once here and never change per flight.
        ImageView icon = findViewById(2131427631);
        NullChecks.checkNotNull(icon);
        icon.setImageDrawable(CircledIconDrawable.createWithConfiguration(getResources(), 2131231789, 2131099929));
        icon.setContentDescription(getContext().getString(2132017633));

        // All fifteen ids must be present in the inflated XML, and each lookup is passed to
        // checkNotNull. The fields stay null on any instance that was not inflated.
        titleView = findViewById(2131427858);
        NullChecks.checkNotNull(titleView);

        subtitleView = findViewById(2131427845);
        NullChecks.checkNotNull(subtitleView);

        flightNumberView = findViewById(2131427831);
        NullChecks.checkNotNull(flightNumberView);

        departureCityView = findViewById(2131427861);
        NullChecks.checkNotNull(departureCityView);
        departureTimeView = findViewById(2131427848);
        NullChecks.checkNotNull(departureTimeView);
        departureDateView = findViewById(2131427854);
        NullChecks.checkNotNull(departureDateView);

        arrivalCityView = findViewById(2131427853);
        NullChecks.checkNotNull(arrivalCityView);
        arrivalTimeView = findViewById(2131427849);
        NullChecks.checkNotNull(arrivalTimeView);
        arrivalDateView = findViewById(2131427834);
        NullChecks.checkNotNull(arrivalDateView);

        durationView = findViewById(2131427840);
        NullChecks.checkNotNull(durationView);

        gateView = findViewById(2131427839);
        NullChecks.checkNotNull(gateView);
        terminalView = findViewById(2131427835);
        NullChecks.checkNotNull(terminalView);

        seatView = findViewById(2131427844);
        NullChecks.checkNotNull(seatView);

        confirmationView = findViewById(2131427859);
        NullChecks.checkNotNull(confirmationView);
        notesView = findViewById(2131427860);
        NullChecks.checkNotNull(notesView);
    }
}
