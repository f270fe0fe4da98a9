package unnamed;

import com.google.common.base.Optional;
import com.google.protobuf.Timestamp;

/**
 * Builds a DisplayAgendaItem. title, startTime, endTime and allDay must be set; location and
 * eventInstance start absent (the agenda's calendar mapping, SwitchFunction 16, sets eventInstance).
 */
public final class DisplayAgendaItemBuilder {
  private String title;
  private Timestamp startTime;
  private Timestamp endTime;
  private boolean allDay;
  private Optional location = Optional.absent();
  public Optional eventInstance = Optional.absent();
  /** Set once allDay has been set. */
  private boolean allDaySet;

  public DisplayAgendaItemBuilder() {
  }

  public final void setTitle(String title) {
    if (title == null) {
      throw new NullPointerException("Null title");
    }
    this.title = title;
  }

  public final void setStartTime(Timestamp startTime) {
    if (startTime == null) {
      throw new NullPointerException("Null startTime");
    }
    this.startTime = startTime;
  }

  public final void setEndTime(Timestamp endTime) {
    if (endTime == null) {
      throw new NullPointerException("Null endTime");
    }
    this.endTime = endTime;
  }

  public final void setAllDay(boolean allDay) {
    this.allDay = allDay;
    this.allDaySet = true;
  }

  public final void setLocation(String location) {
    this.location = Optional.of(location);
  }

  /** The message names every missing property, for example " title endTime". */
  public final DisplayAgendaItem build() {
    if (allDaySet && title != null && startTime != null && endTime != null) {
      return new DisplayAgendaItem(title, startTime, endTime, allDay, location, eventInstance);
    }
    StringBuilder sb = new StringBuilder();
    if (title == null) {
      sb.append(" title");
    }
    if (startTime == null) {
      sb.append(" startTime");
    }
    if (endTime == null) {
      sb.append(" endTime");
    }
    if (!allDaySet) {
      sb.append(" allDay");
    }
    throw new IllegalStateException("Missing required properties:" + sb);
  }
}
