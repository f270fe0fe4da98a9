/*
 * Completes an AgendaController fetch on the UI executor. It binds the result and then releases
 * the controller's updateLock, retries certain errors once, and, when the retry fails as well,
 * falls back to an empty agenda.
 */
package unnamed;

import android.database.sqlite.SQLiteException;

import com.google.android.clockwork.common.calendar.EventInstance;

import com.google.common.collect.ImmutableList;
import java.util.List;
import java.util.concurrent.Future;

final class EventsFetchCallback extends NamedFutureCallback {
  final AgendaController controller;
  final TimeWindow range;
  final boolean forceRefresh;
  final Shim wakeLock;

  EventsFetchCallback(AgendaController controller, Future future, TimeWindow range, boolean forceRefresh,
      Shim wakeLock) {
    super("AgendaController.populateUi", future);
    this.controller = controller;
    this.range = range;
    this.forceRefresh = forceRefresh;
    this.wakeLock = wakeLock;
  }

  @Override
  public final void onSuccess(Object data) {
    // The result is taken to be a list of EventInstance; the lock is released only after binding
    // finishes.
    List<EventInstance> events = (List<EventInstance>) data;
    LogUtil.debugFormat("AgendaController", "Obtained events in UI thread: %s", events);
    controller.lastUpdateTime = controller.clock.getCreatedAt();
    AgendaController.clearPendingRequest(controller);
    controller.bindEvents(new DayEventGroups(range), events);
    controller.updateLock.release();
  }

  @Override
  public final void onFailure(Throwable t) {
    if ((t instanceof SQLiteException) || (t instanceof IllegalStateException)) {
      // Retry once; if the retry fails too, show an empty agenda.
      if (forceRefresh) {
        LogUtil.warnWithThrowable("AgendaController", t, "Failed to fetch calendar events in "
            .concat(range.toString()));
        AgendaController.clearPendingRequest(controller);
        controller.lastUpdateTime = controller.clock.getCreatedAt();
        DayEventGroups groups = new DayEventGroups(range);
        controller.bindEvents(groups, ImmutableList.of());
        controller.updateLock.release();
        return;
      }
      // The retry keeps updateLock held, and forceRefresh marks it as the last attempt.
      controller.requestEvents(range, wakeLock, true);
    } else {
      // Other errors leave the view and lastUpdateTime unchanged; only the pending future and the
      // lock are cleared.
      LogUtil.warnWithThrowable("AgendaController", t, "Failed to fetch calendar events in "
          .concat(range.toString()));
      AgendaController.clearPendingRequest(controller);
      controller.updateLock.release();
    }
  }
}
