/*
 * Builds the status card view for a calendar card: it inflates a StatusCardLayout, attaches
 * ActionClickListener instances with codes 6 and 7, and registers a CardBinder2 of kind 0 on the
 * scheduler LiveData so that each delivered card refills the view. The static calendarIntent is a
 * MAIN intent in the calendar app category.
 */
package unnamed;

import androidx.lifecycle.LiveData;
import android.content.Intent;
import android.view.View;

import com.google.android.clockwork.home.jovi.ui.status.StatusCardLayout;

public final class CalendarCard extends BaseWidget {
  public final JoviIntentLauncher actionHandler;
  private final ToggleState preferences;
  private final LiveData scheduler;

  @Override
  protected final View createView() {
    StatusCardLayout view = (StatusCardLayout) getLayoutInflater().inflate(
        2131624181, parent, false);
    ActionClickListener listener = new ActionClickListener(this, 6);
    view.subtitleView.setOnClickListener(listener);
    // Icon and status taps get listener code 7 only while preferences.active is false; when it is
    // true, this method attaches no listener to them.
    if (!preferences.active) {
      ActionClickListener listener2 = new ActionClickListener(this, 7);
      view.iconView.setOnClickListener(listener2);
      view.statusView.setOnClickListener(listener2);
    }
    // Kind 0 selects CardBinder2's status-card branch, which casts the stored view back to
    // StatusCardLayout.
    CompanionUtil.registerCallback(scheduler, getOwner(), 17, new CardBinder2(view, 0));
    return view;
  }

  public static final Intent calendarIntent = new Intent("android.intent.action.MAIN").addCategory("android.intent.category.APP_CALENDAR");

  public CalendarCard(JoviIntentLauncher handler,
      ToggleState preferences, LiveData driver) {
    this.actionHandler = handler;
    this.preferences = preferences;
    this.scheduler = driver;
  }
}
