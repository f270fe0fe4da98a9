/*
 * Runs a bound service that turns activity-recognition results into on-body or off-body broadcasts
 * for its registered clients. Clients register through the LocalBinder, which lazily builds the
 * client list and a GoogleApiClient. evaluateState then moves a small state machine from shutdown
 * through connecting to connected, and back through shutting down once the last client leaves.
 * While connected, each client's PendingIntent receives activity updates, first at its fast
 * interval and, when dynamic intervals are on, at its slow interval after a timeout posted on the
 * main looper; screen-on switches back to fast. The broadcast receiver compares the reported
 * confidence with a threshold, tracks the last change time and per-state timers, and rebroadcasts
 * each verdict.
 */
package com.google.android.clockwork.home.offbody;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Binder;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import com.google.android.clockwork.common.content.StatefulBroadcastReceiver;
import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.clockwork.common.logging.CwEventLogger;
import com.google.android.clockwork.common.logging.CwTimer;
import com.google.android.clockwork.common.logging.MemoryLogger;
import com.google.android.clockwork.common.logging.defs.Counter;
import com.google.android.clockwork.common.logging.defs.TimerCounter;
import com.google.android.clockwork.common.os.BuildUtils;
import com.google.android.clockwork.host.GKeys;
import com.google.android.clockwork.host.WearableHost;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.ActivityRecognition;
import com.google.android.gms.location.ActivityRecognitionApi;
import com.google.android.gms.location.ActivityRecognitionResult;
import com.google.android.gms.location.DetectedActivity;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;

/**
 * Detects changes in the device's on/off body state.
 */
public class OnBodyDetectionService extends Service
    implements GoogleApiClient.ConnectionCallbacks {

  // State constants.
  private static final int STATE_SHUTDOWN = 0;
  private static final int STATE_CONNECTING_TO_API = 1;
  private static final int STATE_CONNECTED = 2;
  private static final int STATE_SHUTTING_DOWN = 3;
  private static final int STATE_PAUSING = 4;
  private static final int STATE_PAUSED = 5;

  /**
   * Created lazily by getLoggerInstance and shared by all instances of the service; in this class
   * it is only used while holding lock.
   */
  private static MemoryLogger memoryLoggerInstance;

  /**
   * Static monitor guarding the shared MemoryLogger; the receiver takes it when recording a
   * confidence line and dump takes it when printing the history.
   */
  public static final Object lock = new Object();
  /**
   * Posted on the main-looper handler by resetSlowIntervalTimeout; when it runs, every registered
   * client is re-requested at its slow interval.
   */
  private final Runnable slowIntervalRunnable =
      new Runnable() {
        @Override
        public void run() {
          connectToActivityRecognition(true);
        }
      };

  /**
   * Obtained from WearableHost on the first register call and returned to it in onDestroy;
   * completing its connection re-enters evaluateState through onConnected.
   */
  public GoogleApiClient activityRecognitionClient;
  public Context context;
  /**
   * Holds one of the STATE_ constants; it is changed only through transitionState, apart from the
   * initial value set in onCreate.
   */
  public int currentState;
  /**
   * Read once when the instance is constructed; when false, the slow-interval timeout is never
   * scheduled and clients stay at their fast interval.
   */
  public boolean dynamicIntervalEnabled =
      (Boolean) GKeys.ACTIVITY_DETECTION_DYNAMIC_INTERVAL_ENABLED.retrieve();
  /**
   * Set by the first register call, which also creates registeredClients; until then that list is
   * null, so evaluateState, shutdown and dump rely on a prior register.
   */
  public boolean initialized;
  // Time of the last state change in ms (SystemClock.elapsedRealtime()).
  public long lastChangedTime;
  /**
   * Holds at most one entry per id, since register skips ids already present.
   */
  public ArrayList<OnBodyDetectionClient> registeredClients;
  /**
   * Last verdict sent; each new verdict is compared with it to decide whether lastChangedTime and
   * the timer restart.
   */
  public boolean wasOnBody;
  public CwEventLogger cwLogger;
  /**
   * Timer for the current on- or off-body period; null until the first verdict and cleared again
   * by shutdown, so the next verdict starts a fresh one.
   */
  public CwTimer offBodyChangeTimer;
  private Handler handler;
  private final IBinder binder = new OnBodyDetectionService.LocalBinder(this);
  /**
   * Registered in evaluateState when leaving shutdown and unregistered in shutdown, so it listens
   * only while the service is active.
   */
  private final StatefulBroadcastReceiver offBodyBroadcastReceiver =
      new StatefulBroadcastReceiver() {
        // Actions the receiver listens for.
        @Override
        protected final IntentFilter getIntentFilter() {
          IntentFilter filter = new IntentFilter();
          filter.addAction("com.google.android.wearable.action.ACTIVITY_DETECTED");
          filter.addAction("com.google.android.wearable.action.testing.ACTION_WEAR_OFF_BODY_OVERRIDE");
          filter.addAction("android.intent.action.SCREEN_ON");
          return filter;
        }

        @Override
        protected final String getPermission() {
          // Permission string handed to the base receiver alongside the intent filter.
          return "com.google.android.wearable.permission.DEVICE_ON_BODY_RECOGNITION";
        }

        // Handles activity recognition results, screen-on and test override broadcasts.
        @Override
        public final void onReceive(Context context, Intent intent) {
          if (Log.isLoggable("OnBodyDetection", Log.DEBUG)) {
            String intentString = String.valueOf(intent);
            Log.d("OnBodyDetection", new StringBuilder(String.valueOf(intentString).length() + 10).append("onReceive ").append(intentString).toString());
          }

          final OnBodyDetectionService service = OnBodyDetectionService.this;
          String offBodySignalConfidenceString;
          int offBodySignalConfidenceThreshold;
          int offBodySignalConfidence;
          // Each of the three actions is handled separately; an intent with any other action has
          // no effect.
          String action = intent.getAction();
          if ("com.google.android.wearable.action.ACTIVITY_DETECTED".equals(action)) {
            // Intents that carry no recognition result are ignored.
            if (ActivityRecognitionResult.hasResult(intent)) {
              Iterator iterator = ActivityRecognitionResult.extractResult(intent).getProbableActivities().iterator();

              // The assignment inside the condition stores each comparison, so foundOnBody ends
              // true only when the loop breaks on an activity of type 9; an empty list leaves it
              // false and nothing is logged or sent.
              boolean foundOnBody = false;
              offBodySignalConfidence = 0;
              while (iterator.hasNext()) {
                DetectedActivity detectedActivity = (DetectedActivity)iterator.next();
                if (foundOnBody = detectedActivity.getType() == 9) {
                  offBodySignalConfidence = detectedActivity.getConfidence();
                  break;
                }
              }

              if (foundOnBody) {
                // The threshold is read for every result, so a changed value takes effect on the
                // next update.
                offBodySignalConfidenceThreshold = (Integer) GKeys.DOFF_BODY_THRESHOLD.retrieve();
                offBodySignalConfidenceString =
                    new StringBuilder(63)
                        .append("Off-body signal confidence: ")
                        .append(offBodySignalConfidence)
                        .append(", Threshold: ")
                        .append(offBodySignalConfidenceThreshold)
                        .toString();
                synchronized (lock) {
                  OnBodyDetectionService.getLoggerInstance().recordGenericRecord("OnBodyDetection", offBodySignalConfidenceString);
                }
                if (Log.isLoggable("OnBodyDetection", Log.DEBUG)) {
                  Log.d("OnBodyDetection", offBodySignalConfidenceString);
                }
                // A threshold of zero disables verdicts: the confidence is still logged but
                // nothing is broadcast. Example: confidence 80 with threshold 60 gives off body
                // because 80 < 60 is false, so is_don is false; confidence 30 gives on body.
                if (offBodySignalConfidenceThreshold != 0) {
                  // This boolean is true when we have a signal with a confidence score below the
                  // threshold. This means we are currently on-body.
                  boolean offBodySignalConfidenceBelowThreshold =
                      offBodySignalConfidence < offBodySignalConfidenceThreshold;

                  // Record the first signal time and then later changes in this recognition.
                  if (lastChangedTime == 0 || wasOnBody != offBodySignalConfidenceBelowThreshold) {
                    // Zero means no verdict has been recorded yet; elapsedRealtime keeps counting
                    // through deep sleep, so the stamp stays comparable across it.
                    lastChangedTime = SystemClock.elapsedRealtime();
                  }

                  // Stop the old timer.
                  if (offBodyChangeTimer != null && wasOnBody != offBodySignalConfidenceBelowThreshold) {
                    // A repeated verdict keeps the running timer going; only a flip ends it.
                    offBodyChangeTimer.stop();
                  }

                  // Start a new one.
                  if (offBodyChangeTimer == null || wasOnBody != offBodySignalConfidenceBelowThreshold) {
                    // Also runs on the first verdict after start or after shutdown, when no timer
                    // exists, even without a flip.
                    offBodyChangeTimer = cwLogger.newTimer(offBodySignalConfidenceBelowThreshold
                        ? TimerCounter.WEAR_HOME_AR_ON_BODY_TIMER
                        : TimerCounter.WEAR_HOME_AR_OFF_BODY_TIMER);
                  }

                  wasOnBody = offBodySignalConfidenceBelowThreshold;
                  // A broadcast goes out for every result handled here, whether or not the verdict
                  // changed; is_don carries the verdict and last_changed_time the elapsedRealtime
                  // stamp of the latest flip.
                  Intent offBodySignalIntent =
                      new Intent("com.google.android.wearable.action.DEVICE_ON_BODY_RECOGNITION")
                          .putExtra("is_don", wasOnBody)
                          .putExtra("last_changed_time", lastChangedTime);
                  if (Log.isLoggable("OnBodyDetection", Log.DEBUG)) {
                    Log.d(
                        "OnBodyDetection",
                        new StringBuilder(79)
                            .append("Broadcasting don signal, isOnBody: ")
                            .append(offBodySignalConfidenceBelowThreshold)
                            .append(", lastChangedTime: ")
                            .append(lastChangedTime)
                            .toString());
                  }

                  // Increment the metrics counter that tracks the number of times we send out a
                  // broadcast.
                  Counter counter =
                      !offBodySignalConfidenceBelowThreshold
                          ? Counter.WEAR_BROADCAST_SENT_OFF_BODY
                          : Counter.WEAR_BROADCAST_SENT_ON_BODY;
                  cwLogger.incrementCounter(counter);
                  // Sent through the application context stored in onCreate.
                  service.context.sendBroadcast(offBodySignalIntent);
                }
              }
            }
          } else if ("android.intent.action.SCREEN_ON".equals(action)) {
            // When we detect the wrist as turning up, turn the activity recognition back faster,
            // which will reset the timeout again.
            if (service.dynamicIntervalEnabled) {
              // Requests are only sent if the API client is currently connected; otherwise
              // connectClientToActivityRecognition does nothing for each client.
              service.connectToActivityRecognition(false);
              service.resetSlowIntervalTimeout();
            }
          } else if (!BuildUtils.IS_USER_BUILD && "com.google.android.wearable.action.testing.ACTION_WEAR_OFF_BODY_OVERRIDE".equals(action)) {
            // Test-only path, accepted only on non-user builds; a missing off_body extra reads as
            // false and so as on body. It then repeats the verdict steps above without any
            // threshold check.
            boolean isOffBody = intent.getBooleanExtra("off_body", false);
            Log.d("OnBodyDetection", String.format("Off body override: %s",
                !isOffBody ? "on body" : "off body"));
            boolean offBodySignalConfidenceBelowThreshold = (isOffBody ? false : true);
            // Record the first signal time and then later changes in this recognition.
            if (service.lastChangedTime == 0 ||
                service.wasOnBody != offBodySignalConfidenceBelowThreshold) {
              service.lastChangedTime = SystemClock.elapsedRealtime();
            }

            // Stop the old timer.
            if (service.offBodyChangeTimer != null &&
                service.wasOnBody != offBodySignalConfidenceBelowThreshold) {
              service.offBodyChangeTimer.stop();
            }

            // Start a new one.
            if (service.offBodyChangeTimer == null ||
                service.wasOnBody != offBodySignalConfidenceBelowThreshold) {
              service.offBodyChangeTimer = service.cwLogger
                  .newTimer(offBodySignalConfidenceBelowThreshold ?
                      TimerCounter.WEAR_HOME_AR_ON_BODY_TIMER :
                      TimerCounter.WEAR_HOME_AR_OFF_BODY_TIMER);
            }

            // Stored before building the intent so the broadcast and later comparisons use the
            // overridden verdict.
            service.wasOnBody = offBodySignalConfidenceBelowThreshold;
            Intent offBodySignalIntent =
                new Intent("com.google.android.wearable.action.DEVICE_ON_BODY_RECOGNITION")
                    .putExtra("is_don", service.wasOnBody)
                    .putExtra("last_changed_time", service.lastChangedTime);
            if (Log.isLoggable("OnBodyDetection", Log.DEBUG)) {
              Log.d("OnBodyDetection",
                  new StringBuilder(79)
                      .append("Broadcasting don signal, isOnBody: ")
                      .append(offBodySignalConfidenceBelowThreshold)
                      .append(", lastChangedTime: ")
                      .append(service.lastChangedTime)
                      .toString());
            }

            // Increment the metrics counter that tracks the number of times we send out a
            // broadcast.
            Counter counter =
                !offBodySignalConfidenceBelowThreshold
                    ? Counter.WEAR_BROADCAST_SENT_OFF_BODY
                    : Counter.WEAR_BROADCAST_SENT_ON_BODY;
            service.cwLogger.incrementCounter(counter);
            service.context.sendBroadcast(offBodySignalIntent);
          }
        }
      };

  @Override
  public void onCreate() {
    super.onCreate();
    Log.d("OnBodyDetection", "onCreate");
    // The application context is kept for broadcasts, receiver registration and creating clients.
    context = getApplicationContext();
    cwLogger = CwEventLogger.getInstance(context);
    // Starts in STATE_SHUTDOWN; evaluateState leaves it once the first client registers.
    currentState = 0;
    // Bound to the main looper, so the slow-interval runnable runs on the main thread.
    handler = new Handler(Looper.getMainLooper());
    cwLogger.incrementCounter(Counter.WEAR_AR_LEGACY_API_USED);
  }

  @Override
  public void onDestroy() {
    Log.d("OnBodyDetection", "onDestroy");
    // Any state other than shutdown means a connection or receiver may still be active; shutdown
    // releases the clients' updates, the API connection and the receiver before the service goes
    // away.
    if (currentState != 0) {
      Log.e("OnBodyDetection", "Getting destroyed but STATE != STATE_SHUTDOWN.  A client did not unregister before unbinding to the service.");
      shutdown();
    }
    // The API client came from WearableHost.createClient in register, so it is handed back there.
    if (activityRecognitionClient != null) {
      WearableHost.getInstance(this).returnClient(activityRecognitionClient);
    }
    // Drops any pending slow-interval switch so it cannot run after destroy.
    handler.removeCallbacks(slowIntervalRunnable);
    super.onDestroy();
  }

  /**
   * Returns our one service endpoint "binder" that applications will bind to.
   */
  @Override
  public IBinder onBind(Intent intent) {
    // Every bind gets the same LocalBinder, which calls straight into this instance, so all
    // callers share its state.
    return binder;
  }

  @Override
  public final void onConnected(Bundle bundle) {
    if (Log.isLoggable("OnBodyDetection", Log.DEBUG)) {
      String bundleString = String.valueOf(bundle);
      Log.d("OnBodyDetection", new StringBuilder(String.valueOf(bundleString).length() + 10).append("onConnect ").append(bundleString).toString());
    }
    // Connection completion is what moves the connecting state on to connected.
    evaluateState();
  }

  /**
   * A suspension is ignored; the state stays as it is.
   */
  @Override
  public final void onConnectionSuspended(int i) {}

  /**
   * Re-requests updates for each registered client at either its slow or its fast interval; used
   * on first connect, on screen-on, on new registrations with dynamic intervals and by the
   * slow-interval runnable.
   */
  final void connectToActivityRecognition(boolean isSlow) {
    ArrayList<OnBodyDetectionClient> clients = registeredClients;
    int size = clients.size();
    for (int i = 0; i < size; i++) {
      OnBodyDetectionClient client = clients.get(i);
      connectClientToActivityRecognition(client, isSlow);
    }
  }

  /**
   * Only acts when the API client is connected; otherwise no request is made and isRegistered is
   * left unchanged, and the pass made when the connection completes covers the client.
   */
  final void connectClientToActivityRecognition(OnBodyDetectionClient client, boolean isSlow) {
    boolean connected;
    // The diagnostic line is built only when debug logging is enabled.
    if (Log.isLoggable("OnBodyDetection", Log.DEBUG)) {
      String apiClientString = String.valueOf(activityRecognitionClient);
      if (activityRecognitionClient == null || !activityRecognitionClient.isConnected()) {
        connected = false;
      } else {
        connected = true;
      }
      String pendingIntentString = String.valueOf(client.activityRecognitionPendingIntent);
      long slowInterval = client.slowIntervalMs;
      long fastInterval = client.fastIntervalMs;
      boolean isRegistered = client.isRegistered;
      Log.d("OnBodyDetection",
          new StringBuilder(String.valueOf(apiClientString).length() + 209 + String.valueOf(pendingIntentString).length())
              .append("connectClientToActivityRecognition, mActivityRecognitionClient ")
              .append(apiClientString).append(", isSlow ").append(isSlow).append(", connected ").append(connected)
              .append(", pendingIntent ").append(pendingIntentString).append(", slow interval ").append(slowInterval)
              .append(", fast interval ").append(fastInterval).append(", client.isRegistered ").append(isRegistered)
              .toString());
    }

    if (activityRecognitionClient != null && activityRecognitionClient.isConnected()) {
      long interval;
      // Marked before the request so disconnectClientFromActivityRecognition knows there are
      // updates to remove.
      client.isRegistered = true;
      cwLogger.incrementCounter(Counter.WEAR_AR_OFF_BODY_DETECTION_REQUESTED);
      GoogleApiClient activityRecognitionClient = this.activityRecognitionClient;
      // isSlow picks the interval; for example, with slow 60000 and fast 5000 ms, false requests
      // updates every 5000 ms.
      if (!isSlow) {
        interval = client.fastIntervalMs;
      } else {
        interval = client.slowIntervalMs;
      }
      // Consume unchecked return types.
      WearableHost.consumeUnchecked(
          ActivityRecognitionApi.requestActivityUpdates(activityRecognitionClient,
              interval, client.activityRecognitionPendingIntent));
    }
  }

  /**
   * Removes updates only when the API client is connected and this client was marked registered,
   * then cancels the PendingIntent whenever it exists, even if removal was skipped.
   */
  final void disconnectClientFromActivityRecognition(OnBodyDetectionClient client) {
    boolean connected;
    if (Log.isLoggable("OnBodyDetection", Log.DEBUG)) {
      String apiClientString = String.valueOf(activityRecognitionClient);
      if (activityRecognitionClient != null) {
        connected = activityRecognitionClient.isConnected();
      } else {
        connected = false;
      }
      String pendingIntentString = String.valueOf(client.activityRecognitionPendingIntent);
      long slowInterval = client.slowIntervalMs;
      long fastInterval = client.fastIntervalMs;
      boolean isRegistered = client.isRegistered;
      Log.d("OnBodyDetection",
          new StringBuilder(String.valueOf(apiClientString).length() + 200 + String.valueOf(pendingIntentString).length())
              .append("disconnectClientFromActivityRecognition, mActivityRecognitionClient ")
              .append(apiClientString)
              .append(", connected ")
              .append(connected)
              .append(", pendingIntent ")
              .append(pendingIntentString)
              .append(", slow interval ")
              .append(slowInterval)
              .append(", fast interval ")
              .append(fastInterval)
              .append(", client.isRegistered ")
              .append(isRegistered)
              .toString());
    }

    if (client.activityRecognitionPendingIntent != null) {
      if (activityRecognitionClient != null
          && activityRecognitionClient.isConnected()
          && client.isRegistered) {
        cwLogger.incrementCounter(Counter.WEAR_AR_OFF_BODY_DETECTION_REMOVED);
        // Consume unchecked return types.
        WearableHost.consumeUnchecked(
          ActivityRecognitionApi.removeActivityUpdates(
            activityRecognitionClient, client.activityRecognitionPendingIntent));
        client.isRegistered = false;
      }
      client.activityRecognitionPendingIntent.cancel();
    }
  }

  /**
   * Restarts the countdown to the slow interval: a pending runnable is removed first so only one
   * switch is ever queued, and the delay is read from GKeys on each call. Does nothing when
   * dynamic intervals are disabled.
   */
  final void resetSlowIntervalTimeout() {
    if (dynamicIntervalEnabled) {
      handler.removeCallbacks(slowIntervalRunnable);
      handler.postDelayed(
          slowIntervalRunnable, ((Long) GKeys.ACTIVITY_DETECTION_TIME_TO_SLOW_INTERVAL_MS.retrieve()).longValue());
    }
  }

  @Override
  protected void dump(FileDescriptor fd, PrintWriter out, String[] args) {
    IndentingPrintWriter indentWriter;
    try {
      indentWriter = new IndentingPrintWriter(out, "  ");
      indentWriter.println("OnBodyDetectionService");
      indentWriter.increaseIndent();
      boolean isInitialized = initialized;
      indentWriter.println(new StringBuilder(19).append("mInitialized: ").append(isInitialized).toString());
      String currentStateString = String.valueOf(stringifyState(currentState));
      if (currentStateString.length() == 0) {
        indentWriter.println(new String("mCurrentState: "));
      } else {
        indentWriter.println("mCurrentState: ".concat(currentStateString));
      }
      boolean isOnBody = wasOnBody;
      indentWriter.println(new StringBuilder(17).append("mWasOnBody: ").append(isOnBody).toString());
      boolean useDynamicInterval = dynamicIntervalEnabled;
      indentWriter.println(new StringBuilder(30).append("mDynamicIntervalEnabled: ").append(useDynamicInterval).toString());
      SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US);
      long upTime = lastChangedTime;
      indentWriter.println(new StringBuilder(54).append("Last changed time (uptimeMillis): ").append(upTime).toString());
      // Converts the elapsedRealtime stamp to wall-clock time by adding it to the current offset
      // between the two clocks. Example: wall clock 1,000,000 ms, elapsedRealtime 50,000 and
      // lastChangedTime 40,000 give 990,000, ten seconds ago; a wall-clock change since then skews
      // the result.
      String friendlyTime =
          simpleDateFormat.format(
              new Date(
                  System.currentTimeMillis() - SystemClock.elapsedRealtime() + lastChangedTime));
      String friendlyTimeString = String.valueOf(friendlyTime);
      if (friendlyTimeString.length() == 0) {
        indentWriter.println(new String("Last changed friendly time (possibly inaccurate): "));
      } else {
        indentWriter.println("Last changed friendly time (possibly inaccurate): ".concat(friendlyTimeString));
      }
      ArrayList<OnBodyDetectionClient> registeredClients = this.registeredClients;
      // Throws if no client has ever registered, since the list is still null; the catch below
      // reports it.
      int numClients = registeredClients.size();
      indentWriter.println(new StringBuilder(41).append("Number of registered clients: ").append(numClients).toString());
      indentWriter.increaseIndent();
      // Numbering starts at 1 for display while the list index is i - 1.
      for(int i = 1; i <= numClients; ++i) {
        OnBodyDetectionClient client = registeredClients.get(i - 1);
        String clientId = ArOffBodySource.stringifyId(client.id);
        long slowInterval = client.slowIntervalMs;
        long fastInterval = client.fastIntervalMs;
        String pendingIntent = String.valueOf(client.activityRecognitionPendingIntent);
        boolean isRegistered = client.isRegistered;
        int listStringLength = String.valueOf(clientId).length() + 129 + String.valueOf(pendingIntent).length();
        indentWriter.println(new StringBuilder(listStringLength)
            .append(i)
            .append(": id[")
            .append(clientId)
            .append("], slow interval[")
            .append(slowInterval)
            .append("], fast interval[")
            .append(fastInterval)
            .append("], PendingIntent[")
            .append(pendingIntent)
            .append("], isRegistered[")
            .append(isRegistered)
            .append("]")
            .toString());
      }
      indentWriter.decreaseIndent();
      indentWriter.println("Detection history");
      indentWriter.increaseIndent();
      // Same lock as the receiver, so the history is not printed while a record is being added.
      synchronized (lock) {
        OnBodyDetectionService.getLoggerInstance().dump(indentWriter);
      }
      indentWriter.decreaseIndent();
      indentWriter.decreaseIndent();
      indentWriter.writer.flush();
    } catch (Throwable e) {
      String errorMessage = String.valueOf(e.getMessage());
      if (errorMessage.length() == 0) {
        out.println(new String("caught exception while dumping"));
      } else {
        out.println("caught exception while dumping".concat(errorMessage));
      }
    }
  }

  /**
   * Advances the state machine based on the current state, the client count and the API
   * connection; several cases recurse so one call settles as far as it can. It is called after
   * register, unregister and connection callbacks.
   */
  final void evaluateState() {
    switch (currentState) {
      case STATE_SHUTDOWN /*0*/:
        // With no clients there is nothing to start, so the state stays at shutdown.
        if (registeredClients.size() > 0) {
          if (Log.isLoggable("OnBodyDetection", Log.DEBUG)) {
            Log.d("OnBodyDetection", "Registering receivers");
          }
          // Register the broadcast receiver.
          offBodyBroadcastReceiver.register(context);
          transitionState(STATE_CONNECTING_TO_API);
          // The result of connect arrives through onConnected, which calls back into this method
          // in the connecting state.
          activityRecognitionClient.connect();
          return;
        }
        return;
      case STATE_CONNECTING_TO_API /*1*/:
        // Reached from onConnected or from register while still connecting; once connected,
        // updates start at fast intervals and the slow timeout is scheduled.
        if (activityRecognitionClient.isConnected()) {
          transitionState(STATE_CONNECTED);
          connectToActivityRecognition(false);
          resetSlowIntervalTimeout();
          // The recursive call lands in the connected case, which shuts down at once if every
          // client unregistered during the connect.
          evaluateState();
          return;
        } else if (!activityRecognitionClient.isConnecting()) {
          Log.e("OnBodyDetection", "ERROR - GoogleApiClient failed to connect");
          return;
        } else {
          // Still connecting: onConnected will call back here once the connection completes.
          return;
        }
      case STATE_CONNECTED /*2*/:
        if (registeredClients.size() != 0) {
          return;
        }
        transitionState(STATE_SHUTTING_DOWN);
        evaluateState();
        return;
      // Tears down the client updates, the API connection and the receiver, then returns to
      // shutdown, from which a later register can start over.
      case STATE_SHUTTING_DOWN /*3*/:
        shutdown();
        transitionState(STATE_SHUTDOWN);
        return;
      // Any other value, including STATE_PAUSING and STATE_PAUSED, throws.
      default:
        throw new IllegalStateException("Using unknown state currentState=" + currentState);
    }
  }

  /**
   * Disconnects each client but leaves it in registeredClients, disconnects the API client, clears
   * the timer and unregisters the receiver.
   */
  private final void shutdown() {
    ArrayList<OnBodyDetectionClient> clients = registeredClients;
    int clientsLength = clients.size();
    for (int i = 0; i < clientsLength; i++) {
      disconnectClientFromActivityRecognition(clients.get(i));
    }
    activityRecognitionClient.disconnect();
    offBodyChangeTimer = null;
    if (Log.isLoggable("OnBodyDetection", Log.DEBUG)) {
      Log.d("OnBodyDetection", "Unregistering receivers");
    }
    // Unregister the broadcast receiver.
    offBodyBroadcastReceiver.unregister(context);
  }

  /**
   * Allowed moves are shutdown to connecting, connecting to connected, connected to pausing or
   * shutting down, shutting down to shutdown, pausing to paused, and paused to connecting. Any
   * other move from these states is logged as an error and ignored, leaving currentState
   * unchanged; for example, connected straight to shutdown is rejected.
   */
  private final void transitionState(int newState) {
    if (Log.isLoggable("OnBodyDetection", Log.DEBUG)) {
      String oldStateString = stringifyState(currentState);
      String newStateString = stringifyState(newState);
      Log.d("OnBodyDetection", new StringBuilder(String.valueOf(oldStateString).length() + 26 + String.valueOf(newStateString).length())
        .append("Transitioning state: ").append(oldStateString).append(" ==> ").append(newStateString).toString());
    }
    boolean isError;
    if ((currentState == STATE_SHUTTING_DOWN && newState != 0)
            || ((currentState == STATE_SHUTDOWN && newState != 1)
            || ((currentState == STATE_CONNECTING_TO_API && newState != 2)
            || ((currentState == STATE_CONNECTED && (newState != 4 && newState != 3))
            || ((currentState == STATE_PAUSING && newState != STATE_PAUSED)
            || (currentState == STATE_PAUSED && newState != STATE_CONNECTING_TO_API)))))) {
      isError = true;
    } else {
      isError = false;
    }
    if (isError) {
      String oldStateString = stringifyState(currentState);
      String newStateString = stringifyState(newState);
      Log.e("OnBodyDetection", new StringBuilder(String.valueOf(oldStateString).length() + 27 + String.valueOf(newStateString).length())
              .append("BAD STATE TRANSITION: ").append(oldStateString).append(" ==> ").append(newStateString).toString());
      return;
    }
    currentState = newState;
  }

  /**
   * Linear search by id; returns the list position, or -1 when the id is absent.
   */
  final int findIndexForClientId(int id) {
    ArrayList<OnBodyDetectionClient> clients = registeredClients;
    int size = clients.size();
    for (int i = 0; i < size; i++) {
      if (clients.get(i).id == id) {
        return i;
      }
    }
    return -1;
  }

  /**
   * Creates the shared logger on first use without locking of its own; callers in this class hold
   * lock around it.
   */
  static MemoryLogger getLoggerInstance() {
    if (memoryLoggerInstance == null) {
      memoryLoggerInstance = new MemoryLogger();
    }
    return memoryLoggerInstance;
  }

  /**
   * Maps a state constant to its name for logs and dump; values outside 0 to 5 give STATE_UNKNOWN.
   */
  private static String stringifyState(int state) {
    switch (state) {
      case STATE_SHUTDOWN /*0*/:
        return "STATE_SHUTDOWN";
      case STATE_CONNECTING_TO_API /*1*/:
        return "STATE_CONNECTING_TO_API";
      case STATE_CONNECTED /*2*/:
        return "STATE_CONNECTED";
      case STATE_SHUTTING_DOWN /*3*/:
        return "STATE_SHUTTING_DOWN";
      case STATE_PAUSING /*4*/:
        return "STATE_PAUSING";
      case STATE_PAUSED /*5*/:
        return "STATE_PAUSED";
      default:
        return "STATE_UNKNOWN";
    }
  }

  /**
   * Binder returned to every client; it holds the service instance and calls its methods directly.
   */
  private static final class LocalBinder extends Binder implements OnBodyDetectionBinding {
    private final OnBodyDetectionService outerService;

    LocalBinder(OnBodyDetectionService service) {
      outerService = service;
    }

    @Override
    public void register(int id, long slowIntervalMs, long fastIntervalMs) {
      final OnBodyDetectionService service = outerService;
      if (Log.isLoggable("OnBodyDetection", Log.DEBUG)) {
        String stringifiedId = ArOffBodySource.stringifyId(id);
        Log.d("OnBodyDetection", new StringBuilder(String.valueOf(stringifiedId).length() + 94)
            .append("Register id[").append(stringifiedId).append("] at slowIntervalMs[")
            .append(slowIntervalMs).append("] and fastIntervalMs[").append(fastIntervalMs)
            .append("]").toString());
      }
      // A new client object is built on every call, even for an id that is already registered.
      final OnBodyDetectionClient client = new OnBodyDetectionClient(service.context, id, slowIntervalMs, fastIntervalMs);
      // The first registration creates the client list and reuses the existing GoogleApiClient or
      // creates one with this service as its connection callback.
      if (!service.initialized) {
        service.registeredClients = new ArrayList<>();
        GoogleApiClient wearableHostGoogleApiClient = service.activityRecognitionClient;
        if (wearableHostGoogleApiClient == null) {
          wearableHostGoogleApiClient =
              WearableHost.getInstance(service)
                  .createClient(
                      new GoogleApiClient.Builder(service.context)
                          .addApi(ActivityRecognition.API)
                          .addConnectionCallbacks(service));
        }
        service.activityRecognitionClient = wearableHostGoogleApiClient;
        service.initialized = true;
      }
      // An id already in the list is not added again.
      if (service.findIndexForClientId(client.id) == -1) {
        service.registeredClients.add(client);
      }

      // When already connected, the new client is requested at once: alone at its fast interval
      // without dynamic intervals, or together with all clients back at fast with a restarted
      // timeout otherwise. In any other state evaluateState decides, for example starting the
      // connection from shutdown.
      if (service.currentState == 2) {
        if (!service.dynamicIntervalEnabled) {
          service.connectClientToActivityRecognition(client, false);
        } else {
          service.connectToActivityRecognition(false);
          service.resetSlowIntervalTimeout();
        }
      } else {
        service.evaluateState();
      }
    }

    @Override
    public void unregister(int id) {
      final OnBodyDetectionService service = outerService;
      if (Log.isLoggable("OnBodyDetection", Log.DEBUG)) {
        String stringifiedId = ArOffBodySource.stringifyId(id);
        Log.d("OnBodyDetection", new StringBuilder(String.valueOf(stringifiedId).length() + 15)
            .append("unregister id[")
            .append(stringifiedId)
            .append("]")
            .toString());
      }
      int clientPos = service.findIndexForClientId(id);
      if (clientPos == -1) {
        // An unknown id only logs an error; the list and state are left unchanged.
        String stringifiedId = ArOffBodySource.stringifyId(id);
        Log.e("OnBodyDetection", new StringBuilder(String.valueOf(stringifiedId).length() + 59)
                .append("A client tried to unregister an id not yet registered: id[")
                .append(stringifiedId).append("]").toString());
      } else {
        // Disconnects before removing so the client's updates and PendingIntent are released;
        // evaluateState then shuts down if this was the last client.
        service.disconnectClientFromActivityRecognition(service.registeredClients.get(clientPos));
        service.registeredClients.remove(clientPos);
        service.evaluateState();
      }
    }
  }
}
