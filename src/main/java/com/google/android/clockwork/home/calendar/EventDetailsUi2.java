/*
 * Renders one calendar event instance as a scrolling list of info rows for time, location,
 * description, guests and owner, and switches between that list, a progress spinner and a
 * not-found message. Each row is shown only when it has text. Its icon and text views are
 * collected into sets so that ambient mode is applied to every row filled so far. The event is
 * kept so refresh can redraw its begin and end time along with the current time. In ambient mode
 * the root background is replaced and a fixed current time view is shown.
 */
package com.google.android.clockwork.home.calendar;

import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import com.google.android.clockwork.calendar.Attendee;
import com.google.android.clockwork.calendar.EventInstance;
import com.google.android.clockwork.home.application.RadioSwitcherOffBodyRegistrant;
import com.google.android.clockwork.home.view.ambient.AmbientableImageView;
import com.google.android.clockwork.home.view.ambient.AmbientableTextView;
import com.google.android.clockwork.home.view.ambient.AmbientableView;
import com.google.android.wearable.app.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import com.google.common.base.Preconditions;

/** User interface for displaying event details. */
public final class EventDetailsUi2 implements EventDetailsController$Ui, AmbientableView {
  private final Resources resources;
  private final AgendaDateTimeFormatter formatter;
  private final View rootView;
  private final ScrollView mainView;
  private final ProgressBar spinnerView;
  private final AmbientableTextView noEventView;
  private final AmbientableTextView fixedCurrentTimeView;
  private final AmbientableTextView scrollingCurrentTimeView;
  private final AmbientableTextView titleView;
  private final View beginEndTimeView;
  private final View locationView;
  private final View attendeesView;
  private final View descriptionView;
  private final View ownerView;
  /**
   * Holds, per parent view id, the icon resource last set, so displayInfo calls setImageResource
   * only when the icon changes; -1 means no icon has been set yet.
   */
  private final SparseIntArray infoIconViewResIds = new SparseIntArray();
  /**
   * Both sets only grow, since nothing here removes from them, so views hidden for a later event
   * still receive ambient mode changes.
   */
  private final Set infoIconViews = new HashSet();
  private final Set infoTextViews = new HashSet();
  /**
   * The last event displayed; null until displayEventData runs, and while null refreshBeginEndTime
   * does nothing.
   */
  private EventInstance instance;
  /**
   * Holds the root's own background while in ambient mode; cleared on exit.
   */
  private Drawable background;
  private boolean inAmbientMode;

  /**
   * Every child view is looked up by id here, and checkNotNull throws NullPointerException if the
   * layout lacks one, so a missing id fails at construction.
   */
  public EventDetailsUi2(View rootView, Resources resources, AgendaDateTimeFormatter formatter) {
    this.resources = (Resources) Preconditions.checkNotNull(resources);
    this.formatter = (AgendaDateTimeFormatter) Preconditions.checkNotNull(formatter);
    this.rootView = (View) Preconditions.checkNotNull(rootView);
    this.mainView = (ScrollView) Preconditions.checkNotNull(rootView.findViewById(R.id.main));
    this.spinnerView = (ProgressBar) Preconditions.checkNotNull(rootView.findViewById(R.id.spinner));
    this.noEventView =
        (AmbientableTextView) Preconditions.checkNotNull(rootView.findViewById(R.id.no_event));
    this.fixedCurrentTimeView =
        (AmbientableTextView) Preconditions.checkNotNull(rootView.findViewById(R.id.current_time));
    this.scrollingCurrentTimeView =
        (AmbientableTextView)
            Preconditions.checkNotNull(rootView.findViewById(R.id.current_time_scrolling));
    this.titleView =
        (AmbientableTextView) Preconditions.checkNotNull(rootView.findViewById(R.id.event_title));
    this.beginEndTimeView = (View) Preconditions.checkNotNull(rootView.findViewById(R.id.event_begin_end_time));
    this.locationView = (View) Preconditions.checkNotNull(rootView.findViewById(R.id.event_location));
    this.attendeesView = (View) Preconditions.checkNotNull(rootView.findViewById(R.id.event_attendees));
    this.descriptionView = (View) Preconditions.checkNotNull(rootView.findViewById(R.id.event_description));
    this.ownerView = (View) Preconditions.checkNotNull(rootView.findViewById(R.id.event_owner));
  }

  @Override
  public final void displayEventData(EventInstance event) {
    this.instance = event;
    String title = event.title;
    // A null or empty title falls back to the no-title string; any other title is trimmed.
    this.titleView.setText(TextUtils.isEmpty(title) ? this.resources.getString(R.string.cal_no_title) : title.trim());
    this.refreshBeginEndTime();
    this.displayInfo(this.locationView, R.drawable.quantum_ic_location_on_vd_theme_24, event.location, false);
    // The description is converted here and then, because formatText is true, converted once more
    // inside displayInfo.
    this.displayInfo(this.descriptionView, R.drawable.ic_agenda_description, RadioSwitcherOffBodyRegistrant.ArOffBodyDetectorProvider.getDisplayableString(event.description), true);
    List attendees = event.attendees;
    if (attendees == null || attendees.isEmpty()) {
      this.attendeesView.setVisibility(View.GONE);
    } else {
      String name;
      List going = new ArrayList();
      List maybe = new ArrayList();
      List notGoing = new ArrayList();
      List awaiting = new ArrayList();
      Iterator it = attendees.iterator();
      while (it.hasNext()) {
        Attendee attendee = (Attendee) it.next();
        // The name falls back to the email when it is empty or the literal "null"; an attendee
        // with neither usable value is dropped.
        if (isEmptyOrNull(attendee.name)) {
          name = attendee.email;
        } else {
          name = attendee.name;
        }
        if (!isEmptyOrNull(name)) {
          // Attendees whose address is on the calendar domain are skipped.
          boolean isCalendarAddress;
          String email = attendee.email;
          if (email != null) {
            boolean endsWithCalendarDomain;
            if (email.endsWith("calendar.google.com")) {
              endsWithCalendarDomain = true;
            } else {
              endsWithCalendarDomain = false;
            }
            isCalendarAddress = endsWithCalendarDomain;
          } else {
            isCalendarAddress = false;
          }
          if (!isCalendarAddress) {
            // Status 1 goes to going, 2 to not going and 4 to maybe; every other value, such as 0
            // or 3, goes to awaiting.
            switch (attendee.status) {
              case 1:
                going.add(name);
                break;
              case 2:
                notGoing.add(name);
                break;
              case 4:
                maybe.add(name);
                break;
              default:
                awaiting.add(name);
                break;
            }
          }
        }
      }
      // Example: 2 going, 1 maybe, 0 not going and 3 awaiting give a size of 6, the count passed
      // to the guest-count plural.
      int size = (maybe.size() + going.size()) + notGoing.size();
      size += awaiting.size();
      // Every attendee may be filtered out, so the section is hidden even though
      // the list was not empty.
      if (size == 0) {
        this.attendeesView.setVisibility(View.GONE);
      } else {
        this.attendeesView.setVisibility(View.VISIBLE);
        // The total goes in the guests info row, then the four lists are filled in a fixed order:
        // going, maybe, not going, awaiting.
        displayInfo((View) Preconditions.checkNotNull(this.attendeesView.findViewById(R.id.event_attendees_info)), R.drawable.quantum_ic_people_vd_theme_24, this.resources.getQuantityString(R.plurals.agenda_guest_count, size, new Object[]{Integer.valueOf(size)}), false);
        displayAttendeeList(going, R.id.going_title, R.id.going_names, R.string.agenda_attendee_going_title);
        displayAttendeeList(maybe, R.id.maybe_title, R.id.maybe_names, R.string.agenda_attendee_maybe_title);
        displayAttendeeList(notGoing, R.id.not_going_title, R.id.not_going_names, R.string.agenda_attendee_not_going_title);
        displayAttendeeList(awaiting, R.id.awaiting_title, R.id.awaiting_names, R.string.agenda_attendee_awaiting_title);
      }
    }
    String ownerAccount = event.ownerAccount;
    // An owner account on the calendar domain is replaced by an empty string, which makes
    // displayInfo hide the owner row.
    if (ownerAccount != null && ownerAccount.endsWith("calendar.google.com")) {
      ownerAccount = "";
    }
    displayInfo(this.ownerView, R.drawable.quantum_ic_calendar_today_vd_theme_24, ownerAccount, false);
    // The view states are switched only after every row is filled, and the scroll view is reset to
    // the top so a previous event's scroll position does not carry over.
    this.noEventView.setVisibility(View.GONE);
    this.spinnerView.setVisibility(View.GONE);
    this.mainView.setVisibility(View.VISIBLE);
    this.mainView.scrollTo(0, 0);
  }

  /**
   * Reads the stored instance, so refresh can redraw the time row after an event has been set.
   */
  private final void refreshBeginEndTime() {
    EventInstance event = this.instance;
    if (event != null) {
      displayInfo(this.beginEndTimeView, R.drawable.quantum_ic_access_time_vd_theme_24, this.formatter.getAbsoluteBeginEndTime(event), false);
    }
  }

  private static boolean isEmptyOrNull(String str) {
    // Treats the literal string "null" like null or an empty string.
    return TextUtils.isEmpty(str) || "null".equals(str);
  }

  /**
   * Hides both views when the list is empty; otherwise it puts the count in the title and joins
   * the names with the separator. Example: ["Bo", "Al"] gives a title formatted with 2 and names
   * "Al", separator, "Bo".
   */
  private final void displayAttendeeList(List attendeeList, int titleViewId, int namesViewId, int titleResId) {
    AmbientableTextView listTitleView = (AmbientableTextView) Preconditions.checkNotNull(this.attendeesView.findViewById(titleViewId));
    AmbientableTextView listNamesView = (AmbientableTextView) Preconditions.checkNotNull(this.attendeesView.findViewById(namesViewId));
    if (attendeeList.isEmpty()) {
      listTitleView.setVisibility(View.GONE);
      listNamesView.setVisibility(View.GONE);
      return;
    }
    this.infoTextViews.add(listTitleView);
    this.infoTextViews.add(listNamesView);
    String separator = this.resources.getString(R.string.agenda_attendee_separator);
    // Sorts the caller's list in place, in natural String order.
    Collections.sort(attendeeList);
    listTitleView.setText(this.resources.getString(titleResId, new Object[]{Integer.valueOf(attendeeList.size())}));
    listNamesView.setText(TextUtils.join(separator, attendeeList));
    listTitleView.setVisibility(View.VISIBLE);
    listNamesView.setVisibility(View.VISIBLE);
  }

  /**
   * Hides parentView when the text, converted first if formatText is set, is null or empty.
   * Otherwise it shows parentView, sets the icon, writes the trimmed text into the R.id.text
   * child, and records both views for ambient mode.
   */
  private final void displayInfo(View parentView, int iconResId, String text, boolean formatText) {
    if (formatText) {
      text = RadioSwitcherOffBodyRegistrant.ArOffBodyDetectorProvider.getDisplayableString(text);
    }
    if (TextUtils.isEmpty(text)) {
      parentView.setVisibility(View.GONE);
      return;
    }
    parentView.setVisibility(View.VISIBLE);
    AmbientableImageView iconView = (AmbientableImageView) parentView.findViewById(R.id.icon);
    // The cache is keyed by the parent's view id, so rows with distinct ids keep separate cached
    // icons.
    if (this.infoIconViewResIds.get(parentView.getId(), -1) != iconResId) {
      iconView.setImageResource(iconResId);
      this.infoIconViewResIds.put(parentView.getId(), iconResId);
    }
    this.infoIconViews.add(iconView);
    AmbientableTextView textView = (AmbientableTextView) parentView.findViewById(R.id.text);
    textView.setText(text.trim());
    this.infoTextViews.add(textView);
  }

  /**
   * This and displaySpinner leave exactly one of the main view, spinner and no-event message
   * visible.
   */
  @Override
  public final void displayEventNotFound() {
    this.mainView.setVisibility(View.GONE);
    this.spinnerView.setVisibility(View.GONE);
    this.noEventView.setVisibility(View.VISIBLE);
  }

  @Override
  public final void displaySpinner() {
    this.mainView.setVisibility(View.GONE);
    this.spinnerView.setVisibility(View.VISIBLE);
    this.noEventView.setVisibility(View.GONE);
  }

  @Override
  public final void scrollBy(int pixels) {
    // Scrolls vertically only; positive values scroll toward the end of the content.
    this.mainView.scrollBy(0, pixels);
  }

  @Override
  public final void enterAmbientMode(boolean burnIn) {
    this.inAmbientMode = true;
    this.background = this.rootView.getBackground();
    this.rootView.setBackground(new ColorDrawable(-16777216));
    this.titleView.enterAmbientMode(burnIn);
    this.noEventView.enterAmbientMode(burnIn);
    Iterator it = this.infoTextViews.iterator();
    while (it.hasNext()) {
      ((AmbientableTextView) it.next()).enterAmbientMode(burnIn);
    }
    it = this.infoIconViews.iterator();
    while (it.hasNext()) {
      ((AmbientableImageView) it.next()).enterAmbientMode(burnIn);
    }
    this.scrollingCurrentTimeView.enterAmbientMode(burnIn);
    this.fixedCurrentTimeView.enterAmbientMode(burnIn);
    // The fixed clock is visible only in ambient mode; refresh then updates both clocks and the
    // begin/end time row.
    this.fixedCurrentTimeView.setVisibility(View.VISIBLE);
    this.refresh();
  }

  @Override
  public final void refresh() {
    // Both clock views get the same string, so whichever one is visible shows the current time.
    String currentTime = this.formatter.getCurrentTime();
    this.fixedCurrentTimeView.setText(currentTime);
    this.scrollingCurrentTimeView.setText(currentTime);
    this.refreshBeginEndTime();
  }

  @Override
  public final void exitAmbientMode() {
    this.inAmbientMode = false;
    this.rootView.setBackground(this.background);
    this.background = null;
    this.titleView.exitAmbientMode();
    this.noEventView.exitAmbientMode();
    Iterator it = this.infoTextViews.iterator();
    while (it.hasNext()) {
      ((AmbientableTextView) it.next()).exitAmbientMode();
    }
    it = this.infoIconViews.iterator();
    while (it.hasNext()) {
      ((AmbientableImageView) it.next()).exitAmbientMode();
    }
    this.scrollingCurrentTimeView.exitAmbientMode();
    this.fixedCurrentTimeView.setVisibility(View.GONE);
    this.fixedCurrentTimeView.exitAmbientMode();
    this.refresh();
  }
}
