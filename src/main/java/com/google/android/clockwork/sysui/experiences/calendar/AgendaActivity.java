/*
 * Acts as a pass-through screen: it finishes itself at once and forwards its launch intent to the
 * calendar screens. A tile event click opens the event list with the event details above it. Any
 * other launch opens the details when the intent carries an event id, and the list when it does
 * not.
 */
package com.google.android.clockwork.sysui.experiences.calendar;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import unnamed.WearUtils;

public class AgendaActivity extends Activity {

  @Override
  protected final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // finish() only marks the activity to close once onCreate returns, so the starts below still
    // run.
    finish();
    // A tile event click opens the event list with the event details on top of it.
    if (TextUtils.equals(
        getIntent().getStringExtra("androidx.wear.tiles.extra.CLICKABLE_ID"),
        "clickable_id_v2_tile_event")) {
      Intent originalIntent = getIntent();
      // The flag is cleared before the copies are made, so neither forwarded intent carries it.
      originalIntent.removeFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      // startActivities puts the last intent on top, so the details show first and going back
      // leads to the list.
      startActivities(
          new Intent[] {
            new Intent(originalIntent).setClassName(this, "com.google.android.clockwork.sysui.experiences.calendar.EventListActivity"),
            new Intent(originalIntent).setClassName(this, "com.google.android.clockwork.sysui.experiences.calendar.EventDetailsActivity")
          });
    } else {
      Intent originalIntent = getIntent();
      // A null id sends the launch to the list rather than the details.
      Long eventId = WearUtils.getEventIdFromIntent(originalIntent);
      Intent intent =
          new Intent(originalIntent)
              .setClassName(this, eventId != null ? "com.google.android.clockwork.sysui.experiences.calendar.EventDetailsActivity" : "com.google.android.clockwork.sysui.experiences.calendar.EventListActivity");
      intent.removeFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      startActivity(intent);
    }
  }
}
