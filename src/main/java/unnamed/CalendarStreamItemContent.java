/*
 * Shows a calendar event taken from the item's custom display bundle at construction, with the
 * event name as the text and its time span as the title.
 */
package unnamed;

import androidx.wear.complications.data.ComplicationText;
import com.google.android.clockwork.common.calendar.EventInstance;
import com.google.android.libraries.wear.wcs.contract.notification.StreamItem;

public final class CalendarStreamItemContent extends BasicStreamItemContent {

	private final EventInstance event;

	@Override
	public final ComplicationText getText() {
		return StreamItemTexts.plain(event.title);
	}

	@Override
	public final ComplicationText getTitle() {
		EventInstance event = this.event;
		// Raises end to at least begin and writes it back into the event: begin 1000, end 500
		// leaves both at 1000, a zero-length range.
		event.end = Math.max(event.begin, event.end);
		EventInstance event2 = this.event;
		return WearUtils.createTimeRangeComplication(event2.begin, event2.end);
	}

	public CalendarStreamItemContent(StreamItem item) {
		super(item);
		event = CustomDisplayUtil.getEventInstance(item.getData().getCustomDisplayBundle());
	}
}
