/*
 * Shows the active media session as an ongoing chip and tracks a timer flag. The constructor
 * prebuilds pause and play broadcast actions limited to the given package and one chip builder,
 * and routes time ticks from the monitor to a callback on this object. Each onUpdate overwrites
 * the builder's tap intent, title and action from the media item, validates the builder, builds an
 * OngoingChip and hands it to the chip client to run once connected. onStateChanged,
 * onStateCleared and onClear set timerActive and timerStart, and every callback except onLoaded
 * asserts the main thread.
 */
package unnamed;

import android.content.Intent;
import android.content.res.Resources;

import com.google.android.clockwork.common.concurrent.ThreadUtils;
import com.google.android.wearable.libraries.ongoingchips.OngoingChip;
import com.google.android.wearable.libraries.ongoingchips.OngoingChipAction;

import com.google.common.base.Preconditions;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class LegacyMediaChipDataListener implements MediaControllerListener {
    static final long TIMEOUT_MILLIS;
    public final OngoingChipClient chipHost;
    private final OngoingChipEntry chipBuilder;
    private final OngoingChipAction pauseAction;
    private final OngoingChipAction playAction;
    private final String defaultTitle;
    private final Resources resources;
    public final ElapsedTimes clock;
    /**
     * Set by a timer-triggering state change and cleared by onClear, onStateCleared or a
     * non-triggering change. timerStart holds the clock reading taken when it was set.
     */
    public boolean timerActive;
    private final TileWrapper eventLogger;
    public long timerStart;

    static {
        // Fifteen minutes, which is 900,000 ms.
        TIMEOUT_MILLIS = TimeUnit.MINUTES.toMillis(15);
    }

    public LegacyMediaChipDataListener(String packageName, OngoingChipClient ongoingChipClient, PendingIntentFactory pendingIntentFactory, String defaultTitle, Resources resources, ElapsedTimes elapsedTimes, TimeTickMonitor timeTickMonitor, TileWrapper tileWrapper) {
        this.chipHost = ongoingChipClient;
        this.defaultTitle = defaultTitle;
        this.resources = resources;
        this.clock = elapsedTimes;
        Preconditions.checkNotNull(tileWrapper);
        this.eventLogger = tileWrapper;
        OngoingChipActionEntry pauseBuilder = new OngoingChipActionEntry();
        pauseBuilder.icon = 2131231817;
        // Each action is a broadcast whose intent setPackage limits to packageName, so only that
        // package receives it.
        pauseBuilder.pendingIntent = pendingIntentFactory.createBroadcast(new Intent("com.google.android.clockwork.home.mediacontrol.PAUSE").setPackage(packageName));
        pauseBuilder.label = 2132017265;
        this.pauseAction = new OngoingChipAction(pauseBuilder);
        OngoingChipActionEntry playBuilder = new OngoingChipActionEntry();
        playBuilder.icon = 2131231826;
        playBuilder.pendingIntent = pendingIntentFactory.createBroadcast(new Intent("com.google.android.clockwork.home.mediacontrol.PLAY").setPackage(packageName));
        playBuilder.label = 2132017266;
        this.playAction = new OngoingChipAction(playBuilder);
        // One builder is kept for the listener's lifetime and changed on every update, so updates
        // must stay on one thread, which the main-thread checks enforce.
        OngoingChipEntry chipBuilder = new OngoingChipEntry();
        chipBuilder.chipId = 2131231810;
        chipBuilder.priority = 2132017794;
        this.chipBuilder = chipBuilder;
        // Time ticks from the monitor are routed to this listener.
        timeTickMonitor.listener = new MediaChipTickCallback(this);
    }

    @Override
    public final String getName() {
        ThreadUtils.checkOnMainThread();
        return "LegacyMediaChipDataListener";
    }

    @Override
    public final void onLoaded(List list) {
    }

    @Override
    public final void onUpdate(MediaItemData mediaItemData) {
        String chipTitle;
        OngoingChipAction ongoingChipAction;
        LogUtil.debugFormat("LegacyMediaChipDataListener", "onActiveMediaSessionChanged %s", mediaItemData.toString());
        ThreadUtils.checkOnMainThread();
        this.eventLogger.addItem(WearMediaControlEvent.MEDIA_CONTROL_ONGOING_CHIP_CREATED);
        OngoingChipClient ongoingChipClient = this.chipHost;
        OngoingChipEntry ongoingChipEntry = this.chipBuilder;
        ongoingChipEntry.pendingIntent = mediaItemData.contentIntent;
        String subtitle = mediaItemData.song;
        String title = mediaItemData.artist;
        String fallbackText = mediaItemData.applicationLabel;
        // Title order: artist and song together through a format string, then artist alone, then
        // song alone, then the app label, then defaultTitle. For example, artist "" and song "S"
        // gives "S". All three strings must be non-null because isEmpty is called on them.
        if (!title.isEmpty() && !subtitle.isEmpty()) {
            chipTitle = this.resources.getString(2132017799, title, subtitle);
        } else if (!title.isEmpty()) {
            chipTitle = title;
        } else if (subtitle.isEmpty()) {
            if (!fallbackText.isEmpty()) {
                chipTitle = fallbackText;
            } else {
                chipTitle = this.defaultTitle;
            }
        } else {
            chipTitle = subtitle;
        }
        ongoingChipEntry.title = chipTitle;
        MediaPlayingState playbackState2 = mediaItemData.playingState;
        // Ordinal 1 offers the pause action and ordinal 2 the play action. Ordinal 0 or any other
        // value leaves the chip without an action.
        switch (playbackState2.ordinal()) {
            case 0:
            default:
                ongoingChipAction = null;
                break;
            case 1:
                ongoingChipAction = this.pauseAction;
                break;
            case 2:
                ongoingChipAction = this.playAction;
                break;
        }
        ongoingChipEntry.action = ongoingChipAction;
        Preconditions.checkArgument(ongoingChipEntry.chipId != -1, "The icon resource id is a required field.");
        boolean hasDescription = true;
        // When a tap intent is set, the builder's priority field must not be -1, or checkArgument
        // throws IllegalArgumentException.
        if (ongoingChipEntry.pendingIntent != null) {
            if (ongoingChipEntry.priority == -1) {
                hasDescription = false;
            }
            Preconditions.checkArgument(hasDescription, "The tap intent content description resource id is a required field whenever the tap intent is not null.");
        }
        OngoingChip chip = new OngoingChip(ongoingChipEntry);
        // The chip is sent through a task that runs once the client is connected, not immediately.
        ongoingChipClient.runWhenConnected(new MediaTaskRunnable(ongoingChipClient, chip, 9));
    }

    @Override
    public final void onClear() {
        ThreadUtils.checkOnMainThread();
        this.chipHost.connect();
        this.timerActive = false;
    }

    @Override
    public final void onStateCleared() {
        ThreadUtils.checkOnMainThread();
        this.timerActive = false;
    }

    @Override
    public final void onStateChanged(boolean timerTrigger, boolean ignored, boolean otherTimerTrigger) {
        ThreadUtils.checkOnMainThread();
        // The first or third flag starts the timer and records the clock reading. The second flag
        // is ignored, and with neither of the others set the timer stops.
        if (timerTrigger || otherTimerTrigger) {
            this.timerActive = true;
            this.timerStart = this.clock.getCreatedAt();
            return;
        }
        this.timerActive = false;
    }
}
