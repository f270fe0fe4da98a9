/*
 * Each call fetches the migration stream manager or the notification collector from its provider
 * at call time, so the only state this object owns is the alerting regulator. The alerter setters
 * first make sure the stream manager holds an ambient controller built around this facade, then
 * store the handler. Dismiss-all and ambient reranking are queued on the stream manager's
 * executor; single dismissals and listener registration call it directly. The constructor hands
 * the new instance to the static HELPER holder.
 */
package unnamed;

import com.google.common.collect.ImmutableList;

import android.content.Context;

import androidx.wear.ambient.MultiTargetHolder;

import com.google.android.libraries.wear.wcs.contract.notification.StreamItemIdAndRevision;

/**
 * Forwards stream dismissals, alerter changes and interruption filter requests to the stream
 * manager and the notification collector.
 */
public final class StreamManagerFacade implements StreamManager, StateDumpable {

  public final Context context;
  public final ExecutorProvider clock;
  public final Provider2 exwProvider;
  private final Provider2 ewhProvider;
  public final Provider2 featureProvider;


  public final StreamAlertingRegulator alertingRegulator;

  public StreamManagerFacade(
      Context context,
      Provider2 exwProvider,
      Provider2 ewhProvider,
      Provider2 featureProvider,
      ExecutorProvider clock) {
    this.context = context;
    this.exwProvider = exwProvider;
    this.ewhProvider = ewhProvider;
    this.featureProvider = featureProvider;
    this.clock = clock;
    this.alertingRegulator = new StreamAlertingRegulator();
    HELPER.register(this);
  }

  public void setActiveAlerter(StreamAlertHandler alertHandler) {
    ensureAmbientController();
    alertingRegulator.activeAlerter = alertHandler;
  }

  public void setDefaultAlerter(StreamAlertHandler alertHandler) {
    ensureAmbientController();
    alertingRegulator.defaultAlerter = alertHandler;
  }

  /**
   * Installs a controller around this facade only when the stream manager's ambientController
   * reference is empty; otherwise it returns without change.
   */
  private void ensureAmbientController() {
    if (((MigrationStreamManager) exwProvider.get()).ambientController.get() != null) {
      return;
    }
    MigrationStreamManager exwInstance = (MigrationStreamManager) exwProvider.get();
    MultiTargetHolder controller = new MultiTargetHolder(this);
    exwInstance.ambientController.set(controller);
  }

  @Override
  public void dismissAll() {
    MigrationStreamManager exwInstance = (MigrationStreamManager) exwProvider.get();
    // Queued on the stream manager's executor; the task name joins the class name and the event
    // name.
    exwInstance.executor.execute(
      new DismissAllTask(
        exwInstance,
        "MigrationStreamManager#" + TimelineEvent.STREAM_DISMISS_ALL.name()));
  }

  @Override
  public void dismissFromSwipe(StreamItemIdAndRevision item) {
    MigrationStreamManager exwInstance = (MigrationStreamManager) exwProvider.get();
    // Wraps the single id in a one-element list so it takes the batch dismissal path tagged with
    // the swipe event, passing the same 2 that dismiss passes.
    exwInstance.dismissItems(TimelineEvent.STREAM_DISMISS_FROM_SWIPE, ImmutableList.of(item), 2);
  }

  @Override
  public void dismiss(StreamItemIdAndRevision item) {
    MigrationStreamManager exwInstance = (MigrationStreamManager) exwProvider.get();
    exwInstance.dismiss(item, 2);
  }

  public void addListener(StreamAlertListener listener) {
    MigrationStreamManager exwInstance = (MigrationStreamManager) exwProvider.get();
    exwInstance.addListener(listener);
  }

  @Override
  public void dumpState(IndentingPrinter indentingPrinter, boolean includeDebug) {
    // The stream manager's dump is nested one indent deeper under this heading, and the indent is
    // restored afterwards.
    indentingPrinter.println("NotificationBackend");
    indentingPrinter.increaseIndent();
    MigrationStreamManager exwInstance = (MigrationStreamManager) exwProvider.get();
    exwInstance.dumpState(indentingPrinter, includeDebug);
    indentingPrinter.decreaseIndent();
    indentingPrinter.newline();
  }

  public void requestInterruptionFilter(int interruptionFilter) {
    NotificationCollector ewhInstance = (NotificationCollector) ewhProvider.get();
    LogUtil.debugLoggable(
      "NotifCollectorService",
      TimerEvent.appendInt(interruptionFilter, "requestInterruptionFilter: "));
    // The filter is boxed and sent to the collector's handler as a message rather than applied
    // here.
    Object collectorHandler = ewhInstance.collectorHandler;
    ((CollectorHandler) collectorHandler)
        .sendMessage(CollectorEvent.REQUEST_INTERRUPTION_FILTER, Integer.valueOf(interruptionFilter));
  }

  /**
   * Rank blocking is the inverse of the ambient flag, so ambient true enqueues an unblocked
   * update. The enqueue call sits inside the log message but is evaluated eagerly, so it runs
   * whether or not debug logging is on; moving it into a logging guard would drop the update. The
   * rerank task then runs on the executor.
   */
  public void setRankBlocked(boolean ambient) {
    MigrationStreamManager exwInstance = (MigrationStreamManager) exwProvider.get();
    WatchStreamManager rankPromises = exwInstance.component.commandQueue;
    boolean rankBlocked;
    LogUtil.debugLoggable(
        "WatchStreamManager",
        "Promised rank-blocked="
            + (rankBlocked = !ambient)
            + " @ r#"
            + rankPromises.enqueue(1, new RankBlockedUpdate(rankPromises, rankBlocked)));
    exwInstance.executor.execute(new AmbientRerankTask(exwInstance, ambient));
  }

  /**
   * The cast picks the byte[] constructor overload.
   */
  public static final ArgHolder HELPER = new ArgHolder((byte[]) null);
}
