/*
 * A flight summary card: onFinishInflate resolves six private text views, and bind then fills them
 * from a FlightReservation using CompanionUtil, CardTextUtil and a HomeHelper formatter. bind
 * takes a start time and duration, preferring the OrDefault lookups with the scheduled values as
 * fallbacks, and writes the title, departure, arrival and a formatted time. It then maps the
 * status message's sequence to a status code. When the status subtitle and that code's text are
 * both empty, the two status views are hidden; otherwise they get a label, text and a
 * code-specific color.
 */
package com.google.android.clockwork.home.jovi.ui.transportation;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.Date;

import unnamed.CardTextUtil;
import unnamed.CompanionUtil;
import unnamed.HomeHelper;
import unnamed.FlightReservation;
import unnamed.ProtoEnums;
import unnamed.FlightStatus;
import unnamed.Settings3;

import com.google.common.base.Preconditions;

public class FlightCardLayout extends ConstraintLayout {
    private TextView titleView;
    private TextView departureView;
    private TextView arrivalView;
    private TextView statusLabelView;
    private TextView timeView;
    private TextView statusView;

    public FlightCardLayout(Context context) {
        super(context);
    }

    public FlightCardLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlightCardLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Fills the card from a flight. This must run after onFinishInflate, because the private view
     * fields are null until then. Missing flight info (settings) or status (geometry) messages
     * fall back to their default instances.
     */
    public final void bind(FlightReservation flight, HomeHelper helper) {
        // The scheduled start and duration serve as the defaults passed to the OrDefault lookups
        // below.
        Date scheduledDate = CompanionUtil.getStartDate(flight);
        long scheduledOffset = CompanionUtil.getDurationMillis(flight);
        Date date = CompanionUtil.getStartDateOrDefault(flight, scheduledDate);
        long offset = CompanionUtil.getDurationOrDefault(flight, scheduledOffset);

        Settings3 info = flight.settings == null ? Settings3.DEFAULT_INSTANCE : flight.settings;
        // The title is a format string filled with info.key and info.retries; it uses setText
        // directly, so unlike the other fields it is never hidden.
        titleView.setText(getContext().getString(2132017635, info.key, info.retries));
        CardTextUtil.setTextOrHide(departureView, info.host);
        CardTextUtil.setTextOrHide(arrivalView, info.path);
        long time = date.getTime();
        // Start and end are the same instant and the offset is passed separately; setTextOrHide
        // then decides from the formatted string whether the view is shown.
        CardTextUtil.setTextOrHide(timeView, helper.formatUtcRange(time, time, offset, 524305));

        FlightStatus status = flight.geometry == null ? FlightStatus.DEFAULT_INSTANCE : flight.geometry;
        // 0 means the status is unset; fall back to the default status.
        int statusCode = ProtoEnums.mapFieldSize(status.sequence);
        if (statusCode == 0) {
            // Example: a sequence that maps to 0 becomes code 1, and that 1 then selects both the
            // status string and its color.
            statusCode = 1;
        }
        String statusText = CompanionUtil.getStringForCode(getContext(), statusCode);

        if (status.subtitle.isEmpty() && statusText.isEmpty()) {
            // The early return skips the color update below, so the status views keep whatever
            // text color an earlier bind set.
            statusLabelView.setVisibility(GONE);
            statusView.setVisibility(GONE);
            return;
        }
        // The label is still formatted when only the status text is non-empty, so the detail may
        // be empty here.
        CardTextUtil.setTextOrHide(statusLabelView,
                getContext().getString(2132017632, CompanionUtil.getLabelOrDefault(getContext(), status.subtitle)));
        CardTextUtil.setTextOrHide(statusView, statusText);
        // getColorForCode returns a color resource ID, which Context.getColor resolves against the
        // current theme.
        statusView.setTextColor(getContext().getColor(CompanionUtil.getColorForCode(statusCode)));
    }

    @Override
    protected final void onFinishInflate() {
        super.onFinishInflate();
        titleView = findViewById(2131427829);
        Preconditions.checkNotNull(titleView);
        departureView = findViewById(2131427822);
        Preconditions.checkNotNull(departureView);
        arrivalView = findViewById(2131427821);
        Preconditions.checkNotNull(arrivalView);
        statusLabelView = findViewById(2131427824);
        Preconditions.checkNotNull(statusLabelView);
        timeView = findViewById(2131427823);
        Preconditions.checkNotNull(timeView);
        statusView = findViewById(2131427830);
        Preconditions.checkNotNull(statusView);
    }
}
