/*
 * Bound service that keeps a list of ActivityDetectionRequest clients and, for each, requests
 * activity-recognition updates delivered to the client's PendingIntent at either its slow or its
 * fast interval. connectClient sets the client's cancelled field to true after the request, and
 * disconnectClient removes updates only while that field is true, then clears it, so the pair can
 * be called repeatedly without double removal. With dynamic intervals on, scheduleAlarm keeps one
 * exact wakeup alarm whose listener is SlowIntervalAlarm. broadcastOnBodyState tracks the last
 * change time and one timer per state, then sends a broadcast. onCreate builds the clock, logger,
 * recognition client, alarm manager and client list, so every other method depends on it having
 * run.
 */
package com.google.android.clockwork.home.offbody;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;


import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import unnamed.ActivityDetectionRequest;
import com.google.android.gms.location.ActivityRecognitionClient;
import unnamed.SlowIntervalAlarm;
import com.google.android.clockwork.common.time.DefaultClock;
import unnamed.ElapsedTimes;
import unnamed.IndentingPrinter;
import unnamed.LogEntryFormatter;
import unnamed.LogUtil;
import unnamed.OnBodyDetectionReceiver;
import unnamed.OobeServiceBinder;
import unnamed.RegistrableReceiver;
import unnamed.SyncManager;
import unnamed.TaggedComponent;
import unnamed.TimerEvent;
import unnamed.TimerStopper;
import unnamed.WearEventCode;
import unnamed.WearFlags;
import unnamed.WearTimer;

public final class OnBodyDetectionConnectionlessService extends Service {
  public Context context;
  /**
   * Raw list of ActivityDetectionRequest, created in onCreate; its order sets the numbering in
   * dump.
   */
  public ArrayList clients;
  public LogEntryFormatter detectionHistory;
  /**
   * Cleared in onCreate and checked in onDestroy to decide whether clients still need
   * unregistering.
   */
  public boolean registered;
  public static final Object LOCK = new Object();
  private final IBinder binder = new OobeServiceBinder(this);
  public final RegistrableReceiver receiverRegistrar =
      new OnBodyDetectionReceiver(this);
  private ActivityRecognitionClient activityRecognitionClient;
  private AlarmManager alarmManager;
  private final AlarmManager.OnAlarmListener alarmListener = new SlowIntervalAlarm(this);
  /**
   * Read once per service instance, so a later flag change does not affect a running service.
   */
  public final boolean dynamicIntervalEnabled =
      (Boolean) WearFlags.activityDetectionDynamicIntervalEnabled.get();
  private ElapsedTimes elapsedClock;
  private SyncManager eventLogger;
  private TimerStopper onBodyTimer;
  /**
   * Zero means no broadcast has set it yet; broadcastOnBodyState relies on that to record the
   * first state.
   */
  private long lastChangedTime;
  private boolean wasOnBody;

  /**
   * Linear search by requestCode that returns the first match, or -1 when the list is empty or has
   * no match.
   */
  public final int findClientIndex( int id) {
    int size = clients.size();
    for (int i = 0; i < size; i++) {
      if (((ActivityDetectionRequest) clients.get(i)).requestCode == id) {
        return i;
      }
    }
    return -1;
  }

  public final void connectClient(ActivityDetectionRequest client, boolean slow) {
    Object[] logArgs = new Object[6];
    logArgs[0] = activityRecognitionClient;
    logArgs[1] = Boolean.valueOf(slow);
    logArgs[2] = client.pendingIntent;
    logArgs[3] = client.startMillis;
    logArgs[4] = client.endMillis;
    logArgs[5] = client.cancelled;
    LogUtil.debugLoggableFormat("OnBodyDetection", "connectClientToActivityRecognition, mActivityRecognitionClient %s, isSlow %s pendingIntent %s slow interval %s fast interval %s client.isRegistered %s", logArgs);
    // Until onCreate has created the recognition client, only the log line above takes effect.
    if (activityRecognitionClient == null) {
      return;
    }
    // Setting this lets disconnectClient know there are updates to remove.
    client.cancelled = true;
    eventLogger.logEvent(WearEventCode.WEAR_AR_OFF_BODY_DETECTION_REQUESTED);
    ActivityRecognitionClient activityRecognitionClient1 = activityRecognitionClient;
    // For example, with slow true and startMillis 60000, updates are requested every 60000 ms;
    // with slow false, endMillis is used.
    long interval = slow ? client.startMillis : client.endMillis;
    PendingIntent pendingIntent = client.pendingIntent;
    activityRecognitionClient1.requestActivityUpdates(interval, pendingIntent);
  }

  @Override
  protected final void dump(FileDescriptor fd, PrintWriter writer, String[] args) {
    try {
      IndentingPrinter indentingPrinter = new IndentingPrinter(writer);
      indentingPrinter.println("OnBodyDetectionConnectionlessService");
      indentingPrinter.increaseIndent();
      indentingPrinter.println("isRegistered: " + registered);
      indentingPrinter.println("wasOnBody: " + wasOnBody);
      indentingPrinter.println("dynamicIntervalEnabled: " + dynamicIntervalEnabled);
      SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US);
      indentingPrinter.println("Last changed time (uptimeMillis): " + lastChangedTime);
      // Shift the elapsed-clock timestamp by the difference between the two clocks.
      indentingPrinter.println("Last changed friendly time (possibly inaccurate): "+ dateFormat.format(new Date(this.elapsedClock.getCreatedAt() - this.elapsedClock.getUpdatedAt() + lastChangedTime)));
      int count = this.clients.size();
      indentingPrinter.println(TimerEvent.appendInt(count, "Number of registered clients: "));
      indentingPrinter.increaseIndent();
      // Numbering is 1-based while the list index is 0-based.
      for (int i = 1; i <= count; i++) {
        ActivityDetectionRequest client = (ActivityDetectionRequest) this.clients.get(i - 1);
        indentingPrinter.println(i + ": id[" + ArOffBodySourceImpl.stringifyId(client.requestCode) + "], slow interval[" + client.startMillis + "], fast interval[" + client.endMillis + "], PendingIntent[" + client.pendingIntent + "], isRegistered[" + client.cancelled + "]");
      }
      indentingPrinter.decreaseIndent();
      indentingPrinter.println("Detection history");
      indentingPrinter.increaseIndent();
      LogEntryFormatter debugLog = this.detectionHistory;
      // Resets the formatter's shared Date to the logging start time before it is formatted.
      debugLog.date.setTime(debugLog.startTime);
      indentingPrinter.println("Logging start time: " + String.valueOf(debugLog.dateFormat.format(debugLog.date)));
      indentingPrinter.println("Number of logs since boot: " + debugLog.count);
      if (!debugLog.entries.isEmpty()) {
        indentingPrinter.println("Log History:");
        indentingPrinter.increaseIndent();
        LinkedList<TaggedComponent> components = debugLog.entries;
        int index = 0;
        int entryCount = components.size();
        while (index < entryCount) {
          indentingPrinter.println(debugLog.formatRecord(components.get(index)));
          index++;
        }
        indentingPrinter.decreaseIndent();
      }
      indentingPrinter.decreaseIndent();
      indentingPrinter.decreaseIndent();
      indentingPrinter.flush();
    } catch (Throwable cause) {
      // Only the message is printed here, with no stack trace.
      writer.println("caught exception while dumping" + cause.getMessage());
    }
  }

  public final void disconnectClient( ActivityDetectionRequest client) {
    LogUtil.debugLoggableFormat("OnBodyDetection", "disconnectClientToActivityRecognition, mActivityRecognitionClient %s pendingIntent %s slow interval %s fast interval %s client.isRegistered %s",  activityRecognitionClient, client.pendingIntent, client.startMillis, client.endMillis, client.cancelled);
    // A client with no PendingIntent is skipped entirely.
    if (client.pendingIntent != null) {
      if (activityRecognitionClient != null) {
        // Updates are removed only if connectClient marked them registered, and the mark is then
        // cleared so a second call does not remove them again.
        if ( client.cancelled) {
          eventLogger.logEvent(WearEventCode.WEAR_AR_OFF_BODY_DETECTION_REMOVED);
          ActivityRecognitionClient activityRecognitionClient = this.activityRecognitionClient;
          PendingIntent pendingIntent = client.pendingIntent;
          activityRecognitionClient.removeActivityUpdates(pendingIntent);
          client.cancelled = false;
        }
      }
      // The PendingIntent is cancelled whenever it exists, even if no updates were ever requested
      // or the recognition client is missing.
      client.pendingIntent.cancel();
    }
  }

  /**
   * This does nothing unless dynamic intervals are on. The earlier alarm is cancelled first so at
   * most one is pending. For example,
   * a reading of 1,000,000 and a delay of 600,000 fire at 1,600,000.
   */
  public final void scheduleAlarm() {
    if (dynamicIntervalEnabled) {
      alarmManager.cancel(alarmListener);
      long delay = (Long) WearFlags.activityDetectionTimeToSlowIntervalMs.get();
      long elapsedTimeMillis = elapsedClock.getUpdatedAt() + delay;
      // The wakeup type lets the alarm fire while the device sleeps; the null handler runs the
      // listener on the main looper.
      alarmManager.setExact(AlarmManager.ELAPSED_REALTIME_WAKEUP, elapsedTimeMillis, "OnBodyDetection", alarmListener, null);
    }
  }

  /**
   * Clients stay in the list after being disconnected, so updateAllClients could reconnect them
   * later.
   */
  public final void unregisterAllClients() {
    List clients1 = clients;
    int size =  clients.size();
    for (int i = 0; i < size; i++) {
      disconnectClient( (ActivityDetectionRequest) clients1.get(i));
    }
    // Dropping the timer makes the next broadcast start a fresh one for whatever state it reports.
    onBodyTimer = null;
    LogUtil.debugLoggable("OnBodyDetection", "Unregistering receivers");
    receiverRegistrar.unregister(context);
  }

  public final void broadcastOnBodyState( boolean isOnBody) {
    // For example, the first broadcast records the time, a repeat of the same state keeps it, and
    // a flip replaces it.
    if (lastChangedTime == 0 || wasOnBody != isOnBody) {
      lastChangedTime = elapsedClock.getUpdatedAt();
    }
    // On a state flip, the old state's timer is stopped and the logger flushed before the new
    // timer starts; for example, on, on, off keeps one on-body timer, then stops it and starts an
    // off-body timer.
    if (onBodyTimer != null && wasOnBody != isOnBody) {
      onBodyTimer.stop();
      eventLogger.flush();
    }
    if (onBodyTimer == null || wasOnBody != isOnBody) {
      onBodyTimer = eventLogger.createTimer(isOnBody ? WearTimer.WEAR_HOME_AR_ON_BODY_TIMER : WearTimer.WEAR_HOME_AR_OFF_BODY_TIMER);
    }
    wasOnBody = isOnBody;
    // Receivers get the new state and when it last changed, so a repeated state carries the
    // earlier change time.
    Intent intent = new Intent("com.google.android.wearable.action.DEVICE_ON_BODY_RECOGNITION").putExtra("is_don", wasOnBody).putExtra("last_changed_time", lastChangedTime);
    LogUtil.debugLoggableFormat("OnBodyDetection", "Broadcasting don signal, isOnBody: %s, lastChangedTime: %d", isOnBody, lastChangedTime);
    WearEventCode eventCode = isOnBody ? WearEventCode.WEAR_BROADCAST_SENT_ON_BODY : WearEventCode.WEAR_BROADCAST_SENT_OFF_BODY;
    eventLogger.logEvent(eventCode);
    context.sendBroadcast(intent);
  }

  @Override
  public final void onCreate() {
    super.onCreate();
    LogUtil.debugLoggable("OnBodyDetection", "onCreate");
    // The application context is used for broadcasts and for unregistering the receiver in
    // unregisterAllClients.
    context = getApplicationContext();
    elapsedClock = (ElapsedTimes) DefaultClock.INSTANCE.get(context);
    detectionHistory = new LogEntryFormatter(elapsedClock);
    eventLogger = SyncManager.getInstance(context);
    registered = false;
    activityRecognitionClient = new ActivityRecognitionClient(this);
    alarmManager = (AlarmManager) context.getSystemService(AlarmManager.class);
    clients = new ArrayList();
    eventLogger.logEvent(WearEventCode.WEAR_AR_CONNECTIONLESS_API_USED);
  }

  @Override
  public final void onDestroy() {
    LogUtil.debugLoggable("OnBodyDetection", "onDestroy");
    // The pending alarm is cancelled even when no clients were registered.
    alarmManager.cancel(alarmListener);
    if (registered) {
      LogUtil.error("OnBodyDetection", "Getting destroyed but not registered. A client did not unregister before unbinding to the service.");
      unregisterAllClients();
    }
    super.onDestroy();
  }

  /**
   * Requests updates again for every client at the chosen interval; each call does nothing while
   * the recognition client is null.
   */
  public final void updateAllClients( boolean slow) {
    List list = clients;
    int size =  clients.size();
    for (int i = 0; i < size; i++) {
      connectClient((ActivityDetectionRequest) list.get(i), slow);
    }
  }

  public final void resetAllClients() {
    // Passing false selects each client's fast interval, endMillis.
    updateAllClients(false);
  }

  @Override
  public final IBinder onBind(Intent intent) {
    return binder;
  }
}
