/*
 * Records crash reports that arrive as intents into the crash database and then schedules an
 * upload job. onCreate builds a job scheduler aimed at SilentFeedbackUploaderJobService and a
 * CrashDatabaseWriter whose DAO, clock and limits the handler reads directly. onHandleIntent turns
 * the extras into a CrashEntity keyed by a SHA-256 hash of the stack trace. It drops the report
 * when the same hash was stored within the filter interval, or when the distinct hashes in that
 * interval already reach the maximum. Otherwise it inserts the report and deletes reports past the
 * obsolete interval, and in either case it then schedules the job named in the intent.
 */
package com.google.android.clockwork.common.localedition.feedback;

import com.google.android.clockwork.common.localedition.feedback.database.CrashEntity;

import com.google.android.clockwork.common.localedition.feedback.database.CrashDao;

import android.app.IntentService;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.util.CursorUtil;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.IBinder;
import android.util.Log;

import com.google.android.clockwork.common.localedition.feedback.database.CrashDatabase;
import com.google.android.clockwork.common.localedition.feedback.database.CrashDao_Impl;
import com.google.android.clockwork.common.localedition.feedback.database.ListConverter;
import com.google.android.clockwork.common.time.DefaultClock;
import com.google.android.clockwork.common.time.MonotoneClock;
import com.google.common.hash.HashFunction;
import com.google.common.hash.Hasher;
import com.google.common.hash.Hashing;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

import unnamed.WearFlags;

public final class SilentFeedbackService
extends IntentService {
    /**
     * Carries the DAO, the clock and the three limits, and onHandleIntent reads these fields
     * directly rather than calling methods on the writer.
     */
    private CrashDatabaseWriter reporter;
    /**
     * Pairs the system JobScheduler with the uploader service's component name; both are used when
     * the upload job is built.
     */
    private SilentFeedbackJobScheduler jobScheduler;

    public SilentFeedbackService() {
        super("SilentFeedbackService");
    }

    public final void onCreate() {
        super.onCreate();
        Context context = this.getApplicationContext();
        // "jobscheduler" is the JOB_SCHEDULER_SERVICE name, and the component sends every job
        // scheduled here to SilentFeedbackUploaderJobService.
        this.jobScheduler = new SilentFeedbackJobScheduler((JobScheduler)this.getApplicationContext().getSystemService("jobscheduler"), new ComponentName(this.getApplicationContext(), SilentFeedbackUploaderJobService.class));
        // Limits are read from WearFlags once per service creation and then kept in the reporter.
        this.reporter = new CrashDatabaseWriter(((CrashDatabase)CrashDatabase.database.get(context)).crashDao(), (MonotoneClock)DefaultClock.INSTANCE.get(context), (Long)WearFlags.leSilentFeedbackFilterIntervalMs.get(), (Long)WearFlags.leSilentFeedbackCrashObsoleteIntervalMs.get(), (Integer)WearFlags.leSilentFeedbackMaxDistinctCrashes.get());
    }

    /**
     * Runs on the IntentService worker thread, one intent at a time, which is why the DAO's
     * main-thread assertions pass.
     */
    protected final void onHandleIntent(Intent intent) {
        if (intent == null) {
            Log.e((String)"SilentFeedbackService", (String)"Intent is null, not sending any feedback.");
            return;
        }
        // The job ID is checked before anything is stored, so an intent without it leaves the
        // database unchanged.
        if (!intent.hasExtra("silent_feedback_uploader_job_id")) {
            Log.e((String)"SilentFeedbackService", (String)"Job ID for SilentFeedbackService must be set, not sending any feedback.");
            return;
        }
        CrashDatabaseWriter crashReporter = this.reporter;
        CrashEntity crashEntity = new CrashEntity();
        crashEntity.exceptionClassName = intent.getStringExtra("exception_class_name");
        crashEntity.throwFileName = intent.getStringExtra("throw_file_name");
        // A missing line number reads as 0, and missing string extras stay null.
        crashEntity.throwLineNumber = intent.getIntExtra("throw_line_number", 0);
        crashEntity.throwClassName = intent.getStringExtra("throw_class_name");
        crashEntity.throwMethodName = intent.getStringExtra("throw_method_name");
        crashEntity.stackTrace = intent.getStringExtra("stack_trace");
        // Without a stack_trace extra this is null, and the toString call below then throws
        // NullPointerException.
        CharSequence stackTrace = intent.getStringExtra("stack_trace");
        HashFunction hashFunction = Hashing.sha256();
        Charset charset = StandardCharsets.UTF_8;
        Hasher hasher = hashFunction.newHasher();
        byte[] bytes = stackTrace.toString().getBytes(charset);
        // Guava's HashCode.toString gives lowercase hex, so the 32 bytes of SHA-256 become a
        // 64-character key.
        crashEntity.stackTraceHash = hasher.putBytes(bytes).hash().toString();
        crashEntity.messagesToRemove = intent.getStringArrayListExtra("messages_to_remove");

        // Look up an earlier report with the same stack trace hash.
        CrashDao findDao = crashReporter.crashDao;
        String stackTraceHash = crashEntity.stackTraceHash;
        RoomSQLiteQuery findQuery = RoomSQLiteQuery.acquire("SELECT * FROM CrashEntity WHERE stack_trace_hash = ?", 1);
        if (stackTraceHash == null) {
            findQuery.bindNull(1);
        } else {
            findQuery.bindString(1, stackTraceHash);
        }
        CrashDao_Impl findDaoImpl = (CrashDao_Impl)findDao;
        // Room throws if this runs on the main thread.
        findDaoImpl.__db.assertNotMainThread();
        Cursor cursor = findDaoImpl.__db.query(findQuery);
        CrashEntity existingCrash;
        try {
            // Each index lookup throws if its column is absent, before any row is read.
            int uidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
            int exceptionClassNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "exception_class_name");
            int throwFileNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "throw_file_name");
            int throwLineNumberIndex = CursorUtil.getColumnIndexOrThrow(cursor, "throw_line_number");
            int throwClassNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "throw_class_name");
            int throwMethodNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "throw_method_name");
            int messagesToRemoveIndex = CursorUtil.getColumnIndexOrThrow(cursor, "messages_to_remove");
            int stackTraceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "stack_trace");
            int stackTraceHashIndex = CursorUtil.getColumnIndexOrThrow(cursor, "stack_trace_hash");
            int timestampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timestamp");
            // Only the first matching row is read, and an empty result leaves existingCrash null.
            if (cursor.moveToFirst()) {
                existingCrash = new CrashEntity();
                existingCrash.uid = cursor.getInt(uidIndex);
                existingCrash.exceptionClassName = cursor.getString(exceptionClassNameIndex);
                existingCrash.throwFileName = cursor.getString(throwFileNameIndex);
                existingCrash.throwLineNumber = cursor.getInt(throwLineNumberIndex);
                existingCrash.throwClassName = cursor.getString(throwClassNameIndex);
                existingCrash.throwMethodName = cursor.getString(throwMethodNameIndex);
                // The column holds the list as one string, which ListConverter turns back into a
                // list.
                existingCrash.messagesToRemove = ListConverter.stringToList(cursor.getString(messagesToRemoveIndex));
                existingCrash.stackTrace = cursor.getString(stackTraceIndex);
                existingCrash.stackTraceHash = cursor.getString(stackTraceHashIndex);
                existingCrash.timestamp = cursor.getLong(timestampIndex);
            } else {
                existingCrash = null;
            }
        } finally {
            // Runs even when reading throws, and release hands the query back to Room's shared
            // pool.
            cursor.close();
            findQuery.release();
        }

        // l is the current time, and l2 marks the start of the filter window.
        long l = crashReporter.clock.getCurrentTimeMs();
        long l2 = l - crashReporter.filterIntervalMs;
        // Example: with a filter interval of 60,000 and the current time at 1,000,000, l2 is
        // 940,000. An earlier report stamped 950,000 then drops the new one, while one stamped
        // 930,000 lets it through.
        if (existingCrash != null && existingCrash.timestamp >= l2) {
            CrashDatabaseWriter.logDebugMessage(String.format(Locale.getDefault(), "Dropping crash report, the same report was send in last %d milliseconds.", Long.valueOf(crashReporter.filterIntervalMs)));
        } else {
            // The count uses the same window start l2, so the distinct limit covers only reports
            // from the filter interval.
            CrashDao countDao = crashReporter.crashDao;
            RoomSQLiteQuery countQuery = RoomSQLiteQuery.acquire("SELECT COUNT(DISTINCT stack_trace_hash) FROM CrashEntity WHERE timestamp >= ?", 1);
            // Bind l2 as a long argument.
            countQuery.bindLong(1, l2);
            CrashDao_Impl countDaoImpl = (CrashDao_Impl)countDao;
            countDaoImpl.__db.assertNotMainThread();
            Cursor countCursor = countDaoImpl.__db.query(countQuery);
            int distinctCrashCount;
            try {
                distinctCrashCount = countCursor.moveToFirst() ? countCursor.getInt(0) : 0;
            } finally {
                countCursor.close();
                countQuery.release();
            }
            // Example: with a maximum of 3 and three distinct hashes since l2, the count 3 is not
            // below 3, so the report is dropped.
            if (distinctCrashCount < crashReporter.maxDistinctCrashes) {
                // Only stored reports get a timestamp, and it comes from the same time value that
                // set the window.
                crashEntity.timestamp = l;
                CrashDao_Impl insertDaoImpl = (CrashDao_Impl)crashReporter.crashDao;
                insertDaoImpl.__db.assertNotMainThread();
                // The insert commits in its own transaction, separate from the delete below.
                insertDaoImpl.__db.beginTransaction();
                try {
                    insertDaoImpl.__insertionAdapterOfCrashEntity.insert(crashEntity);
                    insertDaoImpl.__db.setTransactionSuccessful();
                } finally {
                    insertDaoImpl.__db.endTransaction();
                }
                // Delete reports older than the retention period.
                CrashDao_Impl deleteDaoImpl = (CrashDao_Impl)crashReporter.crashDao;
                long retentionMs = crashReporter.crashObsoleteIntervalMs;
                deleteDaoImpl.__db.assertNotMainThread();
                // The prepared delete statement is acquired here and given back in the finally
                // block.
                SupportSQLiteStatement deleteStatement = deleteDaoImpl.__preparedStmtOfDeleteOldCrashes.acquire();
                // The cutoff is the current time minus the retention period, for example 1,000,000
                // - 600,000 = 400,000.
                deleteStatement.bindLong(1, l - retentionMs);
                deleteDaoImpl.__db.beginTransaction();
                try {
                    deleteStatement.executeUpdateDelete();
                    deleteDaoImpl.__db.setTransactionSuccessful();
                } finally {
                    deleteDaoImpl.__db.endTransaction();
                    deleteDaoImpl.__preparedStmtOfDeleteOldCrashes.release(deleteStatement);
                }
            } else {
                CrashDatabaseWriter.logDebugMessage(String.format(Locale.getDefault(), "Dropping crash report, exceeded maximum number of distinct crashes: %d", Integer.valueOf(crashReporter.maxDistinctCrashes)));
            }
        }
        // Reached for stored and dropped reports alike. The extra was checked as present, so the
        // default 0 is not used.
        int n = intent.getIntExtra("silent_feedback_uploader_job_id", 0);
        SilentFeedbackJobScheduler feedbackJobScheduler = this.jobScheduler;
        // Network type 2 is JobInfo.NETWORK_TYPE_UNMETERED, and scheduling an ID that is already
        // pending replaces that job.
        feedbackJobScheduler.jobScheduler.schedule(new JobInfo.Builder(n, feedbackJobScheduler.jobServiceComponentName).setRequiredNetworkType(2).build());
    }

    /**
     * Returns null, so binding yields no interface, and the service works through started intents.
     */
    public final IBinder onBind(Intent intent) {
        return null;
    }
}
