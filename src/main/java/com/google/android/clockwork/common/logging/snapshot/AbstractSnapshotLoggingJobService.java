/*
 * Defines a background job whose runnable, on each run, asks the subclass for its annotators, lets
 * each one write into a fresh snapshot-log builder, puts that builder into a new event builder and
 * hands the event to the event logger. A stopped job is not rescheduled by this service. After
 * logging, the runnable may sleep for a flag-controlled number of milliseconds before it returns.
 */
package com.google.android.clockwork.common.logging.snapshot;

import android.annotation.TargetApi;
import android.app.job.JobParameters;
import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.google.android.clockwork.common.concurrent.AbstractCwRunnable;
import com.google.android.clockwork.common.concurrent.CwRunnable;
import com.google.android.clockwork.common.concurrent.jobservice.AbstractBackgroundJobService;
import com.google.android.clockwork.common.logging.CwEventLogger;
import com.google.android.clockwork.common.logging.snapshot.annotator.SnapshotAnnotator;
import com.google.android.clockwork.host.GKeys;
import com.google.common.collect.ImmutableList;
import com.google.common.logging.Cw$CwEvent;
import com.google.common.logging.Cw$CwSnapshotLog;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite;

import java.util.List;

/**
 * A JobService that logs a snapshot built by the set of provided annotators once it is started.
 */
@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public abstract class AbstractSnapshotLoggingJobService extends AbstractBackgroundJobService {

  @Override
  public final String getTag() {
    // The same string is the log tag inside the runnable, so the job's debug output is switched on
    // through this one tag.
    return "SnapshotLogJobService";
  }

  @Override
  public final boolean jobNeedsReschedulingWhenStopped() {
    // Returning false means a job stopped part-way through is not put back on the schedule by this
    // service.
    return false;
  }

  /**
   * Called with the application context on every run. Each element is later cast to
   * SnapshotAnnotator, so any other element type fails at run time with ClassCastException.
   */
  public abstract ImmutableList getAnnotators(Context context);

  @Override
  public final CwRunnable createJobRunnable(Context context, JobParameters jobParameters) {
    return new AbstractCwRunnable("SnapshotLogRunnable") {
      @Override
      public final void run() {
        if (Log.isLoggable("SnapshotLogJobService", Log.DEBUG)) {
          Log.d("SnapshotLogJobService", "Job is running.");
        }

        Context appContext = AbstractSnapshotLoggingJobService.this.getApplicationContext();
        // A new SnapshotLogger is built on every run, and its constructor rejects a null event
        // logger.
        SnapshotLogger snapshotLogger =
            new SnapshotLogger(CwEventLogger.getInstance(appContext));

        List annotators = getAnnotators(appContext);

        // First, the annotators, to collect data from their module into the proto
        GeneratedMessageLite.Builder snapshotLog =
            (GeneratedMessageLite.Builder) Cw$CwSnapshotLog.DEFAULT_INSTANCE.dynamicMethod_1$514KOQJ1EPGIUR31DPJIUJR2D9IM6T1R9HL62TJ15TM62RJ75T7M4QJ5CDQ3MAACD9GNCO9FDHGMSPPF9TH6KPB3EGTG____0(GeneratedMessageLite.MethodToInvoke.NEW_BUILDER_, null);
        // The size is read once, and the annotators run in list order on one shared builder, so a
        // later annotator sees what earlier ones wrote.
        int n = annotators.size();
        for (int index = 0; n > index; ++index) {
          SnapshotAnnotator snapshotAnnotator = (SnapshotAnnotator)annotators.get(index);
          snapshotAnnotator.annotate$51666RRD5TJMURR7DHIIUORFDLMMURHFDHNMEPR9DPJIUGRN4H1NEKREC5O76Q3FEH66UPP489QMIR34CLP3MAAM0(snapshotLog);
        }

        // Second, build up the event holding the snapshot log
        CwEventLogger cwEventLogger = snapshotLogger.cwEventLogger;
        GeneratedMessageLite.Builder cwEvent =
            (GeneratedMessageLite.Builder) Cw$CwEvent.DEFAULT_INSTANCE.dynamicMethod_1$514KOQJ1EPGIUR31DPJIUJR2D9IM6T1R9HL62TJ15TM62RJ75T7M4QJ5CDQ3MAACD9GNCO9FDHGMSPPF9TH6KPB3EGTG____0(GeneratedMessageLite.MethodToInvoke.NEW_BUILDER_, null);
        // copyOnWrite must come before the direct write into the builder's instance below, so that
        // the write lands on the builder's own message.
        cwEvent.copyOnWrite();
        // The snapshot is passed as its builder, not as a built message.
        Cw$CwEvent.access$1600$51666RRD5TJMURR7DHIIUORFDLMMURHFDHNMEPR9DPJIUGRN4H1NEHBMCLN78EQCCDNMQBR7DTNMER355THMURBDDTN2UR3FCTJMIRJ75T1NE923ET9MSOBGEDK6UT2CDTJI8GJLD5M68PBI7CKLC___0(
            (Cw$CwEvent) cwEvent.instance,
            snapshotLog);

        // Third, send the event
        cwEventLogger.logEvent$51666RRD5TJMURR7DHIIUORFDLMMURHFDHNMEPR9DPJIUGRN4H1NEHBMCLN78922ELKMOP35E8TIILG_0(cwEvent);

        // Optionally sleep after logging, controlled by a flag.
        if ((Boolean) GKeys.SNAPSHOT_LOGGING_SLEEP_TIME_ENABLED.retrieve()) {
          try {
            // The sleep runs on the runnable's thread after the event is already logged. An
            // interrupt only logs an error, and the thread's interrupt flag is left cleared.
            Thread.sleep((Long)GKeys.SNAPSHOT_LOGGING_SLEEP_TIME_MS.retrieve());
          } catch (InterruptedException e) {
            Log.e("SnapshotLogJobService", "Interrupted during snapshot logging sleep.", e);
          }
        }
      }
    };
  }
}
