/*
 * Holds the logger shared with the phenotype receiver and builds the base job for the
 * config-change service, using job ID 6 and persisted so it survives a reboot.
 */
package unnamed;

import com.google.common.flogger.GoogleLogger;

import android.app.job.JobInfo;
import android.content.ComponentName;

public final class PhenotypeCommitJobHelper {
	public static final GoogleLogger LOGGER = 
			GoogleLogger.forInjectedClassName("com/google/android/clockwork/common/phenotype/registration/"
					+ "PhenotypeConfigChangeJobServiceHelper");

	public static JobInfo.Builder createJobInfoBuilder(ComponentName componentName) {
		  return new JobInfo.Builder(6, componentName).setPersisted(true);
	}
}
