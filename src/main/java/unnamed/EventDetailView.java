/*
 * Renders one calendar event into a detail screen of title, time, location, description,
 * attendee-group and organizer rows, and moves those views into and out of ambient mode. showEvent
 * stores the event and fills each row through bindIconRow and bindAttendeeGroup, while
 * updateTimeText rebuilds the time row from the stored event and runs again on every ambient
 * change. Each icon and text view that gets bound is collected in one of two sets, so the ambient
 * callbacks can pass the new state on to it. The public view fields are assigned outside the
 * constructor and must be set before showEvent or any ambient callback runs.
 */
package unnamed;

import com.google.android.clockwork.home.application.RadioSwitcherOffBodyRegistrant;
import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.provider.CalendarContract.Attendees;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextClock;
import android.widget.TextView;

import com.google.android.clockwork.common.calendar.Attendee;
import com.google.android.clockwork.common.calendar.EventInstance;
import com.google.android.clockwork.sysui.common.views.ambient.AmbientableImageView;
import com.google.android.clockwork.sysui.common.views.ambient.AmbientableTextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * View that manages showing an event.
 */
public final class EventDetailView implements AmbientModeListener {

  /**
   * The constructor leaves these view fields null, so they must be assigned from outside before
   * any bind or ambient call.
   */
  public View rootView;
  public ScrollView scrollView;
  public AmbientableTextView titleView;
  public TextClock clockView;
  public View timeView;
  public View locationRow;
  public View descriptionRow;
  public View attendeesRow;
  public View organizerRow;
  public ImageView iconView;
  public AmbientableTextView messageView;
  private final Resources resources;
  public final LayoutInflater inflater;
  public final AgendaFormatter formatter;

  /**
   * Last event given to showEvent. It is null until then, and in that state updateTimeText does
   * nothing.
   */
  private EventInstance event;

  /**
   * Holds the root background while ambient mode shows black. onAmbientExit restores it and then
   * clears it.
   */
  private Drawable savedBackground;

  /**
   * Map from view ID to the icon resource used by a row.
   *
   * <p>Some icon rows are reused, and icon resources should not be set again if they are the same
   * as what is already set on the bound view.
   */
  private final SparseIntArray iconResByViewId = new SparseIntArray();

  /**
   * Icon views of the bound rows, which follow ambient state changes.
   */
  private final Set ambientImageViews = new HashSet();
  /**
   * Text views of the bound rows, which follow ambient state changes.
   */
  private final Set ambientTextViews = new HashSet();

  /**
   * Each dependency is null-checked here, so a missing one fails at construction instead of on the
   * first bind.
   */
  public EventDetailView(Activity activity, AgendaFormatter formatter) {
    Resources resources = activity.getResources();
    NullChecks.checkNotNull(resources);
    this.resources = resources;
    LayoutInflater inflater = LayoutInflater.from(activity);
    NullChecks.checkNotNull(inflater);
    this.inflater = inflater;
    NullChecks.checkNotNull(formatter);
    this.formatter = formatter;
  }

  /**
   * Calculates and sets the display values for the time row.
   */
  public final void updateTimeText() {
    EventInstance event = this.event;
    if (event != null) {
      // An event never ends before it begins.
      if (event.end < event.begin) {
        // The clamp writes into the stored event itself, so every later call sees end equal to
        // begin.
        event.end = event.begin;
      }
      Date begin = new Date(event.begin);
      Date end = new Date(event.end);
      String timeText;
      // Five layouts are chosen in order: multi-day all-day, multi-day timed, single-day all-day,
      // zero-length, and ordinary timed range.
      if (formatter.spansMultipleDays(event)) {
        if (event.allDay) {
          // The closing day is the one holding the last millisecond of the event.
          Date lastDay = new Date(event.end + -1L);
          // For example, an all-day event from day 1 00:00 to day 3 00:00 gives a last day of day
          // 2 23:59:59.999, so the second line shows day 2 rather than day 3.
          timeText =
              formatter.resources.getString(
                      2132017229, formatter.formatShortWeekday(begin), formatter.dateFormat.format(begin))
                  + "\n"
                  + formatter.resources.getString(
                      2132017229,
                      formatter.formatShortWeekday(lastDay),
                      formatter.dateFormat.format(lastDay));
        } else {
          // A timed event over several days gets one string that holds both dates and both times.
          timeText =
              formatter.resources.getString(
                  2132017218,
                  formatter.dateFormat.format(begin),
                  formatter.timeFormat.format(begin),
                  formatter.dateFormat.format(end),
                  formatter.timeFormat.format(end));
        }
      } else if (event.allDay) {
        // A single all-day event shows its date line followed by a fixed resource string instead
        // of times.
        timeText =
            formatter.resources.getString(
                    2132017229, formatter.formatShortWeekday(begin), formatter.dateFormat.format(begin))
                + "\n"
                + formatter.resources.getString(2132017339);
      } else if (event.begin == event.end) {
        // A zero-length event, including one clamped above, shows its date and a single time
        // instead of a range.
        timeText =
            formatter.resources.getString(
                    2132017229, formatter.formatShortWeekday(begin), formatter.dateFormat.format(begin))
                + "\n"
                + formatter.timeFormat.format(begin);
      } else {
        timeText =
            formatter.resources.getString(
                    2132017229, formatter.formatShortWeekday(begin), formatter.dateFormat.format(begin))
                + "\n"
                + formatter.resources.getString(
                    2132017221, formatter.timeFormat.format(begin), formatter.timeFormat.format(end));
      }
      // bindIconRow hides the time row only when timeText is empty, which none of the branches
      // above produces.
      bindIconRow(timeView, 2131231740, timeText, false);
    }
  }

  /**
   * The literal text "null" is treated like an empty string, so names or emails stored as that
   * word are skipped.
   */
  private static boolean isEmptyOrNull(String text) {
    return TextUtils.isEmpty(text) || "null".equals(text);
  }

  /**
   * Displays eventInstance.
   */
  public final void showEvent(EventInstance e) {
    // The event is stored first because updateTimeText reads the field rather than taking a
    // parameter.
    event = e;

    // An empty or null title falls back to a resource string. Any other title has its leading and
    // trailing whitespace removed.
    String trimmedTitle = event.title;
    if (TextUtils.isEmpty(trimmedTitle)) {
      trimmedTitle = resources.getString(2132017345);
    } else {
      trimmedTitle = trimmedTitle.trim();
    }

    titleView.setText(trimmedTitle);
    updateTimeText();

    bindIconRow(locationRow, 2131231802, e.location, false);

    // The description goes through getDisplayableString here, and bindIconRow applies it once more
    // because its last argument is true.
    bindIconRow(descriptionRow, 2131231193, RadioSwitcherOffBodyRegistrant.ArOffBodyDetectorProvider.getDisplayableString(event.description), true);

    List attendees = event.attendees;
    if (attendees == null || attendees.isEmpty()) {
      attendeesRow.setVisibility(View.GONE);
    } else {
      List acceptedAttendees = new ArrayList();
      List declinedAttendees = new ArrayList();
      List tentativeAttendees = new ArrayList();
      List noResponseAttendees = new ArrayList();
      // Each attendee is sorted into one of four lists by response status, and each list stores
      // the display text chosen below.
      Iterator iter = attendees.iterator();
      while (iter.hasNext()) {
        Attendee attendee = (Attendee) iter.next();
        String invalidTrimmedName;
        if (isEmptyOrNull(attendee.getName())) {
          // If the user is anonymous, display their email instead
          invalidTrimmedName = attendee.getEmail();
        } else {
          // Keep each name on a single line.
          invalidTrimmedName = attendee.getName().replace(' ', '\u00a0');
        }
        // The filter runs after the display text is chosen. An unnamed attendee with a usable
        // email is kept, but one whose email ends with the resource suffix is dropped even if it
        // has a name.
        if (isEmptyOrNull(invalidTrimmedName)
            || (attendee.getEmail() != null && attendee.getEmail().endsWith("calendar.google.com"))) {
          // Attendees without a name or email and calendar resources are not shown in the UI.
          continue;
        }
        // Any status other than accepted, declined or tentative, including none, lands in the
        // no-response list.
        switch (attendee.getStatus()) {
          case Attendees.ATTENDEE_STATUS_ACCEPTED:
            acceptedAttendees.add(invalidTrimmedName);
            break;
          case Attendees.ATTENDEE_STATUS_DECLINED:
            declinedAttendees.add(invalidTrimmedName);
            break;
          case Attendees.ATTENDEE_STATUS_TENTATIVE:
            tentativeAttendees.add(invalidTrimmedName);
            break;
          default:
            noResponseAttendees.add(invalidTrimmedName);
            break;
        }
      }

      // Only attendees that passed the filter are counted, so a list made entirely of skipped
      // entries hides the row just like an empty list.
      int totalSize =
          acceptedAttendees.size()
              + declinedAttendees.size()
              + tentativeAttendees.size()
              + noResponseAttendees.size();
      if (totalSize == 0) {
        attendeesRow.setVisibility(View.GONE);
      } else {
        // Show the number of attendees and bind each group to its views.
        View attendeesHeader = attendeesRow.findViewById(R.id.cal_detail_list_item_header);
        NullChecks.checkNotNull(attendeesHeader);
        // totalSize both selects the plural form and fills the format argument, so three attendees
        // give the plural text with 3.
        bindIconRow(
            attendeesHeader,
            2131231819,
            resources.getQuantityString(2131886081, totalSize, totalSize),
            false);

        // All four groups are always bound, so an empty group hides its views and leaves no names
        // from a previously shown event.
        bindAttendeeGroup(
            acceptedAttendees,
            R.id.cal_detail_attendee_accepted_title,
            R.id.cal_detail_attendee_accepted_men,
            2132017212);
        bindAttendeeGroup(
            tentativeAttendees,
            R.id.cal_detail_attendee_tentative_title,
            R.id.cal_detail_attendee_tentative_men,
            2132017213);
        bindAttendeeGroup(
            declinedAttendees,
            R.id.cal_detail_attendee_declined_title,
            R.id.cal_detail_attendee_declined_men,
            2132017214);
        bindAttendeeGroup(
            noResponseAttendees,
            R.id.cal_detail_attendee_no_response_title,
            R.id.cal_detail_attendee_no_response_men,
            2132017211);
      }
    }

    String organizer = event.ownerAccount;
    boolean google = (organizer != null && organizer.endsWith("calendar.google.com"));
    // An organizer ending with the resource suffix becomes an empty string, which hides the row. A
    // null organizer is hidden the same way.
    bindIconRow(organizerRow, 2131231759, google ? "" : organizer, false);

    // Coming from the empty state, the message and icon are hidden and the scroll view is shown
    // again.
    messageView.setVisibility(View.GONE);
    iconView.setVisibility(View.GONE);
    scrollView.setVisibility(View.VISIBLE);

    // The scroll is reset to the top, so a newly shown event does not open at the previous event's
    // scroll offset.
    scrollView.scrollTo(0, 0);
    scrollView.requestFocus();
  }

  /**
   * Fills in the title and the name list of one attendee group. If {@code names} is empty the
   * views are hidden, otherwise visible.
   */
  private final void bindAttendeeGroup(
      List names, int titleViewId, int mailViewId, int titleResource) {
    // The casts let these views join ambientTextViews. A view of another type would throw
    // ClassCastException here.
    TextView titleView = (AmbientableTextView) attendeesRow.findViewById(titleViewId);
    NullChecks.checkNotNull(titleView);
    TextView menView = (AmbientableTextView) attendeesRow.findViewById(mailViewId);
    NullChecks.checkNotNull(menView);

    // Views join the ambient set only while their group is shown. Nothing in this class ever
    // removes them from the set.
    if (!names.isEmpty()) {
      ambientTextViews.add(titleView);
      ambientTextViews.add(menView);
      // Pad the separator with a space on the side that follows the layout direction.
      String separator = resources.getString(2132017215);
      // A separator S becomes " S" in right-to-left layouts and "S " otherwise, so the space
      // always sits between S and the following name.
      if (resources.getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
        if (!separator.startsWith(" ")) {
          separator = " ".concat(separator);
        }
      } else {
        if (!separator.endsWith(" ")) {
          separator = separator.concat(" ");
        }
      }
      // The caller's list is sorted in place into natural string order before it is joined.
      Collections.sort(names);
      titleView.setText(resources.getString(titleResource, names.size()));
      menView.setText(TextUtils.join(separator, names));
      titleView.setVisibility(View.VISIBLE);
      menView.setVisibility(View.VISIBLE);
    } else {
      titleView.setVisibility(View.GONE);
      menView.setVisibility(View.GONE);
    }
  }

  /**
   * Hides the row when content is empty. Otherwise it sets the icon, adds the icon and text views
   * to the ambient sets, and shows the trimmed text. When the flag is set, content first goes
   * through getDisplayableString.
   */
  private final void bindIconRow(View rowView, int iconResource, String content, boolean toTypeEnum) {
    if (toTypeEnum) {
      content = RadioSwitcherOffBodyRegistrant.ArOffBodyDetectorProvider.getDisplayableString(content);
    }
    if (TextUtils.isEmpty(content)) {
      // Rows without content are hidden.
      rowView.setVisibility(View.GONE);
    } else {
      // Set icon
      AmbientableImageView imageView =
          (AmbientableImageView) rowView.findViewById(R.id.cal_detail_list_item_drawable);
      // The -1 default means the first bind of a row always sets its icon. Later binds skip
      // setImageResource when the resource is unchanged.
      int previousIconResource = iconResByViewId.get(rowView.getId(), -1);
      if (iconResource != previousIconResource) {
        imageView.setImageResource(iconResource);
        iconResByViewId.put(rowView.getId(), iconResource);
      }
      ambientImageViews.add(imageView);

      // Set the text
      TextView textView =
          (AmbientableTextView) rowView.findViewById(R.id.cal_detail_list_item_text);
      textView.setText(content.trim());
      ambientTextViews.add(textView);
    }
  }

  @Override
  public final void onAmbientModeChanged(boolean inAmbient) {
    // Change background to black
    savedBackground = rootView.getBackground();
    // The current background is read just before being replaced, so onAmbientExit can put it back.
    rootView.setBackground(new ColorDrawable(Color.BLACK));

    // The title and message views are always switched. The other rows are switched only if a bind
    // added them to the two sets.
    titleView.onAmbientModeChanged(inAmbient);
    messageView.onAmbientModeChanged(inAmbient);

    for (AmbientableTextView view : (Set<AmbientableTextView>) ambientTextViews) {
      view.onAmbientModeChanged(inAmbient);
    }
    for (AmbientableImageView view : (Set<AmbientableImageView>) ambientImageViews) {
      view.onAmbientModeChanged(inAmbient);
    }
    clockView.setVisibility(View.VISIBLE);
    // The clock becomes visible and the time row is recomputed from the stored event.
    updateTimeText();
  }

  @Override
  public final void onAmbientExit() {
    // Reset background
    rootView.setBackground(savedBackground);
    // Clearing the field drops the reference once the background has been restored.
    savedBackground = null;

    titleView.onAmbientExit();
    messageView.onAmbientExit();

    for (AmbientableTextView view : (Set<AmbientableTextView>) ambientTextViews) {
      view.onAmbientExit();
    }
    for (AmbientableImageView view : (Set<AmbientableImageView>) ambientImageViews) {
      view.onAmbientExit();
    }
    clockView.setVisibility(View.GONE);
    // Leaving ambient hides the clock again and redraws the time row.
    updateTimeText();
  }

  /**
   * Shows only the message. The event views stay bound but hidden until the next showEvent.
   */
  public final void showEmptyState() {
    scrollView.setVisibility(View.GONE);
    iconView.setVisibility(View.GONE);
    messageView.setVisibility(View.VISIBLE);
  }
}
