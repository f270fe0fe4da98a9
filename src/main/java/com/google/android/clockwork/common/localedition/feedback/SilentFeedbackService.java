package com.google.android.clockwork.common.localedition.feedback;

import com.google.android.clockwork.common.localedition.feedback.database.CrashEntity;

import com.google.android.clockwork.common.localedition.feedback.database.CrashDao;

import android.app.IntentService;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.IBinder;
import android.util.Log;

import com.google.android.clockwork.common.localedition.feedback.database.CrashDatabase;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

import unnamed.Converters;
import unnamed.CrashDao;
import unnamed.CrashDaoImpl;
import unnamed.CrashEntity;
import unnamed.CrashFlags;
import unnamed.CrashReporter;
import unnamed.FeedbackJobScheduler;
import unnamed.TimeSource;
import unnamed.TimeSourceProvider;
import unnamed.agb;
import unnamed.al;
import unnamed.gc;
import unnamed.kik;
import unnamed.kil;
import unnamed.kip;
import unnamed.kiq;
import unnamed.kir;

/**
 * Stores a crash from the intent extras, subject to a dedupe window and a cap on distinct crashes,
 * then schedules an upload job under the caller's job ID.
 */
public final class SilentFeedbackService
extends IntentService {
    private CrashReporter reporter;
    private FeedbackJobScheduler jobScheduler;

    public SilentFeedbackService() {
        super("SilentFeedbackService");
    }

    public final void onCreate() {
        super.onCreate();
        Context context = this.getApplicationContext();
        this.jobScheduler = new FeedbackJobScheduler((JobScheduler)this.getApplicationContext().getSystemService("jobscheduler"), new ComponentName(this.getApplicationContext(), SilentFeedbackUploaderJobService.class));
        // Limits are read from CrashFlags once per service creation and then kept in the reporter.
        this.reporter = new CrashReporter(((CrashDatabase)CrashDatabase.database.get(context)).crashDao(), (TimeSource)TimeSourceProvider.instance.get(context), (Long)CrashFlags.DEDUPE_WINDOW_MILLIS.get(), (Long)CrashFlags.RETENTION_MILLIS.get(), (Integer)CrashFlags.MAX_DISTINCT_CRASHES.get());
    }

    /**
     * IntentService handles intents one at a time on a worker thread, so the database work below
     * runs off the main thread.
     */
    protected final void onHandleIntent(Intent intent) {
        if (intent == null) {
            Log.e((String)"SilentFeedbackService", (String)"Intent is null, not sending any feedback.");
            return;
        }
        // Without a job ID the upload cannot be scheduled, so the crash is not stored either.
        if (!intent.hasExtra("silent_feedback_uploader_job_id")) {
            Log.e((String)"SilentFeedbackService", (String)"Job ID for SilentFeedbackService must be set, not sending any feedback.");
            return;
        }
        CrashReporter crashReporter = this.reporter;
        CrashEntity crashEntity = new CrashEntity();
        crashEntity.exceptionClassName = intent.getStringExtra("exception_class_name");
        crashEntity.throwFileName = intent.getStringExtra("throw_file_name");
        crashEntity.throwLineNumber = intent.getIntExtra("throw_line_number", 0);
        crashEntity.throwClassName = intent.getStringExtra("throw_class_name");
        crashEntity.throwMethodName = intent.getStringExtra("throw_method_name");
        crashEntity.stackTrace = intent.getStringExtra("stack_trace");
        // The stack_trace extra is required; if it is missing, toString throws before anything is
        // stored.
        CharSequence stackTrace = intent.getStringExtra("stack_trace");
        kip hashFunction = kir.a();
        Charset charset = StandardCharsets.UTF_8;
        kiq hasher = ((kik)hashFunction).a();
        byte[] bytes = stackTrace.toString().getBytes(charset);
        // Reports are deduplicated by this hash of the full stack trace text, not by exception
        // class or throw site.
        crashEntity.stackTraceHash = ((kil)hasher).a(bytes).g().toString();
        crashEntity.messagesToRemove = intent.getStringArrayListExtra("messages_to_remove");

        // Look up an earlier report with the same stack trace hash.
        CrashDao findDao = crashReporter.dao;
        String stackTraceHash = crashEntity.stackTraceHash;
        al findQuery = al.a("SELECT * FROM CrashEntity WHERE stack_trace_hash = ?", 1);
        if (stackTraceHash == null) {
            findQuery.f(1);
        } else {
            findQuery.h(1, stackTraceHash);
        }
        CrashDaoImpl findDaoImpl = (CrashDaoImpl)findDao;
        findDaoImpl.database.d();
        Cursor cursor = findDaoImpl.database.j(findQuery);
        CrashEntity existingCrash;
        try {
            int uidIndex = gc.t(cursor, "uid");
            int exceptionClassNameIndex = gc.t(cursor, "exception_class_name");
            int throwFileNameIndex = gc.t(cursor, "throw_file_name");
            int throwLineNumberIndex = gc.t(cursor, "throw_line_number");
            int throwClassNameIndex = gc.t(cursor, "throw_class_name");
            int throwMethodNameIndex = gc.t(cursor, "throw_method_name");
            int messagesToRemoveIndex = gc.t(cursor, "messages_to_remove");
            int stackTraceIndex = gc.t(cursor, "stack_trace");
            int stackTraceHashIndex = gc.t(cursor, "stack_trace_hash");
            int timestampIndex = gc.t(cursor, "timestamp");
            // Only the first row is read, even if several rows share the hash.
            if (cursor.moveToFirst()) {
                existingCrash = new CrashEntity();
                existingCrash.uid = cursor.getInt(uidIndex);
                existingCrash.exceptionClassName = cursor.getString(exceptionClassNameIndex);
                existingCrash.throwFileName = cursor.getString(throwFileNameIndex);
                existingCrash.throwLineNumber = cursor.getInt(throwLineNumberIndex);
                existingCrash.throwClassName = cursor.getString(throwClassNameIndex);
                existingCrash.throwMethodName = cursor.getString(throwMethodNameIndex);
                existingCrash.messagesToRemove = Converters.toStringList(cursor.getString(messagesToRemoveIndex));
                existingCrash.stackTrace = cursor.getString(stackTraceIndex);
                existingCrash.stackTraceHash = cursor.getString(stackTraceHashIndex);
                existingCrash.timestamp = cursor.getLong(timestampIndex);
            } else {
                existingCrash = null;
            }
        } finally {
            // Cleanup runs in finally so the cursor and query are released even if a column lookup
            // throws.
            cursor.close();
            findQuery.c();
        }

        long l = crashReporter.timeSource.now();
        // Example: if now is 10,000 and the window is 3,000 ms, l2 is 7,000, and a matching report
        // at 7,000 or later is dropped.
        long l2 = l - crashReporter.dedupeWindowMs;
        // The comparison is inclusive, so a report exactly at the cutoff still counts as recent.
        if (existingCrash != null && existingCrash.timestamp >= l2) {
            CrashReporter.log(String.format(Locale.getDefault(), "Dropping crash report, the same report was send in last %d milliseconds.", Long.valueOf(crashReporter.dedupeWindowMs)));
        } else {
            CrashDao countDao = crashReporter.dao;
            // The count uses the same cutoff l2, so only hashes seen within the dedupe window
            // count toward the cap.
            al countQuery = al.a("SELECT COUNT(DISTINCT stack_trace_hash) FROM CrashEntity WHERE timestamp >= ?", 1);
            // Bind l2 as a long argument.
            countQuery.e[1] = 2;
            countQuery.a[1] = l2;
            CrashDaoImpl countDaoImpl = (CrashDaoImpl)countDao;
            countDaoImpl.database.d();
            Cursor countCursor = countDaoImpl.database.j(countQuery);
            int distinctCrashCount;
            try {
                // An empty result counts as zero distinct crashes.
                distinctCrashCount = countCursor.moveToFirst() ? countCursor.getInt(0) : 0;
            } finally {
                countCursor.close();
                countQuery.c();
            }
            // Example: with a cap of 5 and five distinct hashes in the window, a new report is
            // dropped even if its own hash is new.
            if (distinctCrashCount < crashReporter.maxDistinctCrashes) {
                // The timestamp is set only on insert, so a dropped report never moves the dedupe
                // window forward.
                crashEntity.timestamp = l;
                CrashDaoImpl insertDaoImpl = (CrashDaoImpl)crashReporter.dao;
                insertDaoImpl.database.d();
                insertDaoImpl.database.e();
                try {
                    insertDaoImpl.crashInsertionAdapter.b(crashEntity);
                    insertDaoImpl.database.g();
                } finally {
                    insertDaoImpl.database.f();
                }
                // Delete reports older than the retention period.
                CrashDaoImpl deleteDaoImpl = (CrashDaoImpl)crashReporter.dao;
                long retentionMs = crashReporter.retentionMs;
                deleteDaoImpl.database.d();
                agb deleteStatement = deleteDaoImpl.deleteOldStatement.d();
                // Example: if now is 100,000 and retention is 60,000, the cutoff passed is 40,000.
                deleteStatement.g(1, l - retentionMs);
                deleteDaoImpl.database.e();
                try {
                    deleteStatement.b();
                    deleteDaoImpl.database.g();
                } finally {
                    deleteDaoImpl.database.f();
                    deleteDaoImpl.deleteOldStatement.e(deleteStatement);
                }
            } else {
                CrashReporter.log(String.format(Locale.getDefault(), "Dropping crash report, exceeded maximum number of distinct crashes: %d", Integer.valueOf(crashReporter.maxDistinctCrashes)));
            }
        }
        // This runs for dropped reports too, so earlier stored reports still get an upload job.
        int n = intent.getIntExtra("silent_feedback_uploader_job_id", 0);
        FeedbackJobScheduler feedbackJobScheduler = this.jobScheduler;
        // Network type 2 is NETWORK_TYPE_UNMETERED, so the upload waits for an unmetered network.
        // Scheduling an ID that is already pending replaces that job.
        feedbackJobScheduler.scheduler.schedule(new JobInfo.Builder(n, feedbackJobScheduler.serviceComponent).setRequiredNetworkType(2).build());
    }

    /**
     * Started only, never bound.
     */
    public final IBinder onBind(Intent intent) {
        return null;
    }
}
