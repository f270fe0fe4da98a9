/*
 * A view that ignores every call; AgendaController uses it before setView and after destroy, so
 * its view field is never null.
 */
package unnamed;

import androidx.wear.ambient.MultiTargetHolder;

final class NoOpAgendaView implements CalendarNextEventCardView {

  public NoOpAgendaView() {
  }

  @Override
  public final void onUpdateAmbient() {}

  @Override
  public final void showEvents(DayEventGroups groups, boolean isPartialResult) {}

  @Override
  public final void showEmptyState(boolean isPartialResult) {}

  @Override
  public final void onExitAmbient() {}

  @Override
  public final void onEnterAmbient(MultiTargetHolder controller) {}
}
