/*
 * Loads the carrier verification payload that connected nodes publish as data items under
 * /ios/sms/carrier_verification and hands it to a reactive subscriber asynchronously. Each
 * subscription fetches the matching items through the shared client and parses each item's bytes
 * as a CarrierVerificationPayload. A payload that lacks required fields is rejected by throwing,
 * which ends the loop. The last payload parsed before any failure is kept. Errors are only logged,
 * the item buffer is released in every case that reaches the end of the callback, and the
 * subscriber then completes, with null if nothing parsed.
 */
package com.google.android.clockwork.home.ios.sendmessage;

import android.net.Uri;
import android.util.Log;

import com.google.android.clockwork.api.common.iosmessaging.CarrierVerificationPayload;
import com.google.android.clockwork.common.reactive.CwReactive$Observable;
import com.google.android.clockwork.common.reactive.CwReactive$Subscriber;
import com.google.android.clockwork.host.WearableHost;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.wearable.DataApi;
import com.google.android.gms.wearable.DataItem;
import com.google.android.gms.wearable.DataItemBuffer;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.UninitializedMessageException;

import java.util.Iterator;

import com.google.android.gms.wearable.Wearable;

/** Default provider for sender info. */
final class DefaultSenderInfoProvider implements SenderInfoProvider {
  /**
   * Authority "*" matches data items from any node, so items from every connected node are
   * returned for this path.
   */
  private static final Uri SENDER_INFO_URI =
      new Uri.Builder()
          .scheme("wear")
          .authority("*")
          .path("/ios/sms/carrier_verification")
          .build();

  @Override
  public final CwReactive$Observable loadSenderInfoAsync() {
    return new CwReactive$Observable(
        (CwReactive$Subscriber subscriber) -> {
          // This lambda runs once per subscription, so each subscriber triggers its own data item
          // query.
          Wearable.DataApi.getDataItems(WearableHost.getSharedClient(), SENDER_INFO_URI, 0)
              .setResultCallback(
                  (Result result) -> {
                    DataItemBuffer dataItemBuffer = (DataItemBuffer) result;
                    // Stays null when no item exists or when the first item fails to parse.
                    CarrierVerificationPayload carrierVerificationPayload = null;
                    try {
                      Iterator it = dataItemBuffer.iterator();
                      // Each item overwrites the payload, so with several nodes the last item in
                      // buffer order wins.
                      while (true) {
                        if (it.hasNext()) {
                          byte[] data = ((DataItem) it.next()).getData();
                          // The partial parse skips the required-field check, which the code below
                          // performs by hand.
                          GeneratedMessageLite parsed =
                              GeneratedMessageLite.parsePartialFrom(
                                  CarrierVerificationPayload.DEFAULT_INSTANCE, data, ExtensionRegistryLite.getEmptyRegistry());
                          // Reject messages that are missing required fields.
                          if (parsed != null) {
                            // isInitialized reads the memoized state and runs the schema check
                            // only when none is stored.
                            if (!parsed.isInitialized()) {
                                // The thrown exception carries the partial message and is caught
                                // below, which stops the loop but keeps any payload from earlier
                                // items.
                                InvalidProtocolBufferException invalidException =
                                    new UninitializedMessageException()
                                        .asInvalidProtocolBufferException();
                                invalidException.unfinishedMessage = parsed;
                                throw invalidException;
                            }
                          }
                          carrierVerificationPayload = (CarrierVerificationPayload) parsed;
                        } else {
                          break;
                        }
                      }
                    } catch (Exception e) {
                      String error = String.valueOf(e);
                      Log.e(
                          "SenderInfoProvider",
                          new StringBuilder(String.valueOf(error).length() + 18)
                              .append("loadInBackground: ")
                              .append(error)
                              .toString());
                    }
                    // Placed after the try so the buffer is freed whether parsing succeeded or
                    // threw.
                    dataItemBuffer.release();
                    // Completes once per query and may pass null, so subscribers must handle a
                    // missing payload.
                    subscriber.onComplete(carrierVerificationPayload);
                  });
        });
  }
}
