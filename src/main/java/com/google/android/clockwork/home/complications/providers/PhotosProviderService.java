package com.google.android.clockwork.home.complications.providers;

import android.content.res.TypedArray;
import android.graphics.drawable.Icon;
import android.os.RemoteException;

import java.util.Random;

import unnamed.BaseComplicationData;
import androidx.wear.complications.data.ComplicationType;
import unnamed.PhotoComplicationData;
import unnamed.SimpleComplicationText;
import unnamed.ComplicationSmallImage;
import unnamed.SmallImageKind;
import unnamed.ComplicationDataCallback;
import unnamed.LogUtil;
import unnamed.PhotosProviderServiceBase;
import unnamed.RecyclerItemDecoration;
import unnamed.ViewUtils2;
import unnamed.ComplicationDataBuilder2;

@Deprecated
public class PhotosProviderService extends PhotosProviderServiceBase {

    @Override
    public final BaseComplicationData createComplicationData(ComplicationType type) {
        // Only PHOTO_IMAGE has a preview. The preview is itself a random photo.
        if (type == ComplicationType.PHOTO_IMAGE) {
            return buildPhotoComplication();
        }
        return null;
    }

    @Override
    public final void onRequestData(ComplicationDataBuilder2 complicationDataBuilder2, ComplicationDataCallback complicationManager) {
        BaseComplicationData data = null;
        // Ordinal 7 wraps a random photo as a small image with empty text. Ordinal 8 sends a full
        // photo complication.
        switch (((ComplicationType) complicationDataBuilder2.complicationType).ordinal()) {
            case 7:
                Icon icon = pickRandomPhotoIcon();
                ComplicationSmallImage ambientModeIcon = ViewUtils2.createActionIcon(icon, SmallImageKind.PHOTO, null);
                data = ViewUtils2.createPendingAction(ambientModeIcon, RecyclerItemDecoration.toPlainTextComplication(""), null);
                break;
            case 8:
                data = buildPhotoComplication();
                break;
            default:
                LogUtil.warn("PhotosProvider", "Unexpected complication type " +
                        String.valueOf(complicationDataBuilder2.complicationType));
        }

        // For an unexpected type nothing is sent at all, unlike the providers that send empty
        // data.
        if (data != null) {
            try {
                complicationManager.sendData(data);
            } catch (RemoteException e) {
                LogUtil.warnWithThrowable("PhotosProvider", e, "Failed to send complication data.");
            }
        }
    }

    private final Icon pickRandomPhotoIcon() {
        TypedArray icons = getResources().obtainTypedArray(R.array.photos);
        // R.array.photos must hold at least one entry, because nextInt throws for a bound of 0. An
        // entry that is not a resource yields id 0.
        int resId = icons.getResourceId(new Random().nextInt(icons.length()), 0);
        // The resource id is read out before recycling, because the TypedArray must not be used
        // after recycle().
        icons.recycle();
        return Icon.createWithResource(getPackageName(), resId);
    }

    private final PhotoComplicationData buildPhotoComplication() {
        Icon photoIcon = pickRandomPhotoIcon();
        // The content description is an empty string.
        SimpleComplicationText contentDescription = RecyclerItemDecoration.toPlainTextComplication("");
        return RecyclerItemDecoration.createIconComplication(photoIcon, contentDescription, null);
    }
}
