/*
 * Gives each Task a lifecycle of inactive, active, complete or failed, with start and end times
 * taken from the channel's getCreatedAt. DefaultConnection.processNextTask calls execute, which
 * stores the channel and send controller and asks the subclass's createToken for the request
 * token. complete later records the end time and frees the connection's current-task slot if this
 * task holds it, so the next queued task starts. It then posts a dispatch to the setup service
 * handler. onFailure completes the task as failed, and dump prints its state, description and
 * times.
 */
package unnamed;

import androidx.wear.ambient.MultiTargetHolder;

import com.google.android.clockwork.common.setup.wearable.SetupService;

import java.text.SimpleDateFormat;
import java.util.Date;

/** Base task implementation. */
public abstract class BaseTask implements Task {

  /**
   * States advance from inactive to active in execute, then to complete or failed in complete.
   */
  private static final int STATE_INACTIVE = 0;
  private static final int STATE_ACTIVE = 1;
  private static final int STATE_COMPLETE = 2;
  private static final int STATE_FAILED = 3;

  private static final SimpleDateFormat dateFormat =
      new SimpleDateFormat("MMM dd, yyyy HH:mm:ss");
  private ElapsedTimes channel;
  private MultiTargetHolder controller;
  private IdHolder token;
  private Long startTime;
  private Long endTime;
  private int state;

  protected BaseTask() {
    state = STATE_INACTIVE;
  }

  @Override
  public final void execute(MultiTargetHolder executorController,
      MultiTargetHolder sendController, ElapsedTimes channel) {
    state = STATE_ACTIVE;
    this.channel = channel;
    this.startTime = channel.getCreatedAt();
    this.controller = sendController;
    // createToken runs last, so by then the task is active and its channel and controller are set.
    this.token = createToken(executorController);
  }

  @Override
  public void onStart() {
  }

  /**
   * controller is used without a null check, so execute must run before complete; channel is
   * checked, so endTime stays null without it.
   */
  public final void complete(boolean success) {
    state = success ? STATE_COMPLETE : STATE_FAILED;
    if (this.channel != null) {
      this.endTime = this.channel.getCreatedAt();
    }
    MultiTargetHolder controller = this.controller;
    DefaultConnection connection = (DefaultConnection) controller.a;
    DefaultConnection.log("[id:%d] task completed: %s", connection.id, this);
    // Only the current task frees the slot and advances the queue; any other task that completes
    // still has its dispatch posted below.
    if (connection.currentTask == this) {
      connection.currentTask = null;
      connection.processNextTask();
    }
    // Report the finished task to the setup service on its handler.
    MultiTargetHolder serviceController = connection.serviceController;
    ((SetupService) serviceController.a).handler.post(
        new DispatchRunnable(serviceController, (Connection) connection, this, 8));
  }

  @Override
  public final void onFailure(IdHolder token) {
    LogUtil.debugFormat("BaseTask", "%s failed: %s", this, token);
    // A null token fails the task unconditionally; a non-null token must equal the one createToken
    // returned, otherwise the failure belongs to another request and is ignored.
    if (token != null && !this.token.equals(token)) {
      return;
    }
    LogUtil.debug("BaseTask", "onActionFailed: request match");
    complete(false);
  }

  @Override
  public final void onAbort() {
  }

  /** Create an token to associate with a request. */
  public abstract IdHolder createToken(MultiTargetHolder executorController);

  @Override
  public final int hashCode() {
    // The hash follows toString, so tasks with equal descriptions hash alike; this matches
    // FetchConnectionInfoTask, whose equals accepts any instance and whose toString is constant.
    return toString().hashCode();
  }

  @Override
  public final void dump(IndentingPrinter printer) {
    String stateName;
    // Any unknown state value is printed as inactive.
    switch (state) {
      case STATE_ACTIVE:
        stateName = "active";
        break;
      case STATE_COMPLETE:
        stateName = "complete";
        break;
      case STATE_FAILED:
        stateName = "failed";
        break;
      case STATE_INACTIVE:
      default:
        stateName = "inactive";
        break;
    }
    printer.println("Current state: " + stateName);
    printer.println("Description: " + toString());

    if (startTime != null) {
      printer.println("Start time: " + dateFormat.format(new Date(startTime)));
    }
    if (endTime != null) {
      printer.println("End time: " + dateFormat.format(new Date(endTime)));
    }
  }
}
