/*
 * Uploads stored crash reports as silent feedback from a background job, but only when the user
 * has opted in to usage reporting. doInBackground first reads the opt-in through
 * UsageReportingConsentReader. With opt-in, it loads every stored crash newest first, turns each
 * into a feedback report, starts the send service and deletes that crash. Without opt-in, it
 * deletes all stored crashes at once. The number of crashes still stored is returned, and
 * onPostExecute passes whether it is above zero to the job's finished callback, together with the
 * job parameters given at construction.
 */
package com.google.android.clockwork.common.localedition.feedback;

import com.google.android.clockwork.common.jobservices.CwJobServiceController$JobFinishedCallback;
import android.app.ActivityManager;
import android.app.job.JobParameters;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.util.CursorUtil;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import android.arch.persistence.db.SupportSQLiteStatement;

import com.google.android.clockwork.common.concurrent.CwAsyncTask;
import com.google.android.clockwork.common.jobservices.CwJobServiceController;
import com.google.android.clockwork.common.localedition.feedback.database.CrashDao_Impl;
import com.google.android.clockwork.common.localedition.feedback.database.CrashDao;
import com.google.android.clockwork.common.localedition.feedback.database.CrashEntity;
import com.google.android.clockwork.common.localedition.feedback.database.ListConverter;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.usagereporting.UsageReportingApi;
import com.google.common.base.Preconditions;
import com.google.userfeedback.android.api.ProductSpecificBinaryDataHolder;
import com.google.userfeedback.android.api.SendUserFeedbackService;
import com.google.userfeedback.android.api.UserFeedback;
import com.google.userfeedback.android.api.UserFeedbackCrashBuilder;
import com.google.userfeedback.android.api.UserFeedbackCrashData;
import com.google.userfeedback.android.api.UserFeedbackReport;
import com.google.userfeedback.android.api.UserFeedbackReportBuilder;
import com.google.userfeedback.android.api.UserFeedbackSpec;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * The Integer result is the count of crashes left in the database when the work stops, and it
 * drives the flag given to the finished callback in onPostExecute.
 */
final class UploadFeedbackTask extends CwAsyncTask<Void, Void, Integer> {
    private final Context context;
    private final CrashDao crashDao;
    private final UsageReportingConsentReader consentReader;
    /**
     * Must be non-null, as the constructor checks; it is handed back unchanged to the finished
     * callback.
     */
    private final JobParameters jobParameters;
    private final CwJobServiceController$JobFinishedCallback jobFinishedCallback;
    /**
     * Passed as the category tag of every feedback spec built for an upload.
     */
    private final String categoryTag;

    public UploadFeedbackTask(Context context, CrashDao crashDao, UsageReportingConsentReader consentReader,
                              JobParameters jobParameters, CwJobServiceController$JobFinishedCallback jobFinishedCallback,
                              String categoryTag) {
        // The same string is used as the log tag in doInBackground.
        super("UploadFeedbackTask");
        this.context = context;
        this.crashDao = crashDao;
        this.consentReader = consentReader;
        this.jobParameters = (JobParameters) Preconditions.checkNotNull(jobParameters);
        this.jobFinishedCallback = jobFinishedCallback;
        this.categoryTag = categoryTag;
    }


    @Override
    protected final Integer doInBackground(Void... params) {
        // Read the usage reporting opt-in; the client is always disconnected afterwards.
        boolean usageReportingEnabled = false;
        try {
            // Both waits are bounded at 30 seconds, so a failed connection or a failed or
            // timed-out opt-in query leaves usageReportingEnabled false and sends the run to the
            // delete-everything branch below.
            if (this.consentReader.googleApiClient.blockingConnect(30L,
                    UsageReportingConsentReader.DEFAULT_TIMEOUT_UNIT).isSuccess()) {
                GoogleApiClient googleApiClient = this.consentReader.googleApiClient;
                UsageReportingApi.OptInOptionsResult optInResult = this.consentReader.usageReportingApi
                        .getOptInOptions(googleApiClient)
                        .await(30L, TimeUnit.SECONDS);
                if (optInResult.getStatus().isSuccess()) {
                    usageReportingEnabled = optInResult.isOptedInForUsageReporting();
                }
            }
        } finally {
            this.consentReader.googleApiClient.disconnect();
        }

        if (usageReportingEnabled) {
            CrashDao_Impl crashDaoImpl = (CrashDao_Impl) this.crashDao;
            // Newest crashes come first, so when a run is cancelled partway the most recent
            // crashes are the ones already uploaded.
            RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM CrashEntity ORDER BY timestamp DESC", 0);
            // Room throws if this query runs on the main thread, which is why it happens only
            // inside doInBackground.
            crashDaoImpl.__db.assertNotMainThread();
            Cursor cursor = crashDaoImpl.__db.query(query);
            List<CrashEntity> uploadableCrashes;
            try {
                // Column indexes are looked up once by name and reused for every row; a missing
                // column throws rather than reading a wrong index.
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
                // Sized from the row count so the list does not grow while rows are copied.
                uploadableCrashes = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    CrashEntity entity = new CrashEntity();
                    entity.uid = cursor.getInt(uidIndex);
                    // Nullable text columns are read as null instead of calling getString, while
                    // the int and long columns are read without such a check.
                    entity.exceptionClassName = cursor.isNull(exceptionClassNameIndex)
                            ? null : cursor.getString(exceptionClassNameIndex);
                    entity.throwFileName = cursor.isNull(throwFileNameIndex)
                            ? null : cursor.getString(throwFileNameIndex);
                    entity.throwLineNumber = cursor.getInt(throwLineNumberIndex);
                    entity.throwClassName = cursor.isNull(throwClassNameIndex)
                            ? null : cursor.getString(throwClassNameIndex);
                    entity.throwMethodName = cursor.isNull(throwMethodNameIndex)
                            ? null : cursor.getString(throwMethodNameIndex);
                    // The list of texts to redact is decoded from a single string column.
                    entity.messagesToRemove = ListConverter.stringToList(cursor.isNull(messagesToRemoveIndex)
                            ? null : cursor.getString(messagesToRemoveIndex));
                    entity.stackTrace = cursor.isNull(stackTraceIndex)
                            ? null : cursor.getString(stackTraceIndex);
                    entity.stackTraceHash = cursor.isNull(stackTraceHashIndex)
                            ? null : cursor.getString(stackTraceHashIndex);
                    entity.timestamp = cursor.getLong(timestampIndex);
                    uploadableCrashes.add(entity);
                }
            } finally {
                // The cursor is closed and the query object released even if a row fails to
                // convert.
                cursor.close();
                query.release();
            }
            // count starts as the number of stored crashes and drops by one after each crash is
            // handed off and deleted, so it tracks how many crashes remain in the table.
            int count = uploadableCrashes.size();

            if (Log.isLoggable("UploadFeedbackTask", Log.DEBUG)) {
                Log.d("UploadFeedbackTask", String.format("Number of feedback reports to upload: %s", new Object[]{Integer.valueOf(count)}));
            }

            for (CrashEntity crashEntity : uploadableCrashes) {
                // Cancellation is checked only between crashes, so a crash already being built is
                // finished and deleted; for example, with 3 crashes and a cancel after the second
                // is deleted, the method returns 1.
                if (cancelled.get()) {
                    return Integer.valueOf(count);
                }

                UserFeedback userFeedback = new UserFeedback();
                UserFeedbackCrashBuilder builder = new UserFeedbackCrashBuilder();
                builder.exceptionClassName = crashEntity.exceptionClassName;
                builder.throwFileName = crashEntity.throwFileName;
                builder.throwLineNumber = crashEntity.throwLineNumber;
                builder.throwClassName = crashEntity.throwClassName;
                builder.throwMethodName = crashEntity.throwMethodName;
                String stackTrace = crashEntity.stackTrace;
                List<String> it = crashEntity.messagesToRemove;
                // Each listed text is replaced everywhere in the trace; for example, with the list
                // ["abc"], "Error: abc bad" becomes "Error: [Message Removed] bad".
                for (String str : it) {
                    stackTrace = stackTrace.replace(str, "[Message Removed]");
                }

                builder.stackTrace = stackTrace;
                // Crash data is built from the builder fields, carrying the redacted trace rather
                // than the stored one.
                UserFeedbackCrashData crashData = new UserFeedbackCrashData(builder.exceptionClassName, builder.throwFileName, builder.throwLineNumber, builder.throwClassName, builder.throwMethodName, builder.stackTrace);
                Context context = this.context;
                String categoryTag = this.categoryTag;
                // Builds the spec for this crash with no current view, screenshots off, this
                // task's category tag and a fixed submit endpoint.
                UserFeedbackSpec spec = new UserFeedbackSpec(context, null, categoryTag,
                        false, "https://www.google.cn/tools/feedback/android/__submit");

                // Running apps, system log and telephony data are switched off for this report.
                spec.mRunningAppsEnabled = false;
                spec.mSystemLogEnabled = false;
                spec.mTelephonyDataEnabled = false;
                spec.mCrashData = crashData;
                // Marks the report as silent, which the submission steps below check.
                userFeedback.isSilentReport = true;
                // spec2 is a copy of spec created with a null endpoint; the following lines carry
                // the flags, crash data, screenshot and custom endpoint across, and
                // userFeedback.mSpec is set to this copy.
                UserFeedbackSpec spec2 = new UserFeedbackSpec(spec.mContext, spec.mCurrentView, spec.mCategoryTag, spec.mScreenshotEnabled, null);
                spec2.mSystemLogEnabled = spec.mSystemLogEnabled;
                spec2.mCrashData = spec.mCrashData;
                if (spec.mShouldShowPopupOnAnonymousSubmission) {
                    spec2.mShouldShowPopupOnAnonymousSubmission = true;
                }

                if (spec.mShouldShowPopupOnEmptyDescription) {
                    spec2.mShouldShowPopupOnEmptyDescription = true;
                }

                UserFeedbackCrashData crashData2 = spec.mCrashData;
                if (crashData2 != null) {
                    // The crash data is copied into a new object rather than shared between the
                    // two specs.
                    crashData2 = new UserFeedbackCrashData(crashData2.exceptionClassName, crashData2.throwFileName, crashData2.throwLineNumber, crashData2.throwClassName,
                            crashData2.throwMethodName, crashData2.stackTrace);
                    spec2.mCrashData = crashData2;
                }

                spec2.mRunningAppsEnabled = spec.mRunningAppsEnabled;
                spec2.mTelephonyDataEnabled = spec.mTelephonyDataEnabled;
                spec2.mAccountSelectionEnabled = spec.mAccountSelectionEnabled;

                // When spec yields a screenshot, spec2 gets its own bitmap copy with screenshots
                // enabled, and the source view's drawing cache is then dropped.
                if (spec.getCurrentScreenshot() != null) {
                    Bitmap bitmap1 = Bitmap.createBitmap(spec.getCurrentScreenshot());
                    spec2.mScreenshotEnabled = true;
                    spec2.mAlternateScreenshot = bitmap1;
                    if (spec.mCurrentView != null) {
                        spec.mCurrentView.destroyDrawingCache();
                    }
                }

                Iterator<ProductSpecificBinaryDataHolder> it2 = spec.mProductBinaryData.iterator();
                while (it2.hasNext()) {
                    it2.next();
                    spec2.mProductBinaryData.add(new ProductSpecificBinaryDataHolder());
                }

                // spec2 keeps its null endpoint unless spec has a custom one.
                String endpoint = spec.mCustomEndpoint;
                if (endpoint != null) {
                    spec2.mCustomEndpoint = endpoint;
                }

                userFeedback.mSpec = spec2;
                UserFeedback.serviceToastShown();
                // The report builder is created from the copied spec, and the fields below fill a
                // fresh report from it.
                userFeedback.mReportBuilder = new UserFeedbackReportBuilder(userFeedback.mSpec);
                userFeedback.mReport = new UserFeedbackReport();

                if (userFeedback.isSilentReport && !TextUtils.isEmpty(null)) {
                    userFeedback.mReport.chosenAccount = null;
                }

                UserFeedbackReportBuilder reportBuilder = userFeedback.mReportBuilder;
                UserFeedbackReport report = userFeedback.mReport;
                UserFeedbackSpec spec3 = reportBuilder.mSpec;
                if (spec3.mRunningAppsEnabled) {
                    List<ActivityManager.RunningAppProcessInfo> runningAppProcsInfoList =
                            ((ActivityManager)spec3.mContext.getSystemService("activity")).getRunningAppProcesses();
                    if (runningAppProcsInfoList != null) {
                        for (ActivityManager.RunningAppProcessInfo info : runningAppProcsInfoList) {
                            report.runningApplications.add(info.processName);
                        }
                    }
                }

                // Device and build identity come straight from the platform Build constants.
                report.device = Build.DEVICE;
                report.buildId = Build.DISPLAY;
                report.buildType = Build.TYPE;
                report.model = Build.MODEL;
                report.board = Build.BOARD;
                report.brand = Build.BRAND;
                report.codename = Build.VERSION.CODENAME;
                report.incremental = Build.VERSION.INCREMENTAL;
                report.release = Build.VERSION.RELEASE;
                report.product = Build.PRODUCT;
                
                try {
                    // Build.VERSION.SDK is a string, and a value that does not parse is recorded
                    // as -1.
                    report.sdkInt = Integer.parseInt(Build.VERSION.SDK);
                } catch (NumberFormatException e) {
                    report.sdkInt = -1;
                }
                
                // Description and binary data are read from the shared UserFeedback.sUserFeedback
                // instance, not from the local userFeedback object.
                report.description = UserFeedback.sUserFeedback.mFeedbacktext;
                // Locale string, such as en_US for Locale.US.
                report.uiLanguage = Locale.getDefault().toString();
                
                if (UserFeedback.sUserFeedback.mSpec.mProductBinaryData.size() > 0) {
                    report.productSpecificBinaryData = UserFeedback.sUserFeedback.mSpec.mProductBinaryData;
                }

                UserFeedbackSpec spec4 = reportBuilder.mSpec;
                if (spec4.mTelephonyDataEnabled) {
                    TelephonyManager telManager = (TelephonyManager)spec4.mContext.getSystemService("phone");
                    report.phoneType = telManager.getPhoneType();
                    report.networkType = telManager.getNetworkType();
                    report.networkName = telManager.getNetworkOperatorName();
                }

                // Report time is when the report is built, not the crash's stored timestamp.
                report.timestamp = System.currentTimeMillis();
                String logParams = reportBuilder.mSpec.mLogFilter;

                // logcat arguments: -v time adds timestamps, -d dumps the buffer and exits, and
                // the *:S filter added next silences every tag not listed, with no tag listed
                // here.
                List<String> mLogs = new ArrayList<>(Arrays.asList("logcat", "-v", "time", "-d"));

                mLogs.add("*:S");
                report.systemLog = UserFeedbackReportBuilder.collectLogcatOutput(mLogs);
                if (report.systemLog == null || report.systemLog.isEmpty()) {
                }

                UserFeedbackSpec spec5 = reportBuilder.mSpec;
                // Crash data is taken from the builder's spec.
                report.crashData = spec5.mCrashData;
                PackageManager pm = spec5.mContext.getPackageManager();
                report.packageName = reportBuilder.mSpec.mContext.getPackageName();

                try {
                    // Flag 0 asks for no extra package details; if the package cannot be found,
                    // the version and installer fields stay unset.
                    ApplicationInfo appInfo = pm.getApplicationInfo(report.packageName, 0);
                    PackageInfo packagInfo = pm.getPackageInfo(report.packageName, 0);
                    report.processName = appInfo.processName;
                    report.packageVersion = packagInfo.versionCode;
                    report.packageVersionName = packagInfo.versionName;
                    report.installerPackageName = pm.getInstallerPackageName(report.packageName);
                } catch (PackageManager.NameNotFoundException e) {
                }

                report.processName = UserFeedback.sUserFeedback.mSpec.mContext.getPackageName();
                report.isSystemApp = false;
                reportBuilder.populateUserInitiatedFeedbackData(report);
                userFeedback.mFeedbacktext = "";
                if (!userFeedback.isSilentReport) {
                    throw null;
                }

                try {
                    userFeedback.mReport.description = "";
                } catch (NullPointerException e2) {
                    Log.e("GFEEDBACK", "Race condition made report description to throw an NPE");
                }

                // The report is marked ready before the send service is started for it.
                userFeedback.mReport.setReadyToSubmit(true);
                Context context2 = userFeedback.mSpec.mContext;
                // Starting the service is the hand-off; this method does not wait for the upload
                // to finish before deleting the crash.
                context2.startService(new Intent(context2, SendUserFeedbackService.class));

                // Remove the uploaded crash from the database.
                crashDaoImpl.__db.assertNotMainThread();
                // Each crash is deleted in its own transaction right after its hand-off, so a
                // crash whose report throws before this point stays stored for a later run.
                crashDaoImpl.__db.beginTransaction();
                try {
                    crashDaoImpl.__deletionAdapterOfCrashEntity.handle(crashEntity);
                    crashDaoImpl.__db.setTransactionSuccessful();
                } finally {
                    crashDaoImpl.__db.endTransaction();
                }
                count--;
            }

            // After a full pass with no cancellation this is 0.
            return Integer.valueOf(count);
        }

        // Without consent, all stored crashes are discarded.
        CrashDao_Impl crashDaoImpl = (CrashDao_Impl) this.crashDao;
        // The prepared delete-all statement is borrowed from the DAO and must be given back; the
        // release sits in finally so it happens even when the delete fails.
        crashDaoImpl.__db.assertNotMainThread();
        SupportSQLiteStatement statement = crashDaoImpl.__preparedStmtOfDeleteAll.acquire();
        crashDaoImpl.__db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            crashDaoImpl.__db.setTransactionSuccessful();
        } finally {
            crashDaoImpl.__db.endTransaction();
            crashDaoImpl.__preparedStmtOfDeleteAll.release(statement);
        }
        // Nothing is left stored, so the callback receives false.
        return Integer.valueOf(0);
    }

    @Override
    protected final void onPostExecute(Integer num) {
        // The flag is true only when the result is above zero, which happens when cancellation
        // left crashes stored.
        this.jobFinishedCallback.jobFinished(this.jobParameters, num.intValue() > 0);
    }
}
