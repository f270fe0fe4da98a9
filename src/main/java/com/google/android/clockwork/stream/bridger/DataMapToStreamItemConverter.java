/*
 * Turns the data map payload of a synced stream data item into what the watch needs to show it:
 * text fields, image loaders, actions and messaging-style messages, plus RemoteStreamItemIds built
 * from item URIs. The public populate method copies top-level fields onto the ImageProviders and
 * the builder, resolving asset references through the caller's asset map keyed by asset id string.
 * Each action map then goes through populateActionOrContentIntent and getActionFromData, which
 * wrap it in a PendingIntent aimed at NotificationBridgerService that carries the item id, the
 * action index and any forwarded remote intent. isIntentReceivable gates remote intents by
 * querying the package manager, and an action whose remote intent fails that gate is dropped.
 */
package com.google.android.clockwork.stream.bridger;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.os.TransactionTooLargeException;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.RemoteInput;
import android.util.Log;
import android.view.Gravity;

import com.google.android.clockwork.common.gcore.wearable.DataApiReader;
import com.google.android.clockwork.common.gcore.wearable.SimpleDataMap;
import com.google.android.clockwork.common.logging.CwEventLogger;
import com.google.android.clockwork.common.logging.defs.CommonCounter;
import com.google.android.clockwork.common.logging.defs.HistogramCounter;
import com.google.android.clockwork.common.stream.RemoteIntent;
import com.google.android.clockwork.common.stream.RemoteStreamItemId;
import com.google.android.clockwork.common.stream.StreamItemDataImpl;
import com.google.android.clockwork.common.stream.StreamItemIdAndRevision;
import com.google.android.clockwork.common.stream.imageproviders.DataApiWrapperAssetLoader;
import com.google.android.clockwork.common.stream.imageproviders.ImageProviders;
import com.google.android.clockwork.home.wifi.WifiSettingsListenerV2$CapabilityApiSetter;
import com.google.android.clockwork.stream.DataApiWrapperAssetBasedMessageImageProvider;
import com.google.android.gms.wearable.DataMap;
import com.google.common.math.IntMath;

import java.io.IOException;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import com.google.android.clockwork.common.stream.StreamItemDataImpl$Builder;
import com.google.android.clockwork.common.gcore.wearable.SimpleDataMap$AssetReference;
import com.google.android.clockwork.common.gcore.wearable.DataApiReader$GettableAsset;
import com.google.android.clockwork.common.gcore.wearable.DataApiReader$DataItem;

/**
 * Converts data map data into stream item page descriptions and actions.
 */
public final class DataMapToStreamItemConverter {

    /**
     * Log tag used by the icon-load warning and the package lookup error.
     */
    private static final String TAG = "DataToStreamConverter";
    private final Context context;
    /**
     * Taken from the application context in the constructor; only isIntentReceivable uses it.
     */
    private final PackageManager packageManager;
    /**
     * Logger used for the asset-size histogram and handed to the image providers it creates.
     */
    private final CwEventLogger cwLogger;

    public DataMapToStreamItemConverter(Context context, CwEventLogger cwLogger) {
        // Keeps the application context rather than the caller's, so a long-lived converter does
        // not hold a shorter-lived context such as an Activity.
        this.context = context.getApplicationContext();
        this.cwLogger = cwLogger;
        this.packageManager = this.context.getPackageManager();
    }

    /** Constructs a RemoteStreamItemId from a uri path and revision numbers. */
    public static RemoteStreamItemId makeRemoteStreamItemId(
            Uri uri, long notificationRevision, long hubRevision) {
        // Uses only the path part of the URI; the two revisions are passed through unchanged.
        return RemoteStreamItemId.parsePath(uri.getPath(),
                notificationRevision, hubRevision);
    }

    /**
     * Return a new RemoteStreamItemId object based on resources in
     * a DataItem.
     */
    public static RemoteStreamItemId remoteStreamItemIdFromDataItem(DataApiReader$DataItem dataItem) {
        SimpleDataMap payload = SimpleDataMap.fromByteArray(dataItem.payload);
        // Both revisions default to -1 when the payload lacks their keys, the same values
        // remoteStreamItemIdFromDataItemUri passes.
        long notificationRevision = payload.getLong("R_c,0", -1);
        long hubRevision = payload.getLong("R_c", -1);
        return makeRemoteStreamItemId(dataItem.uri, notificationRevision, hubRevision);
    }

    /** Constructs a RemoteStreamItemId based on the uri path of a data item. */
    public static RemoteStreamItemId remoteStreamItemIdFromDataItemUri(Uri uri) {
        // For callers that have only the URI; both revisions become -1, as when the payload holds
        // neither key.
        return makeRemoteStreamItemId(uri, -1, -1);
    }

    private static DataApiReader$GettableAsset gettableAssetOrNull(
            Map<String, DataApiReader$GettableAsset> assets, SimpleDataMap$AssetReference ref) {
        // A null reference yields null without touching the map; otherwise the numeric asset id is
        // turned into its decimal string, so asset id 7 looks up key "7", and an id missing from
        // the map also gives null.
        return ref != null ? assets.get(String.valueOf(ref.assetId)) : null;
    }

    /**
     * Populates a stream item page builder using a datamap.
     *
     * @param imageProviders    stream item page ImageProviders to add to.
     * @param builder           the stream item builder to set content intent details on.
     * @param dataMap           payload dataItem datamap.
     * @param remoteStreamItemId           the RemoteStreamItemId for this item.
     * @param assets   A map from an asset ID to the asset.
     */
    public final void populateStreamItemPageBuilderFromDataMap$51666RRD5TJMURR7DHIIUOBECHP6UQB45THMORR3DDRMUSJB5THMURBDDTN2USRKE9IM2R9FADQ74PB1DL4N8PBDA1GMEP9489QMIR34CLP3MJ33DTMIUPRFDTJMOP9FC5N68SJFD5I2UORCDTHMMTRFE9LIUORFDLMMURHFEDQ74PB1DKNL6T3ICLGMQIBKCLMK8OBKC54MQS3C4H17AQBCCHIN4EQCCDNMQBR7DTNMER355TGMSP3IDTKM8BR3DHNM6QRNDTP6MBR3DTMMQRRE5TJM6RRICKNNEPB1E9GM4R355T9MIRBGDHIK8OBKC56M2S1R9HHMUR9FCTNMUPRCCKNM2RJ4E9NMIP1FCDM6UORBETNN4QPFCDNMQRBFDONN6T3ICLGMQBQICLMMUT35ADQ74PB1DL4N8PBD95I3MJ3AC5R62BRLEHKMOBQDC5O3MAAM0(
            ImageProviders imageProviders, StreamItemDataImpl$Builder builder, SimpleDataMap dataMap,
            RemoteStreamItemId remoteStreamItemId,
            Map<String, DataApiReader$GettableAsset> assets) {

        // Each HTML text field goes through htmlToCharSequence and then stripColorSpans before
        // being stored, so all six strings are handled the same way.
        CharSequence title = WifiSettingsListenerV2$CapabilityApiSetter.stripColorSpans(
                WifiSettingsListenerV2$CapabilityApiSetter.htmlToCharSequence(dataMap.getString("title_html")));
        CharSequence tickerText = WifiSettingsListenerV2$CapabilityApiSetter.stripColorSpans(
                WifiSettingsListenerV2$CapabilityApiSetter.htmlToCharSequence(dataMap.getString("ticker_html")));
        CharSequence bigTitle = WifiSettingsListenerV2$CapabilityApiSetter.stripColorSpans(
                WifiSettingsListenerV2$CapabilityApiSetter.htmlToCharSequence(dataMap.getString("big_title_html")));
        CharSequence subText = WifiSettingsListenerV2$CapabilityApiSetter.stripColorSpans(
                WifiSettingsListenerV2$CapabilityApiSetter.htmlToCharSequence(dataMap.getString("sub_text_html")));
        CharSequence notificationContentText = WifiSettingsListenerV2$CapabilityApiSetter.stripColorSpans(
                WifiSettingsListenerV2$CapabilityApiSetter.htmlToCharSequence(dataMap.getString("text_html")));
        CharSequence notificationBigText = WifiSettingsListenerV2$CapabilityApiSetter.stripColorSpans(
                WifiSettingsListenerV2$CapabilityApiSetter.htmlToCharSequence(dataMap.getString("big_text_html")));
        imageProviders.title = title;
        imageProviders.tickerText = tickerText;
        imageProviders.bigTitle = bigTitle;
        imageProviders.subText = subText;
        // A missing timestamp becomes 0.
        imageProviders.when = dataMap.getLong("when", 0);
        imageProviders.showWhen =  dataMap.getBoolean("show_when");
        imageProviders.showChronometer = dataMap.getBoolean("uses_chronometer");
        imageProviders.chronometerCountDown =
                dataMap.getBoolean("chronometer_count_down");
        imageProviders.notificationContentText = notificationContentText;
        imageProviders.notificationBigText = notificationBigText;

        DataApiReader$GettableAsset icon = gettableAssetOrNull(assets,
                dataMap.getAssetReference("icon"));
        DataApiReader$GettableAsset largeIcon = gettableAssetOrNull(assets,
                dataMap.getAssetReference("large_icon"));
        DataApiReader$GettableAsset bigPictureAsset = gettableAssetOrNull(assets,
                dataMap.getAssetReference("big_picture"));
        DataApiReader$GettableAsset backgroundImageAsset =
                gettableAssetOrNull(assets, dataMap.getAssetReference("background"));
        // 0 is used when the payload carries no dominant color; the value goes to the asset loader
        // together with the four image assets.
        Integer appIconDominantColor =
                dataMap.getInt("appIconDominantColor", (int) 0x00000000);
        // Any of the four assets may be null when its reference is absent or not present in the
        // asset map; the loader is built either way.
        imageProviders.streamItemImageLoader = new DataApiWrapperAssetLoader(
                remoteStreamItemId,
                backgroundImageAsset,
                bigPictureAsset,
                largeIcon,
                icon,
                appIconDominantColor,
                cwLogger);

        // -1 is the default when no content action index is sent.
        imageProviders.contentActionIndex = dataMap.getInt("content_action_index", -1);
        // The builder is only touched when the key exists, so an absent key leaves the builder's
        // own default in place rather than forcing false.
        if (dataMap.containsKey("content_launches_activity")) {
            builder.setContentIntentLaunchesActivity(
                    dataMap.getBoolean("content_launches_activity"));
        }

        // Falls back to Gravity.BOTTOM when the payload has no gravity.
        imageProviders.gravity = dataMap.getInt("gravity", Gravity.BOTTOM);
        imageProviders.startScrollBottom = dataMap.getBoolean("start_scroll_bottom");
        imageProviders.hintAvoidBackgroundClipping =
                dataMap.getBoolean("avoid_background_clipping");
        // 0 is the default when no screen timeout is sent.
        imageProviders.hintScreenTimeout =
                dataMap.getInt("screen_timeout", 0);
        imageProviders.bigPicAmbient = dataMap.getBoolean("big_pic_ambient");

        String[] textLines = dataMap.getStringArray("inbox_lines");
        // A null or empty array leaves imageProviders.textLines as it was; otherwise each line is
        // styled in order, so three inbox lines give a three-element array at the same indices.
        if (textLines != null && textLines.length > 0) {
            CharSequence[] styledTextLines = new CharSequence[textLines.length];
            for (int i = 0; i < textLines.length; ++i) {
                styledTextLines[i] = WifiSettingsListenerV2$CapabilityApiSetter.stripColorSpans(
                        WifiSettingsListenerV2$CapabilityApiSetter.htmlToCharSequence(textLines[i]));
            }
            imageProviders.textLines = styledTextLines;
        }

        // Each action is passed with its position in this list, and that index is later written
        // into the action's intent and data URI. A dropped action does not shift the others: if
        // action 1 is rejected, the next one still reports index 2.
        ArrayList<SimpleDataMap> actions = dataMap.getDataMapArrayList("actions");
        if (actions != null) {
            int i = 0;
            for (int count = actions.size(); i < count; ++i) {
                populateActionOrContentIntent(imageProviders, builder,
                        remoteStreamItemId, i, false, actions.get(i), assets);
            }
        }

        // Wearable-only actions are added separately from the regular actions.
        ArrayList<SimpleDataMap> wearableActions =
                dataMap.getDataMapArrayList("wearable_actions");
        // Wearable actions are numbered from 0 in their own list, and the isWearable flag set to
        // true keeps their intents distinct from regular actions that have the same index.
        if (wearableActions != null) {
            int i = 0;
            for (int count = wearableActions.size(); i < count; ++i) {
                populateActionOrContentIntent(imageProviders, builder,
                        remoteStreamItemId, i, true, wearableActions.get(i),
                        assets);
            }
        }

        // Only sets the hint when true, so a false or missing value leaves any existing true value
        // untouched.
        if (dataMap.getBoolean("hint_hide_icon")) {
            imageProviders.hintHideIcon = true;
        }
        // Same one-way rule as the hide-icon hint.
        if (dataMap.getBoolean("hint_show_background_only")) {
            imageProviders.hintShowBackgroundOnly = true;
        }

        // Messaging style fields.
        String displayName = dataMap.getString("display_name");
        // Display name and conversation title are converted from HTML but, unlike the other texts,
        // not passed through stripColorSpans.
        if (displayName != null) {
            imageProviders.displayName = WifiSettingsListenerV2$CapabilityApiSetter.htmlToCharSequence(displayName);
        }
        String conversationTitle = dataMap.getString("conversation_title");
        if (conversationTitle != null) {
            imageProviders.conversationTitle =
                    WifiSettingsListenerV2$CapabilityApiSetter.htmlToCharSequence(conversationTitle);
        }

        // Created for every call, but attached to imageProviders only when at least one message is
        // built.
        DataApiWrapperAssetBasedMessageImageProvider messageImageProvider =
                new DataApiWrapperAssetBasedMessageImageProvider(cwLogger);
        List<SimpleDataMap> dataMaps =
                dataMap.getDataMapArrayList("messages");
        // Messages are collected in payload order, so the ImageProviders keep the sender's
        // ordering.
        ArrayList<NotificationCompat.MessagingStyle.Message> messages = new ArrayList<>();
        if (dataMaps != null) {
            int numMessages = dataMaps.size();
            for (int i = 0; i < numMessages; ++i) {
                SimpleDataMap pMap = dataMaps.get(i);
                // Null entries in the message list are skipped rather than producing empty
                // messages.
                if (pMap != null) {
                    CharSequence messageText = WifiSettingsListenerV2$CapabilityApiSetter.stripColorSpans(
                            WifiSettingsListenerV2$CapabilityApiSetter.htmlToCharSequence(
                                    pMap.getString("message_text")));
                    CharSequence sender = WifiSettingsListenerV2$CapabilityApiSetter.stripColorSpans(
                            WifiSettingsListenerV2$CapabilityApiSetter.htmlToCharSequence(
                                    pMap.getString("message_sender")));
                    // A missing timestamp becomes 0.
                    long timestamp = pMap.getLong("message_timestamp", 0);
                    NotificationCompat.MessagingStyle.Message message =
                            new NotificationCompat.MessagingStyle.Message(
                                    messageText, timestamp, sender);
                    // Data is attached only when both the URI and its MIME type are present;
                    // either one alone is ignored.
                    if (pMap.containsKey("message_data") &&
                            pMap.containsKey("message_data_mime_type")) {
                        message.setData(pMap.getString("message_data_mime_type"),
                                Uri.parse(pMap.getString("message_data")));
                    }
                    // The image asset is keyed by the message's data URI, so this step must follow
                    // the setData call above, which is what gives the message that URI.
                    if (pMap.containsKey("message_image")) {
                        // Add the asset to a special asset map in the message image provider.
                        DataApiReader$GettableAsset messageImageAsset =
                                gettableAssetOrNull(assets,
                                        pMap.getAssetReference("message_image"));
                        // An image reference whose asset is not in the map adds nothing to the
                        // provider's map.
                        if (messageImageAsset != null) {
                            messageImageProvider.uriAssetMap
                                    .put(message.getDataUri(), messageImageAsset);
                        }
                    }
                    messages.add(message);
                }
            }
        }
        // Only set the messages if they exist.
        if (messages.size() > 0) {
            // Messages without a display name are still shown; the case is only counted, through
            // CwEventLogger.getInstance rather than the injected logger.
            if (displayName == null) {
                CwEventLogger.getInstance(context).incrementCounter(
                        CommonCounter.DATA_MAP_TO_STREAM_ITEM_MESSAGES_BUT_NO_DISPLAY_NAME);
            }
            // The message list and its image provider are set together, so the provider is only
            // present when there are messages for it to serve.
            imageProviders.setMessages(messages);
            imageProviders.messageImageProvider = messageImageProvider;
        }
    }

    /**
     * Adds an action or content intent to the supplied builder based on information in a
     * datamap representing a NotificationCompat.Action.
     */
    private final void populateActionOrContentIntent(ImageProviders imageProviders,
            StreamItemDataImpl$Builder builder, RemoteStreamItemId remoteStreamItemId, int i,
            boolean isWearable, SimpleDataMap actionDataMap,
            Map<String, DataApiReader$GettableAsset> assets) {
        // A null result means the action carried a remote intent that cannot be delivered, and the
        // action is skipped entirely.
        NotificationCompat.Action action = getActionFromData(
                remoteStreamItemId, i, isWearable, actionDataMap, assets);
        if (action == null) {
            return;
        }
        // Both checks must pass. The data map must ask for a remote content intent, and the action
        // extras must carry the remote_intent flag, which getActionFromData sets only when a
        // remote intent was supplied. Such an action becomes the item's content intent instead of
        // a button.
        if (actionDataMap.getBoolean("remote_content_intent")
                && action.getExtras().getBoolean("remote_intent", false)) {
            builder.setContentIntent(action.actionIntent);
        } else if (!isWearable) {
            // Regular and wearable actions go to separate lists on the ImageProviders.
            imageProviders.addAction(action);
        } else {
            imageProviders.addWearableAction(action);
        }
    }

    /**
     * Returns a NotificationCompat.Action built with the data in the given SimpleDataMap,
     * or null if its remote intent cannot be received.
     */
    private final NotificationCompat.Action getActionFromData(
            RemoteStreamItemId remoteStreamItemId, int i, boolean isWearable,
            SimpleDataMap actionDataMap,
            Map<String, DataApiReader$GettableAsset> assets) {
        // First, get a PendingIntent for firing the action.
        RemoteIntent remoteIntent = null;
        // Every action, remote or local, fires this one service intent; the item, the action and
        // any remote intent are carried in extras and the data URI.
        Intent splitIntent = new Intent(
                "com.google.android.clockwork.stream.bridger.NotificationBridgerService.NOTIFICATION_ACTION");
        if (actionDataMap.containsKey("remote_intent")) {
            SimpleDataMap remoteIntentDataMap =
                    actionDataMap.getDataMap("remote_intent");
            // Type defaults to 0, which matches no case below, so a missing or unknown type leaves
            // remoteIntent null.
            int type = remoteIntentDataMap.getInt("type", 0);
            String pkg = remoteIntentDataMap.getString("package");

            // The package must resolve on this device before any intent is built for it.
            if (isIntentReceivable(pkg)) {
                Intent intent = new Intent(remoteIntentDataMap.getString("action"))
                        .setFlags(remoteIntentDataMap.getInt("flags", 0))
                        .setPackage(pkg);
                SimpleDataMap extrasDataMap =
                        remoteIntentDataMap.getDataMap("extras");
                if (extrasDataMap != null) {
                    // The extras are serialized from the SimpleDataMap and parsed back as a
                    // Wearable DataMap, then turned into a Bundle for the intent.
                    intent.putExtras(
                            DataMap.fromByteArray(extrasDataMap.toByteArray()).toBundle());
                }

                // Only types 1, 2 and 3 produce a RemoteIntent; for example a type of 4 falls
                // through and leaves it null.
                switch (type) {
                    case 1:
                        remoteIntent = new RemoteIntent(1, intent);
                        break;

                    case 2:
                        remoteIntent = new RemoteIntent(2, intent);
                        break;

                    case 3:
                        remoteIntent = new RemoteIntent(3, intent);
                        break;
                }

            }
            // When a remote intent was requested but the package is missing or the type is
            // unknown, the whole action is dropped rather than offered without its intent.
            if (remoteIntent == null) {
                return null;
            }
        }

        // Non-null only when the remote_intent key was present and passed both checks above; its
        // fields are flattened into a nested Bundle under "remote_intent".
        if (remoteIntent != null) {
            Bundle remoteIntentBundle = new Bundle();
            remoteIntentBundle.putInt("type", remoteIntent.type);
            remoteIntentBundle.putString("action", remoteIntent.action);
            remoteIntentBundle.putString("packageName", remoteIntent.packageName);
            remoteIntentBundle.putBundle("extras", remoteIntent.extras);
            remoteIntentBundle.putInt("flags", remoteIntent.flags);
            splitIntent.putExtra("remote_intent", remoteIntentBundle);
        }

        // Identify the stream item and action in the intent sent to NotificationBridgerService.
        CharSequence title = WifiSettingsListenerV2$CapabilityApiSetter.htmlToCharSequence(
                actionDataMap.getString("title_html"));
        // The item id is flattened field by field into a nested Bundle so the receiving service
        // can identify the stream item without a parcelable of this type.
        Bundle remoteStreamItemIdBundle = new Bundle();
        StreamItemIdAndRevision itemId = remoteStreamItemId.itemId;
        Bundle itemIdBundle = new Bundle();
        itemIdBundle.putString("packageName", itemId.packageName);
        itemIdBundle.putInt("id", itemId.id);
        itemIdBundle.putString("tag", itemId.tag);
        itemIdBundle.putString("notifKey", itemId.notifKey);
        itemIdBundle.putLong("revision", itemId.revision);
        itemIdBundle.putLong("originalRevision", itemId.originalRevision);
        itemIdBundle.putInt("updateCount", itemId.updateCount);
        remoteStreamItemIdBundle.putBundle("itemId", itemIdBundle);
        remoteStreamItemIdBundle.putString("creatorNodeId", remoteStreamItemId.creatorNodeId);
        splitIntent.putExtra("com.google.android.wearable.stream.REMOTE_STREAM_ITEM_ID",
                remoteStreamItemIdBundle);

        String intentId = actionDataMap.getString("intent_id");
        // Index and wearable flag are always sent, even when an intent id is also present.
        splitIntent.putExtra("action_index", i);
        splitIntent.putExtra("is_wearable_action", isWearable);
        // The data URI makes each action's PendingIntent distinct, because intent matching
        // compares data but not extras. With an intent id the data is "bridger:<path>/<intentId>".
        // Without one it is "bridger:<path>/<index>", plus the fragment "wear" for wearable
        // actions, so regular action 2 and wearable action 2 differ.
        if (intentId != null) {
            splitIntent.putExtra("intent_id", intentId);
            String uriString1 = remoteStreamItemId.toWireSafeUriPath();
            splitIntent.setData(Uri.fromParts("bridger",
                    uriString1 + "/" + intentId, null));
        } else {
            String uriString = remoteStreamItemId.toWireSafeUriPath();
            splitIntent.setData(Uri.fromParts("bridger",
                    uriString + "/" + i,
                    isWearable ? "wear" : null));
        }
        // The explicit class is set after the data, and the action string set at construction
        // stays on the intent.
        splitIntent.setClass(context, NotificationBridgerService.class);
        // FLAG_CANCEL_CURRENT cancels any existing matching PendingIntent first, so a newer
        // revision of the same item replaces the old extras instead of reusing them.
        PendingIntent pendingIntent = PendingIntent.getService(context, 0, splitIntent,
                PendingIntent.FLAG_CANCEL_CURRENT);

        // Then create a NotificationCompat.Action builder with the parts we'd expect.
        NotificationCompat.Action.Builder actionBuilder =
                new NotificationCompat.Action.Builder(0, title, pendingIntent);
        // The action's icon id is 0; any icon travels as a bitmap in the extras instead.
        actionBuilder.setAllowGeneratedReplies(
                actionDataMap.getBoolean("allow_generated_replies"));
        // This extras flag is what populateActionOrContentIntent checks before using the action as
        // a content intent.
        if (actionDataMap.containsKey("remote_intent")) {
            actionBuilder.getExtras().putBoolean("remote_intent", true);
        }
        DataApiReader$GettableAsset iconAsset =
                gettableAssetOrNull(assets, actionDataMap.getAssetReference("icon"));
        if (iconAsset != null) {

            byte[] iconData;
            try {
                iconData = iconAsset.get();
            } catch (IOException e) {
                // A read failure is logged and treated like an undecodable icon.
                Log.w(TAG, "Failed to load icon", e);
                iconData = null;
            }

            Bitmap icon = null;
            if (iconData != null) {
                icon = BitmapFactory.decodeByteArray(iconData, 0, iconData.length);
                if (icon != null) {
                    // Records the decoded size as a base-2 log bucket: a 409,600-byte bitmap gives
                    // floor(log2) = 18, since 2^18 = 262,144 and 2^19 = 524,288.
                    cwLogger.incrementHistogram(
                            HistogramCounter.WEAR_STREAM_ASSET_SIZE,
                            IntMath.log2(icon.getByteCount(), RoundingMode.FLOOR), 1);
                }
            }

            if (icon != null) {
                // Crop large icons to a centered square and rescale them.
                int width = icon.getWidth();
                int height = icon.getHeight();
                // Only icons larger than 320 on both sides are cropped; a 300x1000 icon keeps its
                // size and shape.
                if (width > 320 && height > 320) {
                    int top;
                    int left;
                    float scale;
                    // A tall or square icon keeps its full width and loses rows evenly above and
                    // below. For 480x640: top = (640 - 480) / 2 = 80, left = 0, scale = 320 / 480,
                    // about 0.667, so a 480x480 square from y = 80 becomes 320x320.
                    if (width <= height) {
                        top = (int) ((height - width) / 2.0);
                        left = 0;
                        scale = 320.0F / width;
                    } else {
                        // A wide icon keeps its full height. For 800x400: left = (800 - 400) / 2 =
                        // 200, scale = 320 / 400 = 0.8, width becomes 400, and a 400x400 square
                        // from x = 200 becomes 320x320.
                        left = (int) ((width - height) / 2.0);
                        scale = 320.0F / height;
                        width = height;
                        top = 0;
                    }
                    if (!(scale >= 1.0)) {
                        Matrix matrix = new Matrix();
                        matrix.setScale(scale, scale);
                        // Filtering is on so the downscale is smoothed; the crop rectangle is
                        // width by width, which after the branch above is always the shorter side.
                        icon = Bitmap.createBitmap(icon, left, top, width, width, matrix, true);
                    }
                }
            }

            // Stored whenever an icon asset was referenced, so a failed read or decode leaves a
            // null bitmap under this key.
            actionBuilder.getExtras().putParcelable(
                    "com.google.android.wearable.stream.ACTION_ICON_BITMAP", icon);
        }
        ArrayList<SimpleDataMap> remoteInputsDataMaps =
                actionDataMap.getDataMapArrayList("remote_inputs");
        // Each remote input keeps its payload order, and its choices are HTML-converted in order;
        // without a choices array none are set.
        if (remoteInputsDataMaps != null) {
            int numRemoteInputs = remoteInputsDataMaps.size();
            for (int j = 0; j < numRemoteInputs; ++j) {
                SimpleDataMap remoteInputDataMap = remoteInputsDataMaps.get(j);
                String resultKey = remoteInputDataMap.getString("return_key");
                CharSequence label = WifiSettingsListenerV2$CapabilityApiSetter.htmlToCharSequence(
                        remoteInputDataMap.getString("label_html"));
                boolean allowFreeFormInput =
                        remoteInputDataMap.getBoolean("allowFreeFormInput");
                RemoteInput.Builder remoteInputBuilder = new RemoteInput.Builder(resultKey);
                remoteInputBuilder.setLabel(label).setAllowFreeFormInput(allowFreeFormInput);
                String[] choicesHtml =
                        remoteInputDataMap.getStringArray("choices_html");
                if (choicesHtml != null) {
                    CharSequence[] choices = new CharSequence[choicesHtml.length];
                    for (int k = 0; k < choicesHtml.length; ++k) {
                        choices[k] = WifiSettingsListenerV2$CapabilityApiSetter.htmlToCharSequence(choicesHtml[k]);
                    }
                    remoteInputBuilder.setChoices(choices);
                }
                actionBuilder.addRemoteInput(remoteInputBuilder.build());
            }
        }
        // The log label is copied only when present, so the extras lack the key otherwise.
        if (actionDataMap.containsKey("action_log_label")) {
            actionBuilder.getExtras().putString("action_log_label",
                    actionDataMap.getString("action_log_label"));
        }
        NotificationCompat.Action.WearableExtender actionExtender =
                new NotificationCompat.Action.WearableExtender();
        // Offline availability is always turned off, whatever the payload says.
        actionExtender.setAvailableOffline(false);

        // The three labels are converted from HTML without color stripping.
        actionExtender.setInProgressLabel(WifiSettingsListenerV2$CapabilityApiSetter.htmlToCharSequence(
                actionDataMap.getString("inProgressLabelHtml")));
        actionExtender.setConfirmLabel(WifiSettingsListenerV2$CapabilityApiSetter.htmlToCharSequence(
                actionDataMap.getString("confirmLabelHtml")));
        actionExtender.setCancelLabel(WifiSettingsListenerV2$CapabilityApiSetter.htmlToCharSequence(
                actionDataMap.getString("cancelLabelHtml")));

        // Flag 2: hint launches activity; flag 4: hint display inline.
        actionExtender.setHintLaunchesActivity(
                actionDataMap.getBoolean("action_launches_activity"));
        actionExtender.setHintDisplayActionInline(
                actionDataMap.getBoolean("action_inline"));
        // The extender's settings are written into the builder before build, so they become part
        // of the returned action.
        actionBuilder.extend(actionExtender);
        return actionBuilder.build();
    }

    /**
     * Returns true only when package info for pkg can be read with activities, receivers and
     * services requested. A missing package gives false. A RuntimeException is searched down its
     * cause chain: if any cause is a TransactionTooLargeException it is logged and false is
     * returned, and otherwise the original exception is rethrown.
     */
    private final boolean isIntentReceivable(String pkg) {

        try {
            return packageManager.getPackageInfo(pkg, PackageManager.GET_ACTIVITIES |
                    PackageManager.GET_RECEIVERS | PackageManager.GET_SERVICES) != null;
        } catch (PackageManager.NameNotFoundException nnfe) {
            return false;
        } catch (RuntimeException e) {
            Throwable t = e;
            while (t != null) {
                if (t instanceof TransactionTooLargeException) {
                    String message = "Error getting PackageInfo for ";
                    String value = String.valueOf(pkg);
                    // Logs the package name appended to the message; String.valueOf keeps the
                    // concatenation working for a null name.
                    Log.e(TAG, value.length() != 0 ? message.concat(value) : new String(message), e);
                    return false;
                }
                t = t.getCause();
            }
            // Runtime failures not caused by an oversized transaction reach the caller unchanged.
            throw e;
        }
    }
}
