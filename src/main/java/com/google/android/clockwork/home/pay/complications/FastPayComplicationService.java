package com.google.android.clockwork.home.pay.complications;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Icon;
import android.os.RemoteException;

import unnamed.ComplicationCallback;
import unnamed.ComplicationData;
import unnamed.ComplicationDataBuilder2;
import unnamed.ComplicationService;
import unnamed.ComplicationTextWrapper;
import unnamed.ComplicationType;
import unnamed.EmptyComplicationData;
import unnamed.IconType;
import unnamed.LogUtil;
import unnamed.MonochromeComplications;
import unnamed.ViewUtils2;

/**
 * Exposes a tap-to-open fast pay action as a complication in either small image or monochromatic
 * image form.
 */
public class FastPayComplicationService extends ComplicationService {
    @Override
    public final ComplicationData createComplicationData(final ComplicationType complicationType) {
        if (complicationType == ComplicationType.SMALL_IMAGE) {
            return ViewUtils2.createPendingAction(ViewUtils2.createActionIcon(Icon.createWithResource(this, 2131231190), IconType.ICON, Icon.createWithResource(this, 2131231190)), ComplicationTextWrapper.NONE, null);
        }
        return null;
    }

    @Override
    public final void onRequestData(final ComplicationDataBuilder2 complicationDataBuilder2, final ComplicationCallback complicationCallback) {
        // The application context is not an activity, so the intent below needs
        // FLAG_ACTIVITY_NEW_TASK to start one.
        Context applicationContext = getApplicationContext();
        Intent intent = new Intent("com.google.android.clockwork.home.pay.FAST_PAY");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        // Request code 0 with FLAG_UPDATE_CURRENT gives every request the same PendingIntent and
        // updates it in place instead of making a new one.
        PendingIntent activity = PendingIntent.getActivity(applicationContext, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        ComplicationData complicationData = null;
        if (complicationDataBuilder2.complicationType == ComplicationType.SMALL_IMAGE) {
            complicationData = ViewUtils2.createPendingAction(ViewUtils2.createActionIcon(Icon.createWithResource(this, 2131231190), IconType.ICON, Icon.createWithResource(this, 2131231190)), ComplicationTextWrapper.NONE, activity);
        } else if (complicationDataBuilder2.complicationType == ComplicationType.MONOCHROMATIC_IMAGE) {
            complicationData = MonochromeComplications.createMonochromeAction(MonochromeComplications.createMonochromeIcon(Icon.createWithResource(this, 2131231190), Icon.createWithResource(this, 2131231190)), ComplicationTextWrapper.NONE, activity);
        }

        // Types other than SMALL_IMAGE and MONOCHROMATIC_IMAGE still get a reply, as empty data,
        // so the host is never left without an answer.
        if (complicationData == null) {
            complicationData = new EmptyComplicationData();
            LogUtil.warn("FastPayCmplSvc", "Unexpected complication type: "+String.valueOf(String.valueOf(complicationDataBuilder2.complicationType)));
        }

        // A RemoteException is only logged, so a host that has gone away cannot crash the service.
        try {
            complicationCallback.send(complicationData);
        } catch (RemoteException e) {
            LogUtil.warnWithThrowable("FastPayCmplSvc", e, "Failed to send complication data.");
        }
    }
}
