/*
 * Base type for a scheduled engagement. Each one carries an id, a day offset counted from the
 * controller's day-zero time, and its position in the controller's id list. Subclasses supply the
 * presentation window hours, the expiration hour, the decision whether to post, and the stream
 * item content. By default an engagement expires today at its expiration hour.
 */
package com.google.android.clockwork.home.engagements;

import com.google.android.clockwork.common.stream.StreamItemDataImpl;

import java.util.Calendar;

import com.google.android.clockwork.common.stream.StreamItemDataImpl$Builder;

public abstract class Engagement {
    public final int id;
    private final int index;
    public final int day;

    public Engagement(int id, int day, int index) {
        this.id = id;
        this.day = day;
        this.index = index;
    }

    @Override
    public String toString() {
        int id = this.id;
        int day = this.day;
        int index = this.index;
        return new StringBuilder(66)
                .append("Engagement[ mId=").append(id)
                .append(", mDay=").append(day)
                .append(", mIndex=").append(index)
                .append("]")
                .toString();
    }

    public abstract StreamItemDataImpl$Builder getBuilder(EngagementsController controller,
            String packageName,
            String groupKey);

    /**
     * Does nothing by default; a subclass may override it to react to a named action.
     */
    public void onAction(EngagementsController controller, String actionName) {
    }

    public abstract int getEarliestPresentationHour();

    public abstract int getLatestPresentationHour();

    public abstract int getExpirationHour();

    public abstract boolean shouldPostNotification(EngagementsController controller);

    public Calendar getExpirationTime() {
        Calendar calendar = Calendar.getInstance();
        setCalendarTime(calendar, getExpirationHour());
        return calendar;
    }

    /**
     * Zeroing the minute, second and millisecond fields puts the result exactly on the hour, so
     * comparisons between times built this way are exact.
     */
    static void setCalendarTime(Calendar calendar, int hour) {
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
    }
}
