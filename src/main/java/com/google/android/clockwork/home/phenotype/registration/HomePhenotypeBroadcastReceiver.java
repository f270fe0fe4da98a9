/*
 * Reacts to the phenotype update broadcast by scheduling a config-change job for
 * HomePhenotypeConfigChangeJobService. Immediate requests get a one-off job for the package, and
 * all others go through the shared helper using the service's component name; getBroadcastReceiver
 * and getIntentFilter expose this instance for registration as a long-lived receiver.
 */
package com.google.android.clockwork.home.phenotype.registration;

import android.app.job.JobScheduler;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;

import com.google.android.clockwork.common.content.LongLivedBroadcastReceiver;

import com.google.android.clockwork.common.logging.CwEventLogger;
import com.google.android.clockwork.common.logging.defs.Counter;
import com.google.android.clockwork.common.phenotype.registration.CwPhenotypeBroadcastReceiver;
import com.google.android.clockwork.common.phenotype.registration.PhenotypeConfigChangeJobServiceHelper;

/** Broadcast receiver for Phenotype commits for Wear Home. */
public final class HomePhenotypeBroadcastReceiver extends CwPhenotypeBroadcastReceiver
    implements LongLivedBroadcastReceiver {

  @Override
  public void handlePhenotypeIntent(
      CwEventLogger cwLogger,
      JobScheduler jobScheduler,
      String phenotypePackageName,
      boolean immediate) {
    // Counted once for every handled broadcast, before either scheduling branch runs.
    cwLogger.incrementCounter(Counter.WEAR_PHENOTYPE_UPDATE_BROADCAST_RECEIVE);
    if (immediate) {
      HomePhenotypeConfigChangeJobService.scheduleOneOffJob(phenotypePackageName, jobScheduler);
    } else {
      PhenotypeConfigChangeJobServiceHelper.schedule$51662RJ4E9NMIP1FCDNMST35DPQ2UGRFDLO6URJ5DPQ4SOBDCKTKOOBECHP6UQB45TGN0S1FD9NM4BQADTH56OR8CLI7AR35E8TKIAAM0(
          HomePhenotypeConfigChangeJobService.getComponentName(phenotypePackageName),
          jobScheduler);
    }
  }

  @Override
  public BroadcastReceiver getBroadcastReceiver() {
    // The receiver registered is this same instance, so any handling goes through
    // handlePhenotypeIntent above.
    return this;
  }

  /** The phenotype update broadcast, the one action the base class handles. */
  @Override
  public IntentFilter getIntentFilter() {
    return new IntentFilter("com.google.android.gms.phenotype.UPDATE");
  }
}
