/*
 * Answers complication requests with the current battery percentage. onRequestData reads the
 * sticky battery broadcast and computes the percent. It then picks a settings package for the tap
 * target from a per-skin resource array, builds a battery-saver PendingIntent if an activity
 * resolves it, and builds data for the requested complication kind. The result goes to the
 * callback, even when it is null. createComplicationData builds fixed preview data showing 100%
 * with no tap action.
 */
package com.google.android.clockwork.home.complications.providers;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.graphics.drawable.Icon;
import android.os.RemoteException;
import android.text.TextUtils;

import androidx.wear.complications.ComplicationProviderService;
import androidx.wear.complications.data.ComplicationData;
import androidx.wear.complications.data.MonochromaticImage;
import androidx.wear.complications.data.NoDataComplicationData;
import androidx.wear.complications.data.PlainComplicationText;

import com.google.android.clockwork.home.customizables.utils.AssetLoader;

import java.util.Locale;

import unnamed.ComplicationActions;
import unnamed.BatteryProviderServiceBase;
import unnamed.ComplicationDataBuilder2;
import androidx.wear.complications.data.ComplicationType;
import androidx.wear.complications.data.ComplicationText;
import unnamed.CustomizableBatteryKey;
import unnamed.ImageComplications;
import unnamed.LogUtil;
import unnamed.PlatformCompat;
import unnamed.Provider2;
import unnamed.Provider3;
import unnamed.RecyclerItemDecoration;
import unnamed.Shim;

/**
 * A watch face complication data source that provides battery information. It reads the battery
 * state upon request and updates the requesting watch face's complication accordingly.
 */
@Deprecated
public class BatteryProviderService extends BatteryProviderServiceBase {
    @Override
    public final void onRequestData(ComplicationDataBuilder2 request, ComplicationProviderService.ComplicationRequestListener callback) {
        // A null receiver returns the last sticky battery intent without registering anything.
        Intent batteryIntent =
                registerReceiver(null, new IntentFilter("android.intent.action.BATTERY_CHANGED"));
        // A missing extra reads as -1. A missing level then leads to null data below.
        int level = batteryIntent.getIntExtra("level", -1);
        int scale = batteryIntent.getIntExtra("scale", -1);
        Shim shim = (Shim) clientFactory.get();
        BatteryDataBuilder dataBuilder = new BatteryDataBuilder(
                new PendingIntentBuilder(this, request.complicationId),
                (IntentVerifier) ((Provider3) shim.delegate).get(),
                new BatteryDataBuilder.ResourceSupplier(this));
        AssetLoader settings = (AssetLoader) settingsProvider.get();
        Context applicationContext = getApplicationContext();
        CustomizableBatteryKey resource =
                CustomizableBatteryKey.CUSTOMIZABLE_BATTERY_COMPLICATION_CLICK_PACKAGE;
        // The tap target package comes from a per-skin string array; a skin index past its
        // end falls back to entry 0.
        int variantIndex = settings.skinIndex;
        TypedArray array = applicationContext.getResources().obtainTypedArray(
                (Integer) CustomizableBatteryKey.RESOURCE_IDS.get(resource.preferenceKey));
        String settingsPackage;
        try {
            // Example: with 3 entries, skin index 5 reads entry 0 and skin index 2 reads entry 2.
            settingsPackage = array.getString(array.length() <= variantIndex ? 0 : variantIndex);
        } finally {
            array.recycle();
        }
        // An empty or null entry falls back to the fixed settings package.
        if (TextUtils.isEmpty(settingsPackage) || settingsPackage.isEmpty()) {
            settingsPackage = "com.google.android.apps.wearable.settings";
        }
        Object dataType = request.complicationType;
        ComplicationData data;
        // A scale of 0 would divide by zero, so the result is null data, the same as a negative
        // level.
        if (scale != 0) {
            if (level < 0) {
                data = null;
            } else {
                // Example: level 45 and scale 100 give fraction 0.45, percent 45.0 and text "45".
                // Level 3 and scale 50 give 0.06 and "6".
                float fraction = (float) level / scale;
                float percent = fraction * 100.0F;
                int round = Math.round(percent);
                String text = String.format(Locale.getDefault(), "%d", Integer.valueOf(round));
                Intent saverIntent = new Intent("android.settings.BATTERY_SAVER_SETTINGS")
                        .setPackage(settingsPackage)
                        .addCategory("android.intent.category.DEFAULT");
                PendingIntent tapIntent;
                // The tap action is set only when some activity matches the intent with
                // MATCH_DEFAULT_ONLY. Otherwise the complication gets a null tap intent.
                if (!((PackageManager) dataBuilder.intentVerifier.packageManager)
                        .queryIntentActivities(saverIntent, PackageManager.MATCH_DEFAULT_ONLY).isEmpty()) {
                    tapIntent = dataBuilder.pendingIntentBuilder.buildPendingIntent("android.settings.BATTERY_SAVER_SETTINGS",
                            settingsPackage, "android.intent.category.DEFAULT", null);
                } else {
                    tapIntent = null;
                }
                // Branches match on ordinal, so reordering ComplicationType changes which branch
                // runs.
                switch (((ComplicationType) dataType).ordinal()) {
                    case 3:
                        {
                            // Uses the plain percent text plus the false and true variants of the
                            // full battery icon.
                            PlainComplicationText plainText = RecyclerItemDecoration.toPlainTextComplication(text);
                            ComplicationText description = dataBuilder.createTextDescription(text);
                            Icon icon = dataBuilder.resourceSupplier.getFullBatteryIcon(false);
                            data = ComplicationActions.newPendingIntentAction(plainText, description, tapIntent, null, null,
                                    ImageComplications.createImage(icon, dataBuilder.resourceSupplier.getFullBatteryIcon(true)));
                            break;
                        }
                    case 4:
                        {
                            // Both the main text and the description are built from the same
                            // percent text.
                            ComplicationText batteryText = dataBuilder.createTextDescription(text);
                            ComplicationText description = dataBuilder.createTextDescription(text);
                            Icon icon = dataBuilder.resourceSupplier.getFullBatteryIcon(false);
                            data = PlatformCompat.newPayAction(batteryText, description, tapIntent, null, null,
                                    ImageComplications.createImage(icon, dataBuilder.resourceSupplier.getFullBatteryIcon(true)), null);
                            break;
                        }
                    case 5:
                        {
                            ComplicationText description = dataBuilder.createTextDescription(text);
                            // A percent outside 0..100, e.g. level above scale, throws here and
                            // leaves the method, since only RemoteException is caught.
                            if (percent < 0.0F || !(percent <= 100.0F)) {
                                throw new IllegalArgumentException("value must be between min and max");
                            }
                            Icon icon = dataBuilder.resourceSupplier.getFullBatteryIcon(false);
                            MonochromaticImage image = ImageComplications.createImage(icon, dataBuilder.resourceSupplier.getFullBatteryIcon(true));
                            data = ComplicationActions.newFloatAction(percent, description, tapIntent, image,
                                    RecyclerItemDecoration.toPlainTextComplication(text));
                            break;
                        }
                    case 6:
                        {
                            // Only this kind picks its icon from the battery fraction. The other
                            // kinds always use the full battery icon.
                            Icon icon = dataBuilder.getIconForBatteryFraction(fraction, false);
                            data = ImageComplications.createComplicationWithImage(
                                    ImageComplications.createImage(icon,
                                            dataBuilder.getIconForBatteryFraction(fraction, true)),
                                    dataBuilder.createTextDescription(text), tapIntent);
                            break;
                        }
                    // Unknown kinds still get a reply, a NoDataComplicationData rather than null.
                    default:
                        LogUtil.warn("BatteryDataBuilder", "Unexpected complication type " + dataType);
                        data = new NoDataComplicationData();
                        break;
                }
            }
        } else {
            data = null;
        }
        try {
            // Null data from an absent level or a zero scale is still sent to the callback.
            callback.onComplicationData(data);
        } catch (RemoteException e) {
            LogUtil.warnWithThrowable("BatteryProviderService", e, "Failed to send complication data.");
        }
    }

    /**
     * Provides the object whose delegate supplies the IntentVerifier used for the tap-target
     * check.
     */
    public Provider2 clientFactory;
    /**
     * Provides the AssetLoader whose skinIndex picks the tap-target package entry.
     */
    public Provider2 settingsProvider;

    @Override
    public final ComplicationData createComplicationData(ComplicationType complicationType) {
        // Preview text is 100 formatted with no decimals and a percent sign, for example "100%".
        String text = String.format(Locale.getDefault(), "%.0f%%", 100.0F);
        switch (complicationType.ordinal()) {
            case 3:
                return ComplicationActions.newPendingIntentAction(
                        RecyclerItemDecoration.toPlainTextComplication(text),
                        ComplicationText.EMPTY, null,
                        null, null, null);
            case 4:
                return PlatformCompat.newPayAction(
                        RecyclerItemDecoration.toPlainTextComplication(text),
                        ComplicationText.EMPTY, null, null, null, null, null);
            case 5:
                return ComplicationActions.newFloatAction(
                        100.0F,
                        ComplicationText.EMPTY, null, null,
                        RecyclerItemDecoration.toPlainTextComplication(text));
            // The preview image uses only the true variant of the full icon, and its second image
            // is null.
            case 6:
                return ImageComplications.createComplicationWithImage(
                        ImageComplications.createImage(new BatteryDataBuilder.ResourceSupplier(this).getFullBatteryIcon(true), null),
                        RecyclerItemDecoration.toPlainTextComplication(text), null);
            // Unlike onRequestData, unknown kinds return null here rather than
            // NoDataComplicationData.
            default:
                LogUtil.warn("BatteryProviderService", "Unexpected complicationType :" + complicationType);
                return null;
        }
    }

}
