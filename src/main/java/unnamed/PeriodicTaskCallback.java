/*
 * Watches one run of a periodic task and has the initializer schedule it again after a delay when
 * the run throws or returns false.
 */
package unnamed;

import java.util.concurrent.Future;

final class PeriodicTaskCallback extends NamedFutureCallback {
  final CompanionHomeInitializer home;
  final NamedCallable task;

  public PeriodicTaskCallback(
      CompanionHomeInitializer companionHomeInitializer,
      String str,
      Future future,
      NamedCallable namedCallable) {
    super(str, future);
    this.home = companionHomeInitializer;
    this.task = namedCallable;
  }

  @Override
  public final void onFailure(Throwable th) {
    LogUtil.errorWithThrowable(
        "ClockworkHome", th, "Error with periodic task ".concat(this.task.config.name));
    this.home.scheduleDelayedTask(this.task);
  }

  @Override
  public final void onSuccess(Object obj) {
    // The result must be a Boolean, and true means success, so nothing is rescheduled.
    if (((Boolean) obj).booleanValue()) {
      return;
    }
    LogUtil.error("ClockworkHome", "Rescheduling failed periodic task ".concat(this.task.config.name));
    this.home.scheduleDelayedTask(this.task);
  }
}
