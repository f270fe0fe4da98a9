/*
 * Builds stream item ids from Uri paths, chooses display text from an HTML and a plain pair, picks
 * keys, and turns a bridged action's data map into a NotificationCompat.Action on a
 * StreamItemData.Builder. addAction runs in order: it resolves an optional remote intent against
 * installed packages, builds a PendingIntent to the bridger service, decodes and scales the icon
 * on releases before R, adds remote inputs and a wearable extender, and finally routes the action.
 * The three constructors fill the same Object-typed fields with different types. addAction casts
 * them to Context, PackageManager and SyncManager, which matches only the Context, SyncManager and
 * Clock constructor.
 */
package unnamed;

import com.google.android.clockwork.common.gcore.wearable.ListenableDataApiReader$ListenableAsset;
import com.google.android.gms.wearable.DataMap;
import com.google.android.clockwork.common.gcore.wearable.SimpleDataMap;
import com.google.android.clockwork.common.gcore.wearable.SimpleDataMap$AssetReference;
import android.text.Html;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.TransactionTooLargeException;

import com.google.android.libraries.wear.wcs.contract.notification.RemoteStreamItemId;
import com.google.android.libraries.wear.wcs.contract.notification.StreamItemData;

import androidx.core.app.NotificationCompat;
import androidx.core.app.RemoteInput;

import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableMap;
import com.google.common.math.IntMath;
import com.google.common.util.concurrent.Futures;
import java.math.RoundingMode;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ExecutionException;

/** Converts bridged notification data into stream item ids and actions. */
public final class DataToStreamConverter {
    /**
     * The runtime types of these fields depend on which constructor ran. addAction relies on the
     * types set by the first constructor.
     */
    public final Object iconProvider;
    public final Object context;
    public final Object metrics;
    public final Object packageManager;
    public final int maxIconPx;

    public DataToStreamConverter(Context appContext, SyncManager syncManager, Clock bridgerThreadsLooper) {
        this.context = appContext.getApplicationContext();
        this.metrics = syncManager;
        this.iconProvider = bridgerThreadsLooper;
        packageManager = ((Context) context).getPackageManager();
        // Gives the pixel size of 40 density-independent pixels, rounded up. For example, a
        // densityDpi of 320 gives 320 / 160 * 40 = 80, and 213 gives 53.25, which rounds up to 54.
        maxIconPx = (int) Math.ceil(appContext.getResources().getDisplayMetrics().densityDpi / 160.0f * 40.0f);
    }

    /**
     * defaultIcon must be non-null. This form stores Drawables in packageManager and iconProvider,
     * a two-slot Drawable array in context, and a HashMap in metrics.
     */
    public DataToStreamConverter(Drawable defaultIcon, Drawable secondaryIcon, int iconSize) {
        metrics = new HashMap<>();
        Preconditions.checkNotNull(defaultIcon, "defaultIcon");
        this.packageManager = defaultIcon;
        this.iconProvider = secondaryIcon;
        this.maxIconPx = iconSize;
        context = new Drawable[2];
    }

    public DataToStreamConverter(Context baseContext, androidx.preference.PreferenceManager source, ContentProviderHelper cache, int size, DataItemReader config) {
        this.packageManager = baseContext;
        this.iconProvider = source;
        this.context = cache;
        this.maxIconPx = size;
        this.metrics = config;
    }

    public static RemoteStreamItemId streamItemIdFromUri(Uri uri) {
        // Passes -1 for both sub ids, the same as calling buildStreamItemId with no sub id.
        return buildStreamItemId(uri, -1, -1);
    }

    /**
     * Precedence is uidTag, then key, then a new random UUID. With both absent, each call returns
     * a different value, so the result is not stable across calls.
     */
    public static String pickKey(String uidTag, CharSequence key) {
        if (uidTag != null) {
            return uidTag;
        }
        if (key != null) {
            return key.toString();
        }

        return UUID.randomUUID().toString();
    }

    private static RemoteStreamItemId buildStreamItemId(Uri uri, long subId, long
            overrideSubId) {
        // An opaque Uri such as mailto:x has a null path, so checkNotNull throws
        // NullPointerException here.
        String id = uri.getPath();
        Preconditions.checkNotNull(id);
        return RemoteStreamItemId.fromWireSafeUriPath(id,
                subId, overrideSubId);
    }


    public static CharSequence pickText(String html, String text) {
        if (html == null && text == null) {
            return null;
        }

        // Plain text wins when it is non-empty or when there is no HTML. Otherwise the HTML is
        // rendered to a plain string. For example, ("<b>a</b>", "") gives "a", and (null, "")
        // gives "".
        if (text != null && (!text.isEmpty() || html == null)) {
            return text;
        } else {
            return Html.fromHtml(html).toString();
        }
    }

    /**
     * Builds an action from the given data and adds it to the builder as content intent, wearable
     * action or plain action.
     */
    public final void addAction(StreamItemData.Builder builder, RemoteStreamItemId id, int actionIndex,
            boolean isWearableAction, SimpleDataMap data, ImmutableMap assets) {
        Intent intent = new Intent("com.google.android.clockwork.stream.NotificationBridgerService.NOTIFICATION_ACTION");
        NotificationCompat.Action action;
        // Breaking out of buildAction leaves action null, and nothing is added to the builder.
        // Breaking out of resolveIntent leaves remoteIntent null.
        buildAction: {
            if (data.containsKey("remote_intent")) {
                SimpleDataMap intentData = data.getDataMap("remote_intent");
                RemoteIntentSpec remoteIntent;
                resolveIntent: {
                    if (intentData == null) {
                        remoteIntent = null;
                    } else {
                        int type = intentData.getInt("type");
                        String packageName = intentData.getString("package");
                        PackageInfo packageInfo;
                        try {
                            // A package that is not installed gives a NameNotFoundException. That
                            // makes remoteIntent null, which drops the whole action.
                            packageInfo = ((PackageManager) packageManager).getPackageInfo(packageName, PackageManager.GET_ACTIVITIES | PackageManager.GET_RECEIVERS | PackageManager.GET_SERVICES);
                        } catch (PackageManager.NameNotFoundException e) {
                            remoteIntent = null;
                            break resolveIntent;
                        } catch (RuntimeException e) {
                            // Only a too large binder transaction is tolerated; anything else is rethrown.
                            for (Throwable cause = e; cause != null; cause = cause.getCause()) {
                                if (cause instanceof TransactionTooLargeException) {
                                    LogUtil.errorWithThrowable("DataToStreamConverter", e,
                                            "Error getting PackageInfo for ".concat(String.valueOf(packageName)));
                                    remoteIntent = null;
                                    break resolveIntent;
                                }
                            }
                            throw e;
                        }
                        if (packageInfo != null) {
                            Intent remote = new Intent(intentData.getString("action"))
                                    .setFlags(intentData.getInt("flags"))
                                    .setPackage(packageName);
                            SimpleDataMap extras = intentData.getDataMap("extras");
                            if (extras != null) {
                                // The extras pass through WearUtils.serializeBundle and
                                // DataMap.fromByteArray to become an Android Bundle the Intent can
                                // carry.
                                remote.putExtras(DataMap.fromByteArray(WearUtils.serializeBundle(extras)).toBundle());
                            }
                            // Only types 1, 2 and 3 give a spec. Any other type ends like a
                            // missing package, and the action is dropped.
                            switch (type) {
                                case 1:
                                    remoteIntent = new RemoteIntentSpec(1, remote);
                                    break;
                                case 2:
                                    remoteIntent = new RemoteIntentSpec(2, remote);
                                    break;
                                case 3:
                                    remoteIntent = new RemoteIntentSpec(3, remote);
                                    break;
                                default:
                                    remoteIntent = null;
                                    break;
                            }
                        } else {
                            remoteIntent = null;
                        }
                    }
                }
                // When remote_intent is present but can't be resolved, the action is dropped. When
                // the key is absent, the action is still built, just without the remote_intent
                // extra.
                if (remoteIntent == null) {
                    action = null;
                    break buildAction;
                }
                // Copies the spec's fields into a Bundle so the bridger service can rebuild the
                // remote intent from the extras.
                Bundle remoteBundle = new Bundle();
                remoteBundle.putInt("type", remoteIntent.type);
                remoteBundle.putString("action", (String) remoteIntent.action);
                remoteBundle.putString("packageName", (String) remoteIntent.packageName);
                remoteBundle.putBundle("extras", (Bundle) remoteIntent.extras);
                remoteBundle.putInt("flags", remoteIntent.flags);
                intent.putExtra("remote_intent", remoteBundle);
            }
            CharSequence title = Html.fromHtml(data.getString("title_html"));
            intent.putExtra("com.google.android.wearable.stream.REMOTE_STREAM_ITEM_ID", id.toBundle());
            String intentId = data.getString("intent_id");
            intent.putExtra("action_index", actionIndex);
            intent.putExtra("is_wearable_action", isWearableAction);
            // The data URI keeps each action's PendingIntent distinct. Every call uses request
            // code 0 and FLAG_CANCEL_CURRENT. Without a distinct URI, building
            // one action would cancel another action's intent.
            if (intentId != null) {
                intent.putExtra("intent_id", intentId);
                // For example, an id path p with intent_id 7 gives bridger:p/7. Without an
                // intent_id, a wearable action at index 2 gives bridger:p/2#wear and a plain
                // action gives bridger:p/2, so equal indices still differ.
                intent.setData(Uri.fromParts("bridger", id.toWireSafeUriPath() + "/" + intentId, null));
            } else {
                intent.setData(Uri.fromParts("bridger", id.toWireSafeUriPath() + "/" + actionIndex,
                        isWearableAction ? "wear" : null));
            }
            intent.setClassName((Context) context,
                    "com.google.android.clockwork.home.stream.bridger.service.NotificationBridgerService");
            PendingIntent service = PendingIntent.getService((Context) context, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
            NotificationCompat.Action.Builder actionBuilder = new NotificationCompat.Action.Builder(0, title, service);
            actionBuilder.setAllowGeneratedReplies(data.getBoolean("allow_generated_replies"));
            if (data.containsKey("remote_intent")) {
                // This flag, not the data map, is what the routing check below reads to decide on
                // a content intent.
                actionBuilder.getExtras().putBoolean("remote_intent", true);
            }
            // On Android R and later no icon bitmap is attached at all.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                ListenableDataApiReader$ListenableAsset iconAsset = lookupIcon(assets, data.getAssetReference("icon"));
                if (iconAsset != null) {
                    Bitmap icon;
                    try {
                        // Keeps the checked ExecutionException catchable.
                        if (false) {
                            throw (ExecutionException) null;
                        }
                        // Futures.getChecked wraps any failure of the asset future in an
                        // ExecutionException. The catch logs it and carries on with no icon.
                        byte[] bytes = (byte[]) Futures.getChecked(iconAsset.get(), ExecutionException.class);
                        icon = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                    } catch (ExecutionException e) {
                        LogUtil.warnWithThrowable("DataToStreamConverter", e, "Failed to load icon");
                        icon = null;
                    }
                    if (icon != null) {
                        Object metricsSink = this.metrics;
                        // Records the decoded size as a floored base-2 logarithm. For example, an
                        // 80 by 80 ARGB_8888 bitmap is 25600 bytes, which records 14.
                        int sizeLog2 = IntMath.log2(icon.getByteCount(), RoundingMode.FLOOR);
                        ((SyncManager) metricsSink).dispatchEvent(WearHistogram.WEAR_STREAM_ASSET_SIZE, sizeLog2);
                    }
                    int maxSize = this.maxIconPx;
                    Bitmap scaledIcon;
                    if (icon == null) {
                        scaledIcon = null;
                    } else {
                        int width = icon.getWidth();
                        int height = icon.getHeight();
                        // Crops to a centered square and scales it down to the maximum size.
                        if (width > maxSize && height > maxSize) {
                            float scale;
                            int side;
                            int left;
                            int top;
                            if (width > height) {
                                double excess = width - height;
                                scale = (float) maxSize / height;
                                side = height;
                                left = (int) (excess / 2.0);
                                top = 0;
                            } else {
                                double excess = height - width;
                                scale = (float) maxSize / width;
                                side = width;
                                top = (int) (excess / 2.0);
                                left = 0;
                            }
                            if (!(scale >= 1.0)) {
                                Matrix matrix = new Matrix();
                                matrix.setScale(scale, scale);
                                scaledIcon = Bitmap.createBitmap(icon, left, top, side, side, matrix, true);
                            } else {
                                scaledIcon = icon;
                            }
                        } else {
                            scaledIcon = icon;
                        }
                    }
                    // Stores the bitmap even when it is null, meaning the icon failed to load or
                    // decode.
                    actionBuilder.getExtras().putParcelable("com.google.android.wearable.stream.ACTION_ICON_BITMAP", scaledIcon);
                    // The original is recycled only when createBitmap produced a separate bitmap.
                    // Recycling the one just stored in the extras would break it.
                    if (icon != null && icon != scaledIcon) {
                        icon.recycle();
                    }
                }
            }
            List remoteInputs = data.getDataMapArrayList("remote_inputs");
            if (remoteInputs != null) {
                int size = remoteInputs.size();
                for (int index = 0; index < size; index++) {
                    SimpleDataMap inputData = (SimpleDataMap) remoteInputs.get(index);
                    // Each remote input must carry return_key; checkNotNull throws
                    // NullPointerException otherwise.
                    String resultKey = Preconditions.checkNotNull(inputData.getString("return_key"));
                    CharSequence label = Html.fromHtml(inputData.getString("label_html"));
                    boolean allowFreeFormInput = inputData.getBoolean("allowFreeFormInput");
                    HashSet allowedDataTypes = new HashSet<>();
                    Bundle inputExtras = new Bundle();
                    String[] choicesHtml = inputData.getStringArray("choices_html");
                    CharSequence[] choices;
                    // Each choice is rendered from HTML in its original order. Without
                    // choices_html, setChoices receives null.
                    if (choicesHtml != null) {
                        CharSequence[] converted = new CharSequence[choicesHtml.length];
                        for (int choice = 0; choice < choicesHtml.length; choice++) {
                            converted[choice] = Html.fromHtml(choicesHtml[choice]);
                        }
                        choices = converted;
                    } else {
                        choices = null;
                    }
                    actionBuilder.addRemoteInput(new RemoteInput.Builder(resultKey).setLabel(label).setChoices(choices)
                            .setAllowFreeFormInput(allowFreeFormInput).addExtras(inputExtras).build());
                }
            }
            if (data.containsKey("action_log_label")) {
                actionBuilder.getExtras().putString("action_log_label", data.getString("action_log_label"));
            }
            NotificationCompat.Action.WearableExtender extender = new NotificationCompat.Action.WearableExtender();
            extender.setAvailableOffline(false);
            extender.setHintLaunchesActivity(data.getBoolean("action_launches_activity"));
            extender.setHintDisplayActionInline(data.getBoolean("action_inline"));
            actionBuilder.extend(extender);
            action = actionBuilder.build();
        }
        if (action != null) {
            // An action becomes the content intent only when the data asks for it and the action
            // really has a resolved remote intent. Otherwise it goes to the wearable actions or
            // the plain actions.
            if (data.getBoolean("remote_content_intent") && action.getExtras().getBoolean("remote_intent", false)) {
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
     * Returns null when there is no reference or when the map has no asset under the reference's
     * string key.
     */
    public static ListenableDataApiReader$ListenableAsset lookupIcon(ImmutableMap data, SimpleDataMap$AssetReference ibidAsset) {
        if (ibidAsset == null) {
            return null;
        } else {
            return (ListenableDataApiReader$ListenableAsset) data.get(ibidAsset.asStringKey());
        }
    }
}
