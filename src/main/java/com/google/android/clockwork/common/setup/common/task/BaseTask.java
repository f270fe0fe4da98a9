/*
 * Runs one setup step against a SetupActor and tracks its lifecycle from inactive through active
 * to complete or failed. execute records the start time and the completion callback, then hands
 * off to the subclass's doExecute and keeps the request token it returns. A subclass finishes by
 * calling notifyComplete; onActionFailed also calls it, with failure, when the reported token
 * matches or is null. notifyComplete stamps the end time and lets the owning connection start its
 * next queued task if this one was active. It also posts a completion event to the setup service's
 * handler; dump prints the state and the times.
 */
package com.google.android.clockwork.common.setup.common.task;

import com.google.android.clockwork.calendar.CalendarFilter;
import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.clockwork.common.setup.RequestToken;
import com.google.android.clockwork.common.setup.common.Connection$Callback;
import com.google.android.clockwork.common.setup.common.DefaultConnection;
import com.google.android.clockwork.common.setup.common.SetupActor;
import com.google.android.clockwork.common.setup.common.SetupActor$SetupActionCallback;
import com.google.android.clockwork.common.setup.common.Task$TaskCompletionCallback;
import com.google.android.clockwork.common.setup.wearable.SetupService$3$7;

import java.text.SimpleDateFormat;
import java.util.Date;

/** A task that performs a setup action and reports its completion. */
public abstract class BaseTask implements SetupActor$SetupActionCallback {

  /**
   * Shared by all instances and used only by dump to print the start and end times.
   */
  private static final SimpleDateFormat DATE_FORMAT =
      new SimpleDateFormat("MMM dd, yyyy HH:mm:ss");
  // The current state of this task.
  //
  // The value must be one of the values defined below.
  private int state;
  private static final int INACTIVE = 0;
  private static final int ACTIVE = 1;
  private static final int COMPLETE = 2;
  private static final int FAILED = 3;

  // RequestToken associated with the current task.
  private RequestToken requestToken;

  //Callback to invoke on task completion.
  private Task$TaskCompletionCallback callback;

  /**
   * Boxed so they stay null until execute or notifyComplete sets them; dump skips a time that is
   * still null.
   */
  private Long startTimeMS;
  private Long endTimeMS;

  public BaseTask() {
    state = INACTIVE;
  }

  //Starts executing this task.
  @Override
  public final void execute(SetupActor comm,
      Task$TaskCompletionCallback callback) {
    state = ACTIVE;
    startTimeMS = System.currentTimeMillis();

    // The callback must be stored before any completion: notifyComplete reads the connection from
    // it, so calling notifyComplete before execute has no callback to use.
    this.callback = callback;
    this.requestToken = doExecute(comm);
  }

  //Subclasses should initiate the work of this task and return the associated requestToken.
  public abstract RequestToken doExecute(SetupActor comm);

  @Override
  public final void onStatusUpdated() {
  }

  @Override
  public final void onSystemInfo() {
  }

  /**
   * Unlike the two final no-op callbacks above, this one can be overridden, so a subclass can
   * finish when connection info arrives.
   */
  @Override
  public void onConnectionInfo() {
  }

  @Override
  public final void onActionFailed(RequestToken errorToken) {
    CalendarFilter.logDOrNotUser("BaseTask", "%s failed: %s", this, errorToken);

    // A null token fails whichever task receives it; otherwise only a failure carrying this task's
    // own request token completes it, as failed.
    if (errorToken == null || requestToken.equals(errorToken)) {
      CalendarFilter.logDOrNotUser("BaseTask", "onActionFailed: request match");
      notifyComplete(false);
    }
  }

  //Marks this task as complete and notifies the handler of task completion.
  protected final void notifyComplete(boolean isDone) {
    state = isDone ? COMPLETE : FAILED;
    endTimeMS = System.currentTimeMillis();
    Task$TaskCompletionCallback callback = this.callback;
    DefaultConnection connection = callback.connection;
    DefaultConnection.logD("[id:%d] task completed: %s", connection.connectionId, this);
    // Only the connection's active task moves the queue forward.
    if (connection.activeTask == this) {
      connection.activeTask = null;
      connection.processNextTask();
    }
    Connection$Callback connectionCallback = connection.callback;
    // Posted whether or not this task was the connection's active one, so the service hears of
    // every completion through its handler.
    connectionCallback.service.handler.post(
        new SetupService$3$7(connectionCallback, connection, this));
  }

  @Override
  public int hashCode() {
    // Derived from toString, so tasks with the same description hash alike, which fits subclasses
    // whose equals compares only by type.
    return toString().hashCode();
  }

  @Override
  public final void dump(IndentingPrintWriter writer) {
    String stateName;
    // Any value other than ACTIVE, COMPLETE or FAILED, including INACTIVE, prints as inactive.
    switch(state) {
      case ACTIVE:
        stateName = "active";
        break;
      case COMPLETE:
        stateName = "complete";
        break;
      case FAILED:
        stateName = "failed";
        break;
      default:
        stateName = "inactive";
        break;
    }
    writer.println(new StringBuilder().append("Current state: ").append(stateName).toString());
    writer.println(new StringBuilder().append("Description: ").append(toString()).toString());
    if (startTimeMS != null) {
      writer.println(new StringBuilder()
          .append("Start time: ").append(DATE_FORMAT.format(new Date(startTimeMS))).toString());
    }
    if (endTimeMS != null) {
      writer.println(new StringBuilder()
          .append("End time: ").append(DATE_FORMAT.format(new Date(endTimeMS))).toString());
    }
  }
}
