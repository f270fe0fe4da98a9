/*
 * Decides how a new stream item is previewed, based on the ambient, screen, UI mode and tray
 * state: open the tray and preview it through the adapter with a visit log, expand it in place, or
 * show an icon for it inside the stream. Whichever branch runs, or none, the item's metadata is
 * then marked previewed and stamped with the clock's time. A tray listener registered at
 * construction keeps the items' pushed-down flags in step with the tray. The public mode fields
 * are only read here, so they must hold the current state before preview is called.
 */
package com.google.android.clockwork.home.compactstream;

import android.app.KeyguardManager;

import com.google.android.clockwork.calendar.CalendarFilter;
import com.google.android.clockwork.common.stream.StreamItem;
import com.google.android.clockwork.common.stream.StreamItemId;
import com.google.android.clockwork.common.time.MonotoneClock;
import com.google.android.clockwork.home.common.uimode.UiMode;
import com.google.android.clockwork.home.logging.HomeVisitsLogger;
import com.google.android.clockwork.home.stream.StreamItemMetadata;
import com.google.android.clockwork.home.stream.StreamPreviewModeLogic;
import com.google.android.clockwork.home.uimodetray.TrayPositionListener;
import com.google.android.clockwork.home.uimodetray.TrayProxy;
import com.google.common.logging.Cw$CwStreamletLog$Builder;
import com.google.common.logging.Cw$CwStreamletLog$CwPreviewInfoMode;

/**
 * This class is responsible for preview logic of the stream items
 */
public final class CompactStreamPreviewer {

  private final HomeVisitsLogger homeVisitsLogger;
  private final boolean shouldScrollToPreviewWhenInteractive;
  private final InStreamHeadsUpNotification inStreamHeadsUpNotification;
  public final KeyguardManager keyguardManager;
  public final TrayProxy trayProxy;
  public final CompactStreamAdapter streamAdapter;
  public StreamPreviewModeLogic previewModeLogic;

  public boolean ambient;
  public boolean paused;
  public boolean screenOff;
  /**
   * Starts on the watch face, so before any update the preview treats the UI as the watch face.
   */
  public UiMode uiMode = UiMode.MODE_WATCH_FACE;
  public int previewMode;

  public CompactStreamPreviewer(
      final TrayProxy trayProxy,
      final CompactStreamAdapter streamAdapter,
      InStreamHeadsUpNotification inStreamHeadsUpNotification,
      final KeyguardManager keyguardManager,
      HomeVisitsLogger homeVisitsLogger,
      boolean shouldScrollToPreviewWhenInteractive) {
    this.trayProxy = trayProxy;
    this.streamAdapter = streamAdapter;
    this.inStreamHeadsUpNotification = inStreamHeadsUpNotification;
    this.keyguardManager = keyguardManager;
    this.homeVisitsLogger = homeVisitsLogger;
    this.shouldScrollToPreviewWhenInteractive = shouldScrollToPreviewWhenInteractive;

    trayProxy.addTrayPositionListener(new TrayPositionListener(){
      @Override
      public void onTrayPartiallyOpen(float progress) {
      }

      @Override
      public void onTrayFullyOpen() {
        // Only the item at position 0 is cleared when the tray opens; a null metadata there is
        // skipped.
        StreamItemMetadata metadata = streamAdapter.adapterListener.getMetadata(0);
        if (metadata != null) {
          metadata.setWasPushedDown(false);
        }
      }

      @Override
      public void onTrayFullyRetracted() {
        // In ambient a full retract leaves the flags as they are; otherwise every raw position is
        // marked pushed down.
        if (!ambient) {
          for (int i = 0; i < streamAdapter.adapterListener.getRawItemCount(); i++) {
            streamAdapter.adapterListener.getMetadata(i).setWasPushedDown(true);
          }
        }
      }

      @Override
      public void onBeforeTrayOpen() {
      }
    });

    // Mode 1 starts the logic at the level the preview switch logs as MEDIUM.
    previewModeLogic = StreamPreviewModeLogic.forMode(1);
  }

  /**
   * Test whether the particular metadata is still valid in the preview window.
   */
  public static boolean isInExtendedPreviewWindow(StreamItemMetadata metadata, MonotoneClock clock) {
    // The window length is the stream's fixed preview length, measured against elapsed realtime,
    // not wall-clock time.
    return metadata.isInExtendedPreviewWindow(
        clock.getElapsedRealtimeMs(), CompactStream.PREVIEW_LENGTH_MS);
  }

  /**
   * Previews the given stream item.
   */
  public final void preview(StreamItemId sourceId, MonotoneClock clock) {
        // Ambient with the screen on, e.g. ambient=true, screenOff=false, takes the tray-opening
        // branch below.
        boolean showPreviewScreen = ambient && !screenOff;
        boolean inInteractiveMode = uiMode == UiMode.MODE_WATCH_FACE && !trayProxy.isTrayOpen();

        CalendarFilter.logDOrNotUser(
            "StreamPreviewer",
            "preview %s ambient=%s screenOff=%s onWatchface=%s scrollWhenInteractive=%s",
            sourceId,
            ambient,
            screenOff,
            inInteractiveMode,
            shouldScrollToPreviewWhenInteractive);

        // An interactive preview also opens the tray when the flag is set: ambient=false, on the
        // watch face, tray closed. The opening request is passed !ambient, so it gets false in the
        // ambient case and true in the interactive one.
        if (showPreviewScreen
            || (!ambient && inInteractiveMode && shouldScrollToPreviewWhenInteractive)) {
          CalendarFilter.logDOrNotUser( "StreamPreviewer", "ambient preview or active preview from watchface");
          trayProxy.requestOpenTray(!ambient);
          streamAdapter.previewItem(sourceId);
          Cw$CwStreamletLog$CwPreviewInfoMode infoMode;
          // Maps logic modes 0, 1 and 2 to LOW, MEDIUM and HIGH; any other value is logged as
          // UNKNOWN.
          switch (previewModeLogic.mode) {
            case 0:
              infoMode = Cw$CwStreamletLog$CwPreviewInfoMode.CW_PREVIEW_INFO_MODE_LOW;
              break;
            case 1:
              infoMode = Cw$CwStreamletLog$CwPreviewInfoMode.CW_PREVIEW_INFO_MODE_MEDIUM;
              break;
            case 2:
              infoMode = Cw$CwStreamletLog$CwPreviewInfoMode.CW_PREVIEW_INFO_MODE_HIGH;
              break;
            default:
              infoMode = Cw$CwStreamletLog$CwPreviewInfoMode.CW_PREVIEW_INFO_MODE_UNKNOWN;
              break;
          }
          // The log is built for adapter position 0 and tagged with the "preview" lifecycle event.
          homeVisitsLogger.logStreamletVisitEvent(
              ((Cw$CwStreamletLog$Builder) streamAdapter.createStreamletLog(0))
                  .setInfoMode(infoMode)
                  .setStreamletLifecycleEvent("preview"));
        } else if (inInteractiveMode && !shouldScrollToPreviewWhenInteractive) {
          // This branch does not test ambient, so ambient with the screen off, on the watch face
          // with the tray closed and the scroll flag off, also lands here.
          CalendarFilter.logDOrNotUser("StreamPreviewer", "HUN preview");
          streamAdapter.expandStreamItem(sourceId);
        } else if (uiMode == UiMode.MODE_STREAM && !ambient) {
          // Reached only with the stream UI showing and not ambient; no tray request is made.
          CalendarFilter.logDOrNotUser("StreamPreviewer", "in-stream active preview");
          Integer position = streamAdapter.adapterListener.getPosition(sourceId);
          StreamItem item;
          // The position lookup returns null for an id the adapter does not hold, which leaves
          // item null and skips the icon.
          if (position != null) {
            item = streamAdapter.adapterListener.getStreamItem(position);
          } else {
            item = null;
          }
          // Needs more than one raw item; a non-null item also means the position lookup below
          // found a value, so unboxing it is sound.
          if (item != null && streamAdapter.adapterListener.getRawItemCount() > 1) {
            int itemPosition = streamAdapter.adapterListener.getPosition(sourceId);
            // Only show the icon when the item's card is not currently laid out.
            if (inStreamHeadsUpNotification.streamLayout.findViewHolderForAdapterPosition(itemPosition)
                == null) {
              inStreamHeadsUpNotification.hunIcon.showItem(item, false, true);
            }
          }
        }
        // Runs after every branch, including when none matched, so the item counts as previewed
        // even if nothing was shown.
        StreamItemMetadata metadata = streamAdapter.getMetadata(sourceId);
        if (metadata != null) {
          metadata.setPreviewed(true);
          metadata.lastPreviewedTimeMs = clock.getElapsedRealtimeMs();
        }
  }
}
