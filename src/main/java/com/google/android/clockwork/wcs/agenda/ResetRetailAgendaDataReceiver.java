/*
 * Listens for the retail reset broadcast and asks AgendaRetailDataGenerator to republish its demo
 * events, either those carried in the intent or the defaults. Its constructor creates the
 * notification channel that the generator posts to, so the channel exists before any reset runs.
 */
package com.google.android.clockwork.wcs.agenda;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.app.NotificationManagerCompat;

import com.google.android.clockwork.common.content.LongLivedBroadcastReceiver;
import com.google.android.clockwork.common.logging.LogUtil;

public final class ResetRetailAgendaDataReceiver extends BroadcastReceiver implements LongLivedBroadcastReceiver {
    private final AgendaRetailDataGenerator agendaRetailDataGenerator;

    public ResetRetailAgendaDataReceiver(AgendaRetailDataGenerator agendaRetailDataGenerator) {
        this.agendaRetailDataGenerator = agendaRetailDataGenerator;

        Context context = agendaRetailDataGenerator.context;
        NotificationManagerCompat.from(context);
        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService("notification");
        // Channel id and name are both the id the generator posts with; creating a channel whose
        // id already exists does not fail.
        notificationManager.createNotificationChannel(new NotificationChannel(
                "retail_agenda_notification_channel",
                "retail_agenda_notification_channel",
                NotificationManager.IMPORTANCE_DEFAULT));
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        LogUtil.logDOrNotUser("ResetRetailAgendaReceiver", "Received Reset Retail Data Broadcast.");
        // Without the extra the generator falls back to its default events; with it, the list is
        // read as parcelables, which the generator treats as EventInstance objects.
        if (intent.hasExtra("retail_agenda_events")) {
            this.agendaRetailDataGenerator.resetEventData(
                    intent.getParcelableArrayListExtra("retail_agenda_events"));
        } else {
            this.agendaRetailDataGenerator.resetEventData(null);
        }
    }

    @Override
    public final BroadcastReceiver getBroadcastReceiver() {
        return this;
    }

    @Override
    public final IntentFilter getIntentFilter() {
        return new IntentFilter("com.google.android.wearable.action.ACTION_RESET_RETAIL_MODE");
    }

    @Override
    public final String getPermission() {
        return null;
    }

    @Override
    public final boolean requireMainThread() {
        return false;
    }
}
