/*
 * Shows a randomly chosen bundled photo. Both the preview for PHOTO_IMAGE and the request path for
 * ordinal 8 go through buildPhotoComplication. Ordinal 7 instead wraps a random photo as a small
 * image of type PHOTO with empty text. Every call picks a new photo from the R.array.photos
 * resource, so consecutive updates can differ.
 */
package com.google.android.clockwork.home.complications.providers;

import android.content.res.TypedArray;
import android.graphics.drawable.Icon;
import android.os.RemoteException;

import java.util.Random;

import androidx.wear.complications.ComplicationRequest;
import androidx.wear.complications.data.ComplicationData;
import androidx.wear.complications.data.ComplicationType;
import androidx.wear.complications.data.PhotoImageComplicationData;
import androidx.wear.complications.data.PlainComplicationText;
import androidx.wear.complications.data.SmallImage;
import androidx.wear.complications.data.SmallImageType;
import unnamed.LogUtil;
import unnamed.PhotosProviderServiceBase;
import unnamed.RecyclerItemDecoration;
import unnamed.ViewUtils2;

@Deprecated
public class PhotosProviderService extends PhotosProviderServiceBase {

    @Override
    public final ComplicationData getPreviewData(ComplicationType type) {
        // Only PHOTO_IMAGE gets a preview, and it is a fresh random pick on every call.
        if (type == ComplicationType.PHOTO_IMAGE) {
            return buildPhotoComplication();
        }
        return null;
    }

    @Override
    public final void onComplicationRequest(ComplicationRequest request, ComplicationRequestListener complicationManager) {
        ComplicationData data = null;
        // Other ordinals only log and leave data null.
        switch (request.getComplicationType().ordinal()) {
            case 7:
                Icon icon = pickRandomPhotoIcon();
                SmallImage ambientModeIcon = ViewUtils2.createActionIcon(icon, SmallImageType.PHOTO, null);
                data = ViewUtils2.createPendingAction(ambientModeIcon, RecyclerItemDecoration.toPlainTextComplication(""), null);
                break;
            case 8:
                data = buildPhotoComplication();
                break;
            default:
                LogUtil.warn("PhotosProvider", "Unexpected complication type " +
                        String.valueOf(request.getComplicationType()));
        }

        // When data is null the listener is never called for that request.
        if (data != null) {
            try {
                complicationManager.onComplicationData(data);
            } catch (RemoteException e) {
                LogUtil.warnWithThrowable("PhotosProvider", e, "Failed to send complication data.");
            }
        }
    }

    private final Icon pickRandomPhotoIcon() {
        TypedArray icons = getResources().obtainTypedArray(R.array.photos);
        // nextInt(length) gives an index from 0 to length - 1; for 5 photos that is 0 through 4.
        // The array must not be empty, since nextInt rejects a bound of zero. An entry that is not
        // a resource yields id 0.
        int resId = icons.getResourceId(new Random().nextInt(icons.length()), 0);
        // The TypedArray is recycled right after the id is read and is not used again.
        icons.recycle();
        return Icon.createWithResource(getPackageName(), resId);
    }

    private final PhotoImageComplicationData buildPhotoComplication() {
        Icon photoIcon = pickRandomPhotoIcon();
        // The photo carries an empty content description and nothing else.
        PlainComplicationText contentDescription = RecyclerItemDecoration.toPlainTextComplication("");
        return RecyclerItemDecoration.createIconComplication(photoIcon, contentDescription, null);
    }
}
