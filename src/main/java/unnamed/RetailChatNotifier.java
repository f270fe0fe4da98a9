/*
 * Posts a messaging-style chat notification with a reply action. refresh clears the message list
 * and calls postNotification. postNotification makes sure the channel exists and builds a
 * conversation that opens with a fixed bot message, followed by any stored messages. It then adds
 * a reply action backed by a RemoteInput, which targets a service by class name, and posts the
 * notification.
 */
package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;
import androidx.core.app.Person;
import androidx.core.app.RemoteInput;


import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public final class RetailChatNotifier implements RetailChatListener {
    /**
     * Raw list expected to hold MessagingStyle.Message entries, which postNotification casts to
     * that type. refresh empties it first, so a refreshed conversation holds only the opening bot
     * message.
     */
    public final List messages;
    public final Person selfPerson;
    public final Context context;
    public final ElapsedTimes dataSource;

    public RetailChatNotifier(Context context, ElapsedTimes dataSource) {
        messages = new ArrayList();

        this.context = context;
        this.dataSource = dataSource;

        selfPerson = new Person.Builder().setName(context.getString(2132018399)).build();
    }
    @Override
    public final void refresh() {

        messages.clear();

        postNotification(context, messages);
    }

    @Override
    public final void dismiss() { }

    public final void postNotification(Context context, List messages) {
        ((NotificationManager) context.getSystemService("notification")).createNotificationChannel(
                new NotificationChannel("ChatNotificationChannel", "ChatNotificationChannel", NotificationManager.IMPORTANCE_HIGH));
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, "ChatNotificationChannel");

        notificationBuilder.setColor(context.getColor(2131101532));

        // Reply results are stored under the key "retail_hangout"; two canned choices are offered
        // alongside free-form text.
        RemoteInput remoteInput = new RemoteInput.Builder("retail_hangout")
                .setLabel(context.getString(2132018165))
                .setChoices(new String[]{context.getString(2132018402), context.getString(2132018403)})
                .setAllowFreeFormInput(true)
                .build();

        // Explicit intent naming the service class as a string, so replies go to that service
        // without this class referring to its type.
        PendingIntent replyIntent = PendingIntent.getService(context,
                0,
                new Intent().setClassName(context, "com.google.android.clockwork.sysui.mainui.module.retaildata.RetailChatService"),
                0);

        Person storeBotPerson = new Person.Builder().setName(context.getString(2132018400)).build();

        NotificationCompat.MessagingStyle style = new NotificationCompat.MessagingStyle(storeBotPerson);
        style.setConversationTitle(context.getString(2132018400));
        // Timestamped with dataSource.getCreatedAt, so the opening message keeps its time across
        // refreshes as long as that value stays the same.
        style.addMessage(new NotificationCompat.MessagingStyle.Message(context.getString(2132018404), dataSource.getCreatedAt(), storeBotPerson));

        // Appended in list order after the opening message.
        for (NotificationCompat.MessagingStyle.Message message : (List<NotificationCompat.MessagingStyle.Message>) messages) {
            style.addMessage(message);
        }

        Bundle extras = new Bundle();
        // Platform extra key for an app name shown in place of the real one.
        extras.putString("android.substName", "Chat");

        notificationBuilder.setGroup("1");
        notificationBuilder.setStyle(style);
        notificationBuilder.addExtras(extras);
        notificationBuilder.setContentTitle(context.getString(2132018400));
        notificationBuilder.setSmallIcon(2131231422);
        // Older releases get the large icon scaled down to the maximum size by the builder.
        notificationBuilder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), 2131231876));

        NotificationCompat.Action.Builder actionBuilder = new NotificationCompat.Action.Builder(2131231303, context.getString(2132018165), replyIntent);
        actionBuilder.addRemoteInput(remoteInput);
        notificationBuilder.addAction(actionBuilder.build());
        NotificationManager notificationManager = (NotificationManager) context.getSystemService("notification");

        // Null tag and ID 1: each post replaces this app's earlier notification with the same tag
        // and ID instead of adding another.
        notificationManager.notify(null, 1, notificationBuilder.build());
    }
}
