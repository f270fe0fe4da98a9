package unnamed;

import android.app.KeyguardManager;
import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.google.android.libraries.wear.wcs.contract.notification.StreamItem;
import com.google.android.libraries.wear.wcs.contract.notification.StreamItemId;

/**
 * Tracks the current visibility state of the stream and determines whether preview animations should
 * be played.
 */
public final class StreamPreviewer {

  private final HomeVisitsLogger eventLogger;
  private final StreamMode streamUsage;
  public final KeyguardManager keyguardManager;

  public RecordRule streamFilter;
  public DisplayMode mode;
  public int previewPosition;
  public boolean ambient;
  public boolean screenOff;
  public boolean muted;


  public boolean previewing = false;
  public final WearableHelper displayState;
  public final CompactStreamAdapter streamManager;

  private final HomeHelper recyclerBinding;

  public StreamPreviewer(
      HomeVisitsLogger eventLogger,
      Context context,
      WearableHelper displayState,
      CompactStreamAdapter streamManager,
      HomeHelper recyclerBinding,
      StreamMode streamUsage) {
    this.mode = DisplayMode.MODE_WATCH_FACE;
    this.displayState = displayState;
    this.streamManager = streamManager;
    this.recyclerBinding = recyclerBinding;
    this.keyguardManager = context.getSystemService(KeyguardManager.class);
    this.eventLogger = eventLogger;
    this.streamUsage = streamUsage;
    displayState.addTrayListener(new ScreenStateChangeListener(this, streamManager, 0));
    this.streamFilter = ShowPreviewMediumInfoLogic.INSTANCE;
  }

  /**
   * Causes any previews, either in-stream, HUN or ambient, to occur for the given parameters.
   */
  public void preview(StreamItemId cardId, ElapsedTimes timePeriod) {
    // A reveal needs ambient mode with the screen still on.
    boolean shouldReveal = ambient && !screenOff;
    // Counts as on the watch face only while the stream tray is closed, even in MODE_WATCH_FACE.
    boolean onWatchface = DisplayMode.MODE_WATCH_FACE == mode && !displayState.isTrayOpen();
    LogUtil.debugFormat(
        "StreamPreviewer",
        "preview %s ambient=%s screenOff=%s onWatchface=%s streamUsage=%s",
        cardId,
        ambient,
        screenOff,
        onWatchface,
        streamUsage);
    // Ambient reveals take this branch whatever the stream mode. Non-ambient previews take it only
    // from the watch face in WATCHFACE_STREAM mode.
    if (shouldReveal
        || (!ambient && onWatchface && streamUsage == StreamMode.WATCHFACE_STREAM)) {
      LogUtil.debug("StreamPreviewer", "ambient preview or active preview from watchface");
      streamManager.selectIfPresent(cardId);
      displayState.openIfClosed(!ambient);
      HomeVisitsLogger logger = eventLogger;
      EntryDetailsBuilder builder = streamManager.getItemFuture(0);
      int priority;
      // Inverts the filter priority: 0 logs 3, 1 logs 2, anything else logs 1.
      switch (streamFilter.priority) {
          case 0:
              priority = 3;
              break;
          case 1:
              priority = 2;
              break;
          default:
              priority = 1;
              break;
      }
      // Copy the message before mutating it unless it is already mutable.
      if ((builder.instance.memoizedSerializedSize & 0x80000000) == 0) {
        builder.copyOnWrite();
      }
      EntryConfig entryEvent = (EntryConfig) builder.instance;
      entryEvent.previewPriority = priority;
      entryEvent.bitField0_ |= 0x200000;
      if ((builder.instance.memoizedSerializedSize & 0x80000000) == 0) {
        builder.copyOnWrite();
      }
      EntryConfig entryConfig = (EntryConfig) builder.instance;
      entryConfig.bitField0_ |= 64;
      entryConfig.eventName = "preview";
      logger.logEvent(builder);
    } else if (onWatchface && streamUsage == StreamMode.HUN_STREAM) {
      LogUtil.debug("StreamPreviewer", "HUN preview");
      streamManager.selectItem(cardId);
    } else if (!ambient && displayState.isTrayOpen()) {
      LogUtil.debug("StreamPreviewer", "in-stream active preview");
      CompactStreamAdapter streamManager = this.streamManager;
      // indexOf yields null when the card is not in the stream.
      Integer position = streamManager.streamState.indexOfRecord(cardId);
      StreamItem cardData = position == null ? null : streamManager.streamState.getStreamItem(position);
      Integer adapterPosition = this.streamManager.streamState.indexOfRecord(cardId);
      // Binds only when the card is found and the stream holds more than one item.
      if (adapterPosition != null
          && cardData != null
          && this.streamManager.streamState.getCount() > 1) {
        HomeHelper homeHelper = this.recyclerBinding;
        // When g returns null for the position, the card is bound through the secondary view
        // instead.
        if (((RecyclerView) homeHelper.primary).findViewHolderForAdapterPosition(adapterPosition) == null) {
          ((StreamCard) homeHelper.secondary).bind(cardData, false, true);
        }
      }
    }
    // Runs after every branch, even when none matched, so the card is marked previewed and
    // timestamped either way.
    ChildRow card = streamManager.getCard(cardId);
    if (card != null) {
      card.setPreviewed(true);
      card.lastChangedAt = timePeriod.getUpdatedAt();
    }
  }

  /**
   * Returns true if the {@code card} has recently been previewed (relative to {@code
   * elapsedTimes}).
   */
  public static boolean isRecentlyPreviewed(ChildRow card, ElapsedTimes elapsedTimes) {
    // Strictly less than: a card previewed at 1000 is no longer recent at 1000 +
    // PREVIEW_TIMEOUT_MS.
    return elapsedTimes.getUpdatedAt() - card.lastChangedAt
        < CompactStreamController.PREVIEW_TIMEOUT_MS;
  }

  /**
   * Returns whether the {@code card} should be previewed based on the current state.
   */
  public boolean shouldPreview(ChildRow card, ElapsedTimes elapsedTimes) {
    // Both must hold: no recent preview and an alerting match under the current filter.
    return !isRecentlyPreviewed(card, elapsedTimes)
        && streamFilter.matchesAlerting(card);
  }
}
