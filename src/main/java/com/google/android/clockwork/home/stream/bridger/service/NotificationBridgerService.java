package com.google.android.clockwork.home.stream.bridger.service;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.text.Html;
import android.text.SpannableString;

import com.google.android.libraries.wear.wcs.contract.notification.HiddenReason;
import com.google.android.libraries.wear.wcs.contract.notification.RemoteStreamItemId;
import com.google.android.libraries.wear.wcs.contract.notification.StreamItem;
import com.google.android.libraries.wear.wcs.contract.notification.StreamItemIdAndRevision;

import java.util.List;

import unnamed.Bridger;
import unnamed.BridgedActionEvent;
import unnamed.BridgerEventType;
import unnamed.EventDispatcher;
import unnamed.ItemLookupTask;
import unnamed.LayeredSnapshot;
import unnamed.LogUtil;
import unnamed.NotifBridgerConfig;
import unnamed.NotificationBridger;
import unnamed.RemoteInputIntents;
import unnamed.RemoteInputSpec;
import unnamed.ResultHolder;
import unnamed.ResultReader;
import unnamed.StreamBackend;
import unnamed.TimelineEvent;
import unnamed.ValueMap;

/** Receives notification action events for bridged notifications. */
public final class NotificationBridgerService extends Service {
  @Override
  public final IBinder onBind(Intent intent) {
    return null;
  }

  @Override
  public final int onStartCommand(Intent intent, int flags, int startId) {
    // Nothing happens unless a bridger is attached and the action matches; START_NOT_STICKY is
    // returned either way.
    Bridger attached = ((NotifBridgerConfig) NotifBridgerConfig.LOGGER.get(this)).bridger;
    if (attached != null
        && "com.google.android.clockwork.stream.NotificationBridgerService.NOTIFICATION_ACTION"
            .equals(intent.getAction())) {
      RemoteStreamItemId id =
          RemoteStreamItemId.fromBundle(
              intent.getBundleExtra("com.google.android.wearable.stream.REMOTE_STREAM_ITEM_ID"));
      NotificationBridger bridger = (NotificationBridger) attached;
      bridger.eventLogger.log(TimelineEvent.BRIDGER_NOTIFICATION_ACTION, id.toString());
      LogUtil.debugFormat("NotificationBridger", "Received remote notification action for: %s", id);
      // Missing extras default to action 0, the non-wearable action list and a null intent id.
      int actionIndex = intent.getIntExtra("action_index", 0);
      boolean isWearableAction = intent.getBooleanExtra("is_wearable_action", false);
      String intentId = intent.getStringExtra("intent_id");

      // Looks up the current stream item for this id; hidden items are ignored.
      StreamItemIdAndRevision revision = bridger.revisionTracker.getRevision(id);
      StreamBackend backend = bridger.streamController.backend;
      ResultHolder lookupResult = new ResultHolder();
      backend.worker.post(new ItemLookupTask(revision, lookupResult));
      ResultReader reader = backend.resultReader;
      // Blocks this thread until the backend worker has run the lookup.
      List items = (List) ResultReader.await(lookupResult);
      StreamItem item = null;
      // Only the first match is used; a hidden item counts as no item, so no results are
      // collected.
      if (items != null && !items.isEmpty()) {
        item = (StreamItem) items.get(0);
        if (item.getData().getHiddenStatus() != HiddenReason.NOT_HIDDEN) {
          item = null;
        }
      }

      // Collects the remote input results of the chosen action, keyed by result key.
      ValueMap results = null;
      if (item != null) {
        RemoteInputSpec[] remoteInputs = null;
        if (isWearableAction) {
          // An index outside the chosen action list leaves remoteInputs null, so results stay
          // null.
          if (actionIndex < item.getData().getWearableActionsCount()) {
            remoteInputs = item.getData().getWearableAction(actionIndex).remoteInputs;
          }
        } else if (actionIndex < item.getData().getActionCount()) {
          remoteInputs = item.getData().getAction(actionIndex).remoteInputs;
        }
        if (remoteInputs != null && remoteInputs.length != 0) {
          Bundle inputResults = RemoteInputIntents.getResults(intent);
          if (inputResults != null) {
            for (RemoteInputSpec remoteInput : remoteInputs) {
              // Keys absent from the reply bundle are skipped; results stays null if none of them
              // match.
              if (!inputResults.containsKey(remoteInput.resultKey)) {
                continue;
              }
              if (results == null) {
                results = new ValueMap();
              }
              ValueMap result = new ValueMap();
              Object value = inputResults.get(remoteInput.resultKey);
              // A non-text value still gets an entry under its key, but that entry is an empty
              // map.
              if (value instanceof CharSequence) {
                CharSequence text = (CharSequence) value;
                String html;
                if (text instanceof SpannableString) {
                  // A NullPointerException from the HTML conversion is logged and the HTML form is
                  // left null.
                  try {
                    html = Html.toHtml((SpannableString) text);
                  } catch (NullPointerException e) {
                    LogUtil.errorWithThrowable("CharSequenceUtil", e, e.getMessage());
                    html = null;
                  }
                } else if (text instanceof String) {
                  // Escapes each line and joins the lines with <br>.
                  String[] lines = ((String) text).split("\\r?\\n");
                  if (lines.length != 0) {
                    StringBuilder builder = new StringBuilder();
                    int last = lines.length - 1;
                    for (int j = 0; j < last; j++) {
                      builder.append(Html.escapeHtml(lines[j]));
                      builder.append("<br>");
                    }
                    html = builder.append(Html.escapeHtml(lines[last])).toString();
                  } else {
                    // Reached for text made only of line breaks, because split drops trailing
                    // empty strings.
                    html = "";
                  }
                } else {
                  // Other CharSequence types keep only the plain string form.
                  html = null;
                }
                result.putString("char_sequence_html", html);
                result.putString("string_result", text.toString());
              }
              results.putValueMap(remoteInput.resultKey, result);
            }
          }
        }
      }

      // The action is dispatched even when the item was not found; results are then null.
      LayeredSnapshot remoteIntent =
          LayeredSnapshot.fromBundle(intent.getBundleExtra("remote_intent"));
      Object dispatcher = bridger.dispatcherRef.value;
      ((EventDispatcher) dispatcher)
          .dispatch(
              BridgerEventType.SEND_BRIDGED_ACTION,
              new BridgedActionEvent(
                  id, intentId, actionIndex, isWearableAction, results, remoteIntent));
    }
    return START_NOT_STICKY;
  }
}
