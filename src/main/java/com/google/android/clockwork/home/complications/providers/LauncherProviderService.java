/*
 * Provides the launcher complication, which opens a chosen app from the watch face. getPreviewData
 * returns a fixed preview with the launcher icon and configured name. onComplicationRequest looks
 * up the app component saved for the complication instance and hands it to buildComplicationData.
 * That static builder is shared with the most recent app provider and has two outcomes: a resolved
 * app yields its own icon and label launching it, and anything else yields the supplied fallback
 * icon and label with a tap action that opens the app chooser.
 */
package com.google.android.clockwork.home.complications.providers;

import android.content.ComponentName;
import android.graphics.drawable.Icon;
import android.app.PendingIntent;
import android.os.Bundle;
import android.os.RemoteException;

import androidx.wear.complications.ComplicationRequest;
import androidx.wear.complications.data.ComplicationData;
import androidx.wear.complications.data.ComplicationText;
import androidx.wear.complications.data.ComplicationType;
import androidx.wear.complications.data.LongTextComplicationData;
import androidx.wear.complications.data.NoDataComplicationData;
import androidx.wear.complications.data.PlainComplicationText;
import androidx.wear.complications.data.SmallImage;
import androidx.wear.complications.data.SmallImageComplicationData;
import androidx.wear.complications.data.SmallImageType;
import unnamed.LogUtil;
import unnamed.LauncherProviderServiceBase;
import unnamed.ViewUtils2;

@Deprecated
public class LauncherProviderService extends LauncherProviderServiceBase {

    @Override
    public final ComplicationData getPreviewData(ComplicationType type) {
        // The preview always uses the launcher icon and configured name, and the same text object
        // serves as the content description.
        Icon icon = Icon.createWithResource(this.getApplicationContext(), R.drawable.ic_launcher);
        SmallImage onTheOutsideIcon = ViewUtils2.createActionIcon(icon, SmallImageType.ICON, null);
        PlainComplicationText shortText = new PlainComplicationText.Builder(getText(R.string.config_launcher_complication_name)).build();
        PlainComplicationText contentDescription = shortText;
        // Ordinal 4 gives long text with the icon and ordinal 7 gives the icon-only action; any
        // other ordinal returns null, so there is no preview.
        switch (type.ordinal()) {
            case 4:
                return new LongTextComplicationData.Builder(shortText, contentDescription).setSmallImage(onTheOutsideIcon).build();
            case 7:
                return ViewUtils2.createPendingAction(onTheOutsideIcon, shortText, null);
            default:
                return null;
        }
    }


    @Override
    public final void onComplicationRequest(ComplicationRequest request, ComplicationRequestListener callback) {
        ComponentName provider = new ComponentName(this, LauncherProviderService.class);
        // Settings are scoped to this provider's component and read per complication instance id,
        // so each complication keeps its own chosen app.
        ComplicationProviderSettings store = new ComplicationProviderSettings(provider, this);
        String appComponentString = store.getValue(request.getComplicationInstanceId(), "key_launcher_app_component");
        // The stored value is a flattened ComponentName. When it is missing, or
        // unflattenFromString cannot parse it, appComponent is null and the builder falls back to
        // the chooser.
        ComponentName appComponent = appComponentString != null
                ? ComponentName.unflattenFromString(appComponentString)
                : null;
        String contentUri = "android-app://" + getPackageName() + "/LauncherProviderService";
        PendingIntentBuilder intentFactory = new PendingIntentBuilder(this, request.getComplicationInstanceId());
        LauncherDataBuilder$LauncherInfoRetriever component = new LauncherDataBuilder$LauncherInfoRetriever(getPackageManager());
        Icon preview = Icon.createWithResource(this, R.drawable.ic_launcher);
        String contentDescription = getString(R.string.launcher_complication_content_description);
        try {
            // Only sending can throw RemoteException here, and it is logged without retry.
            ComplicationData data = buildComplicationData(request.getComplicationInstanceId(), request.getComplicationType(), intentFactory,
                    appComponent, contentUri, provider, preview, contentDescription, component);
            callback.onComplicationData(data);
        } catch (RemoteException e) {
            LogUtil.warnWithThrowable("LaunchProvider", e, "Failed to send complication data.");
        }
    }

    /**
     * LauncherDataBuilder's data in the androidx form: the chosen app's icon and label launching
     * that app, or, when no app resolves, the launcher icon and label opening the app chooser.
     * The most recent app provider builds its data here too.
     */
    static ComplicationData buildComplicationData(int complicationId, ComplicationType type,
            PendingIntentBuilder intentFactory, ComponentName appComponent, String referrerName,
            ComponentName provider, Icon configIcon, String configLabel,
            LauncherDataBuilder$LauncherInfoRetriever infoRetriever) {
        // appInfo is null either when no component was chosen or when the retriever returns null
        // for it, and this single null check selects the path for the icon, the label and the tap
        // action.
        LauncherDataBuilder$AppLauncherInfo appInfo = appComponent == null ? null : infoRetriever.getInfo(appComponent);
        // A resolved app's icon is loaded from that app's own package by its resource id, not from
        // this package.
        Icon image = appInfo == null ? configIcon : Icon.createWithResource(appComponent.getPackageName(), appInfo.iconRes);
        Bundle extras = new Bundle();
        PendingIntent tapAction;
        if (appInfo == null) {
            // These extras are what LauncherProviderConfigActivity reads in onCreate: the
            // complication id, the provider component and the update flag. The wire type is added
            // as well.
            extras.putInt("android.support.wearable.complications.EXTRA_CONFIG_COMPLICATION_ID", complicationId);
            extras.putInt("android.support.wearable.complications.EXTRA_CONFIG_COMPLICATION_TYPE", type.wireType);
            extras.putParcelable("android.support.wearable.complications.EXTRA_CONFIG_PROVIDER_COMPONENT", provider);
            extras.putBoolean("extra_request_update", true);
            // Chooser intent with action ACTION_CHOOSE_LAUNCHER_APP and the provider-config
            // category, aimed at the provider's package.
            tapAction = intentFactory.buildPendingIntent(
                    "com.google.android.clockwork.home.complications.providers.ACTION_CHOOSE_LAUNCHER_APP",
                    provider.getPackageName(),
                    "android.support.wearable.complications.category.PROVIDER_CONFIG",
                    extras);
        } else {
            // When an app resolved, the launch carries the referrer string and an empty
            // shortcut-complication marker in its extras.
            extras.putString("android.intent.extra.REFERRER_NAME", referrerName);
            extras.putCharSequence("com.google.android.clockwork.home.complications.shortcut_complication", "");
            tapAction = intentFactory.buildLauncherPendingIntent(appComponent, extras);
        }
        // One text object serves as both the text and the content description of long text, and as
        // the content description of the small image.
        ComplicationText label = new PlainComplicationText.Builder(appInfo == null ? configLabel : appInfo.appLabel).build();
        SmallImage smallImage = new SmallImage.Builder(image, SmallImageType.ICON).build();
        // Unlike the other switches here, this one matches enum constants rather than ordinals, so
        // reordering ComplicationType does not move its branches. Only LONG_TEXT and SMALL_IMAGE
        // build data, and any other type gets NoDataComplicationData, never null.
        switch (type) {
            case LONG_TEXT:
                return new LongTextComplicationData.Builder(label, label).setSmallImage(smallImage).setTapAction(tapAction).build();
            case SMALL_IMAGE:
                return new SmallImageComplicationData.Builder(smallImage, label).setTapAction(tapAction).build();
            default:
                LogUtil.warn("LauncherDataBuilder", "Unexpected complication type " + type);
                return new NoDataComplicationData();
        }
    }
}
