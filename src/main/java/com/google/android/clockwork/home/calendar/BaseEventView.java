/*
 * Shows one calendar event as a row with a title, a start-time label, and up to four detail rows:
 * location, start–end time, attendees and description. bindEvent fills every row and records which
 * rows are empty. expandCollapseSelf then shows only the non-empty rows while expanded, and
 * expandCollapseAll and onClick also limit or lift each row's text line count. refreshTime
 * recomputes the start label and the time row from the current clock; it does nothing until an
 * event is bound. Child views are looked up in onFinishInflate, so the view must come from a
 * layout before bindEvent runs.
 */
package com.google.android.clockwork.home.calendar;

import com.google.common.base.Preconditions;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.format.Time;
import android.text.style.LeadingMarginSpan;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.clockwork.calendar.Attendee;
import com.google.android.clockwork.calendar.CalendarFilter;
import com.google.android.clockwork.calendar.CalendarUtils;
import com.google.android.clockwork.calendar.EventInstance;
import com.google.android.wearable.app.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class BaseEventView extends LinearLayout implements View.OnClickListener {
    /**
     * Line limits for collapsed detail text and the collapsed title, read from integer resources
     * in onFinishInflate.
     */
    private int subtextCollapsedMaxLines;
    private int titleCollapsedMaxLines;
    private Date dayStart;
    /**
     * Set by bindEvent and refreshTime. An empty row stays hidden even while the view is expanded.
     */
    private boolean isAttendeesEmpty;
    private boolean isDescriptionEmpty;
    private boolean isLocationEmpty;
    private boolean isStartEndTimeEmpty;
    /**
     * Starts true in the constructor, so a freshly bound view shows expanded unless a collapse
     * call follows. AgendaUi collapses each view right after binding it.
     */
    public boolean isExpanded;
    /**
     * While false, onClick ignores taps on detail rows.
     */
    public boolean isInteractive;
    private FrameLayout attendeesView;
    private TextView descriptionView;
    private FrameLayout locationView;
    private FrameLayout startEndTimeView;
    private TextView startTimeView;
    private TextView titleView;
    private EventInstance event;
    private EventTimeFormatter eventTimeFormatter;

    public BaseEventView(Context context) {
        this(context, null);
    }

    public BaseEventView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public BaseEventView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        this.isExpanded = true;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Refreshes the relative start text whenever the view is attached, because countdown
        // labels go stale. Before binding it only logs, since refreshTime skips a null event.
        refreshTime();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        this.subtextCollapsedMaxLines = getResources().getInteger(R.integer.agenda_item_sub_text_max_lines);
        this.titleCollapsedMaxLines = getResources().getInteger(R.integer.agenda_item_title_max_lines);
        this.titleView = (TextView) findViewById(R.id.title);
        this.startTimeView = (TextView) findViewById(R.id.start_time);
        this.locationView = (FrameLayout) findViewById(R.id.locations);
        this.startEndTimeView = (FrameLayout) findViewById(R.id.start_end_time);
        this.attendeesView = (FrameLayout) findViewById(R.id.attendees);
        this.descriptionView = (TextView) findViewById(R.id.description);
    }

    final void bindEvent(Date dayStart, EventInstance event, EventTimeFormatter eventTimeFormatter) {
        // A null argument throws NullPointerException here, before any view is changed.
        this.dayStart = (Date) Preconditions.checkNotNull(dayStart);
        this.event = (EventInstance) Preconditions.checkNotNull(event);
        this.eventTimeFormatter = (EventTimeFormatter) Preconditions.checkNotNull(eventTimeFormatter);

        // A null, empty or whitespace-only title falls back to the no-title string; for example, "
        // " trims to "" and shows the placeholder.
        String trim = this.event.title == null ? null : this.event.title.trim();
        if (TextUtils.isEmpty(trim)) {
            this.titleView.setText(R.string.cal_no_title);
        } else {
            this.titleView.setText(trim);
        }

        String location = this.event.location;
        // Each empty flag is reset on every bind, so rebinding reflects the new event rather than
        // the previous one.
        this.isLocationEmpty = false;
        ImageView icon = (ImageView) this.locationView.findViewById(R.id.icon);
        TextView text = (TextView) this.locationView.findViewById(R.id.text);
        if (TextUtils.isEmpty(location)) {
            icon.setImageDrawable(null);
            text.setText(null);
            this.isLocationEmpty = true;
        } else {
            icon.setImageResource(R.drawable.ic_agenda_location);
            SpannableString spannableString = new SpannableString(location);
            // The span indents only the first line, by the icon size plus padding (see
            // AgendaItemLeadingMarginSpan).
            spannableString.setSpan(new AgendaItemLeadingMarginSpan(getResources()), 0, location.length(), 0);
            text.setText(spannableString);
            this.locationView.setOnClickListener(this);
        }

        // The time row is filled here so that its empty flag is set before expandCollapseSelf runs
        // at the end of the bind.
        refreshTime();

        List<Attendee> attendees = this.event.attendees;
        this.isAttendeesEmpty = false;
        ImageView icon2 = (ImageView) this.attendeesView.findViewById(R.id.icon);
        TextView text2 = (TextView) this.attendeesView.findViewById(R.id.text);
        if (attendees == null || attendees.isEmpty()) {
            icon2.setImageDrawable(null);
            text2.setText(null);
            this.isAttendeesEmpty = true;
        } else {
            List<String> names = new ArrayList<>();
            for (Attendee attendee : attendees) {
                String name = attendee.name;
                // Blank names and the literal text "null" are skipped. Attendees whose email ends
                // with calendar.google.com are also dropped. If no names remain, the row is
                // treated as empty, exactly as if there were no attendees.
                if (!TextUtils.isEmpty(name) && !"null".equals(name)) {
                    boolean isConferenceCall = attendee.email != null && attendee.email.endsWith("calendar.google.com");
                    if (!isConferenceCall) {
                        names.add(name);
                    }
                }
            }

            if (names.isEmpty()) {
                icon2.setImageDrawable(null);
                text2.setText(null);
                this.isAttendeesEmpty = true;
            } else {
                icon2.setImageResource(R.drawable.ic_agenda_attendees);
                // Names are joined with the resource separator; for example, [A, B] with ", "
                // gives "A, B".
                String joined = TextUtils.join(getResources().getString(R.string.agenda_attendee_separator), names);
                SpannableString spannableString2 = new SpannableString(joined);
                spannableString2.setSpan(new AgendaItemLeadingMarginSpan(getResources()), 0, joined.length(), 0);
                text2.setText(spannableString2);
                this.attendeesView.setOnClickListener(this);
            }
        }

        String description = this.event.description;
        this.isDescriptionEmpty = false;
        if (TextUtils.isEmpty(description)) {
            this.descriptionView.setText(null);
            this.isDescriptionEmpty = true;
        } else {
            this.descriptionView.setText(description);
            this.descriptionView.setOnClickListener(this);
        }

        // Reapplies the current expansion so that row visibility matches the empty flags just
        // computed.
        expandCollapseSelf(this.isExpanded);
    }

    final void expandCollapseSelf(boolean expand) {
        // An expanded title has no line limit; a collapsed title uses the resource limit.
        this.titleView.setMaxLines(expand ? Integer.MAX_VALUE : this.titleCollapsedMaxLines);

        this.locationView.setVisibility((expand && !this.isLocationEmpty) ? View.VISIBLE : View.GONE);
        this.startEndTimeView.setVisibility((expand && !this.isStartEndTimeEmpty) ? View.VISIBLE
                : View.GONE);
        this.attendeesView.setVisibility((expand && !this.isAttendeesEmpty) ? View.VISIBLE : View.GONE);
        this.descriptionView.setVisibility((expand && !this.isDescriptionEmpty) ? View.VISIBLE
                : View.GONE);

        // Set last; the click listener in AgendaUi reads this flag to choose the next toggle
        // direction.
        this.isExpanded = expand;
    }

    /**
     * The description row is itself a TextView, while the other rows are containers whose text
     * child has id text.
     */
    private void expandCollapseChild(View viewParent, boolean z) {
        int maxLines = z ? Integer.MAX_VALUE : this.subtextCollapsedMaxLines;
        ((viewParent.getId() == R.id.description ? (TextView) viewParent : (TextView)
                viewParent.findViewById(R.id.text))).setMaxLines(maxLines);
    }

    /**
     * Sets row visibility and also each row's own line limit, which overrides any per-row toggles
     * made earlier in onClick.
     */
    final void expandCollapseAll(boolean z) {
        expandCollapseSelf(z);
        expandCollapseChild(this.locationView, z);
        expandCollapseChild(this.attendeesView, z);
        expandCollapseChild(this.descriptionView, z);
    }

    final void refreshTime() {
        if (Log.isLoggable("CwCal", Log.DEBUG)) {
            String str = "CwCal";
            String obj = String.valueOf(this.event);
            Log.d(str, new StringBuilder(String.valueOf(obj).length() + 12).append("Refreshing: ").append(obj).toString());
        }

        // Before bindEvent there is no event, so only the debug log above runs.
        if (this.event != null) {
            String startTimeText;
            if (this.event.allDay) {
                // An all-day event ending on a later day than it begins spans multiple days.
                Time time = new Time();
                time.set(this.event.begin);
                int beginJulianDay = CalendarFilter.toJulianDay(time);
                // The end is treated as exclusive, so end - 1 falls on the last covered day. An
                // all-day event running from midnight to the next midnight gives equal Julian days
                // and the all-day string. Ending a day later gives the multi-day string.
                time.set(this.event.end - 1L);
                startTimeText = beginJulianDay < CalendarFilter.toJulianDay(time)
                        ? this.eventTimeFormatter.resources.getString(R.string.cal_multi_day)
                        : this.eventTimeFormatter.resources.getString(R.string.cal_all_day);
            } else {
                int minutesUntilStart = CalendarUtils.calcCountDownInMin(this.event.begin);
                // An event that began before this day section's start shows as multi-day, and this
                // is checked before the countdown. Otherwise, 90 minutes away shows the formatted
                // clock time, 0 shows the happening-now string, and 30 shows the in-30-minutes
                // string.
                if (this.event.begin < this.dayStart.getTime()) {
                    startTimeText = this.eventTimeFormatter.resources.getString(R.string.cal_multi_day);
                } else if (minutesUntilStart > 60) {
                    startTimeText = this.eventTimeFormatter.dateFormat.format(new Date(this.event.begin));
                } else if (minutesUntilStart == 0) {
                    startTimeText = this.eventTimeFormatter.resources.getString(R.string.cal_event_happening_now);
                } else {
                    startTimeText = this.eventTimeFormatter.resources.getString(R.string.agenda_notification_in_min,
                            Integer.valueOf(minutesUntilStart));
                }
            }
            this.startTimeView.setText(startTimeText);

            this.isStartEndTimeEmpty = false;
            ImageView icon = (ImageView) this.startEndTimeView.findViewById(R.id.icon);
            TextView text = (TextView) this.startEndTimeView.findViewById(R.id.text);
            // All-day events and events whose end is 0 get no time range. The row is marked empty,
            // so expandCollapseSelf hides it.
            if (this.event.allDay || this.event.end == 0) {
                icon.setImageDrawable(null);
                text.setText(null);
                this.isStartEndTimeEmpty = true;
            } else {
                icon.setImageResource(R.drawable.ic_agenda_time);
                // Both ends use the formatter's time format, inserted into the begin–end resource
                // pattern.
                String textString = this.eventTimeFormatter.resources.getString(R.string.cal_event_begin_end_time,
                        this.eventTimeFormatter.dateFormat.format(Long.valueOf(this.event.begin)),
                        this.eventTimeFormatter.dateFormat.format(Long.valueOf(this.event.end)));
                SpannableString spannableString = new SpannableString(textString);
                spannableString.setSpan(new AgendaItemLeadingMarginSpan(getResources()), 0, textString.length(), 0);
                text.setText(spannableString);
                this.startEndTimeView.setOnClickListener(this);
            }
        }
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        // Only the location, attendees and description rows toggle here. The time row also
        // registers this listener, but its id fails this check.
        if (this.isInteractive && (viewId == this.locationView.getId() || viewId ==
                this.attendeesView.getId() || viewId == this.descriptionView.getId())) {
            TextView textView;
            if (view.getId() == R.id.description) {
                textView = (TextView) view;
            } else {
                textView = (TextView) view.findViewById(R.id.text);
            }

            // Flips between unlimited and the collapsed subtext limit. Any other current limit
            // becomes unlimited.
            textView.setMaxLines(textView.getMaxLines() == Integer.MAX_VALUE ? this
                    .subtextCollapsedMaxLines : Integer.MAX_VALUE);
        }
    }

    /**
     * Indents a paragraph's first line by the icon size plus the icon-to-text padding.
     * drawLeadingMargin draws nothing, so the margin stays blank space.
     */
    static final class AgendaItemLeadingMarginSpan implements LeadingMarginSpan.LeadingMarginSpan2 {
        private final int margin;

        public AgendaItemLeadingMarginSpan(Resources resources) {
            this.margin = resources.getDimensionPixelSize(R.dimen.agenda_leading_margin_span_icon_size)
                    + resources.getDimensionPixelSize(R.dimen
                    .agenda_leading_margin_span_icon_text_padding);
        }

        @Override
        public final int getLeadingMargin(boolean first) {
            // first is true only for the single line counted by getLeadingMarginLineCount, so
            // wrapped lines start at the left edge.
            return first ? this.margin : 0;
        }

        @Override
        public final void drawLeadingMargin(Canvas canvas, Paint paint, int i, int i2, int i3, int
                i4, int i5, CharSequence charSequence, int i6, int i7, boolean z, Layout layout) {
        }

        @Override
        public final int getLeadingMarginLineCount() {
            return 1;
        }
    }
}
