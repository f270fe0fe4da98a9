/*
 * Runs setup tasks one at a time over a wearable channel, waiting until the setup controller
 * reports a connection. The constructor builds the channel I/O and a controller that owns the
 * protocol state. connect starts that controller and disconnect stops it, recording timestamps for
 * dump. addTask appends to a FIFO queue and calls processNextTask, which starts the head task only
 * when no task is active and the controller is connected. dump reports ids, timestamps, connection
 * state and the active and pending tasks.
 */
package com.google.android.clockwork.common.setup.common;

import android.content.Context;

import com.google.android.clockwork.calendar.CalendarFilter;
import com.google.android.clockwork.common.concurrent.Executors;
import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.clockwork.common.logging.CwEventLogger;
import com.google.android.clockwork.common.protocomm.ConnectionStateListener;
import com.google.android.clockwork.common.protocomm.channel.ChannelIOProvider$Builder;
import com.google.android.clockwork.common.protocomm.channel.GoogleApiClientProvider;
import com.google.android.clockwork.common.setup.comm.ConnectionInfoProvider;
import com.google.android.clockwork.common.setup.comm.DefaultSetupController;
import com.google.android.clockwork.common.setup.comm.SetupController;
import com.google.android.clockwork.common.setup.comm.SetupController$Callback;
import com.google.android.clockwork.common.setup.comm.SetupMessageParser;
import com.google.android.clockwork.common.setup.comm.SetupProvider;
import com.google.android.clockwork.common.setup.comm.SystemInfoProvider;
import com.google.android.clockwork.common.time.DefaultClock;
import com.google.android.clockwork.settings.utils.SystemInfoManager;
import com.google.android.gms.wearable.Channel;

import java.text.SimpleDateFormat;
import java.util.ArrayDeque;
import java.util.Date;
import java.util.Deque;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Connection that queues setup tasks and runs them one at a time once the controller is connected.
 */
public final class DefaultConnection implements Connection {
  private static final String TAG = "DefaultConnection";
  /**
   * Shared by all instances; getAndIncrement is atomic, so the first connection gets id 0, the
   * next 1, even when they are created on different threads.
   */
  private static final AtomicLong CONNECTION_ID = new AtomicLong();

  public final Connection$Callback callback;

  /** A counter starting at 0 and incremented per {@link DefaultConnection}. */
  public final long connectionId;

  /** Protocol controller handling connection state. */
  public final SetupController controller;

  /** Tasks queued while waiting to connect. */
  private final Deque<SetupActor$SetupActionCallback> pendingTasks = new ArrayDeque<>();

  /** Current task actively being run. */
  public SetupActor$SetupActionCallback activeTask;

  /** Forwards errors to the connection callback. */
  private final ConnectionStateListener connectionStateListener = new ConnectionStateListener() {
        @Override
        public void onStateChanged(int state) {}

        @Override
        public void onError(int error) {
            DefaultConnection.this.callback.onError(DefaultConnection.this);
        }
    };

  /** Callback handed to the {@link SetupController}. */
  private final SetupController$Callback setupCallback = new SetupController$Callback(this);

  /** Actor handed to each task when it executes. */
  private final SetupActor setupActor = new SetupActor(this);

  /** Completion callback handed to each task when it executes. */
  private final Task$TaskCompletionCallback taskCompletionCallback =
      new Task$TaskCompletionCallback(this);

  // Timestamps shown in dump().
  private Long startTimeMS;
  public Long connectTimeMS;
  private Long stopTimeMS;

  public DefaultConnection(Connection$Resources resources, Connection$Callback callback) {
    Channel channel = resources.channel;
    Context context = resources.context;
    // The builder combines the channel, shared executors, API client provider and setup message
    // parser into the channel I/O that the controller sends and receives through.
    ChannelIOProvider$Builder builder = new ChannelIOProvider$Builder();
    builder.channel = channel;
    builder.executors = Executors.INSTANCE.get(context);
    builder.clientProvider = new GoogleApiClientProvider(context);
    builder.parser = new SetupMessageParser();
    // setupCallback is already assigned here because field initialisers run before the constructor
    // body.
    this.controller =
        new DefaultSetupController(
            builder.build(),
            new SetupProvider(context.getContentResolver()),
            new SystemInfoProvider(new SystemInfoManager(context.getContentResolver())),
            new ConnectionInfoProvider(context),
            DefaultClock.INSTANCE.get(context),
            CwEventLogger.getInstance(context),
            this.setupCallback);
    this.callback = callback;
    this.connectionId = CONNECTION_ID.getAndIncrement();
  }

  @Override
  public void connect() {
    // Recorded before start so dump can show when connecting began even if no connection follows.
    this.startTimeMS = System.currentTimeMillis();
    this.controller.start();
  }

  @Override
  public void disconnect() {
    logD("[id:%d] disconnect", this.connectionId);
    this.stopTimeMS = System.currentTimeMillis();
    this.controller.stop();
  }

  @Override
  public void addTask(SetupActor$SetupActionCallback task) {
    logD("[id:%d] addTask - %s", this.connectionId, task);
    // Tasks are added at the tail and popped from the head, so they run in the order they were
    // added.
    this.pendingTasks.add(task);
    // The task may start at once if the connection is idle and connected; otherwise it waits for a
    // later processNextTask call.
    processNextTask();
  }

  public void processNextTask() {
    logD("[id:%d] processNextTask", this.connectionId);
    // Only one task runs at a time; while activeTask is non-null nothing new starts, so the queue
    // advances only when activeTask is cleared and processNextTask is called again.
    if (this.activeTask != null) {
      logD(
          "[id:%d] processNextTask - already executing task: %s",
          this.connectionId, this.activeTask);
      return;
    }

    boolean isConnected = isConnected();
    boolean hasTasksToProcess = !this.pendingTasks.isEmpty();
    // Each failed condition is logged separately, so an empty queue while disconnected logs both
    // reasons.
    if (!hasTasksToProcess || !isConnected) {
      if (!hasTasksToProcess) {
        logD("[id:%d] processNextTask - no tasks to process", this.connectionId);
      }
      if (!isConnected) {
        logD("[id:%d] processNextTask - not connected", this.connectionId);
      }
      return;
    }

    // pop cannot hit an empty deque here because emptiness was checked above.
    this.activeTask = this.pendingTasks.pop();
    logD("[id:%d] processNextTask - executing task: %s", this.connectionId, this.activeTask);
    // activeTask is set before execute, so a nested addTask made during execute queues the task
    // instead of starting a second one.
    this.activeTask.execute(this.setupActor, this.taskCompletionCallback);
  }

  private boolean isConnected() {
    return this.controller.isConnected();
  }

  @Override
  public String toString() {
    return "[id:" + this.connectionId + "]";
  }

  /** Helpful logging. */
  public static void logD(String format, Object... args) {
    CalendarFilter.logDOrNotUser(TAG, format, args);
  }

  @Override
  public void dump(IndentingPrintWriter pw) {
    // The pattern gives the abbreviated month, day, year and 24-hour time in the default locale
    // and time zone.
    SimpleDateFormat dateFormat =
        new SimpleDateFormat("MMM dd, yyyy HH:mm:ss");
    pw.println("id:" + this.connectionId);
    pw.println("Connected:" + (!isConnected() ? "false" : "true"));
    pw.println("Complete:" + (!this.controller.isComplete() ? "false" : "true"));
    // A null timestamp means that step has not happened, so its line is left out.
    if (this.startTimeMS != null) {
      pw.println("Start Time:" + dateFormat.format(new Date(this.startTimeMS)));
    }
    if (this.connectTimeMS != null) {
      pw.println("Connect Time:" + dateFormat.format(new Date(this.connectTimeMS)));
    }
    if (this.stopTimeMS != null) {
      pw.println("Stop Time:" + dateFormat.format(new Date(this.stopTimeMS)));
    }

    if (this.activeTask != null) {
      pw.println("Active task:");
      pw.increaseIndent();
      this.activeTask.dump(pw);
      pw.decreaseIndent();
    }

    if (!this.pendingTasks.isEmpty()) {
      pw.println("Pending Tasks:");
      pw.increaseIndent();
      // Pending tasks are numbered from 0, starting at the head of the queue, which is the next to
      // run.
      int i = 0;
      for (SetupActor$SetupActionCallback task : this.pendingTasks) {
        pw.println("Task #" + i + ":");
        pw.increaseIndent();
        task.dump(pw);
        pw.decreaseIndent();
        i++;
      }
      pw.decreaseIndent();
    }
  }
}
