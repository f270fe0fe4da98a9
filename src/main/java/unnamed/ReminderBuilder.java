package unnamed;

import com.google.android.clockwork.common.calendar.Reminder;

/** Builder of a calendar Reminder; Reminder.newBuilder returns the generated implementation. */
public abstract class ReminderBuilder {
    public abstract void setEventId(long eventId);

    public abstract void setMinute(int minute);

    public abstract void setMethod(int method);

    public abstract Reminder build();
}
