package unnamed;

import android.content.ContentUris;
import android.content.Intent;
import android.provider.CalendarContract;
import android.view.View;

import com.google.android.clockwork.calendar.EventInstance;
import com.google.android.clockwork.home.calendar.AgendaController;
import com.google.android.clockwork.home.calendar.SingleEventView;

/**
 * A tap on one event row of the agenda list: opens the event (the calendar view intent that the
 * event details screen reads: the event's URI and its instance begin time) through the agenda
 * controller's activity starter. Without callbacks or an event (the empty-day row) the tap is
 * ignored.
 */
public final class SingleEventClickListener implements View.OnClickListener {
    private final SingleEventView eventView;

    public SingleEventClickListener(SingleEventView eventView) {
        this.eventView = eventView;
    }

    @Override
    public final void onClick(View view) {
        EventInstance event = eventView.event;
        if (eventView.detailsListener == null || event == null) {
            return;
        }
        AgendaController controller = eventView.detailsListener.agendaController;
        // The controller drops its starter when destroyed; a late tap then does nothing.
        if (controller.activityStarter == null) {
            return;
        }
        controller.activityStarter.startActivity(new Intent(Intent.ACTION_VIEW)
                .setData(ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, event.eventId))
                .putExtra("beginTime", event.begin)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
