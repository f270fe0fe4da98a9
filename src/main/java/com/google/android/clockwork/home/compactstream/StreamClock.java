package com.google.android.clockwork.home.compactstream;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextClock;

import com.google.android.clockwork.home.uimodetray.TrayPositionListener;

/**
 * Monitors scrolling, stream data and the tray to decide when the stream clock is shown. The clock
 * stays visible while the stream is previewing and is hidden once the user starts scrolling.
 */
public final class StreamClock extends RecyclerView.OnScrollListener
    implements CompactStreamLayout.AutoScrollListener, TrayPositionListener {
  public final TextClock clock;
  private final CompactStreamAdapter streamAdapter;
  private final CompactStreamLayout streamLayout;
  // Whether the tray is fully open; the clock then fades out instead of being hidden at once.
  private boolean trayOpen = false;

  public StreamClock(
      TextClock clock, CompactStreamLayout streamLayout, CompactStreamAdapter streamAdapter) {
    this.clock = clock;
    this.streamLayout = streamLayout;
    this.streamAdapter = streamAdapter;

    streamAdapter.registerAdapterDataObserver(
        new RecyclerView.AdapterDataObserver() {
          @Override
          public void onItemRangeInserted(int positionStart, int itemCount) {
            // Only an insertion at the head of the stream hides the clock; inserts further down
            // leave it as it is.
            if (clock.getVisibility() == View.VISIBLE && positionStart == 0) {
              hideClock();
            }
          }
        });

    streamLayout.addOnScrollListener(this);
    streamLayout.autoScrollListeners.add(this);

    // Posted rather than called directly, so the first check runs after the constructor returns
    // and the listeners above are registered.
    clock.post(this::updateClockState);
  }

  /**
   * Keeps the clock visible while previewing; otherwise hides it unless the layout is
   * auto-scrolling or in layout.
   */
  final void updateClockState() {
    if (streamAdapter.previewing) {
      // While previewing, keep the clock fully visible.
      clock.animate().cancel();
      // Cancelling the fade above also drops its end action, so a pending fade cannot set the
      // clock to GONE after this shows it.
      clock.setVisibility(View.VISIBLE);
      clock.setAlpha(1f);
    } else if (clock.getVisibility() == View.VISIBLE
        && !streamLayout.scrollPending
        && !streamLayout.isInLayout()) {
      // Scroll callbacks caused by auto-scroll or a layout pass must not hide the clock; only
      // other scrolling does.
      hideClock();
    }
  }

  final void hideClock() {
    if (trayOpen) {
      // A fade starts only from full opacity, so repeated calls while one is running do not
      // restart it.
      if (clock.getVisibility() == View.VISIBLE && clock.getAlpha() == 1f) {
        clock.animate().alpha(0f).withEndAction(() -> clock.setVisibility(View.GONE));
      }
    } else {
      clock.setVisibility(View.GONE);
    }
  }

  @Override
  public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
    updateClockState();
  }

  @Override
  public void onAutoScroll(int dx, int dy) {
    // Only positive deltas count; auto-scroll steps with zero or negative deltas leave the clock
    // untouched.
    if (dx > 0 || dy > 0) {
      updateClockState();
    }
  }

  @Override
  public void onBeforeTrayOpen() {}

  @Override
  public void onTrayPartiallyOpen(float v) {}

  @Override
  public void onTrayFullyOpen() {
    trayOpen = true;
    updateClockState();
  }

  @Override
  public void onTrayFullyRetracted() {
    trayOpen = false;
    // trayOpen is cleared first so hideClock takes the immediate GONE path instead of fading.
    hideClock();
  }
}
