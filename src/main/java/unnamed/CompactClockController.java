/*
 * Shows and hides the TextClock above the compact notification stream and shifts the stream to
 * make room. Tray callbacks set the ambient flag: onOpened sets it and shows the clock,
 * onRetracted clears it and hides it. Scrolls and adapter moves also drive the clock. While
 * ambient is set, hiding fades the clock out; otherwise it is removed at once. showClock either
 * restores the clock fully when the model has focusedHighlight, or decides between shifting the
 * stream and hiding.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextClock;

import com.google.android.clockwork.home.notification.compact.ui.CompactStreamLayout;

public final class CompactClockController extends ActionUtils implements
    TrayStateListener {
  private final CompactStreamAdapter model;
  private final CompactStreamLayout streamLayout;
  public final TextClock clock;

  public CompactClockController(TextClock clock, CompactStreamLayout streamLayout, CompactStreamAdapter model) {
    this.clock = clock;
    this.streamLayout = streamLayout;
    this.model = model;
    final ClockScrollListener moveListener = new ClockScrollListener(this, clock);
    model.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
      @Override
      public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        moveListener.onMoved(fromPosition, toPosition);
      }
    });
    streamLayout.addOnScrollListener(this);
    this.streamLayout.scrollListeners.add(this);
    // post queues the first update on the clock's UI-thread message queue, so it runs after the
    // constructor and the current layout pass.
    clock.post(new DispatchRunnable3(this, 13));
  }

  private boolean ambient;

  private boolean hiding;

  public final void hideClock() {
    if (ambient) {
      // Checking alpha 1 and the hiding flag keeps a fade that is already running from being
      // restarted. showClock clears the flag again.
      if (clock.getVisibility() == View.VISIBLE && clock.getAlpha() == 1 && !hiding) {
        hiding = true;
        clock.animate()
            .alpha(0)
            .setDuration(100)
            .withEndAction(new DispatchRunnable3(this, 14));
        translateStream(0);
      }
    } else {
      clock.setVisibility(View.GONE);
      translateStream(0);
    }
  }

  public final void showClock() {
    if (model.focusedHighlight) {
      translateStream(0);
      // Cancelling the running fade keeps a pending end action from undoing the restore.
      clock.animate().cancel();
      clock.setVisibility(View.VISIBLE);
      clock.setAlpha(1);
      clock.setFormat12Hour(clock.getFormat12Hour());
      hiding = false;
    } else {
      if (clock.getVisibility() == View.VISIBLE) {
        CompactStreamLayout streamLayout = this.streamLayout;
        // Nothing changes while the layout reports a pending scroll. During layout the stream
        // moves down by the clock height; outside layout the clock is hidden instead.
        if (!streamLayout.pendingScroll) {
          if (streamLayout.isInLayout()) {
            translateStream(streamLayout.getContext().getResources().getDimension(R.dimen.compact_clock_height));
          } else {
            hideClock();
          }
        }
      }
    }
  }

  private void translateStream(float s) {
    streamLayout.animate().translationY(s);
  }

  @Override
  public final void onProgress(float f) {
  }

  @Override
  public final void onLeaveRetracted() {
  }

  @Override
  public final void onOpened() {
    ambient = true;
    showClock();
  }

  @Override
  public final void onRetracted() {
    ambient = false;
    hideClock();
  }

  @Override
  public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
    showClock();
  }
}
