/*
 * Runs bug report uploads as a JobScheduler job. scheduleJob enqueues job 32 at most once, needing
 * charging and the required network type, with a backoff; onStartJob starts the upload
 * controller's future, which lists the reports and hands them to ControllerFunction on the
 * background executor, and attaches an UploadListener for completion. onStopJob marks that
 * controller cancelled, cancels its future and passes each pending transfer to an EntryConsumer.
 * uploadBugReports is a blocking path that waits for its own result and calls jobFinished itself.
 */
package com.google.android.clockwork.wcs.bugupload;

import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;


import java.util.Map;
import java.util.concurrent.ExecutionException;

import unnamed.ExecutorProvider;
import unnamed.Log2;
import unnamed.Transformer;
import unnamed.ControllerFunction;
import unnamed.BugUploadController;
import unnamed.UploadListener;
import unnamed.BaseJobService;
import unnamed.BugReportClient;
import unnamed.EntryConsumer;
import unnamed.FutureChain;
import unnamed.exz;
import unnamed.ComponentProvider;
import unnamed.MetricsLogger;

public final class BugUploadJobService extends BaseJobService {
	 public ComponentProvider backgroundExecutorProvider;
	 public ComponentProvider uploadControllerProvider;

	 public static void scheduleJob(Context context) {
			JobScheduler jobScheduler = context.getSystemService(JobScheduler.class);
			// A pending job with this id is left alone, since scheduling the same id again would
			// replace it.
			if(jobScheduler.getPendingJob(32) != null) {
			  Log2.d("BugUploadJobService", "Bug report upload job is already scheduled");
			} else {
			  Log2.d("BugUploadJobService", "Scheduling bug upload job");
			  // The initial backoff is 600000 ms, ten minutes.
			  JobInfo jobInfo = (new JobInfo.Builder(32, new ComponentName(context, BugUploadJobService.class))).setRequiresCharging(true).setRequiredNetworkType(2).setBackoffCriteria(600000L, 1).build();
			  // A zero result means the job was not scheduled; this is only logged.
			  if(jobScheduler.schedule(jobInfo) == 0) {
				 Log2.warn("BugUploadJobService", "Failed to schedule bug upload job: ".concat(String.valueOf(String.valueOf(jobInfo))));
				 return;
			  }
		   }

	 }

   public final void uploadBugReports(JobParameters params) {
      // Reschedule unless the uploads report otherwise.
      boolean reschedule = true;
      try {
         BugUploadController controller = (BugUploadController)this.uploadControllerProvider.get();
         // get() blocks this thread until the listed reports have been turned into a Boolean.
         reschedule = (Boolean)FutureChain.transform(((BugReportClient)controller.reportClientProvider.get()).listBugReports(), new Transformer(4), ((ExecutorProvider)controller.executorProvider.get()).lightweightExecutor()).get();
      } catch (InterruptedException ex_) {
         // The interrupt flag is restored; on either failure reschedule stays true.
         Thread.currentThread().interrupt();
         Log2.error("BugUploadJobService", ex_, "Interrupted while fetching bug uploads");
      } catch (ExecutionException ex_) {
         Log2.error("BugUploadJobService", ex_, "Failed to fetch bug uploads");
      }

      jobFinished(params, reschedule);
      Log2.debugFormat("BugUploadJobService", "Bug upload job finished. reschedule: %s", reschedule);
   }

   @Override
   public final boolean onStartJob(JobParameters jobParams) {
      Log2.d("BugUploadJobService", "Bug upload job started");
      BugUploadController controller = (BugUploadController)this.uploadControllerProvider.get();
      Log2.d("BugUploadController", "Bug upload controller started");
      // Cleared since a previous onStopJob may have set it.
      controller.cancelled = false;
      controller.uploadFuture = FutureChain.transform(((BugReportClient)controller.reportClientProvider.get()).listBugReports(), new ControllerFunction(controller), ((ExecutorProvider)controller.executorProvider.get()).backgroundExecutor());
      exz f = controller.uploadFuture;
      f.c(new UploadListener(this, f, jobParams), ((ExecutorProvider)this.backgroundExecutorProvider.get()).lightweightExecutor());
      
      // True keeps the job active until jobFinished is called.
      return true;
   }

   @Override
   public final boolean onStopJob(JobParameters jobParams) {
      Log2.d("BugUploadJobService", "Bug upload job stopped");
      Object[] args = new Object[1];
      // This relies on the provider returning the controller that onStartJob started, since its
      // uploadFuture is cancelled here.
      BugUploadController controller = (BugUploadController)this.uploadControllerProvider.get();
      Log2.d("BugUploadController", "Bug upload controller stopped");
      controller.cancelled = true;
      // cancel(false) lets a running task finish rather than interrupting it.
      controller.uploadFuture.cancel(false);
      MetricsLogger metrics = (MetricsLogger)controller.metricsProvider.get(); 
      args[0] = ((Map)metrics.pendingTransfers).size();
      Log2.debugFormat("AttachmentUploadCallbackFactory", "Canceling %d transfers", args);
      ((Map)metrics.pendingTransfers).forEach(new EntryConsumer(metrics, 1));
      
      // Returning true asks JobScheduler to reschedule the stopped job.
      return true;
   }
}
