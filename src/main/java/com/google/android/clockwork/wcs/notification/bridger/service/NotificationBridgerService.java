/*
 * Handles start commands carrying a bridged notification action: it reads the remote stream item
 * id, action index, wearable flag and intent id from the intent, logs the event, and resolves the
 * stream item through the bridger controller. For the chosen action it collects any remote input
 * results from the intent, storing each text reply both as HTML and as a plain string. Everything
 * is packed into a BridgedActionRequest and sent through the controller's action hub. Binding is
 * refused, and other actions or a missing bridger do nothing.
 */
package com.google.android.clockwork.wcs.notification.bridger.service;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.text.Html;
import android.text.SpannableString;

import com.google.android.libraries.wear.wcs.contract.notification.RemoteStreamItemId;
import com.google.android.libraries.wear.wcs.contract.notification.StreamItem;
import com.google.android.libraries.wear.wcs.contract.notification.StreamItemIdAndRevision;

import unnamed.ActionHub;
import unnamed.ActionRemoteInput;
import unnamed.ActionSender;
import unnamed.BridgedActionRequest;
import unnamed.BridgerComponent;
import unnamed.BridgerController;
import unnamed.BridgerControllerImpl;
import unnamed.BridgerEvent;
import unnamed.EventType;
import unnamed.LogSink;
import unnamed.Logger;
import unnamed.RemoteInputResults;
import unnamed.RemoteIntentData;
import unnamed.ResultMap;

/**
 * Receives actions for bridged notifications.
 */
public final class NotificationBridgerService extends Service {
    @Override
    public final IBinder onBind(Intent intent) {
        // Returning null refuses binding, so the service is used only through start intents.
        return null;
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        BridgerController bridger = ((BridgerComponent) BridgerComponent.locator.locate(this)).bridger;
        if (bridger != null && "com.google.android.clockwork.stream.NotificationBridgerService.NOTIFICATION_ACTION"
                .equals(intent.getAction())) {
            RemoteStreamItemId remoteId = RemoteStreamItemId.fromBundle(
                    intent.getBundleExtra("com.google.android.wearable.stream.REMOTE_STREAM_ITEM_ID"));
            EventType eventType = EventType.BRIDGER_NOTIFICATION_ACTION;
            String remoteIdString = remoteId.toString();
            LogSink sink = Logger.sink;
            // The cast assumes the located bridger is BridgerControllerImpl, whose logger,
            // resolver, store and hub are used below.
            BridgerControllerImpl controller = (BridgerControllerImpl) bridger;
            controller.eventLogger.logEvent(eventType, remoteIdString);
            Logger.debug("NotificationBridger", "Received remote notification action for: %s", remoteId);
            // A missing index defaults to 0, the first action, and a missing flag selects the
            // regular action list rather than the wearable one.
            int actionIndex = intent.getIntExtra("action_index", 0);
            boolean isWearableAction = intent.getBooleanExtra("is_wearable_action", false);
            String intentId = intent.getStringExtra("intent_id");
            StreamItemIdAndRevision revision = controller.revisionResolver.resolve(remoteId);
            StreamItem item = controller.streamItemStore.getItem(revision, false);

            // Collects the remote input results of the chosen action, keyed by result key.
            ResultMap inputResults;
            // Every failure path sets inputResults to null and leaves the block, so the action is
            // still sent, only without inputs: an unknown item, an index beyond the action list,
            // an action with no remote inputs, or an intent with no results bundle.
            collect: {
                if (item != null) {
                    ActionRemoteInput[] remoteInputs;
                    if (isWearableAction) {
                        if (actionIndex >= item.getData().getWearableActionsCount()) {
                            inputResults = null;
                            break collect;
                        }
                        remoteInputs = item.getData().getWearableAction(actionIndex).remoteInputs;
                    } else {
                        if (actionIndex >= item.getData().getActionCount()) {
                            inputResults = null;
                            break collect;
                        }
                        remoteInputs = item.getData().getAction(actionIndex).remoteInputs;
                    }
                    Bundle resultsBundle;
                    int inputCount;
                    if (remoteInputs != null && (inputCount = remoteInputs.length) != 0
                            && (resultsBundle = RemoteInputResults.fromIntent(intent)) != null) {
                        // Stays null unless at least one remote input's result key is in the
                        // bundle; the outer map is made on the first match.
                        inputResults = null;
                        for (int i = 0; i < inputCount; i++) {
                            ActionRemoteInput remoteInput = remoteInputs[i];
                            if (resultsBundle.containsKey(remoteInput.resultKey)) {
                                if (inputResults == null) {
                                    inputResults = new ResultMap();
                                }
                                // A matched key whose value is not a CharSequence still gets an
                                // entry, holding an empty map.
                                ResultMap inputResult = new ResultMap();
                                Object value = resultsBundle.get(remoteInput.resultKey);
                                if (value instanceof CharSequence) {
                                    CharSequence text = (CharSequence) value;
                                    // Converts the text to HTML; plain strings keep their line breaks as <br>.
                                    String html;
                                    // Styled replies keep their spans as HTML; if conversion
                                    // throws a NullPointerException the HTML is null but the plain
                                    // string is still stored.
                                    if (text instanceof SpannableString) {
                                        try {
                                            html = Html.toHtml((SpannableString) text);
                                        } catch (NullPointerException e) {
                                            Logger.error("CharSequenceUtil", e, e.getMessage());
                                            html = null;
                                        }
                                    } else if (!(text instanceof String)) {
                                        html = null;
                                    } else {
                                        // split drops trailing empty strings. For example,
                                        // "a<b\r\nc\n" gives ["a<b", "c"], which becomes
                                        // "a&lt;b<br>c". Text made only of line breaks gives no
                                        // lines.
                                        String[] lines = ((String) text).split("\\r?\\n");
                                        if (lines.length != 0) {
                                            StringBuilder builder = new StringBuilder();
                                            int lineIndex = 0;
                                            int lastIndex;
                                            // Escapes and appends each line but the last followed
                                            // by <br>, then the last line alone, so no trailing
                                            // <br> appears; a single line such as x skips the loop
                                            // and gives x.
                                            while (true) {
                                                lastIndex = lines.length - 1;
                                                if (lineIndex >= lastIndex) {
                                                    break;
                                                }
                                                builder.append(Html.escapeHtml(lines[lineIndex]));
                                                builder.append("<br>");
                                                lineIndex++;
                                            }
                                            html = builder.append(Html.escapeHtml(lines[lastIndex])).toString();
                                        } else {
                                            // Text made only of line breaks maps to an empty HTML
                                            // string, not null.
                                            html = "";
                                        }
                                    }
                                    inputResult.putString("char_sequence_html", html);
                                    inputResult.putString("string_result", text.toString());
                                }
                                inputResults.putMap(remoteInput.resultKey, inputResult);
                            }
                        }
                    } else {
                        inputResults = null;
                    }
                } else {
                    inputResults = null;
                }
            }
            // Remote intent data is read from the intent whether or not the item was found.
            RemoteIntentData remoteIntentData = RemoteIntentData.fromBundle(intent.getBundleExtra("remote_intent"));
            ActionHub hub = controller.hub;
            BridgerEvent event = BridgerEvent.SEND_BRIDGED_ACTION;
            // The request is built even when inputResults is null.
            BridgedActionRequest actionRequest = new BridgedActionRequest(
                    remoteId, intentId, actionIndex, isWearableAction, inputResults, remoteIntentData);
            ((ActionSender) hub.target).sendAction(event, actionRequest);
        }
        // START_NOT_STICKY tells the system not to recreate the service if it is killed before
        // another start request arrives.
        return START_NOT_STICKY;
    }

}
