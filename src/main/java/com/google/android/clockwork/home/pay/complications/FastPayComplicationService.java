/*
 * Supplies a tap-to-pay complication that shows one fixed icon with empty text and launches any
 * activity handling the FAST_PAY action. Preview data exists only for small-image slots. Live
 * requests are answered for small-image and monochromatic-image slots. Any other type gets
 * NoDataComplicationData plus a warning. The result goes back through the request listener, and a
 * delivery failure is logged rather than thrown.
 */
package com.google.android.clockwork.home.pay.complications;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Icon;
import android.os.RemoteException;

import androidx.wear.complications.ComplicationProviderService;
import androidx.wear.complications.ComplicationRequest;
import androidx.wear.complications.data.ComplicationData;
import androidx.wear.complications.data.ComplicationText;
import androidx.wear.complications.data.ComplicationType;
import androidx.wear.complications.data.MonochromaticImage;
import androidx.wear.complications.data.MonochromaticImageComplicationData;
import androidx.wear.complications.data.NoDataComplicationData;
import androidx.wear.complications.data.SmallImageType;

import unnamed.LogUtil;
import unnamed.ViewUtils2;

public class FastPayComplicationService extends ComplicationProviderService {
    @Override
    public final ComplicationData getPreviewData(final ComplicationType complicationType) {
        // Preview is offered for SMALL_IMAGE only, with no tap action; every other type returns
        // null.
        if (complicationType == ComplicationType.SMALL_IMAGE) {
            return ViewUtils2.createPendingAction(ViewUtils2.createActionIcon(Icon.createWithResource(this, 2131231190), SmallImageType.ICON, Icon.createWithResource(this, 2131231190)), ComplicationText.EMPTY, null);
        }
        return null;
    }

    @Override
    public final void onComplicationRequest(final ComplicationRequest request, final ComplicationRequestListener listener) {
        Context applicationContext = getApplicationContext();
        Intent intent = new Intent("com.google.android.clockwork.home.pay.FAST_PAY");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        // Request code 0 with FLAG_UPDATE_CURRENT means each request refreshes the same
        // PendingIntent rather than adding a new one. FLAG_IMMUTABLE stops the receiver from
        // altering the intent.
        PendingIntent activity = PendingIntent.getActivity(applicationContext, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        ComplicationData complicationData = null;
        if (request.getComplicationType() == ComplicationType.SMALL_IMAGE) {
            complicationData = ViewUtils2.createPendingAction(ViewUtils2.createActionIcon(Icon.createWithResource(this, 2131231190), SmallImageType.ICON, Icon.createWithResource(this, 2131231190)), ComplicationText.EMPTY, activity);
        } else if (request.getComplicationType() == ComplicationType.MONOCHROMATIC_IMAGE) {
            // The monochromatic branch passes the same resource as both the normal and the ambient
            // image, and carries the same tap action as the small-image branch.
            complicationData = new MonochromaticImageComplicationData.Builder(new MonochromaticImage.Builder(Icon.createWithResource(this, 2131231190)).setAmbientImage(Icon.createWithResource(this, 2131231190)).build(), ComplicationText.EMPTY).setTapAction(activity).build();
        }

        // Reached for any type other than the two handled above, so the listener always receives a
        // non-null value.
        if (complicationData == null) {
            complicationData = new NoDataComplicationData();
            LogUtil.warn("FastPayCmplSvc", "Unexpected complication type: "+String.valueOf(String.valueOf(request.getComplicationType())));
        }

        // A RemoteException from the listener is logged as a warning and swallowed, so the request
        // ends normally.
        try {
            listener.onComplicationData(complicationData);
        } catch (RemoteException e) {
            LogUtil.warnWithThrowable("FastPayCmplSvc", e, "Failed to send complication data.");
        }
    }
}
