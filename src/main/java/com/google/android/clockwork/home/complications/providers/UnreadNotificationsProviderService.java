package com.google.android.clockwork.home.complications.providers;

import android.os.RemoteException;

import androidx.wear.complications.ComplicationProviderService;
import androidx.wear.complications.data.ComplicationData;
import androidx.wear.complications.data.ComplicationText;
import androidx.wear.complications.data.ComplicationType;
import androidx.wear.complications.data.ShortTextComplicationData;

import com.google.android.clockwork.stream.StreamManager;

import dagger.Lazy;

import java.util.Locale;

import unnamed.ComplicationDataBuilder2;
import unnamed.InjectingUnreadNotificationsService;
import unnamed.LogUtil;
import unnamed.RecyclerItemDecoration;

/**
 * Complication that shows the number of unread stream items. ComplicationProvidersModule asks it
 * to update whenever the stream's unread count changes.
 */
public class UnreadNotificationsProviderService extends InjectingUnreadNotificationsService {
    /** The stream manager whose contents keep the last seen unread count. */
    public Lazy unreadCountProvider;

    @Override
    public final void onRequestData(ComplicationDataBuilder2 request, ComplicationProviderService.ComplicationRequestListener callback) {
        try {
            callback.onComplicationData(createComplicationData((ComplicationType) request.complicationType));
        } catch (RemoteException e) {
            LogUtil.warnWithThrowable("UnreadNotifProvider", e, "Failed to send complication data.");
        }
    }

    /** SHORT_TEXT gets the unread count as its text; other kinds get null. */
    @Override
    public final ComplicationData createComplicationData(ComplicationType complicationType) {
        if (complicationType != ComplicationType.SHORT_TEXT) {
            LogUtil.warn("UnreadNotifProvider", "Unexpected complicationType: " + complicationType);
            return null;
        }
        int unreadCount = ((StreamManager) unreadCountProvider.get()).streamContents.lastSeenUnreadItemCount;
        return new ShortTextComplicationData.Builder(
                RecyclerItemDecoration.toPlainTextComplication(
                        String.format(Locale.getDefault(), "%d", unreadCount)),
                ComplicationText.EMPTY).build();
    }
}
