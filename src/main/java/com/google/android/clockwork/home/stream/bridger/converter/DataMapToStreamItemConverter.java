/*
 * Turns Data API maps received from a remote node into notification actions on a StreamItemData
 * builder, and derives RemoteStreamItemId values from data item URIs.
 * populateActionOrContentIntent builds an intent for NotificationBridgerService. It carries the
 * item id, the action's position and, when the map asks for one, a remote intent checked against
 * installed packages. The method then adds an icon from the asset map, cropped and scaled to a
 * density-based limit, plus any remote inputs. Finally it places the built action as the content
 * intent, a wearable action or a plain action. The icon limit is fixed once, in the constructor.
 */
package com.google.android.clockwork.home.stream.bridger.converter;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.os.TransactionTooLargeException;
import androidx.core.app.NotificationCompat;
import androidx.core.app.RemoteInput;

import com.google.android.clockwork.common.gcore.wearable.DataApiReader$DataItem;
import com.google.android.clockwork.common.gcore.wearable.DataApiReader$GettableAsset;
import com.google.android.clockwork.common.gcore.wearable.SimpleDataMap;
import com.google.android.clockwork.common.gcore.wearable.SimpleDataMap$AssetReference;
import com.google.android.clockwork.common.logging.CwEventLogger;
import com.google.android.clockwork.common.logging.LogUtil;
import com.google.android.clockwork.common.logging.defs.HistogramCounter;
import com.google.android.clockwork.common.time.MonotoneClock;
import com.google.android.clockwork.home.tmp.common.stream.RemoteIntent;
import com.google.android.clockwork.home.tmp.common.stream.bridger.CharSequenceUtil;
import com.google.android.gms.wearable.DataMap;
import com.google.android.libraries.wear.wcs.contract.notification.RemoteStreamItemId;
import com.google.android.libraries.wear.wcs.contract.notification.StreamItemData;
import com.google.common.base.Strings;
import com.google.common.base.Preconditions;
import com.google.common.math.IntMath;

import java.io.IOException;
import java.math.RoundingMode;
import java.util.List;
import java.util.Map;

public final class DataMapToStreamItemConverter {
    public final Context context;
    public final CwEventLogger cwLogger;
    public final MonotoneClock clock;
    private final PackageManager packageManager;
    /**
     * Longest icon side in pixels, 40dp rounded up; set once in the constructor.
     */
    private final int maxActionIconSizePx;

    public DataMapToStreamItemConverter(Context context, CwEventLogger cwEventLogger, MonotoneClock clock) {
        this.context = context.getApplicationContext();
        this.cwLogger = cwEventLogger;
        this.clock = clock;
        this.packageManager = this.context.getPackageManager();
        Resources resources = context.getResources();
        // Converts 40dp to pixels: at 320 dpi, 320/160 × 40 = 80 px; at 213 dpi, 1.33125 × 40 =
        // 53.25, rounded up to 54. Uses the passed context's resources, not the application
        // context's.
        this.maxActionIconSizePx = (int) Math.ceil((float) ((((float) resources.getDisplayMetrics().densityDpi) / 160.0f) * 40.0f));
    }

    /**
     * A URI without a path fails the check with a NullPointerException.
     */
    public static RemoteStreamItemId makeRemoteStreamItemId(Uri uri, long first, long second) {
        String path = uri.getPath();
        Preconditions.checkNotNull(path);
        return RemoteStreamItemId.fromWireSafeUriPath(path, first, second);
    }

    /**
     * When the map has a "remote_intent" entry that cannot be turned into a RemoteIntent, the
     * method returns without adding anything to the builder.
     */
    public final void populateActionOrContentIntent(StreamItemData.Builder builder, RemoteStreamItemId remoteStreamItemId, int actionIndex, boolean isWearableAction, SimpleDataMap actionMap, Map assets) {
        Intent intent = new Intent("com.google.android.clockwork.stream.NotificationBridgerService.NOTIFICATION_ACTION");
        if (actionMap.containsKey("remote_intent")) {
            SimpleDataMap remoteIntentMap = actionMap.getDataMap("remote_intent");
            RemoteIntent remoteIntent = null;
            if (remoteIntentMap != null) {
                // A missing type reads as 0, which the switch below rejects.
                int type = remoteIntentMap.getInt("type", 0);
                String packageName = remoteIntentMap.getString("package");
                PackageInfo packageInfo;
                try {
                    // An uninstalled package gives NameNotFoundException, leaving packageInfo null
                    // and dropping the action.
                    packageInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES | PackageManager.GET_RECEIVERS | PackageManager.GET_SERVICES);
                } catch (PackageManager.NameNotFoundException e) {
                    packageInfo = null;
                } catch (RuntimeException e) {
                    // Only a TransactionTooLargeException somewhere in the cause chain is tolerated.
                    boolean transactionTooLarge = false;
                    // Walks the whole cause chain, because the binder error may arrive wrapped in
                    // other exceptions.
                    for (Throwable cause = e; cause != null; cause = cause.getCause()) {
                        if (cause instanceof TransactionTooLargeException) {
                            transactionTooLarge = true;
                            break;
                        }
                    }
                    if (!transactionTooLarge) {
                        throw e;
                    }
                    LogUtil.logE("DataToStreamConverter", e, "Error getting PackageInfo for ".concat(String.valueOf(packageName)));
                    packageInfo = null;
                }
                if (packageInfo != null) {
                    Intent targetIntent = new Intent(remoteIntentMap.getString("action")).setFlags(remoteIntentMap.getInt("flags", 0)).setPackage(packageName);
                    SimpleDataMap extras = remoteIntentMap.getDataMap("extras");
                    if (extras != null) {
                        // The extras are rebuilt as a DataMap from their serialized bytes so that
                        // they can be turned into a Bundle.
                        targetIntent.putExtras(DataMap.fromByteArray(extras.toByteArray()).toBundle());
                    }
                    // Only types 1, 2 and 3 produce a RemoteIntent; any other value leaves it
                    // null.
                    switch (type) {
                        case 1:
                        case 2:
                        case 3:
                            remoteIntent = new RemoteIntent(type, targetIntent);
                            break;
                        default:
                            break;
                    }
                }
            }
            // Reached with null for a missing map, an unknown package or an unsupported type.
            if (remoteIntent == null) {
                return;
            }
            // The remote intent travels as a Bundle of its fields under the "remote_intent" extra.
            Bundle remoteIntentBundle = new Bundle();
            remoteIntentBundle.putInt("type", remoteIntent.type);
            remoteIntentBundle.putString("action", remoteIntent.action);
            remoteIntentBundle.putString("packageName", remoteIntent.packageName);
            remoteIntentBundle.putBundle("extras", remoteIntent.extras);
            remoteIntentBundle.putInt("flags", remoteIntent.flags);
            intent.putExtra("remote_intent", remoteIntentBundle);
        }
        CharSequence title = CharSequenceUtil.htmlToCharSequence(actionMap.getString("title_html"));
        intent.putExtra("com.google.android.wearable.stream.REMOTE_STREAM_ITEM_ID", remoteStreamItemId.toBundle());
        String intentId = actionMap.getString("intent_id");
        intent.putExtra("action_index", actionIndex);
        intent.putExtra("is_wearable_action", isWearableAction);
        // The data URI makes each action's intent distinct, because Intent matching ignores
        // extras. Without it, actions sharing request code 0 would resolve to one PendingIntent.
        if (intentId != null) {
            intent.putExtra("intent_id", intentId);
            String path = remoteStreamItemId.toWireSafeUriPath();
            // With intent id "reply", the data is the "bridger" scheme with the item's wire path
            // followed by "/reply".
            intent.setData(Uri.fromParts("bridger", path + "/" + intentId, null));
        } else {
            String path = remoteStreamItemId.toWireSafeUriPath();
            // The "wear" fragment keeps a wearable action apart from a phone action with the same
            // index.
            intent.setData(Uri.fromParts("bridger", path + "/" + actionIndex, isWearableAction ? "wear" : null));
        }
        intent.setClassName(context, "com.google.android.clockwork.home.stream.bridger.service.NotificationBridgerService");
        // FLAG_CANCEL_CURRENT cancels any earlier matching PendingIntent, so the extras set here
        // take effect.
        PendingIntent pendingIntent = PendingIntent.getService(context, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
        // Icon id 0: any icon travels as a bitmap in the action's extras instead.
        NotificationCompat.Action.Builder actionBuilder = new NotificationCompat.Action.Builder(0, title, pendingIntent);
        actionBuilder.setAllowGeneratedReplies(actionMap.getBoolean("allow_generated_replies"));
        if (actionMap.containsKey("remote_intent")) {
            actionBuilder.getExtras().putBoolean("remote_intent", true);
        }
        // A missing reference or an asset absent from the map skips the icon entirely.
        DataApiReader$GettableAsset iconAsset = gettableAssetOrNull(assets, actionMap.getAssetReference("icon"));
        if (iconAsset != null) {
            Bitmap bitmap;
            try {
                byte[] bytes = iconAsset.get();
                bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            } catch (IOException e) {
                LogUtil.logW("DataToStreamConverter", e, "Failed to load icon");
                bitmap = null;
            }
            if (bitmap != null) {
                cwLogger.incrementHistogram(HistogramCounter.WEAR_STREAM_ASSET_SIZE, IntMath.log2(bitmap.getByteCount(), RoundingMode.FLOOR), 1);
            }
            int maxIconSize = this.maxActionIconSizePx;
            Bitmap iconBitmap;
            if (bitmap == null) {
                iconBitmap = null;
            } else {
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();
                // Only images larger than the limit on both sides are cropped. With a limit of 80,
                // a 200x100 image gives scale 0.8, side 100 and x 50, so the 100x100 crop at (50,
                // 0) becomes 80x80. A 200x60 image stays as it is.
                if (width > maxIconSize && height > maxIconSize) {
                    // Crop the centered square of the shorter side and scale it down to the maximum icon size.
                    float scale;
                    int side;
                    int x;
                    int y;
                    if (width > height) {
                        scale = (float) maxIconSize / height;
                        side = height;
                        x = (width - height) / 2;
                        y = 0;
                    } else {
                        scale = (float) maxIconSize / width;
                        side = width;
                        y = (height - width) / 2;
                        x = 0;
                    }
                    // Crops and scales only when the scale is below 1; otherwise the decoded
                    // bitmap is kept uncropped.
                    if (!(scale >= 1.0)) {
                        Matrix matrix = new Matrix();
                        matrix.setScale(scale, scale);
                        // Filtering is on, so scaling smooths the pixels.
                        iconBitmap = Bitmap.createBitmap(bitmap, x, y, side, side, matrix, true);
                    } else {
                        iconBitmap = bitmap;
                    }
                } else {
                    iconBitmap = bitmap;
                }
            }
            // A null bitmap is still stored under the key when decoding failed.
            actionBuilder.getExtras().putParcelable("com.google.android.wearable.stream.ACTION_ICON_BITMAP", iconBitmap);
            // The source is recycled only when a new scaled copy replaced it, since a stored
            // bitmap must stay usable.
            if (bitmap != null && bitmap != iconBitmap) {
                bitmap.recycle();
            }
        }
        List remoteInputs = actionMap.getDataMapArrayList("remote_inputs");
        if (remoteInputs != null) {
            int size = remoteInputs.size();
            for (int i = 0; i < size; i++) {
                SimpleDataMap remoteInputMap = (SimpleDataMap) remoteInputs.get(i);
                // A missing return key becomes the empty string, since the builder needs a key.
                String returnKey = Strings.nullToEmpty(remoteInputMap.getString("return_key"));
                CharSequence label = CharSequenceUtil.htmlToCharSequence(remoteInputMap.getString("label_html"));
                boolean allowFreeFormInput = remoteInputMap.getBoolean("allowFreeFormInput");
                RemoteInput.Builder remoteInputBuilder = new RemoteInput.Builder(returnKey);
                remoteInputBuilder.setLabel(label);
                remoteInputBuilder.setAllowFreeFormInput(allowFreeFormInput);
                String[] choicesHtml = remoteInputMap.getStringArray("choices_html");
                // Each choice is converted from HTML separately, keeping the sent order.
                if (choicesHtml != null) {
                    CharSequence[] choices = new CharSequence[choicesHtml.length];
                    for (int j = 0; j < choicesHtml.length; j++) {
                        choices[j] = CharSequenceUtil.htmlToCharSequence(choicesHtml[j]);
                    }
                    remoteInputBuilder.setChoices(choices);
                }
                actionBuilder.addRemoteInput(remoteInputBuilder.build());
            }
        }
        if (actionMap.containsKey("action_log_label")) {
            actionBuilder.getExtras().putString("action_log_label", actionMap.getString("action_log_label"));
        }
        NotificationCompat.Action.WearableExtender extender = new NotificationCompat.Action.WearableExtender();
        // The action is marked as not available offline.
        extender.setAvailableOffline(false);
        extender.setHintLaunchesActivity(actionMap.getBoolean("action_launches_activity"));
        extender.setHintDisplayActionInline(actionMap.getBoolean("action_inline"));
        actionBuilder.extend(extender);
        NotificationCompat.Action action = actionBuilder.build();
        if (action != null) {
            // Becomes the content intent only when the map requests it and the action got the
            // remote-intent flag above. In that case the action itself is not added.
            if (actionMap.getBoolean("remote_content_intent") && action.getExtras().getBoolean("remote_intent", false)) {
                builder.setContentIntent(action.actionIntent);
                return;
            }
            if (isWearableAction) {
                builder.addWearableAction(action);
                return;
            }
            builder.addAction(action);
        }
    }

    /**
     * Assets are looked up by the reference's string key; a null reference yields null without
     * touching the map.
     */
    public static DataApiReader$GettableAsset gettableAssetOrNull(Map map, SimpleDataMap$AssetReference assetReference) {
        return assetReference == null ? null : (DataApiReader$GettableAsset) map.get(assetReference.asStringKey());
    }

    public static RemoteStreamItemId remoteStreamItemIdFromDataItemUri(Uri uri) {
        // Uses -1 for both numbers, the same defaults used when a payload lacks them.
        return makeRemoteStreamItemId(uri, -1, -1);
    }

    public static RemoteStreamItemId remoteStreamItemIdFromDataItem(DataApiReader$DataItem dataItem) {
        // Both numbers are read from the item's payload and fall back to -1 when their key is
        // absent.
        SimpleDataMap dataMap = SimpleDataMap.fromByteArray(dataItem.payload);
        long first = dataMap.getLong("R_c,0", -1);
        long second = dataMap.getLong("R_c", -1);
        return makeRemoteStreamItemId(dataItem.uri, first, second);
    }
}
