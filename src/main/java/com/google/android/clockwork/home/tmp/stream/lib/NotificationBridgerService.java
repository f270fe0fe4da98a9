/*
 * Turns a notification action intent into a SEND_BRIDGED_ACTION event for the notification
 * bridger. onStartCommand reads the remote stream item id, action index, wearable flag, intent id
 * and remote intent from the extras, and logs the action. It then looks up the stream item through
 * the bridger's id resolver and store, and dispatches a BridgedActionEvent on the bridger's event
 * bus. getInputResults gathers any remote input replies for that action, and toHtml converts their
 * text to HTML. Intents with any other action, or arriving when no bridger is available, are
 * ignored.
 */
package com.google.android.clockwork.home.tmp.stream.lib;

import android.app.RemoteInput;
import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.text.Html;
import android.text.SpannableString;
import android.util.Log;

import com.google.android.libraries.wear.wcs.contract.notification.RemoteStreamItemId;
import com.google.android.libraries.wear.wcs.contract.notification.StreamItem;
import com.google.android.libraries.wear.wcs.contract.notification.StreamItemIdAndRevision;

import unnamed.ActionData;
import unnamed.ActionInput;
import unnamed.BridgedActionEvent;
import unnamed.BridgerComponents;
import unnamed.BridgerImpl;
import unnamed.BusEvent;
import unnamed.MetricType;
import unnamed.NotificationBridger;
import com.google.android.clockwork.home.tmp.common.stream.RemoteIntent;

public final class NotificationBridgerService extends Service {
  @Override
  public final IBinder onBind(Intent intent) {
    return null;
  }

  @Override
  public final int onStartCommand(Intent intent, int flags, int startId) {
    NotificationBridger notificationBridger =
        ((BridgerComponents) BridgerComponents.INSTANCE.get(this)).notificationBridger;
    if (notificationBridger != null
        && "com.google.android.clockwork.stream.NotificationBridgerService.NOTIFICATION_ACTION"
            .equals(intent.getAction())) {
      RemoteStreamItemId remoteStreamItemId =
          RemoteStreamItemId.fromBundle(
              intent.getBundleExtra("com.google.android.wearable.stream.REMOTE_STREAM_ITEM_ID"));
      // The cast requires a BridgerImpl, because its logger, resolver, stream client and event bus
      // fields are used directly.
      BridgerImpl bridger = (BridgerImpl) notificationBridger;
      bridger.eventLogger.log(MetricType.BRIDGER_NOTIFICATION_ACTION, remoteStreamItemId.toString());
      // A missing index defaults to 0, the first action, and a missing flag selects the regular
      // action list rather than the wearable one.
      int actionIndex = intent.getIntExtra("action_index", 0);
      boolean isWearableAction = intent.getBooleanExtra("is_wearable_action", false);
      String intentId = intent.getStringExtra("intent_id");
      StreamItemIdAndRevision idAndRevision = bridger.idResolver.resolve(remoteStreamItemId);
      // If the store gives no item, the event is still dispatched, with null input results.
      StreamItem item = bridger.streamClient.store.getItem(idAndRevision, false);
      ActionData inputResults = getInputResults(intent, item, actionIndex, isWearableAction);
      RemoteIntent remoteIntent = RemoteIntent.fromBundle(intent.getBundleExtra("remote_intent"));
      bridger.eventBus.dispatcher.dispatch(
          BusEvent.SEND_BRIDGED_ACTION,
          new BridgedActionEvent(
              remoteStreamItemId, intentId, actionIndex, isWearableAction, inputResults, remoteIntent));
    }
    // 2 is START_NOT_STICKY, so after its process is killed the service is not recreated until a
    // new intent arrives.
    return 2;
  }

  /**
   * Collects the remote input results in the intent for the given action of the item, or null if
   * there are none.
   */
  private static ActionData getInputResults(
      Intent intent, StreamItem item, int actionIndex, boolean isWearableAction) {
    if (item == null) {
      return null;
    }
    ActionInput[] remoteInputs;
    if (isWearableAction) {
      // An index past the end of the chosen list yields null instead of throwing.
      if (actionIndex >= item.getData().getWearableActionsCount()) {
        return null;
      }
      remoteInputs = item.getData().getWearableAction(actionIndex).remoteInputs;
    } else {
      if (actionIndex >= item.getData().getActionCount()) {
        return null;
      }
      remoteInputs = item.getData().getAction(actionIndex).remoteInputs;
    }
    if (remoteInputs == null || remoteInputs.length == 0) {
      return null;
    }
    Bundle resultsFromIntent = RemoteInput.getResultsFromIntent(intent);
    if (resultsFromIntent == null) {
      return null;
    }
    ActionData results = null;
    // Only inputs whose result key is in the bundle are added, so results stays null when none
    // match. A non-text value is still recorded, as an empty ActionData under its key.
    for (ActionInput remoteInput : remoteInputs) {
      if (resultsFromIntent.containsKey(remoteInput.resultKey)) {
        if (results == null) {
          results = new ActionData();
        }
        ActionData inputData = new ActionData();
        Object value = resultsFromIntent.get(remoteInput.resultKey);
        if (value instanceof CharSequence) {
          inputData.putString("char_sequence_html", toHtml((CharSequence) value));
        }
        results.putData(remoteInput.resultKey, inputData);
      }
    }
    return results;
  }

  /** Converts the text to HTML, with line breaks in plain strings turned into {@code <br>}. */
  private static String toHtml(CharSequence sequence) {
    // Styled text goes through Html.toHtml. A NullPointerException from that call is logged and
    // gives null.
    if (sequence instanceof SpannableString) {
      try {
        return Html.toHtml((SpannableString) sequence);
      } catch (NullPointerException e) {
        Log.e("CharSequenceUtil", e.getMessage(), e);
        return null;
      }
    } else if (sequence instanceof String) {
      // Handles both LF and CRLF. "a\r\nb<c" becomes "a<br>b&lt;c". Trailing empty lines are
      // dropped by split, and only a string made entirely of line breaks gives zero lines.
      String[] lines = ((String) sequence).split("\\r?\\n");
      if (lines.length == 0) {
        return "";
      }
      StringBuilder builder = new StringBuilder();
      int last = lines.length - 1;
      for (int i = 0; i < last; i++) {
        builder.append(Html.escapeHtml(lines[i]));
        builder.append("<br>");
      }
      return builder.append(Html.escapeHtml(lines[last])).toString();
    }
    // Any other CharSequence type gives null.
    return null;
  }
}
