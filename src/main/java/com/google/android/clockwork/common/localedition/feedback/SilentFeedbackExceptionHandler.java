/*
 * Handles an uncaught exception by packing the crash details into an Intent for a feedback service
 * and starting that service from the context. If the start throws IllegalStateException, it kills
 * every other process of this package except those named in SafeServiceStarter's whitelist. It
 * then exits the current process unless that process is whitelisted. When the process survives,
 * the exception is passed on to the next handler, if one was given.
 */
package com.google.android.clockwork.common.localedition.feedback;

import android.app.ActivityManager;
import android.app.ApplicationErrorReport;
import android.content.Context;
import android.content.Intent;
import android.os.Process;

import com.google.android.clockwork.common.content.SafeServiceStarter;
import com.google.android.clockwork.common.lang.AppShutdownUtil;
import com.google.android.clockwork.common.logging.LogUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class SilentFeedbackExceptionHandler implements Thread.UncaughtExceptionHandler {
    private final Context context;
    private final Thread.UncaughtExceptionHandler nextHandler;

    @Override
    public final void uncaughtException(Thread thread, Throwable throwable) {
        Intent intent = new Intent().setClassName(this.context, "com.google.android.clockwork.common.localedition.feedback.SilentFeedbackService");
        // The job id 12 travels as an extra, next to the crash fields that CrashInfo derives from
        // the throwable.
        intent.putExtra("silent_feedback_uploader_job_id", 12);
        ApplicationErrorReport.CrashInfo crashInfo = new ApplicationErrorReport.CrashInfo(throwable);
        intent.putExtra("exception_class_name", crashInfo.exceptionClassName);
        intent.putExtra("throw_file_name", crashInfo.throwFileName);
        intent.putExtra("throw_line_number", crashInfo.throwLineNumber);
        intent.putExtra("throw_class_name", crashInfo.throwClassName);
        intent.putExtra("throw_method_name", crashInfo.throwMethodName);
        ArrayList<String> messagesToRemove = new ArrayList<>();
        // Walks the whole cause chain and keeps each non-empty message. For a RuntimeException
        // with message "a" caused by an exception with a null message, the list is ["a"]; a
        // message that repeats is kept twice.
        for (Throwable cause = throwable; cause != null; cause = cause.getCause()) {
            String message = cause.getMessage();
            if (message != null && !message.isEmpty()) {
                messagesToRemove.add(cause.getMessage());
            }
        }
        intent.putStringArrayListExtra("messages_to_remove", messagesToRemove);
        intent.putExtra("stack_trace", crashInfo.stackTrace);
        // Only the starter's appShutdownUtil is used, and only in the failure path; the service
        // itself is started directly through the context.
        SafeServiceStarter safeServiceStarter = (SafeServiceStarter) SafeServiceStarter.INSTANCE.get(this.context);
        Context context = this.context;
        try {
            LogUtil.logD("SafeServiceStarter", "Starting Service %s", intent.getComponent());
            context.startService(intent);
        } catch (IllegalStateException e) {
            LogUtil.logW("SafeServiceStarter", e, "Not in a state where we can start a Service.");
            AppShutdownUtil appShutdownUtil = safeServiceStarter.appShutdownUtil;
            List whitelistedProcesses = SafeServiceStarter.WHITELISTED_PROCESSES;
            ActivityManager activityManager = appShutdownUtil.activityManager;
            // Pids whose process name is on the whitelist are spared from the kills below.
            ArrayList<Integer> whitelistedPids = new ArrayList<>();
            for (ActivityManager.RunningAppProcessInfo processInfo : activityManager.getRunningAppProcesses()) {
                if (whitelistedProcesses.contains(processInfo.processName)) {
                    whitelistedPids.add(Integer.valueOf(processInfo.pid));
                }
            }
            ActivityManager otherActivityManager = appShutdownUtil.activityManager;
            String myPackageName = appShutdownUtil.myPackageName;
            ArrayList<Integer> otherPids = new ArrayList<>();
            List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = otherActivityManager.getRunningAppProcesses();
            int myPid = Process.myPid();
            // Collect the other processes of this package.
            for (ActivityManager.RunningAppProcessInfo processInfo : runningAppProcesses) {
                // The current pid is skipped here and handled last. A process whose package list
                // names this package more than once is added once per match.
                if (processInfo.pid != myPid) {
                    for (String packageName : processInfo.pkgList) {
                        if (packageName.equals(myPackageName)) {
                            otherPids.add(Integer.valueOf(processInfo.pid));
                        }
                    }
                }
            }
            Iterator<Integer> it = otherPids.iterator();
            while (it.hasNext()) {
                int pid = it.next().intValue();
                // For example, if this package runs in pids 100, 101 and 102, with 100 current and
                // 101 whitelisted, only 102 is killed here.
                if (!whitelistedPids.contains(Integer.valueOf(pid))) {
                    LogUtil.logW("AppShutdownUtil", new StringBuilder(27).append("Killing process ").append(pid).toString());
                    Process.killProcess(pid);
                }
            }
            // Killing the current process last lets the loop above finish first. System.exit does
            // not return, so a process that is not whitelisted never reaches the next handler.
            if (!whitelistedPids.contains(Integer.valueOf(Process.myPid()))) {
                int currentPid = Process.myPid();
                LogUtil.logW("AppShutdownUtil", new StringBuilder(27).append("Killing process ").append(currentPid).toString());
                System.exit(0);
            }
        }
        // Reached when the service started or the current process is whitelisted; a null next
        // handler ends handling here.
        if (this.nextHandler != null) {
            this.nextHandler.uncaughtException(thread, throwable);
        }
    }

    public SilentFeedbackExceptionHandler(Context context, Thread.UncaughtExceptionHandler nextHandler) {
        this.context = context;
        this.nextHandler = nextHandler;
    }
}
