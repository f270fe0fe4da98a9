/*
 * Reacts to the Phenotype configuration update broadcast by scheduling a job for
 * HomePhenotypeConfigChangeJobService. Urgency comes from the intent extras: urgent updates go
 * through scheduleOneOffJob, while the rest get a persisted job from PhenotypeCommitJobHelper that
 * waits for device idle, with a deadline read from a flag. The class also serves as its own
 * ReceiverProvider, giving the filter and sender permission to register it with.
 */
package unnamed;

import com.google.common.flogger.GoogleLogger;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.google.android.clockwork.home.phenotype.registration.HomePhenotypeConfigChangeJobService;

public final class PhenotypeBroadcastReceiver extends BroadcastReceiver implements ReceiverProvider {
	
	protected static final GoogleLogger LOGGER = 
			GoogleLogger.forInjectedClassName("com/google/android/clockwork/common/phenotype/registration/"
					+ "CwPhenotypeBroadcastReceiver");
	
	@Override
	public final void onReceive(Context context, Intent intent) {
		// Any other action is ignored.
		if ("com.google.android.gms.phenotype.UPDATE".equals(intent.getAction())) {
			 LOGGER.atInfo().withInjectedLogSite(
			            "com/google/android/clockwork/common/phenotype/registration/"
			            + "CwPhenotypeBroadcastReceiver",
			     "onReceive", 61, "CwPhenotypeBroadcastReceiver.java")
			    .log("Received new phenotype configuration.");
			SyncManager syncManager = SyncManager.getInstance(context);
		    JobScheduler jobScheduler = (JobScheduler) context.getSystemService("jobscheduler");
		    String packageName = context.getPackageName();

		    boolean urgent;
		    // The URGENT extra makes the update urgent whatever its value; without it, urgency
		    // needs UPDATE_REASON present and equal to 9, 21 or 22.
		    if (!intent.hasExtra("com.google.android.gms.phenotype.URGENT")){
		    	int updateReason = intent.getIntExtra("com.google.android.gms.phenotype.UPDATE_REASON", 0);
		    	// For example, reason 21 schedules the one-off job at once, while reason 5 or no
		    	// reason takes the idle job path.
		    	urgent = intent.hasExtra("com.google.android.gms.phenotype.UPDATE_REASON") 
		    			&&  (updateReason == 9 || updateReason == 22 || updateReason == 21);
		    } else {
		    	urgent = true;
		    }

		    // The receive event is logged on both paths, before any scheduling.
		    syncManager.logEvent(WearEventCode.WEAR_PHENOTYPE_UPDATE_BROADCAST_RECEIVE);

		    if (urgent) {
		      HomePhenotypeConfigChangeJobService.scheduleOneOffJob(packageName, jobScheduler);
		    } else {
		      JobInfo.Builder padlr1ComponentName = 
		    		  PhenotypeCommitJobHelper.createJobInfoBuilder(
		    				  HomePhenotypeConfigChangeJobService.getComponentName(packageName)).setRequiresDeviceIdle(true);

		      // A delay of 0 or more sets an override deadline in ms, so the job runs by then even
		      // if the device never idles; -1 schedules nothing; -2 leaves idle as the only
		      // condition; any other negative does the same after a warning.
		      long delayInMs = (Long) WearFlags.phenotypeMaxCommitDelayMs.get();

		      if (delayInMs >= 0L) {
		        padlr1ComponentName.setOverrideDeadline(delayInMs);
		      } else {
		        if (delayInMs == -1L) {
		          PhenotypeCommitJobHelper.LOGGER.atInfo()
		              .withInjectedLogSite("com/google/android/clockwork/common/phenotype/registration/"
		            		  + "PhenotypeConfigChangeJobServiceHelper",
		                  "schedule", 43, "PhenotypeConfigChangeJobServiceHelper.java")
		              .log("Phenotype commit job disabled. Flags will not be applied.");
		          // No job is scheduled at all for this update.
		          return;
		        }
		        if (delayInMs != -2L)
		          PhenotypeCommitJobHelper.LOGGER.atWarning()
		        		  .withInjectedLogSite("com/google/android/clockwork/common/phenotype/registration/"
		        		  		+ "PhenotypeConfigChangeJobServiceHelper",
		                  "schedule", 48, "PhenotypeConfigChangeJobServiceHelper.java")
		              .log("Invalid delay for phenotype commit job. Flags will be applied when idle.");
		      }
		      // JobScheduler replaces any pending job with the same ID, so repeated non-urgent
		      // updates keep a single job.
		      jobScheduler.schedule(padlr1ComponentName.build());
		    }
		}
	}

	@Override
	public final BroadcastReceiver getReceiver() {
		return this;
	}

	@Override
	public final IntentFilter getIntentFilter() {
		// Matches only the action; extras play no part in the match.
		return new IntentFilter("com.google.android.gms.phenotype.UPDATE");
	}

	@Override
	public final String getPermission() {
		// Senders must hold this permission for the broadcast to be delivered.
		return "com.google.android.gms.permission.PHENOTYPE_UPDATE_BROADCAST";
	}

	@Override
	public final boolean isContextRegistered() {
		return false;
	}

}
