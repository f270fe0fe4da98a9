package unnamed;

import android.widget.RemoteViews;

/** Makes the next-event card of the agenda tile, refreshed by the tile service that shows it. */
public final class CalendarNextEventCardFactory {
    public final ElapsedTimes clock;
    public final AgendaFormatter timeFormatter;

    public CalendarNextEventCardFactory(ElapsedTimes clock, AgendaFormatter timeFormatter) {
        this.clock = clock;
        this.timeFormatter = timeFormatter;
    }

    public final CalendarNextEventCard createCard(AgendaTileProviderService service, RemoteViews views) {
        return new CalendarNextEventCard(service, this.clock, this.timeFormatter, service, views);
    }
}
