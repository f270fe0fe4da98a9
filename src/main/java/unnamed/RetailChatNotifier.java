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

import androidx.core.graphics.drawable.IconCompat;


import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public final class RetailChatNotifier implements RetailChatListener {
    public final List messages;
    public final aci selfPerson;
    public final Context context;
    public final ElapsedTimes dataSource;

    public RetailChatNotifier(Context context, ElapsedTimes dataSource) {
        messages = new ArrayList();

        this.context = context;
        this.dataSource = dataSource;

        ach builder = new ach();
        builder.a = context.getString(2132018399);
        selfPerson = builder.a();
    }
    @Override
    public final void refresh() {

        messages.clear();

        postNotification(context, messages);
    }

    @Override
    public final void dismiss() { }

    public final void postNotification(Context context, List messages) {
        int unusedValue = acf.a;
        acb.f((NotificationManager) context.getSystemService("notification"),
                new NotificationChannel("ChatNotificationChannel", "ChatNotificationChannel", 4));
        aan notificationBuilder = new aan(context, "ChatNotificationChannel");

        notificationBuilder.r = context.getColor(2131101532);

        acm remoteInput = lk.c("retail_hangout",
                new HashSet(),
                new Bundle(),
                context.getString(2132018165),
                new String[]{context.getString(2132018402), context.getString(2132018403)}, true, 0);

        PendingIntent replyIntent = PendingIntent.getService(context,
                0,
                new Intent().setClassName(context, "com.google.android.clockwork.sysui.mainui.module.retaildata.RetailChatService"),
                0);

        ach personBuilder = new ach();
        personBuilder.a = context.getString(2132018400);
        aci storeBotPerson = personBuilder.a();

        abi style = new abi(storeBotPerson);
        style.c = context.getString(2132018400);
        style.g(new abh(context.getString(2132018404), dataSource.getCreatedAt(), storeBotPerson));

        for (abh message : (List<abh>) messages) {
            style.g(message);
        }

        Bundle extras = new Bundle();
        extras.putString("android.substName", "Chat");

        notificationBuilder.n = "1";
        notificationBuilder.o(style);
        notificationBuilder.f(extras);
        notificationBuilder.i(context.getString(2132018400));
        notificationBuilder.n(2131231422);
        Bitmap largeIcon = BitmapFactory.decodeResource(context.getResources(), 2131231876);
        IconCompat largeIconCompat;
        if (largeIcon == null) {
            largeIconCompat = null;
        } else {
            Context builderContext = notificationBuilder.a;

            // Older releases need the large icon scaled down to the maximum size.
            if (Build.VERSION.SDK_INT < 27) {
                Resources r = builderContext.getResources();
                int maxWidth = r.getDimensionPixelSize(2131165448);
                int maxHeight = r.getDimensionPixelSize(2131165447);
                if (largeIcon.getWidth() > maxWidth || largeIcon.getHeight() > maxHeight) {
                    double width = (double) Math.max(1, largeIcon.getWidth());
                    double height = (double) Math.max(1, largeIcon.getHeight());
                    double scale = Math.min((double) maxWidth / width, (double) maxHeight / height);
                    largeIcon = Bitmap.createScaledBitmap(largeIcon,
                            (int) Math.ceil((double) largeIcon.getWidth() * scale),
                            (int) Math.ceil((double) largeIcon.getHeight() * scale),
                            true);
                }
            }

            largeIconCompat = IconCompat.createWithBitmap(largeIcon);
        }
        notificationBuilder.h = largeIconCompat;

        zx actionBuilder = new zx(2131231303, context.getString(2132018165), replyIntent);
        actionBuilder.b(remoteInput);
        notificationBuilder.e(actionBuilder.a());
        NotificationManager notificationManager = (NotificationManager) context.getSystemService("notification");

        acf.b(null, 1, notificationBuilder.a(), context, notificationManager);
    }
}
