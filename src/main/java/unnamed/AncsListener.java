package unnamed;

import com.google.android.gms.wearable.internal.AncsNotificationParcelable;

/** Receives Apple Notification Center Service notifications relayed from a paired iPhone. */
public interface AncsListener {
    void onAncsNotification(AncsNotificationParcelable notification);
}
