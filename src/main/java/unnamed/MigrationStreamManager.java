/*
 * Public stream entry point that turns requests into work on the hub's command queue. Posts,
 * cancels and dismissals are wrapped as NamedRunnable tasks and passed to the executor from
 * createSerialExecutor, so the caller does not run them. unpinItems instead enqueues on the
 * calling thread and can optionally wait. getActiveItems and getPendingItems block the caller on a
 * future that a queued callback fills. The constructor installs a type-0 StreamChangeForwarder as
 * the hub's listener, which fans change events out to listeners, changeListener and
 * ambientController.
 */
package unnamed;

import com.google.android.clockwork.stream.DumpContext;
import android.content.Context;

import androidx.wear.ambient.MultiTargetHolder;

import com.google.android.libraries.wear.wcs.contract.notification.NotificationListener;
import com.google.android.libraries.wear.wcs.contract.notification.StreamItemData;
import com.google.android.libraries.wear.wcs.contract.notification.StreamItemIdAndRevision;

import java.util.Objects;

import java.util.Collection;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;
import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.ListeningExecutorService;

/**
 * Public facing stream API.
 */
public final class MigrationStreamManager implements StateDumpable {

  public final Object lock = new Object();

  /**
   * Receives every change event that has changes. Copy-on-write lets the forwarder iterate while
   * addListener appends.
   */
  public final CopyOnWriteArrayList<NotificationListener> listeners =
      new CopyOnWriteArrayList<>();

  /**
   * An optional single receiver, also called for events that carry new alert data even when they
   * have no changes. Null means nobody is called.
   */
  public final AtomicReference<NotificationListener> changeListener = new AtomicReference<>();

  /**
   * Starts empty. While it holds null, the forwarder skips alert regulation.
   */
  public final AtomicReference<MultiTargetHolder> ambientController;

  public final ListeningExecutorService executor;

  public final StreamTimelineLogger database;

  public final SyncManager eventLog;

  public final ElapsedTimes clock;

  private final MutedAppsTracker dumpDelegate;

  public final StreamChangeHub component;

  public boolean ambientEnabled;

  public MigrationStreamManager(
      Context context,
      StreamTimelineLogger database,
      SyncManager eventLog,
      ElapsedTimes clock,
      MutedAppsTracker dumpDelegate,
      StreamChangeHub component_) {
    // Every task submitted by this class runs on this one executor.
    this.executor =
        ((ExecutorProvider) ExecutorManager.flags.get(context)).createSerialExecutor("MigrationStreamManager");
    this.database = database;
    this.eventLog = eventLog;
    this.clock = clock;
    this.dumpDelegate = dumpDelegate;
    this.component = component_;
    this.ambientController = new AtomicReference<>();
    StreamChangeHub component = this.component;
    MigrationStreamManager manager = this;
    // Type 0 makes the forwarder treat its target as this manager. Other types make it ignore
    // events.
    NotificationListener changeForwarder = new StreamChangeForwarder(manager, 0);
    component.listener = changeForwarder;
  }

  public final ImmutableList getActiveItems() {
    ActiveItemsFuture future;
    StreamChangeHub component;
    WatchStreamManager commandQueue;
    StreamRevisionPublisher promises;
    future = new ActiveItemsFuture();
    component = this.component;
    commandQueue = component.commandQueue;
    ItemListForwarder callback = new ItemListForwarder(future);
    // The callback holds the future, and the request goes through the queue's postDump path.
    commandQueue.postDump(new StreamCallbackRunnable(commandQueue, callback, 1));
    promises = component.promises;
    // This blocks the caller until the future completes. A null result becomes an empty list, so
    // callers never receive null.
    ImmutableList list = (ImmutableList) StreamRevisionPublisher.awaitResult(future);
    if (list == null) {
      list = ImmutableList.of();
    }
    return list;
  }

  public final void enqueue(StreamModelAware observer) {
    component.commandQueue.addObserver(observer);
  }

  @Override
  public final void dumpState(IndentingPrinter pw, boolean verbose) {
    StreamChangeHub component = this.component;
    CountDownLatch ifPossible;
    WatchStreamManager manager;
    Context context;

    // A latch with count one. Its only holder is noLatchesLeftCallback, so await returns only once
    // that callback counts it down, or when the thread is interrupted.
    ifPossible = new CountDownLatch(1);
    manager = component.commandQueue;
    context = component.context;

    boolean isVerbose = verbose;
    DumpContext result = new DumpContext(context, isVerbose);

    CountDownLatch c = Objects.requireNonNull(ifPossible);
    int num = 9;
    DelayedRunnable noLatchesLeftCallback = new DelayedRunnable(c, num);
    manager.postDump(new StreamStateDumper(manager, pw, isVerbose, result, noLatchesLeftCallback));
    try {
      // Waiting here means the command-queue dump is printed before dumpDelegate writes its part.
      ifPossible.await();
    } catch (InterruptedException e) {
      // On interrupt, the failure is printed and the muted-apps dump below still runs.
      pw.println("Dump failed - interrupted exception: " + String.valueOf(e.getMessage()));
    }
    this.dumpDelegate.dumpState(pw, verbose);
  }

  /**
   * Dismisses stream items.
   *
   * @param dismissType the event type for logging purposes
   * @param items the items to dismiss
   * @param cancelReason the reason for dismissing the items
   */
  public final void dismissItems(
      TimelineEvent dismissType,
      Collection<StreamItemIdAndRevision> items,
      int cancelReason) {
    String reason;
    // Worked mapping: 3 gives REASON_CANCEL_ALL and 7 gives REASON_PACKAGE_BANNED. Both 1 and any
    // unlisted code, such as 0 or 9, give REASON_APP_CANCEL.
    switch (cancelReason) {
      case 2:
        reason = "REASON_CANCEL";
        break;
      case 3:
        reason = "REASON_CANCEL_ALL";
        break;
      case 4:
        reason = "REASON_ERROR";
        break;
      case 5:
        reason = "REASON_PACKAGE_CHANGED";
        break;
      case 6:
        reason = "REASON_USER_STOPPED";
        break;
      case 7:
        reason = "REASON_PACKAGE_BANNED";
        break;
      case 1:
      default:
        reason = "REASON_APP_CANCEL";
    }

    // For example, STREAM_DISMISS gives the task name MigrationStreamManager#STREAM_DISMISS.
    String callerName = "MigrationStreamManager#".concat(String.valueOf(dismissType.name()));
    DismissTask dismissTask = new DismissTask(this, callerName, items, dismissType, reason);
    executor.execute(dismissTask);
  }

  public final void unpinItems(long activityId, boolean awaitCompletion) {
    StreamChangeHub component = this.component;
    StreamRevisionPublisher promises = component.promises;
    long latestRevision = promises.getLatestRevision();
    // The base is the larger of the two values. With latest 40 and activityId 55 the base is 55;
    // with latest 60 it is 60.
    long maxId = Math.max(latestRevision, activityId);
    WatchStreamManager watchStreamManager = component.commandQueue;
    WatchStreamManager watchStreamManager2 = watchStreamManager;
    int number = 8;
    RevisionOp revisionOp = new RevisionOp(watchStreamManager2, maxId, 0);
    long newRevision = watchStreamManager.enqueue(number, revisionOp);
    String str = "WatchStreamManager";
    String str2 = "Promised unpin-items @ r#";
    LogUtil.debugLoggable(str, TimerEvent.appendLong(newRevision, str2));
    boolean waitForCompletion = awaitCompletion;
    // When awaitCompletion is false, the call returns as soon as the op is enqueued.
    if (waitForCompletion) {
      StreamRevisionPublisher publisher = component.promises;
      publisher.awaitRevision(newRevision);
    }
  }

  public final ImmutableList getPendingItems() {
    PinnedItemsFuture future;
    StreamChangeHub component;
    WatchStreamManager queue;
    StreamRevisionPublisher promises;

    future = new PinnedItemsFuture();
    component = this.component;
    queue = component.commandQueue;

    int num = 1;
    // Unlike getActiveItems, the request goes through postRequest, with callback code 1.
    queue.postRequest(new VisibleItemsCallback(future, num));
    promises = component.promises;
    // This blocks until the future completes, and a null result is replaced by an empty list.
    ImmutableList result = (ImmutableList) StreamRevisionPublisher.awaitResult(future);

    if (result == null) {
      result = ImmutableList.of();
    }
    return result;
  }

  public final void addListener(NotificationListener listener) {
    this.listeners.add(listener);
  }

  public final void cancelFromClient(StreamItemIdAndRevision revision) {
    String callerStream = " (cancel from 1P client)";
    cancel(revision, callerStream);
  }

  public final void cancel(StreamItemIdAndRevision revision, String callerStream) {
    // The suffix becomes both the task name and the logged reason. For example, " (cancel from 1P
    // client)" gives "MigrationStreamManager#cancel (cancel from 1P client)".
    String key = "MigrationStreamManager#cancel".concat(callerStream);
    RemoveTask removeTask = new RemoveTask(this, key, revision, callerStream);
    executor.execute(removeTask);
  }

  public final void dismiss(
      StreamItemIdAndRevision revision, int reason) {
    // Wrapping the revision in a one-element list lets DismissTask's single-item path find exactly
    // one entry.
    ImmutableList items = ImmutableList.of(revision);
    dismissItems(TimelineEvent.STREAM_DISMISS, items, reason);
  }

  public final void post(StreamItemData data, int id, String notifKey) {
    PostTask postTask = new PostTask(this, data, id, notifKey);
    executor.execute(postTask);
  }
}
