/*
 * Account update listener that schedules the one-off phenotype config change job when the updated
 * list holds an account of type "com.google".
 */
package com.google.android.clockwork.wcs.application.init;

import android.accounts.Account;
import android.accounts.OnAccountsUpdateListener;
import android.app.job.JobScheduler;
import android.content.Context;

import com.google.android.clockwork.home.phenotype.registration.HomePhenotypeConfigChangeJobService;

final class LongLivedProcessInitializer$AccountsUpdateListener implements OnAccountsUpdateListener {
    private final Context context;

    public LongLivedProcessInitializer$AccountsUpdateListener(Context context) {
        this.context = context;
    }

    @Override
    public final void onAccountsUpdated(Account[] accounts) {
        int length = accounts.length;
        for (int i = 0; i < length; i++) {
            // Returning on the first match schedules the job at most once per update, however many
            // matching accounts exist; an empty array schedules nothing.
            if (accounts[i].type.equals("com.google")) {
                HomePhenotypeConfigChangeJobService.scheduleOneOffJob(this.context.getPackageName(), this.context.getSystemService(JobScheduler.class));
                return;
            }
        }
    }
}
