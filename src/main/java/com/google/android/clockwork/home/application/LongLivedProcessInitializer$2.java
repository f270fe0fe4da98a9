/*
 * Listens for account changes and, when the updated list holds a Google account, schedules a
 * one-off job of the home phenotype config change service through the system JobScheduler.
 */
package com.google.android.clockwork.home.application;

import android.accounts.Account;
import android.accounts.OnAccountsUpdateListener;
import android.app.job.JobScheduler;
import android.content.Context;

import com.google.android.clockwork.home.phenotype.registration.HomePhenotypeConfigChangeJobService;

final class LongLivedProcessInitializer$2 implements OnAccountsUpdateListener {
  private final LongLivedProcessInitializer processInitializer;

  LongLivedProcessInitializer$2(LongLivedProcessInitializer processInitializer) {
    this.processInitializer = processInitializer;
  }

  @Override
  public final void onAccountsUpdated(Account[] accounts) {
    // Stops after the first account of type com.google, so several Google accounts still schedule
    // one job per callback; an empty array schedules nothing.
    for (Account account : accounts) {
      if (account.type.equals("com.google")) {
        HomePhenotypeConfigChangeJobService.scheduleOneOffJob(
            processInitializer.context.getPackageName(),
            (JobScheduler)
                processInitializer.context.getSystemService(Context.JOB_SCHEDULER_SERVICE));
        break;
      }
    }
  }
}
