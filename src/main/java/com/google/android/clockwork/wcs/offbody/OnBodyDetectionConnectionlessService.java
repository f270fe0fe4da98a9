/*
 * Registers client PendingIntents with activity recognition through connectionless request and
 * remove calls, and tracks whether the device is on body. Each ClientRecord in clients carries a
 * PendingIntent, slow and fast intervals and an isRegistered flag. connectClient and
 * disconnectClient keep that flag in step with the calls sent. updateOnBodyState records change
 * times with elapsedRealtime, runs one metrics timer per state and broadcasts the state each time
 * it is called. When the dynamic-interval flag is on, scheduleTimeout arms an exact alarm whose
 * listener is bound to this service. onCreate must run first, since it sets the context, clock,
 * alarm manager and client list that the other methods use.
 */
package com.google.android.clockwork.wcs.offbody;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.google.android.gms.location.ActivityRecognitionRequest;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import unnamed.StringFormatting;
import com.google.common.base.Preconditions;
import unnamed.ReceiverHelper;
import unnamed.IndentingPrinter;
import unnamed.EventLogger;
import unnamed.EventTimer;
import unnamed.Log2;
import unnamed.DetectionLogEntry;
import unnamed.DetectionLogger;
import unnamed.WearEventCode;
import unnamed.TimerType;
import com.google.android.libraries.clock.Clock;
import unnamed.ClockSupplier;
import unnamed.OffBodyFlags;
import unnamed.OnBodyDetectionClient;
import unnamed.OnBodyDetectionServiceBase;
import unnamed.TimeoutAlarmListener;
import unnamed.OnBodyReceiver;
import unnamed.OnBodyDetectionBinder;
import unnamed.ClientRecord;
import unnamed.RemoveUpdatesCall;
import unnamed.ApiClient;
import unnamed.ApiCallBuilder;
import unnamed.ActivityRecognitionConnection;
import unnamed.RequestUpdatesCall;

public final class OnBodyDetectionConnectionlessService extends OnBodyDetectionServiceBase {
  public static final Object LOCK = new Object();
  /**
   * Read once when the instance is built, so later flag changes do not affect a running service.
   */
  public final boolean dynamicIntervalEnabled = (Boolean) OffBodyFlags.dynamicIntervalEnabled.get();
  public Context context;
  private ActivityRecognitionConnection activityRecognitionClient;
  public boolean registered;
  /**
   * Raw list of ClientRecord objects; onCreate replaces it with an empty list.
   */
  public ArrayList clients;
  public DetectionLogger detectionHistory;
  public EventLogger metricsLogger;
  private AlarmManager alarmManager;
  private boolean wasOnBody;
  /**
   * elapsedRealtime of the last state change; 0 means no state has been reported yet.
   */
  private long lastChangedTime;
  /**
   * Timer for the current state; null means a new one is started on the next updateOnBodyState
   * call.
   */
  private EventTimer onBodyTimer;
  private Clock clock;
  private final IBinder binder = new OnBodyDetectionBinder(this);
  public final ReceiverHelper receiver = new OnBodyReceiver(this);
  private final AlarmManager.OnAlarmListener alarmListener = new TimeoutAlarmListener(this, 0);

  /**
   * Linear scan that returns the index of the first record with this id, or -1 when none matches.
   */
  public final int indexOfClient(int clientId) {
    int size = this.clients.size();
    for (int i = 0; i < size; i++) {
      if (((ClientRecord) this.clients.get(i)).id == clientId) {
        return i;
      }
    }
    return -1;
  }

  @Override
  protected final void dump(FileDescriptor fd, PrintWriter writer, String[] strArr) {
    // The base class dump is not called, so only this service's state is printed.
    try {
      IndentingPrinter indentingPrintWriter = new IndentingPrinter(writer);
      indentingPrintWriter.println("OnBodyDetectionConnectionlessService");
      indentingPrintWriter.increaseIndent();
      indentingPrintWriter.println("isRegistered: " + this.registered);
      indentingPrintWriter.println("wasOnBody: " + this.wasOnBody);
      indentingPrintWriter.println("dynamicIntervalEnabled: " + this.dynamicIntervalEnabled);
      SimpleDateFormat simpleDateFormat =
          new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US);
      // The value printed is the elapsedRealtime stored by updateOnBodyState.
      indentingPrintWriter.println("Last changed time (uptimeMillis): " + this.lastChangedTime);
      // Converts elapsed time to wall time: wall now minus elapsed now gives the boot time, plus
      // the change time. For example, 1,000,000 - 50,000 + 20,000 = 970,000, which is 30 s ago. A
      // wall-clock change since then skews the result.
      indentingPrintWriter.println("Last changed friendly time (possibly inaccurate): "
          + simpleDateFormat.format(
            new Date(this.clock.currentTimeMillis() - this.clock.elapsedRealtime() + this.lastChangedTime)));
      int size = this.clients.size();
      indentingPrintWriter.println(StringFormatting.formatWithInt(size, "Number of registered clients: "));
      indentingPrintWriter.increaseIndent();
      // Client numbering starts at 1.
      int i = 1;
      for (Object obj : this.clients) {
        ClientRecord client = (ClientRecord) obj;
        indentingPrintWriter.println(
            i
            + ": id["
            + OnBodyDetectionClient.clientName(client.id)
            + "], slow interval["
            + client.slowIntervalMillis
            + "], fast interval["
            + client.fastIntervalMillis
            + "], PendingIntent["
            + client.pendingIntent
            + "], isRegistered["
            + client.isRegistered
            + "]");
        i++;
      }
      indentingPrintWriter.decreaseIndent();
      indentingPrintWriter.println("Detection history");
      indentingPrintWriter.increaseIndent();
      DetectionLogger historyLogger = detectionHistory;
      // Overwrites the logger's shared Date with the start time before formatting it.
      historyLogger.date.setTime(historyLogger.startTimeMillis);
      indentingPrintWriter.println("Logging start time: "
          + String.valueOf(historyLogger.dateFormat.format(historyLogger.date)));
      indentingPrintWriter.println(
          "Number of logs since boot: " + historyLogger.logCount);
      if (!historyLogger.entries.isEmpty()) {
        indentingPrintWriter.println("Log History:");
        indentingPrintWriter.increaseIndent();
        for (DetectionLogEntry entry : (LinkedList<DetectionLogEntry>) historyLogger.entries) {
          indentingPrintWriter.println(
              historyLogger.format(entry));
        }
        indentingPrintWriter.decreaseIndent();
      }
      indentingPrintWriter.decreaseIndent();
      indentingPrintWriter.decreaseIndent();
      indentingPrintWriter.flush();
    } catch (Throwable e) {
      // Output already written stays and no stack trace is printed.
      writer.println("caught exception while dumping".concat(String.valueOf(
            e.getMessage())));
    }
  }

  /**
   * Sends a request-updates call for one client at its slow or fast interval. It does nothing when
   * no activity recognition connection exists. The client is marked registered before the call is
   * sent.
   */
  public final void connectClient(ClientRecord client, boolean isSlow) {
    Log2.debugFormat("OnBodyDetection",
        "connectClientToActivityRecognition, mActivityRecognitionClient %s, isSlow %s "
        + "pendingIntent %s slow interval %s fast interval %s client.isRegistered %s",
        this.activityRecognitionClient,
        isSlow,
        client.pendingIntent,
        client.slowIntervalMillis,
        client.fastIntervalMillis,
        client.isRegistered);
    if (this.activityRecognitionClient != null) {
      client.isRegistered = true;
      metricsLogger.logEvent(WearEventCode.WEAR_AR_OFF_BODY_DETECTION_REQUESTED);
      ApiClient apiClient = this.activityRecognitionClient;
      // For example, with slow 60,000 and fast 5,000, isSlow true gives 60,000 and false gives
      // 5,000.
      long j = isSlow ? client.slowIntervalMillis : client.fastIntervalMillis;
      PendingIntent pendingIntent = client.pendingIntent;
      // A negative interval throws IllegalArgumentException before any call is sent.
      Preconditions.checkArgument(j >= 0, "intervalMillis can't be negative.");
      Preconditions.checkState(j != Long.MIN_VALUE, "Must set intervalMillis.");
      // The request is tagged with the connection's request tag before it is wrapped in the call.
      ActivityRecognitionRequest activityRecognitionRequest = new ActivityRecognitionRequest(j, true, null, null, null, false, null, 0L, null);
      ActivityRecognitionRequest activityRecognitionRequest2 = activityRecognitionRequest;
      activityRecognitionRequest2.i = apiClient.requestTag;
      ApiCallBuilder callBuilder = new ApiCallBuilder();
      callBuilder.call = new RequestUpdatesCall(activityRecognitionRequest2, pendingIntent, 1);
      callBuilder.methodKey = 2401;
      apiClient.execute(callBuilder.build());
    }
  }

  /**
   * Applies connectClient to every record in list order using one interval choice for all.
   */
  public final void connectAllClients(boolean isSlow) {
    List list = this.clients;
    int size = list.size();
    for (int i = 0; i < size; i++) {
      connectClient((ClientRecord) list.get(i), isSlow);
    }
  }

  /**
   * Switches every client to its fast interval.
   */
  public final void connectAllClientsFast() {
    connectAllClients(false);
  }

  /**
   * Sends a remove call only for a client that is registered while a connection exists. It cancels
   * the client's PendingIntent whenever that intent is non-null.
   */
  public final void disconnectClient(ClientRecord client) {
    Log2.debugFormat("OnBodyDetection",
        "disconnectClientToActivityRecognition, mActivityRecognitionClient %s "
        + "pendingIntent %s slow interval %s fast interval %s client.isRegistered %s",
        this.activityRecognitionClient,
        client.pendingIntent,
        client.slowIntervalMillis,
        client.fastIntervalMillis,
        client.isRegistered);
    PendingIntent pendingIntent = client.pendingIntent;
    // A record with no PendingIntent is left untouched, including its isRegistered flag.
    if (pendingIntent != null) {
      if (this.activityRecognitionClient != null && client.isRegistered) {
        metricsLogger.logEvent(WearEventCode.WEAR_AR_OFF_BODY_DETECTION_REMOVED);
        ApiClient apiClient = this.activityRecognitionClient;
        pendingIntent = client.pendingIntent;
        ApiCallBuilder callBuilder = new ApiCallBuilder();
        callBuilder.call = new RemoveUpdatesCall(pendingIntent, 3);
        callBuilder.methodKey = 2402;
        apiClient.execute(callBuilder.build());
        // Cleared after the call, so a repeated disconnect sends no second removal.
        client.isRegistered = false;
      }
      // Cancelled even when no removal was sent, so the intent cannot deliver again after this.
      client.pendingIntent.cancel();
    }
  }

  /**
   * A no-op when the dynamic-interval flag is off.
   */
  public final void scheduleTimeout() {
    // Cancelling first leaves at most one pending timeout.
    if (this.dynamicIntervalEnabled) {
      this.alarmManager.cancel(this.alarmListener);
      long j = (Long) OffBodyFlags.dynamicIntervalTimeoutMillis.get();
      // Trigger time is now plus the flag value. For example, 100,000 + 30,000 fires at elapsed
      // 130,000.
      long b = this.clock.elapsedRealtime() + j;
      // A null handler runs the listener on the main looper.
      AlarmManager alarmManager = this.alarmManager;
      // 2 is AlarmManager.ELAPSED_REALTIME
      alarmManager.setExact(2, b, "OnBodyDetection", this.alarmListener, null);
    }
  }

  /**
   * Disconnects each client but keeps the records in the list, then unregisters the receiver.
   */
  public final void unregisterClients() {
    List list = this.clients;
    int size = list.size();
    for (int i = 0; i < size; i++) {
      disconnectClient((ClientRecord) list.get(i));
    }
    // Dropping the timer makes the next updateOnBodyState start a fresh one.
    this.onBodyTimer = null;
    Log2.debug("OnBodyDetection", "Unregistering receivers");
    this.receiver.unregister(this.context);
  }

  public final void updateOnBodyState(boolean onBody) {
    // Only the first report or a change of state moves the timestamp. Repeating the same state
    // keeps the old time.
    if (this.lastChangedTime == 0 || this.wasOnBody != onBody) {
      this.lastChangedTime = clock.elapsedRealtime();
    }
    // On a flip, the old state's timer is stopped and the metrics are flushed before the next
    // timer starts.
    if (this.onBodyTimer != null && this.wasOnBody != onBody) {
      this.onBodyTimer.stop();
      this.metricsLogger.flush();
    }
    // For example, reports of true, true, false start an on-body timer, then do nothing, then stop
    // it and start an off-body timer.
    if (this.onBodyTimer == null || this.wasOnBody != onBody) {
      this.onBodyTimer = this.metricsLogger.startTimer(
          onBody
          ? TimerType.WEAR_HOME_AR_ON_BODY_TIMER
          : TimerType.WEAR_HOME_AR_OFF_BODY_TIMER);
    }
    // Must be updated after the comparisons above, which rely on the previous state.
    this.wasOnBody = onBody;
    // Broadcast on every call, even when the state is unchanged, with the change time in
    // elapsedRealtime.
    Intent putExtra = new Intent("com.google.android.wearable.action.DEVICE_ON_BODY_RECOGNITION").putExtra("is_don", this.wasOnBody).putExtra("last_changed_time", this.lastChangedTime);
    Log2.debugFormat("OnBodyDetection",
        "Broadcasting don signal, isOnBody: %s, lastChangedTime: %d",
        onBody,
        this.lastChangedTime);
    WearEventCode event = onBody
        ? WearEventCode.WEAR_BROADCAST_SENT_ON_BODY
        : WearEventCode.WEAR_BROADCAST_SENT_OFF_BODY;
    this.metricsLogger.logEvent(event);
    this.context.sendBroadcast(putExtra);
  }

  @Override
  public final IBinder onBind(Intent intent) {
    // Every bind gets the same binder instance.
    return this.binder;
  }

  @Override
  public final void onCreate() {
    super.onCreate();
    Log2.debug("OnBodyDetection", "onCreate");
    // The application context is used for broadcasts and receiver unregistration.
    this.context = getApplicationContext();
    this.clock = (Clock) ClockSupplier.INSTANCE.get(this.context);
    this.detectionHistory = new DetectionLogger(this.clock);
    // Reset on each create.
    this.registered = false;
    this.alarmManager = this.context.getSystemService(AlarmManager.class);
    this.clients = new ArrayList();
    // A connection set before onCreate is kept.
    if (this.activityRecognitionClient == null) {
      this.activityRecognitionClient = new ActivityRecognitionConnection(this);
    }
    // metricsLogger is not set here, so it must be assigned before onCreate runs.
    this.metricsLogger.logEvent(WearEventCode.WEAR_AR_CONNECTIONLESS_API_USED);
  }

  @Override
  public final void onDestroy() {
    Log2.debug("OnBodyDetection", "onDestroy");
    // Cancelled first so the timeout cannot fire after destruction.
    this.alarmManager.cancel(this.alarmListener);
    // A service still marked registered unregisters its clients before the base teardown.
    if (this.registered) {
      Log2.warn("OnBodyDetection",
          "Getting destroyed but not registered. A client did not unregister before"
          + " unbinding to the service.");
      unregisterClients();
    }
    super.onDestroy();
  }
}
