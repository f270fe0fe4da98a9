package com.google.android.clockwork.home.complications.providers;

import android.content.ComponentName;
import android.graphics.drawable.Icon;
import android.os.RemoteException;

import unnamed.BaseComplicationData;
import androidx.wear.complications.data.ComplicationType;
import unnamed.SimpleComplicationText;
import unnamed.ComplicationSmallImage;
import unnamed.SmallImageKind;
import unnamed.ComplicationDataCallback;
import unnamed.LogUtil;
import unnamed.LauncherProviderServiceBase;
import unnamed.ContainerHelper;
import unnamed.ComplicationIntentFactory;
import unnamed.ComplicationUtils;
import unnamed.PlatformCompat;
import unnamed.RecyclerItemDecoration;
import unnamed.ViewUtils2;
import unnamed.ComplicationDataBuilder2;
import unnamed.Shim;

@Deprecated
public class LauncherProviderService extends LauncherProviderServiceBase {

    @Override
    public final BaseComplicationData createComplicationData(ComplicationType type) {
        // The same launcher icon and name back both supported types, so only the wrapping differs.
        Icon icon = Icon.createWithResource(this.getApplicationContext(), R.drawable.ic_launcher);
        ComplicationSmallImage onTheOutsideIcon = ViewUtils2.createActionIcon(icon, SmallImageKind.PHOTO, null);
        SimpleComplicationText shortText = RecyclerItemDecoration.toPlainTextComplication(getText(R.string.config_launcher_complication_name));
        SimpleComplicationText contentDescription = shortText;
        // Only ordinals 4 and 7 have previews. Any other type returns null without logging.
        switch (type.ordinal()) {
            case 4:
                return PlatformCompat.newPayAction(shortText, contentDescription, null, null, null, null, onTheOutsideIcon);
            case 7:
                return ViewUtils2.createPendingAction(onTheOutsideIcon, shortText, null);
            default:
                return null;
        }
    }


    @Override
    public final void onRequestData(ComplicationDataBuilder2 request, ComplicationDataCallback callback) {
        ComponentName provider = new ComponentName(this, LauncherProviderService.class);
        ContainerHelper store = new ContainerHelper(provider, this);
        // Each complication id keeps its own chosen app. It is null until the user has picked one.
        String appComponentString = store.getString2(request.complicationId, "key_launcher_app_component");
        // unflattenFromString returns null for a malformed string, so appComponent can be null
        // either way. It is passed on unchanged.
        ComponentName appComponent = appComponentString != null
                ? ComponentName.unflattenFromString(appComponentString)
                : null;
        String contentUri = "android-app://" + getPackageName() + "/LauncherProviderService";
        ComplicationIntentFactory intentFactory = new ComplicationIntentFactory(this, request.complicationId);
        Shim component = new Shim(getPackageManager());
        Icon preview = Icon.createWithResource(this, R.drawable.ic_launcher);
        String contentDescription = getString(R.string.launcher_complication_content_description);
        try {
            // Only sendData sits inside the try. Only a RemoteException from delivery is caught
            // and logged.
            BaseComplicationData data = ComplicationUtils.buildComplicationData(request.complicationId, (ComplicationType) request.complicationType, intentFactory,
                    appComponent, contentUri, provider, preview, contentDescription, component);
            callback.sendData(data);
        } catch (RemoteException e) {
            LogUtil.warnWithThrowable("LaunchProvider", e, "Failed to send complication data.");
        }
    }
}
