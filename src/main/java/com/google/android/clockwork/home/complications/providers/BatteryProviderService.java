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

import androidx.wear.ambient.AmbientModeSupport;

import java.util.Locale;

import unnamed.ActionUtils;
import unnamed.ComplicationActions;
import unnamed.BatteryProviderServiceBase;
import unnamed.ComplicationCallback;
import unnamed.ComplicationDataBuilder2;
import unnamed.ComplicationIntentFactory;
import androidx.wear.complications.data.ComplicationType;
import unnamed.ComplicationPayload;
import androidx.wear.complications.data.ComplicationText;
import unnamed.ComplicationUtils;
import unnamed.ContainerHelper;
import unnamed.CustomizableResource;
import unnamed.ImageComplications;
import unnamed.LogUtil;
import unnamed.MonochromeImage;
import unnamed.NoDataPayload;
import unnamed.PlainTextWrapper;
import unnamed.PlatformCompat;
import unnamed.Provider2;
import unnamed.Provider3;
import unnamed.RangedValuePayload;
import unnamed.RecyclerItemDecoration;
import unnamed.ResourceBooleanReader;
import unnamed.Shim;

import androidx.wear.ambient.MultiTargetHolder;

/**
 * A watch face complication data source that provides battery information. It reads the battery
 * state upon request and updates the requesting watch face's complication accordingly.
 */
@Deprecated
public class BatteryProviderService extends BatteryProviderServiceBase {
    /**
     * Reads a battery snapshot, builds data of the requested kind and sends it. Null data is sent
     * when scale is 0 or level is negative.
     */
    @Override
    public final void onRequestData(ComplicationDataBuilder2 request, ComplicationCallback callback) {
        // Registering a null receiver returns the current sticky BATTERY_CHANGED intent without
        // subscribing to later broadcasts.
        Intent batteryIntent =
                registerReceiver(null, new IntentFilter("android.intent.action.BATTERY_CHANGED"));
        // -1 stands in for a missing extra; a negative level leads to null data below.
        int level = batteryIntent.getIntExtra("level", -1);
        int scale = batteryIntent.getIntExtra("scale", -1);
        Shim shim = (Shim) clientFactory.get();
        ComplicationIntentFactory intentFactory =
                new ComplicationIntentFactory(this, request.complicationId);
        MultiTargetHolder controller = new MultiTargetHolder(this);
        ContainerHelper containerHelper = (ContainerHelper) ((Provider3) shim.delegate).get();
        ResourceBooleanReader settings = (ResourceBooleanReader) settingsProvider.get();
        Context applicationContext = getApplicationContext();
        CustomizableResource resource =
                CustomizableResource.CUSTOMIZABLE_BATTERY_COMPLICATION_CLICK_PACKAGE;
        // The tap target package comes from a per-variant string array; a variant index past its
        // end falls back to entry 0.
        int variantIndex = settings.variantIndex;
        TypedArray array = applicationContext.getResources().obtainTypedArray(
                (Integer) CustomizableResource.ARRAY_RESOURCES.get(resource.key));
        String settingsPackage;
        try {
            settingsPackage = array.getString(array.length() <= variantIndex ? 0 : variantIndex);
        } finally {
            // Recycled in finally so the TypedArray is released even if getString throws.
            array.recycle();
        }
        // A missing or empty entry falls back to the settings app package.
        if (TextUtils.isEmpty(settingsPackage) || settingsPackage.isEmpty()) {
            settingsPackage = "com.google.android.apps.wearable.settings";
        }
        Object dataType = request.complicationType;
        ComplicationPayload data;
        // A scale of 0 would divide by zero, so null data is sent instead.
        if (scale != 0) {
            if (level < 0) {
                data = null;
            } else {
                // Float division: level 47 and scale 50 give fraction 0.94, percent 94.0, text
                // "94"; level 1 and scale 3 give 33.33, shown as "33".
                float fraction = (float) level / scale;
                float percent = fraction * 100.0F;
                int round = Math.round(percent);
                String text = String.format(Locale.getDefault(), "%d", Integer.valueOf(round));
                Intent saverIntent = new Intent("android.settings.BATTERY_SAVER_SETTINGS")
                        .setPackage(settingsPackage)
                        .addCategory("android.intent.category.DEFAULT");
                PendingIntent tapIntent;
                // The tap intent is attached only when an activity resolves the battery saver
                // intent in settingsPackage; otherwise tapIntent stays null.
                if (!((PackageManager) containerHelper.packageManager)
                        .queryIntentActivities(saverIntent, 65536).isEmpty()) {
                    tapIntent = intentFactory.createPendingIntent("android.settings.BATTERY_SAVER_SETTINGS",
                            settingsPackage, "android.intent.category.DEFAULT", null);
                } else {
                    tapIntent = null;
                }
                // Branches match on ordinal, so reordering ComplicationType changes which branch
                // runs.
                switch (((ComplicationType) dataType).ordinal()) {
                    case 3:
                        {
                            PlainTextWrapper plainText = RecyclerItemDecoration.toPlainTextComplication(text);
                            ComplicationText description = ComplicationUtils.batteryText(text, controller);
                            Icon icon = controller.k(false);
                            data = ComplicationActions.newPendingIntentAction(plainText, description, tapIntent, null, null,
                                    ImageComplications.createImage(icon, controller.k(true)));
                            break;
                        }
                    case 4:
                        {
                            ComplicationText batteryText = ComplicationUtils.batteryText(text, controller);
                            ComplicationText description = ComplicationUtils.batteryText(text, controller);
                            Icon icon = controller.k(false);
                            data = PlatformCompat.newPayAction(batteryText, description, tapIntent, null, null,
                                    ImageComplications.createImage(icon, controller.k(true)), null);
                            break;
                        }
                    case 5:
                        {
                            ComplicationText description = ComplicationUtils.batteryText(text, controller);
                            // A percent outside 0..100, e.g. level above scale, throws here and
                            // leaves the method, since only RemoteException is caught. The
                            // placeholder value is exempt.
                            if (percent != RangedValuePayload.PLACEHOLDER_VALUE
                                    && (percent < 0.0F || !(percent <= 100.0F))) {
                                throw new IllegalArgumentException("value must be between min and max");
                            }
                            Icon icon = controller.k(false);
                            MonochromeImage image = ImageComplications.createImage(icon, controller.k(true));
                            data = ComplicationActions.newFloatAction(percent, description, tapIntent, image,
                                    RecyclerItemDecoration.toPlainTextComplication(text));
                            break;
                        }
                    case 6:
                        {
                            // This kind passes fraction (0..1) to batteryIcon, not percent.
                            Icon icon = ComplicationUtils.batteryIcon(fraction, false, controller);
                            data = ImageComplications.createComplicationWithImage(
                                    ImageComplications.createImage(icon,
                                            ComplicationUtils.batteryIcon(fraction, true, controller)),
                                    ComplicationUtils.batteryText(text, controller), tapIntent);
                            break;
                        }
                    // Unknown kinds still get a reply, a NoDataPayload rather than null.
                    default:
                        LogUtil.warn("BatteryDataBuilder", "Unexpected complication type " + dataType);
                        data = new NoDataPayload();
                        break;
                }
            }
        } else {
            data = null;
        }
        // A failed send is only logged and not retried.
        try {
            callback.send(data);
        } catch (RemoteException e) {
            LogUtil.warnWithThrowable("BatteryProviderService", e, "Failed to send complication data.");
        }
    }

    public Provider2 clientFactory;
    public Provider2 settingsProvider;

    /**
     * Preview data shows a fixed full battery with no tap action. Unlike live data, the text
     * carries a percent sign, e.g. "100%" in the default locale.
     */
    @Override
    public final ComplicationPayload createComplicationData(ComplicationType complicationType) {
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
            case 6:
                return ImageComplications.createComplicationWithImage(
                        ImageComplications.createImage(new MultiTargetHolder(this).k(true), null),
                        RecyclerItemDecoration.toPlainTextComplication(text), null);
            default:
                // Unlike onRequestData, an unknown kind returns null here.
                LogUtil.warn("BatteryProviderService", "Unexpected complicationType :" + complicationType);
                return null;
        }
    }
}
