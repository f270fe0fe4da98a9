/*
 * Wires the tray tiles UI together. When the controller has tiles, the manager attaches a tiles UI
 * to get UI callbacks and listens to the tray position to start or end the tiles session and to
 * set focus. It also drives a ViewPager through TilePagerAdapter and feeds scroll offsets into a
 * TilePageIndicator. The shared callbacks object carries trayOpen, activityResumed, the visible
 * left and right positions and the sticky tile, and each listener copies it to a local and does
 * nothing while it is null. enterAmbient records the tile showing when the tray is open, and
 * exitAmbient reopens it if ambient ends within a timeout.
 */
package com.google.android.clockwork.home.module.tiles;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import com.google.android.clockwork.home.tiles.TilesController;
import com.google.android.clockwork.home.tiles.TilesController$$Lambda$3;
import com.google.android.clockwork.home.tiles.TilesController$TilesUi;
import com.google.android.clockwork.home.tiles.TilesController$UiCallbacks;
import com.google.android.clockwork.home.tiles.TilesSessionLogger;
import com.google.android.clockwork.home.uimodetray.TrayPositionListener;
import com.google.android.clockwork.home.uimodetray.TrayProxy;
import com.google.android.clockwork.host.GKeys;
import com.google.android.wearable.app.R;
import com.google.common.logging.Cw$CwTilesSessionLog$TilesSessionEvent;

import java.util.concurrent.TimeUnit;

/**
 * Logic behind controlling the tray tiles.
 */
public final class TilesManager {
  public final Context context;
  public final TrayProxy trayProxy;

  public final TilesController tilesController;
  public final ViewPager viewPager;
  /**
   * Built with this manager so the controller's UI can reach back to it; exitAmbient reaches
   * trayProxy through callbacks.ui.tilesManager.
   */
  public final TilesController$TilesUi tilesUi = new TilesController$TilesUi(this);

  /**
   * Stays null when the controller has no tiles; each listener and ambient method reads it into a
   * local and skips its work on null.
   */
  public TilesController$UiCallbacks uiCallbacks;

  /*package*/ TilesManager(
      final TilesController tilesController,
      final ViewGroup container,
      final TrayProxy trayProxy) {

    this.trayProxy = trayProxy;

    viewPager = (ViewPager) container.findViewById(R.id.tile_pager);

    final ViewGroup pageIndicatorContainer =
        (ViewGroup) container.findViewById(R.id.tile_page_indicator);

    context = container.getContext();
    this.tilesController = tilesController;

    // Without tiles, no tray or page listeners are registered and the pager gets no adapter here.
    if (tilesController.hasTiles()) {
      uiCallbacks = tilesController.attachTilesUi(tilesUi);
      trayProxy.addTrayPositionListener(new TrayPositionListener() {
        @Override
        public void onTrayFullyRetracted() {
          // Copying to a local means the null check and every later use see the same callbacks
          // object.
          final TilesController$UiCallbacks callbacks = uiCallbacks;
          if (callbacks != null) {
            // The session ends as a swipe out, and tiles are unfocused, only while the activity is
            // resumed. The pager is reset to the first tile in either case, so the next opening
            // starts there.
            callbacks.trayOpen = false;
            if (callbacks.activityResumed) {
              final TilesSessionLogger sessionLogger = callbacks.sessionLogger;
              if (sessionLogger.sessionStarted) {
                sessionLogger.endSession(Cw$CwTilesSessionLog$TilesSessionEvent.SWIPE_OUT);
              }
              callbacks.setLeftAndRightFocused(false);
            }
            callbacks.ui.setCurrentTile(0);
          }
        }

        @Override
        public void onTrayPartiallyOpen(float openFraction) {}

        @Override
        public void onBeforeTrayOpen() {
          final TilesController$UiCallbacks callbacks = uiCallbacks;
          if (callbacks != null) {
            // A swipe-in session starts only if none is running, so a repeated open does not start
            // a second one. Logging and focusing also happen only while the activity is resumed.
            callbacks.trayOpen = true;
            if (callbacks.activityResumed) {
              final TilesSessionLogger sessionLogger = callbacks.sessionLogger;
              if (!sessionLogger.sessionStarted) {
                sessionLogger.startSession(Cw$CwTilesSessionLog$TilesSessionEvent.SWIPE_IN);
              }
              callbacks.logActiveTile();
              callbacks.setLeftAndRightFocused(true);
            }
          }
        }

        @Override
        public void onTrayFullyOpen() {}
      });

      // Set up the UI.
      viewPager.setAdapter(new TilePagerAdapter(tilesController, tilesUi));
      viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
          final TilesController$UiCallbacks callbacks = uiCallbacks;
          if (callbacks != null) {
            callbacks.primaryActiveTile = position;
            callbacks.logActiveTile();
          }
          // Any page after the first locks the tray open, and returning to page 0 releases the
          // lock.
          trayProxy.setTrayLockedOpen(position > 0);
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
          final TilesController$UiCallbacks callbacks = uiCallbacks;
          if (callbacks != null) {
            // The page to the right is visible too while the pager is between pages.
            final int rightPosition = positionOffset != 0 ? position + 1 : position;
            // Example, dragging from rest on page 1 (left 1, right 1): position 1 and offset above
            // 0 give rightPosition 2. Both old positions equal 1 and are still visible, so only
            // tile 2 is focused. Settling on page 2 then gives position 2 and rightPosition 2,
            // which unfocuses tile 1 and focuses nothing new.
            final int oldLeftPosition = callbacks.leftPosition;
            // Focus changes only when the visible pair differs from the last recorded pair.
            if (position != oldLeftPosition || rightPosition != callbacks.rightPosition) {
              // Unfocus tiles that are no longer visible and focus the newly visible ones.
              if (position != oldLeftPosition && oldLeftPosition != rightPosition) {
                callbacks.setTileFocusedIfTrayVisible(oldLeftPosition, false);
              }
              final int oldRightPosition = callbacks.rightPosition;
              if (oldRightPosition != callbacks.leftPosition
                  && oldRightPosition != position
                  && oldRightPosition != rightPosition) {
                callbacks.setTileFocusedIfTrayVisible(oldRightPosition, false);
              }
              if (position != callbacks.leftPosition && position != callbacks.rightPosition) {
                callbacks.setTileFocusedIfTrayVisible(position, true);
              }
              if (rightPosition != position
                  && rightPosition != callbacks.leftPosition
                  && rightPosition != callbacks.rightPosition) {
                callbacks.setTileFocusedIfTrayVisible(rightPosition, true);
              }
              callbacks.leftPosition = position;
              callbacks.rightPosition = rightPosition;
            }
          }
        }
      });

      final TilePageIndicator indicator = new TilePageIndicator(pageIndicatorContainer);
      viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
        /** Scroll state as defined in {@link ViewPager.OnPageChangeListener} */
        private int scrollState;

        @Override
        public void onPageSelected(int position) {}

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
          // The pixel offset is passed on as is; updatePosition divides it by the display width,
          // not the pager width.
          indicator.updatePosition(position, positionOffsetPixels);
        }

        @Override
        public void onPageScrollStateChanged(final int state) {
          // State 0 is ViewPager's idle state. The indicator fades out when scrolling stops, and
          // fades in only when leaving idle, so a change from dragging to settling does not
          // restart the fade.
          if (state == 0) {
            indicator.container.animate().alpha(0);
          } else if (scrollState == 0) {
            indicator.container.animate().alpha(1);
          }
          scrollState = state;
        }
      });
      // A new adapter refills the indicator's icons.
      viewPager.addOnAdapterChangeListener(
          (pager, oldAdapter, newAdapter) -> {
            if (newAdapter != null) {
              // Every adapter set on this pager is expected to be a TilePagerAdapter, since the
              // indicator needs its controller and UI.
              indicator.updateIcons((TilePagerAdapter) newAdapter, pager.getCurrentItem());
            }
          });

      // Populate the indicator for the adapter that is already set.
      if (viewPager.getAdapter() != null) {
        // The adapter change listener was added after setAdapter, so it missed the first adapter;
        // this call fills the indicator for it once.
        indicator.updateIcons((TilePagerAdapter) viewPager.getAdapter(),
            viewPager.getCurrentItem());
      }
    } else {
      // With null callbacks, the ambient methods and the key handler skip all tile work.
      uiCallbacks = null;
    }
  }

  /**
   * Marks the controller ambient. If the tray is open, it saves the primary tile and entry time
   * for exitAmbient and ends any running session as entering ambient. Otherwise it clears the
   * sticky tile so exitAmbient won't reopen the tray.
   */
  public final void enterAmbient() {
    final TilesController$UiCallbacks callbacks = uiCallbacks;
    if (callbacks != null) {
      callbacks.tilesController.inAmbient = true;
      if (callbacks.trayOpen) {
        // Remember the tile shown when entering ambient so it can be restored.
        callbacks.stickyTile = callbacks.primaryActiveTile;
        callbacks.stickyAmbientEnterTimeMs =
            callbacks.tilesController.clock.getCurrentTimeMs();
        final TilesSessionLogger sessionLogger = callbacks.sessionLogger;
        if (sessionLogger.sessionStarted) {
          sessionLogger.endSession(Cw$CwTilesSessionLog$TilesSessionEvent.ENTER_AMBIENT);
        }
      } else {
        callbacks.stickyTile = null;
      }
    }
  }

  public final void exitAmbient() {
    final TilesController$UiCallbacks callbacks = uiCallbacks;
    if (callbacks != null) {
      final TilesController controller = callbacks.tilesController;
      controller.inAmbient = false;
      // Reopen the remembered tile if ambient was left within the stickiness timeout.
      if (callbacks.stickyTile != null
          && controller.clock.getCurrentTimeMs()
              - callbacks.stickyAmbientEnterTimeMs
              <= TimeUnit.SECONDS.toMillis(
                  ((Integer) GKeys.TILES_STICKINESS_TIMEOUT_SECONDS.retrieve())
                      .intValue())) {
        // Example: with the timeout flag at 10, leaving ambient 8000 ms after entering resumes the
        // tile but 12000 ms does not; the comparison is inclusive, so exactly 10000 ms resumes.
        final TilesSessionLogger sessionLogger = callbacks.sessionLogger;
        if (!sessionLogger.sessionStarted) {
          sessionLogger.startSession(Cw$CwTilesSessionLog$TilesSessionEvent.AUTO_RESUME);
        }
        callbacks.logActiveTile();
        callbacks.ui.setCurrentTile(callbacks.stickyTile);
        callbacks.ui.tilesManager.trayProxy.requestOpenTray(false);
      }
      // Cleared on both paths so a sticky tile is used at most once.
      callbacks.stickyTile = null;
      // When the flag is on, forAllTiles runs under the controller's lock on every wake, whether
      // or not a tile was resumed.
      if (callbacks.tilesController.flags.isUpdateAllTilesOnWakeUpEnabled()) {
        final TilesController updatingController = callbacks.tilesController;
        synchronized (updatingController.lock) {
          updatingController.forAllTiles(new TilesController$$Lambda$3(updatingController));
        }
      }
    }
  }
}
