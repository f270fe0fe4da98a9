/*
 * Reads the APNS token and bundle id from a fetched data item and hands them to an FCM client over
 * its binder interface. A failed fetch, a missing item or a failed remote call is only logged, so
 * in those cases the client receives no reply.
 */
package com.google.android.clockwork.home.ios;

import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.gcm.wearable.ApnsTokenData;
import com.google.android.gms.gcm.wearable.IWearableFcmClient;
import com.google.android.gms.wearable.DataApi;
import com.google.android.gms.wearable.DataItem;
import com.google.android.gms.wearable.DataMapItem;

/**
 * {@link ApnsTokenReadCallback} is an implementation of {@link ResultCallback} callback that
 * will read the apns token from the data item and pass it back to the FCM client.
 */
public final class ApnsTokenReadCallback implements ResultCallback {
  /**
   * Uses the same log tag as FCMManager, so both sides of the token relay appear under one tag.
   */
  private static final String LOG_TAG = "AltFCMManager";

  private final IWearableFcmClient client;

  public ApnsTokenReadCallback(IWearableFcmClient client) {
    this.client = client;
  }

  @Override
  public void onResult(Result result) {
    // The cast assumes the callback was registered on a data item read; any other result type
    // throws ClassCastException here.
    DataApi.DataItemResult dataItemResult = (DataApi.DataItemResult) result;
    if (dataItemResult.mStatus.isSuccess()) {
      DataItem dataItem = dataItemResult.getDataItem();
      if (dataItem == null) {
        Log.d(LOG_TAG, "reading APNS_TOKEN dataitem found a null dataitem: ");
      } else {
        DataMapItem dataMapItem = DataMapItem.fromDataItem(dataItem);
        // Missing keys yield null, which is passed on unchecked in the token data.
        String token = dataMapItem.getDataMap().getString("apns_token");
        String bundleId = dataMapItem.getDataMap().getString("bundle_id");
        try {
          if (Log.isLoggable(LOG_TAG, Log.DEBUG)) {
            Log.d(LOG_TAG, "Replying to FCM client for token: " + token + " and bundleid: "
                + bundleId);
          }
          client.onApnsToken(new ApnsTokenData(token, bundleId));
        } catch (RemoteException e) {
          Log.w(LOG_TAG, "Error calling back to FCM with the apns token", e);
        }
      }
    } else {
      Log.d(LOG_TAG, "reading APNS_TOKEN dataitem failed: " + dataItemResult.mStatus);
    }
  }
}
