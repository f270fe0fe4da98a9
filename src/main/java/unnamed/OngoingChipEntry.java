package unnamed;

import android.app.PendingIntent;

import com.google.android.wearable.libraries.ongoingchips.OngoingChipAction;

public final class OngoingChipEntry {
    public int chipId;
    public int priority;
    public String title;
    public PendingIntent pendingIntent;
    public OngoingChipAction action;
    /** Content description of the tap intent; required (not -1) whenever pendingIntent is set. */
    public int tapIntentContentDescriptionResId = -1;

    public OngoingChipEntry() {
        chipId = -1;
        priority = -1;
    }
}
