/*
 * A callback that fills a calendar card each time a Card2 arrives. It sets the title text, shows
 * the presenter's chip with a summary or hides it, and makes the whole layout clickable only when
 * event detail is present. It reads the presenter's chip and icon, so it must run after
 * CalendarChipCard.createView has set them.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.clockwork.common.calendar.EventInstance;

public final class EventChipBinder implements CardConsumer {
    public final CalendarChipCard presenter;
    public final TextView titleView;
    public final ConstraintLayout rootLayout;

    @Override
    public final void accept(Card2 wrapper) {
        final CalendarChipCard presenter = this.presenter;
        TextView textView = this.titleView;
        ConstraintLayout layout = this.rootLayout;
        // The title uses getRequired, while the summary and detail use get and may come back null.
        textView.setText((CharSequence) wrapper.extensions.getRequired(CardKeys.titleKey));
        String summary = (String) wrapper.extensions.get(CardKeys.summaryKey);
        if (summary != null) {
            presenter.chip.setIconAndText(presenter.icon, summary);
            presenter.chip.setOnClickListener(new ActionClickListener(presenter, 5));
            presenter.chip.setVisibility(View.VISIBLE);
        }
        else {
            presenter.chip.setVisibility(View.GONE);
        }
        EventInstance calendarDetail = (EventInstance) wrapper.extensions.get(CardKeys.detailKey);
        if (calendarDetail == null) {
            // The same layout is rebound on each update. Clearing the listener stops a click from
            // reaching a previous event's detail.
            layout.setOnClickListener(null);
        }
        else {
            layout.setOnClickListener(new DispatchingClickListener(presenter, calendarDetail, 10));
        }
    }

    public EventChipBinder(final CalendarChipCard calendarChipCard, final TextView titleView, final ConstraintLayout rootLayout) {
        this.presenter = calendarChipCard;
        this.titleView = titleView;
        this.rootLayout = rootLayout;
    }
}
