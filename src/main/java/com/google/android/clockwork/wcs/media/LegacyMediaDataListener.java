/*
 * Shows the active media session as an ongoing chip. The constructor builds one reusable chip
 * entry with a fixed icon id and content description, plus play and pause actions that broadcast
 * to the given package. Each session change fills that entry with the tap intent, a title and the
 * matching action, then queues an update for when the chip client is connected; deleting all
 * sessions removes the chip. onTopItemPaused and onTopItemPlaying start and stop a paused-item
 * timeout through timeoutStarted and timeoutStartAtTimeMs. The constructor also installs a
 * callback holding this listener on the tick monitor.
 */
package com.google.android.clockwork.wcs.media;

import android.content.Intent;
import android.content.res.Resources;

import com.google.android.clockwork.common.concurrent.ThreadUtils;
import unnamed.PendingIntentFactory;
import com.google.android.clockwork.common.logging.CwEventLogger;
import com.google.android.clockwork.common.logging.LogUtil;
import com.google.android.clockwork.common.logging.defs.Counter;
import com.google.android.clockwork.common.time.MonotoneClock;
import com.google.android.clockwork.common.wearable.time.TickMonitor;
import com.google.android.wearable.app.R;
import com.google.android.wearable.libraries.ongoingchips.OngoingChip;
import com.google.android.wearable.libraries.ongoingchips.OngoingChipAction;
import com.google.android.wearable.libraries.ongoingchips.OngoingChipClientImpl;
import com.google.android.wearable.libraries.ongoingchips.UpdateChipRunnable;
import com.google.common.base.Preconditions;

import java.util.List;

import unnamed.OngoingChipActionEntry;
import unnamed.OngoingChipEntry;
import java.util.concurrent.TimeUnit;

public final class LegacyMediaDataListener implements MediaDataListener {
    /**
     * 15 minutes, which is 900,000 ms.
     */
    public static final long PAUSED_ITEM_TIMEOUT_MS = TimeUnit.MINUTES.toMillis(15);
    public final MonotoneClock clock;
    public final OngoingChipClientImpl ongoingChipClient;
    private final String unknownMediaTitle;
    private final Resources resources;
    private final CwEventLogger cwEventLogger;
    private final OngoingChipEntry chipBuilder;
    private final OngoingChipAction pauseAction;
    private final OngoingChipAction playAction;
    /**
     * Meaningful only while timeoutStarted is true; it is read from the monotone clock, so
     * wall-clock changes do not shift it.
     */
    public long timeoutStartAtTimeMs;
    public boolean timeoutStarted;

    public LegacyMediaDataListener(String packageName, OngoingChipClientImpl ongoingChipClient, PendingIntentFactory pendingIntentFactory, String unknownMediaTitle, Resources resources, MonotoneClock clock, TickMonitor tickMonitor, CwEventLogger cwEventLogger) {
        this.ongoingChipClient = ongoingChipClient;
        this.unknownMediaTitle = unknownMediaTitle;
        this.resources = resources;
        this.clock = clock;
        this.cwEventLogger = cwEventLogger;
        OngoingChipActionEntry pauseActionBuilder = new OngoingChipActionEntry();
        pauseActionBuilder.icon = R.drawable.quantum_ic_pause_white_24;
        // setPackage limits the broadcast to packageName, so only that package receives the pause
        // request; the play action below is restricted the same way.
        pauseActionBuilder.pendingIntent = pendingIntentFactory.createBroadcast(new Intent("com.google.android.clockwork.home.mediacontrol.PAUSE").setPackage(packageName));
        pauseActionBuilder.label = R.string.av_pause;
        this.pauseAction = new OngoingChipAction(pauseActionBuilder);
        OngoingChipActionEntry playActionBuilder = new OngoingChipActionEntry();
        playActionBuilder.icon = R.drawable.quantum_ic_play_arrow_white_24;
        playActionBuilder.pendingIntent = pendingIntentFactory.createBroadcast(new Intent("com.google.android.clockwork.home.mediacontrol.PLAY").setPackage(packageName));
        playActionBuilder.label = R.string.av_play;
        this.playAction = new OngoingChipAction(playActionBuilder);
        // The chip entry's id is the chip's icon resource.
        OngoingChipEntry chipBuilder = new OngoingChipEntry();
        chipBuilder.chipId = R.drawable.quantum_ic_music_note_white_24;
        chipBuilder.tapIntentContentDescriptionResId = R.string.media_controls_ongoing_chip_launch_controls_a11y_label;
        this.chipBuilder = chipBuilder;
        LegacyMediaDataListenerCallback callback = new LegacyMediaDataListenerCallback(this);
        // The tick monitor's listener is replaced with a callback that holds this listener.
        tickMonitor.listener = callback;
    }

    @Override
    public final String getName() {
        ThreadUtils.checkOnMainThread();
        return "LegacyMediaChipDataListener";
    }

    @Override
    public final void onActiveMediaSessionChanged(MediaItemData mediaItem) {
        LogUtil.logDOrNotUser("LegacyMediaChipDataListener", "onActiveMediaSessionChanged %s", mediaItem.toString());
        ThreadUtils.checkOnMainThread();
        this.cwEventLogger.incrementCounter(Counter.MEDIA_CONTROL_ONGOING_CHIP_CREATED);
        OngoingChipClientImpl ongoingChipClient = this.ongoingChipClient;
        // The same entry is mutated on every call; pendingIntent, title and action are all
        // reassigned each time, so no value from the previous session carries over.
        OngoingChipEntry builder = this.chipBuilder;
        builder.pendingIntent = mediaItem.tapIntent;
        String tagLine;
        String artistName = mediaItem.artistName;
        String songTitle = mediaItem.songTitle;
        String applicationLabel = mediaItem.applicationLabel;
        // Title fallback. For example, artist "A" with song "S" gives the formatted string; artist
        // "A" with an empty song gives "A"; empty artist and song with label "Music" give "Music";
        // if everything is empty, unknownMediaTitle is used.
        if (!artistName.isEmpty() && !songTitle.isEmpty()) {
            tagLine = this.resources.getString(R.string.media_ongoing_chip_text, artistName, songTitle);
        } else if (!artistName.isEmpty()) {
            tagLine = artistName;
        } else if (!songTitle.isEmpty()) {
            tagLine = songTitle;
        } else if (!applicationLabel.isEmpty()) {
            tagLine = applicationLabel;
        } else {
            tagLine = this.unknownMediaTitle;
        }
        builder.title = tagLine;

        // A playing item offers pause, a paused item offers play; other states get no action.
        OngoingChipAction action;
        // The mapping depends on the declaration order of the playing-state enum, so reordering
        // its constants changes which action appears.
        switch (mediaItem.playingState.ordinal()) {
            case 1:
                action = this.pauseAction;
                break;
            case 2:
                action = this.playAction;
                break;
            default:
                action = null;
                break;
        }
        builder.action = action;
        // chipId is set in the constructor, so this check passes. The description check applies
        // only when the tap intent is non-null, and the constructor also sets that id.
        Preconditions.checkArgument(builder.chipId != -1, "The icon resource id is a required field.");
        if (builder.pendingIntent != null) {
            Preconditions.checkArgument(builder.tapIntentContentDescriptionResId != -1,
                    "The tap intent content description resource id is a required field whenever the tap intent is not null.");
        }
        OngoingChip chip = new OngoingChip(builder);
        OngoingChipClientImpl clientImpl = ongoingChipClient;
        // whenConnected defers the update until the chip client is connected, so calls made before
        // the connection are not lost.
        clientImpl.whenConnected(new UpdateChipRunnable(clientImpl, chip));
    }

    @Override
    public final void onAllSessionsDeleted() {
        ThreadUtils.checkOnMainThread();
        this.ongoingChipClient.removeChip();
    }

    @Override
    public final void onMediaSessionsRemoved(List mediaSessionItemIds) {}

    @Override
    public final void onTopItemPaused(boolean pauseUpdatesProgress, boolean isActiveSession, boolean butPlayProminentlyDisplayed) {
        ThreadUtils.checkOnMainThread();
        // The timeout starts when either flag is true and is stopped otherwise; isActiveSession
        // does not affect the outcome.
        if (pauseUpdatesProgress || butPlayProminentlyDisplayed) {
            this.timeoutStarted = true;
            this.timeoutStartAtTimeMs = this.clock.getCurrentTimeMs();
        } else {
            this.timeoutStarted = false;
        }
    }

    @Override
    public final void onTopItemPlaying() {
        ThreadUtils.checkOnMainThread();
        this.timeoutStarted = false;
    }
}
