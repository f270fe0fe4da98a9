/*
 * Fills a calendar section from a calendar event carried in the custom display details of a
 * StreamletLogFactory. updateUi decodes the event with EventInstance.fromBundle and pushes times,
 * title, location, owner account and color into the CalendarSectionUi. updateWithNewStreamItem
 * swaps in the new item's main page first, so each refresh reads the latest data.
 */
package com.google.android.clockwork.home.appoid;

import com.google.android.clockwork.home.streamitemutil.StreamTimeUtil;
import com.google.android.clockwork.home.view.ViewUtils;
import android.content.Context;
import android.text.TextUtils;

import com.google.android.clockwork.calendar.EventInstance;
import com.google.android.clockwork.common.stream.StreamItem;
import com.google.android.clockwork.common.stream.StreamletLogFactory;
import com.google.android.clockwork.home.streamitemutil.CustomDisplayUtil;

import java.text.DateFormat;

/**
 * The calendar appoid section.
 *
 * <p>This will read the custom display details and set itself up from the calendar event
 */
public final class CalendarSection extends AppoidSection {
    private final CalendarSectionUi sectionUi;
    /**
     * Not final because updateWithNewStreamItem replaces it; updateUi reads whatever value it
     * holds at call time.
     */
    private StreamletLogFactory logFactory;
    private final Context context;

    /**
     * Rebuilt from the bundle on every updateUi call.
     */
    private EventInstance event;

    public CalendarSection(StreamletLogFactory logFactory, CalendarSectionUi sectionUi, Context context) {
        super(logFactory);
        this.sectionUi = sectionUi;
        this.logFactory = logFactory;
        this.context = context;
    }

    @Override
    public final SectionUi getSectionView() {
        return sectionUi;
    }

    @Override
    public final boolean isUpdateable() {
        return true;
    }

    @Override
    public final void updateWithNewStreamItem(StreamItem streamItem) {
        // Must be replaced before updateUi runs, since updateUi decodes the event from this field.
        this.logFactory = streamItem.data.getMainPage();
        updateUi();
    }

    @Override
    public final int getDesiredInitialScrollPosition() {
        // Desire to scroll the time so it is at the top of the screen
        return sectionUi.getViewTopFromRoot(sectionUi.shortTimeTextView);
    }

    @Override
    public final void updateUi() {
        // Pull details out of metadata
        event = EventInstance.fromBundle(
                CustomDisplayUtil.getCustomDisplayDetailsBundle(logFactory));
        String start;
        String end;

        int colorFromBundle = event.eventColor;
        int fallbackColor = event.calColor;

        DateFormat timeFormat = android.text.format.DateFormat.getTimeFormat(context);
        // start holds the start-time text for the short time view, while end below holds the full
        // start-to-end range; both use the same locale time format.
        start = StreamTimeUtil.getStartTimeString(event.begin, event.end, event.allDay, timeFormat, context);
        ViewUtils.setAndShowOrHideTextView(sectionUi.shortTimeTextView, start);

        // TextUtils.isEmpty covers null as well as empty, so only a real title is trimmed, e.g. "
        // Standup " becomes "Standup", and null becomes an empty string.
        String eventTitle = TextUtils.isEmpty(event.title) ? "" : event.title.trim();
        ViewUtils.setAndShowOrHideTextView(sectionUi.eventTitleTextView, eventTitle);

        end = StreamTimeUtil.getStartToEndTimeString(event.begin, event.end, event.allDay, timeFormat, context);
        CalendarSectionUi.setAndShowOrHideTextContainer(sectionUi.longTimeTextView, sectionUi.mlongTimeGroup, end);

        // An empty or null location or owner account hides the whole row, icon included.
        CalendarSectionUi.setAndShowOrHideTextContainer(sectionUi.locationTextView, sectionUi.locationGroup, event.location);
        CalendarSectionUi.setAndShowOrHideTextContainer(sectionUi.whichCalendarTextView, sectionUi.calendarGroup, event.ownerAccount);

        // An event color of 0 falls back to the calendar color, e.g. eventColor 0 with calColor
        // 0xFF3366CC tints the section with 0xFF3366CC.
        if (colorFromBundle == 0) {
            sectionUi.setCalendarColor(fallbackColor);
        } else {
            sectionUi.setCalendarColor(colorFromBundle);
        }
    }
}
