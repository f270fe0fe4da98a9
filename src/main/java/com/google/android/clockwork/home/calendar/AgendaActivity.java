package com.google.android.clockwork.home.calendar;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;

import unnamed.AgendaTargets;

/**
 * Activity that's the top-level activity for the Agenda UX
 * Either displays an agenda (the list of events) or details for a single event.
 */
public class AgendaActivity extends Activity {


        @Override
        protected final void onCreate(final Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);

            Intent conveyed = getIntent();

            AgendaTargets
                    resolver = new AgendaTargets(
                    new ComponentName(this, EventDetailsActivity.class),
                    new ComponentName(this, EventListActivity.class));

            // This activity only forwards the intent, so it finishes itself and never stays on the
            // back stack.
            finish();

            // Long.MIN_VALUE means the intent carries no event id, so the list is shown; any other
            // id opens the details screen.
            final ComponentName chosenComponent = (EventDetailsActivity.getEventId(conveyed)
                    != Long.MIN_VALUE) ? resolver.eventDetails : resolver.eventList;

            // The copy keeps the original action, data and extras and only replaces the target
            // component.
            Intent conveyed2local = new Intent(conveyed);
            Intent goal = conveyed2local.setComponent(chosenComponent);
            startActivity(goal);
        }}
