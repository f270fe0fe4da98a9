/*
 * Dispatches a view's touch events to prioritized GestureRecognizers and lets one of them take
 * over a gesture. Recognizers are registered per DisplayMode into lists held in the
 * RecognizerRegistry. setPendingRecognizers selects a list, which becomes active only at the next
 * ACTION_DOWN, so a gesture never switches lists midway. Each gesture runs as follows. ACTION_DOWN
 * takes a VelocityTrackerHolder from the shared pool and marks every entry READY. Each event is
 * then added to the tracker and, while the outcome is undecided, offered to entries in priority
 * order. The first CAPTURE receives all later events through onRecognizerEvent, while PROTECT
 * swallows the rest of the gesture. ACTION_UP or ACTION_CANCEL recycles the tracker.
 */
package unnamed;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;

import com.google.common.base.Preconditions;
import java.util.ArrayList;
import java.util.List;

/** A simple controller for {@link GestureRecognizer}s. */
public final class GestureController implements RecognizerRegistrar, StateDumpable {
  /**
   * These are the capture modes for the current gesture. UNDECIDED offers events to the
   * recognizers, ON forwards them to the one capturing recognizer, and PROTECT drops them.
   */
  static final int CAPTURE_UNDECIDED = 0;
  static final int CAPTURE_ON = 1;
  static final int CAPTURE_PROTECT = 2;

  /**
   * These are the per-entry statuses within one gesture; see RecognizerEntry.status.
   */
  static final int RECOGNIZER_INACTIVE = 0;
  static final int RECOGNIZER_READY = 1;
  static final int RECOGNIZER_OBSERVING = 2;
  static final int RECOGNIZER_CAPTURING = 3;

  private final RecognizerRegistry registry;
  private VelocityTrackerHolder tracker;
  private final View view;

  private int captureMode = CAPTURE_UNDECIDED;
  private GestureRecognizer capturingRecognizer = null;
  /**
   * This holds the time of the last accepted ACTION_DOWN, or -1 before the first one. It serves as
   * the duplicate-down check and as the down time of synthesized cancel events.
   */
  private long eventTimeMs = -1;
  /**
   * This list starts out empty, so events arriving before any setPendingRecognizers call reach no
   * recognizer. After a switch it is the registry's own list, so later register() calls for that
   * mode show up in it.
   */
  private List<RecognizerEntry> recognizers;
  private List<RecognizerEntry> pendingRecognizers;

  /**
   * Creates a new {@link GestureController} attached to {@code view}.
   *
   * @param view attach point for this {@link GestureController}.
   */
  public GestureController(View view) {
    this.recognizers = new ArrayList<>();
    this.pendingRecognizers = null;
    this.registry = new RecognizerRegistry();
    this.view = view;
  }

  private final MotionEvent createCancelEvent(float x, float y) {
    // The cancel event keeps the gesture's down time and is stamped with the current uptime.
    // Callers must recycle() it.
    return MotionEvent.obtain(this.eventTimeMs, SystemClock.uptimeMillis(),
        MotionEvent.ACTION_CANCEL, x, y, 0);
  }

  private final void cancelRecognizers(float x, float y) {
    MotionEvent cancelEvent = createCancelEvent(x, y);
    // cancel non-capturing recognizers
    for (int i = 0, size = recognizers.size(); i < size; i++) {
      RecognizerEntry record = recognizers.get(i);
      // The capturing entry is left alone. Only OBSERVING entries have seen events, so only they
      // are sent the cancel. READY entries that were never dispatched just become INACTIVE.
      if (record.status != RECOGNIZER_CAPTURING) {
        if (record.status == RECOGNIZER_OBSERVING) {
          record.recognizer.handleTouch(view, cancelEvent, this.tracker);
        }
        record.status = RECOGNIZER_INACTIVE;
      }
    }
    cancelEvent.recycle();
  }

  /* <p>The registration is sorted so that higher priority {@link GestureRecognizer} will be called
   * first. */
  @Override
  public final void register(
      DisplayMode displayMode, GestureRecognizer recognizer, int priority) {
    List<RecognizerEntry> recognizerList = this.registry.recognizersByType.get(displayMode);
    if (recognizerList == null) {
      recognizerList = new ArrayList();
      this.registry.recognizersByType.put(displayMode, recognizerList);
    }

    // insert entry based on priority (high to low)
    int index = 0;
    // The new entry goes after every entry of equal or higher priority, so equal priorities keep
    // their registration order. For example, with priorities [5,3,3], a new 3 lands at index 3 and
    // a new 4 lands at index 1.
    while (index < recognizerList.size()) {
      if (recognizerList.get(index).priority < priority) {
        break;
      }
      index++;
    }
    recognizerList.add(index, new RecognizerEntry(recognizer, priority));
  }

  /**
   * Sets pending recognizers. When the next touch event comes in, the register session will
   * switchTo set of all supported recognizers and start gesture detection.
   *
   * @param displayMode register session name.
   */
  public final void setPendingRecognizers(DisplayMode displayMode) {
    List<RecognizerEntry> recognizerList = this.registry.recognizersByType.get(displayMode);
    // An unknown mode gets an empty list that is also stored in the registry, so recognizers
    // registered for that mode later still become active.
    if (recognizerList == null) {
      recognizerList = new ArrayList();
      this.registry.recognizersByType.put(displayMode, recognizerList);
    }
    this.pendingRecognizers = recognizerList;
  }

  /**
   * Handles a MotionEvent and triggers the {@link GestureRecognizer#handleTouch} call.
   *
   * @return {@code true} if {@link GestureController} consumed the touch event.
   */
  public final boolean onTouchEvent(MotionEvent ev) {
    int action = ev.getActionMasked();
    // Outside touches are not tracked and are reported as not consumed.
    if (action == MotionEvent.ACTION_OUTSIDE) {
      return false;
    }
    // A repeated ACTION_DOWN with the same event time is consumed and ignored.
    if (action == MotionEvent.ACTION_DOWN) {
      if (ev.getEventTime() == this.eventTimeMs) {
        LogUtil.debugLoggable("GestureController", "Ignoring duplicate ACTION_DOWN event.");
        return true;
      }
    }
    if (action == MotionEvent.ACTION_DOWN) {
      this.eventTimeMs = ev.getEventTime();
      this.captureMode = CAPTURE_UNDECIDED;

      // The pool holds at most one holder; when it is empty, acquire returns null and a new holder
      // is made.
      VelocityTrackerHolder trackerHolder = (VelocityTrackerHolder) VelocityTrackerHolder.POOL.acquire();
      if (trackerHolder == null) {
        trackerHolder = new VelocityTrackerHolder();
      }
      trackerHolder.dirty = false;
      // Each gesture gets a fresh VelocityTracker, which is recycled again at ACTION_UP or
      // ACTION_CANCEL.
      trackerHolder.velocityTracker = VelocityTracker.obtain();
      this.tracker = trackerHolder;

      this.capturingRecognizer = null;

      // Change to new recognizers at the beginning of new touch event.
      if (pendingRecognizers != null) {
        recognizers = pendingRecognizers;
        pendingRecognizers = null;
      }
      // Every entry is revived for the new gesture, including ones left INACTIVE by the previous
      // gesture.
      for (int i = 0, size = recognizers.size(); i < size; i++) {
        recognizers.get(i).status = RECOGNIZER_READY;
      }
    }
    try {
      VelocityTrackerHolder trackerHolder = this.tracker;
      Preconditions.checkState(trackerHolder.velocityTracker != null,
          "VelocityTracker is recycled, can't track event: %s", ev);
      // Marking the holder dirty makes its next computeVelocity() call recompute the velocities to
      // include this event.
      trackerHolder.dirty = true;
      trackerHolder.velocityTracker.addMovement(ev);
    } catch (IllegalStateException e) {
      // The tracker was already recycled, so this event has no matching ACTION_DOWN.
      LogUtil.warnWithThrowable("GestureController", e, "Ignore un-paired ACTION_UP event");
      return true;
    }
    boolean returnVal = false;

    label1:
      switch (captureMode) {
        case CAPTURE_UNDECIDED:
          // Undecided events go to entries from highest to lowest priority. For example, with
          // A(10) and B(5): if A ignores and B captures, A becomes OBSERVING, B becomes CAPTURING,
          // A is then sent a cancel event, and later events go only to B.
          for (int i = 0, size = recognizers.size(); i < size; i++) {
            RecognizerEntry record = recognizers.get(i);
            switch (record.status) {
              case RECOGNIZER_INACTIVE:
                break;
              case RECOGNIZER_READY:
                // The first event an entry sees moves it from READY to OBSERVING, and then it is
                // dispatched like any observing entry.
                record.status = RECOGNIZER_OBSERVING;
                // fall through
              default:
                int handleResult =
                    record.recognizer.handleTouch(view, ev, this.tracker);
                switch (handleResult) {
                  case GestureRecognizer.ACTION_IGNORE:
                    break;
                  case GestureRecognizer.ACTION_CAPTURE:
                    this.captureMode = CAPTURE_ON;
                    this.capturingRecognizer = record.recognizer;
                    record.status = RECOGNIZER_CAPTURING;
                    returnVal = true;
                    // Cancelling here also reaches higher-priority entries that observed and
                    // ignored earlier in this loop.
                    cancelRecognizers(ev.getX(), ev.getY());
                    break;
                  // Unknown results are handled like PROTECT: every other entry is cancelled, and
                  // all further events of the gesture are dropped.
                  case GestureRecognizer.ACTION_PROTECT:
                  default:
                    this.captureMode = CAPTURE_PROTECT;
                    cancelRecognizers(ev.getX(), ev.getY());
                    break;
                  case GestureRecognizer.ACTION_CANCELED:
                    // let the recognizer know it is cancelled
                    record.status = RECOGNIZER_INACTIVE;
                    MotionEvent cancelEvent = createCancelEvent(ev.getX(), ev.getY());
                    record.recognizer.handleTouch(view, cancelEvent, this.tracker);
                    cancelEvent.recycle();
                    break;
                }
                if (handleResult == GestureRecognizer.ACTION_PROTECT
                    || handleResult == GestureRecognizer.ACTION_CAPTURE) {
                  // Capture or protect ends the loop, so lower-priority entries never see this
                  // event.
                  break label1;
                } else {
                  continue;
                }
            }
          }
          break;
        case CAPTURE_ON: // pass the event to the capturing recognizer
          VelocityTrackerHolder tracker2 = this.tracker;
          GestureRecognizer recognizer = this.capturingRecognizer;
          Preconditions.checkNotNull(recognizer);
          // A captured gesture reaches its recognizer only through onRecognizerEvent, and these
          // events return false.
          recognizer.onRecognizerEvent(ev, tracker2);
          break;
        case CAPTURE_PROTECT:
        default:
          break;
      }

    // The tracker is recycled only after dispatch, so recognizers can still read velocities on the
    // final event. Any event that follows without a new ACTION_DOWN then fails the tracker check
    // above.
    if (action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_UP) {
      VelocityTrackerHolder tracker = this.tracker;
      Preconditions.checkState(tracker.velocityTracker != null, "Duplicate recycle() call.");
      tracker.velocityTracker.recycle();
      tracker.velocityTracker = null;
      VelocityTrackerHolder.POOL.release(tracker);
    }

    // This returns true only for the event on which a recognizer captures, plus the duplicate-down
    // and unpaired-event cases handled earlier.
    return returnVal;
  }

  @Override
  public final void dumpState(IndentingPrinter out, boolean verbose) {
    out.println("GestureController");
    out.increaseIndent();
    String captureModeString;
    switch (this.captureMode) {
      case CAPTURE_UNDECIDED:
        captureModeString = "UNDECIDED";
        break;
      case CAPTURE_ON:
        captureModeString = "CAPTURED";
        break;
      case CAPTURE_PROTECT:
      default:
        captureModeString = "PROTECTED";
        break;
    }
    out.printKeyValue("mCaptureMode", captureModeString);
    out.printKeyValue("mCapturingRecognizer", this.capturingRecognizer);
    out.printKeyValue("mEventTimeMs", this.eventTimeMs);
    out.newline();
    // Each recognizer is printed through RecognizerEntry.toString(), showing its priority and
    // status.
    out.printKeyValue("mRecognizers", this.recognizers);
    out.newline();
    out.printKeyValue("mPendingRecognizers", this.pendingRecognizers);
    out.newline();
    out.decreaseIndent();
  }
}
