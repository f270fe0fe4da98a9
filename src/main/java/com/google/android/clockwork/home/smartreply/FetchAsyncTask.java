/*
 * Loads the smart-reply personalization model from local storage and, only when none is found
 * there, asks a reachable companion node for it over an RPC. The stored file is read first, and
 * the fetch timestamp in the fetcher's shared preferences limits companion requests to one per
 * MIN_FETCH_INTERVAL. A valid reply is published to the fetcher's shared model reference and
 * written back to storage. All state used here belongs to the PersonalizationFetcher passed in.
 */
package com.google.android.clockwork.home.smartreply;

import static com.google.android.clockwork.calendar.CalendarFilter.logDOrNotUser;

import android.text.TextUtils;
import android.util.Log;

import com.google.android.clockwork.common.concurrent.CwAsyncTask;
import com.google.android.clockwork.common.smartreply.model.PersonalizationModel;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.wearable.CapabilityApi;
import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.Node;

import java.util.Set;

final class FetchAsyncTask extends CwAsyncTask<Void, Void, PersonalizationModel> {

  FetchAsyncTask(PersonalizationFetcher fetcher, String name) {
    super(name);
    this.fetcher = fetcher;
  }

  @Override
  protected PersonalizationModel doInBackground(Void... params) {
    logDOrNotUser("SmartReply", "FetchAsyncTask: doInBackground");
    // readFromFile both returns the stored model and, when valid, sets the fetcher's shared
    // reference, so a non-null result means the model is already available.
    return this.fetcher.readFromFile();
  }

  @Override
  protected void onPostExecute(PersonalizationModel model) {
    logDOrNotUser("SmartReply", "FetchAsyncTask: onPostExecute");
    if (model != null) {
      // Model already exists.
      return;
    }
    // A missing timestamp defaults to 0, so the first run finds a gap far larger than one day and
    // goes on to fetch.
    long lastFetchTimestamp =
        this.fetcher.pref.getLong("FetchPersonalization_Timestamp", 0);
    long currentTimestamp = this.fetcher.clock.getCurrentTimeMs();
    if (currentTimestamp >= lastFetchTimestamp
        && currentTimestamp - lastFetchTimestamp < PersonalizationFetcher.MIN_FETCH_INTERVAL) {
      // Not fetch too frequently on top of recently fetching.
      logDOrNotUser("SmartReply", "Skip too frequent fetching");
      return;
    }
    // Example with the one-day interval of 86,400,000 ms: a stored 90,000,000 and a clock at
    // 10,000,000 give a backward gap of 80,000,000, so fetching is skipped; a backward gap over
    // one day falls through and fetches.
    if (currentTimestamp < lastFetchTimestamp
        && (lastFetchTimestamp - currentTimestamp) <= PersonalizationFetcher.MIN_FETCH_INTERVAL) {
      // Clock was reset, the new timestamp is small.
      logDOrNotUser(
          "SmartReply", "Device clock was reset, skip fetching since it's going to start soon.");
      return;
    }
    // Update the timestamp for the fetch.
    this.fetcher.pref.edit()
        .putLong("FetchPersonalization_Timestamp", this.fetcher.clock.getCurrentTimeMs())
        .commit();
    // The timestamp is saved before the request is sent, so a request that finds no companion or
    // ends in onError still blocks another attempt until the interval passes.
    this.fetcher.capabilityApi
        .getCapability(this.fetcher.apiClient,
            "CAPABILITY_SMART_REPLY_PERSONALIZATION",
            CapabilityApi.FILTER_REACHABLE)
        .setResultCallback(
            new ResultCallback<CapabilityApi.GetCapabilityResult>() {
              @Override
              public void onResult(CapabilityApi.GetCapabilityResult result) {
                String id = null;
                if (result.getStatus().isSuccess()) {
                  Set<Node> nodes = result.getCapability().getNodes();
                  if (!nodes.isEmpty()) {
                    // Takes whichever node the set's iterator yields first; no reachable node is
                    // preferred over another.
                    id = nodes.iterator().next().getId();
                  }
                }
                if (id != null) {
                  logDOrNotUser("SmartReply", "Find companion id: %s", id);
                  fetcher.wearableHost.sendRpc(
                      id,
                      new DataMap(),
                      "/get_personalization_model",
                      new com.google.android.clockwork.actions.ResultCallback() {
                        @Override
                        public void onResult(DataMap result) {
                          logDOrNotUser(
                              "SmartReply",
                              "Receive result with keys: %s",
                              TextUtils.join(", ", result.keySet()));
                          byte[] bytes = result.toByteArray();
                          // Invalid replies are dropped without logging; the model is built from
                          // the reply DataMap, while the raw bytes are what gets persisted.
                          if (PersonalizationModel.isValidModel(bytes)) {
                            PersonalizationModel personalization = new PersonalizationModel(result);
                            fetcher.personalizationModel.set(personalization);
                            fetcher.storage.writeToFile(bytes);
                          }
                        }

                        @Override
                        public void onError(int errorCode) {
                          Log.e("SmartReply", new StringBuilder(48).append("Unable to get personalization model: ").append(errorCode).toString());
                        }
                      });
                } else {
                  Log.w("SmartReply", "No companion device found");
                }
              }
            });
  }

  private final PersonalizationFetcher fetcher;
}
