/*
 * On the incident-report-ready broadcast, injects dependencies once, then files a power anomaly
 * bug asynchronously if capture is enabled and upload is allowed. The description carries a GMT
 * timestamp from the injected clock. Filing is a future chain: load the bug report client, run the
 * filing task, then transform the result, with BugReportException failures from any step routed to
 * a fallback. onReceive does not wait for the chain; it only attaches a warning log for failures.
 */
package com.google.android.clockwork.wcs.incidentreport;

import android.content.Context;
import android.content.Intent;
import android.icu.text.DateFormat;
import android.icu.util.Calendar;
import android.icu.util.GregorianCalendar;
import android.icu.util.TimeZone;

import androidx.wear.ambient.AmbientLifecycleObserver$AmbientLifecycleCallback$_CC;
import androidx.wear.ambient.WearableControllerProvider;

import java.time.Instant;
import java.time.ZoneOffset;
import java.time.chrono.ChronoLocalDateTime;
import java.time.temporal.ChronoField;
import java.util.OptionalInt;

import java.util.Locale;
import java.util.logging.Level;

import unnamed.ArgLists;
import unnamed.BugReportClient;
import unnamed.BugReportException;
import unnamed.BugReportTask;
import unnamed.BugReportUploader;
import unnamed.ComponentProvider;
import unnamed.ExecutorProvider;
import unnamed.FutureChain;
import unnamed.FutureFactory;
import unnamed.FutureFallbacks;
import unnamed.FutureLogger;
import unnamed.FutureTransforms;
import unnamed.GregorianChange;
import unnamed.IncidentReportCapture;
import unnamed.Injector;
import unnamed.Log2;
import unnamed.ResultFuture;
import unnamed.SwitchingFunction;
import unnamed.SwitchingTransform;
import unnamed.TimeSource;
import unnamed.UtcZone;
import unnamed.WcsBroadcastReceiver;
import unnamed.WcsComponent;

/** Files a power anomaly bug when an incident report becomes ready. */
public class IncidentReportBugFilingReceiver
    extends WcsBroadcastReceiver {

    /**
     * Supplies the IncidentReportCapture; set by injection on the first broadcast.
     */
    public ComponentProvider captureProvider;

    /**
     * Supplies the TimeSource whose millis() stamps the bug description.
     */
    public ComponentProvider clockProvider;

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Injects the dependencies once, on the first broadcast.
        if (!injected) {
            // The outer check skips the lock once injection has happened; the inner check keeps
            // two concurrent first broadcasts from injecting twice.
            synchronized (injectionLock) {
                if (!injected) {
                    ((WcsComponent) Injector.componentOf(context)).injectIncidentReportBugFilingReceiver(this);
                    injected = true;
                }
            }
        }

        String action = intent.getAction();
        // Any other action is logged with its full URI and dropped.
        if (!"android.intent.action.INCIDENT_REPORT_READY".equals(action)) {
            Log2.e("IncidentReportBugFilingReceiver", "Received intent not matching filter: " + intent.toUri(0));
            return;
        }
        IncidentReportCapture captureInterface = (IncidentReportCapture) captureProvider.get();
        // Returns without filing unless capture is enabled and upload is allowed.
        if (!(captureInterface.enabled && captureInterface.isUploadAllowed())) {
            Log2.d("IncidentReportBugFilingReceiver", "Cannot upload bug reports");
            return;
        }
        Log2.d("IncidentReportBugFilingReceiver", "Start capturing bug report");
        IncidentReportCapture capture = (IncidentReportCapture) captureProvider.get();
        String description = "Power anomaly detected at " + getFormattedTimestamp()
                    + "\n"
                    + "\n---"
                    + "\n*This bug is automatically filed by WearCoreServices (WCS) app. "
                    + "A bug report will be attached shortly.*";
        // Both are empty, so the 0–4 range checks below pass; a value such as 5 would throw
        // IllegalArgumentException before any future is built.
        OptionalInt priority = OptionalInt.empty();
        OptionalInt severity = OptionalInt.empty();
        // The bug is filed against a single component id.
        ArgLists componentIds = ArgLists.of(6501238L);
        ResultFuture filingTask;
        // A disabled capture yields a future already failed with code 1, which the failure log at
        // the end reports.
        if (!capture.enabled) {
            filingTask = FutureFactory.immediateFailed(new BugReportException(1));
        } else {
            AmbientLifecycleObserver$AmbientLifecycleCallback$_CC eventLogger =
                    (AmbientLifecycleObserver$AmbientLifecycleCallback$_CC) capture.eventLoggerProvider.get();
            WearableControllerProvider.h(1, 3, 0, 1);
            // When upload is not allowed, the code 6 exception is passed to the logger and also
            // fails the future.
            if (!capture.isUploadAllowed()) {
                BugReportException exception = new BugReportException(6);
                AmbientLifecycleObserver$AmbientLifecycleCallback$_CC failureLogger =
                        (AmbientLifecycleObserver$AmbientLifecycleCallback$_CC) capture.eventLoggerProvider.get();
                AmbientLifecycleObserver$AmbientLifecycleCallback$_CC.h(exception);
                filingTask = FutureFactory.immediateFailed(exception);
            } else {
                if (priority.isPresent() && (priority.getAsInt() < 0 || priority.getAsInt() > 4)) {
                    throw new IllegalArgumentException("Priority must be between 0 and 4.");
                }
                if (severity.isPresent() && (severity.getAsInt() < 0 || severity.getAsInt() > 4)) {
                    throw new IllegalArgumentException("Severity must be between 0 and 4.");
                }
                BugReportUploader uploader = (BugReportUploader) capture.uploaderProvider.get();
                // Steps run in order: the client loads on the uploader's executor, then the task
                // built from description, priority, severity and component ids runs, then the
                // transform, the last two on the capture's executor. Only BugReportException
                // failures reach the fallback; other exceptions stay failures.
                filingTask = FutureFallbacks.catching(
                        FutureTransforms.transform(
                                FutureTransforms.transform(
                                        FutureChain.from(FutureTransforms.transformAsync(
                                                ((BugReportClient) uploader.clientProvider.get()).load(),
                                                new SwitchingFunction(uploader, 7),
                                                ((ExecutorProvider) uploader.executorProvider.get()).get())),
                                        new BugReportTask(capture, description, priority, severity, componentIds),
                                        ((ExecutorProvider) capture.executorProvider.get()).get()),
                                new SwitchingTransform(capture, 3),
                                ((ExecutorProvider) capture.executorProvider.get()).get()),
                        BugReportException.class,
                        new SwitchingFunction(capture, 6),
                        ((ExecutorProvider) capture.executorProvider.get()).get());
            }
        }
        // Only failures are logged; a successful filing produces no log here.
        FutureLogger.logOnFailure(filingTask, Level.WARNING, "Bug upload request failed");
    }

    /** Returns the current time formatted with the "yMMMdjm" skeleton in GMT. */
    private String getFormattedTimestamp() {
        // Takes the clock's epoch millis and moves them into the UTC zone.
        ChronoLocalDateTime dateTime =
                Instant.ofEpochMilli(((TimeSource) clockProvider.get()).millis())
                        .atZone(UtcZone.UTC)
                        .p();

        String skeleton = "yMMMdjm";
        DateFormat dateFormat = DateFormat.getInstanceForSkeleton(skeleton, Locale.US);
        long epochSecond = dateTime.toEpochSecond(ZoneOffset.UTC);
        // Rebuilds epoch millis by reading the date-time as UTC: for example 12 seconds and 345
        // milli-of-second give 12 × 1000 + 345 = 12,345 ms.
        long epochMilli = (epochSecond * 1000) + dateTime.get(ChronoField.MILLI_OF_SECOND);
        Calendar calendar = dateFormat.getCalendar();
        // The Gregorian change date is set only when the format's calendar is a GregorianCalendar.
        if (calendar instanceof GregorianCalendar) {
            ((GregorianCalendar) calendar)
                    .setGregorianChange(GregorianChange.CUTOVER);
        }
        calendar.setTimeInMillis(epochMilli);
        // GMT keeps the text in line with the UTC millis, and Locale.US fixes month names and
        // field order for the skeleton.
        dateFormat.setTimeZone(TimeZone.GMT_ZONE);
        return dateFormat.format(calendar);
    }
}
