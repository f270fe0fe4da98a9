package unnamed;

import android.app.PendingIntent;

import com.google.android.wearable.libraries.ongoingchips.OngoingChipAction;

public final class OngoingChipEntry {
    public int chipId;
    public int priority;
    public String title;
    public PendingIntent pendingIntent;
    public OngoingChipAction action;

    public OngoingChipEntry() {
        chipId = -1;
        priority = -1;
    }
}
