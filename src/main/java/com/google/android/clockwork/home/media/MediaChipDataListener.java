/*
 * Keeps the media ongoing chip, keyed media_controls, in step with the top media item: each change
 * rewrites the chip's title, tap intent and play or pause action and posts it through the chip
 * client. Deleting all items hands the client a task bound to that same key through whenConnected.
 * The play and pause actions are built once in the constructor as broadcast intents limited to the
 * given package, and one chip builder is reused and mutated on every update. Callbacks must run on
 * the main thread, which each checks first.
 */
package com.google.android.clockwork.home.media;

import android.content.Intent;
import android.content.res.Resources;

import com.google.android.clockwork.common.concurrent.ThreadUtils;
import unnamed.PendingIntentFactory;
import com.google.android.wearable.app.R;
import com.google.android.wearable.libraries.ongoingchips.OngoingChip;
import com.google.android.wearable.libraries.ongoingchips.OngoingChipAction;
import com.google.android.wearable.libraries.ongoingchips.OngoingChipClient;
import com.google.android.wearable.libraries.ongoingchips.OngoingChipClient$$Lambda$1;

import com.google.common.base.Preconditions;
import unnamed.OngoingChipActionEntry;
import unnamed.OngoingChipEntry;

/** Posts and removes the media ongoing chip as the top media item changes. */
public final class MediaChipDataListener
    implements OnAllItemsDeletedCallback, TopItemChangedCallback {

  private static final int CHIP_ICON = R.drawable.quantum_ic_music_note_white_24;
  private static final int PLAY_ICON = R.drawable.quantum_ic_play_arrow_white_24;
  private static final int PAUSE_ICON = R.drawable.quantum_ic_pause_white_24;
  private static final int PLAY_LABEL = R.string.av_play;
  private static final int PAUSE_LABEL = R.string.av_pause;

  private final OngoingChipClient ongoingChipClient;
  private final boolean isFakeOngoingChipsSupported;
  private final String unknownMediaTitle;
  /**
   * Shared across updates: each top-item change overwrites its pendingIntent, title and action
   * before a new OngoingChip is built from it.
   */
  private final OngoingChipEntry chipBuilder;
  private final OngoingChipAction pauseAction;
  private final OngoingChipAction playAction;
  private final Resources resources;

  MediaChipDataListener(
      String packageName,
      OngoingChipClient ongoingChipClient,
      PendingIntentFactory pendingIntentFactory,
      boolean isFakeOngoingChipsSupported,
      String unknownMediaTitle,
      Resources resources) {
    this.ongoingChipClient = (OngoingChipClient) Preconditions.checkNotNull(ongoingChipClient);
    this.isFakeOngoingChipsSupported = isFakeOngoingChipsSupported;
    this.unknownMediaTitle = unknownMediaTitle;
    this.resources = resources;

    OngoingChipActionEntry pauseActionBuilder = new OngoingChipActionEntry();
    pauseActionBuilder.icon = PAUSE_ICON;
    // setPackage limits the pause broadcast to packageName; the play action below is built the
    // same way with its own action string.
    pauseActionBuilder.pendingIntent =
        pendingIntentFactory.createBroadcast(
            new Intent("com.google.android.clockwork.home.mediacontrol.PAUSE").setPackage(packageName));
    pauseActionBuilder.label = PAUSE_LABEL;
    pauseAction = new OngoingChipAction(pauseActionBuilder);

    OngoingChipActionEntry playActionBuilder = new OngoingChipActionEntry();
    playActionBuilder.icon = PLAY_ICON;
    playActionBuilder.pendingIntent =
        pendingIntentFactory.createBroadcast(
            new Intent("com.google.android.clockwork.home.mediacontrol.PLAY").setPackage(packageName));
    playActionBuilder.label = PLAY_LABEL;
    playAction = new OngoingChipAction(playActionBuilder);

    OngoingChipEntry mediaChipBuilder = new OngoingChipEntry();
    // The chip id field takes the music-note drawable resource id, and it is set only here, so
    // every post of this builder carries the same id.
    mediaChipBuilder.chipId = CHIP_ICON;
    chipBuilder = mediaChipBuilder;
  }

  @Override
  public String getName() {
    ThreadUtils.checkOnMainThread();
    return "MediaChipDataListener";
  }

  @Override
  public void onAllItemsDeleted() {
    ThreadUtils.checkOnMainThread();
    // Builds a task bound to this client and the media_controls key and passes it to whenConnected
    // rather than acting on the chip immediately.
    ongoingChipClient.whenConnected(
        new OngoingChipClient$$Lambda$1(ongoingChipClient, "media_controls"));
  }

  @Override
  public void onTopMediaItemChanged(MediaItemData topMediaItem) {
    ThreadUtils.checkOnMainThread();

    String songTitle = topMediaItem.songTitle;
    String artistName = topMediaItem.artistName;
    String appName = topMediaItem.applicationLabel;

    String text;
    // Picks the first non-empty choice: artist and song together through the formatted string,
    // then artist alone, song alone, app name, then unknownMediaTitle; for example an empty artist
    // with song "Intro" gives "Intro". artistName and songTitle must be non-null since isEmpty is
    // called on both.
    if (!artistName.isEmpty() && !songTitle.isEmpty()) {
      text = resources.getString(R.string.media_ongoing_chip_text, artistName, songTitle);
    } else if (!artistName.isEmpty()) {
      text = artistName;
    } else if (!songTitle.isEmpty()) {
      text = songTitle;
    } else if (!appName.isEmpty()) {
      text = appName;
    } else {
      text = unknownMediaTitle;
    }

    // The tap intent is copied from the item on every update, so the chip always opens whatever
    // the current top item provides.
    chipBuilder.pendingIntent = topMediaItem.tapIntent;
    chipBuilder.title = text;
    // Uses the enum ordinal, so the play/pause choice depends on the declaration order of the
    // playing state constants.
    chipBuilder.action = getActionFromPlayingState(topMediaItem.playingState.ordinal());
    // A fresh OngoingChip is built from the shared builder for each post, after all three fields
    // have been set.
    ongoingChipClient.postOrUpdateChip("media_controls", new OngoingChip(chipBuilder));

    // Posts extra placeholder chips when fake ongoing chips are enabled.
    if (isFakeOngoingChipsSupported) {
      OngoingChipEntry fakeChipOneBuilder = new OngoingChipEntry();
      fakeChipOneBuilder.chipId = CHIP_ICON;
      fakeChipOneBuilder.title = "You're crushing it!!!! :-) ";
      ongoingChipClient.postOrUpdateChip("fake.chip.one", new OngoingChip(fakeChipOneBuilder));
      OngoingChipEntry fakeChipTwoBuilder = new OngoingChipEntry();
      fakeChipTwoBuilder.chipId = CHIP_ICON;
      fakeChipTwoBuilder.title = "chips!";
      ongoingChipClient.postOrUpdateChip("fake.chip.two", new OngoingChip(fakeChipTwoBuilder));
    }
  }

  /** Maps the ordinal of the playing state to the chip action, or null for no action. */
  private OngoingChipAction getActionFromPlayingState(int playingStateOrdinal) {
    // Ordinal 1 offers the pause action and ordinal 2 the play action; any other ordinal leaves
    // the chip without an action.
    switch (playingStateOrdinal) {
      case 1:
        return pauseAction;
      case 2:
        return playAction;
      default:
        return null;
    }
  }
}
