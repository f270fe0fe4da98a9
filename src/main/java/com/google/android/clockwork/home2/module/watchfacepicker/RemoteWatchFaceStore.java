package com.google.android.clockwork.home2.module.watchfacepicker;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.google.android.clockwork.common.concurrent.CwAsyncTask;

/**
 * Represents a store that can be used to navigation from this app to a remote location in order to
 * fetch watch faces.
 */
public final class RemoteWatchFaceStore {

  private final Context mIntentStarter;
  private final PackageManager mPackageManager;
  private final String mQuery;

  public RemoteWatchFaceStore(Context intentStarter, PackageManager packageManager, String query) {
    mIntentStarter = intentStarter;
    mPackageManager = packageManager;
    mQuery = query;
  }

  /** Starts an async operation that will check if a remote store is installed. */
  public void checkRemoteStoreAvailable(final RemoteStoreAvailableCallback callback) {
    new CwAsyncTask<Intent, Void, Boolean>("CheckPlayStoreInstalled") {
      @Override
      protected Boolean doInBackground(Intent... intents) {
        // True if at least one activity in the target package handles the search intent.
        return mPackageManager.queryIntentActivities(intents[0], 0 /* flags */).size() > 0;
      }

      @Override
      protected void onPostExecute(Boolean available) {
        super.onPostExecute(available);
        callback.onRemoteStoreAvailableReady(available);
      }
    }.submitBackground(getPlayStoreIntent());
  }

  /** Starts the remote store. */
  public void startRemoteStore() {
    // The intent has no FLAG_ACTIVITY_NEW_TASK, so mIntentStarter must be an Activity context.
    mIntentStarter.startActivity(getPlayStoreIntent());
  }

  private Intent getPlayStoreIntent() {
    Intent intent = new Intent();
    // Setting the package limits resolution to that one app. The availability check uses this same
    // intent, so the check and the launch agree.
    intent.setPackage("com.android.vending");
    intent.setAction(Intent.ACTION_SEARCH);
    intent.putExtra(SearchManager.QUERY, mQuery);

    return intent;
  }

  /** Callbacks from {@link RemoteWatchFaceStore}. */
  public interface RemoteStoreAvailableCallback {
    void onRemoteStoreAvailableReady(boolean available);
  }
}
